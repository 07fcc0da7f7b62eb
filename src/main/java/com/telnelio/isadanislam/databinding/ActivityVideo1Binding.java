/*
 * Declares handles for the activity_video1 layout: the details container, actor list, title,
 * author, description and cast texts, and a VideoView player, plus an OpenVideoVM slot. The
 * constructor stores views the subclass has already found in the inflated tree. The inflate and
 * bind overloads pass R.layout.activity_video1 to the data-binding runtime, and the shorter ones
 * add the default component first. The runtime returns ActivityVideo1BindingImpl, which supplies
 * setViewModel; getViewModel returns the stored field.
 */
package com.telnelio.isadanislam.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.viewmodel.activity.OpenVideoVM;
import com.telnelio.isadanislam.widgets.textview.TextViewLight;
import com.telnelio.isadanislam.widgets.textview.TextViewRegular;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

public abstract class ActivityVideo1Binding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llDetails;

  @NonNull
  public final RecyclerView rcvActor;

  @NonNull
  public final TextViewRegular tvAuthor;

  @NonNull
  public final TextViewRegular tvCast;

  @NonNull
  public final TextViewLight tvDescription;

  @NonNull
  public final TextViewRegular tvTitle;

  @NonNull
  public final VideoView videoView;

  @Bindable
  protected OpenVideoVM mViewModel;

  /**
   * The views arrive already found in the inflated tree, so each field is final. _localFieldCount
   * is the number of observable slots the subclass watches.
   */
  protected ActivityVideo1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDetails, RecyclerView rcvActor, TextViewRegular tvAuthor,
      TextViewRegular tvCast, TextViewLight tvDescription, TextViewRegular tvTitle,
      VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDetails = llDetails;
    this.rcvActor = rcvActor;
    this.tvAuthor = tvAuthor;
    this.tvCast = tvCast;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  /**
   * ActivityVideo1BindingImpl only stores the given model here.
   */
  public abstract void setViewModel(@Nullable OpenVideoVM viewModel);

  @Nullable
  public OpenVideoVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so any registered DataBindingComponent applies to this
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of ActivityVideo1Binding for the inflater
   */
  @Deprecated
  @NonNull
  public static ActivityVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is only added to root when attachToRoot is true.
    return ViewDataBinding.<ActivityVideo1Binding>inflateInternal(inflater, R.layout.activity_video1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideo1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of ActivityVideo1Binding for the inflater
   */
  @Deprecated
  @NonNull
  public static ActivityVideo1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityVideo1Binding>inflateInternal(inflater, R.layout.activity_video1, null, false, component);
  }

  public static ActivityVideo1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of ActivityVideo1Binding for the specified view
   */
  @Deprecated
  public static ActivityVideo1Binding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding for R.layout.activity_video1 around view, so view is expected
    // to be that layout's root.
    return (ActivityVideo1Binding)bind(component, view, R.layout.activity_video1);
  }
}
