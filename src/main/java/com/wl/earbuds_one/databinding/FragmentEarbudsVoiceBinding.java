/*
 * Declares the typed handle for the earbuds voice screen. It exposes the volume-down and volume-up
 * images, a RecyclerView, a seek bar and the nested toolbar binding, and holds a bindable click
 * handler set through the abstract setClick. Unlike the upgrade and version handles there is no
 * view model field. The static inflate and bind methods resolve to the library with the
 * fragment_earbuds_voice layout.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.earbuds.EarbudsVoiceFragment;

public abstract class FragmentEarbudsVoiceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivVolumeDown;

  @NonNull
  public final ImageView ivVolumeUp;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  /**
   * Stays null until setClick runs; the getter returns it as stored.
   */
  @Bindable
  protected EarbudsVoiceFragment.ProxyClick mClick;

  /**
   * Only stores the views it is handed; their order must match the subclass's casts from the
   * mapped view array.
   */
  protected FragmentEarbudsVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivVolumeDown, ImageView ivVolumeUp, RecyclerView rvItem,
      AppCompatSeekBar seekbar, IncludeToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivVolumeDown = ivVolumeDown;
    this.ivVolumeUp = ivVolumeUp;
    this.rvItem = rvItem;
    this.seekbar = seekbar;
    this.toolbar = toolbar;
  }

  public abstract void setClick(@Nullable EarbudsVoiceFragment.ProxyClick Click);

  @Nullable
  public EarbudsVoiceFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentEarbudsVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, since the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarbudsVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEarbudsVoiceBinding>inflateInternal(inflater, R.layout.fragment_earbuds_voice, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarbudsVoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarbudsVoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the inflated view is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentEarbudsVoiceBinding>inflateInternal(inflater, R.layout.fragment_earbuds_voice, null, false, component);
  }

  public static FragmentEarbudsVoiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarbudsVoiceBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if that view came from
    // fragment_earbuds_voice.
    return (FragmentEarbudsVoiceBinding)bind(component, view, R.layout.fragment_earbuds_voice);
  }
}
