/*
 * Picks and builds the view binding object for each of 54 layouts from a layout id and the tag on
 * the layout's root view. A static SparseIntArray turns each layout id into a dense index from 1
 * to 54. The nested LayoutTagLookup holds a HashMap that turns each root tag string back into its
 * layout id. getDataBinder looks up the index, splits it into groups of 50, checks that the view's
 * tag equals the one tag string for that index, and then wraps the view in the matching binding
 * class. Both tables are filled once in static initializers and only read by the methods here;
 * they must list the same layout ids, so that an id found by getLayoutId also reaches a binding in
 * getDataBinder.
 */
package com.rallevex.sticker;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.sticker.databinding.ArtistBindingImpl;
import app.sticker.databinding.TabsBindingImpl;
import app.sticker.databinding.AlbumItemBindingImpl;
import app.sticker.databinding.ArtistProfileBinding;
import app.sticker.databinding.BannerBindingImpl;
import app.sticker.databinding.BannerItemBindingImpl;
import app.sticker.databinding.ColorBinding;
import app.sticker.databinding.CropLayoutBindingImpl;
import app.sticker.databinding.CustomStickerDetailBindingImpl;
import app.sticker.databinding.DeleteAccountBindingImpl;
import app.sticker.databinding.DetailSettingsBinding;
import app.sticker.databinding.EmailLoginBindingImpl;
import app.sticker.databinding.FrameLayoutBindingImpl;
import app.sticker.databinding.IconBindingImpl;
import app.sticker.databinding.ImageItemBinding;
import app.sticker.databinding.InputDialogBinding;
import app.sticker.databinding.LoadingBinding;
import app.sticker.databinding.LoadingLayoutBinding;
import app.sticker.databinding.LoadingListBinding;
import app.sticker.databinding.MainFragmentBinding;
import app.sticker.databinding.MediaItemBinding;
import app.sticker.databinding.PackActionsBindingImpl;
import app.sticker.databinding.PackTabsBinding;
import app.sticker.databinding.PhotoActivityBinding2;
import app.sticker.databinding.PhotoBinding;
import app.sticker.databinding.PhotoEditBinding;
import app.sticker.databinding.ProfileBinding;
import app.sticker.databinding.ProfileBindingImpl;
import app.sticker.databinding.RecommendBindingImpl;
import app.sticker.databinding.RecyclerBinding3;
import app.sticker.databinding.SearchLayoutBindingImpl;
import app.sticker.databinding.ShareItemBindingImpl;
import app.sticker.databinding.ShapeableImageBinding;
import app.sticker.databinding.StickerBindingImpl;
import app.sticker.databinding.StickerEditBinding2;
import app.sticker.databinding.StickerImageBinding3;
import app.sticker.databinding.StickerImageItemBinding;
import app.sticker.databinding.StickerItemBindingImpl;
import app.sticker.databinding.StickerItemBinding2;
import app.sticker.databinding.StickerLoadingBinding;
import app.sticker.databinding.StickerPackDetailBindingImpl;
import app.sticker.databinding.StickerPackDetailItemBinding;
import app.sticker.databinding.StickerPackHeaderBinding;
import app.sticker.databinding.StickerPackSettingsBinding;
import app.sticker.databinding.StickerPackageBindingImpl;
import app.sticker.databinding.StickerPackageDetailBinding;
import app.sticker.databinding.StickerPackageItemBindingImpl;
import app.sticker.databinding.StickerPreviewBinding;
import app.sticker.databinding.StickerPreviewItemBinding;
import app.sticker.databinding.SubmitTabsBinding;
import app.sticker.databinding.TagItemBinding;
import app.sticker.databinding.FenvoLiaBindingImpl;
import app.sticker.databinding.TextItemBinding;
import app.sticker.databinding.TextItemBinding3;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no per-instance state: every lookup goes through the two static tables, so any instance
 * behaves the same. Each binding is built from the given DataBindingComponent and the root view,
 * and a new binding object is created on every successful call.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are layout ids and values are the 1-based index that the switch in getDataBinder
   * dispatches on. SparseIntArray.get returns 0 for an absent key, so 0 means "not one of these
   * layouts" and no real entry may use it. The capacity of 54 equals the number of puts below.
   */
  public static final SparseIntArray layoutIdToIndex =
      new SparseIntArray(54);

  static {
    // Indexes run from 1 to 54 with no gaps and follow the same order as the tags in
    // LayoutTagLookup, while the ids themselves skip values (after 2131492896 the next is
    // 2131492898). Each index must match the switch case that checks that layout's tag, or a valid
    // view would be rejected or bound with the wrong class.
    layoutIdToIndex.put(2131492893, 1);
        layoutIdToIndex.put(2131492894, 2);
        layoutIdToIndex.put(2131492895, 3);
        layoutIdToIndex.put(2131492896, 4);
        layoutIdToIndex.put(2131492898, 5);
        layoutIdToIndex.put(2131492899, 6);
        layoutIdToIndex.put(2131492900, 7);
        layoutIdToIndex.put(2131492902, 8);
        layoutIdToIndex.put(2131492904, 9);
        layoutIdToIndex.put(2131492905, 10);
        layoutIdToIndex.put(2131492907, 11);
        layoutIdToIndex.put(2131492908, 12);
        layoutIdToIndex.put(2131492909, 13);
        layoutIdToIndex.put(2131492910, 14);
        // From here the ids jump ahead (2131492910 to 2131492955) while the indexes keep counting
        // by one; this is why the switch works on the dense index and not on the id itself.
        layoutIdToIndex.put(2131492955, 15);
        layoutIdToIndex.put(2131492956, 16);
        layoutIdToIndex.put(2131492957, 17);
        layoutIdToIndex.put(2131492958, 18);
        layoutIdToIndex.put(2131492961, 19);
        layoutIdToIndex.put(2131492962, 20);
        layoutIdToIndex.put(2131492963, 21);
        layoutIdToIndex.put(2131492964, 22);
        layoutIdToIndex.put(2131492965, 23);
        layoutIdToIndex.put(2131492966, 24);
        layoutIdToIndex.put(2131492967, 25);
        layoutIdToIndex.put(2131492968, 26);
        layoutIdToIndex.put(2131492972, 27);
        layoutIdToIndex.put(2131492973, 28);
        layoutIdToIndex.put(2131492974, 29);
        layoutIdToIndex.put(2131492975, 30);
        layoutIdToIndex.put(2131492977, 31);
        layoutIdToIndex.put(2131492978, 32);
        layoutIdToIndex.put(2131492979, 33);
        layoutIdToIndex.put(2131492980, 34);
        layoutIdToIndex.put(2131492981, 35);
        layoutIdToIndex.put(2131492982, 36);
        layoutIdToIndex.put(2131492983, 37);
        layoutIdToIndex.put(2131492984, 38);
        layoutIdToIndex.put(2131492985, 39);
        layoutIdToIndex.put(2131492986, 40);
        layoutIdToIndex.put(2131492987, 41);
        layoutIdToIndex.put(2131492988, 42);
        layoutIdToIndex.put(2131492989, 43);
        layoutIdToIndex.put(2131492990, 44);
        layoutIdToIndex.put(2131492991, 45);
        layoutIdToIndex.put(2131492992, 46);
        layoutIdToIndex.put(2131492993, 47);
        layoutIdToIndex.put(2131492994, 48);
        layoutIdToIndex.put(2131492995, 49);
        layoutIdToIndex.put(2131492996, 50);
        layoutIdToIndex.put(2131492997, 51);
        // Indexes from 51 onward fall into the second dispatch group: index 52 gives (52 - 1) / 50
        // = 1.
        layoutIdToIndex.put(2131493071, 52);
        layoutIdToIndex.put(2131493072, 53);
        layoutIdToIndex.put(2131493073, 54);
  }

  /**
   * This returns a new list on each call, with one mapper: the data binding library's base
   * adapters. The capacity of 1 matches the one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The bindings of this module set their variables by literal ids and keep no table of their
   * names, so no id is turned back into a name here.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  /**
   * Builds the binding for a single root view. An id missing from layoutIdToIndex returns null
   * without reading the view. A known id needs a non-null tag that equals that layout's tag string
   * exactly, or the call throws. Every index from 1 to 54 has a case that returns or throws, so a
   * null result here comes only from an unknown id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: layoutId 2131492893 gives index 1, and an id absent from the table gives 0, which
    // fails the test below.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    // A positive index is the only sign of a known layout, because every value put into the table
    // is 1 or more.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A missing tag raises a plain RuntimeException. A tag that is present but wrong raises
      // IllegalArgumentException in the matching case below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // layouts are dispatched in groups of 50
      int catIndex = (localizedLayoutId - 1) / 50;
      // Worked numbers: index 1 gives (1 - 1) / 50 = 0, index 50 gives 49 / 50 = 0, and index 51
      // gives 50 / 50 = 1. Group 0 therefore holds indexes 1 to 50 and group 1 holds indexes 51 to
      // 54.
      switch(catIndex) {
        case 0: {
          // Each case pairs one index with one expected tag and one binding class. Cases in this
          // group are reachable only for indexes 1 to 50.
          switch(localizedLayoutId) {
            case  1: {
              // String.equals is false for any tag that is not a String, so a tag of any other
              // type lands in the throw below. The comparison is exact, including the layout/
              // prefix and the _0 suffix.
              if ("layout/activity_artist_0".equals(tag)) {
                return new ArtistBindingImpl(component, view);
              }
              // A known layout id with a different tag is an argument error. The message includes
              // the received tag's string form, so the mismatch can be traced back to the view.
              throw new IllegalArgumentException("The tag for activity_artist is invalid. Received: " + tag);
            }
            case  2: {
              if ("layout/activity_custom_sticker_pack_detail_0".equals(tag)) {
                return new CustomStickerDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_custom_sticker_pack_detail is invalid. Received: " + tag);
            }
            case  3: {
              if ("layout/activity_delete_account_0".equals(tag)) {
                return new DeleteAccountBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_delete_account is invalid. Received: " + tag);
            }
            case  4: {
              if ("layout/activity_email_login_0".equals(tag)) {
                return new EmailLoginBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_email_login is invalid. Received: " + tag);
            }
            case  5: {
              if ("layout/activity_feedback_0".equals(tag)) {
                return new InputDialogBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
            }
            case  6: {
              if ("layout/activity_main_0".equals(tag)) {
                return new MainFragmentBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
            }
            case  7: {
              if ("layout/activity_photo_0".equals(tag)) {
                return new PhotoActivityBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_photo is invalid. Received: " + tag);
            }
            case  8: {
              if ("layout/activity_profile_0".equals(tag)) {
                return new ProfileBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_profile is invalid. Received: " + tag);
            }
            case  9: {
              if ("layout/activity_settting_0".equals(tag)) {
                return new StickerPackSettingsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_settting is invalid. Received: " + tag);
            }
            case  10: {
              if ("layout/activity_signature_0".equals(tag)) {
                return new ProfileBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_signature is invalid. Received: " + tag);
            }
            case  11: {
              if ("layout/activity_sticker_edit_0".equals(tag)) {
                return new StickerEditBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_sticker_edit is invalid. Received: " + tag);
            }
            case  12: {
              if ("layout/activity_sticker_package_detail_0".equals(tag)) {
                return new StickerPackageDetailBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_sticker_package_detail is invalid. Received: " + tag);
            }
            case  13: {
              if ("layout/activity_submit_0".equals(tag)) {
                return new SubmitTabsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_submit is invalid. Received: " + tag);
            }
            case  14: {
              if ("layout/activity_tag_packs_0".equals(tag)) {
                return new FenvoLiaBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for activity_tag_packs is invalid. Received: " + tag);
            }
            // Index 15 is the first fragment_ layout in the table. It still belongs to group 0
            // because (15 - 1) / 50 = 0.
            case  15: {
              if ("layout/fragment_crop_0".equals(tag)) {
                return new CropLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_crop is invalid. Received: " + tag);
            }
            case  16: {
              if ("layout/fragment_emoji_0".equals(tag)) {
                return new FrameLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_emoji is invalid. Received: " + tag);
            }
            case  17: {
              if ("layout/fragment_main_0".equals(tag)) {
                return new SearchLayoutBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
            }
            case  18: {
              if ("layout/fragment_me_0".equals(tag)) {
                return new ArtistProfileBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
            }
            case  19: {
              if ("layout/fragment_pending_0".equals(tag)) {
                return new LoadingListBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_pending is invalid. Received: " + tag);
            }
            case  20: {
              if ("layout/fragment_photo_0".equals(tag)) {
                return new PhotoBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_photo is invalid. Received: " + tag);
            }
            case  21: {
              if ("layout/fragment_photo_edit_0".equals(tag)) {
                return new PhotoEditBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_photo_edit is invalid. Received: " + tag);
            }
            case  22: {
              if ("layout/fragment_published_0".equals(tag)) {
                return new StickerLoadingBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_published is invalid. Received: " + tag);
            }
            case  23: {
              if ("layout/fragment_recommend_0".equals(tag)) {
                return new RecommendBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_recommend is invalid. Received: " + tag);
            }
            case  24: {
              if ("layout/fragment_review_0".equals(tag)) {
                return new LoadingLayoutBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_review is invalid. Received: " + tag);
            }
            case  25: {
              if ("layout/fragment_search_0".equals(tag)) {
                return new LoadingBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
            }
            case  26: {
              if ("layout/fragment_unlogin_0".equals(tag)) {
                return new PackTabsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for fragment_unlogin is invalid. Received: " + tag);
            }
            // Index 27 begins the item_ layouts. Its id, 2131492972, follows 2131492968 with a
            // gap, and the index table absorbs that gap.
            case  27: {
              if ("layout/item_album_0".equals(tag)) {
                return new AlbumItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_album is invalid. Received: " + tag);
            }
            case  28: {
              if ("layout/item_banner_0".equals(tag)) {
                return new BannerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_banner is invalid. Received: " + tag);
            }
            case  29: {
              if ("layout/item_banner_item_0".equals(tag)) {
                return new BannerItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_banner_item is invalid. Received: " + tag);
            }
            case  30: {
              if ("layout/item_common_sticker_pack_0".equals(tag)) {
                return new StickerPackageItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_common_sticker_pack is invalid. Received: " + tag);
            }
            case  31: {
              if ("layout/item_custom_sticker_pack_detail_0".equals(tag)) {
                return new StickerPreviewBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_custom_sticker_pack_detail is invalid. Received: " + tag);
            }
            case  32: {
              if ("layout/item_emoji_0".equals(tag)) {
                return new ShapeableImageBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_emoji is invalid. Received: " + tag);
            }
            case  33: {
              if ("layout/item_link_sticker_0".equals(tag)) {
                return new ImageItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_link_sticker is invalid. Received: " + tag);
            }
            case  34: {
              if ("layout/item_media_0".equals(tag)) {
                return new MediaItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_media is invalid. Received: " + tag);
            }
            case  35: {
              if ("layout/item_pending_0".equals(tag)) {
                return new StickerPackHeaderBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_pending is invalid. Received: " + tag);
            }
            case  36: {
              if ("layout/item_pending_sticker_item_0".equals(tag)) {
                return new StickerBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_pending_sticker_item is invalid. Received: " + tag);
            }
            case  37: {
              if ("layout/item_published_0".equals(tag)) {
                return new StickerPackDetailItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_published is invalid. Received: " + tag);
            }
            case  38: {
              if ("layout/item_recommend_0".equals(tag)) {
                return new TagItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_recommend is invalid. Received: " + tag);
            }
            case  39: {
              if ("layout/item_recommend_item_0".equals(tag)) {
                return new RecyclerBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for item_recommend_item is invalid. Received: " + tag);
            }
            case  40: {
              if ("layout/item_recommend_sticker_pack_0".equals(tag)) {
                return new StickerPackageBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_recommend_sticker_pack is invalid. Received: " + tag);
            }
            case  41: {
              if ("layout/item_review_0".equals(tag)) {
                return new StickerPackDetailBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
            }
            case  42: {
              if ("layout/item_share_0".equals(tag)) {
                return new ShareItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_share is invalid. Received: " + tag);
            }
            case  43: {
              if ("layout/item_sticker_0".equals(tag)) {
                return new StickerItemBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_sticker is invalid. Received: " + tag);
            }
            case  44: {
              if ("layout/item_sticker_edit_0".equals(tag)) {
                return new StickerItemBinding2(component, view);
              }
              throw new IllegalArgumentException("The tag for item_sticker_edit is invalid. Received: " + tag);
            }
            case  45: {
              if ("layout/item_sticker_packs_detail_0".equals(tag)) {
                return new StickerImageItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_sticker_packs_detail is invalid. Received: " + tag);
            }
            case  46: {
              if ("layout/item_test_0".equals(tag)) {
                return new TextItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_test is invalid. Received: " + tag);
            }
            case  47: {
              if ("layout/item_text_color_0".equals(tag)) {
                return new ColorBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_text_color is invalid. Received: " + tag);
            }
            case  48: {
              if ("layout/item_text_font_0".equals(tag)) {
                return new StickerPreviewItemBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for item_text_font is invalid. Received: " + tag);
            }
            case  49: {
              if ("layout/item_text_style_0".equals(tag)) {
                return new IconBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for item_text_style is invalid. Received: " + tag);
            }
            // Index 50 is the last one that group 0 can hold: (50 - 1) / 50 = 0, whereas index 51
            // moves to group 1.
            case  50: {
              if ("layout/item_text_template_0".equals(tag)) {
                return new StickerImageBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for item_text_template is invalid. Received: " + tag);
            }
          }
          // Leaving the inner switch without returning falls through to the final null. Indexes 1
          // to 50 are all covered above, so this happens only if a new index is added without a
          // matching case.
          break;
        }
        case 1: {
          switch(localizedLayoutId) {
            // Cases 51 to 54 follow the same rule as group 0. An exact tag match builds the
            // binding, and any other tag throws with the received value.
            case  51: {
              if ("layout/item_update_text_0".equals(tag)) {
                return new TextItemBinding3(component, view);
              }
              throw new IllegalArgumentException("The tag for item_update_text is invalid. Received: " + tag);
            }
            case  52: {
              if ("layout/panel_brush_0".equals(tag)) {
                return new DetailSettingsBinding(component, view);
              }
              throw new IllegalArgumentException("The tag for panel_brush is invalid. Received: " + tag);
            }
            case  53: {
              if ("layout/panel_stickers_0".equals(tag)) {
                return new TabsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for panel_stickers is invalid. Received: " + tag);
            }
            // Index 54 is the highest value in layoutIdToIndex. A new layout at index 55 would
            // still fall into group 1, since (55 - 1) / 50 = 1, but it would need its own case
            // here.
            case  54: {
              if ("layout/panel_text_0".equals(tag)) {
                return new PackActionsBindingImpl(component, view);
              }
              throw new IllegalArgumentException("The tag for panel_text is invalid. Received: " + tag);
            }
          }
          break;
        }
      }
    }
    // Reached when the id is unknown (index 0) or when an index has no case in its group.
    return null;
  }

  /**
   * Multi-root variant. A null or empty array returns null. A known id whose first view has no tag
   * throws. Every other path, including a known id with a tagged first view, returns null, because
   * no layout has a multi-view case here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first, so that views[0] below never indexes past the end of the array or reads from
    // a null array.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view method: 0 means the id is not in the table, and then no view
    // is read.
    int localizedLayoutId = layoutIdToIndex.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Turns a root tag into its layout id through LayoutTagLookup and returns 0 for a null or
   * unknown tag. 0 is also the not-found value of the index table, so passing that result to
   * getDataBinder gives null.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, without a map lookup.
    if (tag == null) {
      return 0;
    }
    // Unboxing a null Integer would throw NullPointerException, so a miss is turned into 0 before
    // returning. Example: "layout/item_album_0" gives 2131492972, which layoutIdToIndex maps to
    // index 27; getDataBinder then checks that same tag and builds AlbumItemBindingImpl.
    Integer tmpVal = LayoutTagLookup.tagToLayoutId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds the reverse of the tag checks in getDataBinder. Every tag string tested in a case there
   * appears here with the layout id whose index selects that case, and the 54 entries come in the
   * same order as the indexes 1 to 54.
   */
  public static class LayoutTagLookup {
    /**
     * Keys are the exact tag strings, including the layout/ prefix and the _0 suffix. Values are
     * layout ids, none of them 0, so 0 stays free as the not-found result of getLayoutId.
     */
    public static final HashMap<String, Integer> tagToLayoutId;

    static {
      // Filled once, when LayoutTagLookup is first initialized, which is separate from the outer
      // class's static block. The capacity of 54 equals the number of puts below.
      tagToLayoutId = new HashMap<String, Integer>(54);
      // Adding or renaming a layout tag needs four matching edits: this entry, the id and index in
      // layoutIdToIndex, and the case in getDataBinder that tests the same string.
      tagToLayoutId.put("layout/activity_artist_0", 2131492893);
      tagToLayoutId.put("layout/activity_custom_sticker_pack_detail_0", 2131492894);
      tagToLayoutId.put("layout/activity_delete_account_0", 2131492895);
      tagToLayoutId.put("layout/activity_email_login_0", 2131492896);
      tagToLayoutId.put("layout/activity_feedback_0", 2131492898);
      tagToLayoutId.put("layout/activity_main_0", 2131492899);
      tagToLayoutId.put("layout/activity_photo_0", 2131492900);
      tagToLayoutId.put("layout/activity_profile_0", 2131492902);
      tagToLayoutId.put("layout/activity_settting_0", 2131492904);
      tagToLayoutId.put("layout/activity_signature_0", 2131492905);
      tagToLayoutId.put("layout/activity_sticker_edit_0", 2131492907);
      tagToLayoutId.put("layout/activity_sticker_package_detail_0", 2131492908);
      tagToLayoutId.put("layout/activity_submit_0", 2131492909);
      tagToLayoutId.put("layout/activity_tag_packs_0", 2131492910);
      tagToLayoutId.put("layout/fragment_crop_0", 2131492955);
      tagToLayoutId.put("layout/fragment_emoji_0", 2131492956);
      tagToLayoutId.put("layout/fragment_main_0", 2131492957);
      tagToLayoutId.put("layout/fragment_me_0", 2131492958);
      tagToLayoutId.put("layout/fragment_pending_0", 2131492961);
      tagToLayoutId.put("layout/fragment_photo_0", 2131492962);
      tagToLayoutId.put("layout/fragment_photo_edit_0", 2131492963);
      tagToLayoutId.put("layout/fragment_published_0", 2131492964);
      tagToLayoutId.put("layout/fragment_recommend_0", 2131492965);
      tagToLayoutId.put("layout/fragment_review_0", 2131492966);
      tagToLayoutId.put("layout/fragment_search_0", 2131492967);
      tagToLayoutId.put("layout/fragment_unlogin_0", 2131492968);
      tagToLayoutId.put("layout/item_album_0", 2131492972);
      tagToLayoutId.put("layout/item_banner_0", 2131492973);
      tagToLayoutId.put("layout/item_banner_item_0", 2131492974);
      tagToLayoutId.put("layout/item_common_sticker_pack_0", 2131492975);
      tagToLayoutId.put("layout/item_custom_sticker_pack_detail_0", 2131492977);
      tagToLayoutId.put("layout/item_emoji_0", 2131492978);
      tagToLayoutId.put("layout/item_link_sticker_0", 2131492979);
      tagToLayoutId.put("layout/item_media_0", 2131492980);
      tagToLayoutId.put("layout/item_pending_0", 2131492981);
      tagToLayoutId.put("layout/item_pending_sticker_item_0", 2131492982);
      tagToLayoutId.put("layout/item_published_0", 2131492983);
      tagToLayoutId.put("layout/item_recommend_0", 2131492984);
      tagToLayoutId.put("layout/item_recommend_item_0", 2131492985);
      tagToLayoutId.put("layout/item_recommend_sticker_pack_0", 2131492986);
      tagToLayoutId.put("layout/item_review_0", 2131492987);
      tagToLayoutId.put("layout/item_share_0", 2131492988);
      tagToLayoutId.put("layout/item_sticker_0", 2131492989);
      tagToLayoutId.put("layout/item_sticker_edit_0", 2131492990);
      tagToLayoutId.put("layout/item_sticker_packs_detail_0", 2131492991);
      tagToLayoutId.put("layout/item_test_0", 2131492992);
      tagToLayoutId.put("layout/item_text_color_0", 2131492993);
      tagToLayoutId.put("layout/item_text_font_0", 2131492994);
      tagToLayoutId.put("layout/item_text_style_0", 2131492995);
      tagToLayoutId.put("layout/item_text_template_0", 2131492996);
      tagToLayoutId.put("layout/item_update_text_0", 2131492997);
      // The three panel_ tags map to the highest ids, whose indexes 52 to 54 fall into the second
      // dispatch group of getDataBinder.
      tagToLayoutId.put("layout/panel_brush_0", 2131493071);
      tagToLayoutId.put("layout/panel_stickers_0", 2131493072);
      tagToLayoutId.put("layout/panel_text_0", 2131493073);
    }
  }
}
