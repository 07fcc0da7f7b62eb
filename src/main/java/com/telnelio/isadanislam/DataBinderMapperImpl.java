/*
 * Maps Android layout resource ids and view tags to the binding classes for this app's 17 bound
 * layouts. getDataBinder translates a resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small
 * internal id. Its switch then checks that the root view's tag names the same layout before
 * building the binding. Unknown ids give null, which leaves the layout to the mappers returned by
 * collectDependencies. getLayoutId runs the reverse direction, from tag string to resource id, and
 * convertBrIdToString turns BR variable ids into their names. The lookup tables are filled once in
 * static initializers and only read afterwards.
 */
package com.telnelio.isadanislam;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telnelio.isadanislam.databinding.ABaseListBindingImpl;
import com.telnelio.isadanislam.databinding.ActivityAudioBindingImpl;
import com.telnelio.isadanislam.databinding.ActivityVideo1BindingImpl;
import com.telnelio.isadanislam.databinding.ActivityYoutubeVideoBindingImpl;
import com.telnelio.isadanislam.databinding.FragmentSearchBindingImpl;
import com.telnelio.isadanislam.databinding.FragmentSettingsBindingImpl;
import com.telnelio.isadanislam.databinding.ItemBookGridAllOfflineBindingImpl;
import com.telnelio.isadanislam.databinding.ItemBookGridAllOnlineBindingImpl;
import com.telnelio.isadanislam.databinding.ItemBookGridHomeOfflineBindingImpl;
import com.telnelio.isadanislam.databinding.ItemBookGridHomeOnlineBindingImpl;
import com.telnelio.isadanislam.databinding.ItemBookListBindingImpl;
import com.telnelio.isadanislam.databinding.ItemCategoryType1OfflineBindingImpl;
import com.telnelio.isadanislam.databinding.ItemCategoryType1OnlineBindingImpl;
import com.telnelio.isadanislam.databinding.ItemChapterBookmarkBindingImpl;
import com.telnelio.isadanislam.databinding.ItemChapterDownloadBindingImpl;
import com.telnelio.isadanislam.databinding.ItemQuoteBindingImpl;
import com.telnelio.isadanislam.databinding.ListDataBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids run from 1 to 17 with no gaps; 0 stays free because SparseIntArray.get returns 0
   * for a missing key, which getDataBinder treats as not one of these layouts.
   */
  private static final int LAYOUT_ABASELIST = 1;

  private static final int LAYOUT_ACTIVITYAUDIO = 2;

  private static final int LAYOUT_ACTIVITYVIDEO1 = 3;

  private static final int LAYOUT_ACTIVITYYOUTUBEVIDEO = 4;

  private static final int LAYOUT_BASELIST = 5;

  private static final int LAYOUT_FRAGMENTSEARCH = 6;

  private static final int LAYOUT_FRAGMENTSETTINGS = 7;

  private static final int LAYOUT_ITEMBOOKGRIDALLOFFLINE = 8;

  private static final int LAYOUT_ITEMBOOKGRIDALLONLINE = 9;

  private static final int LAYOUT_ITEMBOOKGRIDHOMEOFFLINE = 10;

  private static final int LAYOUT_ITEMBOOKGRIDHOMEONLINE = 11;

  private static final int LAYOUT_ITEMBOOKLIST = 12;

  private static final int LAYOUT_ITEMCATEGORYTYPE1OFFLINE = 13;

  private static final int LAYOUT_ITEMCATEGORYTYPE1ONLINE = 14;

  private static final int LAYOUT_ITEMCHAPTERBOOKMARK = 15;

  private static final int LAYOUT_ITEMCHAPTERDOWNLOAD = 16;

  private static final int LAYOUT_ITEMQUOTE = 17;

  /**
   * Keyed by R.layout id, valued by the internal ids above; the capacity of 17 matches the entries
   * put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // A layout listed here also needs a case in getDataBinder's switch and a tag entry in
    // InnerLayoutIdLookup. Without the case, its lookup falls through to null. Without the tag
    // entry, getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.a_base_list, LAYOUT_ABASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.activity_audio, LAYOUT_ACTIVITYAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.activity_video1, LAYOUT_ACTIVITYVIDEO1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.activity_youtube_video, LAYOUT_ACTIVITYYOUTUBEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.base_list, LAYOUT_BASELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.item_book_grid_all_offline, LAYOUT_ITEMBOOKGRIDALLOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.item_book_grid_all_online, LAYOUT_ITEMBOOKGRIDALLONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.item_book_grid_home_offline, LAYOUT_ITEMBOOKGRIDHOMEOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.item_book_grid_home_online, LAYOUT_ITEMBOOKGRIDHOMEONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.item_book_list, LAYOUT_ITEMBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.item_category_type_1_offline, LAYOUT_ITEMCATEGORYTYPE1OFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.item_category_type_1_online, LAYOUT_ITEMCATEGORYTYPE1ONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.item_chapter_bookmark, LAYOUT_ITEMCHAPTERBOOKMARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.item_chapter_download, LAYOUT_ITEMCHAPTERDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telnelio.isadanislam.R.layout.item_quote, LAYOUT_ITEMQUOTE);
  }

  /**
   * Called with the single root view of an inflated layout; builds a binding only for layouts
   * known to INTERNAL_LAYOUT_ID_LOOKUP.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_quote gives 17 and selects the last case, while a layout id not
    // in the table gives 0 and goes straight to the final return of null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is treated as an error, not as a miss.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ABASELIST: {
          // equals is called on the literal, so a tag of any type is compared without a cast. Any
          // tag other than this exact string ends in IllegalArgumentException, and the message
          // shows the received tag.
          if ("layout/a_base_list_0".equals(tag)) {
            return new ABaseListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for a_base_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIO: {
          if ("layout/activity_audio_0".equals(tag)) {
            return new ActivityAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO1: {
          if ("layout/activity_video1_0".equals(tag)) {
            return new ActivityVideo1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYYOUTUBEVIDEO: {
          if ("layout/activity_youtube_video_0".equals(tag)) {
            return new ActivityYoutubeVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_youtube_video is invalid. Received: " + tag);
        }
        // base_list is the one layout whose binding class does not follow the layout name: it
        // produces ListDataBindingImpl.
        case  LAYOUT_BASELIST: {
          if ("layout/base_list_0".equals(tag)) {
            return new ListDataBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for base_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKGRIDALLOFFLINE: {
          if ("layout/item_book_grid_all_offline_0".equals(tag)) {
            return new ItemBookGridAllOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_grid_all_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKGRIDALLONLINE: {
          if ("layout/item_book_grid_all_online_0".equals(tag)) {
            return new ItemBookGridAllOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_grid_all_online is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKGRIDHOMEOFFLINE: {
          if ("layout/item_book_grid_home_offline_0".equals(tag)) {
            return new ItemBookGridHomeOfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_grid_home_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKGRIDHOMEONLINE: {
          if ("layout/item_book_grid_home_online_0".equals(tag)) {
            return new ItemBookGridHomeOnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_grid_home_online is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOOKLIST: {
          if ("layout/item_book_list_0".equals(tag)) {
            return new ItemBookListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_book_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYTYPE1OFFLINE: {
          if ("layout/item_category_type_1_offline_0".equals(tag)) {
            return new ItemCategoryType1OfflineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_type_1_offline is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCATEGORYTYPE1ONLINE: {
          if ("layout/item_category_type_1_online_0".equals(tag)) {
            return new ItemCategoryType1OnlineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_category_type_1_online is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTERBOOKMARK: {
          if ("layout/item_chapter_bookmark_0".equals(tag)) {
            return new ItemChapterBookmarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_bookmark is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHAPTERDOWNLOAD: {
          if ("layout/item_chapter_download_0".equals(tag)) {
            return new ItemChapterDownloadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_chapter_download is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMQUOTE: {
          if ("layout/item_quote_0".equals(tag)) {
            return new ItemQuoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_quote is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * Variant for layouts inflated with several root views; a null or empty array returns null
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and no case here builds a binding, so when this
      // method does not throw it returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The full tag string is the key, for example "layout/item_quote_0" gives R.layout.item_quote.
    // The null check avoids unboxing a missing entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id other than 0 or 1, so an unknown variable id yields
    // null rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters library's mapper as a dependency, so the data-binding library can
    // consult it as well.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested class, this table is built on the first call to convertBrIdToString, by normal
   * class initialization rules. Its two entries mirror the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Built on the first call to getLayoutId. Its keys are the tag strings compared in
   * getDataBinder, each ending in _0, and its values are the R.layout ids used as keys of
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/a_base_list_0", com.telnelio.isadanislam.R.layout.a_base_list);
      sKeys.put("layout/activity_audio_0", com.telnelio.isadanislam.R.layout.activity_audio);
      sKeys.put("layout/activity_video1_0", com.telnelio.isadanislam.R.layout.activity_video1);
      sKeys.put("layout/activity_youtube_video_0", com.telnelio.isadanislam.R.layout.activity_youtube_video);
      sKeys.put("layout/base_list_0", com.telnelio.isadanislam.R.layout.base_list);
      sKeys.put("layout/fragment_search_0", com.telnelio.isadanislam.R.layout.fragment_search);
      sKeys.put("layout/fragment_settings_0", com.telnelio.isadanislam.R.layout.fragment_settings);
      sKeys.put("layout/item_book_grid_all_offline_0", com.telnelio.isadanislam.R.layout.item_book_grid_all_offline);
      sKeys.put("layout/item_book_grid_all_online_0", com.telnelio.isadanislam.R.layout.item_book_grid_all_online);
      sKeys.put("layout/item_book_grid_home_offline_0", com.telnelio.isadanislam.R.layout.item_book_grid_home_offline);
      sKeys.put("layout/item_book_grid_home_online_0", com.telnelio.isadanislam.R.layout.item_book_grid_home_online);
      sKeys.put("layout/item_book_list_0", com.telnelio.isadanislam.R.layout.item_book_list);
      sKeys.put("layout/item_category_type_1_offline_0", com.telnelio.isadanislam.R.layout.item_category_type_1_offline);
      sKeys.put("layout/item_category_type_1_online_0", com.telnelio.isadanislam.R.layout.item_category_type_1_online);
      sKeys.put("layout/item_chapter_bookmark_0", com.telnelio.isadanislam.R.layout.item_chapter_bookmark);
      sKeys.put("layout/item_chapter_download_0", com.telnelio.isadanislam.R.layout.item_chapter_download);
      sKeys.put("layout/item_quote_0", com.telnelio.isadanislam.R.layout.item_quote);
    }
  }
}
