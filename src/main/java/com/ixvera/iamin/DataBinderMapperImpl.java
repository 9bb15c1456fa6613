/*
 * Resolves this module's data-binding layouts to their binding classes. getDataBinder turns a
 * layout resource id into a dense index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the
 * root view's tag is exactly "layout/<name>_0" before constructing the matching binding.
 * getLayoutId does the reverse, from tag string to resource id, through InnerLayoutIdLookup.
 * convertBrIdToString maps variable ids to names through InnerBrLookup. collectDependencies names
 * three further mappers, which hold the layouts of other libraries and modules. The two lookup
 * tables cover the same 20 layouts and must be kept in step when one is added or removed.
 */
package com.ixvera.iamin;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixvera.iamin.databinding.ActivityLikesBindingImpl;
import com.ixvera.iamin.databinding.ActivityLoginInfoBindingImpl;
import com.ixvera.iamin.databinding.ActivityMainBindingImpl;
import com.ixvera.iamin.databinding.ActivityMyLoginBindingImpl;
import com.ixvera.iamin.databinding.ActivityPublishBindingImpl;
import com.ixvera.iamin.databinding.ActivityPublishSureBindingImpl;
import com.ixvera.iamin.databinding.AtivityRecallListBindingImpl;
import com.ixvera.iamin.databinding.DialogAddressSelectorBindingImpl;
import com.ixvera.iamin.databinding.DialogEmojiAddBindingImpl;
import com.ixvera.iamin.databinding.DialogEmojiBindingImpl;
import com.ixvera.iamin.databinding.DialogFirstLoginBindingImpl;
import com.ixvera.iamin.databinding.DialogInputContentBindingImpl;
import com.ixvera.iamin.databinding.DialogInvitationBindingImpl;
import com.ixvera.iamin.databinding.DialogMoreBindingImpl;
import com.ixvera.iamin.databinding.DialogSelectorHeaderBindingImpl;
import com.ixvera.iamin.databinding.DialogSelectorPublishBindingImpl;
import com.ixvera.iamin.databinding.DialogWheelviewBindingImpl;
import com.ixvera.iamin.databinding.FragHomeAllBindingImpl;
import com.ixvera.iamin.databinding.FragHomeFriendBindingImpl;
import com.ixvera.iamin.databinding.RecyviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Indexes run from 1 to 20 so that 0, the value SparseIntArray.get returns for an unknown key,
   * can mean "not a layout of this module".
   */
  private static final int LAYOUT_ACTIVITYLIKES = 1;

  private static final int LAYOUT_ACTIVITYLOGININFO = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYMYLOGIN = 4;

  private static final int LAYOUT_ACTIVITYPUBLISH = 5;

  private static final int LAYOUT_ACTIVITYPUBLISHSURE = 6;

  private static final int LAYOUT_ATIVITYRECALLLIST = 7;

  private static final int LAYOUT_DIALOGADDRESSSELECTOR = 8;

  private static final int LAYOUT_DIALOGEMOJI = 9;

  private static final int LAYOUT_DIALOGEMOJIADD = 10;

  private static final int LAYOUT_DIALOGFIRSTLOGIN = 11;

  private static final int LAYOUT_DIALOGINPUTCONTENT = 12;

  private static final int LAYOUT_DIALOGINVITATION = 13;

  private static final int LAYOUT_DIALOGMORE = 14;

  private static final int LAYOUT_DIALOGSELECTORHEADER = 15;

  private static final int LAYOUT_DIALOGSELECTORPUBLISH = 16;

  private static final int LAYOUT_DIALOGWHEELVIEW = 17;

  private static final int LAYOUT_FRAGHOMEALL = 18;

  private static final int LAYOUT_FRAGHOMEFRIEND = 19;

  private static final int LAYOUT_RECYVIEW = 20;

  /**
   * The initial capacity of 20 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(20);

  static {
    // Each put pairs a resource id with its index; a layout left out here falls through to null in
    // getDataBinder even if it has a case in the switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_likes, LAYOUT_ACTIVITYLIKES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_info, LAYOUT_ACTIVITYLOGININFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_login, LAYOUT_ACTIVITYMYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish, LAYOUT_ACTIVITYPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_publish_sure, LAYOUT_ACTIVITYPUBLISHSURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ativity_recall_list, LAYOUT_ATIVITYRECALLLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_address_selector, LAYOUT_DIALOGADDRESSSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_emoji, LAYOUT_DIALOGEMOJI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_emoji_add, LAYOUT_DIALOGEMOJIADD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_first_login, LAYOUT_DIALOGFIRSTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_input_content, LAYOUT_DIALOGINPUTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invitation, LAYOUT_DIALOGINVITATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_more, LAYOUT_DIALOGMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_selector_header, LAYOUT_DIALOGSELECTORHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_selector_publish, LAYOUT_DIALOGSELECTORPUBLISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wheelview, LAYOUT_DIALOGWHEELVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_all, LAYOUT_FRAGHOMEALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.frag_home_friend, LAYOUT_FRAGHOMEFRIEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recyview, LAYOUT_RECYVIEW);
  }

  /**
   * Example: passing R.layout.activity_main gives index 3, case LAYOUT_ACTIVITYMAIN requires the
   * tag "layout/activity_main_0" and returns an ActivityMainBindingImpl. An id not in the table
   * gives 0 and the method returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when layoutId is absent, which the check below treats as
    // unknown.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Only a known layout reaches this check, so a null tag on a view from some other layout
      // does not throw.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        // Every case follows one pattern: an exact string match on the tag builds the binding,
        // anything else throws with the tag that was received. So a known layout either returns a
        // binding or throws, never null.
        case  LAYOUT_ACTIVITYLIKES: {
          if ("layout/activity_likes_0".equals(tag)) {
            return new ActivityLikesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_likes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGININFO: {
          if ("layout/activity_login_info_0".equals(tag)) {
            return new ActivityLoginInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYLOGIN: {
          if ("layout/activity_my_login_0".equals(tag)) {
            return new ActivityMyLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISH: {
          if ("layout/activity_publish_0".equals(tag)) {
            return new ActivityPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLISHSURE: {
          if ("layout/activity_publish_sure_0".equals(tag)) {
            return new ActivityPublishSureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_publish_sure is invalid. Received: " + tag);
        }
        case  LAYOUT_ATIVITYRECALLLIST: {
          if ("layout/ativity_recall_list_0".equals(tag)) {
            return new AtivityRecallListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ativity_recall_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADDRESSSELECTOR: {
          if ("layout/dialog_address_selector_0".equals(tag)) {
            return new DialogAddressSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_address_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMOJI: {
          if ("layout/dialog_emoji_0".equals(tag)) {
            return new DialogEmojiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_emoji is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEMOJIADD: {
          if ("layout/dialog_emoji_add_0".equals(tag)) {
            return new DialogEmojiAddBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_emoji_add is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFIRSTLOGIN: {
          if ("layout/dialog_first_login_0".equals(tag)) {
            return new DialogFirstLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_first_login is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINPUTCONTENT: {
          if ("layout/dialog_input_content_0".equals(tag)) {
            return new DialogInputContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_input_content is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITATION: {
          if ("layout/dialog_invitation_0".equals(tag)) {
            return new DialogInvitationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invitation is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGMORE: {
          if ("layout/dialog_more_0".equals(tag)) {
            return new DialogMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_more is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTORHEADER: {
          if ("layout/dialog_selector_header_0".equals(tag)) {
            return new DialogSelectorHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_selector_header is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTORPUBLISH: {
          if ("layout/dialog_selector_publish_0".equals(tag)) {
            return new DialogSelectorPublishBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_selector_publish is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWHEELVIEW: {
          if ("layout/dialog_wheelview_0".equals(tag)) {
            return new DialogWheelviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_wheelview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGHOMEALL: {
          if ("layout/frag_home_all_0".equals(tag)) {
            return new FragHomeAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_home_all is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGHOMEFRIEND: {
          if ("layout/frag_home_friend_0".equals(tag)) {
            return new FragHomeFriendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for frag_home_friend is invalid. Received: " + tag);
        }
        case  LAYOUT_RECYVIEW: {
          if ("layout/recyview_0".equals(tag)) {
            return new RecyviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for recyview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * A null or empty array returns null. For a known layout, only the first view's tag is checked
   * and a null tag throws. Because the switch has no cases, every other path returns null, so none
   * of these layouts gets a binding from a view array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Example: "layout/recyview_0" returns R.layout.recyview. A null tag, or a string that differs
   * in any way such as a missing "_0" suffix, returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The nested holder class is initialized on this first access, so its table is only filled
    // when a tag lookup is needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Only id 0 is known and yields "_all"; any other id yields null, because SparseArray.get
   * returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call with the three dependency mappers, in the capacity of 3 given.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.ixvera.widget.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * The capacity of 1 matches the single entry, which mirrors BR._all.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys are the same tag strings that getDataBinder compares against, and values are the same
     * resource ids as INTERNAL_LAYOUT_ID_LOOKUP, so the three structures agree layout by layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(20);

    static {
      sKeys.put("layout/activity_likes_0", com.ixvera.iamin.R.layout.activity_likes);
      sKeys.put("layout/activity_login_info_0", com.ixvera.iamin.R.layout.activity_login_info);
      sKeys.put("layout/activity_main_0", com.ixvera.iamin.R.layout.activity_main);
      sKeys.put("layout/activity_my_login_0", com.ixvera.iamin.R.layout.activity_my_login);
      sKeys.put("layout/activity_publish_0", com.ixvera.iamin.R.layout.activity_publish);
      sKeys.put("layout/activity_publish_sure_0", com.ixvera.iamin.R.layout.activity_publish_sure);
      sKeys.put("layout/ativity_recall_list_0", com.ixvera.iamin.R.layout.ativity_recall_list);
      sKeys.put("layout/dialog_address_selector_0", com.ixvera.iamin.R.layout.dialog_address_selector);
      sKeys.put("layout/dialog_emoji_0", com.ixvera.iamin.R.layout.dialog_emoji);
      sKeys.put("layout/dialog_emoji_add_0", com.ixvera.iamin.R.layout.dialog_emoji_add);
      sKeys.put("layout/dialog_first_login_0", com.ixvera.iamin.R.layout.dialog_first_login);
      sKeys.put("layout/dialog_input_content_0", com.ixvera.iamin.R.layout.dialog_input_content);
      sKeys.put("layout/dialog_invitation_0", com.ixvera.iamin.R.layout.dialog_invitation);
      sKeys.put("layout/dialog_more_0", com.ixvera.iamin.R.layout.dialog_more);
      sKeys.put("layout/dialog_selector_header_0", com.ixvera.iamin.R.layout.dialog_selector_header);
      sKeys.put("layout/dialog_selector_publish_0", com.ixvera.iamin.R.layout.dialog_selector_publish);
      sKeys.put("layout/dialog_wheelview_0", com.ixvera.iamin.R.layout.dialog_wheelview);
      sKeys.put("layout/frag_home_all_0", com.ixvera.iamin.R.layout.frag_home_all);
      sKeys.put("layout/frag_home_friend_0", com.ixvera.iamin.R.layout.frag_home_friend);
      sKeys.put("layout/recyview_0", com.ixvera.iamin.R.layout.recyview);
    }
  }
}
