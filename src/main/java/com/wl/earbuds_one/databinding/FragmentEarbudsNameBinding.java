/*
 * Gives typed access to the fragment_earbuds_name layout: a name EditText, a label and the
 * included toolbar, each stored once in a public final field by the constructor. It declares no
 * binding variables, so after inflate or bind the caller works with these views directly.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;

public abstract class FragmentEarbudsNameBinding extends ViewDataBinding {

  @NonNull
  public final EditText etName;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvLabel;

  /**
   * Only stores the three views the subclass found; the local field count goes straight to
   * ViewDataBinding.
   */
  protected FragmentEarbudsNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      @NonNull EditText etName, @NonNull IncludeToolbarBinding toolbar, @NonNull TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.toolbar = toolbar;
    this.tvLabel = tvLabel;
  }

  /**
   * Uses the default binding component. With attachToRoot false, the parent only lends layout
   * parameters.
   */
  @NonNull
  public static FragmentEarbudsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarbudsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEarbudsNameBinding>inflateInternal(inflater, R.layout.fragment_earbuds_name, root, attachToRoot, component);
  }

  /**
   * No parent and not attached, so the caller must add the returned root itself.
   */
  @NonNull
  public static FragmentEarbudsNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEarbudsNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentEarbudsNameBinding>inflateInternal(inflater, R.layout.fragment_earbuds_name, null, false, component);
  }

  /**
   * The view must have been inflated from fragment_earbuds_name, the layout id that bind is keyed
   * to.
   */
  public static FragmentEarbudsNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarbudsNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEarbudsNameBinding)bind(component, view, R.layout.fragment_earbuds_name);
  }
}
