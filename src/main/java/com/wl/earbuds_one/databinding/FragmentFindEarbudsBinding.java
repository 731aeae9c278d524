/*
 * Declares the typed views of the find earbuds layout and its two variables, the view model and
 * the click proxy, plus static inflate and bind entry points for fragment_find_earbuds. The
 * inflate overloads create a new view tree, while bind attaches to a view already inflated from
 * that layout. A concrete subclass supplies the views through the constructor and implements both
 * setters.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.find.FindEarbudsFragment;
import com.wl.earbuds_one.ui.find.FindViewModel;
import com.wl.earbuds_one.weight.SpreadView;

/**
 * Binding for the find earbuds page: per side an earbud image, its label and its spreading
 * animation.
 */
public abstract class FragmentFindEarbudsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivEarbudsLeft;

  @NonNull
  public final ImageView ivEarbudsRight;

  @NonNull
  public final ImageView ivLabelLeft;

  @NonNull
  public final ImageView ivLabelRight;

  @NonNull
  public final SpreadView spreadLeft;

  @NonNull
  public final SpreadView spreadRight;

  @NonNull
  public final IncludeToolbarBinding toolbar;

  @Bindable
  protected FindViewModel mViewModel;

  @Bindable
  protected FindEarbudsFragment.ProxyClick mClick;

  protected FragmentFindEarbudsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEarbudsLeft, ImageView ivEarbudsRight, ImageView ivLabelLeft,
      ImageView ivLabelRight, SpreadView spreadLeft, SpreadView spreadRight,
      IncludeToolbarBinding toolbar) {
    // _localFieldCount is the number of observed fields the subclass tracks, passed through
    // unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivEarbudsLeft = ivEarbudsLeft;
    this.ivEarbudsRight = ivEarbudsRight;
    this.ivLabelLeft = ivLabelLeft;
    this.ivLabelRight = ivLabelRight;
    this.spreadLeft = spreadLeft;
    this.spreadRight = spreadRight;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable FindViewModel ViewModel);

  @Nullable
  public FindViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable FindEarbudsFragment.ProxyClick Click);

  @Nullable
  public FindEarbudsFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentFindEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout params for the inflated root.
    return ViewDataBinding.<FragmentFindEarbudsBinding>inflateInternal(inflater, R.layout.fragment_find_earbuds, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFindEarbudsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFindEarbudsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the tree is inflated unattached and without parent layout params.
    return ViewDataBinding.<FragmentFindEarbudsBinding>inflateInternal(inflater, R.layout.fragment_find_earbuds, null, false, component);
  }

  public static FragmentFindEarbudsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFindEarbudsBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of an inflated fragment_find_earbuds layout for the library to return
    // this binding type.
    return (FragmentFindEarbudsBinding)bind(component, view, R.layout.fragment_find_earbuds);
  }
}
