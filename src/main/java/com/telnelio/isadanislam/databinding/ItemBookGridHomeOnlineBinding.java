/*
 * Declares the public view fields and the factory methods for the online home grid item layout.
 * Each inflate overload ends in inflateInternal with R.layout.item_book_grid_home_online, and bind
 * attaches to a view already inflated from that layout. The model sits in the @Bindable mViewModel
 * field, which only a subclass's setViewModel writes; getViewModel returns it as is, and it is
 * null until one is set.
 */
package com.telnelio.isadanislam.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemBookGridHomeOnlineBinding extends ViewDataBinding {
    // views
    public final android.widget.ImageView imvAvatar;
    /**
     * No value is bound to rltContent; it is public only so callers can reach the view.
     */
    public final android.widget.LinearLayout rltContent;
    public final com.telnelio.isadanislam.widgets.textview.TextViewRegular tvDescription;
    public final com.telnelio.isadanislam.widgets.textview.TextViewRegular tvTitle;
    // variables
    @Bindable
    protected com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM mViewModel;

    /**
     * _localFieldCount is passed to the base class and sets how many observable slots the subclass
     * may register.
     */
    protected ItemBookGridHomeOnlineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView imvAvatar
        , android.widget.LinearLayout rltContent
        , com.telnelio.isadanislam.widgets.textview.TextViewRegular tvDescription
        , com.telnelio.isadanislam.widgets.textview.TextViewRegular tvTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvAvatar = imvAvatar;
        this.rltContent = rltContent;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
    /**
     * The subclass stores the model, observes it and schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM ViewModel);
    @Nullable
    public com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static com.telnelio.isadanislam.databinding.ItemBookGridHomeOnlineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent, which is null unless the app has set
        // one.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.telnelio.isadanislam.databinding.ItemBookGridHomeOnlineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root; root also supplies its layout
        // params.
        return androidx.databinding.ViewDataBinding.<com.telnelio.isadanislam.databinding.ItemBookGridHomeOnlineBinding>inflateInternal(inflater, com.telnelio.isadanislam.R.layout.item_book_grid_home_online, root, attachToRoot, component);
    }
    @NonNull
    public static com.telnelio.isadanislam.databinding.ItemBookGridHomeOnlineBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static com.telnelio.isadanislam.databinding.ItemBookGridHomeOnlineBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned view is detached and has no parent layout params.
        return androidx.databinding.ViewDataBinding.<com.telnelio.isadanislam.databinding.ItemBookGridHomeOnlineBinding>inflateInternal(inflater, com.telnelio.isadanislam.R.layout.item_book_grid_home_online, null, false, component);
    }
    public static com.telnelio.isadanislam.databinding.ItemBookGridHomeOnlineBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static com.telnelio.isadanislam.databinding.ItemBookGridHomeOnlineBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from item_book_grid_home_online; the cast relies on the binding found
        // for that layout id.
        return (com.telnelio.isadanislam.databinding.ItemBookGridHomeOnlineBinding)bind(component, view, com.telnelio.isadanislam.R.layout.item_book_grid_home_online);
    }
}
