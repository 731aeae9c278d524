/*
 * Holds typed references to the search page's views and its click handler. It also gives static
 * factories that build the binding, either by inflating the fragment_seaching_device layout or by
 * binding a view already inflated from it. Every inflate and bind overload funnels into
 * ViewDataBinding.inflateInternal or the inherited bind with that same layout id, and fills in
 * DataBindingUtil.getDefaultComponent() when no component is passed. The view fields are final and
 * set once in the constructor. Only mClick changes afterwards, through the abstract setClick that
 * the concrete subclass implements.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.device.SeachingDeviceFragment;
import com.wl.earbuds_one.weight.SpreadView;

/**
 * Binding for the device search page: the spreading animation, the status text, the
 * not-found group with its text and rescan button, and the hint.
 */
public abstract class FragmentSeachingDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button btnRescan;

  @NonNull
  public final Group groupNotFound;

  @NonNull
  public final SpreadView spreadView;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNoDevice;

  @NonNull
  public final TextView tvStatus;

  /**
   * Read by getClick and written by the subclass's setClick, so a read here sees whatever handler
   * was last set, or null before any.
   */
  @Bindable
  protected SeachingDeviceFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the view arguments
   * arrive already located in the inflated hierarchy.
   */
  protected FragmentSeachingDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnRescan, Group groupNotFound, SpreadView spreadView, IncludeToolbarBinding toolbar,
      TextView tvHint, TextView tvNoDevice, TextView tvStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRescan = btnRescan;
    this.groupNotFound = groupNotFound;
    this.spreadView = spreadView;
    this.toolbar = toolbar;
    this.tvHint = tvHint;
    this.tvNoDevice = tvNoDevice;
    this.tvStatus = tvStatus;
  }

  public abstract void setClick(@Nullable SeachingDeviceFragment.ProxyClick Click);

  @Nullable
  public SeachingDeviceFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSeachingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, so callers without a custom DataBindingComponent
    // can use this overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeachingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSeachingDeviceBinding>inflateInternal(inflater, R.layout.fragment_seaching_device, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSeachingDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSeachingDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false the view is inflated detached, and the caller must
    // add binding.getRoot() to a container itself.
    return ViewDataBinding.<FragmentSeachingDeviceBinding>inflateInternal(inflater, R.layout.fragment_seaching_device, null, false, component);
  }

  public static FragmentSeachingDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSeachingDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSeachingDeviceBinding)bind(component, view, R.layout.fragment_seaching_device);
  }
}
