/*
 * Declares the typed handle for the earbuds upgrade screen. Public final fields give direct access
 * to the status button, logo, progress ring, hint and support texts and the nested toolbar
 * binding. Two bindable fields hold the upgrade view model and the click handler that the layout's
 * expressions use. Concrete subclasses implement setViewModel and setClick. The static inflate and
 * bind methods all resolve to the library's inflateInternal or bind with the
 * fragment_earbuds_upgrade layout.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.R;
import com.wl.earbuds_one.ui.upgrade.EarbudsUpgradeFragment;
import com.wl.earbuds_one.ui.upgrade.EarbudsUpgradeViewModel;
import com.wl.earbuds_one.weight.CircularView;

public abstract class FragmentEarbudsUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUpgradeStatus;

  @NonNull
  public final ImageView ivLogo;

  /**
   * Held as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View label2;

  @NonNull
  public final CircularView progressCircular;

  /**
   * The nested toolbar's own binding, which a subclass must keep in step with this one.
   */
  @NonNull
  public final IncludeToolbarBinding toolbar;

  @NonNull
  public final TextView tvHint1;

  @NonNull
  public final TextView tvHint2;

  @NonNull
  public final TextView tvHint3;

  @NonNull
  public final TextView tvSuggest;

  @NonNull
  public final TextView tvSupport1;

  @NonNull
  public final TextView tvSupport2;

  @NonNull
  public final TextView tvSupport3;

  /**
   * Stays null until setViewModel runs; the getter returns whatever was stored, including null.
   */
  @Bindable
  protected EarbudsUpgradeViewModel mViewModel;

  /**
   * Stays null until setClick runs; a subclass reads it when a bound click occurs.
   */
  @Bindable
  protected EarbudsUpgradeFragment.ProxyClick mClick;

  /**
   * Only stores the views it is handed. The argument order must match the subclass's casts from
   * the mapped view array, or fields would hold the wrong views.
   */
  protected FragmentEarbudsUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatButton btnUpgradeStatus, ImageView ivLogo, View label2,
      CircularView progressCircular, IncludeToolbarBinding toolbar, TextView tvHint1, TextView tvHint2,
      TextView tvHint3, TextView tvSuggest, TextView tvSupport1, TextView tvSupport2,
      TextView tvSupport3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgradeStatus = btnUpgradeStatus;
    this.ivLogo = ivLogo;
    this.label2 = label2;
    this.progressCircular = progressCircular;
    this.toolbar = toolbar;
    this.tvHint1 = tvHint1;
    this.tvHint2 = tvHint2;
    this.tvHint3 = tvHint3;
    this.tvSuggest = tvSuggest;
    this.tvSupport1 = tvSupport1;
    this.tvSupport2 = tvSupport2;
    this.tvSupport3 = tvSupport3;
  }

  public abstract void setViewModel(@Nullable EarbudsUpgradeViewModel ViewModel);

  @Nullable
  public EarbudsUpgradeViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable EarbudsUpgradeFragment.ProxyClick Click);

  @Nullable
  public EarbudsUpgradeFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentEarbudsUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, since the overload that takes a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarbudsUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the root only supplies layout parameters and the new view is not
    // added to it.
    return ViewDataBinding.<FragmentEarbudsUpgradeBinding>inflateInternal(inflater, R.layout.fragment_earbuds_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEarbudsUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentEarbudsUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the result is detached and has no parent layout parameters.
    return ViewDataBinding.<FragmentEarbudsUpgradeBinding>inflateInternal(inflater, R.layout.fragment_earbuds_upgrade, null, false, component);
  }

  public static FragmentEarbudsUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEarbudsUpgradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view; the cast holds only if that view came from
    // fragment_earbuds_upgrade.
    return (FragmentEarbudsUpgradeBinding)bind(component, view, R.layout.fragment_earbuds_upgrade);
  }
}
