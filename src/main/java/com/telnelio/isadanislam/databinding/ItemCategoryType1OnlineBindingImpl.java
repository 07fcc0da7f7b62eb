/*
 * Turns an ItemCategoryOnlineVM into the contents of one category card. Changes arrive through
 * setViewModel (or setVariable with BR.viewModel) and through whole-object change notices from the
 * registered model, which come in via onFieldChange; each ORs a bit into mDirtyFlags, while
 * invalidateAll overwrites it. executeBindings then takes and clears the flags under the lock and
 * rewrites image, name and click listener whenever either low bit is set.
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

/**
 * Binds an ItemCategoryOnlineVM to one category card: image, name and a click handler on the card
 * itself. Dirty bits: 0x1 is the view model, 0x2 a full
 * invalidation.
 */
public class ItemCategoryType1OnlineBindingImpl extends ItemCategoryType1OnlineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Created on the first pass with a model and reused afterwards; only the model it forwards to
     * changes.
     */
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;
    /**
     * -1L sets every bit, so hasPendingBindings is true from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ItemCategoryType1OnlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots are 0 for the card, 1 for the image and 2 for the name.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemCategoryType1OnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count: only the view model, at slot 0 of updateRegistration, is
        // observed.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.telnelio.isadanislam.widgets.textview.TextViewBold) bindings[2]
            );
        // Clears the binding tags that mapBindings relied on to locate these views.
        this.imvAvatar.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvName.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding on that root returns
        // it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x2 by itself already makes executeBindings rewrite
                // all three views.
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
        // Any other id is ignored and reported with false. A value of the wrong type under
        // BR.viewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnelio.isadanislam.viewmodel.item.ItemCategoryOnlineVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnelio.isadanislam.viewmodel.item.ItemCategoryOnlineVM ViewModel) {
        // Observation at slot 0 moves from the old model to the new one, and a null model simply
        // drops it.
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
                return onChangeViewModel((com.telnelio.isadanislam.viewmodel.item.ItemCategoryOnlineVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telnelio.isadanislam.viewmodel.item.ItemCategoryOnlineVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all, the whole-object change, marks the card dirty.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                // true lets the base class schedule a rebind; false leaves the card untouched.
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under one lock means a change during this pass sets new bits
            // for a later pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.telnelio.isadanislam.viewmodel.item.ItemCategoryOnlineVM viewModel = mViewModel;
        java.lang.String viewModelImage = null;
        java.lang.String viewModelName = null;
        OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;

        // The mask 0x3 joins both bits: a new model and a full invalidation each reread every
        // value, and there is no per-property branch.
        if ((dirtyFlags & 0x3L) != 0) {



                // Without a view model the text and image stay null and the card gets no listener.
                if (viewModel != null) {
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.name
                    viewModelName = viewModel.getName();
                    // read viewModel::onItemClicked
                    viewModelOnItemClickedAndroidViewViewOnClickListener = (((mViewModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnItemClickedAndroidViewViewOnClickListener).setValue(viewModel));
                }
        }
        // Null values are written as well. After setViewModel(null), for example, the flags are
        // 0x1 and 0x1 & 0x3 = 1, so image and text are cleared and the card loses its listener.
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnelio.isadanislam.util.AppUtil.setImage(this.imvAvatar, viewModelImage);
            // Passing null removes any listener left over from the previous model.
            this.mboundView0.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, viewModelName);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnelio.isadanislam.viewmodel.item.ItemCategoryOnlineVM value;
        public OnClickListenerImpl setValue(com.telnelio.isadanislam.viewmodel.item.ItemCategoryOnlineVM value) {
            this.value = value;
            // Returns null for a null model, so the card gets no listener at all.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the model's onItemClicked.
            this.value.onItemClicked(arg0);
        }
    }
}
