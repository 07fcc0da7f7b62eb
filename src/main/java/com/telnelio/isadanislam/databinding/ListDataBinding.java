package com.telnelio.isadanislam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.vm.BaseViewModelList;
import com.telnelio.isadanislam.widgets.textview.TextViewRegular;

/**
 * Base type for the base_list layout: a RecyclerView plus a text view for the empty state, bound
 * to a BaseViewModelList.
 */
public abstract class ListDataBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextViewRegular tvNoData;

  /**
   * Held here and replaced through the subclass's setViewModel.
   */
  @Bindable
  protected BaseViewModelList mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks.
   */
  protected ListDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvData, TextViewRegular tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvData = rcvData;
    this.tvNoData = tvNoData;
  }

  /**
   * Each subclass decides what a null view model clears.
   */
  public abstract void setViewModel(@Nullable BaseViewModelList viewModel);

  @Nullable
  public BaseViewModelList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component from DataBindingUtil may be null if the app never set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with ViewDataBinding.
   * Everyone should call the DataBindingComponent variant.
   */
  @NonNull
  @Deprecated
  public static ListDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListDataBinding>inflateInternal(inflater, R.layout.base_list, root, attachToRoot, component);
  }

  @NonNull
  public static ListDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with ViewDataBinding.
   * Everyone should call the DataBindingComponent variant.
   */
  @NonNull
  @Deprecated
  public static ListDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent and not attached. The caller places it in a container.
    return ViewDataBinding.<ListDataBinding>inflateInternal(inflater, R.layout.base_list, null, false, component);
  }

  public static ListDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with ViewDataBinding.
   * Everyone should call the DataBindingComponent variant.
   */
  @Deprecated
  public static ListDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated base_list layout.
    return (ListDataBinding)bind(component, view, R.layout.base_list);
  }
}
