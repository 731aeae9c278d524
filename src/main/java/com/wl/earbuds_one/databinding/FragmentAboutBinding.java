/*
 * Declares the about page binding: seven views from fragment_about, including the nested toolbar
 * binding, plus two bindable variables, the view model and the click handler. Callers inflate or
 * bind through the static methods, then hand the variables to setViewModel and setClick. The
 * concrete subclass stores those values and schedules the rebind, while the getters here return
 * the stored fields.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.about.AboutFragment;
import com.wl.earbuds_one.ui.about.AboutViewModel;

/**
 * Binding for the about page: one row per entry, each wired to the click proxy, and the
 * version text bound to the view model.
 */
public abstract class FragmentAboutBinding extends ViewDataBinding {
  /**
   * clAppVersion, clPrivacyPolicy, clSelectLanguage, clSupportDevices and clUserProtocol are the
   * tappable rows. Each is final and assigned once in the constructor.
   */
  @NonNull
  public final ConstraintLayout clAppVersion;

  @NonNull
  public final ConstraintLayout clPrivacyPolicy;

  @NonNull
  public final ConstraintLayout clSelectLanguage;

  @NonNull
  public final ConstraintLayout clSupportDevices;

  @NonNull
  public final ConstraintLayout clUserProtocol;

  /**
   * A nested binding for the included toolbar, not a view; its views are reached through that
   * binding.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Shows the version string, which is taken from the view model when bindings run.
   */
  @NonNull
  public final TextView tvVersion;

  /**
   * Stays null until setViewModel runs. While it is null, the version text is bound to null.
   */
  @Bindable
  protected AboutViewModel mViewModel;

  /**
   * The row listeners read this at tap time; while it is null, taps on the rows do nothing.
   */
  @Bindable
  protected AboutFragment.ProxyClick mClick;

  protected FragmentAboutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAppVersion, ConstraintLayout clPrivacyPolicy,
      ConstraintLayout clSelectLanguage, ConstraintLayout clSupportDevices,
      ConstraintLayout clUserProtocol, IncludeToolbarBinding toolbar, TextView tvVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAppVersion = clAppVersion;
    this.clPrivacyPolicy = clPrivacyPolicy;
    this.clSelectLanguage = clSelectLanguage;
    this.clSupportDevices = clSupportDevices;
    this.clUserProtocol = clUserProtocol;
    this.toolbar = toolbar;
    this.tvVersion = tvVersion;
  }

  /**
   * Abstract so that the subclass can set its dirty bit and request a rebind. Assigning mViewModel
   * directly would skip both steps.
   */
  public abstract void setViewModel(@Nullable AboutViewModel ViewModel);

  @Nullable
  public AboutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Follows the same contract as setViewModel, for the click handler.
   */
  public abstract void setClick(@Nullable AboutFragment.ProxyClick Click);

  @Nullable
  public AboutFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default component; with attachToRoot false, the parent only provides layout params.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root takes no layout params from one.
   */
  @NonNull
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentAboutBinding>inflateInternal(inflater, R.layout.fragment_about, null, false, component);
  }

  /**
   * Binds an existing view that is expected to be the root of fragment_about.
   */
  public static FragmentAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAboutBinding)bind(component, view, R.layout.fragment_about);
  }
}
