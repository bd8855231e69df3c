/*
 * Turns an inflated layout into its binding object and answers the reverse lookups the data
 * binding runtime asks a mapper for. INTERNAL_LAYOUT_ID_LOOKUP first narrows a layout resource id
 * to a private number from 1 to 31. The root view's tag then picks the exact binding class, which
 * matters for recoring_bottom_bar, whose default and sw700dp variants bind differently.
 * getLayoutId runs the other way, from a tag string to a resource id, and convertBrIdToString maps
 * numeric variable ids to the names in BR. collectDependencies reports the mappers of three
 * libraries so the runtime can consult them beside this one.
 */
package tv.melnolia.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import java.lang.IllegalArgumentException;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import tv.melnolia.android.databinding.ActivityHomeBindingImpl;
import tv.melnolia.android.databinding.ActivityLoginBindingImpl;
import tv.melnolia.android.databinding.ActivitySplashBindingImpl;
import tv.melnolia.android.databinding.ActivityUnlockBindingImpl;
import tv.melnolia.android.databinding.FragmentAboutBindingImpl;
import tv.melnolia.android.databinding.FragmentDashboardBindingImpl;
import tv.melnolia.android.databinding.FragmentDetailBindingImpl;
import tv.melnolia.android.databinding.FragmentDetailTabletBindingImpl;
import tv.melnolia.android.databinding.FragmentEpgObsoleteBindingImpl;
import tv.melnolia.android.databinding.FragmentEpisodesBindingImpl;
import tv.melnolia.android.databinding.FragmentGridBindingImpl;
import tv.melnolia.android.databinding.FragmentLiveBindingImpl;
import tv.melnolia.android.databinding.FragmentPlayerBindingImpl;
import tv.melnolia.android.databinding.FragmentRecordingBindingImpl;
import tv.melnolia.android.databinding.FragmentSearchBindingImpl;
import tv.melnolia.android.databinding.FragmentSimilarBindingImpl;
import tv.melnolia.android.databinding.ItemCalendarBindingImpl;
import tv.melnolia.android.databinding.ItemDashboardSmallBindingImpl;
import tv.melnolia.android.databinding.ItemDialogChannelBindingImpl;
import tv.melnolia.android.databinding.ItemEpgDetailBindingImpl;
import tv.melnolia.android.databinding.ItemEpisodeBindingImpl;
import tv.melnolia.android.databinding.ItemEpisodeTabletBindingImpl;
import tv.melnolia.android.databinding.ItemGenreBindingImpl;
import tv.melnolia.android.databinding.ItemGroupSidebarBindingImpl;
import tv.melnolia.android.databinding.ItemLiveChannelBindingImpl;
import tv.melnolia.android.databinding.ItemLiveGridBindingImpl;
import tv.melnolia.android.databinding.ItemLiveRadioBindingImpl;
import tv.melnolia.android.databinding.ItemRecordingBindingImpl;
import tv.melnolia.android.databinding.ItemSearchBindingImpl;
import tv.melnolia.android.databinding.ItemSelectChannelBindingImpl;
import tv.melnolia.android.databinding.RecoringBottomBarBindingImpl;
import tv.melnolia.android.databinding.RecoringBottomBarBindingSw700dpImpl;

