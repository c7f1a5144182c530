/*
 * Turns this module's Android data binding requests into concrete ViewDataBinding objects, and
 * turns root-view tag strings back into layout resource ids. A getDataBinder call first maps the
 * layout resource id through INTERNAL_LAYOUT_ID_LOOKUP to a small local constant. It then switches
 * on that constant and checks the root view's tag against the one expected string before it builds
 * the binding. Ids it does not know give null. getLayoutId and convertBrIdToString read two nested
 * tables that are filled once in static initializers and only read afterwards. collectDependencies
 * names two more mappers that the data binding library can use alongside this one.
 */
package com.app.bbs;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.binding.FragmentPostlistBindingImpl;
import com.app.bbs.databinding.ActivityAnswerfloorDetailBindingImpl;
import com.app.bbs.databinding.ActivityAskTeacherBindingImpl;
import com.app.bbs.databinding.ActivityAskteacherDetailBindingImpl;
import com.app.bbs.databinding.ActivityChooseSectionBindingImpl;
import com.app.bbs.databinding.ActivityClassifyTopiclistBindingImpl;
import com.app.bbs.databinding.ActivityCommitSuccessBindingImpl;
import com.app.bbs.databinding.ActivityHomeFcLocationBindingImpl;
import com.app.bbs.databinding.ActivityHotEventListBindingImpl;
import com.app.bbs.databinding.ActivityLaunchWechatappBindingImpl;
import com.app.bbs.databinding.ActivityMyAsklistBindingImpl;
import com.app.bbs.databinding.ActivityNiceChoiceDetailBindingImpl;
import com.app.bbs.databinding.ActivityProfileSettingBindingImpl;
import com.app.bbs.databinding.ActivitySearchFeedbackBindingImpl;
import com.app.bbs.databinding.ActivitySearchHistoryBindingImpl;
import com.app.bbs.databinding.ActivitySearchResultChildBindingImpl;
import com.app.bbs.databinding.ActivitySectionInfoActivityNewBindingImpl;
import com.app.bbs.databinding.ActivitySectionSendPostBindingImpl;
import com.app.bbs.databinding.ActivitySendanswerBindingImpl;
import com.app.bbs.databinding.ActivityTeacherProfileBindingImpl;
import com.app.bbs.databinding.ActivityWxbBindingImpl;
import com.app.bbs.databinding.AdapterEmptyBindingImpl;
import com.app.bbs.databinding.AdapterPostBottomBindingImpl;
import com.app.bbs.databinding.AdapterPostContentBindingImpl;
import com.app.bbs.databinding.AskListBindingImpl;
import com.app.bbs.databinding.ButtonHomeBindingImpl;
import com.app.bbs.databinding.DialogSunlandShareBindingImpl;
import com.app.bbs.databinding.FragmentHomeBbsBindingImpl;
import com.app.bbs.databinding.FragmentHomeFreeCourseBbsBindingImpl;
import com.app.bbs.databinding.FragmentHomebbsFocusBindingImpl;
import com.app.bbs.databinding.FragmentHomebbsSelectnessBindingImpl;
import com.app.bbs.databinding.FragmentTeacherPfPostBindingImpl;
import com.app.bbs.databinding.HeaderAskteacherDetailBindingImpl;
import com.app.bbs.databinding.HeaderviewAnswerfloorBindingImpl;
import com.app.bbs.databinding.HeaderviewHomeFcLocationBindingImpl;
import com.app.bbs.databinding.HeaderviewHomepageFocusBindingImpl;
import com.app.bbs.databinding.HeaderviewNiceChoiceDetailBindingImpl;
import com.app.bbs.databinding.HeaderviewSearchResultChildBindingImpl;
import com.app.bbs.databinding.HeaderviewSectionPostDetailBindingImpl;
import com.app.bbs.databinding.IncludeSectionSendPostEditlayoutBindingImpl;
import com.app.bbs.databinding.ItemChooseSectionBindingImpl;
import com.app.bbs.databinding.ItemCityFreeCourseBindingImpl;
import com.app.bbs.databinding.ItemClassifyTopicBindingImpl;
import com.app.bbs.databinding.ItemFeedAdBindingImpl;
import com.app.bbs.databinding.ItemFeedRichpostBindingImpl;
import com.app.bbs.databinding.ItemFeedTopicBindingImpl;
import com.app.bbs.databinding.ItemFeedUserBindingImpl;
import com.app.bbs.databinding.ItemFreeCourseAdapter2BindingImpl;
import com.app.bbs.databinding.ItemFreeCourseAdapter3BindingImpl;
import com.app.bbs.databinding.ItemFreeCourseAdapterBindingImpl;
import com.app.bbs.databinding.ItemHeaderviewHomepageFocusBindingImpl;
import com.app.bbs.databinding.ItemHomePaidMockBindingImpl;
import com.app.bbs.databinding.ItemHomePaidMyCourseNormalBindingImpl;
import com.app.bbs.databinding.ItemHomePaidMyCourseUnNormalBindingImpl;
import com.app.bbs.databinding.ItemHomePaidNullBindingImpl;
import com.app.bbs.databinding.ItemHomePaidTestLibBindingImpl;
import com.app.bbs.databinding.ItemHomebbsSubjectBindingImpl;
import com.app.bbs.databinding.ItemHotEventListBindingImpl;
import com.app.bbs.databinding.ItemLayoutLevelBindingImpl;
import com.app.bbs.databinding.ItemMoneyLevelBindingImpl;
import com.app.bbs.databinding.ItemMyaskNormalBindingImpl;
import com.app.bbs.databinding.ItemMyaskTitleBindingImpl;
import com.app.bbs.databinding.ItemNiceChoiceDetailAdapterBindingImpl;
import com.app.bbs.databinding.ItemProfileSettingBindingImpl;
import com.app.bbs.databinding.ItemSchoolNameBindingImpl;
import com.app.bbs.databinding.ItemSearchHistoryBindingImpl;
import com.app.bbs.databinding.ItemSearchResultCourseBindingImpl;
import com.app.bbs.databinding.ItemSearchResultPostBindingImpl;
import com.app.bbs.databinding.ItemSearchResultQaBindingImpl;
import com.app.bbs.databinding.ItemWordFreeCourseBindingImpl;
import com.app.bbs.databinding.ItemviewActivityBindingImpl;
import com.app.bbs.databinding.ItemviewSunlandShareBindingImpl;
import com.app.bbs.databinding.LayoutFeedDividerBindingImpl;
import com.app.bbs.databinding.LayoutHomebbsTopicBindingImpl;
import com.app.bbs.databinding.LayoutUserAvatarBindingImpl;
import com.app.bbs.databinding.LayoutUserinfoBindingImpl;
import com.app.bbs.databinding.LayoutWonderfulActivitiesBindingImpl;
import com.app.bbs.databinding.MoreviewActivityBindingImpl;
import com.app.bbs.databinding.MoreviewSearchHistoryBindingImpl;
import com.app.bbs.databinding.SendAskBindingImpl;
import com.app.bbs.databinding.SendBottomBindingImpl;
import com.app.bbs.databinding.SendBottomStubBindingImpl;
import com.app.bbs.databinding.TitleviewChooseSectionAllBindingImpl;
import com.app.bbs.databinding.TitleviewChooseSectionCommonBindingImpl;
import com.app.bbs.databinding.ToolbarSectionSendPostBindingImpl;
import com.app.bbs.databinding.ViewHomeBbsLableBindingImpl;
import com.app.bbs.databinding.ViewPostFocusBindingImpl;
import com.app.ucapp.FeedAdapterAnswerBindingImpl;
import com.app.ucapp.FeedAdapterAskBindingImpl;
import com.app.ucapp.PostAdapterBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout this mapper handles appears in four places that must agree: a LAYOUT_ constant, a
 * put into INTERNAL_LAYOUT_ID_LOOKUP, a case in getDataBinder with its tag literal, and a key in
 * InnerLayoutIdLookup. Leaving out the lookup put makes getDataBinder return null for that layout.
 * A constant with no matching case also falls through the switch to return null. A tag literal
 * that differs from the InnerLayoutIdLookup key makes getLayoutId and getDataBinder disagree about
 * the same root view.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not hold,
   * and getDataBinder treats any result of 0 or less as a layout this mapper does not own. The
   * switch needs only two things from these constants: each value is positive and no two are
   * equal. Their order and the fact that they run from 1 to 90 without gaps are not relied on
   * anywhere.
   */
  private static final int LAYOUT_ACTIVITYANSWERFLOORDETAIL = 1;

  private static final int LAYOUT_ACTIVITYASKTEACHER = 2;

  /**
   * The layout activity_asklist is bound by AskListBindingImpl. This class name does not follow
   * the pattern that most other cases use, where the class name is built from the layout name.
   */
  private static final int LAYOUT_ACTIVITYASKLIST = 3;

  private static final int LAYOUT_ACTIVITYASKTEACHERDETAIL = 4;

  private static final int LAYOUT_ACTIVITYCHOOSESECTION = 5;

  private static final int LAYOUT_ACTIVITYCLASSIFYTOPICLIST = 6;

  private static final int LAYOUT_ACTIVITYCOMMITSUCCESS = 7;

  private static final int LAYOUT_ACTIVITYHOMEFCLOCATION = 8;

  private static final int LAYOUT_ACTIVITYHOTEVENTLIST = 9;

  private static final int LAYOUT_ACTIVITYLAUNCHWECHATAPP = 10;

  private static final int LAYOUT_ACTIVITYMYASKLIST = 11;

  private static final int LAYOUT_ACTIVITYNICECHOICEDETAIL = 12;

  private static final int LAYOUT_ACTIVITYPROFILESETTING = 13;

  private static final int LAYOUT_ACTIVITYSEARCHFEEDBACK = 14;

  private static final int LAYOUT_ACTIVITYSEARCHHISTORY = 15;

  private static final int LAYOUT_ACTIVITYSEARCHRESULTCHILD = 16;

  private static final int LAYOUT_ACTIVITYSECTIONINFOACTIVITYNEW = 17;

  private static final int LAYOUT_ACTIVITYSECTIONSENDPOST = 18;

  private static final int LAYOUT_ACTIVITYSENDANSWER = 19;

  /**
   * The layout activity_sendask is bound by SendAskBindingImpl, not by a class named after the
   * layout.
   */
  private static final int LAYOUT_ACTIVITYSENDASK = 20;

  private static final int LAYOUT_ACTIVITYTEACHERPROFILE = 21;

  private static final int LAYOUT_ACTIVITYWXB = 22;

  private static final int LAYOUT_ADAPTEREMPTY = 23;

  /**
   * The layout adapter_post is bound by PostAdapterBindingImpl. That class is imported from the
   * com.app.ucapp package rather than com.app.bbs.databinding.
   */
  private static final int LAYOUT_ADAPTERPOST = 24;

  private static final int LAYOUT_ADAPTERPOSTBOTTOM = 25;

  private static final int LAYOUT_ADAPTERPOSTCONTENT = 26;

  private static final int LAYOUT_BUTTONHOME = 27;

  private static final int LAYOUT_DIALOGSUNLANDSHARE = 28;

  private static final int LAYOUT_FRAGMENTHOMEBBS = 29;

  private static final int LAYOUT_FRAGMENTHOMEFREECOURSEBBS = 30;

  private static final int LAYOUT_FRAGMENTHOMEBBSFOCUS = 31;

  private static final int LAYOUT_FRAGMENTHOMEBBSSELECTNESS = 32;

  /**
   * The layout fragment_postlist is bound by FragmentPostlistBindingImpl, which comes from the
   * com.app.bbs.binding package instead of com.app.bbs.databinding.
   */
  private static final int LAYOUT_FRAGMENTPOSTLIST = 33;

  private static final int LAYOUT_FRAGMENTTEACHERPFPOST = 34;

  /**
   * header_askteacher_detail is the only layout with a case in both getDataBinder overloads. Its
   * binding class is always built from a View array, even when only one root view is given.
   */
  private static final int LAYOUT_HEADERASKTEACHERDETAIL = 35;

  private static final int LAYOUT_HEADERVIEWANSWERFLOOR = 36;

  private static final int LAYOUT_HEADERVIEWHOMEFCLOCATION = 37;

  private static final int LAYOUT_HEADERVIEWHOMEPAGEFOCUS = 38;

  private static final int LAYOUT_HEADERVIEWNICECHOICEDETAIL = 39;

  private static final int LAYOUT_HEADERVIEWSEARCHRESULTCHILD = 40;

  private static final int LAYOUT_HEADERVIEWSECTIONPOSTDETAIL = 41;

  private static final int LAYOUT_INCLUDESECTIONSENDPOSTEDITLAYOUT = 42;

  private static final int LAYOUT_ITEMCHOOSESECTION = 43;

  private static final int LAYOUT_ITEMCITYFREECOURSE = 44;

  private static final int LAYOUT_ITEMCLASSIFYTOPIC = 45;

  private static final int LAYOUT_ITEMFEEDAD = 46;

  /**
   * The layout item_feed_answer is bound by FeedAdapterAnswerBindingImpl from the com.app.ucapp
   * package.
   */
  private static final int LAYOUT_ITEMFEEDANSWER = 47;

  /**
   * The layout item_feed_ask is bound by FeedAdapterAskBindingImpl from the com.app.ucapp package.
   */
  private static final int LAYOUT_ITEMFEEDASK = 48;

  private static final int LAYOUT_ITEMFEEDRICHPOST = 49;

  private static final int LAYOUT_ITEMFEEDTOPIC = 50;

  private static final int LAYOUT_ITEMFEEDUSER = 51;

  private static final int LAYOUT_ITEMFREECOURSEADAPTER = 52;

  private static final int LAYOUT_ITEMFREECOURSEADAPTER2 = 53;

  private static final int LAYOUT_ITEMFREECOURSEADAPTER3 = 54;

  private static final int LAYOUT_ITEMHEADERVIEWHOMEPAGEFOCUS = 55;

  private static final int LAYOUT_ITEMHOMEPAIDMOCK = 56;

  private static final int LAYOUT_ITEMHOMEPAIDMYCOURSENORMAL = 57;

  private static final int LAYOUT_ITEMHOMEPAIDMYCOURSEUNNORMAL = 58;

  private static final int LAYOUT_ITEMHOMEPAIDNULL = 59;

  private static final int LAYOUT_ITEMHOMEPAIDTESTLIB = 60;

  private static final int LAYOUT_ITEMHOMEBBSSUBJECT = 61;

  private static final int LAYOUT_ITEMHOTEVENTLIST = 62;

  private static final int LAYOUT_ITEMLAYOUTLEVEL = 63;

  private static final int LAYOUT_ITEMMONEYLEVEL = 64;

  private static final int LAYOUT_ITEMMYASKNORMAL = 65;

  private static final int LAYOUT_ITEMMYASKTITLE = 66;

  private static final int LAYOUT_ITEMNICECHOICEDETAILADAPTER = 67;

  private static final int LAYOUT_ITEMPROFILESETTING = 68;

  private static final int LAYOUT_ITEMSCHOOLNAME = 69;

  private static final int LAYOUT_ITEMSEARCHHISTORY = 70;

  private static final int LAYOUT_ITEMSEARCHRESULTCOURSE = 71;

  private static final int LAYOUT_ITEMSEARCHRESULTPOST = 72;

  private static final int LAYOUT_ITEMSEARCHRESULTQA = 73;

  private static final int LAYOUT_ITEMWORDFREECOURSE = 74;

  private static final int LAYOUT_ITEMVIEWACTIVITY = 75;

  private static final int LAYOUT_ITEMVIEWSUNLANDSHARE = 76;

  private static final int LAYOUT_LAYOUTFEEDDIVIDER = 77;

  private static final int LAYOUT_LAYOUTHOMEBBSTOPIC = 78;

  /**
   * The layout layout_send_bottom is bound by SendBottomBindingImpl. Its ViewStub counterpart,
   * viewstub_send_bottom, has its own constant and binding class further down.
   */
  private static final int LAYOUT_LAYOUTSENDBOTTOM = 79;

  private static final int LAYOUT_LAYOUTUSERAVATAR = 80;

  private static final int LAYOUT_LAYOUTUSERINFO = 81;

  private static final int LAYOUT_LAYOUTWONDERFULACTIVITIES = 82;

  private static final int LAYOUT_MOREVIEWACTIVITY = 83;

  private static final int LAYOUT_MOREVIEWSEARCHHISTORY = 84;

  private static final int LAYOUT_TITLEVIEWCHOOSESECTIONALL = 85;

  private static final int LAYOUT_TITLEVIEWCHOOSESECTIONCOMMON = 86;

  private static final int LAYOUT_TOOLBARSECTIONSENDPOST = 87;

  private static final int LAYOUT_VIEWHOMEBBSLABLE = 88;

  private static final int LAYOUT_VIEWPOSTFOCUS = 89;

  /**
   * This is the highest local id, 90, and it equals the number of layouts the lookup below
   * registers. The layout viewstub_send_bottom is bound by SendBottomStubBindingImpl.
   */
  private static final int LAYOUT_VIEWSTUBSENDBOTTOM = 90;

  /**
   * Keys are layout resource ids from com.app.bbs.LayoutIds, and values are the local constants
   * above. SparseIntArray keeps its keys sorted and finds them by binary search, so each get costs
   * O(log n) and boxes nothing. The 90 passed here is an initial capacity, not a limit. The static
   * block below fills the table once, when this class is initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(90);

  static {
    // Each put pairs one LayoutIds field with its constant. If two LayoutIds fields had the same
    // value, the later put would overwrite the earlier one, and only the later layout would reach
    // its case in getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_answerfloor_detail, LAYOUT_ACTIVITYANSWERFLOORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_ask_teacher, LAYOUT_ACTIVITYASKTEACHER);
    // This put gives activity_asklist the value 3. Through the switch, that value leads to
    // AskListBindingImpl.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_asklist, LAYOUT_ACTIVITYASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_askteacher_detail, LAYOUT_ACTIVITYASKTEACHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_choose_section, LAYOUT_ACTIVITYCHOOSESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_classify_topiclist, LAYOUT_ACTIVITYCLASSIFYTOPICLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_commit_success, LAYOUT_ACTIVITYCOMMITSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_home_fc_location, LAYOUT_ACTIVITYHOMEFCLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_hot_event_list, LAYOUT_ACTIVITYHOTEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_launch_wechatapp, LAYOUT_ACTIVITYLAUNCHWECHATAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_my_asklist, LAYOUT_ACTIVITYMYASKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_nice_choice_detail, LAYOUT_ACTIVITYNICECHOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_profile_setting, LAYOUT_ACTIVITYPROFILESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_search_feedback, LAYOUT_ACTIVITYSEARCHFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_search_history, LAYOUT_ACTIVITYSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_search_result_child, LAYOUT_ACTIVITYSEARCHRESULTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_section_info_activity_new, LAYOUT_ACTIVITYSECTIONINFOACTIVITYNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_section_send_post, LAYOUT_ACTIVITYSECTIONSENDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_sendanswer, LAYOUT_ACTIVITYSENDANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_sendask, LAYOUT_ACTIVITYSENDASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_teacher_profile, LAYOUT_ACTIVITYTEACHERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.activity_wxb, LAYOUT_ACTIVITYWXB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.adapter_empty, LAYOUT_ADAPTEREMPTY);
    // This put gives adapter_post the value 24. Through the switch, that value leads to
    // PostAdapterBindingImpl from com.app.ucapp.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.adapter_post, LAYOUT_ADAPTERPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.adapter_post_bottom, LAYOUT_ADAPTERPOSTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.adapter_post_content, LAYOUT_ADAPTERPOSTCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.button_home, LAYOUT_BUTTONHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.dialog_sunland_share, LAYOUT_DIALOGSUNLANDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.fragment_home_bbs, LAYOUT_FRAGMENTHOMEBBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.fragment_home_free_course_bbs, LAYOUT_FRAGMENTHOMEFREECOURSEBBS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.fragment_homebbs_focus, LAYOUT_FRAGMENTHOMEBBSFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.fragment_homebbs_selectness, LAYOUT_FRAGMENTHOMEBBSSELECTNESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.fragment_postlist, LAYOUT_FRAGMENTPOSTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.fragment_teacher_pf_post, LAYOUT_FRAGMENTTEACHERPFPOST);
    // This put gives header_askteacher_detail the value 35. That value is the only one the View
    // array overload of getDataBinder handles.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.header_askteacher_detail, LAYOUT_HEADERASKTEACHERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.headerview_answerfloor, LAYOUT_HEADERVIEWANSWERFLOOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.headerview_home_fc_location, LAYOUT_HEADERVIEWHOMEFCLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.headerview_homepage_focus, LAYOUT_HEADERVIEWHOMEPAGEFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.headerview_nice_choice_detail, LAYOUT_HEADERVIEWNICECHOICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.headerview_search_result_child, LAYOUT_HEADERVIEWSEARCHRESULTCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.headerview_section_post_detail, LAYOUT_HEADERVIEWSECTIONPOSTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.include_section_send_post_editlayout, LAYOUT_INCLUDESECTIONSENDPOSTEDITLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_choose_section, LAYOUT_ITEMCHOOSESECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_city_free_course, LAYOUT_ITEMCITYFREECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_classify_topic, LAYOUT_ITEMCLASSIFYTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_feed_ad, LAYOUT_ITEMFEEDAD);
    // The two feed-item puts on this line and the next give 47 and 48. Those values lead to the
    // FeedAdapterAnswerBindingImpl and FeedAdapterAskBindingImpl classes.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_feed_answer, LAYOUT_ITEMFEEDANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_feed_ask, LAYOUT_ITEMFEEDASK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_feed_richpost, LAYOUT_ITEMFEEDRICHPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_feed_topic, LAYOUT_ITEMFEEDTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_feed_user, LAYOUT_ITEMFEEDUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_free_course_adapter, LAYOUT_ITEMFREECOURSEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_free_course_adapter2, LAYOUT_ITEMFREECOURSEADAPTER2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_free_course_adapter3, LAYOUT_ITEMFREECOURSEADAPTER3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_headerview_homepage_focus, LAYOUT_ITEMHEADERVIEWHOMEPAGEFOCUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_home_paid_mock, LAYOUT_ITEMHOMEPAIDMOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_home_paid_my_course_normal, LAYOUT_ITEMHOMEPAIDMYCOURSENORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_home_paid_my_course_un_normal, LAYOUT_ITEMHOMEPAIDMYCOURSEUNNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_home_paid_null, LAYOUT_ITEMHOMEPAIDNULL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_home_paid_test_lib, LAYOUT_ITEMHOMEPAIDTESTLIB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_homebbs_subject, LAYOUT_ITEMHOMEBBSSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_hot_event_list, LAYOUT_ITEMHOTEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_layout_level, LAYOUT_ITEMLAYOUTLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_money_level, LAYOUT_ITEMMONEYLEVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_myask_normal, LAYOUT_ITEMMYASKNORMAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_myask_title, LAYOUT_ITEMMYASKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_nice_choice_detail_adapter, LAYOUT_ITEMNICECHOICEDETAILADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_profile_setting, LAYOUT_ITEMPROFILESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_school_name, LAYOUT_ITEMSCHOOLNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_search_history, LAYOUT_ITEMSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_search_result_course, LAYOUT_ITEMSEARCHRESULTCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_search_result_post, LAYOUT_ITEMSEARCHRESULTPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_search_result_qa, LAYOUT_ITEMSEARCHRESULTQA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.item_word_free_course, LAYOUT_ITEMWORDFREECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.itemview_activity, LAYOUT_ITEMVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.itemview_sunland_share, LAYOUT_ITEMVIEWSUNLANDSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.layout_feed_divider, LAYOUT_LAYOUTFEEDDIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.layout_homebbs_topic, LAYOUT_LAYOUTHOMEBBSTOPIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.layout_send_bottom, LAYOUT_LAYOUTSENDBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.layout_user_avatar, LAYOUT_LAYOUTUSERAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.layout_userinfo, LAYOUT_LAYOUTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.layout_wonderful_activities, LAYOUT_LAYOUTWONDERFULACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.moreview_activity, LAYOUT_MOREVIEWACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.moreview_search_history, LAYOUT_MOREVIEWSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.titleview_choose_section_all, LAYOUT_TITLEVIEWCHOOSESECTIONALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.titleview_choose_section_common, LAYOUT_TITLEVIEWCHOOSESECTIONCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.toolbar_section_send_post, LAYOUT_TOOLBARSECTIONSENDPOST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.view_home_bbs_lable, LAYOUT_VIEWHOMEBBSLABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.view_post_focus, LAYOUT_VIEWPOSTFOCUS);
    // This is the last of the 90 puts. The block adds exactly one entry for each LAYOUT_ constant
    // above.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.bbs.LayoutIds.viewstub_send_bottom, LAYOUT_VIEWSTUBSENDBOTTOM);
  }

  /**
   * Builds the binding for a layout that has a single root view. The resource id is translated to
   * a local constant, and then the root tag must equal that layout's one accepted string. Example:
   * a layoutId equal to LayoutIds.item_feed_ad resolves to 46, so the tag must be exactly
   * "layout/item_feed_ad_0", and the method returns a new ItemFeedAdBindingImpl. An unknown id
   * resolves to 0, skips the tag check entirely and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get(key) returns 0 when the key is absent, which is why no local constant
    // uses 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The tag is checked only for ids this mapper owns. A foreign layout id returns null even when
    // the view has no tag at all.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, an untagged root is treated as an error, not as a miss. No case could
      // match a null tag, and the method throws instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with "literal".equals(tag), putting the literal first. This works for
      // any Object tag. A non-String tag compares false and leads to the IllegalArgumentException
      // in that case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYANSWERFLOORDETAIL: {
          // Example: local id 1 reaches this case. A tag of "layout/activity_answerfloor_detail_0"
          // yields the binding, and any other tag value throws with that value in the message.
          if ("layout/activity_answerfloor_detail_0".equals(tag)) {
            return new ActivityAnswerfloorDetailBindingImpl(component, view);
          }
          // String concatenation calls the tag's toString. The message therefore shows whatever
          // tag object the inflated view actually carried.
          throw new IllegalArgumentException("The tag for activity_answerfloor_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKTEACHER: {
          if ("layout/activity_ask_teacher_0".equals(tag)) {
            return new ActivityAskTeacherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_ask_teacher is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKLIST: {
          if ("layout/activity_asklist_0".equals(tag)) {
            // The tag still uses the layout name activity_asklist, but the object returned is an
            // AskListBindingImpl.
            return new AskListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_asklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYASKTEACHERDETAIL: {
          if ("layout/activity_askteacher_detail_0".equals(tag)) {
            return new ActivityAskteacherDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_askteacher_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHOOSESECTION: {
          if ("layout/activity_choose_section_0".equals(tag)) {
            return new ActivityChooseSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_choose_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCLASSIFYTOPICLIST: {
          if ("layout/activity_classify_topiclist_0".equals(tag)) {
            return new ActivityClassifyTopiclistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_classify_topiclist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMMITSUCCESS: {
          if ("layout/activity_commit_success_0".equals(tag)) {
            return new ActivityCommitSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_commit_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOMEFCLOCATION: {
          if ("layout/activity_home_fc_location_0".equals(tag)) {
            return new ActivityHomeFcLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home_fc_location is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOTEVENTLIST: {
          if ("layout/activity_hot_event_list_0".equals(tag)) {
            return new ActivityHotEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_hot_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLAUNCHWECHATAPP: {
          if ("layout/activity_launch_wechatapp_0".equals(tag)) {
            return new ActivityLaunchWechatappBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_launch_wechatapp is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYASKLIST: {
          if ("layout/activity_my_asklist_0".equals(tag)) {
            return new ActivityMyAsklistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_asklist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYNICECHOICEDETAIL: {
          if ("layout/activity_nice_choice_detail_0".equals(tag)) {
            return new ActivityNiceChoiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_nice_choice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROFILESETTING: {
          if ("layout/activity_profile_setting_0".equals(tag)) {
            return new ActivityProfileSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_profile_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHFEEDBACK: {
          if ("layout/activity_search_feedback_0".equals(tag)) {
            return new ActivitySearchFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHHISTORY: {
          if ("layout/activity_search_history_0".equals(tag)) {
            return new ActivitySearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHRESULTCHILD: {
          if ("layout/activity_search_result_child_0".equals(tag)) {
            return new ActivitySearchResultChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_result_child is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECTIONINFOACTIVITYNEW: {
          if ("layout/activity_section_info_activity_new_0".equals(tag)) {
            return new ActivitySectionInfoActivityNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_section_info_activity_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECTIONSENDPOST: {
          if ("layout/activity_section_send_post_0".equals(tag)) {
            return new ActivitySectionSendPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_section_send_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDANSWER: {
          if ("layout/activity_sendanswer_0".equals(tag)) {
            return new ActivitySendanswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sendanswer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSENDASK: {
          if ("layout/activity_sendask_0".equals(tag)) {
            // The tag uses the layout name activity_sendask, while the object returned is a
            // SendAskBindingImpl.
            return new SendAskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sendask is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEACHERPROFILE: {
          if ("layout/activity_teacher_profile_0".equals(tag)) {
            return new ActivityTeacherProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_teacher_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWXB: {
          if ("layout/activity_wxb_0".equals(tag)) {
            return new ActivityWxbBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wxb is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTEREMPTY: {
          if ("layout/adapter_empty_0".equals(tag)) {
            return new AdapterEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPOST: {
          if ("layout/adapter_post_0".equals(tag)) {
            // The tag uses the layout name adapter_post, while the object returned is a
            // PostAdapterBindingImpl from com.app.ucapp.
            return new PostAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPOSTBOTTOM: {
          if ("layout/adapter_post_bottom_0".equals(tag)) {
            return new AdapterPostBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_post_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_ADAPTERPOSTCONTENT: {
          if ("layout/adapter_post_content_0".equals(tag)) {
            return new AdapterPostContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for adapter_post_content is invalid. Received: " + tag);
        }
        case  LAYOUT_BUTTONHOME: {
          if ("layout/button_home_0".equals(tag)) {
            return new ButtonHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for button_home is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSUNLANDSHARE: {
          if ("layout/dialog_sunland_share_0".equals(tag)) {
            return new DialogSunlandShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sunland_share is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEBBS: {
          if ("layout/fragment_home_bbs_0".equals(tag)) {
            return new FragmentHomeBbsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_bbs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEFREECOURSEBBS: {
          if ("layout/fragment_home_free_course_bbs_0".equals(tag)) {
            return new FragmentHomeFreeCourseBbsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_free_course_bbs is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEBBSFOCUS: {
          if ("layout/fragment_homebbs_focus_0".equals(tag)) {
            return new FragmentHomebbsFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homebbs_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEBBSSELECTNESS: {
          if ("layout/fragment_homebbs_selectness_0".equals(tag)) {
            return new FragmentHomebbsSelectnessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_homebbs_selectness is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOSTLIST: {
          if ("layout/fragment_postlist_0".equals(tag)) {
            // The object returned is the FragmentPostlistBindingImpl imported from
            // com.app.bbs.binding.
            return new FragmentPostlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_postlist is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEACHERPFPOST: {
          if ("layout/fragment_teacher_pf_post_0".equals(tag)) {
            return new FragmentTeacherPfPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_teacher_pf_post is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERASKTEACHERDETAIL: {
          if ("layout/header_askteacher_detail_0".equals(tag)) {
            // This binding class only has a constructor that takes a View array. The single root
            // is wrapped in a one-element array, so both overloads reach the same constructor.
            return new HeaderAskteacherDetailBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for header_askteacher_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVIEWANSWERFLOOR: {
          if ("layout/headerview_answerfloor_0".equals(tag)) {
            return new HeaderviewAnswerfloorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headerview_answerfloor is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVIEWHOMEFCLOCATION: {
          if ("layout/headerview_home_fc_location_0".equals(tag)) {
            return new HeaderviewHomeFcLocationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headerview_home_fc_location is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVIEWHOMEPAGEFOCUS: {
          if ("layout/headerview_homepage_focus_0".equals(tag)) {
            return new HeaderviewHomepageFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headerview_homepage_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVIEWNICECHOICEDETAIL: {
          if ("layout/headerview_nice_choice_detail_0".equals(tag)) {
            return new HeaderviewNiceChoiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headerview_nice_choice_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVIEWSEARCHRESULTCHILD: {
          if ("layout/headerview_search_result_child_0".equals(tag)) {
            return new HeaderviewSearchResultChildBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headerview_search_result_child is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERVIEWSECTIONPOSTDETAIL: {
          if ("layout/headerview_section_post_detail_0".equals(tag)) {
            return new HeaderviewSectionPostDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for headerview_section_post_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDESECTIONSENDPOSTEDITLAYOUT: {
          if ("layout/include_section_send_post_editlayout_0".equals(tag)) {
            return new IncludeSectionSendPostEditlayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_section_send_post_editlayout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCHOOSESECTION: {
          if ("layout/item_choose_section_0".equals(tag)) {
            return new ItemChooseSectionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_choose_section is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYFREECOURSE: {
          if ("layout/item_city_free_course_0".equals(tag)) {
            return new ItemCityFreeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_free_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCLASSIFYTOPIC: {
          if ("layout/item_classify_topic_0".equals(tag)) {
            return new ItemClassifyTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_classify_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDAD: {
          if ("layout/item_feed_ad_0".equals(tag)) {
            return new ItemFeedAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDANSWER: {
          if ("layout/item_feed_answer_0".equals(tag)) {
            // The tag uses the layout name item_feed_answer, while the object returned is a
            // FeedAdapterAnswerBindingImpl from com.app.ucapp.
            return new FeedAdapterAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDASK: {
          if ("layout/item_feed_ask_0".equals(tag)) {
            // The tag uses the layout name item_feed_ask, while the object returned is a
            // FeedAdapterAskBindingImpl from com.app.ucapp.
            return new FeedAdapterAskBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_ask is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDRICHPOST: {
          if ("layout/item_feed_richpost_0".equals(tag)) {
            return new ItemFeedRichpostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_richpost is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDTOPIC: {
          if ("layout/item_feed_topic_0".equals(tag)) {
            return new ItemFeedTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFEEDUSER: {
          if ("layout/item_feed_user_0".equals(tag)) {
            return new ItemFeedUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_feed_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREECOURSEADAPTER: {
          if ("layout/item_free_course_adapter_0".equals(tag)) {
            return new ItemFreeCourseAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_course_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREECOURSEADAPTER2: {
          if ("layout/item_free_course_adapter2_0".equals(tag)) {
            return new ItemFreeCourseAdapter2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_course_adapter2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFREECOURSEADAPTER3: {
          if ("layout/item_free_course_adapter3_0".equals(tag)) {
            return new ItemFreeCourseAdapter3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_free_course_adapter3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHEADERVIEWHOMEPAGEFOCUS: {
          if ("layout/item_headerview_homepage_focus_0".equals(tag)) {
            return new ItemHeaderviewHomepageFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_headerview_homepage_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAIDMOCK: {
          if ("layout/item_home_paid_mock_0".equals(tag)) {
            return new ItemHomePaidMockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_paid_mock is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAIDMYCOURSENORMAL: {
          if ("layout/item_home_paid_my_course_normal_0".equals(tag)) {
            return new ItemHomePaidMyCourseNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_paid_my_course_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAIDMYCOURSEUNNORMAL: {
          if ("layout/item_home_paid_my_course_un_normal_0".equals(tag)) {
            return new ItemHomePaidMyCourseUnNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_paid_my_course_un_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAIDNULL: {
          if ("layout/item_home_paid_null_0".equals(tag)) {
            return new ItemHomePaidNullBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_paid_null is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEPAIDTESTLIB: {
          if ("layout/item_home_paid_test_lib_0".equals(tag)) {
            return new ItemHomePaidTestLibBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_paid_test_lib is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEBBSSUBJECT: {
          if ("layout/item_homebbs_subject_0".equals(tag)) {
            return new ItemHomebbsSubjectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_homebbs_subject is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTEVENTLIST: {
          if ("layout/item_hot_event_list_0".equals(tag)) {
            return new ItemHotEventListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_event_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLAYOUTLEVEL: {
          if ("layout/item_layout_level_0".equals(tag)) {
            return new ItemLayoutLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_layout_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMONEYLEVEL: {
          if ("layout/item_money_level_0".equals(tag)) {
            return new ItemMoneyLevelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_money_level is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYASKNORMAL: {
          if ("layout/item_myask_normal_0".equals(tag)) {
            return new ItemMyaskNormalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_myask_normal is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYASKTITLE: {
          if ("layout/item_myask_title_0".equals(tag)) {
            return new ItemMyaskTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_myask_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNICECHOICEDETAILADAPTER: {
          if ("layout/item_nice_choice_detail_adapter_0".equals(tag)) {
            return new ItemNiceChoiceDetailAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_nice_choice_detail_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPROFILESETTING: {
          if ("layout/item_profile_setting_0".equals(tag)) {
            return new ItemProfileSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_profile_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCHOOLNAME: {
          if ("layout/item_school_name_0".equals(tag)) {
            return new ItemSchoolNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_school_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHISTORY: {
          if ("layout/item_search_history_0".equals(tag)) {
            return new ItemSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTCOURSE: {
          if ("layout/item_search_result_course_0".equals(tag)) {
            return new ItemSearchResultCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTPOST: {
          if ("layout/item_search_result_post_0".equals(tag)) {
            return new ItemSearchResultPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_post is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHRESULTQA: {
          if ("layout/item_search_result_qa_0".equals(tag)) {
            return new ItemSearchResultQaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_result_qa is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWORDFREECOURSE: {
          if ("layout/item_word_free_course_0".equals(tag)) {
            return new ItemWordFreeCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_word_free_course is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWACTIVITY: {
          if ("layout/itemview_activity_0".equals(tag)) {
            return new ItemviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIEWSUNLANDSHARE: {
          if ("layout/itemview_sunland_share_0".equals(tag)) {
            return new ItemviewSunlandShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for itemview_sunland_share is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTFEEDDIVIDER: {
          if ("layout/layout_feed_divider_0".equals(tag)) {
            return new LayoutFeedDividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_feed_divider is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOMEBBSTOPIC: {
          if ("layout/layout_homebbs_topic_0".equals(tag)) {
            return new LayoutHomebbsTopicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_homebbs_topic is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSENDBOTTOM: {
          if ("layout/layout_send_bottom_0".equals(tag)) {
            // The tag uses the layout name layout_send_bottom, while the object returned is a
            // SendBottomBindingImpl.
            return new SendBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_send_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERAVATAR: {
          if ("layout/layout_user_avatar_0".equals(tag)) {
            return new LayoutUserAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_user_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTUSERINFO: {
          if ("layout/layout_userinfo_0".equals(tag)) {
            return new LayoutUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTWONDERFULACTIVITIES: {
          if ("layout/layout_wonderful_activities_0".equals(tag)) {
            return new LayoutWonderfulActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_wonderful_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREVIEWACTIVITY: {
          if ("layout/moreview_activity_0".equals(tag)) {
            return new MoreviewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moreview_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_MOREVIEWSEARCHHISTORY: {
          if ("layout/moreview_search_history_0".equals(tag)) {
            return new MoreviewSearchHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for moreview_search_history is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEVIEWCHOOSESECTIONALL: {
          if ("layout/titleview_choose_section_all_0".equals(tag)) {
            return new TitleviewChooseSectionAllBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for titleview_choose_section_all is invalid. Received: " + tag);
        }
        case  LAYOUT_TITLEVIEWCHOOSESECTIONCOMMON: {
          if ("layout/titleview_choose_section_common_0".equals(tag)) {
            return new TitleviewChooseSectionCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for titleview_choose_section_common is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARSECTIONSENDPOST: {
          if ("layout/toolbar_section_send_post_0".equals(tag)) {
            return new ToolbarSectionSendPostBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toolbar_section_send_post is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOMEBBSLABLE: {
          if ("layout/view_home_bbs_lable_0".equals(tag)) {
            return new ViewHomeBbsLableBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_home_bbs_lable is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWPOSTFOCUS: {
          if ("layout/view_post_focus_0".equals(tag)) {
            return new ViewPostFocusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_post_focus is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTUBSENDBOTTOM: {
          if ("layout/viewstub_send_bottom_0".equals(tag)) {
            // The tag uses the layout name viewstub_send_bottom, while the object returned is a
            // SendBottomStubBindingImpl.
            return new SendBottomStubBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for viewstub_send_bottom is invalid. Received: " + tag);
        }
      }
    }
    // Two paths reach this return: an id missing from INTERNAL_LAYOUT_ID_LOOKUP, and a positive
    // local id that has no case in the switch. Every other path returns a binding or throws.
    return null;
  }

  /**
   * Overload for layouts whose binding spans several root views. Of all the ids in the lookup,
   * only header_askteacher_detail produces a binding here. Any other id, known or not, returns
   * null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup. Because of this guard, views[0] below
    // always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same SparseIntArray lookup as the single-view overload is used, so an unknown id again
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read and checked. Tags on the remaining views are not
      // examined here.
      final Object tag = views[0].getTag();
      // As in the single-view overload, a known layout whose first root has no tag throws instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Known ids other than header_askteacher_detail have no case here. They fall out of the
      // switch to the null return below, even though the single-view overload can bind them.
      switch(localizedLayoutId) {
        case  LAYOUT_HEADERASKTEACHERDETAIL: {
          if ("layout/header_askteacher_detail_0".equals(tag)) {
            // The caller's whole array is passed on unchanged, so the binding receives every root
            // view in the caller's order.
            return new HeaderAskteacherDetailBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for header_askteacher_detail is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root tag string to a layout resource id. Example:
   * "layout/item_feed_ad_0" returns LayoutIds.item_feed_ad. A string with no entry in
   * InnerLayoutIdLookup returns 0, and so does null.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning early on null means InnerLayoutIdLookup is never touched for a null tag. Its
    // static initializer therefore does not run for such calls.
    if (tag == null) {
      return 0;
    }
    // The first call that reaches this line initializes InnerLayoutIdLookup, which builds the
    // 90-entry map once. Later calls only read it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, so a missing key returns 0 instead of throwing
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric binding-variable id into its name using InnerBrLookup. Example: 15
   * returns "id", 90 returns "vmodel", and 0 returns "_all". Any key not in the table makes
   * SparseArray.get return null, and that null is passed straight back to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup and fills its table. The DataBinderMapperImpl class
    // itself loading does not do this.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new two-element list on every call, so callers get their own list each time. It holds
   * the base adapters mapper from the androidx data binding library and the mapper in
   * com.app.core, in that order. The capacity of 2 matches the two adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Keeping this table in a nested class means the JVM builds it only when the class is first
   * used, that is, on the first convertBrIdToString call. It is not built when
   * DataBinderMapperImpl loads. Its keys and strings are the complete set of names
   * convertBrIdToString can return.
   */
  private static class InnerBrLookup {
    /**
     * The block below adds 92 entries with keys 0 through 91 and no gaps. The 93 is only the
     * initial capacity handed to the SparseArray.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(93);

    static {
      // Key 0 maps to "_all", the name the data binding library uses for the id that stands for
      // every property at once. The remaining keys follow from 1 upward.
      sKeys.put(0, "_all");
      sKeys.put(1, "hasUnfold");
      sKeys.put(2, "albumParentName");
      sKeys.put(3, "postSlaveList");
      sKeys.put(4, "concerned");
      sKeys.put(5, "likeCount");
      sKeys.put(6, "postStar");
      sKeys.put(7, "relation");
      sKeys.put(8, "deleteFlag");
      sKeys.put(9, "discussCount");
      sKeys.put(10, "shareCount");
      sKeys.put(11, "view");
      sKeys.put(12, "postTime");
      sKeys.put(13, "modifyTime");
      sKeys.put(14, "externalLinks");
      sKeys.put(15, "id");
      sKeys.put(16, "postSlaveCount");
      sKeys.put(17, "postGlobalTop");
      sKeys.put(18, "vip");
      sKeys.put(19, "postLinkList");
      sKeys.put(20, "deviceType");
      sKeys.put(21, "postStyleType");
      sKeys.put(22, "prodImage");
      sKeys.put(23, "topicBrief");
      sKeys.put(24, "teacherImageUrl");
      sKeys.put(25, "userNickname");
      sKeys.put(26, "sortRuleReverse");
      sKeys.put(27, "albumChildId");
      sKeys.put(28, "richText");
      sKeys.put(29, "commentsAnswerList");
      sKeys.put(30, "topicId");
      sKeys.put(31, "mediaLinks");
      sKeys.put(32, "postTop");
      sKeys.put(33, "postedRead");
      sKeys.put(34, "shared");
      sKeys.put(35, "repostSourceId");
      sKeys.put(36, "praiseCount");
      sKeys.put(37, "albumChildName");
      sKeys.put(38, "isCollection");
      sKeys.put(39, "albumParentId");
      sKeys.put(40, "prodId");
      sKeys.put(41, "content");
      sKeys.put(42, "topicTitle");
      sKeys.put(43, "teacher");
      sKeys.put(44, "answerContent");
      sKeys.put(45, "imageUrl");
      sKeys.put(46, "topicText");
      sKeys.put(47, "sendFromPC");
      sKeys.put(48, "questionContent");
      sKeys.put(49, "postSubject");
      sKeys.put(50, "teacherName");
      sKeys.put(51, "likeIt");
      sKeys.put(52, "userId");
      sKeys.put(53, "questionTime");
      sKeys.put(54, "replyTime");
      sKeys.put(55, "replyCount");
      sKeys.put(56, "hide");
      sKeys.put(57, "postMasterId");
      sKeys.put(58, "createTime");
      sKeys.put(59, "postGlobal");
      sKeys.put(60, "report");
      sKeys.put(61, "postFacility");
      sKeys.put(62, "isPraise");
      sKeys.put(63, "mobileText");
      sKeys.put(64, "categoryId");
      sKeys.put(65, "onlyPoster");
      sKeys.put(66, "handler");
      sKeys.put(67, "activity");
      sKeys.put(68, "subjectImageUrl");
      sKeys.put(69, "subject");
      sKeys.put(70, "couponVModel");
      sKeys.put(71, "title");
      sKeys.put(72, "subjectId");
      sKeys.put(73, "post");
      sKeys.put(74, "wbVmodel");
      sKeys.put(75, "subjectName");
      sKeys.put(76, "item");
      sKeys.put(77, "isEnableClickAvatar");
      sKeys.put(78, "visibility");
      sKeys.put(79, "postNum");
      sKeys.put(80, "index");
      sKeys.put(81, "showArrow");
      sKeys.put(82, "showSpace");
      sKeys.put(83, "customUrl");
      sKeys.put(84, "fragment");
      sKeys.put(85, "showDivider");
      sKeys.put(86, "participantNum");
      sKeys.put(87, "ask");
      sKeys.put(88, "moneyModel");
      sKeys.put(89, "position");
      sKeys.put(90, "vmodel");
      // This is the last and highest key, 91. Any larger id passed to convertBrIdToString finds no
      // entry and returns null.
      sKeys.put(91, "entity");
    }
  }

  /**
   * This table is the inverse of the tag literals checked in getDataBinder. Each key here must
   * match its case's literal character for character, or getLayoutId and getDataBinder will
   * disagree about the same tag. As with InnerBrLookup, the JVM builds this map on the first use
   * of the class, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the requested 90 up to a 128-slot table, whose resize threshold is 128 × 0.75
     * = 96. The 90 puts below therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(90);

    static {
      // Example pair: the tag "layout/activity_answerfloor_detail_0" maps to
      // LayoutIds.activity_answerfloor_detail. That is the same resource id
      // INTERNAL_LAYOUT_ID_LOOKUP maps to local id 1.
      sKeys.put("layout/activity_answerfloor_detail_0", com.app.bbs.LayoutIds.activity_answerfloor_detail);
      sKeys.put("layout/activity_ask_teacher_0", com.app.bbs.LayoutIds.activity_ask_teacher);
      // This key uses the layout name activity_asklist, matching the tag getDataBinder accepts
      // before it builds AskListBindingImpl.
      sKeys.put("layout/activity_asklist_0", com.app.bbs.LayoutIds.activity_asklist);
      sKeys.put("layout/activity_askteacher_detail_0", com.app.bbs.LayoutIds.activity_askteacher_detail);
      sKeys.put("layout/activity_choose_section_0", com.app.bbs.LayoutIds.activity_choose_section);
      sKeys.put("layout/activity_classify_topiclist_0", com.app.bbs.LayoutIds.activity_classify_topiclist);
      sKeys.put("layout/activity_commit_success_0", com.app.bbs.LayoutIds.activity_commit_success);
      sKeys.put("layout/activity_home_fc_location_0", com.app.bbs.LayoutIds.activity_home_fc_location);
      sKeys.put("layout/activity_hot_event_list_0", com.app.bbs.LayoutIds.activity_hot_event_list);
      sKeys.put("layout/activity_launch_wechatapp_0", com.app.bbs.LayoutIds.activity_launch_wechatapp);
      sKeys.put("layout/activity_my_asklist_0", com.app.bbs.LayoutIds.activity_my_asklist);
      sKeys.put("layout/activity_nice_choice_detail_0", com.app.bbs.LayoutIds.activity_nice_choice_detail);
      sKeys.put("layout/activity_profile_setting_0", com.app.bbs.LayoutIds.activity_profile_setting);
      sKeys.put("layout/activity_search_feedback_0", com.app.bbs.LayoutIds.activity_search_feedback);
      sKeys.put("layout/activity_search_history_0", com.app.bbs.LayoutIds.activity_search_history);
      sKeys.put("layout/activity_search_result_child_0", com.app.bbs.LayoutIds.activity_search_result_child);
      sKeys.put("layout/activity_section_info_activity_new_0", com.app.bbs.LayoutIds.activity_section_info_activity_new);
      sKeys.put("layout/activity_section_send_post_0", com.app.bbs.LayoutIds.activity_section_send_post);
      sKeys.put("layout/activity_sendanswer_0", com.app.bbs.LayoutIds.activity_sendanswer);
      sKeys.put("layout/activity_sendask_0", com.app.bbs.LayoutIds.activity_sendask);
      sKeys.put("layout/activity_teacher_profile_0", com.app.bbs.LayoutIds.activity_teacher_profile);
      sKeys.put("layout/activity_wxb_0", com.app.bbs.LayoutIds.activity_wxb);
      sKeys.put("layout/adapter_empty_0", com.app.bbs.LayoutIds.adapter_empty);
      sKeys.put("layout/adapter_post_0", com.app.bbs.LayoutIds.adapter_post);
      sKeys.put("layout/adapter_post_bottom_0", com.app.bbs.LayoutIds.adapter_post_bottom);
      sKeys.put("layout/adapter_post_content_0", com.app.bbs.LayoutIds.adapter_post_content);
      sKeys.put("layout/button_home_0", com.app.bbs.LayoutIds.button_home);
      sKeys.put("layout/dialog_sunland_share_0", com.app.bbs.LayoutIds.dialog_sunland_share);
      sKeys.put("layout/fragment_home_bbs_0", com.app.bbs.LayoutIds.fragment_home_bbs);
      sKeys.put("layout/fragment_home_free_course_bbs_0", com.app.bbs.LayoutIds.fragment_home_free_course_bbs);
      sKeys.put("layout/fragment_homebbs_focus_0", com.app.bbs.LayoutIds.fragment_homebbs_focus);
      sKeys.put("layout/fragment_homebbs_selectness_0", com.app.bbs.LayoutIds.fragment_homebbs_selectness);
      sKeys.put("layout/fragment_postlist_0", com.app.bbs.LayoutIds.fragment_postlist);
      sKeys.put("layout/fragment_teacher_pf_post_0", com.app.bbs.LayoutIds.fragment_teacher_pf_post);
      // The resource id returned for this tag leads to local id 35, the only layout both
      // getDataBinder overloads can bind.
      sKeys.put("layout/header_askteacher_detail_0", com.app.bbs.LayoutIds.header_askteacher_detail);
      sKeys.put("layout/headerview_answerfloor_0", com.app.bbs.LayoutIds.headerview_answerfloor);
      sKeys.put("layout/headerview_home_fc_location_0", com.app.bbs.LayoutIds.headerview_home_fc_location);
      sKeys.put("layout/headerview_homepage_focus_0", com.app.bbs.LayoutIds.headerview_homepage_focus);
      sKeys.put("layout/headerview_nice_choice_detail_0", com.app.bbs.LayoutIds.headerview_nice_choice_detail);
      sKeys.put("layout/headerview_search_result_child_0", com.app.bbs.LayoutIds.headerview_search_result_child);
      sKeys.put("layout/headerview_section_post_detail_0", com.app.bbs.LayoutIds.headerview_section_post_detail);
      sKeys.put("layout/include_section_send_post_editlayout_0", com.app.bbs.LayoutIds.include_section_send_post_editlayout);
      sKeys.put("layout/item_choose_section_0", com.app.bbs.LayoutIds.item_choose_section);
      sKeys.put("layout/item_city_free_course_0", com.app.bbs.LayoutIds.item_city_free_course);
      sKeys.put("layout/item_classify_topic_0", com.app.bbs.LayoutIds.item_classify_topic);
      sKeys.put("layout/item_feed_ad_0", com.app.bbs.LayoutIds.item_feed_ad);
      sKeys.put("layout/item_feed_answer_0", com.app.bbs.LayoutIds.item_feed_answer);
      sKeys.put("layout/item_feed_ask_0", com.app.bbs.LayoutIds.item_feed_ask);
      sKeys.put("layout/item_feed_richpost_0", com.app.bbs.LayoutIds.item_feed_richpost);
      sKeys.put("layout/item_feed_topic_0", com.app.bbs.LayoutIds.item_feed_topic);
      sKeys.put("layout/item_feed_user_0", com.app.bbs.LayoutIds.item_feed_user);
      sKeys.put("layout/item_free_course_adapter_0", com.app.bbs.LayoutIds.item_free_course_adapter);
      sKeys.put("layout/item_free_course_adapter2_0", com.app.bbs.LayoutIds.item_free_course_adapter2);
      sKeys.put("layout/item_free_course_adapter3_0", com.app.bbs.LayoutIds.item_free_course_adapter3);
      sKeys.put("layout/item_headerview_homepage_focus_0", com.app.bbs.LayoutIds.item_headerview_homepage_focus);
      sKeys.put("layout/item_home_paid_mock_0", com.app.bbs.LayoutIds.item_home_paid_mock);
      sKeys.put("layout/item_home_paid_my_course_normal_0", com.app.bbs.LayoutIds.item_home_paid_my_course_normal);
      sKeys.put("layout/item_home_paid_my_course_un_normal_0", com.app.bbs.LayoutIds.item_home_paid_my_course_un_normal);
      sKeys.put("layout/item_home_paid_null_0", com.app.bbs.LayoutIds.item_home_paid_null);
      sKeys.put("layout/item_home_paid_test_lib_0", com.app.bbs.LayoutIds.item_home_paid_test_lib);
      sKeys.put("layout/item_homebbs_subject_0", com.app.bbs.LayoutIds.item_homebbs_subject);
      sKeys.put("layout/item_hot_event_list_0", com.app.bbs.LayoutIds.item_hot_event_list);
      sKeys.put("layout/item_layout_level_0", com.app.bbs.LayoutIds.item_layout_level);
      sKeys.put("layout/item_money_level_0", com.app.bbs.LayoutIds.item_money_level);
      sKeys.put("layout/item_myask_normal_0", com.app.bbs.LayoutIds.item_myask_normal);
      sKeys.put("layout/item_myask_title_0", com.app.bbs.LayoutIds.item_myask_title);
      sKeys.put("layout/item_nice_choice_detail_adapter_0", com.app.bbs.LayoutIds.item_nice_choice_detail_adapter);
      sKeys.put("layout/item_profile_setting_0", com.app.bbs.LayoutIds.item_profile_setting);
      sKeys.put("layout/item_school_name_0", com.app.bbs.LayoutIds.item_school_name);
      sKeys.put("layout/item_search_history_0", com.app.bbs.LayoutIds.item_search_history);
      sKeys.put("layout/item_search_result_course_0", com.app.bbs.LayoutIds.item_search_result_course);
      sKeys.put("layout/item_search_result_post_0", com.app.bbs.LayoutIds.item_search_result_post);
      sKeys.put("layout/item_search_result_qa_0", com.app.bbs.LayoutIds.item_search_result_qa);
      sKeys.put("layout/item_word_free_course_0", com.app.bbs.LayoutIds.item_word_free_course);
      sKeys.put("layout/itemview_activity_0", com.app.bbs.LayoutIds.itemview_activity);
      sKeys.put("layout/itemview_sunland_share_0", com.app.bbs.LayoutIds.itemview_sunland_share);
      sKeys.put("layout/layout_feed_divider_0", com.app.bbs.LayoutIds.layout_feed_divider);
      sKeys.put("layout/layout_homebbs_topic_0", com.app.bbs.LayoutIds.layout_homebbs_topic);
      sKeys.put("layout/layout_send_bottom_0", com.app.bbs.LayoutIds.layout_send_bottom);
      sKeys.put("layout/layout_user_avatar_0", com.app.bbs.LayoutIds.layout_user_avatar);
      sKeys.put("layout/layout_userinfo_0", com.app.bbs.LayoutIds.layout_userinfo);
      sKeys.put("layout/layout_wonderful_activities_0", com.app.bbs.LayoutIds.layout_wonderful_activities);
      sKeys.put("layout/moreview_activity_0", com.app.bbs.LayoutIds.moreview_activity);
      sKeys.put("layout/moreview_search_history_0", com.app.bbs.LayoutIds.moreview_search_history);
      sKeys.put("layout/titleview_choose_section_all_0", com.app.bbs.LayoutIds.titleview_choose_section_all);
      sKeys.put("layout/titleview_choose_section_common_0", com.app.bbs.LayoutIds.titleview_choose_section_common);
      sKeys.put("layout/toolbar_section_send_post_0", com.app.bbs.LayoutIds.toolbar_section_send_post);
      sKeys.put("layout/view_home_bbs_lable_0", com.app.bbs.LayoutIds.view_home_bbs_lable);
      sKeys.put("layout/view_post_focus_0", com.app.bbs.LayoutIds.view_post_focus);
      // This is the last of the 90 keys, one for each case in the single-view getDataBinder. If a
      // duplicate key string were added, HashMap.put would keep only the last value for it.
      sKeys.put("layout/viewstub_send_bottom_0", com.app.bbs.LayoutIds.viewstub_send_bottom);
    }
  }
}
