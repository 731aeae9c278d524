/*
 * Declares the abstract binding for the fragment_gestures_t20 layout. It holds final references to
 * the layout's views and to the included toolbar binding, plus two bindable variables: a
 * GesturesViewModel and a GesturesFragmentT20.ProxyClick. Every static inflate and bind factory
 * ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the layout id, using
 * DataBindingUtil's default component when none is given. The setters for the two variables are
 * abstract; the subclass stores the values in mViewmodel and mClick, and the getters here return
 * them. The view fields are assigned once in the constructor and cannot change afterwards.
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
import com.wl.earbuds_one.ui.gestures.GesturesFragmentT20;
import com.wl.earbuds_one.ui.gestures.GesturesViewModel;

public abstract class FragmentGesturesT20Binding extends ViewDataBinding {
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

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final RecyclerView rvItem;

  /**
   * Holds the last value passed to setViewmodel and stays null until one is set; the getter below
   * returns it as it is.
   */
  @Bindable
  protected GesturesViewModel mViewmodel;

  /**
   * Source of the click and checked-change listeners that the subclass attaches to the gesture
   * rows and the two radio buttons; null until setClick is called.
   */
  @Bindable
  protected GesturesFragmentT20.ProxyClick mClick;

  /**
   * Binding of the included toolbar layout; the subclass passes invalidation, the lifecycle owner
   * and pending-binding checks on to it.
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
   * _localFieldCount is the number of observable registration slots the subclass may use (it
   * passes 5). The view arguments come from the subclass's bindings array in the order of the
   * fields here, and each one is stored without any check.
   */
  protected FragmentGesturesT20Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDoubleClick, ConstraintLayout clFourClick, ConstraintLayout clFourPress,
      ConstraintLayout clHeader, ConstraintLayout clLongPress, ConstraintLayout clSingleClick,
      ConstraintLayout clTripleClick, ConstraintLayout clTriplePress, RecyclerView fourItem,
      ImageView ivEarbudsLeft, ImageView ivEarbudsRight, ImageView ivIcon, ImageView ivIconDouble,
      ImageView ivIconFour, ImageView ivIconSingle, ImageView ivIconTriple, RadioButton rbLeft,
      RadioButton rbRight, RecyclerView rvItem, IncludeToolbarBinding toolbar,
      RecyclerView tripleItem, TextView tvCommandDouble, TextView tvCommandFour,
      TextView tvCommandSingle, TextView tvCommandTriple, TextView tvOperation,
      TextView tvOperationDouble, TextView tvOperationFour, TextView tvOperationSingle,
      TextView tvOperationTriple) {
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
   * Abstract so the implementation can also mark the view model dirty and schedule a rebind; with
   * null, the bound views fall back to the defaults used for a missing view model.
   */
  public abstract void setViewmodel(@Nullable GesturesViewModel viewmodel);

  @Nullable
  public GesturesViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * The implementation also schedules a rebind, so the new listeners are attached on the next
   * binding pass rather than at once.
   */
  public abstract void setClick(@Nullable GesturesFragmentT20.ProxyClick click);

  @Nullable
  public GesturesFragmentT20.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), so any app-wide binding component applies; root
   * and attachToRoot follow the usual LayoutInflater meaning.
   */
  @NonNull
  public static FragmentGesturesT20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_gestures_t20, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGesturesT20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_gestures_t20 and returns the binding created for
    // it; the type argument only fixes the return type.
    return ViewDataBinding.<FragmentGesturesT20Binding>inflateInternal(inflater, R.layout.fragment_gestures_t20, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentGesturesT20Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_gestures_t20, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGesturesT20Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGesturesT20Binding>inflateInternal(inflater, R.layout.fragment_gestures_t20, null, false, component);
  }

  @NonNull
  public static FragmentGesturesT20Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @NonNull
  @Deprecated
  public static FragmentGesturesT20Binding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library pick the binding class for an already inflated view
    // of this layout; the cast relies on view being that layout's root.
    return (FragmentGesturesT20Binding)bind(component, view, R.layout.fragment_gestures_t20);
  }
}
