/*
 * Maps Android layout resource ids and root-view tags to binding objects for this module's 27
 * layouts, and maps binding-property ids back to their names. A layout id is first turned into a
 * small local number from 1 to 27 through a sparse lookup. A switch on that number then checks the
 * view's tag against the one expected string and builds the matching binding class. getLayoutId
 * runs the reverse path, from tag string to resource id, and convertBrIdToString reads a separate
 * id-to-name table. The two nested lookup classes hold static tables that are filled once, when
 * each class is first used, and are only read afterwards; collectDependencies names two further
 * mappers alongside this one.
 */
package com.app.mall;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.mall.databinding.ActivityClassDetailBindingImpl;
import com.app.mall.databinding.ActivityCommonQlistBindingImpl;
import com.app.mall.databinding.ActivityGiftShowBindingImpl;
import com.app.mall.databinding.ActivityInsuranceBindingImpl;
import com.app.mall.databinding.ActivityOrderConfirmBindingImpl;
import com.app.mall.databinding.ActivityOrderSelectgiftBindingImpl;
import com.app.mall.databinding.ActivityQuestionDetail1BindingImpl;
import com.app.mall.databinding.AdapterCommentBindingImpl;
import com.app.mall.databinding.DialogActivityDescBindingImpl;
import com.app.mall.databinding.DialogSendCommentBindingImpl;
import com.app.mall.databinding.IncludeGiftShowBindingImpl;
import com.app.mall.databinding.ItemCommonQuestionBindingImpl;
import com.app.mall.databinding.ItemGiftShowCardBindingImpl;
import com.app.mall.databinding.ItemHomeMallBindingImpl;
import com.app.mall.databinding.ItemInsuranceInfoBindingImpl;
import com.app.mall.databinding.ItemInsuranceSubjectBindingImpl;
import com.app.mall.databinding.ItemIntroduceClassDetailBindingImpl;
import com.app.mall.databinding.ItemOrderConfirmInsuranceBindingImpl;
import com.app.mall.databinding.ItemOrderSelectgiftBindingImpl;
import com.app.mall.databinding.LayoutCommonQuestionBindingImpl;
import com.app.mall.databinding.LayoutCommonQuestionMoreBindingImpl;
import com.app.mall.databinding.LayoutHomeMallBindingImpl;
import com.app.mall.databinding.LayoutOrderConfirmCourseBindingImpl;
import com.app.mall.databinding.LayoutOrderConfirmInsuranceBindingImpl;
import com.app.mall.databinding.LayoutOrderConfirmPriceBindingImpl;
import com.app.mall.databinding.MallHeaderviewQuestionDetailBindingImpl;
import com.app.mall.databinding.ViewQuestionDetailLikeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends the data binding library's DataBinderMapper; every table here is static, so all
 * instances share the same data and an instance holds no state of its own.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key
   * and getDataBinder treats 0 as a layout this class does not know. Each of the 27 constants must
   * stay unique and within 1 to 27 so that every positive lookup result reaches a switch case.
   */
  private static final int LAYOUT_ACTIVITYCLASSDETAIL = 1;

  private static final int LAYOUT_ACTIVITYCOMMONQLIST = 2;

  private static final int LAYOUT_ACTIVITYGIFTSHOW = 3;

  private static final int LAYOUT_ACTIVITYINSURANCE = 4;

  private static final int LAYOUT_ACTIVITYORDERCONFIRM = 5;

  private static final int LAYOUT_ACTIVITYORDERSELECTGIFT = 6;

  private static final int LAYOUT_ACTIVITYQUESTIONDETAIL1 = 7;

  private static final int LAYOUT_ADAPTERCOMMENT = 8;

  private static final int LAYOUT_DIALOGACTIVITYDESC = 9;

  private static final int LAYOUT_DIALOGSENDCOMMENT = 10;

  private static final int LAYOUT_INCLUDEGIFTSHOW = 11;

  private static final int LAYOUT_ITEMCOMMONQUESTION = 12;

  private static final int LAYOUT_ITEMGIFTSHOWCARD = 13;

  private static final int LAYOUT_ITEMHOMEMALL = 14;

  private static final int LAYOUT_ITEMINSURANCEINFO = 15;

  private static final int LAYOUT_ITEMINSURANCESUBJECT = 16;

  private static final int LAYOUT_ITEMINTRODUCECLASSDETAIL = 17;

  private static final int LAYOUT_ITEMORDERCONFIRMINSURANCE = 18;

  private static final int LAYOUT_ITEMORDERSELECTGIFT = 19;

  private static final int LAYOUT_LAYOUTCOMMONQUESTION = 20;

  private static final int LAYOUT_LAYOUTCOMMONQUESTIONMORE = 21;

  private static final int LAYOUT_LAYOUTHOMEMALL = 22;

  private static final int LAYOUT_LAYOUTORDERCONFIRMCOURSE = 23;

  private static final int LAYOUT_LAYOUTORDERCONFIRMINSURANCE = 24;

  private static final int LAYOUT_LAYOUTORDERCONFIRMPRICE = 25;

  private static final int LAYOUT_MALLHEADERVIEWQUESTIONDETAIL = 26;

  /**
   * Highest local number; it equals the entry count, 27.
   */
  private static final int LAYOUT_VIEWQUESTIONDETAILLIKE = 27;

  /**
   * Keyed by resource ids from com.app.mall.R.layout and valued by the local numbers above; the
   * initial capacity of 27 matches the number of entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Adding a layout needs four things: a new constant, a put here, a case in getDataBinder with
    // its tag string, and an entry in LayoutTagLookup. Leaving out the put or the case makes
    // getDataBinder return null for that layout, and leaving out the tag entry makes getLayoutId
    // return 0 for it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.activity_class_detail, LAYOUT_ACTIVITYCLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.activity_common_qlist, LAYOUT_ACTIVITYCOMMONQLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.activity_gift_show, LAYOUT_ACTIVITYGIFTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.activity_insurance, LAYOUT_ACTIVITYINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.activity_order_confirm, LAYOUT_ACTIVITYORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.activity_order_selectgift, LAYOUT_ACTIVITYORDERSELECTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.activity_question_detail1, LAYOUT_ACTIVITYQUESTIONDETAIL1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.adapter_comment, LAYOUT_ADAPTERCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.dialog_activity_desc, LAYOUT_DIALOGACTIVITYDESC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.dialog_send_comment, LAYOUT_DIALOGSENDCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.include_gift_show, LAYOUT_INCLUDEGIFTSHOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.item_common_question, LAYOUT_ITEMCOMMONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.item_gift_show_card, LAYOUT_ITEMGIFTSHOWCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.item_home_mall, LAYOUT_ITEMHOMEMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.item_insurance_info, LAYOUT_ITEMINSURANCEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.item_insurance_subject, LAYOUT_ITEMINSURANCESUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.item_introduce_class_detail, LAYOUT_ITEMINTRODUCECLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.item_order_confirm_insurance, LAYOUT_ITEMORDERCONFIRMINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.item_order_selectgift, LAYOUT_ITEMORDERSELECTGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.layout_common_question, LAYOUT_LAYOUTCOMMONQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.layout_common_question_more, LAYOUT_LAYOUTCOMMONQUESTIONMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.layout_home_mall, LAYOUT_LAYOUTHOMEMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.layout_order_confirm_course, LAYOUT_LAYOUTORDERCONFIRMCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.layout_order_confirm_insurance, LAYOUT_LAYOUTORDERCONFIRMINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.layout_order_confirm_price, LAYOUT_LAYOUTORDERCONFIRMPRICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.mall_headerview_question_detail, LAYOUT_MALLHEADERVIEWQUESTIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.mall.R.layout.view_question_detail_like, LAYOUT_VIEWQUESTIONDETAILLIKE);
  }

  /**
   * Builds the binding for one root view inflated from layoutId. Example: for
   * R.layout.item_home_mall the lookup yields 14, the view's tag must equal
   * "layout/item_home_mall_0", and the result is a new ItemHomeMallBindingImpl over that view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any id not put in the static table, including ids from other modules, comes back as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A zero result skips every check and falls through to return null, so an unregistered layout
    // id never throws here, even when its view has no tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to be registered here, so views of other
      // layouts are never inspected.
      final Object tag = view.getTag();
      // A registered layout whose root carries no tag is treated as an error rather than a miss,
      // so this throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default case. The table holds only the numbers 1 to 27 and each has a case, so
      // a positive value always ends in a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCLASSDETAIL: {
          // The comparison uses String.equals on the tag object. A tag of another type, or a
          // string that differs in any character, fails the check and reaches the throw below.
          if ("layout/activity_class_detail_0".equals(tag)) {
            return new ActivityClassDetailBindingImpl(component, view);
          }
          // The message carries the received tag, so a mismatched view can be traced to the tag it
          // actually had.
          throw new IllegalArgumentException("The tag for activity_class_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMONQLIST: {
          if ("layout/activity_common_qlist_0".equals(tag)) {
            return new ActivityCommonQlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_common_qlist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGIFTSHOW: {
          if ("layout/activity_gift_show_0".equals(tag)) {
            return new ActivityGiftShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_gift_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINSURANCE: {
          if ("layout/activity_insurance_0".equals(tag)) {
            return new ActivityInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_insurance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCONFIRM: {
          if ("layout/activity_order_confirm_0".equals(tag)) {
            return new ActivityOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERSELECTGIFT: {
          if ("layout/activity_order_selectgift_0".equals(tag)) {
            return new ActivityOrderSelectgiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_selectgift is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYQUESTIONDETAIL1: {
          if ("layout/activity_question_detail1_0".equals(tag)) {
            return new ActivityQuestionDetail1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_question_detail1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERCOMMENT: {
          if ("layout/adapter_comment_0".equals(tag)) {
            return new AdapterCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGACTIVITYDESC: {
          if ("layout/dialog_activity_desc_0".equals(tag)) {
            return new DialogActivityDescBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_activity_desc is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSENDCOMMENT: {
          if ("layout/dialog_send_comment_0".equals(tag)) {
            return new DialogSendCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_send_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEGIFTSHOW: {
          if ("layout/include_gift_show_0".equals(tag)) {
            return new IncludeGiftShowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_gift_show is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONQUESTION: {
          if ("layout/item_common_question_0".equals(tag)) {
            return new ItemCommonQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_question is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTSHOWCARD: {
          if ("layout/item_gift_show_card_0".equals(tag)) {
            return new ItemGiftShowCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_gift_show_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMALL: {
          if ("layout/item_home_mall_0".equals(tag)) {
            return new ItemHomeMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSURANCEINFO: {
          if ("layout/item_insurance_info_0".equals(tag)) {
            return new ItemInsuranceInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_insurance_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINSURANCESUBJECT: {
          if ("layout/item_insurance_subject_0".equals(tag)) {
            return new ItemInsuranceSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_insurance_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTRODUCECLASSDETAIL: {
          if ("layout/item_introduce_class_detail_0".equals(tag)) {
            return new ItemIntroduceClassDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_introduce_class_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERCONFIRMINSURANCE: {
          if ("layout/item_order_confirm_insurance_0".equals(tag)) {
            return new ItemOrderConfirmInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_confirm_insurance is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMORDERSELECTGIFT: {
          if ("layout/item_order_selectgift_0".equals(tag)) {
            return new ItemOrderSelectgiftBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_order_selectgift is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONQUESTION: {
          if ("layout/layout_common_question_0".equals(tag)) {
            return new LayoutCommonQuestionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_question is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTCOMMONQUESTIONMORE: {
          if ("layout/layout_common_question_more_0".equals(tag)) {
            return new LayoutCommonQuestionMoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_common_question_more is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEMALL: {
          if ("layout/layout_home_mall_0".equals(tag)) {
            return new LayoutHomeMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERCONFIRMCOURSE: {
          if ("layout/layout_order_confirm_course_0".equals(tag)) {
            return new LayoutOrderConfirmCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_confirm_course is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERCONFIRMINSURANCE: {
          if ("layout/layout_order_confirm_insurance_0".equals(tag)) {
            return new LayoutOrderConfirmInsuranceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_confirm_insurance is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTORDERCONFIRMPRICE: {
          if ("layout/layout_order_confirm_price_0".equals(tag)) {
            return new LayoutOrderConfirmPriceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_order_confirm_price is invalid. Received: " + tag);
        }
        // This layout and the next are the only two whose binding constructors take an array of
        // views, so the single root is wrapped in a one-element array. They are also the only
        // layouts the array overload below accepts.
        case  LAYOUT_MALLHEADERVIEWQUESTIONDETAIL: {
          if ("layout/mall_headerview_question_detail_0".equals(tag)) {
            return new MallHeaderviewQuestionDetailBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for mall_headerview_question_detail is invalid. Received: " + tag);
        }
        // Same wrapping as the case above: the binding is built over a one-element array holding
        // the given view.
        case  LAYOUT_VIEWQUESTIONDETAILLIKE: {
          if ("layout/view_question_detail_like_0".equals(tag)) {
            return new ViewQuestionDetailLikeBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for view_question_detail_like is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in this class's table.
    return null;
  }

  /**
   * Handles several root views of one layout. The tag is taken from the first view only, and only
   * the two array-based layouts are built here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] from being
    // read out of bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; tags on later views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The other 25 local numbers have no case here, so for those layouts the switch falls
      // through and the method returns null even though the id is registered.
      switch(localizedLayoutId) {
        // Same tag string as the single-view case for this layout, so a view tagged for one
        // overload is accepted by the other.
        case  LAYOUT_MALLHEADERVIEWQUESTIONDETAIL: {
          if ("layout/mall_headerview_question_detail_0".equals(tag)) {
            // Passes the caller's whole array, not an array built here.
            return new MallHeaderviewQuestionDetailBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for mall_headerview_question_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWQUESTIONDETAILLIKE: {
          if ("layout/view_question_detail_like_0".equals(tag)) {
            return new ViewQuestionDetailLikeBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for view_question_detail_like is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown ids and for registered layouts that this overload does not build.
    return null;
  }

  /**
   * Reverse of the tag check above: it turns a root tag such as "layout/item_home_mall_0" back
   * into R.layout.item_home_mall.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 straight away. 0 is also the result for any unknown tag, so callers
    // cannot tell the two cases apart.
    if (tag == null) {
      return 0;
    }
    // Touching LayoutTagLookup here first loads that nested class and runs its static block, so
    // the tag table is built on the first call, not when this class loads.
    Integer tmpVal = LayoutTagLookup.layoutTags.get(tag);
    // The null check comes before unboxing; returning tmpVal directly on a miss would throw a
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding-property id, or null when the id is not in the
   * table, since SparseArray.get yields null for a missing key. Ids 0 to 181 are the ones filled
   * below.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first use here triggers BrIdNameLookup's static block, the same deferred loading as in
    // getLayoutId.
    String tmpVal = BrIdNameLookup.brNames.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh list on every call, holding a new instance of each of the two mappers, in the
   * order of the add calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The first entry is the mapper from the data binding library's base adapters package.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The second entry is the mapper class of the com.app.core package.
    result.add(new com.app.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the property id table. Because it is a separate nested class, its static
   * block runs on first access rather than when the outer class loads.
   */
  private static class BrIdNameLookup {
    /**
     * This is an initial capacity only; SparseArray grows if more entries are put.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(183);
    static {
      // Keys run from 0 upward without gaps, and id 0 carries "_all".
      brNames.put(0, "_all");
      brNames.put(1, "hasUnfold");
      brNames.put(2, "albumParentName");
      brNames.put(3, "postSlaveList");
      brNames.put(4, "concerned");
      brNames.put(5, "likeCount");
      brNames.put(6, "postStar");
      brNames.put(7, "relation");
      brNames.put(8, "deleteFlag");
      brNames.put(9, "discussCount");
      brNames.put(10, "shareCount");
      brNames.put(11, "view");
      brNames.put(12, "postTime");
      brNames.put(13, "modifyTime");
      brNames.put(14, "externalLinks");
      brNames.put(15, "id");
      brNames.put(16, "postSlaveCount");
      brNames.put(17, "postGlobalTop");
      brNames.put(18, "vip");
      brNames.put(19, "postLinkList");
      brNames.put(20, "deviceType");
      brNames.put(21, "postStyleType");
      brNames.put(22, "prodImage");
      brNames.put(23, "topicBrief");
      brNames.put(24, "teacherImageUrl");
      brNames.put(25, "userNickname");
      brNames.put(26, "sortRuleReverse");
      brNames.put(27, "albumChildId");
      brNames.put(28, "richText");
      brNames.put(29, "commentsAnswerList");
      brNames.put(30, "topicId");
      brNames.put(31, "mediaLinks");
      brNames.put(32, "postTop");
      brNames.put(33, "postedRead");
      brNames.put(34, "shared");
      brNames.put(35, "repostSourceId");
      brNames.put(36, "praiseCount");
      brNames.put(37, "albumChildName");
      brNames.put(38, "isCollection");
      brNames.put(39, "albumParentId");
      brNames.put(40, "prodId");
      brNames.put(41, "content");
      brNames.put(42, "topicTitle");
      brNames.put(43, "teacher");
      brNames.put(44, "answerContent");
      brNames.put(45, "imageUrl");
      brNames.put(46, "topicText");
      brNames.put(47, "sendFromPC");
      brNames.put(48, "questionContent");
      brNames.put(49, "postSubject");
      brNames.put(50, "teacherName");
      brNames.put(51, "likeIt");
      brNames.put(52, "userId");
      brNames.put(53, "questionTime");
      brNames.put(54, "replyTime");
      brNames.put(55, "replyCount");
      brNames.put(56, "hide");
      brNames.put(57, "postMasterId");
      brNames.put(58, "createTime");
      brNames.put(59, "postGlobal");
      brNames.put(60, "report");
      brNames.put(61, "postFacility");
      brNames.put(62, "isPraise");
      brNames.put(63, "mobileText");
      brNames.put(64, "categoryId");
      brNames.put(65, "onlyPoster");
      brNames.put(66, "gift");
      brNames.put(67, "tagCode");
      brNames.put(68, "reductionActivity");
      brNames.put(69, "pageSize");
      brNames.put(70, "activityLabel");
      brNames.put(71, "levelVal");
      brNames.put(72, "payer");
      brNames.put(73, "toNickname");
      brNames.put(74, "isSupportInsurance");
      brNames.put(75, "itemName");
      brNames.put(76, "price");
      brNames.put(77, "thresholdType");
      brNames.put(78, "recommendActivityIds");
      brNames.put(79, "salesRelationShip");
      brNames.put(80, "activityName");
      brNames.put(81, "index");
      brNames.put(82, "lastOperateTime");
      brNames.put(83, "currentThreshold");
      brNames.put(84, "size");
      brNames.put(85, "insuranceName");
      brNames.put(86, "insuranceShowInfoList");
      brNames.put(87, "protocolUrl");
      brNames.put(88, "itemIntro");
      brNames.put(89, "status");
      brNames.put(90, "toUid");
      brNames.put(91, "giftName");
      brNames.put(92, "maxCoverage");
      brNames.put(93, "regionIds");
      brNames.put(94, "isSupportLoan");
      brNames.put(95, "activityDesc");
      brNames.put(96, "uid");
      brNames.put(97, "premium");
      brNames.put(98, "payGiftActivity");
      brNames.put(99, "videoUrl");
      brNames.put(100, "nickname");
      brNames.put(101, "isOdd");
      brNames.put(102, "course");
      brNames.put(103, "startTime");
      brNames.put(104, "noticeUrl");
      brNames.put(105, "productNo");
      brNames.put(106, "pcPicUrl");
      brNames.put(107, "replyType");
      brNames.put(108, "question");
      brNames.put(109, "coupon");
      brNames.put(110, "salePrice");
      brNames.put(111, "replyAnswerId");
      brNames.put(112, "packageId");
      brNames.put(113, "presentType");
      brNames.put(114, "channelAppids");
      brNames.put(115, "pageNum");
      brNames.put(116, "presentRandomSelectNum");
      brNames.put(117, "parentId");
      brNames.put(118, "itemSeq");
      brNames.put(119, "chooseType");
      brNames.put(120, "itemStyleType");
      brNames.put(121, "giftList");
      brNames.put(122, "insuranceNo");
      brNames.put(123, "itemPrice");
      brNames.put(124, "endTime");
      brNames.put(125, "entity");
      brNames.put(126, "insurance");
      brNames.put(127, "serviceType");
      brNames.put(128, "addTime");
      brNames.put(129, "subject");
      brNames.put(130, "pcImg");
      brNames.put(131, "presentTypeLabel");
      brNames.put(132, "itemNo");
      brNames.put(133, "sales");
      brNames.put(134, "mobilePicUrl");
      brNames.put(135, "commentCounts");
      brNames.put(136, "insuranceResult");
      brNames.put(137, "activityId");
      brNames.put(138, "firstProject");
      brNames.put(139, "pages");
      brNames.put(140, "replyAnswerList");
      brNames.put(141, "actionKey");
      brNames.put(142, "skuId");
      brNames.put(143, "selected");
      brNames.put(144, "activityGuidelineUrl");
      brNames.put(145, "suitActivity");
      brNames.put(146, "commentAnswerId");
      brNames.put(147, "loadSelectPersentSegment");
      brNames.put(148, "sort");
      brNames.put(149, "thresholdTypeLabel");
      brNames.put(150, "list");
      brNames.put(151, "categoryIsOpen");
      brNames.put(152, "vm");
      brNames.put(153, "name");
      brNames.put(154, "position");
      brNames.put(155, "color");
      brNames.put(156, "regionName");
      brNames.put(157, "defaultSales");
      brNames.put(158, "categoryName");
      brNames.put(159, "total");
      // Names are case-sensitive, so "salesRelationship" here and "salesRelationShip" at id 79 are
      // separate entries, as are "toNickName" below and "toNickname" at id 73.
      brNames.put(160, "salesRelationship");
      brNames.put(161, "lowPrice");
      brNames.put(162, "topicQuestionId");
      brNames.put(163, "toNickName");
      brNames.put(164, "value");
      brNames.put(165, "coverage");
      brNames.put(166, "subjectList");
      brNames.put(167, "currThreshold");
      brNames.put(168, "label");
      brNames.put(169, "tagName");
      brNames.put(170, "thresholdInfo");
      brNames.put(171, "payGift");
      brNames.put(172, "categoryIcon");
      brNames.put(173, "regionId");
      brNames.put(174, "mobileImg");
      brNames.put(175, "timeDiscountActivity");
      brNames.put(176, "comment");
      brNames.put(177, "premiumText");
      brNames.put(178, "vmodel");
      brNames.put(179, "consignUrl");
      brNames.put(180, "activityType");
      // Highest id in the table; convertBrIdToString returns null for 182 and above.
      brNames.put(181, "insuranceInfoResult");
    }
  }

  /**
   * Holder class for the tag-to-layout table used by getLayoutId. It is loaded on first access,
   * like the class above.
   */
  private static class LayoutTagLookup {
    /**
     * Holds the same 27 tag strings that getDataBinder compares against. A tag changed in one
     * place but not the other breaks the round trip between the two methods.
     */
    static final HashMap<String, Integer> layoutTags = new HashMap<String, Integer>(27);
    static {
      // Each key is the layout's resource name with "layout/" in front and "_0" after it, the same
      // form checked in getDataBinder.
      layoutTags.put("layout/activity_class_detail_0", com.app.mall.R.layout.activity_class_detail);
      layoutTags.put("layout/activity_common_qlist_0", com.app.mall.R.layout.activity_common_qlist);
      layoutTags.put("layout/activity_gift_show_0", com.app.mall.R.layout.activity_gift_show);
      layoutTags.put("layout/activity_insurance_0", com.app.mall.R.layout.activity_insurance);
      layoutTags.put("layout/activity_order_confirm_0", com.app.mall.R.layout.activity_order_confirm);
      layoutTags.put("layout/activity_order_selectgift_0", com.app.mall.R.layout.activity_order_selectgift);
      layoutTags.put("layout/activity_question_detail1_0", com.app.mall.R.layout.activity_question_detail1);
      layoutTags.put("layout/adapter_comment_0", com.app.mall.R.layout.adapter_comment);
      layoutTags.put("layout/dialog_activity_desc_0", com.app.mall.R.layout.dialog_activity_desc);
      layoutTags.put("layout/dialog_send_comment_0", com.app.mall.R.layout.dialog_send_comment);
      layoutTags.put("layout/include_gift_show_0", com.app.mall.R.layout.include_gift_show);
      layoutTags.put("layout/item_common_question_0", com.app.mall.R.layout.item_common_question);
      layoutTags.put("layout/item_gift_show_card_0", com.app.mall.R.layout.item_gift_show_card);
      layoutTags.put("layout/item_home_mall_0", com.app.mall.R.layout.item_home_mall);
      layoutTags.put("layout/item_insurance_info_0", com.app.mall.R.layout.item_insurance_info);
      layoutTags.put("layout/item_insurance_subject_0", com.app.mall.R.layout.item_insurance_subject);
      layoutTags.put("layout/item_introduce_class_detail_0", com.app.mall.R.layout.item_introduce_class_detail);
      layoutTags.put("layout/item_order_confirm_insurance_0", com.app.mall.R.layout.item_order_confirm_insurance);
      layoutTags.put("layout/item_order_selectgift_0", com.app.mall.R.layout.item_order_selectgift);
      layoutTags.put("layout/layout_common_question_0", com.app.mall.R.layout.layout_common_question);
      layoutTags.put("layout/layout_common_question_more_0", com.app.mall.R.layout.layout_common_question_more);
      layoutTags.put("layout/layout_home_mall_0", com.app.mall.R.layout.layout_home_mall);
      layoutTags.put("layout/layout_order_confirm_course_0", com.app.mall.R.layout.layout_order_confirm_course);
      layoutTags.put("layout/layout_order_confirm_insurance_0", com.app.mall.R.layout.layout_order_confirm_insurance);
      layoutTags.put("layout/layout_order_confirm_price_0", com.app.mall.R.layout.layout_order_confirm_price);
      layoutTags.put("layout/mall_headerview_question_detail_0", com.app.mall.R.layout.mall_headerview_question_detail);
      layoutTags.put("layout/view_question_detail_like_0", com.app.mall.R.layout.view_question_detail_like);
    }
  }
}
