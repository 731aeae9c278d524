/*
 * Declares the typed handle for the earbuds version screen. Public final fields expose the
 * check-and-update button, the hint container and its Group, the info and product images, the two
 * plain dividers, the description, size, hint and support texts, and the nested toolbar binding.
 * Two bindable fields hold the version view model and the click handler. Concrete subclasses
 * implement setViewModel and setClick. The static inflate and bind methods all resolve to the
 * library's inflateInternal or bind with the fragment_earbuds_version layout.
 */
package com.wl.earbuds_one.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.upgrade.EarbudsVersionFragment;
import com.wl.earbuds_one.ui.upgrade.EarbudsVersionViewModel;

public abstract class FragmentEarbudsVersionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnCheckAndUpdate;

  @NonNull
  public final ConstraintLayout clHint;

  /**
   * A ConstraintLayout Group applies visibility to all the views it references at once, so
   * toggling it affects every member together.
   */
  @NonNull
  public final Group groupHint;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivProduct;

  /**
   * label2 and line are typed as plain View, so only View methods are available on them without a
   * cast.
   */
  @NonNull
  public final View label2;

  @NonNull
  public final View line;

  /**
   * The nested toolbar's own binding, which a subclass must keep in step with this one.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvSupport1;

  @NonNull
  public final TextView tvSupport2;

  @NonNull
  public final TextView tvSupport3;

  /**
   * Stays null until setViewModel runs; the getter returns it as stored.
   */
  @Bindable
  protected EarbudsVersionViewModel mViewModel;

  /**
   * Stays null until setClick runs; a subclass reads it when a bound click occurs.
   */
  @Bindable
  protected EarbudsVersionFragment.ProxyClick mClick;

  /**
   * Only stores the seventeen views it is handed. Their order must match the subclass's casts from
   * the mapped view array, or fields would hold the wrong views.
   */
  protected FragmentEarbudsVersionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton btnCheckAndUpdate, ConstraintLayout clHint, Group groupHint, ImageView ivInfo,
      ImageView ivProduct, View label2, View line, IncludeToolbarBinding toolbar, TextView tvDesc,
      TextView tvHint1, TextView tvHint2, TextView tvHint3, TextView tvSize, TextView tvSuggest,
      TextView tvSupport1, TextView tvSupport2, TextView tvSupport3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCheckAndUpdate = btnCheckAndUpdate;
    this.clHint = clHint;
    this.groupHint = groupHint;
    this.ivInfo = ivInfo;
    this.ivProduct = ivProduct;
    this.label2 = label2;
    this.line = line;
    this.toolbar = toolbar;
    this.tvDesc = tvDesc;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvSize = tvSize;
    this.tvSuggest = tvSuggest;
    this.tvSupport1 = tvSupport1;
    this.tvSupport2 = tvSupport2;
    this.tvSupport3 = tvSupport3;
  }

  public abstract void setViewModel(@Nullable EarbudsVersionViewModel ViewModel);

  @Nullable
  public EarbudsVersionViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable EarbudsVersionFragment.ProxyClick Click);

  @Nullable
  public EarbudsVersionFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentEarbudsVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, since the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarbudsVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the view is not added
    // to it.
    return ViewDataBinding.<FragmentEarbudsVersionBinding>inflateInternal(inflater, R.layout.fragment_earbuds_version, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarbudsVersionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarbudsVersionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentEarbudsVersionBinding>inflateInternal(inflater, R.layout.fragment_earbuds_version, null, false, component);
  }

  public static FragmentEarbudsVersionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarbudsVersionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if that view came from
    // fragment_earbuds_version.
    return (FragmentEarbudsVersionBinding)bind(component, view, R.layout.fragment_earbuds_version);
  }
}
