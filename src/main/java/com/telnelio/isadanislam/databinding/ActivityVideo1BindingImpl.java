/*
 * Connects the activity_video1 views to an OpenVideoVM, but no model value is written to any view:
 * executeBindings only resets the dirty mask. setViewModel stores the model without registering an
 * observer or requesting a rebind, so the model is only read back through getViewModel. A BR._all
 * notification arriving on observer slot 0 sets bit 0x1.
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
import com.telnelio.isadanislam.viewmodel.activity.OpenVideoVM;

public class ActivityVideo1BindingImpl extends ActivityVideo1Binding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // The seven ids fill indexes 1 to 7; index 0 is the root RelativeLayout.
    sViewsWithIds.put(R.id.video_view, 1);
    sViewsWithIds.put(R.id.ll_details, 2);
    sViewsWithIds.put(R.id.tv_title, 3);
    sViewsWithIds.put(R.id.tv_author, 4);
    sViewsWithIds.put(R.id.tv_description, 5);
    sViewsWithIds.put(R.id.tv_cast, 6);
    sViewsWithIds.put(R.id.rcv_actor, 7);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  /**
   * -1 until invalidateAll in the constructor sets 0x2. The first binding pass zeroes it, after
   * which hasPendingBindings returns false.
   */
  private long mDirtyFlags = -1L;

  public ActivityVideo1BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 8 slots: the root plus the seven ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityVideo1BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observer slot is declared, at index 0.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[7]
        , (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[4]
        , (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[6]
        , (com.telnelio.isadanislam.widgets.textview.TextViewLight) bindings[5]
        , (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[3]
        , (com.devbrackets.android.exomedia.ui.widget.VideoView) bindings[1]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit.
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
      setViewModel((OpenVideoVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable OpenVideoVM ViewModel) {
    // Only stores the reference: the mask stays as it is and no view changes.
    this.mViewModel = ViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((OpenVideoVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(OpenVideoVM ViewModel, int fieldId) {
    switch (fieldId) {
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
    synchronized(this) {
      // Clearing the mask is the whole pass, because no model value is bound to a view in this
      // layout.
      mDirtyFlags = 0;
    }
  }
}
