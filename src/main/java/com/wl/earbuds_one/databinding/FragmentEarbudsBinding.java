/*
 * Gives typed access to the views of the fragment_earbuds layout. These are the settings cards,
 * the hi-res, dual-device and game rows with their switches, and the included toolbar. Each view
 * is held in a public final field that the constructor fills once. The static inflate and bind
 * methods create or attach an instance for that layout id. A click handler is kept in mClick.
 * Storing it is left to the abstract setClick, and getClick returns the last stored value.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.earbuds.EarbudsFragment;
import com.wl.earbuds_one.weight.card.BatteryAndTipsCard;
import com.wl.earbuds_one.weight.card.EqualizerCard;
import com.wl.earbuds_one.weight.card.GestureCard;
import com.wl.earbuds_one.weight.card.MenuCard;
import com.wl.earbuds_one.weight.card.ProductCard;
import com.wl.earbuds_one.weight.card.RestrictVolumeCard;
import com.wl.earbuds_one.weight.card.SelectCard;
import com.wl.earbuds_one.weight.card.SpaceSoundCard;
import com.wl.earbuds_one.weight.card.VolumeBalanceCard;

public abstract class FragmentEarbudsBinding extends ViewDataBinding {

  @NonNull
  public final BatteryAndTipsCard cardBatteryAndTip;

  @NonNull
  public final EqualizerCard cardEqualizer;

  @NonNull
  public final GestureCard cardGesture;

  @NonNull
  public final MenuCard cardMenu;

  @NonNull
  public final ProductCard cardProduct;

  @NonNull
  public final RestrictVolumeCard cardRestrictVolume;

  @NonNull
  public final SpaceSoundCard cardSpaceSound;

  /**
   * cardWearTimeout and sidetoneSound share this SelectCard type, so the three are told apart only
   * by which field holds them.
   */
  @NonNull
  public final SelectCard cardStandby;

  @NonNull
  public final VolumeBalanceCard cardVolumeBalance;

  @NonNull
  public final SelectCard cardWearTimeout;

  @NonNull
  public final TextView dualDevice;

  @NonNull
  public final AppCompatImageView dualDeviceInfo;

  @NonNull
  public final ConstraintLayout dualDeviceLayout;

  /**
   * dualSwitchBtn, gameSwitchBtn and hiResSwitchBtn are plain SwitchCompat views; no listener is
   * attached to them in this class or its subclass.
   */
  @NonNull
  public final SwitchCompat dualSwitchBtn;

  @NonNull
  public final TextView gameDevice;

  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final SwitchCompat gameSwitchBtn;

  @NonNull
  public final SwitchCompat hiResSwitchBtn;

  @NonNull
  public final ConstraintLayout hiresLayout;

  @NonNull
  public final AppCompatImageView ivHiRes;

  @NonNull
  public final SelectCard sidetoneSound;

  /**
   * Holds the nested binding of the included toolbar layout rather than a View. The subclass
   * drives its lifecycle owner and its pending bindings.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvHiRes;

  @Bindable
  protected EarbudsFragment.ProxyClick mClick;

  /**
   * The parameters are in alphabetical order of field name, not in layout order. Several share a
   * type (three SelectCard, three SwitchCompat, three ConstraintLayout), so passing two of them in
   * the wrong order would still compile and put the wrong view in a field.
   */
  protected FragmentEarbudsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull BatteryAndTipsCard cardBatteryAndTip, @NonNull EqualizerCard cardEqualizer,
      @NonNull GestureCard cardGesture, @NonNull MenuCard cardMenu,
      @NonNull ProductCard cardProduct, @NonNull RestrictVolumeCard cardRestrictVolume,
      @NonNull SpaceSoundCard cardSpaceSound, @NonNull SelectCard cardStandby,
      @NonNull VolumeBalanceCard cardVolumeBalance, @NonNull SelectCard cardWearTimeout,
      @NonNull TextView dualDevice, @NonNull AppCompatImageView dualDeviceInfo,
      @NonNull ConstraintLayout dualDeviceLayout, @NonNull SwitchCompat dualSwitchBtn,
      @NonNull TextView gameDevice, @NonNull ConstraintLayout gameLayout,
      @NonNull SwitchCompat gameSwitchBtn, @NonNull SwitchCompat hiResSwitchBtn,
      @NonNull ConstraintLayout hiresLayout, @NonNull AppCompatImageView ivHiRes,
      @NonNull SelectCard sidetoneSound, @NonNull IncludeToolbarBinding toolbar,
      @NonNull TextView tvHiRes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardBatteryAndTip = cardBatteryAndTip;
    this.cardEqualizer = cardEqualizer;
    this.cardGesture = cardGesture;
    this.cardMenu = cardMenu;
    this.cardProduct = cardProduct;
    this.cardRestrictVolume = cardRestrictVolume;
    this.cardSpaceSound = cardSpaceSound;
    this.cardStandby = cardStandby;
    this.cardVolumeBalance = cardVolumeBalance;
    this.cardWearTimeout = cardWearTimeout;
    this.dualDevice = dualDevice;
    this.dualDeviceInfo = dualDeviceInfo;
    this.dualDeviceLayout = dualDeviceLayout;
    this.dualSwitchBtn = dualSwitchBtn;
    this.gameDevice = gameDevice;
    this.gameLayout = gameLayout;
    this.gameSwitchBtn = gameSwitchBtn;
    this.hiResSwitchBtn = hiResSwitchBtn;
    this.hiresLayout = hiresLayout;
    this.ivHiRes = ivHiRes;
    this.sidetoneSound = sidetoneSound;
    this.toolbar = toolbar;
    this.tvHiRes = tvHiRes;
  }

  /**
   * The subclass decides whether storing the handler also schedules a rebind.
   */
  public abstract void setClick(@Nullable EarbudsFragment.ProxyClick click);

  @Nullable
  public EarbudsFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * For example, passing a container with attachToRoot false gives the inflated root the
   * container's layout parameters but leaves adding it to the caller.
   */
  @NonNull
  public static FragmentEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEarbudsBinding>inflateInternal(inflater, R.layout.fragment_earbuds, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent.
   */
  @NonNull
  public static FragmentEarbudsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEarbudsBinding>inflateInternal(inflater, R.layout.fragment_earbuds, null, false, component);
  }

  /**
   * Expects a view inflated from fragment_earbuds, the layout id every overload here is keyed to.
   */
  public static FragmentEarbudsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarbudsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEarbudsBinding)bind(component, view, R.layout.fragment_earbuds);
  }
}
