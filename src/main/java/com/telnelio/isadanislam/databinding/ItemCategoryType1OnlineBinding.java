/*
 * Binds one item_category_type_1_online layout, an image and a name, to an ItemCategoryOnlineVM.
 * The inflate overloads create the views through ViewDataBinding.inflateInternal. The bind
 * overloads wrap a root view that is already inflated. Every path passes this layout's id and a
 * component, by default DataBindingUtil.getDefaultComponent(). Only the subclass's setViewModel
 * hands a view model to the binding.
 */
package com.telnelio.isadanislam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.viewmodel.item.ItemCategoryOnlineVM;
import com.telnelio.isadanislam.widgets.textview.TextViewBold;

/**
 * Holds the id'd views of item_category_type_1_online (image and name) and the bound
 * ItemCategoryOnlineVM; the subclass performs the actual binding.
 */
public abstract class ItemCategoryType1OnlineBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imvAvatar;
    @NonNull
    public final TextViewBold tvName;
    /**
     * Starts as null and is filled only by the subclass; getViewModel returns it as is.
     */
    @Bindable
    protected ItemCategoryOnlineVM mViewModel;

    /**
     * Both views are stored unchecked; ViewDataBinding receives _root and _localFieldCount
     * directly.
     */
    protected ItemCategoryType1OnlineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imvAvatar
        , TextViewBold tvName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvAvatar = imvAvatar;
        this.tvName = tvName;
    }
    /**
     * Abstract here; the subclass must store the value in mViewModel for getViewModel to return
     * it.
     */
    public abstract void setViewModel(@Nullable ItemCategoryOnlineVM viewModel);
    @Nullable
    public ItemCategoryOnlineVM getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ItemCategoryType1OnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCategoryType1OnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_category_type_1_online, root, attachToRoot, component);
    }
    @NonNull
    public static ItemCategoryType1OnlineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCategoryType1OnlineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.item_category_type_1_online, null, false, component);
    }
    @NonNull
    public static ItemCategoryType1OnlineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemCategoryType1OnlineBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from item_category_type_1_online.
        return (ItemCategoryType1OnlineBinding) bind(component, view, R.layout.item_category_type_1_online);
    }
}
