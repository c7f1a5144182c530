/*
 * Turns layout resource ids and root-view tags into binding objects for five layouts, and turns
 * numeric binding ids into property names. A call to getDataBinder takes a layout id and an
 * inflated root view. It first maps the id to a small index through layoutIndexById, then checks
 * the view's tag against the one string expected for that layout before building the matching
 * binding class. getLayoutId runs the reverse lookup from a tag to a layout id, and
 * convertBrIdToString reads a fixed table from id to name. All tables are static, filled once in
 * static initializers and only read afterwards, so every instance shares them.
 */
package com.app.ucapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.ucapp.databinding.ActivitySignCardBindingImpl;
import com.app.ucapp.databinding.FragmentHomevipBindingImpl;
import com.app.ucapp.databinding.ItemHomevipCourseBindingImpl;
import com.app.ucapp.databinding.ItemSignDayBindingImpl;
import com.app.ucapp.databinding.LayoutHomeCourseBindingImpl;
import com.norrovel.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adding a layout here takes three matching edits: an entry in layoutIndexById, a case in the
 * single-view getDataBinder switch, and a tag entry in LayoutTagIds. A layout missing from
 * layoutIndexById is reported as unknown, and the binder lookup returns null for it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a layout resource id to a local index from 1 to 5. SparseIntArray.get returns 0 for
   * absent keys, so 0 is kept to mean "not one of these layouts" and the indices start at 1.
   */
  private static final SparseIntArray layoutIndexById = new SparseIntArray(5);

  static {
    // Each index here must equal a case label in getDataBinder. For example, item_sign_day is
    // stored as 4, and case 4 builds ItemSignDayBindingImpl.
    layoutIndexById.put(R.layout.activity_sign_card, 1);
    layoutIndexById.put(R.layout.fragment_homevip, 2);
    layoutIndexById.put(R.layout.item_homevip_course, 3);
    layoutIndexById.put(R.layout.item_sign_day, 4);
    layoutIndexById.put(R.layout.layout_home_course, 5);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 6 matches the six mappers added below. They cover layouts and binding ids
    // that live in other packages, so the library can resolve those together with the five layouts
    // here. Each call builds fresh mapper objects.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.bbs.DataBinderMapperImpl());
    result.add(new com.app.core.DataBinderMapperImpl());
    result.add(new com.app.course.DataBinderMapperImpl());
    result.add(new com.app.mall.DataBinderMapperImpl());
    result.add(new com.app.message.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unlisted layout id yields 0 and skips the whole block, so the method returns null for
    // layouts this mapper does not own.
    int localizedLayoutId = layoutIndexById.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag fails at once with RuntimeException, before any tag comparison or binding
      // construction.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. The literal sits on the left of equals, so a
      // non-String tag simply compares false and reaches the IllegalArgumentException, which
      // quotes the received tag.
      switch(localizedLayoutId) {
        case  1: {
          // With layoutId R.layout.activity_sign_card the index is 1 and control lands here. A
          // view carrying any other tag, even the valid tag of another layout such as
          // fragment_homevip, throws instead of returning a binding of the wrong type.
          if ("layout/activity_sign_card_0".equals(tag)) {
            return new ActivitySignCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sign_card is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/fragment_homevip_0".equals(tag)) {
            return new FragmentHomevipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homevip is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/item_homevip_course_0".equals(tag)) {
            return new ItemHomevipCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homevip_course is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/item_sign_day_0".equals(tag)) {
            return new ItemSignDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sign_day is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/layout_home_course_0".equals(tag)) {
            return new LayoutHomeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home_course is invalid. Received: " + tag);
        }
      }
    }
    // Only reached for layout ids absent from layoutIndexById. Indices run from 1 to 5 and every
    // case either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is only read when at
    // least one view exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIndexById.get(layoutId);
    // For a layout listed here, the first view must carry a tag, and a null tag throws the same
    // RuntimeException as the single-view overload.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value used for an unknown tag, so 0 is the single "no such
    // layout" result.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutTagIds.layoutIdByTag.get(tag);
    // The ternary guards the unboxing, since returning a missing Integer as int would throw
    // NullPointerException. For example, "layout/item_sign_day_0" yields R.layout.item_sign_day,
    // while an unlisted tag yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Ids 0 through 292 are all present. Any other id, including negative ones, gets null from
    // SparseArray.get, and that null is returned as is.
    String tmpVal = BrIdNames.brNameById.get(id);
    return tmpVal;
  }

  /**
   * Holder class whose static table is built the first time convertBrIdToString touches it, not
   * when the outer class loads. Layout lookups alone therefore never fill the 293 name entries.
   */
  private static class BrIdNames {
    /**
     * Keys run without gaps from 0 to 292, which is 293 entries, within the initial capacity of
     * 294.
     */
    static final SparseArray<String> brNameById = new SparseArray<String>(294);

    static {
      // Id 0 is "_all", the data binding library's id for a change that covers every property. The
      // other entries are single property names in id order.
      brNameById.put(0, "_all");
      brNameById.put(1, "hasUnfold");
      brNameById.put(2, "albumParentName");
      brNameById.put(3, "postSlaveList");
      brNameById.put(4, "concerned");
      brNameById.put(5, "likeCount");
      brNameById.put(6, "postStar");
      brNameById.put(7, "relation");
      brNameById.put(8, "deleteFlag");
      brNameById.put(9, "discussCount");
      brNameById.put(10, "shareCount");
      brNameById.put(11, "view");
      brNameById.put(12, "postTime");
      brNameById.put(13, "modifyTime");
      brNameById.put(14, "externalLinks");
      brNameById.put(15, "id");
      brNameById.put(16, "postSlaveCount");
      brNameById.put(17, "postGlobalTop");
      brNameById.put(18, "vip");
      brNameById.put(19, "postLinkList");
      brNameById.put(20, "deviceType");
      brNameById.put(21, "postStyleType");
      brNameById.put(22, "prodImage");
      brNameById.put(23, "topicBrief");
      brNameById.put(24, "teacherImageUrl");
      brNameById.put(25, "userNickname");
      brNameById.put(26, "sortRuleReverse");
      brNameById.put(27, "albumChildId");
      brNameById.put(28, "richText");
      brNameById.put(29, "commentsAnswerList");
      brNameById.put(30, "topicId");
      brNameById.put(31, "mediaLinks");
      brNameById.put(32, "postTop");
      brNameById.put(33, "postedRead");
      brNameById.put(34, "shared");
      brNameById.put(35, "repostSourceId");
      brNameById.put(36, "praiseCount");
      brNameById.put(37, "albumChildName");
      brNameById.put(38, "isCollection");
      brNameById.put(39, "albumParentId");
      brNameById.put(40, "prodId");
      brNameById.put(41, "content");
      brNameById.put(42, "topicTitle");
      brNameById.put(43, "teacher");
      brNameById.put(44, "answerContent");
      brNameById.put(45, "imageUrl");
      brNameById.put(46, "topicText");
      brNameById.put(47, "sendFromPC");
      brNameById.put(48, "questionContent");
      brNameById.put(49, "postSubject");
      brNameById.put(50, "teacherName");
      brNameById.put(51, "likeIt");
      brNameById.put(52, "userId");
      brNameById.put(53, "questionTime");
      brNameById.put(54, "replyTime");
      brNameById.put(55, "replyCount");
      brNameById.put(56, "hide");
      brNameById.put(57, "postMasterId");
      brNameById.put(58, "createTime");
      brNameById.put(59, "postGlobal");
      brNameById.put(60, "report");
      brNameById.put(61, "postFacility");
      brNameById.put(62, "isPraise");
      brNameById.put(63, "mobileText");
      brNameById.put(64, "categoryId");
      brNameById.put(65, "onlyPoster");
      brNameById.put(66, "groupType");
      brNameById.put(67, "pageInfo");
      brNameById.put(68, "mIsShowStudyReport");
      brNameById.put(69, "classAffect");
      brNameById.put(70, "mCreaterImId");
      brNameById.put(71, "mGroupName");
      brNameById.put(72, "mGroupPortrait");
      brNameById.put(73, "memberList");
      brNameById.put(74, "mCreaterNickName");
      brNameById.put(75, "isConcern");
      brNameById.put(76, "mCreaterPortrait");
      brNameById.put(77, "mIsGroupDismissed");
      brNameById.put(78, "member");
      brNameById.put(79, "mGroupDesp");
      brNameById.put(80, "mSubjectName");
      brNameById.put(81, "gift");
      brNameById.put(82, "tagCode");
      brNameById.put(83, "reductionActivity");
      brNameById.put(84, "pageSize");
      brNameById.put(85, "activityLabel");
      brNameById.put(86, "levelVal");
      brNameById.put(87, "payer");
      brNameById.put(88, "toNickname");
      brNameById.put(89, "isSupportInsurance");
      brNameById.put(90, "itemName");
      brNameById.put(91, "price");
      brNameById.put(92, "thresholdType");
      brNameById.put(93, "recommendActivityIds");
      brNameById.put(94, "salesRelationShip");
      brNameById.put(95, "activityName");
      brNameById.put(96, "index");
      brNameById.put(97, "lastOperateTime");
      brNameById.put(98, "currentThreshold");
      brNameById.put(99, "size");
      brNameById.put(100, "insuranceName");
      brNameById.put(101, "insuranceShowInfoList");
      brNameById.put(102, "protocolUrl");
      brNameById.put(103, "itemIntro");
      brNameById.put(104, "status");
      brNameById.put(105, "toUid");
      brNameById.put(106, "giftName");
      brNameById.put(107, "maxCoverage");
      brNameById.put(108, "regionIds");
      brNameById.put(109, "isSupportLoan");
      brNameById.put(110, "activityDesc");
      brNameById.put(111, "uid");
      brNameById.put(112, "premium");
      brNameById.put(113, "payGiftActivity");
      brNameById.put(114, "videoUrl");
      brNameById.put(115, "nickname");
      brNameById.put(116, "isOdd");
      brNameById.put(117, "course");
      brNameById.put(118, "startTime");
      brNameById.put(119, "noticeUrl");
      brNameById.put(120, "productNo");
      brNameById.put(121, "pcPicUrl");
      brNameById.put(122, "replyType");
      brNameById.put(123, "question");
      brNameById.put(124, "coupon");
      brNameById.put(125, "salePrice");
      brNameById.put(126, "replyAnswerId");
      brNameById.put(127, "packageId");
      brNameById.put(128, "presentType");
      brNameById.put(129, "channelAppids");
      brNameById.put(130, "pageNum");
      brNameById.put(131, "presentRandomSelectNum");
      brNameById.put(132, "parentId");
      brNameById.put(133, "itemSeq");
      brNameById.put(134, "chooseType");
      brNameById.put(135, "itemStyleType");
      brNameById.put(136, "giftList");
      brNameById.put(137, "insuranceNo");
      brNameById.put(138, "itemPrice");
      brNameById.put(139, "endTime");
      brNameById.put(140, "entity");
      brNameById.put(141, "insurance");
      brNameById.put(142, "serviceType");
      brNameById.put(143, "addTime");
      brNameById.put(144, "subject");
      brNameById.put(145, "pcImg");
      brNameById.put(146, "presentTypeLabel");
      brNameById.put(147, "itemNo");
      brNameById.put(148, "sales");
      brNameById.put(149, "mobilePicUrl");
      brNameById.put(150, "commentCounts");
      brNameById.put(151, "insuranceResult");
      brNameById.put(152, "activityId");
      brNameById.put(153, "firstProject");
      brNameById.put(154, "pages");
      brNameById.put(155, "replyAnswerList");
      brNameById.put(156, "actionKey");
      brNameById.put(157, "skuId");
      brNameById.put(158, "selected");
      brNameById.put(159, "activityGuidelineUrl");
      brNameById.put(160, "suitActivity");
      brNameById.put(161, "commentAnswerId");
      brNameById.put(162, "loadSelectPersentSegment");
      brNameById.put(163, "sort");
      brNameById.put(164, "thresholdTypeLabel");
      brNameById.put(165, "list");
      brNameById.put(166, "categoryIsOpen");
      brNameById.put(167, "vm");
      brNameById.put(168, "name");
      brNameById.put(169, "position");
      brNameById.put(170, "color");
      brNameById.put(171, "regionName");
      brNameById.put(172, "defaultSales");
      brNameById.put(173, "categoryName");
      brNameById.put(174, "total");
      brNameById.put(175, "salesRelationship");
      brNameById.put(176, "lowPrice");
      brNameById.put(177, "topicQuestionId");
      // "toNickName" here and "toNickname" at id 88 are separate entries with their own ids, as
      // are "salesRelationship" and "salesRelationShip". Names differ by case alone and are never
      // merged.
      brNameById.put(178, "toNickName");
      brNameById.put(179, "value");
      brNameById.put(180, "coverage");
      brNameById.put(181, "subjectList");
      brNameById.put(182, "currThreshold");
      brNameById.put(183, "label");
      brNameById.put(184, "tagName");
      brNameById.put(185, "thresholdInfo");
      brNameById.put(186, "payGift");
      brNameById.put(187, "categoryIcon");
      brNameById.put(188, "regionId");
      brNameById.put(189, "mobileImg");
      brNameById.put(190, "timeDiscountActivity");
      brNameById.put(191, "comment");
      brNameById.put(192, "premiumText");
      brNameById.put(193, "vmodel");
      brNameById.put(194, "consignUrl");
      brNameById.put(195, "activityType");
      brNameById.put(196, "insuranceInfoResult");
      brNameById.put(197, "handler");
      brNameById.put(198, "activity");
      brNameById.put(199, "subjectImageUrl");
      brNameById.put(200, "couponVModel");
      brNameById.put(201, "title");
      brNameById.put(202, "subjectId");
      brNameById.put(203, "post");
      brNameById.put(204, "wbVmodel");
      brNameById.put(205, "subjectName");
      brNameById.put(206, "item");
      brNameById.put(207, "isEnableClickAvatar");
      brNameById.put(208, "visibility");
      brNameById.put(209, "postNum");
      brNameById.put(210, "showArrow");
      brNameById.put(211, "showSpace");
      brNameById.put(212, "customUrl");
      brNameById.put(213, "fragment");
      brNameById.put(214, "showDivider");
      brNameById.put(215, "participantNum");
      brNameById.put(216, "ask");
      brNameById.put(217, "moneyModel");
      brNameById.put(218, "appBodyPicUrl");
      brNameById.put(219, "examDate");
      brNameById.put(220, "groupId");
      brNameById.put(221, "type");
      brNameById.put(222, "roomId");
      brNameById.put(223, "recordId");
      brNameById.put(224, "picUrl");
      brNameById.put(225, "score");
      brNameById.put(226, "currentScoreList");
      brNameById.put(227, "ticketIdLength");
      brNameById.put(228, "tag");
      brNameById.put(229, "ticketFlag");
      brNameById.put(230, "vModel");
      brNameById.put(231, "termList");
      brNameById.put(232, "extraItem");
      brNameById.put(233, "pwdFlag");
      brNameById.put(234, "paperCode");
      brNameById.put(235, "examName");
      brNameById.put(236, "extraWork");
      brNameById.put(237, "provinceId");
      brNameById.put(238, "packageList");
      brNameById.put(239, "firstPosition");
      brNameById.put(240, "scoreList");
      brNameById.put(241, "certNo");
      brNameById.put(242, "historyScoreList");
      brNameById.put(243, "provinceName");
      brNameById.put(244, "ticketId");
      brNameById.put(245, "modelStuInfo");
      brNameById.put(246, "hasDone");
      brNameById.put(247, "ticketNumber");
      brNameById.put(248, "freeTeacher");
      brNameById.put(249, "ticketList");
      brNameById.put(250, "showTerm");
      brNameById.put(251, "currentSubjectList");
      brNameById.put(252, "bodyPicUrl");
      brNameById.put(253, "emptyList");
      brNameById.put(254, "hasStart");
      brNameById.put(255, "preCoursePicUrl");
      brNameById.put(256, "subjectItem");
      brNameById.put(257, "headView");
      brNameById.put(258, "term");
      brNameById.put(259, "packageName");
      brNameById.put(260, "coursePicUrl");
      brNameById.put(261, "roundId");
      brNameById.put(262, "introduction");
      brNameById.put(263, "termNum");
      brNameById.put(264, "teachUnitId");
      brNameById.put(265, "moduleType");
      brNameById.put(266, "packageTicketList");
      brNameById.put(267, "avatar");
      brNameById.put(268, "userName");
      brNameById.put(269, "liveId");
      brNameById.put(270, "teacherId");
      brNameById.put(271, "seriesCourseId");
      brNameById.put(272, "ordDetailId");
      brNameById.put(273, "paperName");
      brNameById.put(274, "ticketIdFlag");
      brNameById.put(275, "joinGroupUrl");
      brNameById.put(276, "date");
      brNameById.put(277, "headervmodel");
      brNameById.put(278, "hadSignIn");
      brNameById.put(279, "signYN");
      brNameById.put(280, "currentDate");
      brNameById.put(281, "useSunlandAmount");
      brNameById.put(282, "awardDay");
      brNameById.put(283, "seriesDays");
      brNameById.put(284, "breakupDays");
      brNameById.put(285, "isCurrentDay");
      brNameById.put(286, "showSignInDays");
      brNameById.put(287, "awardSunlandAmount");
      brNameById.put(288, "replenishSignInInfo");
      brNameById.put(289, "replenishSignIn");
      brNameById.put(290, "awardDayOpen");
      brNameById.put(291, "surpriseDays");
      // 292 is the highest id in the table, so any larger id converts to null.
      brNameById.put(292, "currentSunlandAmount");
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Its five keys are the same literals the getDataBinder
   * switch compares against, so renaming a tag means changing both places, or one direction of the
   * lookup stops matching.
   */
  private static class LayoutTagIds {
    /**
     * Keys are strings, so a HashMap is used here instead of a SparseArray, and values are the
     * layout resource ids themselves rather than the local 1 to 5 indices.
     */
    static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(5);

    static {
      layoutIdByTag.put("layout/activity_sign_card_0", R.layout.activity_sign_card);
      layoutIdByTag.put("layout/fragment_homevip_0", R.layout.fragment_homevip);
      layoutIdByTag.put("layout/item_homevip_course_0", R.layout.item_homevip_course);
      layoutIdByTag.put("layout/item_sign_day_0", R.layout.item_sign_day);
      layoutIdByTag.put("layout/layout_home_course_0", R.layout.layout_home_course);
    }
  }
}
