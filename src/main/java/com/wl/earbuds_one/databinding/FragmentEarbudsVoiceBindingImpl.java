/*
 * Connects the voice page layout to its click proxy. The layout's views are found by index, and
 * the seek bar gets a stop-tracking listener once. When a drag ends, that listener reads whichever
 * ProxyClick is current and calls onProgressStop on it. The setters and executeBindings share
 * mDirtyFlags, a bit set guarded by locking on this: setters raise bits and request a rebind, and
 * executeBindings takes and clears them in one step. The included toolbar binding is invalidated,
 * rebound and given the lifecycle owner together with this one.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wl.earbuds_one.BR;

/**
 * Sends the end of a seek bar drag to the current ProxyClick.
 */
public class FragmentEarbudsVoiceBindingImpl extends FragmentEarbudsVoiceBinding implements com.wl.earbuds_one.generated.callback.OnStopTrackingTouch.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has six slots: 0 is the root, 1 the seek bar, 2 the toolbar include,
        // and 3 to 5 the views found by id below. The include sits at slot 2 inside the root at
        // index 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {2},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wl.earbuds_one.R.id.rv_item, 3);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.iv_volume_down, 4);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.iv_volume_up, 5);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch mCallback1;
    // Combined values to track dirty state
    private long mDirtyFlags = -1;

    public FragmentEarbudsVoiceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a 6-entry array by the indices above. The private
        // constructor casts each slot to a fixed type, so the indices in both places must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentEarbudsVoiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the toolbar is the only one, handled as id
        // 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[1]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[2]
            );
        // Clears the tag the layout used to mark this view for mapBindings.
        this.seekbar.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback1 = new com.wl.earbuds_one.generated.callback.OnStopTrackingTouch(this, 1);
        // This must run after mCallback1 exists, because the first executeBindings hands that
        // listener to the seek bar. Its 1 is the sourceId matched in
        // _internalCallbackOnStopTrackingTouch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Raises only bit 0x4, the bit for bindings that read no variable, and that bit is
                // what makes executeBindings attach the seek bar listener. Right after
                // construction the flags are 0x4, so the first pass attaches mCallback1.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit counts as pending, even 0x2 alone, which executeBindings clears
            // without acting on; the toolbar's own pending work counts too.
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
        // Returns false for any other id, so the caller can tell this layout has no such variable.
        if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.earbuds.EarbudsVoiceFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.wl.earbuds_one.ui.earbuds.EarbudsVoiceFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x2 records the change, but executeBindings acts only on 0x4: the listener reads
            // mClick when a drag ends, so a new proxy takes effect without touching the seek bar.
            // For example, setClick(p) leaves the flags at 0x2, and the next pass clears them and
            // skips the listener step.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so lifecycle-aware bindings in the toolbar include follow the same
        // owner as this layout.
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
    private boolean onChangeToolbar(com.wl.earbuds_one.databinding.IncludeToolbarBinding Toolbar, int fieldId) {
        // Only a whole-object change of the toolbar (BR._all) raises 0x1; any other field id
        // returns false and is ignored.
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
            // Reading and clearing under one lock means a setter racing with this pass raises its
            // bit in the fresh zero value and gets a later pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekbar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, mCallback1, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, (androidx.databinding.InverseBindingListener)null);
        }
        // The toolbar is rebound on every pass, whichever bits were taken.
        executeBindingsOn(toolbar);
    }

    public final void _internalCallbackOnStopTrackingTouch(int sourceId , android.widget.SeekBar callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.wl.earbuds_one.ui.earbuds.EarbudsVoiceFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // With no proxy set, the end of a drag is dropped; the local copy keeps the check
                // and the call on the same object.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.onProgressStop();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
