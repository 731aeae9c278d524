/*
 * Declares the typed handle for the earbuds settings screen. Public final fields expose the six
 * row containers and the nested toolbar binding. A bindable field holds the ProxyClick handler
 * whose methods the rows call. The static inflate and bind methods all funnel into the library's
 * inflateInternal or bind with the fragment_earbuds_settings layout, and return an instance of a
 * concrete subclass that implements setClick.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.earbuds.EarbudsSettingsFragment;

public abstract class FragmentEarbudsSettingsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDeleteDevice;

  @NonNull
  public final ConstraintLayout clDisconnectDevice;

  @NonNull
  public final ConstraintLayout clFeedback;

  @NonNull
  public final ConstraintLayout clProductHelp;

  @NonNull
  public final ConstraintLayout clProductManuals;

  @NonNull
  public final ConstraintLayout clSelectVoice;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Stays null until setClick runs; the subclass reads it each time a row is tapped.
   */
  @Bindable
  protected EarbudsSettingsFragment.ProxyClick mClick;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass tracks. The view
   * arguments arrive already cast from the mapped view array.
   */
  protected FragmentEarbudsSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDeleteDevice, ConstraintLayout clDisconnectDevice,
      ConstraintLayout clFeedback, ConstraintLayout clProductHelp,
      ConstraintLayout clProductManuals, ConstraintLayout clSelectVoice,
      IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDeleteDevice = clDeleteDevice;
    this.clDisconnectDevice = clDisconnectDevice;
    this.clFeedback = clFeedback;
    this.clProductHelp = clProductHelp;
    this.clProductManuals = clProductManuals;
    this.clSelectVoice = clSelectVoice;
    this.toolbar = toolbar;
  }

  public abstract void setClick(@Nullable EarbudsSettingsFragment.ProxyClick Click);

  @Nullable
  public EarbudsSettingsFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentEarbudsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, since the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarbudsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<FragmentEarbudsSettingsBinding>inflateInternal(inflater, R.layout.fragment_earbuds_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarbudsSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarbudsSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view is detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentEarbudsSettingsBinding>inflateInternal(inflater, R.layout.fragment_earbuds_settings, null, false, component);
  }

  public static FragmentEarbudsSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarbudsSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to an already inflated view; the cast relies on that view having come from
    // fragment_earbuds_settings.
    return (FragmentEarbudsSettingsBinding)bind(component, view, R.layout.fragment_earbuds_settings);
  }
}
