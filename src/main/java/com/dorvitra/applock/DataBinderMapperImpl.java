/*
 * Resolves data binding objects for the app's fourteen bound layouts. getDataBinder turns a layout
 * resource id into a private index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root
 * view's tag names the same layout and builds the matching BindingImpl. getLayoutId runs the other
 * way, from tag string to resource id, through InnerLayoutIdLookup. Both tables are filled once in
 * static initializers and must stay in step: each layout needs an index constant, an entry in each
 * table and a switch case. collectDependencies supplies two further mappers.
 */
package com.dorvitra.applock;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dorvitra.applock.databinding.ActivityChangePasswordBindingImpl;
import com.dorvitra.applock.databinding.ActivityPermissionBindingImpl;
import com.dorvitra.applock.databinding.ActivitySetPatternBindingImpl;
import com.dorvitra.applock.databinding.AdsPlacementBindingImpl;
import com.dorvitra.applock.databinding.AppListItemBindingImpl;
import com.dorvitra.applock.databinding.AppListItemHeaderBindingImpl;
import com.dorvitra.applock.databinding.BreakinFragmentBindingImpl;
import com.dorvitra.applock.databinding.BriefExitTimeBindingImpl;
import com.dorvitra.applock.databinding.FragmentAppLockBindingImpl;
import com.dorvitra.applock.databinding.ListofhiddenpicBindingImpl;
import com.dorvitra.applock.databinding.LollipopPermissionBindingImpl;
import com.dorvitra.applock.databinding.NewAppInstalledWindowBindingImpl;
import com.dorvitra.applock.databinding.TockTypeViewBindingImpl;
import com.dorvitra.applock.databinding.WindowLockBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indices 1 to 14 for the switch in getDataBinder. They must stay above zero because
   * SparseIntArray.get returns 0 for an id it does not hold, and getDataBinder treats 0 as a
   * layout it does not handle.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 1;

  private static final int LAYOUT_ACTIVITYPERMISSION = 2;

  private static final int LAYOUT_ACTIVITYSETPATTERN = 3;

  private static final int LAYOUT_ADSPLACEMENT = 4;

  private static final int LAYOUT_APPLISTITEM = 5;

  private static final int LAYOUT_APPLISTITEMHEADER = 6;

  private static final int LAYOUT_BREAKINFRAGMENT = 7;

  private static final int LAYOUT_BRIEFEXITTIME = 8;

  private static final int LAYOUT_FRAGMENTAPPLOCK = 9;

  private static final int LAYOUT_LISTOFHIDDENPIC = 10;

  private static final int LAYOUT_LOLLIPOPPERMISSION = 11;

  private static final int LAYOUT_NEWAPPINSTALLEDWINDOW = 12;

  private static final int LAYOUT_TOCKTYPEVIEW = 13;

  private static final int LAYOUT_WINDOWLOCK = 14;

  /**
   * Keyed by R.layout resource id and valued by the private index; the initial capacity matches
   * the fourteen entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Every layout that has a case in getDataBinder must also be put here, or getDataBinder
    // returns null for it before reaching the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_password, LAYOUT_ACTIVITYCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission, LAYOUT_ACTIVITYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_pattern, LAYOUT_ACTIVITYSETPATTERN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_placement, LAYOUT_ADSPLACEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_list_item, LAYOUT_APPLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_list_item_header, LAYOUT_APPLISTITEMHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.breakin_fragment, LAYOUT_BREAKINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.brief_exit_time, LAYOUT_BRIEFEXITTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_lock, LAYOUT_FRAGMENTAPPLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.listofhiddenpic, LAYOUT_LISTOFHIDDENPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lollipop_permission, LAYOUT_LOLLIPOPPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_app_installed_window, LAYOUT_NEWAPPINSTALLEDWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tock_type_view, LAYOUT_TOCKTYPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_lock, LAYOUT_WINDOWLOCK);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.window_lock gives 14, and the view must then carry the tag
    // "layout/window_lock_0" to get a WindowLockBindingImpl. An id not in the table gives 0 and
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts. A known layout whose root view has no tag throws a
      // RuntimeException instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCHANGEPASSWORD: {
          // Each case accepts only the "_0" tag for its own layout; any other tag throws
          // IllegalArgumentException naming the layout and the tag received.
          if ("layout/activity_change_password_0".equals(tag)) {
            return new ActivityChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSION: {
          if ("layout/activity_permission_0".equals(tag)) {
            return new ActivityPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETPATTERN: {
          if ("layout/activity_set_pattern_0".equals(tag)) {
            return new ActivitySetPatternBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_set_pattern is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSPLACEMENT: {
          if ("layout/ads_placement_0".equals(tag)) {
            return new AdsPlacementBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ads_placement is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLISTITEM: {
          if ("layout/app_list_item_0".equals(tag)) {
            return new AppListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLISTITEMHEADER: {
          if ("layout/app_list_item_header_0".equals(tag)) {
            return new AppListItemHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_list_item_header is invalid. Received: " + tag);
        }
        case  LAYOUT_BREAKINFRAGMENT: {
          if ("layout/breakin_fragment_0".equals(tag)) {
            return new BreakinFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for breakin_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_BRIEFEXITTIME: {
          if ("layout/brief_exit_time_0".equals(tag)) {
            return new BriefExitTimeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for brief_exit_time is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPLOCK: {
          if ("layout/fragment_app_lock_0".equals(tag)) {
            return new FragmentAppLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_lock is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTOFHIDDENPIC: {
          if ("layout/listofhiddenpic_0".equals(tag)) {
            return new ListofhiddenpicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for listofhiddenpic is invalid. Received: " + tag);
        }
        case  LAYOUT_LOLLIPOPPERMISSION: {
          if ("layout/lollipop_permission_0".equals(tag)) {
            return new LollipopPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for lollipop_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWAPPINSTALLEDWINDOW: {
          if ("layout/new_app_installed_window_0".equals(tag)) {
            return new NewAppInstalledWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for new_app_installed_window is invalid. Received: " + tag);
        }
        case  LAYOUT_TOCKTYPEVIEW: {
          if ("layout/tock_type_view_0".equals(tag)) {
            return new TockTypeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tock_type_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWLOCK: {
          if ("layout/window_lock_0".equals(tag)) {
            return new WindowLockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_lock is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the lookup table, since every value in that table has a
    // case that either returns or throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, which is also the result for a tag that is not in InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // A missing key gives a null Integer, which is turned into 0 before unboxing so it cannot
    // throw. Example: "layout/brief_exit_time_0" gives R.layout.brief_exit_time.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    if( INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0) {
      return null;
    }
    final Object tag = views[0].getTag();
    if(tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new two-element list on each call: first the androidx baseAdapters mapper, then a
    // mapper from a library package.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.calldorado.android.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 3, so an unknown id yields null rather
    // than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps binding variable ids 0 to 3 to their names for convertBrIdToString; the array is sized
   * for these four entries.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "includingz");
      sKeys.put(2, "includus");
      sKeys.put(3, "onClickClass");
    }
  }

  /**
   * Maps tag strings to layout resource ids, the reverse of INTERNAL_LAYOUT_ID_LOOKUP. Each key is
   * the same "layout/<name>_0" string that getDataBinder compares against, so a key and its switch
   * case must change together.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/activity_change_password_0", R.layout.activity_change_password);
      sKeys.put("layout/activity_permission_0", R.layout.activity_permission);
      sKeys.put("layout/activity_set_pattern_0", R.layout.activity_set_pattern);
      sKeys.put("layout/ads_placement_0", R.layout.ads_placement);
      sKeys.put("layout/app_list_item_0", R.layout.app_list_item);
      sKeys.put("layout/app_list_item_header_0", R.layout.app_list_item_header);
      sKeys.put("layout/breakin_fragment_0", R.layout.breakin_fragment);
      sKeys.put("layout/brief_exit_time_0", R.layout.brief_exit_time);
      sKeys.put("layout/fragment_app_lock_0", R.layout.fragment_app_lock);
      sKeys.put("layout/listofhiddenpic_0", R.layout.listofhiddenpic);
      sKeys.put("layout/lollipop_permission_0", R.layout.lollipop_permission);
      sKeys.put("layout/new_app_installed_window_0", R.layout.new_app_installed_window);
      sKeys.put("layout/tock_type_view_0", R.layout.tock_type_view);
      sKeys.put("layout/window_lock_0", R.layout.window_lock);
    }
  }
}
