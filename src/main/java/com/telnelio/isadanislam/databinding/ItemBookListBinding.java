/*
 * Declares the public views and factory methods for the book list item layout, whose model is an
 * ItemBookOfflineVM. The inflate overloads all reach inflateInternal with R.layout.item_book_list,
 * and the bind overloads wrap a view already inflated from that layout. mViewModel is @Bindable
 * and written only by the subclass's setViewModel; getViewModel returns it unchanged, or null
 * before any model is set.
 */
package com.telnelio.isadanislam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBookListBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView imvAvatar;
    /**
     * rlImage and rltContent have no value bound to them; they are exposed only as views.
     */
    public final android.widget.RelativeLayout rlImage;
    public final android.widget.RelativeLayout rltContent;
    /**
     * rootView is a RelativeLayout field within the layout, not the binding's root view returned
     * by getRoot.
     */
    public final android.widget.RelativeLayout rootView;
    public final com.telnelio.isadanislam.widgets.textview.TextViewRegular tvDescription;
    public final com.telnelio.isadanislam.widgets.textview.TextViewBold tvTitle;
    // variables
    @Bindable
    protected com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM mViewModel;

    /**
     * _localFieldCount goes to the base class and sizes the observable slots that the subclass may
     * register.
     */
    protected ItemBookListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imvAvatar
        , android.widget.RelativeLayout rlImage
        , android.widget.RelativeLayout rltContent
        , android.widget.RelativeLayout rootView
        , com.telnelio.isadanislam.widgets.textview.TextViewRegular tvDescription
        , com.telnelio.isadanislam.widgets.textview.TextViewBold tvTitle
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
     * The subclass stores the model, observes it and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM ViewModel);
    @Nullable
    public com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static com.telnelio.isadanislam.databinding.ItemBookListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default DataBindingComponent, null unless the app has set one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.telnelio.isadanislam.databinding.ItemBookListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the view to root; root's layout params are applied either way
        // when root is non-null.
        return androidx.databinding.ViewDataBinding.<com.telnelio.isadanislam.databinding.ItemBookListBinding>inflateInternal(inflater, com.telnelio.isadanislam.R.layout.item_book_list, root, attachToRoot, component);
    }
    @NonNull
    public static com.telnelio.isadanislam.databinding.ItemBookListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.telnelio.isadanislam.databinding.ItemBookListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent, so the view is detached.
        return androidx.databinding.ViewDataBinding.<com.telnelio.isadanislam.databinding.ItemBookListBinding>inflateInternal(inflater, com.telnelio.isadanislam.R.layout.item_book_list, null, false, component);
    }
    public static com.telnelio.isadanislam.databinding.ItemBookListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.telnelio.isadanislam.databinding.ItemBookListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_book_list; the cast relies on the binding
        // created for that layout id.
        return (com.telnelio.isadanislam.databinding.ItemBookListBinding)bind(component, view, com.telnelio.isadanislam.R.layout.item_book_list);
    }
}
