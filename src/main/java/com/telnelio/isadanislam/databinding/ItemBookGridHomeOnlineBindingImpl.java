/*
 * Links an ItemBookOnlineVM to a card layout: the model's status, author and title fill text
 * views, its image string goes to AppUtil.setImage, and a card click reaches the model's
 * onItemClicked. setViewModel and whole-object change events from the model set dirty bits and
 * call requestRebind. executeBindings then takes those bits under the lock and writes all views in
 * one pass. The bits, mViewModel and one reused click listener are state shared by these methods.
 */
package com.telnelio.isadanislam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnelio.isadanislam.BR;
import com.telnelio.isadanislam.R;

public class ItemBookGridHomeOnlineBindingImpl extends ItemBookGridHomeOnlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rlt_content carries no expression, so it is found by id and put in slot 5.
        sViewsWithIds.put(R.id.rlt_content, 5);
    }
    // views
    private final androidx.cardview.widget.CardView cvItem;
    /**
     * Held only here, next to cvItem; it shows getStatus().
     */
    private final com.telnelio.isadanislam.widgets.textview.TextViewBold tvStatus;
    // variables
    private com.telnelio.isadanislam.databinding.ItemBookGridHomeOnlineBindingImpl.OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemBookGridHomeOnlineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for a six-slot array: bound views in slots 0 to 4 and rlt_content in slot 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBookGridHomeOnlineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, is used for the model. The cast indexes must match the
        // slots chosen in the constructor above.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[3]
            , (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[4]
            );
        // Each bound view's tag is set back to null once it has been located.
        this.imvAvatar.setTag(null);
        this.cvItem = (androidx.cardview.widget.CardView) bindings[0];
        this.cvItem.setTag(null);
        this.tvStatus = (com.telnelio.isadanislam.widgets.textview.TextViewBold) bindings[2];
        this.tvStatus.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // The first bind is queued right away; with no model, texts and the listener are set to
        // null and setImage gets null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces any pending 0x1 and the initial all-ones value; 2 & 3 is
                // still nonzero, so the next pass rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero flags mean a change has not reached the views yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted; other ids return false, and a value of the wrong type for
        // BR.viewModel throws ClassCastException.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM ViewModel) {
        // Slot 0 now observes this model, so its events come back through onFieldChange with id 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR so that a pending 0x2 survives.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding about the new viewModel value.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only one registered; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM ViewModel, int fieldId) {
        // Only BR._all, a whole-object change, marks the binding dirty; a single property
        // change is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together under the lock means a change that lands during
        // the writes below sets new bits and triggers one more pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelImage = null;
        com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM viewModel = mViewModel;
        java.lang.String viewModelAuthor = null;
        com.telnelio.isadanislam.databinding.ItemBookGridHomeOnlineBindingImpl.OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelTitle = null;

        // Example: flags 0x1 after setViewModel give 1 & 3 = 1, and flags 0x2 after invalidateAll
        // give 2; either way all getters are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves every local null, so the views are cleared and the card's
                // listener is removed.
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel::onItemClicked
                    viewModelOnItemClickedAndroidViewViewOnClickListener = (((mViewModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickedAndroidViewViewOnClickListener = new com.telnelio.isadanislam.databinding.ItemBookGridHomeOnlineBindingImpl.OnClickListenerImpl()) : mViewModelOnItemClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Here the image is the String from getImage, passed to setImage, unlike the Book
            // object used by the offline item.
            com.telnelio.isadanislam.util.AppUtil.setImage(this.imvAvatar, viewModelImage);
            // The one cached listener instance is reused across binds; setValue repoints it.
            this.cvItem.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM value;
        public OnClickListenerImpl setValue(com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM value) {
            this.value = value;
            // A null model yields null, so no listener is installed at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates to whichever model the most recent bind stored.
            this.value.onItemClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
