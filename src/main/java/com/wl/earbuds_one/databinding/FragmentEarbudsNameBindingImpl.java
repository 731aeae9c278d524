/*
 * Connects the earbuds-name layout to code. The view tree is scanned once into a four-slot array.
 * Those slots are cast into the name EditText, the label TextView, the nested toolbar binding and
 * the root LinearLayoutCompat. The layout has no bound variables, so invalidation, pending-binding
 * checks, lifecycle owner and execution mostly pass through to the toolbar binding. One dirty-flag
 * word uses bit 0 for a toolbar change and bit 1 for a full refresh.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wl.earbuds_one.BR;

public class FragmentEarbudsNameBindingImpl extends FragmentEarbudsNameBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: 0 is the root, 1 the included toolbar, and 2 and 3 the views found by id.
        // This count must match the 4 that the constructor passes to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These slot numbers must match the indexes the private constructor casts, or a cast would
        // fail or bind the wrong view.
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_label, 2);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.et_name, 3);
    }
    // views
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public FragmentEarbudsNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private FragmentEarbudsNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; id 0 is the one onFieldChange treats as the
        // toolbar binding.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[3]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to locate the root view.
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Marks everything dirty so the first frame performs a full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any earlier toolbar bit is replaced by bit 1, the
                // full-refresh flag.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true when this binding or the nested toolbar still has work; the lock covers
            // only the flag read.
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
            return variableSet;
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
        // Only a whole-object change of the toolbar sets bit 0; any other field id returns false
        // and schedules nothing.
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
        synchronized(this) {
            // Flags are cleared without being read, because the only binding work here is running
            // the toolbar's own pending bindings.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