/**
 * Maps the app's layouts to their binding classes by the tag that each processed layout's root
 * carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of these layouts", so no layout may be numbered 0. Each
   * number here must also appear as a case label in the switch below.
   */
  private static final int LAYOUT_ACTIVITY_HOME = 1;

  private static final int LAYOUT_ACTIVITY_LOGIN = 2;

  private static final int LAYOUT_ACTIVITY_SPLASH = 3;

  private static final int LAYOUT_ACTIVITY_UNLOCK = 4;

  private static final int LAYOUT_FRAGMENT_ABOUT = 5;

  private static final int LAYOUT_FRAGMENT_DASHBOARD = 6;

  private static final int LAYOUT_FRAGMENT_DETAIL = 7;

  private static final int LAYOUT_FRAGMENT_DETAIL_TABLET = 8;

  private static final int LAYOUT_FRAGMENT_EPG_OBSOLETE = 9;

  private static final int LAYOUT_FRAGMENT_EPISODES = 10;

  private static final int LAYOUT_FRAGMENT_GRID = 11;

  private static final int LAYOUT_FRAGMENT_LIVE = 12;

  private static final int LAYOUT_FRAGMENT_PLAYER = 13;

  private static final int LAYOUT_FRAGMENT_RECORDING = 14;

  private static final int LAYOUT_FRAGMENT_SEARCH = 15;

  private static final int LAYOUT_FRAGMENT_SIMILAR = 16;

  private static final int LAYOUT_ITEM_CALENDAR = 17;

  private static final int LAYOUT_ITEM_DASHBOARD_SMALL = 18;

  private static final int LAYOUT_ITEM_DIALOG_CHANNEL = 19;

  private static final int LAYOUT_ITEM_EPG_DETAIL = 20;

  private static final int LAYOUT_ITEM_EPISODE = 21;

  private static final int LAYOUT_ITEM_EPISODE_TABLET = 22;

  private static final int LAYOUT_ITEM_GENRE = 23;

  private static final int LAYOUT_ITEM_GROUP_SIDEBAR = 24;

  private static final int LAYOUT_ITEM_LIVE_CHANNEL = 25;

  private static final int LAYOUT_ITEM_LIVE_GRID = 26;

  private static final int LAYOUT_ITEM_LIVE_RADIO = 27;

  private static final int LAYOUT_ITEM_RECORDING = 28;

  private static final int LAYOUT_ITEM_SEARCH = 29;

  private static final int LAYOUT_ITEM_SELECT_CHANNEL = 30;

  private static final int LAYOUT_RECORING_BOTTOM_BAR = 31;

  /**
   * Keyed by R.layout id. The capacity of 31 matches the puts below, one per layout, with
   * recoring_bottom_bar listed once even though it has two accepted tags.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Every R.layout id added here also needs a tag entry in InnerLayoutIdLookup, or getLayoutId
    // would return 0 for a layout that getDataBinder can bind.
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.activity_home, LAYOUT_ACTIVITY_HOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.activity_login, LAYOUT_ACTIVITY_LOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.activity_splash, LAYOUT_ACTIVITY_SPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.activity_unlock, LAYOUT_ACTIVITY_UNLOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_about, LAYOUT_FRAGMENT_ABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_dashboard, LAYOUT_FRAGMENT_DASHBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_detail, LAYOUT_FRAGMENT_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_detail_tablet, LAYOUT_FRAGMENT_DETAIL_TABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_epg_obsolete, LAYOUT_FRAGMENT_EPG_OBSOLETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_episodes, LAYOUT_FRAGMENT_EPISODES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_grid, LAYOUT_FRAGMENT_GRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_live, LAYOUT_FRAGMENT_LIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_player, LAYOUT_FRAGMENT_PLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_recording, LAYOUT_FRAGMENT_RECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_search, LAYOUT_FRAGMENT_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.fragment_similar, LAYOUT_FRAGMENT_SIMILAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_calendar, LAYOUT_ITEM_CALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_dashboard_small, LAYOUT_ITEM_DASHBOARD_SMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_dialog_channel, LAYOUT_ITEM_DIALOG_CHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_epg_detail, LAYOUT_ITEM_EPG_DETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_episode, LAYOUT_ITEM_EPISODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_episode_tablet, LAYOUT_ITEM_EPISODE_TABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_genre, LAYOUT_ITEM_GENRE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_group_sidebar, LAYOUT_ITEM_GROUP_SIDEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_live_channel, LAYOUT_ITEM_LIVE_CHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_live_grid, LAYOUT_ITEM_LIVE_GRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_live_radio, LAYOUT_ITEM_LIVE_RADIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_recording, LAYOUT_ITEM_RECORDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_search, LAYOUT_ITEM_SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.item_select_channel, LAYOUT_ITEM_SELECT_CHANNEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(tv.melnolia.android.R.layout.recoring_bottom_bar, LAYOUT_RECORING_BOTTOM_BAR);
  }

  /**
   * Builds the binding for a single-root layout. The layout id becomes a private number (0 when
   * unknown, giving null), the root tag must be non-null, and the matching case compares the tag
   * with the expected "layout[-qualifier]/name_0" string. It then constructs the matching Impl, or
   * throws IllegalArgumentException naming the layout and the tag it received. Example:
   * R.layout.fragment_live maps to 12, and a root tagged "layout/fragment_live_0" yields a
   * FragmentLiveBindingImpl built around that same view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root's tag is checked here. The Impl constructor locates the other views itself,
      // as ActivityHomeBindingImpl does through mapBindings.
      final Object tag = view.getTag();
      // A known layout id with an untagged root throws rather than returning null, because the tag
      // is the only way to choose between variants of the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag strings expected for its own layout. A view inflated from
      // one layout but passed with another layout's id is therefore rejected, not bound with the
      // wrong class.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITY_HOME: {
          // Calling equals on the literal also copes with a tag that is not a String: the
          // comparison is false and the case throws.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          // The message carries the received tag, e.g. "layout/item_genre_0" arriving with the id
          // of activity_home, which shows which layout the view really came from.
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_LOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_SPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITY_UNLOCK: {
          if ("layout/activity_unlock_0".equals(tag)) {
            return new ActivityUnlockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_unlock is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_ABOUT: {
          if ("layout/fragment_about_0".equals(tag)) {
            return new FragmentAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_DASHBOARD: {
          if ("layout/fragment_dashboard_0".equals(tag)) {
            return new FragmentDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dashboard is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_DETAIL: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new FragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_DETAIL_TABLET: {
          if ("layout/fragment_detail_tablet_0".equals(tag)) {
            return new FragmentDetailTabletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail_tablet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_EPG_OBSOLETE: {
          if ("layout/fragment_epg_obsolete_0".equals(tag)) {
            return new FragmentEpgObsoleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_epg_obsolete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_EPISODES: {
          if ("layout/fragment_episodes_0".equals(tag)) {
            return new FragmentEpisodesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_episodes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_GRID: {
          if ("layout/fragment_grid_0".equals(tag)) {
            return new FragmentGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_LIVE: {
          if ("layout/fragment_live_0".equals(tag)) {
            return new FragmentLiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_PLAYER: {
          if ("layout/fragment_player_0".equals(tag)) {
            return new FragmentPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_RECORDING: {
          if ("layout/fragment_recording_0".equals(tag)) {
            return new FragmentRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENT_SIMILAR: {
          if ("layout/fragment_similar_0".equals(tag)) {
            return new FragmentSimilarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_similar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_CALENDAR: {
          if ("layout/item_calendar_0".equals(tag)) {
            return new ItemCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DASHBOARD_SMALL: {
          if ("layout/item_dashboard_small_0".equals(tag)) {
            return new ItemDashboardSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dashboard_small is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_DIALOG_CHANNEL: {
          if ("layout/item_dialog_channel_0".equals(tag)) {
            return new ItemDialogChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EPG_DETAIL: {
          if ("layout/item_epg_detail_0".equals(tag)) {
            return new ItemEpgDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_epg_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EPISODE: {
          if ("layout/item_episode_0".equals(tag)) {
            return new ItemEpisodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episode is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_EPISODE_TABLET: {
          if ("layout/item_episode_tablet_0".equals(tag)) {
            return new ItemEpisodeTabletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_episode_tablet is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_GENRE: {
          if ("layout/item_genre_0".equals(tag)) {
            return new ItemGenreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_genre is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_GROUP_SIDEBAR: {
          if ("layout/item_group_sidebar_0".equals(tag)) {
            return new ItemGroupSidebarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_group_sidebar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LIVE_CHANNEL: {
          if ("layout/item_live_channel_0".equals(tag)) {
            return new ItemLiveChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_channel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LIVE_GRID: {
          if ("layout/item_live_grid_0".equals(tag)) {
            return new ItemLiveGridBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_LIVE_RADIO: {
          if ("layout/item_live_radio_0".equals(tag)) {
            return new ItemLiveRadioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_radio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_RECORDING: {
          if ("layout/item_recording_0".equals(tag)) {
            return new ItemRecordingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recording is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SEARCH: {
          if ("layout/item_search_0".equals(tag)) {
            return new ItemSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEM_SELECT_CHANNEL: {
          if ("layout/item_select_channel_0".equals(tag)) {
            return new ItemSelectChannelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_select_channel is invalid. Received: " + tag);
        }
        // This is the one layout with two accepted tags, each variant having its own binding
        // class. Example: a view inflated from layout-sw700dp on a screen with a smallest width of
        // at least 700dp carries "layout-sw700dp/recoring_bottom_bar_0". It fails the first
        // comparison and gets RecoringBottomBarBindingSw700dpImpl.
        case  LAYOUT_RECORING_BOTTOM_BAR: {
          if ("layout/recoring_bottom_bar_0".equals(tag)) {
            return new RecoringBottomBarBindingImpl(component, view);
          }
          if ("layout-sw700dp/recoring_bottom_bar_0".equals(tag)) {
            return new RecoringBottomBarBindingSw700dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recoring_bottom_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is absent from INTERNAL_LAYOUT_ID_LOOKUP, since every matched case
    // either returns or throws.
    return null;
  }

  /**
   * Overload for layouts whose root holds several views, keyed on the first view's tag. A null or
   * empty array returns null before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same lookup and the same untagged-root rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no case labels, so a tagged first view of any layout falls through to null. An
      // untagged first view of a known layout still throws above.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check: maps a root tag to the layout resource id, or to 0 for a null or
   * unknown tag. Both recoring_bottom_bar tags give the same id, e.g.
   * "layout-sw700dp/recoring_bottom_bar_0" gives R.layout.recoring_bottom_bar.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // tmpVal is unboxed only in the non-null branch of the conditional, so an unknown tag gives 0
    // rather than a NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the BR name for a numeric id, e.g. 28 gives "viewModel". Ids outside 0 to 28 give
   * null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a fresh list with fresh mapper instances on every call; the capacity of 3 matches the
   * three entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.DataBinderMapperImpl());
    result.add(new me.tatarka.bindingcollectionadapter2.recyclerview.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: its table is built the first time convertBrIdToString touches sKeys, not when
   * the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * A capacity of 29 covers ids 0 through 28, one entry per BR constant.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(29);

    static {
      // Keys and names must match BR exactly. A gap or a shift here would make convertBrIdToString
      // report the wrong variable name.
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "channel");
      sKeys.put(3, "epg");
      sKeys.put(4, "group");
      sKeys.put(5, "inner");
      sKeys.put(6, "isPlaying");
      sKeys.put(7, "item");
      sKeys.put(8, "landscape");
      sKeys.put(9, "loaded");
      sKeys.put(10, "loading");
      sKeys.put(11, "loadingFailed");
      sKeys.put(12, "model");
      sKeys.put(13, "name");
      sKeys.put(14, "parent");
      sKeys.put(15, "position");
      sKeys.put(16, "presenter");
      sKeys.put(17, "progress");
      sKeys.put(18, "recorded");
      sKeys.put(19, "remainingCapacity");
      sKeys.put(20, "remainingCapacityPerc");
      sKeys.put(21, "selected");
      sKeys.put(22, "tablet");
      sKeys.put(23, "tip");
      sKeys.put(24, "title");
      sKeys.put(25, "usedHours");
      sKeys.put(26, "usedMinutes");
      sKeys.put(27, "usedMinutesSum");
      sKeys.put(28, "viewModel");
    }
  }

  /**
   * Same lazy holder pattern, first loaded by getLayoutId. It holds 32 entries against 31 layouts
   * because recoring_bottom_bar has two tags.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(32);

    static {
      sKeys.put("layout/activity_home_0", tv.melnolia.android.R.layout.activity_home);
      sKeys.put("layout/activity_login_0", tv.melnolia.android.R.layout.activity_login);
      sKeys.put("layout/activity_splash_0", tv.melnolia.android.R.layout.activity_splash);
      sKeys.put("layout/activity_unlock_0", tv.melnolia.android.R.layout.activity_unlock);
      sKeys.put("layout/fragment_about_0", tv.melnolia.android.R.layout.fragment_about);
      sKeys.put("layout/fragment_dashboard_0", tv.melnolia.android.R.layout.fragment_dashboard);
      sKeys.put("layout/fragment_detail_0", tv.melnolia.android.R.layout.fragment_detail);
      sKeys.put("layout/fragment_detail_tablet_0", tv.melnolia.android.R.layout.fragment_detail_tablet);
      sKeys.put("layout/fragment_epg_obsolete_0", tv.melnolia.android.R.layout.fragment_epg_obsolete);
      sKeys.put("layout/fragment_episodes_0", tv.melnolia.android.R.layout.fragment_episodes);
      sKeys.put("layout/fragment_grid_0", tv.melnolia.android.R.layout.fragment_grid);
      sKeys.put("layout/fragment_live_0", tv.melnolia.android.R.layout.fragment_live);
      sKeys.put("layout/fragment_player_0", tv.melnolia.android.R.layout.fragment_player);
      sKeys.put("layout/fragment_recording_0", tv.melnolia.android.R.layout.fragment_recording);
      sKeys.put("layout/fragment_search_0", tv.melnolia.android.R.layout.fragment_search);
      sKeys.put("layout/fragment_similar_0", tv.melnolia.android.R.layout.fragment_similar);
      sKeys.put("layout/item_calendar_0", tv.melnolia.android.R.layout.item_calendar);
      sKeys.put("layout/item_dashboard_small_0", tv.melnolia.android.R.layout.item_dashboard_small);
      sKeys.put("layout/item_dialog_channel_0", tv.melnolia.android.R.layout.item_dialog_channel);
      sKeys.put("layout/item_epg_detail_0", tv.melnolia.android.R.layout.item_epg_detail);
      sKeys.put("layout/item_episode_0", tv.melnolia.android.R.layout.item_episode);
      sKeys.put("layout/item_episode_tablet_0", tv.melnolia.android.R.layout.item_episode_tablet);
      sKeys.put("layout/item_genre_0", tv.melnolia.android.R.layout.item_genre);
      sKeys.put("layout/item_group_sidebar_0", tv.melnolia.android.R.layout.item_group_sidebar);
      sKeys.put("layout/item_live_channel_0", tv.melnolia.android.R.layout.item_live_channel);
      sKeys.put("layout/item_live_grid_0", tv.melnolia.android.R.layout.item_live_grid);
      sKeys.put("layout/item_live_radio_0", tv.melnolia.android.R.layout.item_live_radio);
      sKeys.put("layout/item_recording_0", tv.melnolia.android.R.layout.item_recording);
      sKeys.put("layout/item_search_0", tv.melnolia.android.R.layout.item_search);
      sKeys.put("layout/item_select_channel_0", tv.melnolia.android.R.layout.item_select_channel);
      sKeys.put("layout/recoring_bottom_bar_0", tv.melnolia.android.R.layout.recoring_bottom_bar);
      // The sw700dp tag maps to the same resource id as the default tag; getDataBinder later tells
      // the two apart by the tag string itself.
      sKeys.put("layout-sw700dp/recoring_bottom_bar_0", tv.melnolia.android.R.layout.recoring_bottom_bar);
    }
  }
}
