/*
 * Holds the included toolbar binding, a WebView and one bindable click proxy for the protocol web
 * layout. It also provides static factories that inflate fragment_protocol_web or wrap an existing
 * view, passing the default component when none is given. Recording a new click proxy and
 * scheduling its rebind are left to the subclass through setClick, while getClick only returns the
 * stored field.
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
import com.wl.earbuds_one.ui.web.ProtocolWebFragment;

public abstract class FragmentProtocolWebBinding extends ViewDataBinding {
  /**
   * This is a binding of the included toolbar layout rather than a View, so its views are reached
   * through it.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final WebView webview;

  /**
   * Null until a value is stored through the subclass setter.
   */
  @Bindable
  protected ProtocolWebFragment.ProxyClick mClick;

  /**
   * Both references must already be located by the subclass, since the fields are final and set
   * only here.
   */
  protected FragmentProtocolWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeToolbarBinding toolbar, WebView webview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.webview = webview;
  }

  public abstract void setClick(@Nullable ProtocolWebFragment.ProxyClick click);

  @Nullable
  public ProtocolWebFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentProtocolWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; the root supplies layout parameters and is attached to only when
    // attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProtocolWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProtocolWebBinding>inflateInternal(inflater, R.layout.fragment_protocol_web, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProtocolWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProtocolWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches the result.
    return ViewDataBinding.<FragmentProtocolWebBinding>inflateInternal(inflater, R.layout.fragment_protocol_web, null, false, component);
  }

  public static FragmentProtocolWebBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProtocolWebBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to fragment_protocol_web.
    return (FragmentProtocolWebBinding)bind(component, view, R.layout.fragment_protocol_web);
  }
}
