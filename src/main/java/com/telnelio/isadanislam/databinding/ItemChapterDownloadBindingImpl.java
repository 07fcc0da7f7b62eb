/*
 * Drives one downloaded-book row from an ItemBookHistoryVM. Replacing the model, calling
 * invalidateAll or a BR._all notification from the model records a bit in mDirtyFlags and asks for
 * a rebind. executeBindings then pulls the model's image, status, author, title, description and
 * publisher into the views and sets rootView's click listener. Every read and write of mDirtyFlags
 * happens under synchronized(this), and executeBindings consumes the flags by copying and zeroing
 * them. The constructor depends on mapBindings having filled the view array first.
 */
package com.telnelio.isadanislam.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnelio.isadanislam.BR;
import com.telnelio.isadanislam.R;
import com.telnelio.isadanislam.viewmodel.item.ItemBookHistoryVM;

public class ItemChapterDownloadBindingImpl extends ItemChapterDownloadBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // rl_image and rlt_content are found by id and placed at array slots 11 and 12, after the
        // bound views in slots 0 to 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_image, 11);
        sViewsWithIds.put(R.id.rlt_content, 12);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final com.telnelio.isadanislam.widgets.textview.TextViewRegular mboundView10;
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
    private OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;
    /**
     * 0x1 records a view model change and 0x2 a full invalidation. The initial all-ones value is
     * overwritten with 0x2 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ItemChapterDownloadBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, one past the highest index, 12, used for rlt_content.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemChapterDownloadBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 leaves room for the single observed object, the view model at field
        // 0. The remaining arguments hand the superclass its six public views from slots 2, 11,
        // 12, 1, 6 and 5.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[6]
            , (com.telnelio.isadanislam.widgets.textview.TextViewBold) bindings[5]
            );
        this.imvAvatar.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[10];
        this.mboundView10.setTag(null);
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
        // The root is tagged with this binding before invalidateAll runs. invalidateAll goes last
        // because the pass it schedules reads every view field set above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x2 on its own satisfies the 0x3 test in
                // executeBindings, which then refreshes every view from the current mViewModel,
                // null included.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any leftover bit, from a model swap, an invalidation or a BR._all change, counts as
            // pending until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is handled. Any other id is ignored and reported back as false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((ItemBookHistoryVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ItemBookHistoryVM ViewModel) {
        // Moves observation to the new model as local field 0; a null model leaves field 0
        // unobserved.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Adds 0x1 without dropping a pending 0x2, so 0x2 | 0x1 = 0x3 and the next pass still
            // runs only once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists, so other ids fall through to false.
                return onChangeViewModel((ItemBookHistoryVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ItemBookHistoryVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all triggers a rebind. Every other field id is ignored and returns
            // false.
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
            // Copy then zero inside the lock, so a change made while the views are being written
            // sets new bits and gets its own pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // With a null viewModel these values are applied as they are: 0 for the status image, null
        // for all text and the book image, and a null listener.
        int viewModelBgStatus = 0;
        ItemBookHistoryVM viewModel = mViewModel;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelPublisher = null;
        OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListenerValue = null;
        java.lang.String viewModelAuthor = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;
        com.telnelio.isadanislam.model.Book viewModelImage = null;

        // Any dirty bit re-reads every property, because the flags do not track properties one by
        // one.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bgStatus
                    viewModelBgStatus = viewModel.getBgStatus();
                    // read viewModel.status
                    viewModelStatus = viewModel.getStatus();
                    // read viewModel.publisher
                    viewModelPublisher = viewModel.getPublisher();
                    // read viewModel::onItemClicked
                    viewModelOnItemClickedAndroidViewViewOnClickListener = (mViewModelOnItemClickedAndroidViewViewOnClickListener == null) ? (mViewModelOnItemClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mViewModelOnItemClickedAndroidViewViewOnClickListener;
                    // The listener object is built on first need and kept in a field. Each pass
                    // calls setValue to point it at the model now bound.
                    viewModelOnItemClickedAndroidViewViewOnClickListenerValue = viewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
                    // read viewModel.author
                    viewModelAuthor = viewModel.getAuthor();
                    // read viewModel.title
                    viewModelTitle = viewModel.getTitle();
                    // read viewModel.description
                    viewModelDescription = viewModel.getDescription();
                    // read viewModel.image
                    viewModelImage = viewModel.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.telnelio.isadanislam.util.AppUtil.setImageBook(this.imvAvatar, viewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelPublisher);
            com.telnelio.isadanislam.util.AppUtil.setImage(this.mboundView3, viewModelBgStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDescription);
            this.rootView.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListenerValue);
            // tvDescription and tvTitle are set from author and publisher, matching what
            // mboundView7 and mboundView10 show.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelPublisher);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ItemBookHistoryVM value;
        /**
         * Returns itself only for a non-null model. A null result makes setOnClickListener remove
         * the listener, so onClick is not left pointing at a missing model.
         */
        public OnClickListenerImpl setValue(ItemBookHistoryVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Delegates the click, with the clicked view, to the model last given to setValue.
            value.onItemClicked(arg0);
        }
    }
}
