/*
 * Binds the gestures screen's views to a GesturesViewModel and a ProxyClick. Setters and
 * observable-field callbacks only OR bits into mDirtyFlags under the object lock and request a
 * rebind. executeBindings later takes and clears those bits, reads only the values that the set
 * bits call for, and then pushes alpha, checked states and listeners onto the views. Four
 * view-model fields are observed through registration slots 0 to 3 and the toolbar binding through
 * slot 4. Two inverse listeners write radio-button changes back into the view model's checked
 * fields, so the checked states are bound in both directions.
 */
package com.wl.earbuds_one.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.wl.earbuds_one.BR;
import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.gestures.GesturesViewModel;

import me.hgj.jetpackmvvm.callback.databind.BooleanObservableField;
import me.hgj.jetpackmvvm.callback.databind.FloatObservableField;

public class FragmentGesturesT20BindingImpl extends FragmentGesturesT20Binding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 31 slots match the bindings array: index 0 is the root, 1 to 8 are the views with
        // binding expressions, 9 is the included toolbar, and 10 to 30 come from sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(31);
        // Registers include_toolbar as a child of root view 0; its binding is stored at index 9,
        // which the constructor casts to IncludeToolbarBinding.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {9},
            new int[] {R.layout.include_toolbar});
        // These views have ids but no expressions. mapBindings finds them by id and places each at
        // the given index, and the private constructor reads them back by that index.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_header, 27);
        sViewsWithIds.put(R.id.iv_icon, 28);
        sViewsWithIds.put(R.id.iv_icon_single, 10);
        sViewsWithIds.put(R.id.tv_operation, 29);
        sViewsWithIds.put(R.id.rv_item, 30);
        sViewsWithIds.put(R.id.tv_operation_single, 11);
        sViewsWithIds.put(R.id.tv_command_single, 12);
        sViewsWithIds.put(R.id.iv_icon_double, 13);
        sViewsWithIds.put(R.id.tv_operation_double, 14);
        sViewsWithIds.put(R.id.tv_command_double, 15);
        sViewsWithIds.put(R.id.cl_triple_press, 16);
        sViewsWithIds.put(R.id.iv_icon_triple, 17);
        sViewsWithIds.put(R.id.tv_operation_triple, 18);
        sViewsWithIds.put(R.id.tv_command_triple, 19);
        sViewsWithIds.put(R.id.triple_item, 20);
        sViewsWithIds.put(R.id.cl_four_press, 21);
        sViewsWithIds.put(R.id.iv_icon_four, 22);
        sViewsWithIds.put(R.id.tv_operation_four, 23);
        sViewsWithIds.put(R.id.tv_command_four, 24);
        sViewsWithIds.put(R.id.four_item, 25);
        sViewsWithIds.put(R.id.cl_long_press, 26);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener rbLeftandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state of rbLeft back to viewmodel.leftChecked
            boolean checked = rbLeft.isChecked();
            GesturesViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                BooleanObservableField viewmodelLeftChecked = viewmodel.getLeftChecked();
                if (viewmodelLeftChecked != null) {
                    viewmodelLeftChecked.set(checked);
                }
            }
        }
    };
    /**
     * Mirrors the left listener for rbRight and rightChecked; setting the field notifies slot 2,
     * which marks bit 0x4.
     */
    private InverseBindingListener rbRightandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the checked state of rbRight back to viewmodel.rightChecked
            boolean checked = rbRight.isChecked();
            GesturesViewModel viewmodel = mViewmodel;
            if (viewmodel != null) {
                BooleanObservableField viewmodelRightChecked = viewmodel.getRightChecked();
                if (viewmodelRightChecked != null) {
                    viewmodelRightChecked.set(checked);
                }
            }
        }
    };
    /**
     * Bit map: 0x1 leftChecked, 0x2 rightAlpha, 0x4 rightChecked, 0x8 leftAlpha, 0x10 toolbar,
     * 0x20 click, 0x40 viewmodel, 0x80 full refresh. It starts with every bit set, and the
     * constructor's invalidateAll narrows it to 0x80, which every mask in executeBindings
     * includes.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * mapBindings walks the root's view tree once and fills a 31-entry array from the layout tags,
     * sIncludes and sViewsWithIds.
     */
    public FragmentGesturesT20BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private FragmentGesturesT20BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of registration slots (0 to 4) used by updateRegistration and
        // onFieldChange. Each index must match the layout's assignment; for example, bindings[6]
        // is clDoubleClick and bindings[9] is the toolbar binding.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the tags that the layout used so mapBindings could find the views with
        // expressions, leaving the tags free for other use.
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
        // Registers the toolbar as a child binding so that it is tracked together with this one.
        setContainedBinding(this.toolbar);
        // Tags the root with this binding so that a later bind(view) on the same root finds this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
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
        if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.gestures.GesturesFragmentT20.ProxyClick) variable);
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
     * Bit 0x20 makes the next pass reread every listener from Click. With null, the row click
     * listeners and the radio buttons' own checked-change listeners become null, while the inverse
     * listeners stay attached.
     */
    public void setClick(@Nullable com.wl.earbuds_one.ui.gestures.GesturesFragmentT20.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is part of every view-model mask (0xc1, 0xc2, 0xc4, 0xc8), so a new view model
     * rereads all four fields and moves their registrations to the new model's fields.
     */
    public void setViewmodel(@Nullable com.wl.earbuds_one.ui.gestures.GesturesViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewmodel);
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
    private boolean onChangeViewmodelLeftChecked(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelLeftChecked, int fieldId) {
        // Only a change reported as BR._all marks the field dirty; any other field id returns
        // false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRightAlpha(me.hgj.jetpackmvvm.callback.databind.FloatObservableField ViewmodelRightAlpha, int fieldId) {
        // Bit 0x2 falls under mask 0xc2, so only ivEarbudsRight's alpha is reread and rewritten.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRightChecked(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelRightChecked, int fieldId) {
        // Bit 0x4 falls under mask 0xc4, which sets rbRight's checked state from rightChecked.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLeftAlpha(me.hgj.jetpackmvvm.callback.databind.FloatObservableField ViewmodelLeftAlpha, int fieldId) {
        // Bit 0x8 falls under mask 0xc8, which rereads leftAlpha and applies it to ivEarbudsLeft.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Marks bit 0x10 and returns true so that a pass is scheduled; the toolbar's own views are
        // refreshed by executeBindingsOn at the end of that pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a change that arrives during the pass
        // sets new bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stand when the view model or a field is null: alpha 0f and unchecked.
        float viewmodelLeftAlphaValue = 0f;
        boolean viewmodelRightCheckedGet = false;
        boolean viewmodelLeftCheckedGet = false;
        android.view.View.OnClickListener clickDoubleClickAndroidViewViewOnClickListener = null;
        float viewmodelRightAlphaValue = 0f;
        com.wl.earbuds_one.ui.gestures.GesturesFragmentT20.ProxyClick click = mClick;
        android.widget.CompoundButton.OnCheckedChangeListener clickOnLeftCheckChangeAndroidxDatabindingAdapterOnCheckedChangeListener = null;
        // 0xa0 is click (0x20) or full refresh (0x80). For example, after only setViewmodel the
        // bits are 0x40, and 0x40 & 0xa0 is 0, so the listeners are left as they are.
        long dirtyFlagsClick = (dirtyFlags & 0xa0L);
        com.wl.earbuds_one.ui.gestures.GesturesViewModel viewmodel = mViewmodel;
        android.widget.CompoundButton.OnCheckedChangeListener clickOnRightCheckChangeAndroidxDatabindingAdapterOnCheckedChangeListener = null;
        android.view.View.OnClickListener clickSingleClickAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener clickTripleClickAndroidViewViewOnClickListener = null;

        if ((dirtyFlagsClick) != 0) {
                if (click != null) {
                    // read click::getOnRightCheckChange()
                    clickOnRightCheckChangeAndroidxDatabindingAdapterOnCheckedChangeListener = click.getOnRightCheckChange();
                    // read click::getOnLeftCheckChange()
                    clickOnLeftCheckChangeAndroidxDatabindingAdapterOnCheckedChangeListener = click.getOnLeftCheckChange();
                    // read click::getSingleClick()
                    clickSingleClickAndroidViewViewOnClickListener = click.getSingleClick();
                    // read click::getDoubleClick()
                    clickDoubleClickAndroidViewViewOnClickListener = click.getDoubleClick();
                    // read click::getTripleClick()
                    clickTripleClickAndroidViewViewOnClickListener = click.getTripleClick();
                }
        }
        // 0xcf covers the four field bits, viewmodel and full refresh; with only the toolbar or
        // click bit set, no field is read.
        if ((dirtyFlags & 0xcfL) != 0) {
            // 0xc1 is full refresh, viewmodel or leftChecked. For example, a leftChecked change
            // gives bits 0x1, so only this block runs and the other three values are neither read
            // nor written.
            if ((dirtyFlags & 0xc1L) != 0) {
                BooleanObservableField viewmodelLeftChecked = null;
                if (viewmodel != null) {
                    // read viewmodel.leftChecked
                    viewmodelLeftChecked = viewmodel.getLeftChecked();
                }
                // Points slot 0 at the current field, or clears it when the field is null, so that
                // later changes to the field reach onChangeViewmodelLeftChecked.
                updateRegistration(0, viewmodelLeftChecked);
                // safeUnbox turns a null value into false, so a missing field shows as unchecked.
                viewmodelLeftCheckedGet = ViewDataBinding.safeUnbox(viewmodelLeftChecked != null ? viewmodelLeftChecked.get() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                FloatObservableField viewmodelRightAlpha = null;
                if (viewmodel != null) {
                    // read viewmodel.rightAlpha
                    viewmodelRightAlpha = viewmodel.getRightAlpha();
                }
                updateRegistration(1, viewmodelRightAlpha);
                // A null rightAlpha value becomes 0f, which leaves ivEarbudsRight with alpha 0.
                viewmodelRightAlphaValue = ViewDataBinding.safeUnbox(viewmodelRightAlpha != null ? viewmodelRightAlpha.get() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                BooleanObservableField viewmodelRightChecked = null;
                if (viewmodel != null) {
                    // read viewmodel.rightChecked
                    viewmodelRightChecked = viewmodel.getRightChecked();
                }
                updateRegistration(2, viewmodelRightChecked);
                viewmodelRightCheckedGet = ViewDataBinding.safeUnbox(viewmodelRightChecked != null ? viewmodelRightChecked.get() : null);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                FloatObservableField viewmodelLeftAlpha = null;
                if (viewmodel != null) {
                    // read viewmodel.leftAlpha
                    viewmodelLeftAlpha = viewmodel.getLeftAlpha();
                }
                updateRegistration(3, viewmodelLeftAlpha);
                viewmodelLeftAlphaValue = ViewDataBinding.safeUnbox(viewmodelLeftAlpha != null ? viewmodelLeftAlpha.get() : null);
            }
        }
        // batch finished
        if ((dirtyFlagsClick) != 0) {
            // The listeners are written only when the click bits were set, using the values read
            // above; with a null click they are all null.
            this.clDoubleClick.setOnClickListener(clickDoubleClickAndroidViewViewOnClickListener);
            this.clFourClick.setOnClickListener(clickTripleClickAndroidViewViewOnClickListener);
            this.clSingleClick.setOnClickListener(clickSingleClickAndroidViewViewOnClickListener);
            this.clTripleClick.setOnClickListener(clickTripleClickAndroidViewViewOnClickListener);
            // setListeners installs one checked-change listener on rbLeft that calls the
            // ProxyClick listener and then the inverse listener, so a user toggle reaches both the
            // fragment and viewmodel.leftChecked.
            CompoundButtonBindingAdapter.setListeners(this.rbLeft, clickOnLeftCheckChangeAndroidxDatabindingAdapterOnCheckedChangeListener, rbLeftandroidCheckedAttrChanged);
            CompoundButtonBindingAdapter.setListeners(this.rbRight, clickOnRightCheckChangeAndroidxDatabindingAdapterOnCheckedChangeListener, rbRightandroidCheckedAttrChanged);
        }
            // Each write uses the same mask as its read, so a default of 0f never overwrites an
            // alpha that was not reread in this pass.
            if (((dirtyFlags & 0xc8L) != 0) && (getBuildSdkInt() >= 11)) {
                this.ivEarbudsLeft.setAlpha(viewmodelLeftAlphaValue);
            }
            if (((dirtyFlags & 0xc2L) != 0) && (getBuildSdkInt() >= 11)) {
                this.ivEarbudsRight.setAlpha(viewmodelRightAlphaValue);
            }
            if ((dirtyFlags & 0xc1L) != 0) {
                // setChecked does nothing when the button already has this state, which keeps the
                // inverse listener from sending the same value back into leftChecked.
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLeft, viewmodelLeftCheckedGet);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbRight, viewmodelRightCheckedGet);
            }
        // Runs the toolbar's own pending bindings after this layout's views have been updated.
        executeBindingsOn(toolbar);
    }
}
