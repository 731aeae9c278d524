/*
 * Binds the app version page. The description text follows viewModel.versionDesc, and taps on the
 * info icon and the check button go through two numbered click callbacks to whichever ProxyClick
 * is set at tap time. Setters, invalidateAll and the field-change hooks record changes as bits in
 * mDirtyFlags. executeBindings later takes and clears those bits and updates only the views whose
 * mask matches. The included toolbar binding is invalidated, given the lifecycle owner and bound
 * together with this one.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wl.earbuds_one.BR;

/**
 * Shows viewModel.versionDesc and sends the info icon and the button to the current
 * ProxyClick.
 */
public class FragmentAppVersionBindingImpl extends FragmentAppVersionBinding implements com.wl.earbuds_one.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven binding slots: 0 is the root, 1 tvDesc, 2 ivInfo, 3 the button, 4 the
        // toolbar include, 5 tvSize and 6 groupHint. The include occupies slot 4 inside root slot
        // 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {4},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar});
        // tv_size and group_hint are found by id into slots 5 and 6. No expression reads them, so
        // they have no dirty bit.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_size, 5);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.group_hint, 6);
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

    public FragmentAppVersionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven-entry array first, and the private constructor then casts
        // its entries by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentAppVersionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the toolbar and 1 for viewModel.versionDesc,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.Group) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.btnCheckAndUpdate.setTag(null);
        this.ivInfo.setTag(null);
        this.tvDesc.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback1 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 2);
        // Sets the full-refresh bit, so the first binding pass sets both the text and the
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the bit, because 0x10 matches every block in
                // executeBindings and lower bits would add nothing.
                mDirtyFlags = 0x10L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if this binding has bits set or if the toolbar binding still
            // has work pending.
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
        // Returns false for a variable id this layout does not declare, so the caller can tell the
        // value was ignored.
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.wl.earbuds_one.ui.upgrade.AppVersionViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.upgrade.AppVersionFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.wl.earbuds_one.ui.upgrade.AppVersionViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 lies inside mask 0x16, so the next pass rereads the text. It is outside 0x10, so
            // the listeners are left as they are.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public void setClick(@Nullable com.wl.earbuds_one.ui.upgrade.AppVersionFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x8 is in no mask of executeBindings, so no view changes. The listeners read mClick
            // only when a tap arrives.
            mDirtyFlags |= 0x8L;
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
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.wl.earbuds_one.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewModelVersionDesc((me.hgj.jetpackmvvm.callback.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) marks the toolbar dirty. Any other property id
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVersionDesc(me.hgj.jetpackmvvm.callback.databind.StringObservableField ViewModelVersionDesc, int fieldId) {
        // A change to versionDesc's value sets 0x2, which is inside mask 0x16 and so refreshes
        // tvDesc.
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
            // Copies and clears the flags under the lock, so a change that arrives during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wl.earbuds_one.ui.upgrade.AppVersionViewModel viewModel = mViewModel;
        me.hgj.jetpackmvvm.callback.databind.StringObservableField viewModelVersionDesc = null;
        java.lang.String viewModelVersionDescGet = null;

        // 0x16 is 0x10, 0x4 and 0x2. For example, after setViewModel the flags are 0x4, 0x4 & 0x16
        // = 0x4, and the text is reread.
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.versionDesc
                    viewModelVersionDesc = viewModel.getVersionDesc();
                }
                // Points slot 1 at the current versionDesc field, so later changes to it reach
                // onFieldChange with id 1. It receives null when there is no view model.
                updateRegistration(1, viewModelVersionDesc);

                if (viewModelVersionDesc != null) {
                    // read viewModel.versionDesc.get()
                    viewModelVersionDescGet = viewModelVersionDesc.get();
                }
        }
        // The listeners are set only on a full refresh; the callbacks themselves stay the same
        // objects for the binding's life.
        if ((dirtyFlags & 0x10L) != 0) {
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.ivInfo, mCallback1);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.btnCheckAndUpdate, mCallback2);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // Gets null when the view model or its field is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDesc, viewModelVersionDescGet);
        }
        // The toolbar's pending bindings run after this layout's own views.
        executeBindingsOn(toolbar);
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.wl.earbuds_one.ui.upgrade.AppVersionFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // mClick is read once into a local, so a null ProxyClick makes the tap do nothing.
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
                com.wl.earbuds_one.ui.upgrade.AppVersionFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    // Source 2 is mCallback2, which is attached to btnCheckAndUpdate.
                    click.clickCheck();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.versionDesc
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): click
        flag 4 (0x10L): null
    flag mapping end*/
}
