/*
 * Declares the binding for the activity_content layout, with the toolbar binding and the WebView
 * assigned once in the constructor. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with R.layout.activity_content, and the overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). bind attaches to a view that was already inflated instead
 * of inflating one. What setClick does is left to the concrete subclass.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.web.ContentActivity;

/**
 * Binding for the web content page: the included toolbar and the WebView; the click proxy
 * is stored only.
 */
public abstract class ActivityContentBinding extends ViewDataBinding {
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final WebView webview;

  @Bindable
  protected ContentActivity.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ActivityContentBindingImpl passes 1, for the toolbar.
   */
  protected ActivityContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webview = webview;
  }

  public abstract void setClick(@Nullable ContentActivity.ProxyClick Click);

  @Nullable
  public ContentActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityContentBinding>inflateInternal(inflater, R.layout.activity_content, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to its
   * hierarchy itself.
   */
  @NonNull
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityContentBinding>inflateInternal(inflater, R.layout.activity_content, null, false, component);
  }

  /**
   * The view should be the root inflated from activity_content, because the binding is resolved by
   * that layout id.
   */
  public static ActivityContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityContentBinding)bind(component, view, R.layout.activity_content);
  }
}
