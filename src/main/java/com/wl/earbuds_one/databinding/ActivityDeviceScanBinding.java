/*
 * Exposes the activity_device_scan layout as a typed binding that holds one fragment container.
 * The static inflate and bind methods are the entry points: each passes the layout id to the
 * library's inflateInternal or bind, which returns an instance of the concrete subclass. The
 * overloads that take no component pass DataBindingUtil's default component instead.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.wl.earbuds_one.R;

/**
 * Binding for the scan activity, whose container takes the searching and select fragments.
 */
public abstract class ActivityDeviceScanBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the mapped view and final after that, so it is non-null for
   * the life of the binding.
   */
  @NonNull
  public final FragmentContainerView container;

  protected ActivityDeviceScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds the view
   * itself.
   */
  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceScanBinding>inflateInternal(inflater, R.layout.activity_device_scan, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no layout params from one.
   */
  @NonNull
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceScanBinding>inflateInternal(inflater, R.layout.activity_device_scan, null, false, component);
  }

  /**
   * The view is expected to be the root of activity_device_scan, since the layout id decides which
   * binding is built.
   */
  public static ActivityDeviceScanBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceScanBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceScanBinding)bind(component, view, R.layout.activity_device_scan);
  }
}
