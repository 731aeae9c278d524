/*
 * Connects the three buttons of fragment_device to a click handler and keeps the included
 * toolbar's bindings in step. The constructor maps the view tree into a slot array, creates one
 * click listener per button and marks everything dirty. Setters and toolbar changes record bits in
 * mDirtyFlags and request a rebind. executeBindings later consumes those bits: it attaches the
 * listeners on a full rebind and always forwards to the toolbar. Each listener reads mClick only
 * when tapped, so the handler can be set or replaced after the listeners are attached.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.BR;
import com.wl.earbuds_one.generated.callback.OnClickListener;

public class FragmentDeviceBindingImpl extends FragmentDeviceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are nine slots. Slot 0 is the root, slots 1 to 3 are the buttons, slot 4 is the
        // included toolbar and slots 5 to 8 are the views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Declares that the root (slot 0) contains one include_toolbar layout, whose binding is
        // stored in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {4},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar});
        // Maps each view id to the slot its view is stored in. For example, rv_item lands in
        // bindings[8] and becomes rvItem.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wl.earbuds_one.R.id.cl_empty, 5);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_suggest, 6);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.rv_support_device, 7);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.rv_item, 8);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    /**
     * These listeners carry source ids 1, 2 and 3, and each reports back to
     * _internalCallbackOnClick on this object.
     */
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;
    // 0x1: toolbar changed, 0x2: click set, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public FragmentDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into the nine-slot array, and the private
        // constructor reads that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the one observed field is the toolbar binding, which
        // onFieldChange sees as localFieldId 0.
        super(bindingComponent, root, 1
            , (Button) bindings[1]
            , (Button) bindings[3]
            , (Button) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.btnAddDevice.setTag(null);
        this.btnCancel.setTag(null);
        this.btnDelete.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding so its changes reach onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // These ids are the sourceId values switched on in _internalCallbackOnClick: 1 is
        // goSearching, 2 is deleteDevice and 3 is cancelDelete.
        mCallback18 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 1);
        mCallback19 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 2);
        mCallback20 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 3);
        // Replaces the all-ones initial flags with just the full-rebind bit and schedules the
        // first pass, which is what attaches the button listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, since a full rebind covers every narrower change.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, so both refresh in the same pass.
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
        // Pending work in the toolbar also counts, even when this binding's own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.device.DeviceFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.wl.earbuds_one.ui.device.DeviceFragment.ProxyClick Click) {
        // The buttons need no new listeners after this, because each listener looks up mClick at
        // tap time.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner on to the included toolbar, so both bindings observe with the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.wl.earbuds_one.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only a change to the whole toolbar binding (BR._all) sets the 0x1 bit and returns true,
        // which lets the base class schedule a pass. Changes to single properties return false.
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
        // Takes a snapshot of the flags and clears them under the lock. A setter that runs during
        // this pass then sets fresh bits that survive for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wl.earbuds_one.ui.device.DeviceFragment.ProxyClick click = mClick;

        // Listeners are attached only on a full rebind. For example, after setClick alone the
        // flags are 0x2, so this test fails and the existing listeners stay in place.
        if ((dirtyFlags & 0x4L) != 0) {
            // Note the pairing: btnDelete gets mCallback19 (id 2) and btnCancel gets mCallback20
            // (id 3).
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.btnAddDevice, mCallback18);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.btnCancel, mCallback20);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.btnDelete, mCallback19);
        }
        // Runs the toolbar's pending bindings on every pass, whatever bits were set.
        executeBindingsOn(toolbar);
    }

    /**
     * Dispatches on the listener's source id; ids other than 1 to 3 do nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                com.wl.earbuds_one.ui.device.DeviceFragment.ProxyClick click = mClick;
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                // A tap before setClick, or after the handler is set to null, is ignored.
                if (clickJavaLangObjectNull) {
                    click.goSearching();
                }
                break;
            }
            case 2: {
                com.wl.earbuds_one.ui.device.DeviceFragment.ProxyClick click = mClick;
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // Reached from btnDelete, whose listener carries id 2.
                    click.deleteDevice();
                }
                break;
            }
            case 3: {
                com.wl.earbuds_one.ui.device.DeviceFragment.ProxyClick click = mClick;
                boolean clickJavaLangObjectNull = false;

                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // Reached from btnCancel, whose listener carries id 3.
                    click.cancelDelete();
                }
                break;
            }
        }
    }
}
