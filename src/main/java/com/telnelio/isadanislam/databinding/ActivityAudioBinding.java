/*
 * Declares handles for the activity_audio layout, namely the avatar image, the video container and
 * player, the title, author, description and cast texts and the actor list, plus an OpenAudioVM
 * slot. The constructor stores views that the subclass has already found in the inflated tree. The
 * static inflate and bind overloads route through the versions that take a component. Those hand
 * R.layout.activity_audio to the data-binding runtime, which creates ActivityAudioBindingImpl. A
 * caller then supplies an OpenAudioVM through setViewModel, and getViewModel only reads back the
 * stored field.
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
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.viewmodel.activity.OpenAudioVM;
import com.telnelio.isadanislam.widgets.textview.TextViewLight;
import com.telnelio.isadanislam.widgets.textview.TextViewRegular;
import com.devbrackets.android.exomedia.ui.widget.VideoView;

public abstract class ActivityAudioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imvAvatar;

  @NonNull
  public final RecyclerView rcvActor;

  @NonNull
  public final RelativeLayout rlVideo;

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
  protected OpenAudioVM mViewModel;

  /**
   * The views are passed in rather than looked up, so each field is final and fixed for the
   * binding's life. _localFieldCount is the number of observable slots the subclass watches.
   */
  protected ActivityAudioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvAvatar, RecyclerView rcvActor, RelativeLayout rlVideo,
      TextViewRegular tvAuthor, TextViewRegular tvCast, TextViewLight tvDescription,
      TextViewRegular tvTitle, VideoView videoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvAvatar = imvAvatar;
    this.rcvActor = rcvActor;
    this.rlVideo = rlVideo;
    this.tvAuthor = tvAuthor;
    this.tvCast = tvCast;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  /**
   * ActivityAudioBindingImpl stores the model, registers it on observer slot 0 and schedules a
   * rebind.
   */
  public abstract void setViewModel(@Nullable OpenAudioVM viewModel);

  @Nullable
  public OpenAudioVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so any registered DataBindingComponent applies to this
    // binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of ActivityAudioBinding for the inflater
   */
  @Deprecated
  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is only added to root when attachToRoot is true.
    return ViewDataBinding.<ActivityAudioBinding>inflateInternal(inflater, R.layout.activity_audio, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of ActivityAudioBinding for the inflater
   */
  @Deprecated
  @NonNull
  public static ActivityAudioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller attaches the returned root view itself.
    return ViewDataBinding.<ActivityAudioBinding>inflateInternal(inflater, R.layout.activity_audio, null, false, component);
  }

  public static ActivityAudioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This Method returns an instance of ActivityAudioBinding for the specified view
   */
  @Deprecated
  public static ActivityAudioBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime builds the binding for R.layout.activity_audio around view, so view is expected
    // to be that layout's root.
    return (ActivityAudioBinding)bind(component, view, R.layout.activity_audio);
  }
}
