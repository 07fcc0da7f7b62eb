/*
 * Keeps one bookmarked-book row in step with an ItemBookBookmarkVM. setViewModel, invalidateAll
 * and change callbacks from the model set bits in mDirtyFlags and request a rebind.
 * executeBindings later copies the model's image, status, author, title, description and publisher
 * into the row's views and attaches a click listener to rootView. mDirtyFlags is the only state
 * these paths share, and it is touched only inside synchronized(this). The constructor needs the
 * array from mapBindings before anything else, since every view field is cast out of it.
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

public class ItemChapterBookmarkBindingImpl extends ItemChapterBookmarkBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views located by id rather than by binding tag get fixed slots in the mapBindings array:
        // rl_image at 11 and rlt_content at 12, later passed up as rlImage and rltContent.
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
     * Bit 0x1 marks a new or changed view model and bit 0x2 a full invalidation. The all-ones
     * start value is replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ItemChapterBookmarkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns 13 slots, indices 0 to 12, filled from
        // binding tags and from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemChapterBookmarkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable local fields, and field 0 holds the view model. Array
        // slots 2, 11, 12, 1, 6 and 5 become imvAvatar, rlImage, rltContent, rootView,
        // tvDescription and tvTitle.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[6]
            , (com.telnelio.isadanislam.widgets.textview.TextViewBold) bindings[5]
            );
        // Clears the tag each view carried for mapBindings, once the view has been stored.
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
        // setRootTag links root to this binding. invalidateAll comes last because the rebind it
        // schedules runs executeBindings, which reads every field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is plain assignment rather than OR. 0x2 alone still passes the 0x3 test in
                // executeBindings, so all views are redrawn from whatever mViewModel holds,
                // including null.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true after setViewModel, invalidateAll or a BR._all change until
            // executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.viewModel is accepted. For any other id nothing is stored and false is
        // returned.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.telnelio.isadanislam.viewmodel.item.ItemBookBookmarkVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.telnelio.isadanislam.viewmodel.item.ItemBookBookmarkVM ViewModel) {
        // Observes the new model as local field 0, so its change callbacks reach onFieldChange
        // with localFieldId 0; passing null drops that observation.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps a pending 0x2: for example 0x2 | 0x1 gives 0x3, and any nonzero result
            // leads to the same full refresh.
            mDirtyFlags |= 0x1L;
        }
        // This tells the binding's own listeners that it changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the only registered field, so any other id returns false and
                // schedules nothing.
                return onChangeViewModel((com.telnelio.isadanislam.viewmodel.item.ItemBookBookmarkVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telnelio.isadanislam.viewmodel.item.ItemBookBookmarkVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the row dirty. Any other field id returns false and does not
            // schedule a rebind.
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
            // The flags are copied and cleared under the lock, so a setViewModel that lands while
            // views are being updated sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when viewModel is null: 0 for bgStatus and null for every
        // string, the image and the listener, so the row is blanked and loses its click listener.
        int viewModelBgStatus = 0;
        com.telnelio.isadanislam.viewmodel.item.ItemBookBookmarkVM viewModel = mViewModel;
        java.lang.String viewModelStatus = null;
        java.lang.String viewModelPublisher = null;
        OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListenerValue = null;
        java.lang.String viewModelAuthor = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelDescription = null;
        com.telnelio.isadanislam.model.Book viewModelImage = null;

        // Either dirty bit causes every getter to be read again. There is no per-property bit, so
        // 0x1, 0x2 and 0x3 all do the same work.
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
                    // One listener is created lazily and reused on later rebinds; setValue
                    // repoints it at the current model.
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
            // tvDescription gets the author and tvTitle the publisher, the same strings written to
            // mboundView7 and mboundView10.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelPublisher);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnelio.isadanislam.viewmodel.item.ItemBookBookmarkVM value;
        /**
         * Returns null for a null model, so a result handed to setOnClickListener removes the
         * listener instead of installing one whose onClick would call through null.
         */
        public OnClickListenerImpl setValue(com.telnelio.isadanislam.viewmodel.item.ItemBookBookmarkVM value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the model stored by the latest setValue.
            value.onItemClicked(arg0);
        }
    }
}
