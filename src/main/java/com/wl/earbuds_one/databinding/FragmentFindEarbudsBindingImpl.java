/*
 * Connects the find earbuds layout to its click proxy. Each earbud image gets its own listener
 * through CustomBindAdapter.setSingleClick, and a tap is routed by source id to clickLeft or
 * clickRight on the proxy current at that moment. The setters and executeBindings share
 * mDirtyFlags under a lock on this. The toolbar include is invalidated, rebound and given the
 * lifecycle owner along with this binding.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wl.earbuds_one.BR;

/**
 * Sends a tap on either earbud image to the current ProxyClick; the view model is stored
 * only.
 */
public class FragmentFindEarbudsBindingImpl extends FragmentFindEarbudsBinding implements com.wl.earbuds_one.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The bindings array has eight slots: 0 the root, 1 and 2 the left and right earbud
        // images, 3 the toolbar include, and 4 to 7 the spread views and labels found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"include_toolbar"},
            new int[] {3},
            new int[] {com.wl.earbuds_one.R.layout.include_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.wl.earbuds_one.R.id.spread_left, 4);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.iv_label_left, 5);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.spread_right, 6);
        sViewsWithIds.put(com.wl.earbuds_one.R.id.iv_label_right, 7);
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

    public FragmentFindEarbudsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts each of the 8 slots to a fixed type, so this index mapping
        // must stay in step with it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFindEarbudsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order differs from the index order: the labels come from slots 5 and 7 and
        // the spread views from 4 and 6.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (com.wl.earbuds_one.weight.SpreadView) bindings[4]
            , (com.wl.earbuds_one.weight.SpreadView) bindings[6]
            , (com.wl.earbuds_one.databinding.IncludeToolbarBinding) bindings[3]
            );
        // Clears the tags the layout used so mapBindings could locate the two tappable images.
        this.ivEarbudsLeft.setTag(null);
        this.ivEarbudsRight.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // listeners
        mCallback1 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.wl.earbuds_one.generated.callback.OnClickListener(this, 2);
        // The listeners must exist before the first executeBindings hands them to the images. Ids
        // 1 and 2 pick the left and right branches in _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is 0x8 here because the toolbar, the view model and click use 0x1, 0x2
                // and 0x4. After construction it makes the first pass attach both listeners.
                mDirtyFlags = 0x8L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work for any raised bit and for pending work in the toolbar.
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
        // Checks the view model id, then the click id; any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((com.wl.earbuds_one.ui.find.FindViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.wl.earbuds_one.ui.find.FindEarbudsFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.wl.earbuds_one.ui.find.FindViewModel ViewModel) {
        // Raises no bit, requests no rebind and sends no change notice, so hasPendingBindings is
        // unaffected.
        this.mViewModel = ViewModel;
    }
    public void setClick(@Nullable com.wl.earbuds_one.ui.find.FindEarbudsFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // In this class 0x4 is the click bit, not the listener bit. The next pass clears it
            // without touching the images, because the listeners read mClick when tapped.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so lifecycle-aware bindings in the toolbar include follow the same
        // owner.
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
        // Only a whole-object change of the toolbar raises 0x1; other field ids return false.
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
            // Reading and clearing under one lock keeps a bit raised by a concurrent setter for a
            // later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // For example, setClick alone leaves the flags at 0x4, and 0x4 & 0x8 = 0, so the image
        // listeners are not reattached.
        if ((dirtyFlags & 0x8L) != 0) {
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.ivEarbudsLeft, mCallback1);
            com.wl.earbuds_one.data.bindadapter.CustomBindAdapter.setSingleClick(this.ivEarbudsRight, mCallback2);
        }
        // The toolbar is rebound on every pass.
        executeBindingsOn(toolbar);
    }

    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.wl.earbuds_one.ui.find.FindEarbudsFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // A tap on the left image is dropped while no proxy is set; the local copy keeps
                // the check and the call on one object.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.clickLeft();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.wl.earbuds_one.ui.find.FindEarbudsFragment.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;

                // The same rule applies to the right image: no proxy means the tap does nothing.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {

                    click.clickRight();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
