/*
 * Gives typed access to the views of the fragment_device layout. The static inflate and bind
 * methods create or attach an instance for that layout. Each public final field holds one view,
 * and the toolbar is held as its own IncludeToolbarBinding. The click handler sits in mClick.
 * Storing it is left to the abstract setClick, which the concrete subclass implements by storing
 * the handler and scheduling a rebind. getClick returns whatever was last stored.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.device.DeviceFragment;

public abstract class FragmentDeviceBinding extends ViewDataBinding {

  @NonNull
  public final Button btnAddDevice;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final RecyclerView rvSupportDevice;

  /**
   * Holds the nested binding of the included toolbar layout rather than a plain View.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final AppCompatTextView tvSuggest;

  @Bindable
  protected DeviceFragment.ProxyClick mClick;

  /**
   * Only stores the views the subclass has already located. The local field count goes straight to
   * ViewDataBinding.
   */
  protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull Button btnAddDevice, @NonNull Button btnCancel, @NonNull Button btnDelete,
      @NonNull ConstraintLayout clEmpty, @NonNull RecyclerView rvItem,
      @NonNull RecyclerView rvSupportDevice, @NonNull IncludeToolbarBinding toolbar,
      @NonNull AppCompatTextView tvSuggest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddDevice = btnAddDevice;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.clEmpty = clEmpty;
    this.rvItem = rvItem;
    this.rvSupportDevice = rvSupportDevice;
    this.toolbar = toolbar;
    this.tvSuggest = tvSuggest;
  }

  public abstract void setClick(@Nullable DeviceFragment.ProxyClick click);

  @Nullable
  public DeviceFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the app-wide default binding component. With attachToRoot false, the parent only lends
   * layout parameters and the caller must add the returned root itself.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the returned root view is detached.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_device, because the lookup is keyed to that
   * layout id.
   */
  public static FragmentDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceBinding)bind(component, view, R.layout.fragment_device);
  }
}
