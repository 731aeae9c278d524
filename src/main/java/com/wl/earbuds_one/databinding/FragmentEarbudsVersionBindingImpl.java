/*
 * Binds the earbuds version page. tvDesc follows the view model's versionStr and tvSize follows
 * sizeStr, while the info icon and the check button send taps through two numbered callbacks to
 * the ProxyClick current at tap time. Setters and field-change hooks OR bits into mDirtyFlags, and
 * invalidateAll replaces them with the full-refresh bit. executeBindings takes and clears those
 * bits, then updates each text only when its mask matches. The included toolbar binding is
 * invalidated, given the lifecycle owner and bound together with this one.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wl.earbuds_one.BR;

/**
 * Shows the view model's version and size texts and sends the info icon and the button to
 * the current ProxyClick.
 */
public class FragmentEarbudsVersionBindingImpl extends FragmentEarbudsVersionBinding implements com.wl.earbuds_one.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eighteen binding slots: 0 is the root, 1 tvDesc, 2 tvSize, 3 ivInfo, 4 the
        // button and 5 the toolbar include inside slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {5},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar});
        // Slots 6 to 17 hold views found only by id. No expression reads them, so they have no
        // dirty bits.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wl.earbuds_one.R.id.iv_product, 6);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.group_hint, 7);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.line, 8);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.cl_hint, 9);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.label_2, 10);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_suggest, 11);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_hint_1, 12);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_support_1, 13);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_hint_2, 14);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_support_2, 15);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_hint_3, 16);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_support_3, 17);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // Combined values to track dirty state
    private long mDirtyFlags = -1;

    public FragmentEarbudsVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eighteen-entry array before the private constructor casts its
        // entries by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentEarbudsVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observable slots are used: 0 for the toolbar, 1 versionStr and 2 sizeStr, matching
        // onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.Group) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[8]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[17]
            );
        // Clears the tags that mapBindings used to locate the bound views.
        this.btnCheckAndUpdate.setTag(null);
        this.ivInfo.setTag(null);
        this.tvDesc.setTag(null);
        this.tvSize.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback1 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit 0x20, so the first pass sets both texts and both listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x20 outright, because it matches every mask in executeBindings.
                mDirtyFlags = 0x20L;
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
        // An unknown variable id returns false and changes nothing.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.wl.earbuds_one.ui.upgrade.EarbudsVersionViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.upgrade.EarbudsVersionFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.wl.earbuds_one.ui.upgrade.EarbudsVersionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 lies in both 0x2a and 0x2c, so a new view model rereads both texts. It is
            // outside 0x20, so the listeners are left as they are.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setClick(@Nullable com.wl.earbuds_one.ui.upgrade.EarbudsVersionFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x10 is in no mask, so setting click updates no view. Taps read mClick at the moment
            // they arrive.
            mDirtyFlags |= 0x10L;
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
        // localFieldId is the slot from updateRegistration or the contained toolbar. Other slots
        // report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.wl.earbuds_one.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVersionStr((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
            case 2 :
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
    private boolean onChangeViewModelVersionStr(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewModelVersionStr, int fieldId) {
        // A change to versionStr sets 0x2, which only mask 0x2a contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSizeStr(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewModelSizeStr, int fieldId) {
        // A change to sizeStr sets 0x4, which only mask 0x2c contains.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes arriving mid-pass stay
            // pending for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wl.earbuds_one.ui.upgrade.EarbudsVersionViewModel viewModel = mViewModel;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewModelVersionStr = null;
        java.lang.String viewModelVersionStrGet = null;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewModelSizeStr = null;
        java.lang.String viewModelSizeStrGet = null;

        // 0x2a is 0x20, 0x8 and 0x2. For example, a sizeStr change gives flags 0x4, 0x4 & 0x2a =
        // 0, and tvDesc is not touched.
        if ((dirtyFlags & 0x2aL) != 0) {

                if (viewModel != null) {
                    // read viewModel.versionStr
                    viewModelVersionStr = viewModel.getVersionStr();
                }
                // Re-points slot 1 at the current versionStr field, or at null without a view
                // model.
                updateRegistration(1, viewModelVersionStr);

                if (viewModelVersionStr != null) {
                    // read viewModel.versionStr.get()
                    viewModelVersionStrGet = viewModelVersionStr.get();
                }
        }
        // 0x2c is 0x20, 0x8 and 0x4. With flags 0x4 this block runs and tvSize is refreshed.
        if ((dirtyFlags & 0x2cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.sizeStr
                    viewModelSizeStr = viewModel.getSizeStr();
                }
                // Re-points slot 2 at the current sizeStr field.
                updateRegistration(2, viewModelSizeStr);

                if (viewModelSizeStr != null) {
                    // read viewModel.sizeStr.get()
                    viewModelSizeStrGet = viewModelSizeStr.get();
                }
        }
        // Listeners are attached only on a full refresh. Both callback objects live for the
        // binding's whole life.
        if ((dirtyFlags & 0x20L) != 0) {
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.ivInfo, mCallback1);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.btnCheckAndUpdate, mCallback2);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            // Null is written when the view model or the field is missing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, viewModelVersionStrGet);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvSize, viewModelSizeStrGet);
        }
        // The toolbar binding runs after this layout's own views.
        executeBindingsOn(toolbar);
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.wl.earbuds_one.ui.upgrade.EarbudsVersionFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // mClick is read once into a local, so with no ProxyClick set the tap is ignored.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Source 1 is mCallback1, which is attached to ivInfo.
                    click.showInfo();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.wl.earbuds_one.ui.upgrade.EarbudsVersionFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Source 2 is mCallback2, which is attached to btnCheckAndUpdate.
                    click.checkAndUpgrade();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.versionStr
        flag 2 (0x4L): viewModel.sizeStr
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): click
        flag 5 (0x20L): null
    flag mapping end*/
}
