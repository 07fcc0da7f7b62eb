/*
 * Declares the typed view fields and the bindable ItemBookOfflineVM for the
 * item_book_grid_home_offline layout, with static factories to inflate that layout or bind an
 * existing view. The overloads without a component use DataBindingUtil.getDefaultComponent() and
 * delegate to their deprecated siblings, which pass R.layout.item_book_grid_home_offline to
 * inflateInternal or bind. A subclass supplies setViewModel, which fills mViewModel.
 */
package com.telnelio.isadanislam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM;
import com.telnelio.isadanislam.widgets.textview.TextViewRegular;

public abstract class ItemBookGridHomeOfflineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imvAvatar;
    @NonNull
    public final LinearLayout rltContent;
    @NonNull
    public final TextViewRegular tvDescription;
    @NonNull
    public final TextViewRegular tvTitle;
    /**
     * Null until setViewModel assigns it; getViewModel returns the stored reference unchanged.
     */
    @Bindable
    protected ItemBookOfflineVM mViewModel;

    /**
     * Each view is passed in already typed, here a LinearLayout for rltContent and TextViewRegular
     * for both texts, and kept in a final field.
     */
    protected ItemBookGridHomeOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imvAvatar
        , LinearLayout rltContent
        , TextViewRegular tvDescription
        , TextViewRegular tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvAvatar = imvAvatar;
        this.rltContent = rltContent;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
    public abstract void setViewModel(@Nullable ItemBookOfflineVM viewModel);
    @Nullable
    public ItemBookOfflineVM getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemBookGridHomeOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true and a non-null root, the inflated item is added to root as
        // LayoutInflater does.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookGridHomeOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_book_grid_home_offline, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBookGridHomeOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookGridHomeOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment; the caller decides where the returned root
        // goes.
        return inflateInternal(inflater, R.layout.item_book_grid_home_offline, null, false, component);
    }
    @NonNull
    public static ItemBookGridHomeOfflineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookGridHomeOfflineBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects view to be the root of an inflated item_book_grid_home_offline layout, so the
        // result can be cast to this type.
        return (ItemBookGridHomeOfflineBinding) bind(component, view, R.layout.item_book_grid_home_offline);
    }
}
