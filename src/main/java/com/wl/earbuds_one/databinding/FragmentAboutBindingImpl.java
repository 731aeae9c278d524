/*
 * Turns the about page's view model and click handler into view updates. setViewModel and setClick
 * store the value, set a dirty bit and request a rebind, and executeBindings reads those bits to
 * decide what to refresh. The version text comes from viewModel.versionStr, which is watched in
 * local slot 1, so a change to its value also marks the page dirty. Row taps go through
 * OnClickListener objects that call _internalCallbackOnClick with their id, and that method looks
 * up mClick at tap time.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wl.earbuds_one.BR;

/**
 * Shows viewModel.versionStr in the version row and sends each row tap to the current
 * ProxyClick.
 */
public class FragmentAboutBindingImpl extends FragmentAboutBinding implements com.wl.earbuds_one.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight mapped slots: the root at 0, the five rows at 1 to 5, the version text
        // at 6, and the include_toolbar layout at 7, which sits inside the view at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {7},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar});
        // All eight slots are filled from tagged views and the include, so no id table is passed.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback5 are one listener per row. They are built once in the constructor
     * and reused across passes, and each listener's number is the id it hands back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    // Combined values to track dirty state
    private long mDirtyFlags = -1;

    public FragmentAboutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps eight slots, matching the size given to IncludedLayouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentAboutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 gives slot 0 to the toolbar and slot 1 to viewModel.versionStr.
        // The row arguments follow field order, not slot order: for example, clAppVersion comes
        // from slot 5 and clSelectLanguage from slot 1.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that mapBindings used to locate each of these views.
        this.clAppVersion.setTag(null);
        this.clPrivacyPolicy.setTag(null);
        this.clSelectLanguage.setTag(null);
        this.clSupportDevices.setTag(null);
        this.clUserProtocol.setTag(null);
        this.tvVersion.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback1 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 1);
        // Each callback id matches its row's slot in the bindings array: 1 is clSelectLanguage, 2
        // is clUserProtocol, 3 is clPrivacyPolicy, 4 is clSupportDevices and 5 is clAppVersion.
        mCallback2 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 5);
        // Runs after the listeners are built, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit. It is the only bit that passes both masks in
                // executeBindings, so the text and the listeners are all applied again.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated as well, so its own expressions also rerun.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, since executeBindings runs it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the BR id. Any other id leaves variableSet false, so the caller learns the
        // variable is not part of this layout.
        if (BR.viewModel == variableId) {
            setViewModel((com.wl.earbuds_one.ui.about.AboutViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.about.AboutFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 lies inside the 0x16 mask. The next pass therefore re-reads versionStr from the new
     * model and moves the slot 1 registration to that field.
     */
    public void setViewModel(@Nullable com.wl.earbuds_one.ui.about.AboutViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    /**
     * Bit 0x8 lies outside both masks (0x16 and 0x10), so no view is rebound. The callbacks read
     * mClick only when a row is tapped, so a new handler takes effect on the next tap.
     */
    public void setClick(@Nullable com.wl.earbuds_one.ui.about.AboutFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the toolbar, so its lifecycle-aware bindings use the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes by local slot: 0 is the toolbar and 1 is viewModel.versionStr. Any other slot
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.wl.earbuds_one.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVersionStr((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1. Returning true tells the base class
        // to request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionStr(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewModelVersionStr, int fieldId) {
        // Sets bit 0x2, which falls in the 0x16 mask, so the next pass copies the field's new
        // string into tvVersion.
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
        // The bits are read and cleared together under the lock. Any change made during this pass
        // sets fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies mViewModel into a local so the whole pass works on one value, even if
        // setViewModel runs meanwhile.
        com.wl.earbuds_one.ui.about.AboutViewModel viewModel = mViewModel;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewModelVersionStr = null;
        java.lang.String viewModelVersionStrGet = null;

        // 0x16 combines versionStr (0x2), viewModel (0x4) and full rebind (0x10). For example,
        // after only setClick the flags are 0x8, and 0x8 & 0x16 is 0, so this block is skipped.
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.versionStr
                    viewModelVersionStr = viewModel.getVersionStr();
                }
                // Registers slot 1 on the current field even when it is null. A replaced or
                // missing field therefore no longer triggers this binding.
                updateRegistration(1, viewModelVersionStr);

                // With no view model or no field, the string stays null and tvVersion is given
                // null.
                if (viewModelVersionStr != null) {
                    // read viewModel.versionStr.get()
                    viewModelVersionStrGet = viewModelVersionStr.get();
                }
        }
        // Listeners are attached only on a full rebind (0x10), which the constructor's
        // invalidateAll sets. The listener objects never change, so other passes skip this step.
        if ((dirtyFlags & 0x10L) != 0) {
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clSelectLanguage, mCallback1);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clUserProtocol, mCallback2);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clPrivacyPolicy, mCallback3);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clSupportDevices, mCallback4);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clAppVersion, mCallback5);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Uses the same mask as the read above, so the text is only set when it was just
            // re-read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVersion, viewModelVersionStrGet);
        }
        // Runs the toolbar's pending bindings after this layout's own bindings.
        executeBindingsOn(toolbar);
    }

    /**
     * Called by the row listeners with their callback id; an id outside 1 to 5 does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.wl.earbuds_one.ui.about.AboutFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // mClick is read when the tap happens, and with no handler set the tap is ignored;
                // the other four cases follow the same pattern.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Id 1 is the clSelectLanguage row.
                    click.goAppLanguage();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.wl.earbuds_one.ui.about.AboutFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Id 2 is the clUserProtocol row.
                    click.goUserProtocol();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // click
                com.wl.earbuds_one.ui.about.AboutFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Id 3 is the clPrivacyPolicy row.
                    click.goPrivacyPolice();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // click
                com.wl.earbuds_one.ui.about.AboutFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Id 4 is the clSupportDevices row.
                    click.goSupportDevices();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // click
                com.wl.earbuds_one.ui.about.AboutFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Id 5 is the clAppVersion row.
                    click.goAppVersion();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.versionStr
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
