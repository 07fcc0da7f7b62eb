/*
 * Binds one quote card to an ItemQuoteVM. The model's imageUri fills imvAvatar through
 * AppUtil.setImageQuote, and its quoteText and sizeText set the text and text size of the bold
 * text view. setViewModel, invalidateAll and a BR._all change from the model set bits in
 * mDirtyFlags under synchronized(this). executeBindings takes and clears those bits before
 * updating the three properties.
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

public class ItemQuoteBindingImpl extends ItemQuoteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only root_view is found by id, at slot 3; slots 0 to 2 hold the card, the image and the
        // quote text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_view, 3);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final com.telnelio.isadanislam.widgets.textview.TextViewBold mboundView2;
    private long mDirtyFlags = -1L;

    public ItemQuoteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots, indices 0 to 3, cover the card, the image, the text and root_view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemQuoteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is the view model; slots 1 and 3 become imvAvatar and rootView.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            );
        this.imvAvatar.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.telnelio.isadanislam.widgets.textview.TextViewBold) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 check, so all three view updates run from the current
                // mViewModel.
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
            setViewModel((com.telnelio.isadanislam.viewmodel.item.ItemQuoteVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnelio.isadanislam.viewmodel.item.ItemQuoteVM ViewModel) {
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
                // Local field 0 is the only one registered, by setViewModel; other ids return
                // false.
                return onChangeViewModel((com.telnelio.isadanislam.viewmodel.item.ItemQuoteVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telnelio.isadanislam.viewmodel.item.ItemQuoteVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all sets the dirty bit. Other field ids are ignored.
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
            // Cleared inside the lock, so a change that arrives during the update gets its own
            // pass.
            mDirtyFlags = 0;
        }
        com.telnelio.isadanislam.viewmodel.item.ItemQuoteVM viewModel = mViewModel;
        // 0.0f and null remain when viewModel is null, so the text size adapter receives 0 and the
        // image helper receives a null uri.
        float viewModelSizeText = 0.0f;
        java.lang.String viewModelImageUri = null;
        java.lang.String viewModelQuoteText = null;

        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.imageUri
                    viewModelImageUri = viewModel.getImageUri();
                    // read viewModel.sizeText
                    viewModelSizeText = viewModel.getSizeText();
                    // read viewModel.quoteText
                    viewModelQuoteText = viewModel.getQuoteText();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnelio.isadanislam.util.AppUtil.setImageQuote(this.imvAvatar, viewModelImageUri);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelQuoteText);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mboundView2, viewModelSizeText);
        }
    }
}
