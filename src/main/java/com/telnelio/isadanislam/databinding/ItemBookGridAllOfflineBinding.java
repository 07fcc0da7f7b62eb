/*
 * Gives typed access to one inflated item_book_grid_all_offline layout. The static inflate and
 * bind calls build the binding, and the constructor keeps the six views the subclass has located.
 * The view model goes in through the abstract setViewModel and comes back out through
 * getViewModel. The overloads without a component pass DataBindingUtil.getDefaultComponent() to
 * the deprecated Object-component overloads, which call ViewDataBinding.inflateInternal or bind
 * with this layout's id.
 */
package com.telnelio.isadanislam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM;
import com.telnelio.isadanislam.widgets.textview.TextViewBold;
import com.telnelio.isadanislam.widgets.textview.TextViewRegular;

/**
 * Holds the id'd views of item_book_grid_all_offline and the bound ItemBookOfflineVM; the subclass
 * performs the actual binding.
 */
public abstract class ItemBookGridAllOfflineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imvAvatar;
    @NonNull
    public final RelativeLayout rlImage;
    @NonNull
    public final RelativeLayout rltContent;
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final TextViewRegular tvDescription;
    @NonNull
    public final TextViewBold tvTitle;
    /**
     * Holds null until the subclass's setViewModel stores a value; getViewModel returns whatever
     * is stored here, unchanged.
     */
    @Bindable
    protected ItemBookOfflineVM mViewModel;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged, and each view argument is stored as
     * given, with no null check.
     */
    protected ItemBookGridAllOfflineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imvAvatar
        , RelativeLayout rlImage
        , RelativeLayout rltContent
        , RelativeLayout rootView
        , TextViewRegular tvDescription
        , TextViewBold tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvAvatar = imvAvatar;
        this.rlImage = rlImage;
        this.rltContent = rltContent;
        this.rootView = rootView;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
    /**
     * Left to the subclass; getViewModel only reads mViewModel back, so it shows a value only
     * after the subclass has stored one there.
     */
    public abstract void setViewModel(@Nullable ItemBookOfflineVM viewModel);
    @Nullable
    public ItemBookOfflineVM getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemBookGridAllOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies LayoutParams for the layout's root view, and
        // the caller adds the returned view itself.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookGridAllOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_book_grid_all_offline, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBookGridAllOfflineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookGridAllOfflineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and false attach, so nothing is added to a view tree by this call.
        return inflateInternal(inflater, R.layout.item_book_grid_all_offline, null, false, component);
    }
    @NonNull
    public static ItemBookGridAllOfflineBinding bind(@NonNull View view) {
        // Forwards the default component, which may be null when none has been set.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBookGridAllOfflineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from item_book_grid_all_offline.
        return (ItemBookGridAllOfflineBinding) bind(component, view, R.layout.item_book_grid_all_offline);
    }
}
