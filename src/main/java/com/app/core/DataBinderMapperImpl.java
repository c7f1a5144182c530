/*
 * Data binding mapper for two layouts, dialog_select and viewstub_section_send_post_indicator.
 * getDataBinder turns a layout resource id into a small local constant via layoutIds. It then
 * checks that the root view's tag equals the expected "layout/<name>_0" string before constructing
 * the binding class. getLayoutId does the reverse lookup from that tag string back to the resource
 * id. convertBrIdToString maps numeric binding property ids to their names, and
 * collectDependencies supplies the base adapters mapper as the only dependency.
 */
package com.app.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.core.databinding.DialogSelectBindingImpl;
import com.app.core.databinding.ViewstubSectionSendPostIndicatorBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means "not
   * one of these layouts".
   */
  private final static int LAYOUT_DIALOGSELECT = 1;

  private final static int LAYOUT_VIEWSTUBSECTIONSENDPOSTINDICATOR = 2;

  /**
   * Resource id to local constant, e.g. R.layout.dialog_select → 1.
   */
  private final static SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(com.app.core.R.layout.dialog_select, LAYOUT_DIALOGSELECT);
    layoutIds.put(com.app.core.R.layout.viewstub_section_send_post_indicator, LAYOUT_VIEWSTUBSECTIONSENDPOSTINDICATOR);
  }
  private static class BrIdNames {
    /**
     * Holds 66 names for ids 0 through 65; capacity 67 is only an initial size.
     */
    final static SparseArray<String> brIdNames = new SparseArray<String>(67);
    static {
            brIdNames.put(0, "_all");
            brIdNames.put(1, "hasUnfold");
            brIdNames.put(2, "albumParentName");
            brIdNames.put(3, "postSlaveList");
            brIdNames.put(4, "concerned");
            brIdNames.put(5, "likeCount");
            brIdNames.put(6, "postStar");
            brIdNames.put(7, "relation");
            brIdNames.put(8, "deleteFlag");
            brIdNames.put(9, "discussCount");
            brIdNames.put(10, "shareCount");
            brIdNames.put(11, "view");
            brIdNames.put(12, "postTime");
            brIdNames.put(13, "modifyTime");
            brIdNames.put(14, "externalLinks");
            brIdNames.put(15, "id");
            brIdNames.put(16, "postSlaveCount");
            brIdNames.put(17, "postGlobalTop");
            brIdNames.put(18, "vip");
            brIdNames.put(19, "postLinkList");
            brIdNames.put(20, "deviceType");
            brIdNames.put(21, "postStyleType");
            brIdNames.put(22, "prodImage");
            brIdNames.put(23, "topicBrief");
            brIdNames.put(24, "teacherImageUrl");
            brIdNames.put(25, "userNickname");
            brIdNames.put(26, "sortRuleReverse");
            brIdNames.put(27, "albumChildId");
            brIdNames.put(28, "richText");
            brIdNames.put(29, "commentsAnswerList");
            brIdNames.put(30, "topicId");
            brIdNames.put(31, "mediaLinks");
            brIdNames.put(32, "postTop");
            brIdNames.put(33, "postedRead");
            brIdNames.put(34, "shared");
            brIdNames.put(35, "repostSourceId");
            brIdNames.put(36, "praiseCount");
            brIdNames.put(37, "albumChildName");
            brIdNames.put(38, "isCollection");
            brIdNames.put(39, "albumParentId");
            brIdNames.put(40, "prodId");
            brIdNames.put(41, "content");
            brIdNames.put(42, "topicTitle");
            brIdNames.put(43, "teacher");
            brIdNames.put(44, "answerContent");
            brIdNames.put(45, "imageUrl");
            brIdNames.put(46, "topicText");
            brIdNames.put(47, "sendFromPC");
            brIdNames.put(48, "questionContent");
            brIdNames.put(49, "postSubject");
            brIdNames.put(50, "teacherName");
            brIdNames.put(51, "likeIt");
            brIdNames.put(52, "userId");
            brIdNames.put(53, "questionTime");
            brIdNames.put(54, "replyTime");
            brIdNames.put(55, "replyCount");
            brIdNames.put(56, "hide");
            brIdNames.put(57, "postMasterId");
            brIdNames.put(58, "createTime");
            brIdNames.put(59, "postGlobal");
            brIdNames.put(60, "report");
            brIdNames.put(61, "postFacility");
            brIdNames.put(62, "isPraise");
            brIdNames.put(63, "mobileText");
            brIdNames.put(64, "categoryId");
            brIdNames.put(65, "onlyPoster");
        }
  }

  private static class LayoutIdMap {
    /**
     * Keyed by the tag string set on the layout's root view, with the "_0" suffix the tag checks
     * in getDataBinder also expect.
     */
    final static HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(2);
    static {
      layoutIds.put("layout/dialog_select_0", com.app.core.R.layout.dialog_select);
      layoutIds.put("layout/viewstub_section_send_post_indicator_0", com.app.core.R.layout.viewstub_section_send_post_indicator);
    }
  }


  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The returned list holds exactly one mapper, the base adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
      // An id not in 0–65 returns null, the SparseArray default.
      return BrIdNames.brIdNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // An unlisted resource id yields 0, skips the block and returns null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      // A known layout whose root view has no tag is an error, not a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGSELECT: {
          // A tag mismatch throws IllegalArgumentException with the received tag, rather than
          // returning null.
          if("layout/dialog_select_0".equals(tag)) {
            return new DialogSelectBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTUBSECTIONSENDPOSTINDICATOR: {
          if("layout/viewstub_section_send_post_indicator_0".equals(tag)) {
            return new ViewstubSectionSendPostIndicatorBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_section_send_post_indicator is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // A null tag gives 0, the same value as an unknown tag.
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }
}
