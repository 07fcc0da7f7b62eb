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
import com.telnelio.isadanislam.viewmodel.item.ItemQuoteVM;

/**
 * Base type for the item_quote layout. It exposes the image and root container and holds the
 * ItemQuoteVM.
 */
public abstract class ItemQuoteBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Kept by the subclass's setViewModel, which also notifies BR.viewModel.
   */
  @Bindable
  protected ItemQuoteVM mViewModel;

  /**
   * _localFieldCount is the number of observables tracked. ItemQuoteBindingImpl passes 1, for the
   * view model.
   */
  protected ItemQuoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvAvatar, RelativeLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvAvatar = imvAvatar;
    this.rootView = rootView;
  }

  /**
   * Passing null clears the quote text and image and sets a text size of 0 on the next pass.
   */
  public abstract void setViewModel(@Nullable ItemQuoteVM viewModel);

  @Nullable
  public ItemQuoteVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with ViewDataBinding.
   * Everyone should call the DataBindingComponent variant.
   */
  @NonNull
  @Deprecated
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemQuoteBinding>inflateInternal(inflater, R.layout.item_quote, root, attachToRoot, component);
  }

  @NonNull
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with ViewDataBinding.
   * Everyone should call the DataBindingComponent variant.
   */
  @NonNull
  @Deprecated
  public static ItemQuoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated without a parent and left detached for the caller to attach.
    return ViewDataBinding.<ItemQuoteBinding>inflateInternal(inflater, R.layout.item_quote, null, false, component);
  }

  public static ItemQuoteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with ViewDataBinding.
   * Everyone should call the DataBindingComponent variant.
   */
  @Deprecated
  public static ItemQuoteBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_quote layout.
    return (ItemQuoteBinding)bind(component, view, R.layout.item_quote);
  }
}
