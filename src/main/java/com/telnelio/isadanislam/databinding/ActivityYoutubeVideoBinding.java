/*
 * Declares handles for the activity_youtube_video layout: the details container, the actor list
 * and the title, author, description and cast texts, with an OpenVideoVM slot. Unlike
 * ActivityVideo1Binding, it holds no VideoView field. The constructor stores views already found
 * in the inflated tree. The inflate and bind overloads pass R.layout.activity_youtube_video to the
 * data-binding runtime, and the short ones add the default component. A concrete subclass supplies
 * setViewModel, and getViewModel returns the stored field.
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

public abstract class ActivityYoutubeVideoBinding extends ViewDataBinding {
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

  @Bindable
  protected OpenVideoVM mViewModel;

  /**
   * The six views arrive already found in the inflated tree, so each field is final.
   * _localFieldCount is the number of observable slots the subclass watches.
   */
  protected ActivityYoutubeVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llDetails, RecyclerView rcvActor, TextViewRegular tvAuthor,
      TextViewRegular tvCast, TextViewLight tvDescription, TextViewRegular tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llDetails = llDetails;
    this.rcvActor = rcvActor;
    this.tvAuthor = tvAuthor;
    this.tvCast = tvCast;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Left to the concrete class; the field above is the only state shared with it.
   */
  public abstract void setViewModel(@Nullable OpenVideoVM viewModel);

  @Nullable
  public OpenVideoVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so any registered DataBindingComponent applies to this
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of ActivityYoutubeVideoBinding for the inflater
   */
  @Deprecated
  @NonNull
  public static ActivityYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is only added to root when attachToRoot is true.
    return ViewDataBinding.<ActivityYoutubeVideoBinding>inflateInternal(inflater, R.layout.activity_youtube_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of ActivityYoutubeVideoBinding for the inflater
   */
  @Deprecated
  @NonNull
  public static ActivityYoutubeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityYoutubeVideoBinding>inflateInternal(inflater, R.layout.activity_youtube_video, null, false, component);
  }

  public static ActivityYoutubeVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of ActivityYoutubeVideoBinding for the specified view
   */
  @Deprecated
  public static ActivityYoutubeVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding for R.layout.activity_youtube_video around view, so view is
    // expected to be that layout's root.
    return (ActivityYoutubeVideoBinding)bind(component, view, R.layout.activity_youtube_video);
  }
}
