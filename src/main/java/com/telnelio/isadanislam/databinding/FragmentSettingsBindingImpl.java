package com.telnelio.isadanislam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnelio.isadanislam.BR;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.viewmodel.fragment.SettingsVM;

/**
 * Binds a SettingsVM: the switch shows isCheckNew() and reports changes to onCheckedChanged, and a
 * click on the notification row goes to onNotificationClicked. Dirty bits: 0x1 means the view
 * model was set or changed, and 0x2 means a full invalidation.
 */
public class FragmentSettingsBindingImpl extends FragmentSettingsBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // The label has an id but no expression, so it takes slot 3 after the root (0), the switch
    // (1) and the row (2).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.notification_text_id, 3);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private OnCheckedChangeListenerImpl mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener;

  private OnClickListenerImpl mViewModelOnNotificationClickedAndroidViewViewOnClickListener;

  private long mDirtyFlags = -1L;

  public FragmentSettingsBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 4 slots, covering indices 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private FragmentSettingsBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One observed slot, index 0, which holds the view model.
    super(bindingComponent, root, 1
        , (android.widget.RelativeLayout) bindings[2]
        , (com.telnelio.isadanislam.widgets.textview.TextViewBold) bindings[3]
        , (androidx.appcompat.widget.SwitchCompat) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.notificationButtonId.setTag(null);
    this.swCheckNew.setTag(null);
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
      setViewModel((SettingsVM) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable SettingsVM ViewModel) {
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
        return onChangeViewModel((SettingsVM) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModel(SettingsVM ViewModel, int fieldId) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    SettingsVM viewModel = mViewModel;
    // Without a model the switch is unchecked and both listeners are removed.
    boolean viewModelCheckNew = false;
    OnCheckedChangeListenerImpl viewModelOnCheckedChangedListener = null;
    OnClickListenerImpl viewModelOnNotificationClickedListener = null;

    if ((dirtyFlags & 0x3L) != 0) {

        if (viewModel != null) {
          // read viewModel.checkNew
          viewModelCheckNew = viewModel.isCheckNew();
          // read viewModel::onCheckedChanged
          viewModelOnCheckedChangedListener = (((mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener == null) ? (mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener = new OnCheckedChangeListenerImpl()) : mViewModelOnCheckedChangedAndroidWidgetCompoundButtonOnCheckedChangeListener).setValue(viewModel));
          // read viewModel::onNotificationClicked
          viewModelOnNotificationClickedListener = (((mViewModelOnNotificationClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnNotificationClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnNotificationClickedAndroidViewViewOnClickListener).setValue(viewModel));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.notificationButtonId.setOnClickListener(viewModelOnNotificationClickedListener);
      // The listener is detached while the checked state is written, so binding the stored value
      // does not write it back.
      this.swCheckNew.setOnCheckedChangeListener(null);
      this.swCheckNew.setChecked(viewModelCheckNew);
      this.swCheckNew.setOnCheckedChangeListener(viewModelOnCheckedChangedListener);
    }
  }
  // Listener Stub Implementations
  public static class OnCheckedChangeListenerImpl implements android.widget.CompoundButton.OnCheckedChangeListener {
    private SettingsVM value;
    public OnCheckedChangeListenerImpl setValue(SettingsVM value) {
      this.value = value;
      // Null in gives null out, so a missing model leaves the switch without a listener.
      return value == null ? null : this;
    }
    @Override
    public void onCheckedChanged(android.widget.CompoundButton arg0, boolean arg1) {
      this.value.onCheckedChanged(arg0, arg1);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener {
    private SettingsVM value;
    public OnClickListenerImpl setValue(SettingsVM value) {
      this.value = value;
      return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
      this.value.onNotificationClicked(arg0);
    }
  }
}
