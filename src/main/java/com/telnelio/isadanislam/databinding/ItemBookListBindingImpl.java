/*
 * Fills the book list item from an ItemBookOfflineVM: nine getters feed ten text views, two images
 * and a click listener on rootView. setViewModel, or the model reporting a whole-object change,
 * sets a dirty bit and calls requestRebind. executeBindings then copies and clears the bits under
 * the lock, reads the getters once, and writes every view. Dirty bits, mViewModel and one reused
 * click listener are shared state, so the views show a change only after that pass.
 */
package com.telnelio.isadanislam.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.telnelio.isadanislam.BR;
import com.telnelio.isadanislam.R;

public class ItemBookListBindingImpl extends ItemBookListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no included layouts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Neither rl_image nor rlt_content has an expression, so both are found by id and land in
        // slots 12 and 13.
        sViewsWithIds.put(R.id.rl_image, 12);
        sViewsWithIds.put(R.id.rlt_content, 13);
    }
    // views
    private final android.widget.LinearLayout llContainer;
    /**
     * The views below are private to this class; the abstract base exposes only the six it
     * declares.
     */
    private final com.telnelio.isadanislam.widgets.textview.TextViewRegular tvPublisher;
    private final com.telnelio.isadanislam.widgets.textview.TextViewRegular tvDateHistory;
    private final android.widget.ImageView imvStatus;
    private final com.telnelio.isadanislam.widgets.textview.TextViewBold tvStatus;
    private final com.telnelio.isadanislam.widgets.textview.TextViewRegular tvAuthor;
    private final com.telnelio.isadanislam.widgets.textview.TextViewRegular tvTitleDetail;
    private final com.telnelio.isadanislam.widgets.textview.TextViewRegular tvDescriptionDetail;
    // variables
    private com.telnelio.isadanislam.databinding.ItemBookListBindingImpl.OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemBookListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: bound views in 0 to 11, plus rl_image in 12 and rlt_content in 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemBookListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A single observable slot, index 0, is used for the model. The casts take slots 2, 12,
        // 13, 1, 6 and 5 in the base constructor's parameter order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[6]
            , (com.telnelio.isadanislam.widgets.textview.TextViewBold) bindings[5]
            );
        // Each bound view's tag is set back to null after lookup.
        this.imvAvatar.setTag(null);
        this.llContainer = (android.widget.LinearLayout) bindings[0];
        this.llContainer.setTag(null);
        this.tvPublisher = (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[10];
        this.tvPublisher.setTag(null);
        this.tvDateHistory = (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[11];
        this.tvDateHistory.setTag(null);
        this.imvStatus = (android.widget.ImageView) bindings[3];
        this.imvStatus.setTag(null);
        this.tvStatus = (com.telnelio.isadanislam.widgets.textview.TextViewBold) bindings[4];
        this.tvStatus.setTag(null);
        this.tvAuthor = (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[7];
        this.tvAuthor.setTag(null);
        this.tvTitleDetail = (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[8];
        this.tvTitleDetail.setTag(null);
        this.tvDescriptionDetail = (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[9];
        this.tvDescriptionDetail.setTag(null);
        this.rootView.setTag(null);
        this.tvDescription.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues the first bind; with no model the texts become null, the avatar gets null and
        // imvStatus gets 0.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing rather than ORing drops any pending 0x1 and the initial all-ones
                // value; 0x2 & 0x3 is nonzero, so the next pass rebinds everything.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true while any flag is set, including right after construction.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is handled; other ids return false, and a value of the wrong type for
        // BR.viewModel throws ClassCastException.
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
        // Slot 0 now observes this model, so its events reach onFieldChange with localFieldId 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of the binding about the new viewModel.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM ViewModel, int fieldId) {
        // BR._all (whole object) is the only change that schedules a rebind.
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
        // Copying and zeroing the bits in one locked step means a change that arrives mid-pass
        // sets fresh bits and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelDescription = null;
        // bgStatus is a primitive, so it stays 0 when no model is set, and that 0 is what
        // imvStatus receives.
        int viewModelBgStatus = 0;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelPublisher = null;
        java.lang.String viewModelAuthor = null;
        com.telnelio.isadanislam.databinding.ItemBookListBindingImpl.OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        java.lang.String viewModelTitle = null;
        com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM viewModel = mViewModel;
        java.lang.String viewModelDateHistory = null;
        com.telnelio.isadanislam.model.Book viewModelImage = null;

        // Example: flags 0x2 from invalidateAll give 2 & 3 = 2, and flags 0x1 from setViewModel
        // give 1; both read every getter below.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model all locals keep their defaults, so the texts are cleared, the
                // avatar gets null, imvStatus gets 0 and rootView's listener is removed.
                if (viewModel != null) {
                    // read viewModel.bgStatus
                    viewModelBgStatus = viewModel.getBgStatus();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.publisher
                    viewModelPublisher = viewModel.getPublisher();
                    // read viewModel::onItemClicked
                    viewModelOnItemClickedAndroidViewViewOnClickListener = (((mViewModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickedAndroidViewViewOnClickListener = new com.telnelio.isadanislam.databinding.ItemBookListBindingImpl.OnClickListenerImpl()) : mViewModelOnItemClickedAndroidViewViewOnClickListener).setValue(viewModel));
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                    // read viewModel.dateHistory
                    viewModelDateHistory = viewModel.getDateHistory();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // getImage returns a Book object, which goes to setImageBook.
            com.telnelio.isadanislam.util.AppUtil.setImageBook(this.imvAvatar, viewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPublisher, viewModelPublisher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDateHistory, viewModelDateHistory);
            // This overload of setImage receives the int from getBgStatus.
            com.telnelio.isadanislam.util.AppUtil.setImage(this.imvStatus, viewModelBgStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, viewModelStatus);
            // Author and publisher each fill two views: author goes to tvAuthor and tvDescription,
            // publisher to tvPublisher and tvTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAuthor, viewModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitleDetail, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescriptionDetail, viewModelDescription);
            // The click target is rootView, using the cached listener that setValue pointed at the
            // current model.
            this.rootView.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelPublisher);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM value;
        public OnClickListenerImpl setValue(com.telnelio.isadanislam.viewmodel.item.ItemBookOfflineVM value) {
            this.value = value;
            // A null model yields null, so rootView gets no listener rather than one with no
            // target.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls the model stored by the latest bind.
            this.value.onItemClicked(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
