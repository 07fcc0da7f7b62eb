/*
 * Binds an ItemBookOnlineVM to a grid item layout of fourteen mapped views. It has the same flow
 * as the offline item: the constructor maps and untags the views, setViewModel stores and observes
 * the model, and executeBindings writes the model's texts and images into the views. The avatar
 * here is loaded from a String returned by getImage, not a Book. Rebinding is driven by
 * mDirtyFlags, where bit 0x1 means a new or changed model and bit 0x2 a full invalidation; every
 * read and write of the flags happens under the object lock.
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

public class ItemBookGridAllOnlineBindingImpl extends ItemBookGridAllOnlineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 12 and 13 of the mapped array hold the two id-only containers, which have no bound
        // values.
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
     * Kept across rebinds so changing models does not allocate a new listener each time.
     */
    private ItemBookGridAllOnlineBindingImpl.OnClickListenerImpl mViewModelOnItemClickedAndroidViewViewOnClickListener;

    public ItemBookGridAllOnlineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 14 sizes the array of mapped views; indices 0 to 13 are cast in the private
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemBookGridAllOnlineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count, matching the single observed slot 0 used for the view
        // model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.telnelio.isadanislam.widgets.textview.TextViewRegular) bindings[6]
            , (com.telnelio.isadanislam.widgets.textview.TextViewBold) bindings[5]
            );
        // Each mapped view's tag is reset to null after mapping, so later code finds no binding
        // tag there.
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
        setRootTag(root);
        // The first full bind is scheduled here, so the views are filled with the null-model
        // defaults even if setViewModel is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any earlier bits with 0x2; since executeBindings masks with 0x3, this
                // alone forces all views to be rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction until the first executeBindings, because the
            // constructor leaves 0x2 set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted.
        if (BR.viewModel == variableId) {
            setViewModel((com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM ViewModel) {
        // Registers this binding as observer of the new model in slot 0 and drops the previous
        // one, so later notifications reach onFieldChange only for the current model.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: setting a model right after construction turns 0x2 into 0x3, and the next
            // pass rebinds everything.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is in use; any other slot returns false and nothing is marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM ViewModel, int fieldId) {
        switch (fieldId) {
            // Only the whole-object change BR._all triggers a refresh. Single-property notifications
            // return false and are ignored.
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
        // The flags are read and zeroed under one lock, so a setViewModel arriving mid-pass keeps
        // its bit for the following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These start values are what a null model produces: texts set to null, status image 0,
        // image string null and click listener null.
        java.lang.String viewModelPublisher = null;
        java.lang.String viewModelDateHistory = null;
        int viewModelBgStatus = 0;
        java.lang.String viewModelImage = null;
        java.lang.String viewModelStatus = null;
        // A local copy keeps this pass tied to one model even if mViewModel is replaced
        // concurrently.
        com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM viewModel = mViewModel;
        ItemBookGridAllOnlineBindingImpl.OnClickListenerImpl viewModelOnItemClickedAndroidViewViewOnClickListener = null;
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
                    mViewModelOnItemClickedAndroidViewViewOnClickListener = new ItemBookGridAllOnlineBindingImpl.OnClickListenerImpl();
                }
                // setValue returns this for the non-null model here, so rootView gets the shared
                // listener.
                viewModelOnItemClickedAndroidViewViewOnClickListener = mViewModelOnItemClickedAndroidViewViewOnClickListener.setValue(viewModel);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both image views go through AppUtil.setImage, the avatar with a String and
            // mboundView3 with the int from getBgStatus.
            AppUtil.setImage(this.imvAvatar, viewModelImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelPublisher);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, viewModelDateHistory);
            AppUtil.setImage(this.mboundView3, viewModelBgStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelStatus);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelAuthor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, viewModelTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, viewModelDescription);
            // A null model leaves the listener null here, which clears click handling on the row.
            this.rootView.setOnClickListener(viewModelOnItemClickedAndroidViewViewOnClickListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDescription, viewModelAuthor);
            // tvTitle receives the publisher and tvDescription the author, the same values written
            // to mboundView10 and mboundView7.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, viewModelPublisher);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM value;
        public OnClickListenerImpl setValue(com.telnelio.isadanislam.viewmodel.item.ItemBookOnlineVM value) {
            this.value = value;
            // A null model yields a null listener, so setOnClickListener installs nothing that
            // could fire without a model.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Calls onItemClicked on the model most recently given to setValue, passing the
            // clicked view.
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
