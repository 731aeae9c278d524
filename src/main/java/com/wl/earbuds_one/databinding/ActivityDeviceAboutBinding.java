/*
 * Declares the binding for activity_device_about and offers only the inflate and bind entry
 * points. Each inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.activity_device_about, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). bind attaches to a view that was already inflated
 * instead.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;

/**
 * Binding for the device about layout, which has only its root.
 */
public abstract class ActivityDeviceAboutBinding extends ViewDataBinding {
  /**
   * _localFieldCount is 0 from ActivityDeviceAboutBindingImpl, since nothing is observed.
   */
  protected ActivityDeviceAboutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceAboutBinding>inflateInternal(inflater, R.layout.activity_device_about, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and unattached, so the caller adds getRoot() to its own hierarchy.
   */
  @NonNull
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceAboutBinding>inflateInternal(inflater, R.layout.activity_device_about, null, false, component);
  }

  /**
   * The view should be the root inflated from activity_device_about, because the binding is
   * resolved by that layout id.
   */
  public static ActivityDeviceAboutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceAboutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceAboutBinding)bind(component, view, R.layout.activity_device_about);
  }
}
