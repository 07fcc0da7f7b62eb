/*
 * Keeps the a_base_list views in step with a BaseViewModelList by showing or hiding an inner
 * LinearLayout according to the model's isDataAvailable observable. All state lives in one dirty
 * bit mask: 0x1 marks a new or changed view model, 0x2 a change inside isDataAvailable, and 0x4 a
 * full refresh. setViewModel and the change callbacks set bits and ask for a rebind.
 * executeBindings later takes and clears the mask, reads the observable and applies its value as
 * the visibility. Observer slot 0 watches the view model and slot 1 watches its isDataAvailable
 * field.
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

public class ABaseListBindingImpl extends ABaseListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // Maps layout ids to indexes in the bindings array. Indexes 0 and 1 hold the RelativeLayout
    // and LinearLayout captured in the constructor, so the named views start at 2.
    sViewsWithIds.put(R.id.rcv_data, 2);
    sViewsWithIds.put(R.id.tv_no_data, 3);
  }
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  @NonNull
  private final android.widget.LinearLayout mboundView1;

  /**
   * Starts at -1 so every bit is set, which makes hasPendingBindings true before the constructor's
   * invalidateAll narrows the mask to 0x4.
   */
  private long mDirtyFlags = -1L;

  public ABaseListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the size of the bindings array: the two containers plus rcvData and tvNoData.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ABaseListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Two observer slots: 0 for the view model and 1 for its isDataAvailable field.
    super(bindingComponent, root, 2
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (android.widget.LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 is the full-refresh bit; like the other two bits it passes the 0x7 test in
        // executeBindings.
        mDirtyFlags = 0x4L;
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
      setViewModel((com.telnelio.isadanislam.base.vm.BaseViewModelList) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.telnelio.isadanislam.base.vm.BaseViewModelList ViewModel) {
    // Moves slot 0's listener from the previous model to this one, so later notifications from the
    // model reach onChangeViewModel.
    updateRegistration(0, ViewModel);
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of this binding about the new viewModel before the rebind is scheduled.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModel((com.telnelio.isadanislam.base.vm.BaseViewModelList) object, fieldId);
      case 1 :
        // Slot 1 is only registered inside executeBindings, so this case can fire only after a
        // binding pass has read isDataAvailable.
        return onChangeViewModelIsDataAvailable((androidx.databinding.ObservableInt) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(com.telnelio.isadanislam.base.vm.BaseViewModelList ViewModel, int fieldId) {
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
  private boolean onChangeViewModelIsDataAvailable(androidx.databinding.ObservableInt ViewModelIsDataAvailable, int fieldId) {
    switch (fieldId) {
      case BR._all: {
        synchronized(this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and zeroed under the lock, so a flag set while this pass runs starts
    // another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    int viewModelIsDataAvailableGet = 0;
    androidx.databinding.ObservableInt viewModelIsDataAvailable = null;
    com.telnelio.isadanislam.base.vm.BaseViewModelList viewModel = mViewModel;

    if ((dirtyFlags & 0x7L) != 0) {

        if (viewModel != null) {
          // read viewModel.isDataAvailable
          viewModelIsDataAvailable = viewModel.isDataAvailable;
        }
        // Registering on every pass follows the observable when the model is replaced; a null
        // argument drops the old listener.
        updateRegistration(1, viewModelIsDataAvailable);

        if (viewModelIsDataAvailable != null) {
          // the observable holds a View visibility constant
          viewModelIsDataAvailableGet = viewModelIsDataAvailable.get();
        }
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // With no model or no observable the value stays 0, which is View.VISIBLE, so the container
      // shows. An observable holding View.GONE (8) hides it instead.
      this.mboundView1.setVisibility(viewModelIsDataAvailableGet);
    }
  }
}
