/*
 * Binds the earbuds upgrade page. Three texts follow the view model's progressStr, statusStr and
 * sizeStr fields, and the status button sends taps through one numbered callback to the ProxyClick
 * set at tap time. Each observable field has its own dirty bit and its own slot. A change to one
 * field therefore rewrites only its text view, while a new view model or a full invalidation
 * rewrites all three. mDirtyFlags holds the pending bits between the setters and executeBindings.
 * The included toolbar binding is invalidated, given the lifecycle owner and bound together with
 * this one.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wl.earbuds_one.BR;

/**
 * Shows the view model's progress, status and size texts and sends the status button to
 * the current ProxyClick.
 */
public class FragmentEarbudsUpgradeBindingImpl extends FragmentEarbudsUpgradeBinding implements com.wl.earbuds_one.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are sixteen binding slots: 0 is the root, 1 to 3 the three texts, 4 the status
        // button and 5 the toolbar include inside slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {5},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar});
        // Slots 6 to 15 hold views found only by id. No expression reads them, so none has a dirty
        // bit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wl.earbuds_one.R.id.iv_logo, 6);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.progress_circular, 7);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.label_2, 8);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_suggest, 9);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_hint_1, 10);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_support_1, 11);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_hint_2, 12);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_support_2, 13);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_hint_3, 14);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_support_3, 15);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // Combined values to track dirty state
    private long mDirtyFlags = -1;

    public FragmentEarbudsUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the sixteen-entry array before the private constructor casts its
        // entries by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentEarbudsUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four observable slots are used: 0 for the toolbar, then 1 progressStr, 2 statusStr and 3
        // sizeStr, matching onFieldChange.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[8]
            , (com.wl.earbuds_one.weight.CircularView) bindings[7]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.btnUpgradeStatus.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // mboundView1 shows progressStr, mboundView2 statusStr and mboundView3 sizeStr, as set in
        // executeBindings.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback1 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 1);
        // Sets the full-refresh bit 0x40, so the first pass sets all three texts and the button
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40 outright, because that bit matches every mask in executeBindings.
                mDirtyFlags = 0x40L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work here or in the toolbar binding counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown variable id leaves state untouched and returns false.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.wl.earbuds_one.ui.upgrade.EarbudsUpgradeViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.upgrade.EarbudsUpgradeFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.wl.earbuds_one.ui.upgrade.EarbudsUpgradeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 lies in masks 0x52, 0x54 and 0x58, so a new view model rereads all three fields
            // and moves their registrations.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setClick(@Nullable com.wl.earbuds_one.ui.upgrade.EarbudsUpgradeFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x20 is in no mask, so setting click changes no view. The callback reads mClick when
            // the tap happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or to the contained toolbar.
        // Unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.wl.earbuds_one.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelProgressStr((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelStatusStr((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelSizeStr((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change marks the toolbar dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgressStr(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewModelProgressStr, int fieldId) {
        // A change to progressStr sets 0x2, which only mask 0x52 contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusStr(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewModelStatusStr, int fieldId) {
        // A change to statusStr sets 0x4, which only mask 0x54 contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSizeStr(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewModelSizeStr, int fieldId) {
        // A change to sizeStr sets 0x8, which only mask 0x58 contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so a change made during the pass is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wl.earbuds_one.ui.upgrade.EarbudsUpgradeViewModel viewModel = mViewModel;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewModelProgressStr = null;
        java.lang.String viewModelProgressStrGet = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewModelStatusStr = null;
        java.lang.String viewModelStatusStrGet = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewModelSizeStr = null;
        java.lang.String viewModelSizeStrGet = null;

        // 0x52 is 0x40, 0x10 and 0x2. For example, a statusStr change leaves flags 0x4, 0x4 & 0x52
        // = 0, and this block is skipped.
        if ((dirtyFlags & 0x52L) != 0) {

                if (viewModel != null) {
                    // read viewModel.progressStr
                    viewModelProgressStr = viewModel.getProgressStr();
                }
                // Re-points slot 1 at the current progressStr field, or at null when there is no
                // view model.
                updateRegistration(1, viewModelProgressStr);

                if (viewModelProgressStr != null) {
                    // read viewModel.progressStr.get()
                    viewModelProgressStrGet = viewModelProgressStr.get();
                }
        }
        // 0x54 is 0x40, 0x10 and 0x4. With flags 0x4 this block alone runs among the three.
        if ((dirtyFlags & 0x54L) != 0) {

                if (viewModel != null) {
                    // read viewModel.statusStr
                    viewModelStatusStr = viewModel.getStatusStr();
                }
                // Re-points slot 2 at the current statusStr field.
                updateRegistration(2, viewModelStatusStr);

                if (viewModelStatusStr != null) {
                    // read viewModel.statusStr.get()
                    viewModelStatusStrGet = viewModelStatusStr.get();
                }
        }
        // 0x58 is 0x40, 0x10 and 0x8, and is reached by a sizeStr change, a new view model or a
        // full refresh.
        if ((dirtyFlags & 0x58L) != 0) {

                if (viewModel != null) {
                    // read viewModel.sizeStr
                    viewModelSizeStr = viewModel.getSizeStr();
                }
                // Re-points slot 3 at the current sizeStr field.
                updateRegistration(3, viewModelSizeStr);

                if (viewModelSizeStr != null) {
                    // read viewModel.sizeStr.get()
                    viewModelSizeStrGet = viewModelSizeStr.get();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // Only a full refresh attaches the listener. The callback object is created once in
            // the constructor.
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.btnUpgradeStatus, mCallback1);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            // Each text is written under the same mask that read it, so a view is never set from a
            // value that was not read in this pass. Null is written when the model or field is
            // missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelProgressStrGet);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelStatusStrGet);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelSizeStrGet);
        }
        // The toolbar binding runs after this layout's own views.
        executeBindingsOn(toolbar);
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.wl.earbuds_one.ui.upgrade.EarbudsUpgradeFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // mClick is read once into a local, so a tap with no ProxyClick set is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // The only callback source here is the status button.
                    click.downloadAndInstall();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.progressStr
        flag 2 (0x4L): viewModel.statusStr
        flag 3 (0x8L): viewModel.sizeStr
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): click
        flag 6 (0x40L): null
    flag mapping end*/
}
