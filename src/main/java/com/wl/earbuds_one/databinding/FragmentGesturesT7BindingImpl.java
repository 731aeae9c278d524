/*
 * Binds the gestures layout to a GesturesViewModel and a click proxy. Earbud image alpha and
 * radio-button checked state follow four observable fields, and toggling a radio button writes its
 * new state back into the view model. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * object lock, re-reads only the values whose bits are set, re-registers the observables it reads,
 * and pushes them into the views. The included toolbar binding is carried along for invalidation,
 * pending checks, the lifecycle owner and execution.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wl.earbuds_one.BR;
import com.wl.earbuds_one.ui.gestures.GesturesViewModel;

public class FragmentGesturesT7BindingImpl extends FragmentGesturesT7Binding {

    /**
     * The bindings array has 22 slots; slot 0, the root, contains include_toolbar, whose binding
     * lands in slot 5.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {5},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar});
        // Maps view ids to slots 6 to 21 so mapBindings can place the views that have no
        // expressions; slots 1 to 4 are found through their binding tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wl.earbuds_one.R.id.cl_music_press, 6);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.cl_triple_click, 7);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.iv_icon_triple, 8);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_operation_triple, 9);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.power_on_menu, 10);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.power_off_menu, 11);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.play_pause_menu, 12);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.volume_sound_menu, 13);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.next_pre_sound, 14);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.va_menu, 15);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.cl_call_press, 16);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.cl_four_click, 17);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.iv_icon_four, 18);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_operation_four, 19);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.call_ac_menu, 20);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.refuse_call_menu, 21);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener rbLeftandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs after rbLeft's checked state changes. It reads mViewmodel at call time, so it needs
        // no reinstall when the view model is replaced, and it does nothing when the view model or
        // its leftChecked field is null.
        @Override
        public void onChange() {
            // Inverse of viewmodel.leftChecked.get()
            //         is viewmodel.leftChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = rbLeft.isChecked();
            // localize variables for thread safety
            // viewmodel
            GesturesViewModel viewmodel = mViewmodel;
            // viewmodel.leftChecked
            me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelLeftChecked = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.leftChecked != null
            boolean viewmodelLeftCheckedJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelLeftChecked = viewmodel.getLeftChecked();

                viewmodelLeftCheckedJavaLangObjectNull = (viewmodelLeftChecked) != (null);
                if (viewmodelLeftCheckedJavaLangObjectNull) {




                    // Setting the field fires its callback, which marks 0x2 and leads back to
                    // setChecked on rbLeft; that adapter skips an unchanged state, so the round
                    // trip stops there.
                    viewmodelLeftChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    private androidx.databinding.InverseBindingListener rbRightandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Mirrors the left listener for rbRight and rightChecked, with the same null checks and
        // the same stop on an unchanged state.
        @Override
        public void onChange() {
            // Inverse of viewmodel.rightChecked.get()
            //         is viewmodel.rightChecked.set((boolean) callbackArg_0)
            boolean callbackArg_0 = rbRight.isChecked();
            // localize variables for thread safety
            // viewmodel
            GesturesViewModel viewmodel = mViewmodel;
            // viewmodel.rightChecked
            me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelRightChecked = null;
            // viewmodel != null
            boolean viewmodelJavaLangObjectNull = false;
            // viewmodel.rightChecked != null
            boolean viewmodelRightCheckedJavaLangObjectNull = false;



            viewmodelJavaLangObjectNull = (viewmodel) != (null);
            if (viewmodelJavaLangObjectNull) {


                viewmodelRightChecked = viewmodel.getRightChecked();

                viewmodelRightCheckedJavaLangObjectNull = (viewmodelRightChecked) != (null);
                if (viewmodelRightCheckedJavaLangObjectNull) {




                    viewmodelRightChecked.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    // Combined values to track dirty state
    private long mDirtyFlags = -1;

    /**
     * mapBindings walks the inflated tree and fills the 22-slot array by tag, id and include; the
     * private constructor then casts each slot to its field.
     */
    public FragmentGesturesT7BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentGesturesT7BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observable slots, one for each case handled in onFieldChange.
        super(bindingComponent, root, 5
            , (com.wl.earbuds_one.weight.card.GesturesMenuCard) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[8]
            , (com.wl.earbuds_one.weight.card.GesturesMenuCard) bindings[14]
            , (com.wl.earbuds_one.weight.card.GesturesMenuCard) bindings[12]
            , (com.wl.earbuds_one.weight.card.GesturesMenuCard) bindings[11]
            , (com.wl.earbuds_one.weight.card.GesturesMenuCard) bindings[10]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (com.wl.earbuds_one.weight.card.GesturesMenuCard) bindings[21]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[5]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            , (com.wl.earbuds_one.weight.card.GesturesMenuCard) bindings[15]
            , (com.wl.earbuds_one.weight.card.GesturesMenuCard) bindings[13]
            );
        // The binding tags only served to locate these views during mapping, so they are removed
        // now.
        this.ivEarbudsLeft.setTag(null);
        this.ivEarbudsRight.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.rbLeft.setTag(null);
        this.rbRight.setTag(null);
        // Makes toolbar a child binding, so its rebind requests go through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules the first full pass; otherwise views would not show view-model state until a
        // setter or observable requests one.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is in every mask used by executeBindings, so the next pass recomputes every
                // value; plain assignment suffices because everything is redone anyway.
                mDirtyFlags = 0x80L;
        }
        // The toolbar is invalidated too, so its own bindings re-run when executeBindingsOn
        // reaches it.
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
        // Pending work in the child counts as pending here, even when this binding's own flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for click and viewmodel; a value of the wrong type fails the cast with
        // ClassCastException.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.gestures.GesturesFragmentT7.ProxyClick) variable);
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
     * Bit 0x20 matches only the 0xa0 mask among the property updates, so the next pass re-fetches
     * and reinstalls the two check-change listeners without re-reading the view model.
     */
    public void setClick(@Nullable com.wl.earbuds_one.ui.gestures.GesturesFragmentT7.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    /**
     * Bit 0x40 is in the masks of all four observables (0xc2, 0xc4, 0xc8, 0xd0) but not in 0xa0,
     * so a new view model re-reads and re-registers every field while the listeners stay.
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
        // localFieldId is the slot given to updateRegistration: 0 toolbar, 1 leftChecked, 2
        // rightAlpha, 3 rightChecked, 4 leftAlpha. A true result makes the base class request a
        // rebind, and unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.wl.earbuds_one.databinding.IncludeToolbarBinding) object, fieldId);
            case 1 :
                return onChangeViewmodelLeftChecked((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelRightAlpha((me.hgj.jetpackmvvm.callback.databind.FloatObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelRightChecked((me.hgj.jetpackmvvm.callback.databind.BooleanObservableField) object, fieldId);
            case 4 :
                return onChangeViewmodelLeftAlpha((me.hgj.jetpackmvvm.callback.databind.FloatObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only BR._all, which signals that the whole observable changed, marks a bit; any other
        // field id is ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLeftChecked(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelLeftChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRightAlpha(me.hgj.jetpackmvvm.callback.databind.FloatObservableField ViewmodelRightAlpha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRightChecked(me.hgj.jetpackmvvm.callback.databind.BooleanObservableField ViewmodelRightChecked, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelLeftAlpha(me.hgj.jetpackmvvm.callback.databind.FloatObservableField ViewmodelLeftAlpha, int fieldId) {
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
        // Taking the flags and zeroing them under the lock means a change that arrives while views
        // update sets fresh bits and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewmodel
        com.wl.earbuds_one.ui.gestures.GesturesViewModel viewmodel = mViewmodel;
        // viewmodel.rightAlpha.get()
        java.lang.Float viewmodelRightAlphaGet = null;
        // clickProxy.getOnLeftCheckChange()
        android.widget.CompoundButton.OnCheckedChangeListener clickProxyGetOnLeftCheckChange = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.rightChecked.get())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelRightCheckedGet = false;
        // clickProxy
        com.wl.earbuds_one.ui.gestures.GesturesFragmentT7.ProxyClick clickProxy = mClick;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.rightAlpha.get())
        float androidxDatabindingViewDataBindingSafeUnboxViewmodelRightAlphaGet = 0F;
        // clickProxy.getOnRightCheckChange()
        android.widget.CompoundButton.OnCheckedChangeListener clickProxyGetOnRightCheckChange = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.leftAlpha.get())
        float androidxDatabindingViewDataBindingSafeUnboxViewmodelLeftAlphaGet = 0F;
        // viewmodel.leftAlpha.get()
        java.lang.Float viewmodelLeftAlphaGet1 = null;
        // viewmodel.rightChecked
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelRightChecked2 = null;
        // viewmodel.rightChecked.get()
        java.lang.Boolean viewmodelRightCheckedGet1 = null;
        // viewmodel.leftChecked
        me.hgj.jetpackmvvm.callback.databind.BooleanObservableField viewmodelLeftChecked1 = null;
        // viewmodel.leftChecked.get()
        java.lang.Boolean viewmodelLeftCheckedGet1 = null;
        // viewmodel.rightAlpha
        me.hgj.jetpackmvvm.callback.databind.FloatObservableField viewmodelRightAlpha1 = null;
        // viewmodel.leftAlpha
        me.hgj.jetpackmvvm.callback.databind.FloatObservableField viewmodelLeftAlpha1 = null;
        // androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.leftChecked.get())
        boolean androidxDatabindingViewDataBindingSafeUnboxViewmodelLeftCheckedGet2 = false;



        // 0xe0 means click, viewmodel or a full invalidate, but the listeners are fetched only for
        // 0xa0, which is click or a full invalidate.
        if ((dirtyFlags & 0xe0L) != 0) {

            if ((dirtyFlags & 0xa0L) != 0) {
                // With no click proxy both listeners stay null, and only the view-model write-back
                // gets installed.
                if (clickProxy != null) {
                    // read clickProxy.getOnRightCheckChange()
                    clickProxyGetOnRightCheckChange = clickProxy.getOnRightCheckChange();
                    // read clickProxy.getOnLeftCheckChange()
                    clickProxyGetOnLeftCheckChange = clickProxy.getOnLeftCheckChange();
                }
            }
        }
        // 0xde covers the four observable bits plus viewmodel and a full invalidate.
        if ((dirtyFlags & 0xdeL) != 0) {

            // For example, after setViewmodel alone dirtyFlags is 0x40, and 0x40 & 0xc2 = 0x40, so
            // leftChecked is re-read.
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.leftChecked
                        viewmodelLeftChecked1 = viewmodel.getLeftChecked();
                    }
                    // Called even with null: it drops the watch on the previous leftChecked object
                    // and watches the current one, so a replaced field still triggers rebinds.
                    updateRegistration(1, viewmodelLeftChecked1);


                    // If the view model or field is null, the Boolean stays null, safeUnbox turns
                    // it into false, and rbLeft is shown unchecked.
                    if (viewmodelLeftChecked1 != null) {
                        // read viewmodel.leftChecked.get()
                        viewmodelLeftCheckedGet1 = viewmodelLeftChecked1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.leftChecked.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelLeftCheckedGet2 = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLeftCheckedGet1);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rightAlpha
                        viewmodelRightAlpha1 = viewmodel.getRightAlpha();
                    }
                    // Same registration step for rightAlpha in slot 2.
                    updateRegistration(2, viewmodelRightAlpha1);


                    // A missing value unboxes to 0F, which makes the right earbud image fully
                    // transparent.
                    if (viewmodelRightAlpha1 != null) {
                        // read viewmodel.rightAlpha.get()
                        viewmodelRightAlphaGet = viewmodelRightAlpha1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.rightAlpha.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelRightAlphaGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelRightAlphaGet);
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.rightChecked
                        viewmodelRightChecked2 = viewmodel.getRightChecked();
                    }
                    // Same registration step for rightChecked in slot 3.
                    updateRegistration(3, viewmodelRightChecked2);


                    if (viewmodelRightChecked2 != null) {
                        // read viewmodel.rightChecked.get()
                        viewmodelRightCheckedGet1 = viewmodelRightChecked2.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.rightChecked.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelRightCheckedGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelRightCheckedGet1);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.leftAlpha
                        viewmodelLeftAlpha1 = viewmodel.getLeftAlpha();
                    }
                    // Same registration step for leftAlpha in slot 4.
                    updateRegistration(4, viewmodelLeftAlpha1);


                    if (viewmodelLeftAlpha1 != null) {
                        // read viewmodel.leftAlpha.get()
                        viewmodelLeftAlphaGet1 = viewmodelLeftAlpha1.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.leftAlpha.get())
                    androidxDatabindingViewDataBindingSafeUnboxViewmodelLeftAlphaGet = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelLeftAlphaGet1);
            }
        }
        // Alpha is applied only when the build SDK is 11 or later.
        if ((dirtyFlags & 0xd0L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.ivEarbudsLeft.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewmodelLeftAlphaGet);
            }
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            if (getBuildSdkInt() >= 11) {

                this.ivEarbudsRight.setAlpha(androidxDatabindingViewDataBindingSafeUnboxViewmodelRightAlphaGet);
            }
        }
        // The setChecked adapter changes the button only when the state differs, which keeps the
        // inverse listener from re-firing on an equal value.
        if ((dirtyFlags & 0xc2L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbLeft, androidxDatabindingViewDataBindingSafeUnboxViewmodelLeftCheckedGet2);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            // setListeners installs one listener that calls the proxy's listener, when present,
            // and then the inverse listener. These are reinstalled only on click or a full
            // invalidate, because the inverse listeners look up mViewmodel when they fire.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbLeft, (android.widget.CompoundButton.OnCheckedChangeListener)clickProxyGetOnLeftCheckChange, (androidx.databinding.InverseBindingListener)rbLeftandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.rbRight, (android.widget.CompoundButton.OnCheckedChangeListener)clickProxyGetOnRightCheckChange, (androidx.databinding.InverseBindingListener)rbRightandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbRight, androidxDatabindingViewDataBindingSafeUnboxViewmodelRightCheckedGet);
        }
        // Runs the included toolbar's pending bindings in the same pass, whatever bits were set
        // here.
        executeBindingsOn(toolbar);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewmodel.leftChecked
        flag 2 (0x4L): viewmodel.rightAlpha
        flag 3 (0x8L): viewmodel.rightChecked
        flag 4 (0x10L): viewmodel.leftAlpha
        flag 5 (0x20L): click
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
    flag mapping end*/
}
