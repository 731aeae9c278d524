/*
 * Base type that the generated implementation fills in. The constructor stores the four views as
 * final fields. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.include_toolbar_fit, and the two without a component pass DataBindingUtil's default
 * component. Both bind overloads go through ViewDataBinding.bind for the same layout id and cast
 * the result, so callers get this abstract type rather than the implementation.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;

/**
 * Binding for the toolbar layout that fits the system windows: the toolbar root with its back icon, title and right-hand
 * text; it has no variables.
 */
public abstract class IncludeToolbarFitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTitle;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks, and
   * IncludeToolbarFitBindingImpl passes 0. The four views arrive already cast from the mapped
   * bindings array.
   */
  protected IncludeToolbarFitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, Toolbar toolbar, TextView tvRight, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.toolbar = toolbar;
    this.tvRight = tvRight;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static IncludeToolbarFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument overload but with the default component, which is null unless one
    // was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot behaves as in LayoutInflater: when true the inflated toolbar is added to root
    // at once. When false, root is only used for layout parameters.
    return ViewDataBinding.<IncludeToolbarFitBinding>inflateInternal(inflater, R.layout.include_toolbar_fit, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeToolbarFitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeToolbarFitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add the returned root view to
    // a hierarchy itself.
    return ViewDataBinding.<IncludeToolbarFitBinding>inflateInternal(inflater, R.layout.include_toolbar_fit, null, false, component);
  }

  public static IncludeToolbarFitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeToolbarFitBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an inflated include_toolbar_fit, since the layout id
    // selects which binding class is built.
    return (IncludeToolbarFitBinding)bind(component, view, R.layout.include_toolbar_fit);
  }
}
