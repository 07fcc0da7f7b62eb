/*
 * Binds a list screen's layout to a BaseViewModelList. It keeps the root RelativeLayout, a
 * RecyclerView found by id and a no-data text view, and it shows or hides the text view from the
 * view model's isDataAvailable value. Setting the view model, or a change event on it or on its
 * isDataAvailable observable, sets a bit in mDirtyFlags and asks for a rebind. executeBindings
 * later takes and clears those bits under a lock, re-reads and re-registers the observable, and
 * applies its int to the text view's visibility. The two observed fields use local ids 0 (view
 * model) and 1 (isDataAvailable), and onFieldChange dispatches on those ids.
 */
package com.telnelio.isadanislam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.telnelio.isadanislam.BR;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.base.vm.BaseViewModelList;
import com.telnelio.isadanislam.widgets.textview.TextViewRegular;

public class ListDataBindingImpl extends ListDataBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the RecyclerView's id to binding slot 2; slot 0 is the root and slot 1 the text view,
     * which is why mapBindings is asked for 3 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rcv_data, 2);
    }

    private final RelativeLayout rootLayout;

    /**
     * Bit 0x1 marks the view model changed, 0x2 its isDataAvailable observable, and 0x4 a full
     * invalidation; the constructor's invalidateAll replaces the initial -1 with 4.
     */
    private long mDirtyFlags = -1L;

    public ListDataBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    
    private ListDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The 2 is the number of observable fields this binding tracks, matching local ids 0 and 1
        // in onFieldChange.
        super(bindingComponent, root, 2
                , (RecyclerView) bindings[2]
                , (TextViewRegular) bindings[1]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvNoData.setTag(null);
        setRootTag(root);
        // Starts with everything dirty so the first executeBindings sets the text view's
        // visibility even before a view model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any of the three dirty bits is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only BR.viewModel is accepted; any other id returns false so the caller knows the
        // variable is not part of this layout, and a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((BaseViewModelList) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(BaseViewModelList ViewModel) {
        // Registering under local id 0 moves the change listener to the new view model, so its
        // events come back through onFieldChange case 0.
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
                return onChangeViewModel((BaseViewModelList) object, fieldId);
            case 1 :
                return onChangeViewModelIsDataAvailable((ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(BaseViewModelList ViewModel, int fieldId) {
        // BR._all signals that the whole object changed, so such a change marks the matching
        // bit dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * ObservableInt.set reports its change with BR._all, so each set of isDataAvailable marks bit
     * 0x2 and leads to a rebind.
     */
    private boolean onChangeViewModelIsDataAvailable(ObservableInt ViewModelIsDataAvailable, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and resetting under the lock means a change that arrives during binding sets
            // a fresh bit and is applied on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelIsDataAvailableGetVisibility = 0;
        BaseViewModelList viewModel = mViewModel;
        ObservableInt viewModelIsDataAvailable = null;

        // The mask 0x7 covers all three bits, so any kind of change re-reads the observable.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isDataAvailable
                    viewModelIsDataAvailable = viewModel.isDataAvailable;
                }
                // Re-registering under id 1 follows the observable if the view model replaced it,
                // so its later changes reach onChangeViewModelIsDataAvailable.
                updateRegistration(1, viewModelIsDataAvailable);


                if (viewModelIsDataAvailable != null) {
                    // read viewModel.isDataAvailable.get()
                    viewModelIsDataAvailableGetVisibility = viewModelIsDataAvailable.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The observable's int is used directly as the visibility; with no view model or
            // observable the value stays 0, which is View.VISIBLE, so the no-data text shows.
            this.tvNoData.setVisibility(viewModelIsDataAvailableGetVisibility);
        }
    }
}
