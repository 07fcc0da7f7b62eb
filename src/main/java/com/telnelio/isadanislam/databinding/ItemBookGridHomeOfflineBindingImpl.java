/*
 * Links an ItemBookOfflineVM to a card layout: the model's status, author, title and image are
 * copied into the card's views, and a click on the card goes to the model's onItemClicked.
 * setViewModel, or a whole-object change reported by the model, sets a dirty bit and calls
 * requestRebind. executeBindings later takes the bits and clears them under the lock, reads each
 * getter once, then writes every view. The dirty bits, the cached click listener and mViewModel
 * are shared by these methods, so the views show a change only after executeBindings has run.
 */
package com.telnelio.isadanislam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnelio.isadanislam.BR;
import com.telnelio.isadanislam.R;

public class ItemBookGridHomeOfflineBindingImpl extends ItemBookGridHomeOfflineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts to map.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // rlt_content has no expression bound to it, so it is found by its id and placed in slot 5
        // of the array that mapBindings returns.
        sViewsWithIds.put(R.id.rlt_content, 5);
    }
    // views
    private final androidx.cardview.widget.CardView cvItem;
    /**
     * tvStatus shows getStatus(); it and cvItem exist only in this class, not in the abstract
     * base.
     */
    private final com.telnelio.isadanislam.widgets.textview.TextViewBold tvStatus;
    // variables
    private com.telnelio.isadanislam.databinding.ItemBookGridHomeOfflineBindingImpl.OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemBookGridHomeOfflineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the size of the bindings array: slots 0 to 4 hold the bound views and slot 5
        // holds rlt_content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemBookGridHomeOfflineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the view model, matching
        // updateRegistration(0, ...) and case 0 in onFieldChange. The casts follow slot order:
        // imvAvatar 1, rltContent 5, tvDescription 3, tvTitle 4.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[3]
            , (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[4]
            );
        // Once the views are located in bindings, each bound view's tag is set back to null.
        this.imvAvatar.setTag(null);
        this.cvItem = (androidx.cardview.widget.CardView) bindings[0];
        this.cvItem.setTag(null);
        this.tvStatus = (com.telnelio.isadanislam.widgets.textview.TextViewBold) bindings[2];
        this.tvStatus.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // This schedules a first bind, so the views are written even if setViewModel is never
        // called; with no model, every text and the listener are set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so any pending 0x1 is replaced; 0x2 still passes
                // the 0x3 mask, so everything is rebound. It also replaces the field's initial
                // all-ones value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.viewModel returns false and changes nothing; a value of another
        // type for BR.viewModel throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM ViewModel) {
        // Observes the new model in slot 0, so its change events arrive in onFieldChange with
        // localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that its viewModel property has changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM ViewModel, int fieldId) {
        // Only BR._all, a change of the whole object, schedules a rebind; a change to one
        // property alone returns false and updates nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to request a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a change that arrives while the views are being
        // written sets fresh bits and gets another pass, instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelStatus = null;
        com.telnelio.isadanislam.model.Book viewModelImage = null;
        com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM viewModel = mViewModel;
        java.lang.String viewModelAuthor = null;
        com.telnelio.isadanislam.databinding.ItemBookGridHomeOfflineBindingImpl.OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelTitle = null;

        // Example: after the constructor the flags are 0x2, and 2 & 3 = 2; after setViewModel they
        // are 0x1, and 1 & 3 = 1. Both cases read and write every view.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model every local stays null, so the texts are cleared, setImageBook
                // gets null and the card's listener is removed.
                if (viewModel != null) {
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel::onItemClicked
                    viewModelOnItemClickedAndroidViewViewOnClickListener = (((mViewModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickedAndroidViewViewOnClickListener = new com.telnelio.isadanislam.databinding.ItemBookGridHomeOfflineBindingImpl.OnClickListenerImpl()) : mViewModelOnItemClickedAndroidViewViewOnClickListener).setValue(viewModel));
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

            // Passes the Book object returned by getImage, not a string.
            com.telnelio.isadanislam.util.AppUtil.setImageBook(this.imvAvatar, viewModelImage);
            // The same cached listener instance is reused, pointed at the current model by
            // setValue.
            this.cvItem.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelTitle);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM value;
        public OnClickListenerImpl setValue(com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM value) {
            this.value = value;
            // Returns null for a null model, so the card gets no listener instead of one with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model that the latest bind passed to setValue.
            this.value.onItemClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
