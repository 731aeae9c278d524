/*
 * Holds typed references to the views of the gestures layout, plus the two variables its
 * expressions read: a click proxy and a view model. It also offers static factories that inflate
 * or bind that layout. Every factory ends in one of two base-class calls, inflateInternal or bind,
 * keyed by R.layout.fragment_gestures_t7, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The constructor only stores views that a subclass has
 * already located. The abstract setters leave it to that subclass to record each new variable and
 * schedule a rebind.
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

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.gestures.GesturesFragmentT7;
import com.wl.earbuds_one.ui.gestures.GesturesViewModel;
import com.wl.earbuds_one.weight.card.GesturesMenuCard;

/**
 * Callers work with this type, while the concrete subclass supplies setClick, setViewmodel and all
 * of the binding logic.
 */
public abstract class FragmentGesturesT7Binding extends ViewDataBinding {
  @NonNull
  public final GesturesMenuCard callAcMenu;

  @NonNull
  public final ConstraintLayout clCallPress;

  @NonNull
  public final ConstraintLayout clFourClick;

  @NonNull
  public final ConstraintLayout clMusicPress;

  @NonNull
  public final ConstraintLayout clTripleClick;

  /**
   * The two earbud images are the views whose alpha the concrete binding takes from the view
   * model's leftAlpha and rightAlpha fields.
   */
  @NonNull
  public final ImageView ivEarbudsLeft;

  @NonNull
  public final ImageView ivEarbudsRight;

  @NonNull
  public final ImageView ivIconFour;

  @NonNull
  public final ImageView ivIconTriple;

  @NonNull
  public final GesturesMenuCard nextPreSound;

  @NonNull
  public final GesturesMenuCard playPauseMenu;

  @NonNull
  public final GesturesMenuCard powerOffMenu;

  @NonNull
  public final GesturesMenuCard powerOnMenu;

  /**
   * rbLeft and rbRight are bound both ways: their checked state is set from the view model, and a
   * user toggle is written back into it.
   */
  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final GesturesMenuCard refuseCallMenu;

  /**
   * This is the binding of the included toolbar layout, not a View, so the toolbar's own views are
   * reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvOperationFour;

  @NonNull
  public final TextView tvOperationTriple;

  @NonNull
  public final GesturesMenuCard vaMenu;

  @NonNull
  public final GesturesMenuCard volumeSoundMenu;

  /**
   * Supplies the radio buttons' check-change listeners; while null, each button gets only the
   * listener that writes back to the view model.
   */
  @Bindable
  protected GesturesFragmentT7.ProxyClick mClick;

  /**
   * Source of the alpha and checked values; while null, they unbox to 0F and false.
   */
  @Bindable
  protected GesturesViewModel mViewmodel;

  /**
   * _localFieldCount is how many observables the subclass may register for change tracking. Each
   * view argument must already be found, because the fields are final and set only here.
   */
  protected FragmentGesturesT7Binding(Object _bindingComponent, View _root, int _localFieldCount,
      GesturesMenuCard callAcMenu, ConstraintLayout clCallPress, ConstraintLayout clFourClick,
      ConstraintLayout clMusicPress, ConstraintLayout clTripleClick, ImageView ivEarbudsLeft,
      ImageView ivEarbudsRight, ImageView ivIconFour, ImageView ivIconTriple,
      GesturesMenuCard nextPreSound, GesturesMenuCard playPauseMenu, GesturesMenuCard powerOffMenu,
      GesturesMenuCard powerOnMenu, RadioButton rbLeft, RadioButton rbRight,
      GesturesMenuCard refuseCallMenu, IncludeToolbarBinding toolbar, TextView tvOperationFour,
      TextView tvOperationTriple, GesturesMenuCard vaMenu, GesturesMenuCard volumeSoundMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.callAcMenu = callAcMenu;
    this.clCallPress = clCallPress;
    this.clFourClick = clFourClick;
    this.clMusicPress = clMusicPress;
    this.clTripleClick = clTripleClick;
    this.ivEarbudsLeft = ivEarbudsLeft;
    this.ivEarbudsRight = ivEarbudsRight;
    this.ivIconFour = ivIconFour;
    this.ivIconTriple = ivIconTriple;
    this.nextPreSound = nextPreSound;
    this.playPauseMenu = playPauseMenu;
    this.powerOffMenu = powerOffMenu;
    this.powerOnMenu = powerOnMenu;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.refuseCallMenu = refuseCallMenu;
    this.toolbar = toolbar;
    this.tvOperationFour = tvOperationFour;
    this.tvOperationTriple = tvOperationTriple;
    this.vaMenu = vaMenu;
    this.volumeSoundMenu = volumeSoundMenu;
  }

  public abstract void setClick(@Nullable GesturesFragmentT7.ProxyClick click);

  @Nullable
  public GesturesFragmentT7.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable GesturesViewModel viewmodel);

  @Nullable
  public GesturesViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component; the root supplies layout parameters and is attached to only when
   * attachToRoot is true.
   */
  @NonNull
  public static FragmentGesturesT7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGesturesT7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path of this layout reaches inflateInternal with the same layout id.
    return ViewDataBinding.<FragmentGesturesT7Binding>inflateInternal(inflater, R.layout.fragment_gestures_t7, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the result is never attached and has no parent to take layout
   * parameters from.
   */
  @NonNull
  public static FragmentGesturesT7Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentGesturesT7Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentGesturesT7Binding>inflateInternal(inflater, R.layout.fragment_gestures_t7, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout rather than inflating a new one.
   */
  public static FragmentGesturesT7Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentGesturesT7Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_gestures_t7.
    return (FragmentGesturesT7Binding)bind(component, view, R.layout.fragment_gestures_t7);
  }
}
