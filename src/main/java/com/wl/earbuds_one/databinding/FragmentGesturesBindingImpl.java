/*
 * Connects the gestures screen's views to a GesturesFragment.ProxyClick and a GesturesViewModel,
 * and updates those views when the model's observable fields change. Setters and field-change
 * callbacks only set bits in mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits under a lock, reads just the values whose bits are set, and pushes them to the
 * views. The proxy supplies click and checked-change listeners, and the view model supplies
 * left/right checked states and left/right image alphas. Two inverse listeners carry user taps on
 * the radio buttons back into the view model, so checked state flows both ways. The included
 * toolbar binding is kept in step through invalidation, lifecycle-owner forwarding and
 * executeBindingsOn.
 */
package com.wl.earbuds_one.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.BR;
import com.wl.earbuds_one.R;

/**
 * All mutable binding state lives in mDirtyFlags and is guarded by synchronizing on this instance.
 */
public class FragmentGesturesBindingImpl extends FragmentGesturesBinding {

    /**
     * Slot 0 (the root) includes include_toolbar, whose binding lands at index 9 of the 31-slot
     * bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {9},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar});
        // Views found by id, not by binding tag, map to array indices 10 through 30; indices 0 to
        // 8 are the tagged views that carry expressions, with 9 taken by the toolbar include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_long_press, 10);
        sViewsWithIds.put(R.id.cl_header, 11);
        sViewsWithIds.put(R.id.iv_icon, 12);
        sViewsWithIds.put(R.id.tv_operation, 13);
        sViewsWithIds.put(R.id.rv_item, 14);
        sViewsWithIds.put(R.id.iv_icon_single, 15);
        sViewsWithIds.put(R.id.tv_operation_single, 16);
        sViewsWithIds.put(R.id.tv_command_single, 17);
        sViewsWithIds.put(R.id.iv_icon_double, 18);
        sViewsWithIds.put(R.id.tv_operation_double, 19);
        sViewsWithIds.put(R.id.tv_command_double, 20);
        sViewsWithIds.put(R.id.cl_triple_press, 21);
        sViewsWithIds.put(R.id.iv_icon_triple, 22);
        sViewsWithIds.put(R.id.tv_operation_triple, 23);
        sViewsWithIds.put(R.id.tv_command_triple, 24);
        sViewsWithIds.put(R.id.triple_item, 25);
        sViewsWithIds.put(R.id.cl_four_press, 26);
        sViewsWithIds.put(R.id.iv_icon_four, 27);
        sViewsWithIds.put(R.id.tv_operation_four, 28);
        sViewsWithIds.put(R.id.tv_command_four, 29);
        sViewsWithIds.put(R.id.four_item, 30);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener rbLeftandroidCheckedAttrChanged = new InverseBindingListener() {
        // Runs when rbLeft's checked state changes from the UI; copies isChecked into the view
        // model's left checked field, and does nothing if the view model or that field is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getLeftChecked().get()
            //         is viewmodel.getLeftChecked().set((checked))
            boolean checked = rbLeft.isChecked();
            // viewmodel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewmodel.getLeftChecked()
            me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewModelGetLeftChecked = null;
            // viewmodel
            com.wl.earbuds_one.ui.gestures.GesturesViewModel viewModel = mViewmodel;

            // A null view model means the tap is not recorded anywhere; the view keeps its own
            // checked state until the next rebind.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewmodel.getLeftChecked()
                viewModelGetLeftChecked = viewModel.getLeftChecked();

                if (viewModelGetLeftChecked != null) {
                    viewModelGetLeftChecked.set(((boolean) (checked)));
                }
            }
        }
    };
    private InverseBindingListener rbRightandroidCheckedAttrChanged = new InverseBindingListener() {
        // Mirror of the left listener: writes rbRight.isChecked into the view model's right
        // checked field, skipped when the view model or field is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.getRightChecked().get()
            //         is viewmodel.getRightChecked().set((checked))
            boolean checked = rbRight.isChecked();
            // viewmodel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewmodel.getRightChecked()
            me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewModelGetRightChecked = null;
            // viewmodel
            com.wl.earbuds_one.ui.gestures.GesturesViewModel viewModel = mViewmodel;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                // viewmodel.getRightChecked()
                viewModelGetRightChecked = viewModel.getRightChecked();

                if (viewModelGetRightChecked != null) {
                    viewModelGetRightChecked.set(((boolean) (checked)));
                }
            }
        }
    };
    /**
     * Bit meanings: 0x1 left checked, 0x2 right alpha, 0x4 right checked, 0x8 left alpha, 0x10
     * toolbar, 0x20 click proxy, 0x40 view model, 0x80 rebind everything; the constructor's
     * invalidateAll replaces this starting value with 0x80.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the inflated tree and fills a 31-entry array using the include and id
     * tables above.
     */
    public FragmentGesturesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    /**
     * Every index cast here must match the array layout built by mapBindings; for example index 30
     * is the four-click RecyclerView and index 9 the toolbar binding.
     */
    private FragmentGesturesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            );
        // Clears the tag that marked each bound view for mapBindings, so the views no longer carry
        // binding markers.
        this.clDoubleClick.setTag(null);
        this.clFourClick.setTag(null);
        this.clSingleClick.setTag(null);
        this.clTripleClick.setTag(null);
        this.ivEarbudsLeft.setTag(null);
        this.ivEarbudsRight.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.rbLeft.setTag(null);
        this.rbRight.setTag(null);
        // Makes this binding the parent of the toolbar binding, so the toolbar rebinds through
        // this one.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Ensures the first executeBindings sets every view even before any variable is assigned.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs because 0x80 alone already selects every block in
     * executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        // The toolbar keeps its own dirty flags, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    /**
     * True if this binding has any dirty bit or the toolbar binding still has pending work.
     */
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

    /**
     * Returns false for ids other than click and viewmodel, so a caller can tell the variable does
     * not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.gestures.GesturesFragment.ProxyClick) variable);
        }
        else if (BR.viewmodel == variableId) {
            setViewmodel((com.wl.earbuds_one.ui.gestures.GesturesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * ORs in 0x20 so the next executeBindings refreshes only the listener block and, through masks
     * that include 0x20, nothing else.
     */
    @Override
    public void setClick(@Nullable com.wl.earbuds_one.ui.gestures.GesturesFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * ORs in 0x40; since 0x40 is in the 0xcf mask and in each per-field mask, the next pass
     * rereads all four observable fields and re-registers them on the new model, while the click
     * block (0xa0) is skipped.
     */
    @Override
    public void setViewmodel(@Nullable com.wl.earbuds_one.ui.gestures.GesturesViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Forwarded so the included toolbar observes with the same lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Maps the local field ids given to updateRegistration (0 to 3 for the view model fields, 4
     * for the toolbar) to the handler that sets the matching dirty bit; unknown ids return false
     * and cause no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelLeftChecked((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelRightAlpha((me.hgj.jetpackmvvm.callback.databind.FloatObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelRightChecked((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelLeftAlpha((me.hgj.jetpackmvvm.callback.databind.FloatObservableField) object, fieldId);
            case 4 :
                return onChangeToolbar((com.wl.earbuds_one.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Reacts only to BR._all, the signal that the whole observable changed; it sets 0x1 and
     * returns true so the framework schedules a rebind, and any other property id is ignored.
     */
    private boolean onChangeViewmodelLeftChecked(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelLeftChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the left checked handler, setting 0x2 for the right alpha field.
     */
    private boolean onChangeViewmodelRightAlpha(me.hgj.jetpackmvvm.callback.databind.FloatObservableField ViewmodelRightAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting 0x4 for the right checked field.
     */
    private boolean onChangeViewmodelRightChecked(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelRightChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, setting 0x8 for the left alpha field.
     */
    private boolean onChangeViewmodelLeftAlpha(me.hgj.jetpackmvvm.callback.databind.FloatObservableField ViewmodelLeftAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10 when the toolbar binding reports a full change; no view block in executeBindings
     * tests this bit, and the toolbar rebinds through executeBindingsOn at the end.
     */
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs on the UI thread after requestRebind; each block checks its own mask so only the
     * affected views are touched, e.g. a left alpha change (0x8) passes the 0xcf and 0xc8 tests
     * and updates just ivEarbudsLeft.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter running during this pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelLeftChecked = false;
        float viewmodelRightAlpha = 0f;
        com.wl.earbuds_one.ui.gestures.GesturesFragment.ProxyClick click = mClick;
        boolean viewmodelRightChecked = false;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelLeftChecked1 = null;
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelRightChecked1 = null;
        android.view.View.OnClickListener clickSingleClick = null;
        android.view.View.OnClickListener clickDoubleClick = null;
        android.view.View.OnClickListener clickTripleClick = null;
        float viewmodelLeftAlpha = 0f;
        me.hgj.jetpackmvvm.callback.databind.FloatObservableField viewmodelLeftAlpha1 = null;
        me.hgj.jetpackmvvm.callback.databind.FloatObservableField viewmodelRightAlpha1 = null;
        com.wl.earbuds_one.ui.gestures.GesturesViewModel viewmodel = mViewmodel;
        android.widget.CompoundButton.OnCheckedChangeListener clickOnRightCheckChange = null;
        android.widget.CompoundButton.OnCheckedChangeListener clickOnLeftCheckChange = null;

        // 0xa0 is the click proxy bit plus the rebind-all bit; with a null proxy every listener
        // stays null.
        if ((dirtyFlags & 0xa0L) != 0) {
                if (click != null) {
                    // read click.getOnRightCheckChange()
                    clickOnRightCheckChange = click.getOnRightCheckChange();
                    // read click.getOnLeftCheckChange()
                    clickOnLeftCheckChange = click.getOnLeftCheckChange();
                    // read click.getSingleClick()
                    clickSingleClick = click.getSingleClick();
                    // read click.getDoubleClick()
                    clickDoubleClick = click.getDoubleClick();
                    // read click.getTripleClick()
                    clickTripleClick = click.getTripleClick();
                }
        }
        // 0xcf covers the four field bits, the view model bit and rebind-all, so the reads below
        // run if any of them is set.
        if ((dirtyFlags & 0xcfL) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getLeftChecked()
                    viewmodelLeftChecked1 = viewmodel.getLeftChecked();
                }
                // Moves the watch for local field 0 to the current field object, dropping any
                // earlier one; safeUnbox below turns a missing field or null value into false.
                updateRegistration(0, viewmodelLeftChecked1);

                // read viewmodel.getLeftChecked().get()
                viewmodelLeftChecked = ViewDataBinding.safeUnbox(viewmodelLeftChecked1 != null ? viewmodelLeftChecked1.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getRightAlpha()
                    viewmodelRightAlpha1 = viewmodel.getRightAlpha();
                }
                updateRegistration(1, viewmodelRightAlpha1);

                // read viewmodel.getRightAlpha().get()
                viewmodelRightAlpha = ViewDataBinding.safeUnbox(viewmodelRightAlpha1 != null ? viewmodelRightAlpha1.get() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getRightChecked()
                    viewmodelRightChecked1 = viewmodel.getRightChecked();
                }
                updateRegistration(2, viewmodelRightChecked1);

                // read viewmodel.getRightChecked().get()
                viewmodelRightChecked = ViewDataBinding.safeUnbox(viewmodelRightChecked1 != null ? viewmodelRightChecked1.get() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.getLeftAlpha()
                    viewmodelLeftAlpha1 = viewmodel.getLeftAlpha();
                }
                updateRegistration(3, viewmodelLeftAlpha1);

                // read viewmodel.getLeftAlpha().get()
                viewmodelLeftAlpha = ViewDataBinding.safeUnbox(viewmodelLeftAlpha1 != null ? viewmodelLeftAlpha1.get() : null);
            }
        }
        // Listeners are reapplied only when the proxy changed or on a full rebind, using the
        // values read in the first block.
        if ((dirtyFlags & 0xa0L) != 0) {
            this.clDoubleClick.setOnClickListener(clickDoubleClick);
            this.clFourClick.setOnClickListener(clickTripleClick);
            this.clSingleClick.setOnClickListener(clickSingleClick);
            this.clTripleClick.setOnClickListener(clickTripleClick);
            // The adapter combines the proxy's checked-change listener with the inverse listener,
            // so a tap both reaches the proxy and writes the new state into the view model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbLeft, clickOnLeftCheckChange, rbLeftandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbRight, clickOnRightCheckChange, rbRightandroidCheckedAttrChanged);
        }
        // View.setAlpha exists from API 11, hence the build-level check; a null view model yields
        // alpha 0, which makes the image fully transparent.
        if ((dirtyFlags & 0xc8L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                this.ivEarbudsLeft.setAlpha(viewmodelLeftAlpha);
            }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // api target 11

            if (getBuildSdkInt() >= 11) {

                this.ivEarbudsRight.setAlpha(viewmodelRightAlpha);
            }
        }
        // Pushes the model's checked state into the radio button; it runs only when the left
        // checked field, the view model or everything changed.
        if ((dirtyFlags & 0xc1L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLeft, viewmodelLeftChecked);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbRight, viewmodelRightChecked);
        }
        // Runs the toolbar's pending bindings after this binding's own views are updated.
        executeBindingsOn(toolbar);
    }
}
