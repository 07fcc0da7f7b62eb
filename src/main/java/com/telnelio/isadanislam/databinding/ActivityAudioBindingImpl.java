/*
 * Binds an OpenAudioVM to the activity_audio views. The only value written to the screen is the
 * avatar, loaded through AppUtil.setImage from the model's image string. In mDirtyFlags, bit 0x1
 * marks a changed model and 0x2 a full refresh. setViewModel and the change callback raise bits
 * and request a rebind, and executeBindings consumes them. The other named views are only captured
 * for callers; nothing here writes to them.
 */
package com.telnelio.isadanislam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnelio.isadanislam.BR;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.viewmodel.activity.OpenAudioVM;

public class ActivityAudioBindingImpl extends ActivityAudioBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Ids map to bindings indexes 2 to 8. Index 0 is the root RelativeLayout and index 1 is the
    // avatar, and neither is looked up through this table.
    sViewsWithIds.put(R.id.rl_video, 2);
    sViewsWithIds.put(R.id.video_view, 3);
    sViewsWithIds.put(R.id.tv_title, 4);
    sViewsWithIds.put(R.id.tv_author, 5);
    sViewsWithIds.put(R.id.tv_description, 6);
    sViewsWithIds.put(R.id.tv_cast, 7);
    sViewsWithIds.put(R.id.rcv_actor, 8);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * -1 marks every bit dirty until invalidateAll in the constructor sets the mask to 0x2.
   */
  private long mDirtyFlags = -1L;

  public ActivityAudioBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 9 slots: the root, the avatar and the seven ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  private ActivityAudioBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observer slot, 0, watches the view model.
    super(bindingComponent, root, 1
        , (android.widget.ImageView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[8]
        , (android.widget.RelativeLayout) bindings[2]
        , (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[5]
        , (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[7]
        , (com.telnelio.isadanislam.widgets.textview.TextViewLight) bindings[6]
        , (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[4]
        , (com.devbrackets.android.exomedia.ui.widget.VideoView) bindings[3]
        );
    this.imvAvatar.setTag(null);
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((OpenAudioVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable OpenAudioVM ViewModel) {
    // Registers slot 0 on the new model, so its notifications reach onChangeViewModel and raise
    // bit 0x1.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((OpenAudioVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(OpenAudioVM ViewModel, int fieldId) {
    switch (fieldId) {
      // Only a BR._all notification marks the binding dirty. Any other field id returns false and
      // leaves the avatar as it is.
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.telnelio.isadanislam.viewmodel.activity.OpenAudioVM viewModel = mViewModel;
    java.lang.String viewModelImage = null;

    // 0x3 covers the model bit and the full-refresh bit, so either one reloads the image.
    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          // read viewModel.image
          viewModelImage = viewModel.getImage();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      // With a null model, setImage is still called, with null as the image string.
      com.telnelio.isadanislam.util.AppUtil.setImage(this.imvAvatar, viewModelImage);
    }
  }
}
