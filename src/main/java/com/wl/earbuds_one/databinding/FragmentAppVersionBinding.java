/*
 * Declares the view-holding side of the app version page binding. It has final fields for the
 * check button, the hint group, the info icon, the included toolbar binding and the description
 * and size texts, plus the two bindable variables. Static inflate and bind overloads either
 * inflate R.layout.fragment_app_version or attach to an existing view. A concrete subclass
 * supplies the setters that record the new value and schedule a rebind. The getters return
 * whatever the last setter stored, which is null until a setter runs.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.upgrade.AppVersionFragment;
import com.wl.earbuds_one.ui.upgrade.AppVersionViewModel;

/**
 * Binding for the app version page: the version text bound to the view model, the size and
 * info hint group and the check button.
 */
public abstract class FragmentAppVersionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCheckAndUpdate;

  @NonNull
  public final Group groupHint;

  @NonNull
  public final ImageView ivInfo;

  /**
   * Holds the nested binding of the included toolbar layout rather than a view, so the toolbar's
   * own views are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvSize;

  @Bindable
  protected AppVersionViewModel mViewModel;

  @Bindable
  protected AppVersionFragment.ProxyClick mClick;

  /**
   * Each view field is assigned once here. _localFieldCount tells the base class how many
   * observable slots the subclass will watch.
   */
  protected FragmentAppVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCheckAndUpdate, Group groupHint, ImageView ivInfo,
      IncludeToolbarBinding toolbar, TextView tvDesc, TextView tvSize) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckAndUpdate = btnCheckAndUpdate;
    this.groupHint = groupHint;
    this.ivInfo = ivInfo;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvSize = tvSize;
  }

  /**
   * The implementation stores the value in mViewModel and requests a rebind, so the description
   * text follows the new model on the next binding pass.
   */
  public abstract void setViewModel(@Nullable AppVersionViewModel ViewModel);

  @Nullable
  public AppVersionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable AppVersionFragment.ProxyClick Click);

  @Nullable
  public AppVersionFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Convenience form that passes the default binding component to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_app_version against root. When attachToRoot is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<FragmentAppVersionBinding>inflateInternal(inflater, R.layout.fragment_app_version, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAppVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAppVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<FragmentAppVersionBinding>inflateInternal(inflater, R.layout.fragment_app_version, null, false, component);
  }

  public static FragmentAppVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppVersionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root inflated from fragment_app_version. The base result is
    // cast to this type.
    return (FragmentAppVersionBinding)bind(component, view, R.layout.fragment_app_version);
  }
}
