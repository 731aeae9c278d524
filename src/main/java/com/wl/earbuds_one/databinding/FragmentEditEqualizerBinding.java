/*
 * Declares the typed view fields and the click variable of the equalizer editor layout, plus
 * static ways to get a binding for it. The inflate overloads build a new view tree from
 * fragment_edit_equalizer, and the bind overloads attach to an existing one. A concrete subclass
 * fills the fields through this constructor and implements setClick.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.equalizer.EditEqualizerFragment;
import com.wl.earbuds_one.weight.equalizer.EqualizerView;

/**
 * Binding for the custom equalizer editor with its reset and save actions.
 */
public abstract class FragmentEditEqualizerBinding extends ViewDataBinding {
  @NonNull
  public final EqualizerView equalizerEditor;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvSave;

  @Bindable
  protected EditEqualizerFragment.ProxyClick mClick;

  protected FragmentEditEqualizerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EqualizerView equalizerEditor, IncludeToolbarBinding toolbar, TextView tvReset,
      TextView tvSave) {
    // _localFieldCount is the number of observed fields the subclass tracks, passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.equalizerEditor = equalizerEditor;
    this.toolbar = toolbar;
    this.tvReset = tvReset;
    this.tvSave = tvSave;
  }

  public abstract void setClick(@Nullable EditEqualizerFragment.ProxyClick Click);

  @Nullable
  public EditEqualizerFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentEditEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params; with true, the
    // inflated tree is added to root.
    return ViewDataBinding.<FragmentEditEqualizerBinding>inflateInternal(inflater, R.layout.fragment_edit_equalizer, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditEqualizerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditEqualizerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the views are inflated unattached and get no layout params from a parent.
    return ViewDataBinding.<FragmentEditEqualizerBinding>inflateInternal(inflater, R.layout.fragment_edit_equalizer, null, false, component);
  }

  public static FragmentEditEqualizerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditEqualizerBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_edit_equalizer layout for the library to
    // return a binding of this type.
    return (FragmentEditEqualizerBinding)bind(component, view, R.layout.fragment_edit_equalizer);
  }
}
