/*
 * Fills the fragment_earbuds fields and keeps the included toolbar's bindings running. The
 * constructor maps the view tree into 24 slots, hands them to the parent's fields and schedules a
 * first pass. No view in this layout reads a variable. The click handler is only stored, toolbar
 * changes only set a dirty bit, and executeBindings just clears the flags and runs the toolbar's
 * own bindings.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.BR;

public class FragmentEarbudsBindingImpl extends FragmentEarbudsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 24 slots: 0 is the root, 1 is the included toolbar, and 2 to 23 are the views
        // listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(24);
        // The root (slot 0) contains one include_toolbar, whose binding is stored in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {1},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar});
        // Each entry maps a view id to its slot. For example, card_menu goes to slot 23 and
        // becomes cardMenu, while card_standby (21), card_wear_timeout (6) and sidetone_sound (22)
        // all end up in SelectCard fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wl.earbuds_one.R.id.card_product, 2);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.card_battery_and_tip, 3);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.card_equalizer, 4);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.card_restrict_volume, 5);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.card_wear_timeout, 6);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.card_gesture, 7);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.card_space_sound, 8);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.card_volume_balance, 9);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.hires_layout, 10);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.tv_hi_res, 11);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.iv_hi_res, 12);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.hi_res_switch_btn, 13);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.dual_device_layout, 14);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.dual_device, 15);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.dual_device_info, 16);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.dual_switch_btn, 17);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.game_layout, 18);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.game_device, 19);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.game_switch_btn, 20);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.card_standby, 21);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.sidetone_sound, 22);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.card_menu, 23);
    }
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // 0x1: toolbar changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public FragmentEarbudsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the slot array that the private constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentEarbudsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of layout order to match the parent's alphabetical parameters. For
        // example, bindings[23] (card_menu) is the fourth view argument because cardMenu sorts
        // fourth. The 1 is the local field count, covering the toolbar.
        super(bindingComponent, root, 1
            , (com.wl.earbuds_one.weight.card.BatteryAndTipsCard) bindings[3]
            , (com.wl.earbuds_one.weight.card.EqualizerCard) bindings[4]
            , (com.wl.earbuds_one.weight.card.GestureCard) bindings[7]
            , (com.wl.earbuds_one.weight.card.MenuCard) bindings[23]
            , (com.wl.earbuds_one.weight.card.ProductCard) bindings[2]
            , (com.wl.earbuds_one.weight.card.RestrictVolumeCard) bindings[5]
            , (com.wl.earbuds_one.weight.card.SpaceSoundCard) bindings[8]
            , (com.wl.earbuds_one.weight.card.SelectCard) bindings[21]
            , (com.wl.earbuds_one.weight.card.VolumeBalanceCard) bindings[9]
            , (com.wl.earbuds_one.weight.card.SelectCard) bindings[6]
            , (TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.appcompat.widget.SwitchCompat) bindings[17]
            , (TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.appcompat.widget.SwitchCompat) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (com.wl.earbuds_one.weight.card.SelectCard) bindings[22]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[1]
            , (TextView) bindings[11]
            );
        // The root LinearLayoutCompat gets no public field; here it is used only to clear its tag.
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar as a child binding, so its changes arrive in onFieldChange as
        // local field 0.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Leaves only the full-rebind bit set and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // A full rebind includes every smaller change, so the flags are assigned rather than ORed.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The toolbar is refreshed together with this binding.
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
        // Toolbar work counts as pending even when this binding's own flags are zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.click is recognised; other ids return false without storing anything.
        boolean variableSet = true;
        if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.earbuds.EarbudsFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClick(@Nullable com.wl.earbuds_one.ui.earbuds.EarbudsFragment.ProxyClick Click) {
        // Only stores the handler. No dirty bit or notification follows, and executeBindings never
        // reads it, so changing the handler starts no rebind.
        this.mClick = Click;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Keeps the included toolbar on the same lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the toolbar; no other id is observed.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.wl.earbuds_one.databinding.IncludeToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only a whole-binding change (BR._all) counts. It sets 0x1 and returns true so the base
        // class schedules a pass, while single-property changes return false.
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
        // With nothing bound locally, the pass just drops all bits. For example, flags of 0x5
        // (toolbar change plus full rebind) become 0 without touching any view here.
        synchronized(this) {
                mDirtyFlags = 0x0L;
        }
        // The toolbar's own pending bindings still run on every pass.
        executeBindingsOn(toolbar);
    }
}
