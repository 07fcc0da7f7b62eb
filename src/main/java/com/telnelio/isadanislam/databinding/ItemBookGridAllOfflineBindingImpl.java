/*
 * Binds an ItemBookOfflineVM to a grid item layout of fourteen mapped views. The constructor
 * locates the views, setViewModel stores the model and subscribes to its change notifications, and
 * executeBindings copies the model's texts, status image value and Book into the views and sets a
 * click listener on rootView. Work is gated by mDirtyFlags: bit 0x1 marks a new or changed view
 * model and bit 0x2 a full invalidation. Both bits are set under the object lock and consumed in
 * one locked read-and-clear, and a whole-object change notification from the model sets bit 0x1
 * again, so the next pass reloads every field.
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
import com.telnelio.isadanislam.util.AppUtil;

public class ItemBookGridAllOfflineBindingImpl extends ItemBookGridAllOfflineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have an id but no bound expression go into the last two slots, 12 and 13, of
        // the 14-entry array built in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 12);
        sViewsWithIds.put(R.id.rlt_content, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.telnelio.isadanislam.widgets.textview.TextViewRegular mboundView10;
    @NonNull
    private final com.telnelio.isadanislam.widgets.textview.TextViewRegular mboundView11;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final com.telnelio.isadanislam.widgets.textview.TextViewBold mboundView4;
    @NonNull
    private final com.telnelio.isadanislam.widgets.textview.TextViewRegular mboundView7;
    @NonNull
    private final com.telnelio.isadanislam.widgets.textview.TextViewRegular mboundView8;
    @NonNull
    private final com.telnelio.isadanislam.widgets.textview.TextViewRegular mboundView9;
    /**
     * Created on the first bind with a non-null model and reused afterwards; each rebind only
     * changes which model it forwards clicks to.
     */
    private ItemBookGridAllOfflineBindingImpl.OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemBookGridAllOfflineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy and returns a 14-slot array indexed 0 to 13,
        // which the private constructor casts into typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemBookGridAllOfflineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; setViewModel uses slot 0 of them for the
        // view model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[6]
            , (com.telnelio.isadanislam.widgets.textview.TextViewBold) bindings[5]
            );
        // Tags are cleared once the views are mapped, so afterwards the tag of these views holds
        // no binding data.
        this.imvAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (com.telnelio.isadanislam.widgets.textview.TextViewBold) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[9];
        this.mboundView9.setTag(null);
        this.rootView.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        // setRootTag links the root view to this binding, and invalidateAll then schedules a first
        // full bind even before any view model is set.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment is enough here: executeBindings tests the mask 0x3, so bit 0x2
                // alone makes it rebind every view.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts. After the constructor the flags are 0x2, and this stays true
            // until executeBindings clears them to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other variable id is rejected by returning false.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM ViewModel) {
        // Moves the observation in slot 0 to the new model and drops the previous one; with null,
        // nothing is observed.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: right after construction the flags are 0x2. This makes them 0x3, and the
            // scheduled pass sees 0x3 & 0x3 = 3, so every view is set from the new model.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own viewModel property.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered local field, so any other id returns false and asks for no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the whole-object change, marks the binding dirty. A change to a
            // single named property returns false and leaves the views as they are.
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
        // Copying and zeroing the flags in one locked step means a flag set while the views are
        // being updated stays for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when viewModel is null: null text, 0 for the
        // status image, a null Book and a null click listener. A cleared binding therefore blanks
        // the row and removes the root's click handling.
        java.lang.String viewModelPublisher = null;
        java.lang.String viewModelDateHistory = null;
        int viewModelBgStatus = 0;
        com.telnelio.isadanislam.model.Book viewModelImage = null;
        java.lang.String viewModelStatus = null;
        // Read once into a local, so the whole pass uses one model even if setViewModel replaces
        // mViewModel meanwhile.
        com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM viewModel = mViewModel;
        ItemBookGridAllOfflineBindingImpl.OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelAuthor = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;

        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                viewModelPublisher = viewModel.getPublisher();
                viewModelDateHistory = viewModel.getDateHistory();
                viewModelBgStatus = viewModel.getBgStatus();
                viewModelImage = viewModel.getImage();
                viewModelStatus = viewModel.getStatus();
                viewModelAuthor = viewModel.getAuthor();
                viewModelTitle = viewModel.getTitle();
                viewModelDescription = viewModel.getDescription();


                if (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) {
                    mViewModelOnItemClickedAndroidViewViewOnClickListener = new ItemBookGridAllOfflineBindingImpl.OnClickListenerImpl();
                }
                // setValue returns this for a non-null model, so the same listener instance is
                // handed to rootView on every rebind.
                viewModelOnItemClickedAndroidViewViewOnClickListener = mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The avatar receives the whole Book object from getImage, not a string.
            AppUtil.setImageBook(this.imvAvatar, viewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelPublisher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelDateHistory);
            AppUtil.setImage(this.mboundView3, viewModelBgStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDescription);
            // With a null view model this passes null and removes any earlier click listener.
            this.rootView.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            // tvDescription shows the author and tvTitle the publisher, the same values placed in
            // mboundView7 and mboundView10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelPublisher);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM value;
        public OnClickListenerImpl setValue(com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM value) {
            this.value = value;
            // Returning null for a null model lets the caller pass the result straight to
            // setOnClickListener, so no listener without a model is installed.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model most recently given to setValue.
            this.value.onItemClicked(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
