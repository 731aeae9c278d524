/*
 * Gives the supported-devices layout's list and included toolbar as final fields, plus static
 * factories for the binding. The inflate overloads end in ViewDataBinding.inflateInternal with the
 * fragment_support_list layout. The bind overloads cast the inherited bind result for a view
 * inflated elsewhere. A missing component is replaced by DataBindingUtil.getDefaultComponent().
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wl.earbuds_one.R;

/**
 * Binding for the supported devices list: the included toolbar and the list.
 */
public abstract class FragmentSupportListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  protected FragmentSupportListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvItem, IncludeToolbarBinding toolbar) {
    // The subclass passes how many observable slots it tracks; rvItem and toolbar are kept as
    // given.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvItem = rvItem;
    this.toolbar = toolbar;
  }

  @NonNull
  public static FragmentSupportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSupportListBinding>inflateInternal(inflater, R.layout.fragment_support_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSupportListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is not attached anywhere until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSupportListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSupportListBinding>inflateInternal(inflater, R.layout.fragment_support_list, null, false, component);
  }

  public static FragmentSupportListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSupportListBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to this type, so view must come from the fragment_support_list layout.
    return (FragmentSupportListBinding)bind(component, view, R.layout.fragment_support_list);
  }
}
