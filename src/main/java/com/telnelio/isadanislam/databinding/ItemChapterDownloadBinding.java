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
import com.telnelio.isadanislam.viewmodel.item.ItemBookHistoryVM;
import com.telnelio.isadanislam.widgets.textview.TextViewBold;
import com.telnelio.isadanislam.widgets.textview.TextViewRegular;

/**
 * Base type for the item_chapter_download layout. It exposes the views that have ids and holds the
 * ItemBookHistoryVM shown in the row.
 */
public abstract class ItemChapterDownloadBinding extends ViewDataBinding {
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
   * The subclass stores the new value here and notifies BR.viewModel whenever it is replaced.
   */
  @Bindable
  protected ItemBookHistoryVM mViewModel;

  /**
   * _localFieldCount is the number of observables the subclass tracks.
   * ItemChapterDownloadBindingImpl passes 1, for the view model.
   */
  protected ItemChapterDownloadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imvAvatar, RelativeLayout rlImage, RelativeLayout rltContent,
      RelativeLayout rootView, TextViewRegular tvDescription, TextViewBold tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imvAvatar = imvAvatar;
    this.rlImage = rlImage;
    this.rltContent = rltContent;
    this.rootView = rootView;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  /**
   * Setting a value also schedules a rebind. Passing null clears the row's texts, image and click
   * listener on the next pass.
   */
  public abstract void setViewModel(@Nullable ItemBookHistoryVM viewModel);

  @Nullable
  public ItemBookHistoryVM getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemChapterDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component was set through DataBindingUtil. This may be null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with ViewDataBinding.
   * Everyone should call the DataBindingComponent variant.
   */
  @NonNull
  @Deprecated
  public static ItemChapterDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemChapterDownloadBinding>inflateInternal(inflater, R.layout.item_chapter_download, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChapterDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with ViewDataBinding.
   * Everyone should call the DataBindingComponent variant.
   */
  @NonNull
  @Deprecated
  public static ItemChapterDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated with no parent and not attached. The caller must add it to a container
    // itself.
    return ViewDataBinding.<ItemChapterDownloadBinding>inflateInternal(inflater, R.layout.item_chapter_download, null, false, component);
  }

  public static ItemChapterDownloadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent to avoid incompatibilities with ViewDataBinding.
   * Everyone should call the DataBindingComponent variant.
   */
  @Deprecated
  public static ItemChapterDownloadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_chapter_download layout.
    return (ItemChapterDownloadBinding)bind(component, view, R.layout.item_chapter_download);
  }
}
