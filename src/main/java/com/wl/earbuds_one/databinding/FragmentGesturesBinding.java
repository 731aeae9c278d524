/*
 * Binds the fragment_gestures layout to typed view fields and two bindable variables, a click
 * proxy and a gestures view model, so fragment code can reach views without id lookups. Every
 * static factory passes R.layout.fragment_gestures to ViewDataBinding, either inflateInternal or
 * bind, and uses the default binding component unless one is given. The concrete
 * FragmentGesturesBindingImpl fills the fields once through the protected constructor and
 * implements the two setters, which mark state dirty and schedule a rebind. The getters only
 * return the last value set.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.gestures.GesturesFragment;
import com.wl.earbuds_one.ui.gestures.GesturesViewModel;

/**
 * All view fields are final and set once in the constructor, so after inflate or bind they can be
 * read directly; the two bindable variables change only through setClick and setViewmodel.
 */
public abstract class FragmentGesturesBinding extends ViewDataBinding {
    /**
     * Row containers for the header and each gesture section; in the Impl only the single, double,
     * triple and four click rows receive click listeners, and the rest are only held for code that
     * uses the binding.
     */
    @NonNull
    public final ConstraintLayout clDoubleClick;
    @NonNull
    public final ConstraintLayout clFourClick;
    @NonNull
    public final ConstraintLayout clFourPress;
    @NonNull
    public final ConstraintLayout clHeader;
    @NonNull
    public final ConstraintLayout clLongPress;
    @NonNull
    public final ConstraintLayout clSingleClick;
    @NonNull
    public final ConstraintLayout clTripleClick;
    @NonNull
    public final ConstraintLayout clTriplePress;
    /**
     * Nothing in this binding sets adapters or layout managers on these RecyclerViews, so that is
     * left to the code holding the binding.
     */
    @NonNull
    public final RecyclerView fourItem;
    @NonNull
    public final ImageView ivEarbudsLeft;
    @NonNull
    public final ImageView ivEarbudsRight;
    @NonNull
    public final ImageView ivIcon;
    @NonNull
    public final ImageView ivIconDouble;
    @NonNull
    public final ImageView ivIconFour;
    @NonNull
    public final ImageView ivIconSingle;
    @NonNull
    public final ImageView ivIconTriple;
    /**
     * In the Impl these radio buttons are bound both ways to the view model's left and right
     * checked fields.
     */
    @NonNull
    public final RadioButton rbLeft;
    @NonNull
    public final RadioButton rbRight;
    @NonNull
    public final RecyclerView rvItem;
    /**
     * Binding of the included toolbar layout; the Impl forwards invalidation, lifecycle owner and
     * rebinding to it.
     */
    @NonNull
    public final IncludeToolbarBinding toolbar;
    @NonNull
    public final RecyclerView tripleItem;
    @NonNull
    public final TextView tvCommandDouble;
    @NonNull
    public final TextView tvCommandFour;
    @NonNull
    public final TextView tvCommandSingle;
    @NonNull
    public final TextView tvCommandTriple;
    @NonNull
    public final TextView tvOperation;
    @NonNull
    public final TextView tvOperationDouble;
    @NonNull
    public final TextView tvOperationFour;
    @NonNull
    public final TextView tvOperationSingle;
    @NonNull
    public final TextView tvOperationTriple;
    /**
     * Last proxy passed to setClick; while it is null, executeBindings installs null listeners,
     * which leaves the rows and radio buttons with no click handlers.
     */
    @Bindable
    protected GesturesFragment.ProxyClick mClick;

    /**
     * Last view model passed to setViewmodel; while it is null, bound checked states read as false
     * and image alphas as 0.
     */
    @Bindable
    protected GesturesViewModel mViewmodel;

    /**
     * _localFieldCount is how many observables the binding may watch at once; the Impl passes 5,
     * matching its local field ids 0 to 4.
     */
    protected FragmentGesturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clDoubleClick, ConstraintLayout clFourClick,
        ConstraintLayout clFourPress, ConstraintLayout clHeader, ConstraintLayout clLongPress,
        ConstraintLayout clSingleClick, ConstraintLayout clTripleClick,
        ConstraintLayout clTriplePress, RecyclerView fourItem, ImageView ivEarbudsLeft,
        ImageView ivEarbudsRight, ImageView ivIcon, ImageView ivIconDouble, ImageView ivIconFour,
        ImageView ivIconSingle, ImageView ivIconTriple, RadioButton rbLeft, RadioButton rbRight,
        RecyclerView rvItem, IncludeToolbarBinding toolbar, RecyclerView tripleItem,
        TextView tvCommandDouble, TextView tvCommandFour, TextView tvCommandSingle,
        TextView tvCommandTriple, TextView tvOperation, TextView tvOperationDouble,
        TextView tvOperationFour, TextView tvOperationSingle, TextView tvOperationTriple) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clDoubleClick = clDoubleClick;
        this.clFourClick = clFourClick;
        this.clFourPress = clFourPress;
        this.clHeader = clHeader;
        this.clLongPress = clLongPress;
        this.clSingleClick = clSingleClick;
        this.clTripleClick = clTripleClick;
        this.clTriplePress = clTriplePress;
        this.fourItem = fourItem;
        this.ivEarbudsLeft = ivEarbudsLeft;
        this.ivEarbudsRight = ivEarbudsRight;
        this.ivIcon = ivIcon;
        this.ivIconDouble = ivIconDouble;
        this.ivIconFour = ivIconFour;
        this.ivIconSingle = ivIconSingle;
        this.ivIconTriple = ivIconTriple;
        this.rbLeft = rbLeft;
        this.rbRight = rbRight;
        this.rvItem = rvItem;
        this.toolbar = toolbar;
        this.tripleItem = tripleItem;
        this.tvCommandDouble = tvCommandDouble;
        this.tvCommandFour = tvCommandFour;
        this.tvCommandSingle = tvCommandSingle;
        this.tvCommandTriple = tvCommandTriple;
        this.tvOperation = tvOperation;
        this.tvOperationDouble = tvOperationDouble;
        this.tvOperationFour = tvOperationFour;
        this.tvOperationSingle = tvOperationSingle;
        this.tvOperationTriple = tvOperationTriple;
    }

    /**
     * Abstract because setting the variable must also flag it dirty and request a rebind, which
     * the Impl does.
     */
    public abstract void setClick(@Nullable GesturesFragment.ProxyClick Click);

    @Nullable
    public GesturesFragment.ProxyClick getClick() {
        return mClick;
    }

    public abstract void setViewmodel(@Nullable GesturesViewModel Viewmodel);

    @Nullable
    public GesturesViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * attachToRoot follows LayoutInflater: when true, the inflated root is added to root.
     */
    @NonNull
    public static FragmentGesturesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passing the layout id lets inflateInternal find and return the binding for this layout.
     */
    @NonNull
    @Deprecated
    public static FragmentGesturesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentGesturesBinding>inflateInternal(inflater, R.layout.fragment_gestures, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching.
     */
    @NonNull
    public static FragmentGesturesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGesturesBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentGesturesBinding>inflateInternal(inflater, R.layout.fragment_gestures, null, false, component);
    }

    /**
     * The view is expected to be the root of an already inflated fragment_gestures layout.
     */
    @NonNull
    public static FragmentGesturesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentGesturesBinding bind(@NonNull View view, @Nullable Object component) {
        return (FragmentGesturesBinding)bind(component, view, R.layout.fragment_gestures);
    }
}
