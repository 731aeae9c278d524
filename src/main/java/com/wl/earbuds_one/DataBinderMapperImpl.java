/*
 * Turns an inflated view plus a layout resource id into the matching binding object for one of 29
 * layouts, and also answers reverse lookups from tag string to layout id and from variable id to
 * variable name. A layout resource id is first mapped through INTERNAL_LAYOUT_ID_LOOKUP to a small
 * private number, which picks a switch case. That case checks the root view's tag string before
 * constructing the binding. InnerLayoutIdLookup holds the same 29 layouts keyed by tag, and
 * InnerBrLookup repeats the four ids of BR, so adding or renaming a layout or variable means
 * editing the constants, both static tables and the switch together. Lookups that find nothing
 * return null or 0 rather than throwing, and collectDependencies supplies further mappers for
 * layouts and variables outside these tables.
 */
package com.wl.earbuds_one;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.wl.earbuds_one.databinding.ActivityContentBindingImpl;
import com.wl.earbuds_one.databinding.ActivityDeviceAboutBindingImpl;
import com.wl.earbuds_one.databinding.ActivityDeviceListBindingImpl;
import com.wl.earbuds_one.databinding.ActivityDeviceScanBindingImpl;
import com.wl.earbuds_one.databinding.ActivityHomeBindingImpl;
import com.wl.earbuds_one.databinding.ActivityLanguageBindingImpl;
import com.wl.earbuds_one.databinding.ActivitySupportListBindingImpl;
import com.wl.earbuds_one.databinding.FragmentAboutBindingImpl;
import com.wl.earbuds_one.databinding.FragmentAppVersionBindingImpl;
import com.wl.earbuds_one.databinding.FragmentDeviceBindingImpl;
import com.wl.earbuds_one.databinding.FragmentEarbudsBindingImpl;
import com.wl.earbuds_one.databinding.FragmentEarbudsNameBindingImpl;
import com.wl.earbuds_one.databinding.FragmentEarbudsSettingsBindingImpl;
import com.wl.earbuds_one.databinding.FragmentEarbudsUpgradeBindingImpl;
import com.wl.earbuds_one.databinding.FragmentEarbudsVersionBindingImpl;
import com.wl.earbuds_one.databinding.FragmentEarbudsVoiceBindingImpl;
import com.wl.earbuds_one.databinding.FragmentEditEqualizerBindingImpl;
import com.wl.earbuds_one.databinding.FragmentFindEarbudsBindingImpl;
import com.wl.earbuds_one.databinding.FragmentGesturesBindingImpl;
import com.wl.earbuds_one.databinding.FragmentGesturesT20BindingImpl;
import com.wl.earbuds_one.databinding.FragmentGesturesT7BindingImpl;
import com.wl.earbuds_one.databinding.FragmentHomeBindingImpl;
import com.wl.earbuds_one.databinding.FragmentProtocolWebBindingImpl;
import com.wl.earbuds_one.databinding.FragmentSeachingDeviceBindingImpl;
import com.wl.earbuds_one.databinding.FragmentSelectDeviceBindingImpl;
import com.wl.earbuds_one.databinding.FragmentSupportListBindingImpl;
import com.wl.earbuds_one.databinding.FragmentWelcomeBindingImpl;
import com.wl.earbuds_one.databinding.IncludeToolbarBindingImpl;
import com.wl.earbuds_one.databinding.IncludeToolbarFitBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers run from 1 to 29 with no gaps. 0 is left unused because
   * SparseIntArray.get returns 0 for a missing key, so 0 has to mean "not one of these layouts".
   */
  private static final int LAYOUT_ACTIVITYCONTENT = 1;

  private static final int LAYOUT_ACTIVITYDEVICEABOUT = 2;

  private static final int LAYOUT_ACTIVITYDEVICELIST = 3;

  private static final int LAYOUT_ACTIVITYDEVICESCAN = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYLANGUAGE = 6;

  private static final int LAYOUT_ACTIVITYSUPPORTLIST = 7;

  private static final int LAYOUT_FRAGMENTABOUT = 8;

  private static final int LAYOUT_FRAGMENTAPPVERSION = 9;

  private static final int LAYOUT_FRAGMENTDEVICE = 10;

  private static final int LAYOUT_FRAGMENTEARBUDS = 11;

  private static final int LAYOUT_FRAGMENTEARBUDSNAME = 12;

  private static final int LAYOUT_FRAGMENTEARBUDSSETTINGS = 13;

  private static final int LAYOUT_FRAGMENTEARBUDSUPGRADE = 14;

  private static final int LAYOUT_FRAGMENTEARBUDSVERSION = 15;

  private static final int LAYOUT_FRAGMENTEARBUDSVOICE = 16;

  private static final int LAYOUT_FRAGMENTEDITEQUALIZER = 17;

  private static final int LAYOUT_FRAGMENTFINDEARBUDS = 18;

  private static final int LAYOUT_FRAGMENTGESTURES = 19;

  private static final int LAYOUT_FRAGMENTGESTUREST20 = 20;

  private static final int LAYOUT_FRAGMENTGESTUREST7 = 21;

  private static final int LAYOUT_FRAGMENTHOME = 22;

  private static final int LAYOUT_FRAGMENTPROTOCOLWEB = 23;

  private static final int LAYOUT_FRAGMENTSEACHINGDEVICE = 24;

  private static final int LAYOUT_FRAGMENTSELECTDEVICE = 25;

  private static final int LAYOUT_FRAGMENTSUPPORTLIST = 26;

  private static final int LAYOUT_FRAGMENTWELCOME = 27;

  private static final int LAYOUT_INCLUDETOOLBAR = 28;

  private static final int LAYOUT_INCLUDETOOLBARFIT = 29;

  /**
   * Maps R.layout resource ids to the private numbers above. The capacity of 29 matches the number
   * of put calls below, and every key here must also appear as a tag in InnerLayoutIdLookup and as
   * a case in getDataBinder's switch.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Filled once during class initialisation, so the table is complete before any getDataBinder
    // call can read it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_content, LAYOUT_ACTIVITYCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_about, LAYOUT_ACTIVITYDEVICEABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_list, LAYOUT_ACTIVITYDEVICELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_scan, LAYOUT_ACTIVITYDEVICESCAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_support_list, LAYOUT_ACTIVITYSUPPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_version, LAYOUT_FRAGMENTAPPVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device, LAYOUT_FRAGMENTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earbuds, LAYOUT_FRAGMENTEARBUDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earbuds_name, LAYOUT_FRAGMENTEARBUDSNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earbuds_settings, LAYOUT_FRAGMENTEARBUDSSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earbuds_upgrade, LAYOUT_FRAGMENTEARBUDSUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earbuds_version, LAYOUT_FRAGMENTEARBUDSVERSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_earbuds_voice, LAYOUT_FRAGMENTEARBUDSVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_equalizer, LAYOUT_FRAGMENTEDITEQUALIZER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_find_earbuds, LAYOUT_FRAGMENTFINDEARBUDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gestures, LAYOUT_FRAGMENTGESTURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gestures_t20, LAYOUT_FRAGMENTGESTUREST20);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gestures_t7, LAYOUT_FRAGMENTGESTUREST7);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_protocol_web, LAYOUT_FRAGMENTPROTOCOLWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_seaching_device, LAYOUT_FRAGMENTSEACHINGDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_device, LAYOUT_FRAGMENTSELECTDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_support_list, LAYOUT_FRAGMENTSUPPORTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_welcome, LAYOUT_FRAGMENTWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar_fit, LAYOUT_INCLUDETOOLBARFIT);
  }

  /**
   * Builds the binding for a layout with a single root view in three steps: resource id to private
   * number, tag check, then constructor. Returns null when the layout is not in this table, and
   * throws when the layout is known but the view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id absent from the table, such as one from a library module, yields 0 here and
    // falls through to the null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are known layouts, which matches the 1 to 29 range of the constants.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views from unrelated layouts never reach the
      // tag rules below.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be checked, so this throws instead of
      // returning null. A null return would let the caller move on to other mappers.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with the one string that belongs to its layout, then constructs
      // the binding. For example, R.layout.fragment_home maps to 22, the LAYOUT_FRAGMENTHOME case,
      // and only the tag "layout/fragment_home_0" yields a FragmentHomeBindingImpl.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCONTENT: {
          // equals is called on the string literal, so a tag of any type can be compared without a
          // cast. A tag that is not a String simply fails the match and reaches the throw below.
          if("layout/activity_content_0".equals(tag)) {
            return new ActivityContentBindingImpl(component, view);
          }
          // A mismatched tag throws with the received value in the message. For example,
          // "layout/fragment_about_0" paired with the activity_content id ends here, which shows
          // which layout the view really came from.
          throw new IllegalArgumentException("The tag for activity_content is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICEABOUT: {
          if("layout/activity_device_about_0".equals(tag)) {
            return new ActivityDeviceAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_about is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICELIST: {
          if("layout/activity_device_list_0".equals(tag)) {
            return new ActivityDeviceListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDEVICESCAN: {
          if("layout/activity_device_scan_0".equals(tag)) {
            return new ActivityDeviceScanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_device_scan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          if("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if("layout/activity_language_0".equals(tag)) {
            return new ActivityLanguageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSUPPORTLIST: {
          if("layout/activity_support_list_0".equals(tag)) {
            return new ActivitySupportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_support_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUT: {
          if("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPVERSION: {
          if("layout/fragment_app_version_0".equals(tag)) {
            return new FragmentAppVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_version is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICE: {
          if("layout/fragment_device_0".equals(tag)) {
            return new FragmentDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARBUDS: {
          if("layout/fragment_earbuds_0".equals(tag)) {
            // The bare earbuds layout and the name, settings, upgrade, version and voice layouts
            // that follow each have their own id, tag and binding class. A tag matches only its
            // own layout, so none of them stands in for another.
            return new FragmentEarbudsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earbuds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARBUDSNAME: {
          if("layout/fragment_earbuds_name_0".equals(tag)) {
            return new FragmentEarbudsNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earbuds_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARBUDSSETTINGS: {
          if("layout/fragment_earbuds_settings_0".equals(tag)) {
            return new FragmentEarbudsSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earbuds_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARBUDSUPGRADE: {
          if("layout/fragment_earbuds_upgrade_0".equals(tag)) {
            return new FragmentEarbudsUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earbuds_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARBUDSVERSION: {
          if("layout/fragment_earbuds_version_0".equals(tag)) {
            return new FragmentEarbudsVersionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earbuds_version is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEARBUDSVOICE: {
          if("layout/fragment_earbuds_voice_0".equals(tag)) {
            return new FragmentEarbudsVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_earbuds_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITEQUALIZER: {
          if("layout/fragment_edit_equalizer_0".equals(tag)) {
            return new FragmentEditEqualizerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_equalizer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFINDEARBUDS: {
          if("layout/fragment_find_earbuds_0".equals(tag)) {
            return new FragmentFindEarbudsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_earbuds is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGESTURES: {
          if("layout/fragment_gestures_0".equals(tag)) {
            return new FragmentGesturesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gestures is invalid. Received: " + tag);
        }
        // The three gestures layouts (plain, t20 and t7) are separate bindings. Their tags differ
        // only by suffix, and each must match exactly.
        case  LAYOUT_FRAGMENTGESTUREST20: {
          if("layout/fragment_gestures_t20_0".equals(tag)) {
            return new FragmentGesturesT20BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gestures_t20 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGESTUREST7: {
          if("layout/fragment_gestures_t7_0".equals(tag)) {
            return new FragmentGesturesT7BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_gestures_t7 is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROTOCOLWEB: {
          if("layout/fragment_protocol_web_0".equals(tag)) {
            return new FragmentProtocolWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_protocol_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEACHINGDEVICE: {
          if("layout/fragment_seaching_device_0".equals(tag)) {
            return new FragmentSeachingDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_seaching_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTDEVICE: {
          if("layout/fragment_select_device_0".equals(tag)) {
            return new FragmentSelectDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_device is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUPPORTLIST: {
          if("layout/fragment_support_list_0".equals(tag)) {
            return new FragmentSupportListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_support_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWELCOME: {
          if("layout/fragment_welcome_0".equals(tag)) {
            return new FragmentWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_welcome is invalid. Received: " + tag);
        }
        // The two toolbar layouts end the table. Like every other case, they return on an exact
        // tag match and otherwise throw.
        case  LAYOUT_INCLUDETOOLBAR: {
          if("layout/include_toolbar_0".equals(tag)) {
            return new IncludeToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBARFIT: {
          if("layout/include_toolbar_fit_0".equals(tag)) {
            return new IncludeToolbarFitBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar_fit is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because each of the 29
    // numbers has a case that either returns or throws. The null result lets the caller try the
    // mappers from collectDependencies.
    return null;
  }

  /**
   * Variant for a layout whose content is given as several root views, identified by the same
   * layout resource id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which guarantees that views[0] exists
    // below.
    if(views == null || views.length == 0) {
      return null;
    }
    // The id is translated the same way as in the single-view method, so the same 1 to 29 range
    // decides whether the layout is known.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the remaining views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout with an untagged first view throws here, just as in the single-view
        // method.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every input that does not throw ends here with null. No layout in this table has a
    // multi-view case, so known and unknown ids give the same result.
    return null;
  }

  /**
   * Does the reverse of the tag checks in getDataBinder: a tag such as "layout/fragment_home_0"
   * gives R.layout.fragment_home.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched. 0 is also the answer for any unknown tag, so
    // callers see one "not found" value.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initialiser, so the map is built
    // only when a tag lookup is first needed, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only after the null check. A miss therefore returns 0 instead of
    // raising a NullPointerException during unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a BR id into its variable name. For example, 2 gives "viewModel" and 3 gives
   * "viewmodel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 give null, which is SparseArray's default for a missing key. The result
    // is returned as is, without a fallback.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the mappers for library modules whose layouts and variables this class does not cover,
   * so lookups that return null or 0 here can be answered there. A new list and new mapper objects
   * are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The base-adapters mapper is added first, then the jetpackmvvm mapper. The list order is the
    // order in which the caller receives them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the BR constants as id-to-name pairs. Each id here must equal the matching constant in
   * BR, or convertBrIdToString will report the wrong name for a variable.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 4 matches the four entries, ids 0 to 3.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      // Names that differ only in letter case are separate variables here, with separate ids 2 and
      // 3.
      sKeys.put(2, "viewModel");
      sKeys.put(3, "viewmodel");
    }
  }

  /**
   * Maps tag strings to layout resource ids, the inverse of the checks in getDataBinder. Each key
   * is the layout name written as "layout/<name>_0", the same string the switch compares against.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 29 matches the number of entries and the size of INTERNAL_LAYOUT_ID_LOOKUP,
     * one entry per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Keys must be the same literals as in the switch. If they differ, getLayoutId would return
      // a layout id whose binding getDataBinder then rejects with an IllegalArgumentException.
      sKeys.put("layout/activity_content_0", R.layout.activity_content);
      sKeys.put("layout/activity_device_about_0", R.layout.activity_device_about);
      sKeys.put("layout/activity_device_list_0", R.layout.activity_device_list);
      sKeys.put("layout/activity_device_scan_0", R.layout.activity_device_scan);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_language_0", R.layout.activity_language);
      sKeys.put("layout/activity_support_list_0", R.layout.activity_support_list);
      sKeys.put("layout/fragment_about_0", R.layout.fragment_about);
      sKeys.put("layout/fragment_app_version_0", R.layout.fragment_app_version);
      sKeys.put("layout/fragment_device_0", R.layout.fragment_device);
      sKeys.put("layout/fragment_earbuds_0", R.layout.fragment_earbuds);
      sKeys.put("layout/fragment_earbuds_name_0", R.layout.fragment_earbuds_name);
      sKeys.put("layout/fragment_earbuds_settings_0", R.layout.fragment_earbuds_settings);
      sKeys.put("layout/fragment_earbuds_upgrade_0", R.layout.fragment_earbuds_upgrade);
      sKeys.put("layout/fragment_earbuds_version_0", R.layout.fragment_earbuds_version);
      sKeys.put("layout/fragment_earbuds_voice_0", R.layout.fragment_earbuds_voice);
      sKeys.put("layout/fragment_edit_equalizer_0", R.layout.fragment_edit_equalizer);
      sKeys.put("layout/fragment_find_earbuds_0", R.layout.fragment_find_earbuds);
      sKeys.put("layout/fragment_gestures_0", R.layout.fragment_gestures);
      sKeys.put("layout/fragment_gestures_t20_0", R.layout.fragment_gestures_t20);
      sKeys.put("layout/fragment_gestures_t7_0", R.layout.fragment_gestures_t7);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_protocol_web_0", R.layout.fragment_protocol_web);
      sKeys.put("layout/fragment_seaching_device_0", R.layout.fragment_seaching_device);
      sKeys.put("layout/fragment_select_device_0", R.layout.fragment_select_device);
      sKeys.put("layout/fragment_support_list_0", R.layout.fragment_support_list);
      sKeys.put("layout/fragment_welcome_0", R.layout.fragment_welcome);
      sKeys.put("layout/include_toolbar_0", R.layout.include_toolbar);
      sKeys.put("layout/include_toolbar_fit_0", R.layout.include_toolbar_fit);
    }
  }
}
