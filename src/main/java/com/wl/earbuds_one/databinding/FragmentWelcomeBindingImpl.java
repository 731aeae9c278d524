/*
 * Keeps the visibility of the welcome page's protocol text in step with the view model's
 * ObservableInt. setViewModel marks bit 0x2 and requests a rebind. executeBindings reads
 * viewModel.getProtocolVisibility(), registers that observable in slot 0 and copies its current
 * value to the text's visibility. When that observable later changes, onFieldChange sets bit 0x1,
 * which leads to another pass that reads the new value.
 */
package com.wl.earbuds_one.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wl.earbuds_one.BR;

/**
 * Applies viewModel.protocolVisibility to the protocol area whenever it changes.
 */
public class FragmentWelcomeBindingImpl extends FragmentWelcomeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no includes and no views found by id, so
        // mapBindings picks up only the two tagged views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // Combined values to track dirty state
    private long mDirtyFlags = -1;

    public FragmentWelcomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 the root, 1 the protocol text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentWelcomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observable slot 0 for viewModel.protocolVisibility.
        super(bindingComponent, root, 1
            );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces the first full pass; there is no included binding to reset.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.wl.earbuds_one.ui.home.WelcomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.wl.earbuds_one.ui.home.WelcomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProtocolVisibility((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelProtocolVisibility(androidx.databinding.ObservableInt ViewModelProtocolVisibility, int fieldId) {
        // Whole-value changes of the ObservableInt, reported as BR._all, mark bit 0x1; other ids
        // return false.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wl.earbuds_one.ui.home.WelcomeViewModel viewModel = mViewModel;
        // These defaults cover a null view model: the visibility stays 0, which is View.VISIBLE,
        // and the observable stays null.
        androidx.databinding.ObservableInt viewModelProtocolVisibility = null;
        int viewModelProtocolVisibilityGet = 0;

        // 0x7 covers all three bits, so a change of the view model, a change of its observable or
        // a full invalidation each reaches this block.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.protocolVisibility
                    viewModelProtocolVisibility = viewModel.getProtocolVisibility();
                }
                // Called even with null, so slot 0 moves to the current observable and a replaced
                // view model's old ObservableInt no longer triggers passes.
                updateRegistration(0, viewModelProtocolVisibility);

                if (viewModelProtocolVisibility != null) {
                    // read viewModel.protocolVisibility.get()
                    viewModelProtocolVisibilityGet = viewModelProtocolVisibility.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Example: setting protocolVisibility to 8, View.GONE, sets flag 0x1 and starts a new
            // pass; get() then returns 8 and the text is hidden.
            this.mboundView1.setVisibility(viewModelProtocolVisibilityGet);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.protocolVisibility
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
