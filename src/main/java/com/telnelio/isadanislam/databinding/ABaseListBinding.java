/*
 * Declares the view handles and the view-model slot for the a_base_list layout: a RecyclerView for
 * the data and a TextView for the case with no data. The static inflate and bind methods are the
 * entry points. The shorter overloads fill in the default binding component and delegate to the
 * overloads that take a component. Those pass R.layout.a_base_list to the data-binding runtime,
 * which builds ABaseListBindingImpl. Callers then hand a BaseViewModelList to setViewModel, which
 * the subclass implements.
 */
package com.telnelio.isadanislam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.vm.BaseViewModelList;

public abstract class ABaseListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rcvData;

  @NonNull
  public final TextView tvNoData;

  @Bindable
  protected BaseViewModelList mViewModel;

  /**
   * _localFieldCount is the number of observable slots the subclass watches. The two views arrive
   * already found in the inflated tree, so both fields are final for the life of the binding.
   */
  protected ABaseListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rcvData, TextView tvNoData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rcvData = rcvData;
    this.tvNoData = tvNoData;
  }

  public abstract void setViewModel(@Nullable BaseViewModelList viewModel);

  @Nullable
  public BaseViewModelList getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ABaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of ABaseListBinding for the inflater
   */
  @Deprecated
  @NonNull
  public static ABaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; the inflated view is added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ABaseListBinding>inflateInternal(inflater, R.layout.a_base_list, root, attachToRoot, component);
  }

  @NonNull
  public static ABaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of ABaseListBinding for the inflater
   */
  @Deprecated
  @NonNull
  public static ABaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view is inflated detached and without parent layout parameters;
    // the caller attaches it.
    return ViewDataBinding.<ABaseListBinding>inflateInternal(inflater, R.layout.a_base_list, null, false, component);
  }

  public static ABaseListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of ABaseListBinding for the specified view
   */
  @Deprecated
  public static ABaseListBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding for R.layout.a_base_list around view, so view is expected to
    // be the root of that layout.
    return (ABaseListBinding)bind(component, view, R.layout.a_base_list);
  }
}
