/*
 * Wires the earbuds settings screen. The view tree is mapped into an eight-slot array, and five
 * row containers get click listeners that forward taps to the ProxyClick stored by setClick. The
 * nested toolbar binding is kept in step. Each listener carries a fixed source id, and on a tap
 * _internalCallbackOnClick picks the ProxyClick method by that id and reads mClick at that moment.
 * Swapping the handler therefore needs no rewiring. Dirty flags track the toolbar (bit 0), the
 * click handler (bit 1) and a full refresh (bit 2), and executeBindings attaches listeners only on
 * a full refresh.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wl.earbuds_one.BR;

public class FragmentEarbudsSettingsBindingImpl extends FragmentEarbudsSettingsBinding implements com.wl.earbuds_one.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: the root at 0, the tagged rows at 1 to 5, the included toolbar at 6 and the
        // feedback row at 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {6},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The feedback row is located by id only, so it gets no tag clearing and no click listener
        // below.
        sViewsWithIds.put(com.wl.earbuds_one.R.id.cl_feedback, 7);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * Each callback field is an OnClickListener holding this binding and a source id equal to its
     * number. A tap calls back into _internalCallbackOnClick with that id.
     */
    @NonNull
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    private final android.view.View.OnClickListener mCallback3;
    @NonNull
    private final android.view.View.OnClickListener mCallback4;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;
    @NonNull
    private final android.view.View.OnClickListener mCallback2;

    public FragmentEarbudsSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentEarbudsSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order is delete, disconnect, feedback, help, manuals, select
        // voice, toolbar. The slot casts therefore map slots 3, 2, 7, 5, 4, 1 and 6 to those
        // fields.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[6]
            );
        // Clears the tags that mapBindings used to find these views.
        this.clDeleteDevice.setTag(null);
        this.clDisconnectDevice.setTag(null);
        this.clProductHelp.setTag(null);
        this.clProductManuals.setTag(null);
        this.clSelectVoice.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback5 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 5);
        // The listeners are created after the views are assigned, and the invalidateAll below
        // schedules the bind that attaches them.
        mCallback3 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 2, which is the bit executeBindings checks before attaching
                // listeners.
                mDirtyFlags = 0x4L;
        }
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any variable id other than click, so the caller knows the value was
        // not applied.
        if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.earbuds.EarbudsSettingsFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.wl.earbuds_one.ui.earbuds.EarbudsSettingsFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 1 is recorded, but executeBindings acts only on bit 2, because listeners read
            // mClick at click time.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of the click property that it changed before a rebind is scheduled.
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.wl.earbuds_one.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarBinding ToolbarObj, int fieldId) {
        // Only a whole-object toolbar change sets bit 0; any other field id returns false.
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
        synchronized(this) {
            // Copies and clears the flags under the lock. A change that arrives during binding
            // then sets fresh flags for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wl.earbuds_one.ui.earbuds.EarbudsSettingsFragment.ProxyClick click = mClick;
        // Listeners are attached only on a full refresh. For example, flags of 0x2 from setClick
        // alone give 0x2 & 0x4 = 0, so this block is skipped.
        if ((dirtyFlags & 0x4L) != 0) {

            // Passes each row's listener to CustomBindAdapter.setSingleClick: source 3 for delete,
            // 2 for disconnect, 5 for help, 4 for manuals and 1 for select voice.
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clDeleteDevice, this.mCallback3);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clDisconnectDevice, this.mCallback2);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clProductHelp, this.mCallback5);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clProductManuals, this.mCallback4);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.clSelectVoice, this.mCallback1);
        }
        // The toolbar is bound on every pass, whatever the flags.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mClick at tap time and does nothing if it is null, so taps before
        // setClick are ignored.
        switch(sourceId) {
            // Source 5: product help row.
            case 5: {
                com.wl.earbuds_one.ui.earbuds.EarbudsSettingsFragment.ProxyClick clickJavaLangObjectNull = mClick;
                // click != null
                boolean clickJavaLangObjectNullClick1 = false;



                clickJavaLangObjectNullClick1 = (clickJavaLangObjectNull) != (null);
                if (clickJavaLangObjectNullClick1) {




                    clickJavaLangObjectNull.goProductHelp();
                }
                break;
            }
            // Source 3: delete device row.
            case 3: {
                com.wl.earbuds_one.ui.earbuds.EarbudsSettingsFragment.ProxyClick clickJavaLangObjectNull = mClick;
                // click != null
                boolean clickJavaLangObjectNullClick2 = false;



                clickJavaLangObjectNullClick2 = (clickJavaLangObjectNull) != (null);
                if (clickJavaLangObjectNullClick2) {




                    clickJavaLangObjectNull.deleteDevice();
                }
                break;
            }
            // Source 4: product manuals row.
            case 4: {
                com.wl.earbuds_one.ui.earbuds.EarbudsSettingsFragment.ProxyClick clickJavaLangObjectNull = mClick;
                // click != null
                boolean clickJavaLangObjectNullClick3 = false;



                clickJavaLangObjectNullClick3 = (clickJavaLangObjectNull) != (null);
                if (clickJavaLangObjectNullClick3) {




                    clickJavaLangObjectNull.goProductManual();
                }
                break;
            }
            // Source 1: select voice row, which calls goSwitchDevice.
            case 1: {
                com.wl.earbuds_one.ui.earbuds.EarbudsSettingsFragment.ProxyClick clickJavaLangObjectNull = mClick;
                // click != null
                boolean clickJavaLangObjectNullClick4 = false;



                clickJavaLangObjectNullClick4 = (clickJavaLangObjectNull) != (null);
                if (clickJavaLangObjectNullClick4) {




                    clickJavaLangObjectNull.goSwitchDevice();
                }
                break;
            }
            // Source 2: disconnect device row.
            case 2: {
                com.wl.earbuds_one.ui.earbuds.EarbudsSettingsFragment.ProxyClick clickJavaLangObjectNull = mClick;
                // click != null
                boolean clickJavaLangObjectNullClick5 = false;



                clickJavaLangObjectNullClick5 = (clickJavaLangObjectNull) != (null);
                if (clickJavaLangObjectNullClick5) {




                    clickJavaLangObjectNull.disconnectDevice();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
