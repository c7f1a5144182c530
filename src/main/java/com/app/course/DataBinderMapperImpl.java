/*
 * Maps this module's layout resources to their binding classes, and translates between layout
 * tags, layout ids and bindable-property ids. getDataBinder turns an R.layout id into a compact
 * internal id (1–61) through INTERNAL_LAYOUT_ID_LOOKUP and requires the root view to carry a tag.
 * It then sends ids 1–50 to createBindingForFirstRange and ids 51–61 to
 * createBindingForSecondRange, where the tag is compared with the one expected string before the
 * matching binding class is constructed. getLayoutId works in the other direction, from a tag
 * string to an R.layout id through LayoutTagIds, and convertBrIdToString reads names from
 * BrIdNames. The lookup tables are static and filled once in static initializers, so all instances
 * share them; collectDependencies names two further mappers, the data binding base adapters mapper
 * and the com.app.core mapper.
 */
package com.app.course;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.app.course.databinding.AcitivityVipCourseDetailBindingImpl;
import com.app.course.databinding.ActivityAfterClassBindingImpl;
import com.app.course.databinding.ActivityAfterClassCellBindingImpl;
import com.app.course.databinding.ActivityCourseDetailBindingImpl;
import com.app.course.databinding.ActivityExamWorkBindingImpl;
import com.app.course.databinding.ActivityExamplanLocationBindingImpl;
import com.app.course.databinding.ActivityExtraAllSubjectBindingImpl;
import com.app.course.databinding.ActivityExtraWorkListBindingImpl;
import com.app.course.databinding.ActivityLayoutAdmissionTicketBindingImpl;
import com.app.course.databinding.ActivityTranscriptBindingImpl;
import com.app.course.databinding.CommonWhiteToolbarBindingImpl;
import com.app.course.databinding.DialogExamAnswerCardBindingImpl;
import com.app.course.databinding.DialogVideoAnswerSheetBindingImpl;
import com.app.course.databinding.DialogVideoScreenBindingImpl;
import com.app.course.databinding.ExamAnalysisViewV3BindingImpl;
import com.app.course.databinding.ExamToolBarViewBindingImpl;
import com.app.course.databinding.FragmentExamFillblankBindingImpl;
import com.app.course.databinding.FragmentGroupWorkBindingImpl;
import com.app.course.databinding.FragmentNewVideoMoreOperationBindingImpl;
import com.app.course.databinding.FragmentPracticeClozeBindingImpl;
import com.app.course.databinding.FragmentPracticeFillBlankBindingImpl;
import com.app.course.databinding.FragmentPracticeJudgmentDiscussionBindingImpl;
import com.app.course.databinding.FragmentPracticeMultiChoiceBindingImpl;
import com.app.course.databinding.FragmentPracticeSingleChoiceBindingImpl;
import com.app.course.databinding.GroupWorkItemBindingImpl;
import com.app.course.databinding.HeaderviewExamplanLocationBindingImpl;
import com.app.course.databinding.HeadviewVipCourseDetailBindingImpl;
import com.app.course.databinding.ItemAfterSubjectCellBindingImpl;
import com.app.course.databinding.ItemAllSubjectBindingImpl;
import com.app.course.databinding.ItemCityExamplanBindingImpl;
import com.app.course.databinding.ItemExpReviewBindingImpl;
import com.app.course.databinding.ItemMockCourseBindingImpl;
import com.app.course.databinding.ItemNoClassVipCourseDetailBindingImpl;
import com.app.course.databinding.ItemTermSubjectBindingImpl;
import com.app.course.databinding.ItemVipCourseDetailBindingImpl;
import com.app.course.databinding.ItemWordExamplanBindingImpl;
import com.app.course.databinding.LayoutComprehensiveFragmentBindingImpl;
import com.app.course.databinding.LayoutExamAnalysisBindingImpl;
import com.app.course.databinding.LayoutExamSingleEdittextDayBindingImpl;
import com.app.course.databinding.LayoutHomeExperienceBindingImpl;
import com.app.course.databinding.LayoutJudgeFragmentBindingImpl;
import com.app.course.databinding.LayoutManyToManyChildFragmentBindingImpl;
import com.app.course.databinding.LayoutManyToManyFragmentBindingImpl;
import com.app.course.databinding.LayoutNewExamAnalysisBindingImpl;
import com.app.course.databinding.LayoutWritingFragmentBindingImpl;
import com.app.course.databinding.NewFragmentExamFillblankBindingImpl;
import com.app.course.databinding.QuestionBankHeadBindingImpl;
import com.app.course.databinding.QuestionTypeViewBindingImpl;
import com.app.course.databinding.TscriptFragmentItemBindingImpl;
import com.app.course.databinding.TscriptFragmentListItemBindingImpl;
import com.app.course.databinding.TscriptLayoutChildViewBindingImpl;
import com.app.course.databinding.TscriptTicketItemBindingImpl;
import com.app.course.databinding.ViewClassDetailBindingImpl;
import com.app.course.databinding.ViewExpCardBindingImpl;
import com.app.course.databinding.ViewExpCourseBindingImpl;
import com.app.course.databinding.ViewExpMoreBindingImpl;
import com.app.course.databinding.ViewExpNextBindingImpl;
import com.app.course.databinding.ViewExpOnliveBindingImpl;
import com.app.course.databinding.ViewExpRecordBindingImpl;
import com.app.course.databinding.ViewExpReviewBindingImpl;
import com.app.course.databinding.ViewExpTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Instances hold no state of their own, because every lookup reads a static table. Any number of
 * instances therefore behave exactly alike, and creating one costs nothing beyond the object.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 and run without gaps to 61. Id 0 is not used, because
   * SparseIntArray.get answers 0 for a missing key and getDataBinder treats 0 as "not one of these
   * layouts". The value also picks the range method: (1 - 1) / 50 = 0, so this layout is built in
   * createBindingForFirstRange.
   */
  private static final int LAYOUT_ACITIVITYVIPCOURSEDETAIL = 1;

  private static final int LAYOUT_ACTIVITYAFTERCLASS = 2;

  private static final int LAYOUT_ACTIVITYAFTERCLASSCELL = 3;

  private static final int LAYOUT_ACTIVITYCOURSEDETAIL = 4;

  private static final int LAYOUT_ACTIVITYEXAMWORK = 5;

  private static final int LAYOUT_ACTIVITYEXAMPLANLOCATION = 6;

  private static final int LAYOUT_ACTIVITYEXTRAALLSUBJECT = 7;

  private static final int LAYOUT_ACTIVITYEXTRAWORKLIST = 8;

  private static final int LAYOUT_ACTIVITYLAYOUTADMISSIONTICKET = 9;

  private static final int LAYOUT_ACTIVITYTRANSCRIPT = 10;

  private static final int LAYOUT_COMMONWHITETOOLBAR = 11;

  private static final int LAYOUT_DIALOGEXAMANSWERCARD = 12;

  private static final int LAYOUT_DIALOGVIDEOANSWERSHEET = 13;

  private static final int LAYOUT_DIALOGVIDEOSCREEN = 14;

  private static final int LAYOUT_EXAMANALYSISVIEWV3 = 15;

  private static final int LAYOUT_EXAMTOOLBARVIEW = 16;

  private static final int LAYOUT_FRAGMENTEXAMFILLBLANK = 17;

  private static final int LAYOUT_FRAGMENTGROUPWORK = 18;

  private static final int LAYOUT_FRAGMENTNEWVIDEOMOREOPERATION = 19;

  private static final int LAYOUT_FRAGMENTPRACTICECLOZE = 20;

  private static final int LAYOUT_FRAGMENTPRACTICEFILLBLANK = 21;

  private static final int LAYOUT_FRAGMENTPRACTICEJUDGMENTDISCUSSION = 22;

  private static final int LAYOUT_FRAGMENTPRACTICEMULTICHOICE = 23;

  private static final int LAYOUT_FRAGMENTPRACTICESINGLECHOICE = 24;

  private static final int LAYOUT_GROUPWORKITEM = 25;

  private static final int LAYOUT_HEADERVIEWEXAMPLANLOCATION = 26;

  private static final int LAYOUT_HEADVIEWVIPCOURSEDETAIL = 27;

  private static final int LAYOUT_ITEMAFTERSUBJECTCELL = 28;

  private static final int LAYOUT_ITEMALLSUBJECT = 29;

  private static final int LAYOUT_ITEMCITYEXAMPLAN = 30;

  private static final int LAYOUT_ITEMEXPREVIEW = 31;

  private static final int LAYOUT_ITEMMOCKCOURSE = 32;

  private static final int LAYOUT_ITEMNOCLASSVIPCOURSEDETAIL = 33;

  private static final int LAYOUT_ITEMTERMSUBJECT = 34;

  private static final int LAYOUT_ITEMVIPCOURSEDETAIL = 35;

  private static final int LAYOUT_ITEMWORDEXAMPLAN = 36;

  private static final int LAYOUT_LAYOUTCOMPREHENSIVEFRAGMENT = 37;

  private static final int LAYOUT_LAYOUTEXAMANALYSIS = 38;

  private static final int LAYOUT_LAYOUTEXAMSINGLEEDITTEXTDAY = 39;

  private static final int LAYOUT_LAYOUTHOMEEXPERIENCE = 40;

  private static final int LAYOUT_LAYOUTJUDGEFRAGMENT = 41;

  private static final int LAYOUT_LAYOUTMANYTOMANYCHILDFRAGMENT = 42;

  private static final int LAYOUT_LAYOUTMANYTOMANYFRAGMENT = 43;

  private static final int LAYOUT_LAYOUTNEWEXAMANALYSIS = 44;

  private static final int LAYOUT_LAYOUTWRITINGFRAGMENT = 45;

  private static final int LAYOUT_NEWFRAGMENTEXAMFILLBLANK = 46;

  private static final int LAYOUT_QUESTIONBANKHEAD = 47;

  private static final int LAYOUT_QUESTIONTYPEVIEW = 48;

  private static final int LAYOUT_TSCRIPTFRAGMENTITEM = 49;

  /**
   * Id 50 is the last id of the first range: (50 - 1) / 50 = 0, so its case lives in
   * createBindingForFirstRange. If a constant is renumbered across this boundary, its case has to
   * move to the other range method, or getDataBinder will reach a switch with no case for it and
   * return null.
   */
  private static final int LAYOUT_TSCRIPTFRAGMENTLISTITEM = 50;

  /**
   * Id 51 opens the second range: (51 - 1) / 50 = 1, so this id and every larger one below are
   * built in createBindingForSecondRange.
   */
  private static final int LAYOUT_TSCRIPTLAYOUTCHILDVIEW = 51;

  private static final int LAYOUT_TSCRIPTTICKETITEM = 52;

  private static final int LAYOUT_VIEWCLASSDETAIL = 53;

  private static final int LAYOUT_VIEWEXPCARD = 54;

  private static final int LAYOUT_VIEWEXPCOURSE = 55;

  private static final int LAYOUT_VIEWEXPMORE = 56;

  private static final int LAYOUT_VIEWEXPNEXT = 57;

  private static final int LAYOUT_VIEWEXPONLIVE = 58;

  private static final int LAYOUT_VIEWEXPRECORD = 59;

  private static final int LAYOUT_VIEWEXPREVIEW = 60;

  /**
   * Id 61 is the largest internal id and equals the number of entries put into
   * INTERNAL_LAYOUT_ID_LOOKUP and into LayoutTagIds.layoutIdsByTag. A new layout would take 62,
   * and (62 - 1) / 50 = 1 would still place it in the second range.
   */
  private static final int LAYOUT_VIEWEXPTITLE = 61;

  /**
   * Keys are this module's R.layout resource ids and values are the LAYOUT_ constants above; the
   * 61 passed in is only the starting capacity. The table is static and final, so all instances
   * share it, and the static block below fills it while the class is initialized, before any
   * instance or method can use it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(61);

  static {
    // Each put links one R.layout id to one internal id. For a full round trip, the same layout
    // also needs a case with that internal id in a range method and a tag entry in LayoutTagIds. A
    // layout left out of this block is never bound by this class, because the lookup yields 0 for
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.acitivity_vip_course_detail, LAYOUT_ACITIVITYVIPCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.activity_after_class, LAYOUT_ACTIVITYAFTERCLASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.activity_after_class_cell, LAYOUT_ACTIVITYAFTERCLASSCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.activity_course_detail, LAYOUT_ACTIVITYCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.activity_exam_work, LAYOUT_ACTIVITYEXAMWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.activity_examplan_location, LAYOUT_ACTIVITYEXAMPLANLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.activity_extra_all_subject, LAYOUT_ACTIVITYEXTRAALLSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.activity_extra_work_list, LAYOUT_ACTIVITYEXTRAWORKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.activity_layout_admission_ticket, LAYOUT_ACTIVITYLAYOUTADMISSIONTICKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.activity_transcript, LAYOUT_ACTIVITYTRANSCRIPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.common_white_toolbar, LAYOUT_COMMONWHITETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.dialog_exam_answer_card, LAYOUT_DIALOGEXAMANSWERCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.dialog_video_answer_sheet, LAYOUT_DIALOGVIDEOANSWERSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.dialog_video_screen, LAYOUT_DIALOGVIDEOSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.exam_analysis_view_v3, LAYOUT_EXAMANALYSISVIEWV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.exam_tool_bar_view, LAYOUT_EXAMTOOLBARVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.fragment_exam_fillblank, LAYOUT_FRAGMENTEXAMFILLBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.fragment_group_work, LAYOUT_FRAGMENTGROUPWORK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.fragment_new_video_more_operation, LAYOUT_FRAGMENTNEWVIDEOMOREOPERATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.fragment_practice_cloze, LAYOUT_FRAGMENTPRACTICECLOZE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.fragment_practice_fill_blank, LAYOUT_FRAGMENTPRACTICEFILLBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.fragment_practice_judgment_discussion, LAYOUT_FRAGMENTPRACTICEJUDGMENTDISCUSSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.fragment_practice_multi_choice, LAYOUT_FRAGMENTPRACTICEMULTICHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.fragment_practice_single_choice, LAYOUT_FRAGMENTPRACTICESINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.group_work_item, LAYOUT_GROUPWORKITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.headerview_examplan_location, LAYOUT_HEADERVIEWEXAMPLANLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.headview_vip_course_detail, LAYOUT_HEADVIEWVIPCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.item_after_subject_cell, LAYOUT_ITEMAFTERSUBJECTCELL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.item_all_subject, LAYOUT_ITEMALLSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.item_city_examplan, LAYOUT_ITEMCITYEXAMPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.item_exp_review, LAYOUT_ITEMEXPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.item_mock_course, LAYOUT_ITEMMOCKCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.item_no_class_vip_course_detail, LAYOUT_ITEMNOCLASSVIPCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.item_term_subject, LAYOUT_ITEMTERMSUBJECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.item_vip_course_detail, LAYOUT_ITEMVIPCOURSEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.item_word_examplan, LAYOUT_ITEMWORDEXAMPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.layout_comprehensive_fragment, LAYOUT_LAYOUTCOMPREHENSIVEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.layout_exam_analysis, LAYOUT_LAYOUTEXAMANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.layout_exam_single_edittext_day, LAYOUT_LAYOUTEXAMSINGLEEDITTEXTDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.layout_home_experience, LAYOUT_LAYOUTHOMEEXPERIENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.layout_judge_fragment, LAYOUT_LAYOUTJUDGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.layout_many_to_many_child_fragment, LAYOUT_LAYOUTMANYTOMANYCHILDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.layout_many_to_many_fragment, LAYOUT_LAYOUTMANYTOMANYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.layout_new_exam_analysis, LAYOUT_LAYOUTNEWEXAMANALYSIS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.layout_writing_fragment, LAYOUT_LAYOUTWRITINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.new_fragment_exam_fillblank, LAYOUT_NEWFRAGMENTEXAMFILLBLANK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.question_bank_head, LAYOUT_QUESTIONBANKHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.question_type_view, LAYOUT_QUESTIONTYPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.tscript_fragment_item, LAYOUT_TSCRIPTFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.tscript_fragment_list_item, LAYOUT_TSCRIPTFRAGMENTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.tscript_layout_child_view, LAYOUT_TSCRIPTLAYOUTCHILDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.tscript_ticket_item, LAYOUT_TSCRIPTTICKETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.view_class_detail, LAYOUT_VIEWCLASSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.view_exp_card, LAYOUT_VIEWEXPCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.view_exp_course, LAYOUT_VIEWEXPCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.view_exp_more, LAYOUT_VIEWEXPMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.view_exp_next, LAYOUT_VIEWEXPNEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.view_exp_onlive, LAYOUT_VIEWEXPONLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.view_exp_record, LAYOUT_VIEWEXPRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.view_exp_review, LAYOUT_VIEWEXPREVIEW);
    // This is the last put. After the block the table holds 61 keys, so no layout id outside these
    // 61 resolves to a positive internal id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.app.course.R.layout.view_exp_title, LAYOUT_VIEWEXPTITLE);
  }

  /**
   * Builds the binding for internal ids 1–50, the only ids getDataBinder routes here. Each case
   * accepts exactly one tag string, the root tag expected for that layout, and constructs the
   * matching BindingImpl from the given component and view. Any other tag raises
   * IllegalArgumentException, whose message names the layout and the tag received. getDataBinder
   * has already rejected a null tag, so the checks here see only non-null values.
   */
  private final ViewDataBinding createBindingForFirstRange(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked example: R.layout.acitivity_vip_course_detail maps to 1 in
      // INTERNAL_LAYOUT_ID_LOOKUP, (1 - 1) / 50 = 0 selects this method, and this case then checks
      // the root tag against the literal below.
      case  LAYOUT_ACITIVITYVIPCOURSEDETAIL: {
        // The literal is the receiver of equals, so a tag of another type, such as an Integer,
        // simply fails the test and reaches the throw below. It does not cause a
        // ClassCastException.
        if ("layout/acitivity_vip_course_detail_0".equals(tag)) {
          return new AcitivityVipCourseDetailBindingImpl(component, view);
        }
        // Throwing here rather than returning null keeps a wrongly tagged view apart from the null
        // result that means the layout is not listed in this class at all.
        throw new IllegalArgumentException("The tag for acitivity_vip_course_detail is invalid. Received: " + tag);
      }
      // Ids 2 and 3 are separate layouts whose names share a prefix. The tag test is exact
      // equality, not a prefix match, so a view tagged "layout/activity_after_class_cell_0" fails
      // this case and is accepted only by case 3.
      case  LAYOUT_ACTIVITYAFTERCLASS: {
        if ("layout/activity_after_class_0".equals(tag)) {
          return new ActivityAfterClassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_class is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYAFTERCLASSCELL: {
        if ("layout/activity_after_class_cell_0".equals(tag)) {
          return new ActivityAfterClassCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_class_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOURSEDETAIL: {
        if ("layout/activity_course_detail_0".equals(tag)) {
          return new ActivityCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXAMWORK: {
        if ("layout/activity_exam_work_0".equals(tag)) {
          return new ActivityExamWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_exam_work is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXAMPLANLOCATION: {
        if ("layout/activity_examplan_location_0".equals(tag)) {
          return new ActivityExamplanLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_examplan_location is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTRAALLSUBJECT: {
        if ("layout/activity_extra_all_subject_0".equals(tag)) {
          return new ActivityExtraAllSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_extra_all_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEXTRAWORKLIST: {
        if ("layout/activity_extra_work_list_0".equals(tag)) {
          return new ActivityExtraWorkListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_extra_work_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLAYOUTADMISSIONTICKET: {
        if ("layout/activity_layout_admission_ticket_0".equals(tag)) {
          return new ActivityLayoutAdmissionTicketBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_layout_admission_ticket is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTRANSCRIPT: {
        if ("layout/activity_transcript_0".equals(tag)) {
          return new ActivityTranscriptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_transcript is invalid. Received: " + tag);
      }
      case  LAYOUT_COMMONWHITETOOLBAR: {
        if ("layout/common_white_toolbar_0".equals(tag)) {
          return new CommonWhiteToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_white_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEXAMANSWERCARD: {
        if ("layout/dialog_exam_answer_card_0".equals(tag)) {
          return new DialogExamAnswerCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_exam_answer_card is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOANSWERSHEET: {
        if ("layout/dialog_video_answer_sheet_0".equals(tag)) {
          return new DialogVideoAnswerSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_answer_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGVIDEOSCREEN: {
        if ("layout/dialog_video_screen_0".equals(tag)) {
          return new DialogVideoScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_video_screen is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMANALYSISVIEWV3: {
        if ("layout/exam_analysis_view_v3_0".equals(tag)) {
          return new ExamAnalysisViewV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_analysis_view_v3 is invalid. Received: " + tag);
      }
      case  LAYOUT_EXAMTOOLBARVIEW: {
        if ("layout/exam_tool_bar_view_0".equals(tag)) {
          return new ExamToolBarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exam_tool_bar_view is invalid. Received: " + tag);
      }
      // fragment_exam_fillblank (id 17) and new_fragment_exam_fillblank (id 46) are different
      // layouts with different tags and binding classes. A view tagged for one of them is rejected
      // by the other's case.
      case  LAYOUT_FRAGMENTEXAMFILLBLANK: {
        if ("layout/fragment_exam_fillblank_0".equals(tag)) {
          return new FragmentExamFillblankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exam_fillblank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGROUPWORK: {
        if ("layout/fragment_group_work_0".equals(tag)) {
          return new FragmentGroupWorkBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_group_work is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWVIDEOMOREOPERATION: {
        if ("layout/fragment_new_video_more_operation_0".equals(tag)) {
          return new FragmentNewVideoMoreOperationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_video_more_operation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRACTICECLOZE: {
        if ("layout/fragment_practice_cloze_0".equals(tag)) {
          return new FragmentPracticeClozeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_practice_cloze is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRACTICEFILLBLANK: {
        if ("layout/fragment_practice_fill_blank_0".equals(tag)) {
          return new FragmentPracticeFillBlankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_practice_fill_blank is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRACTICEJUDGMENTDISCUSSION: {
        if ("layout/fragment_practice_judgment_discussion_0".equals(tag)) {
          return new FragmentPracticeJudgmentDiscussionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_practice_judgment_discussion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRACTICEMULTICHOICE: {
        if ("layout/fragment_practice_multi_choice_0".equals(tag)) {
          return new FragmentPracticeMultiChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_practice_multi_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRACTICESINGLECHOICE: {
        if ("layout/fragment_practice_single_choice_0".equals(tag)) {
          return new FragmentPracticeSingleChoiceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_practice_single_choice is invalid. Received: " + tag);
      }
      case  LAYOUT_GROUPWORKITEM: {
        if ("layout/group_work_item_0".equals(tag)) {
          return new GroupWorkItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for group_work_item is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERVIEWEXAMPLANLOCATION: {
        if ("layout/headerview_examplan_location_0".equals(tag)) {
          return new HeaderviewExamplanLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for headerview_examplan_location is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADVIEWVIPCOURSEDETAIL: {
        if ("layout/headview_vip_course_detail_0".equals(tag)) {
          return new HeadviewVipCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for headview_vip_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMAFTERSUBJECTCELL: {
        if ("layout/item_after_subject_cell_0".equals(tag)) {
          return new ItemAfterSubjectCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_after_subject_cell is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMALLSUBJECT: {
        if ("layout/item_all_subject_0".equals(tag)) {
          return new ItemAllSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_all_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCITYEXAMPLAN: {
        if ("layout/item_city_examplan_0".equals(tag)) {
          return new ItemCityExamplanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_city_examplan is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEXPREVIEW: {
        if ("layout/item_exp_review_0".equals(tag)) {
          return new ItemExpReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_exp_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMOCKCOURSE: {
        if ("layout/item_mock_course_0".equals(tag)) {
          return new ItemMockCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_mock_course is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOCLASSVIPCOURSEDETAIL: {
        if ("layout/item_no_class_vip_course_detail_0".equals(tag)) {
          return new ItemNoClassVipCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_no_class_vip_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTERMSUBJECT: {
        if ("layout/item_term_subject_0".equals(tag)) {
          return new ItemTermSubjectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_term_subject is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIPCOURSEDETAIL: {
        if ("layout/item_vip_course_detail_0".equals(tag)) {
          return new ItemVipCourseDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_vip_course_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWORDEXAMPLAN: {
        if ("layout/item_word_examplan_0".equals(tag)) {
          return new ItemWordExamplanBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_word_examplan is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCOMPREHENSIVEFRAGMENT: {
        if ("layout/layout_comprehensive_fragment_0".equals(tag)) {
          return new LayoutComprehensiveFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_comprehensive_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXAMANALYSIS: {
        if ("layout/layout_exam_analysis_0".equals(tag)) {
          return new LayoutExamAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_exam_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEXAMSINGLEEDITTEXTDAY: {
        if ("layout/layout_exam_single_edittext_day_0".equals(tag)) {
          return new LayoutExamSingleEdittextDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_exam_single_edittext_day is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTHOMEEXPERIENCE: {
        if ("layout/layout_home_experience_0".equals(tag)) {
          return new LayoutHomeExperienceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_home_experience is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTJUDGEFRAGMENT: {
        if ("layout/layout_judge_fragment_0".equals(tag)) {
          return new LayoutJudgeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_judge_fragment is invalid. Received: " + tag);
      }
      // Ids 42 and 43 differ only by "_child" in their tags, and each case accepts only its own
      // full string, so the child and parent layouts cannot be bound with each other's binding
      // class.
      case  LAYOUT_LAYOUTMANYTOMANYCHILDFRAGMENT: {
        if ("layout/layout_many_to_many_child_fragment_0".equals(tag)) {
          return new LayoutManyToManyChildFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_many_to_many_child_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMANYTOMANYFRAGMENT: {
        if ("layout/layout_many_to_many_fragment_0".equals(tag)) {
          return new LayoutManyToManyFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_many_to_many_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTNEWEXAMANALYSIS: {
        if ("layout/layout_new_exam_analysis_0".equals(tag)) {
          return new LayoutNewExamAnalysisBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_new_exam_analysis is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTWRITINGFRAGMENT: {
        if ("layout/layout_writing_fragment_0".equals(tag)) {
          return new LayoutWritingFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_writing_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWFRAGMENTEXAMFILLBLANK: {
        if ("layout/new_fragment_exam_fillblank_0".equals(tag)) {
          return new NewFragmentExamFillblankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_fragment_exam_fillblank is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONBANKHEAD: {
        if ("layout/question_bank_head_0".equals(tag)) {
          return new QuestionBankHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_bank_head is invalid. Received: " + tag);
      }
      case  LAYOUT_QUESTIONTYPEVIEW: {
        if ("layout/question_type_view_0".equals(tag)) {
          return new QuestionTypeViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for question_type_view is invalid. Received: " + tag);
      }
      // Ids 49 and 50 are the last two in this method. The next tscript layout,
      // tscript_layout_child_view with id 51, falls just past the boundary and is built in
      // createBindingForSecondRange.
      case  LAYOUT_TSCRIPTFRAGMENTITEM: {
        if ("layout/tscript_fragment_item_0".equals(tag)) {
          return new TscriptFragmentItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tscript_fragment_item is invalid. Received: " + tag);
      }
      // (50 - 1) / 50 = 0, so this is the highest id that getDataBinder sends to this method.
      case  LAYOUT_TSCRIPTFRAGMENTLISTITEM: {
        if ("layout/tscript_fragment_list_item_0".equals(tag)) {
          return new TscriptFragmentListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tscript_fragment_list_item is invalid. Received: " + tag);
      }
    }
    // Reached only for an internal id that has no case here. getDataBinder passes only ids 1–50,
    // and each of those has a case above, so this null is a fallback that getDataBinder would hand
    // back to its caller unchanged.
    return null;
  }

  /**
   * Works the same way as createBindingForFirstRange, for internal ids 51–100, of which 51–61 have
   * cases. Example: R.layout.view_exp_card looks up to 54, (54 - 1) / 50 = 1 selects this method,
   * and the view must carry the tag "layout/view_exp_card_0" to get a ViewExpCardBindingImpl.
   */
  private final ViewDataBinding createBindingForSecondRange(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      // This is the first case of this range, id 51: (51 - 1) / 50 = 1.
      case  LAYOUT_TSCRIPTLAYOUTCHILDVIEW: {
        if ("layout/tscript_layout_child_view_0".equals(tag)) {
          return new TscriptLayoutChildViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tscript_layout_child_view is invalid. Received: " + tag);
      }
      case  LAYOUT_TSCRIPTTICKETITEM: {
        if ("layout/tscript_ticket_item_0".equals(tag)) {
          return new TscriptTicketItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for tscript_ticket_item is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCLASSDETAIL: {
        if ("layout/view_class_detail_0".equals(tag)) {
          return new ViewClassDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_class_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPCARD: {
        if ("layout/view_exp_card_0".equals(tag)) {
          return new ViewExpCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exp_card is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPCOURSE: {
        if ("layout/view_exp_course_0".equals(tag)) {
          return new ViewExpCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exp_course is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPMORE: {
        if ("layout/view_exp_more_0".equals(tag)) {
          return new ViewExpMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exp_more is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPNEXT: {
        if ("layout/view_exp_next_0".equals(tag)) {
          return new ViewExpNextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exp_next is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPONLIVE: {
        if ("layout/view_exp_onlive_0".equals(tag)) {
          return new ViewExpOnliveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exp_onlive is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPRECORD: {
        if ("layout/view_exp_record_0".equals(tag)) {
          return new ViewExpRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exp_record is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEXPREVIEW: {
        if ("layout/view_exp_review_0".equals(tag)) {
          return new ViewExpReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exp_review is invalid. Received: " + tag);
      }
      // Id 61 is the last case; (61 - 1) / 50 = 1 routes it here.
      case  LAYOUT_VIEWEXPTITLE: {
        if ("layout/view_exp_title_0".equals(tag)) {
          return new ViewExpTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exp_title is invalid. Received: " + tag);
      }
    }
    // The division in getDataBinder would also route ids 62–100 here, but they have no case and
    // end with this null. The lookup table holds no such ids.
    return null;
  }

  /**
   * Binds a layout with a single root view, where layoutId is an R.layout id. The result is null
   * when the id is not in INTERNAL_LAYOUT_ID_LOOKUP. Otherwise it is the binding built by one of
   * the two range methods, or an exception when the root tag is null or wrong. Splitting by blocks
   * of 50 ids means each range method holds at most 50 cases, and choosing between them costs one
   * division.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so an id for a layout not listed in
    // the static block gives 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive values are internal ids. A 0 falls through to the null at the end without
    // touching the view.
    if(localizedLayoutId > 0) {
      // The root view's tag is read only after the layout is known to be one of these 61. Views of
      // other layouts are therefore not required to have a tag by this method.
      final Object tag = view.getTag();
      // A null tag is rejected before dispatch with a RuntimeException, so the range methods only
      // ever report a wrong tag, never a missing one.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Integer division groups the ids into blocks of 50: ids 1–50 give 0 and ids 51–100 give 1.
      // Worked example: id 38 gives 37 / 50 = 0 and goes to the first range; id 56 gives 55 / 50 =
      // 1 and goes to the second.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return createBindingForFirstRange(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return createBindingForSecondRange(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids not in the table. An unknown id is answered with null rather than an
    // exception, unlike a known layout with a bad tag.
    return null;
  }

  /**
   * Maps a root view tag back to its R.layout id through LayoutTagIds. Null and unknown tags both
   * give 0, matching the 0 that INTERNAL_LAYOUT_ID_LOOKUP returns for an absent layout id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns here before LayoutTagIds is touched. The first access below is what makes
    // the JVM initialize that nested class and run its static block.
    if (tag == null) {
      return 0;
    }
    // The tag must match exactly, including the "layout/" prefix and the "_0" suffix. For example,
    // "layout/item_term_subject_0" yields R.layout.item_term_subject, while "item_term_subject"
    // yields 0.
    Integer tmpVal = LayoutTagIds.layoutIdsByTag.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so the missing case is turned into
    // 0 before the conversion to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This form takes the root views as an array for layouts that inflate to several roots; only the
   * first view's tag is examined.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag comes from views[0] alone; tags on the other views in the array are not read here.
      final Object tag = views[0].getTag();
      // Same rule as the single-view form: when the layout is known here and the first root view
      // has no tag, the result is an error, not null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch((localizedLayoutId - 1) / 50) {
      }
    }
    return null;
  }
  /**
   * Lists the mappers this one depends on: the base adapters mapper from the data binding library
   * and the com.app.core mapper. Each call builds a fresh ArrayList holding new instances, so a
   * caller that changes the returned list does not affect later calls. The capacity of 2 matches
   * the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.app.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Returns the name stored for a bindable-property id in BrIdNames, or null for an id without an
   * entry, since SparseArray.get yields null for missing keys. Examples: 15 gives "id", 83 gives
   * "item", and 138 gives null. The first call triggers initialization of BrIdNames.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIdNames.brNamesById.get(localId);
    return tmpVal;
  }

  /**
   * Keeping the id-to-name table in a nested class means it is built only when convertBrIdToString
   * first reads it, not when DataBinderMapperImpl itself is loaded.
   */
  private static class BrIdNames {
 	/**
 	 * 138 names are stored under keys 0–137; 139 is only the starting capacity. Keys must stay
 	 * unique, because a second put with the same key would replace the earlier name.
 	 */
 	static final SparseArray<String> brNamesById = new SparseArray<String>(139);
 	static {
       // Id 0 is the data binding library's BR._all, the id used to signal that every bindable
       // property of an object changed; it is not the name of a field.
       brNamesById.put(0, "_all");
 		brNamesById.put(1, "hasUnfold");
 		brNamesById.put(2, "albumParentName");
 		brNamesById.put(3, "postSlaveList");
 		brNamesById.put(4, "concerned");
 		brNamesById.put(5, "likeCount");
 		brNamesById.put(6, "postStar");
 		brNamesById.put(7, "relation");
 		brNamesById.put(8, "deleteFlag");
 		brNamesById.put(9, "discussCount");
 		brNamesById.put(10, "shareCount");
 		brNamesById.put(11, "view");
 		brNamesById.put(12, "postTime");
 		brNamesById.put(13, "modifyTime");
 		brNamesById.put(14, "externalLinks");
 		brNamesById.put(15, "id");
 		brNamesById.put(16, "postSlaveCount");
 		brNamesById.put(17, "postGlobalTop");
 		brNamesById.put(18, "vip");
 		brNamesById.put(19, "postLinkList");
 		brNamesById.put(20, "deviceType");
 		brNamesById.put(21, "postStyleType");
 		brNamesById.put(22, "prodImage");
 		brNamesById.put(23, "topicBrief");
 		brNamesById.put(24, "teacherImageUrl");
 		brNamesById.put(25, "userNickname");
 		brNamesById.put(26, "sortRuleReverse");
 		brNamesById.put(27, "albumChildId");
 		brNamesById.put(28, "richText");
 		brNamesById.put(29, "commentsAnswerList");
 		brNamesById.put(30, "topicId");
 		brNamesById.put(31, "mediaLinks");
 		brNamesById.put(32, "postTop");
 		brNamesById.put(33, "postedRead");
 		brNamesById.put(34, "shared");
 		brNamesById.put(35, "repostSourceId");
 		brNamesById.put(36, "praiseCount");
 		brNamesById.put(37, "albumChildName");
 		brNamesById.put(38, "isCollection");
 		brNamesById.put(39, "albumParentId");
 		brNamesById.put(40, "prodId");
 		brNamesById.put(41, "content");
 		brNamesById.put(42, "topicTitle");
 		brNamesById.put(43, "teacher");
 		brNamesById.put(44, "answerContent");
 		brNamesById.put(45, "imageUrl");
 		brNamesById.put(46, "topicText");
 		brNamesById.put(47, "sendFromPC");
 		brNamesById.put(48, "questionContent");
 		brNamesById.put(49, "postSubject");
 		brNamesById.put(50, "teacherName");
 		brNamesById.put(51, "likeIt");
 		brNamesById.put(52, "userId");
 		brNamesById.put(53, "questionTime");
 		brNamesById.put(54, "replyTime");
 		brNamesById.put(55, "replyCount");
 		brNamesById.put(56, "hide");
 		brNamesById.put(57, "postMasterId");
 		brNamesById.put(58, "createTime");
 		brNamesById.put(59, "postGlobal");
 		brNamesById.put(60, "report");
 		brNamesById.put(61, "postFacility");
 		brNamesById.put(62, "isPraise");
 		brNamesById.put(63, "mobileText");
 		brNamesById.put(64, "categoryId");
 		brNamesById.put(65, "onlyPoster");
 		brNamesById.put(66, "appBodyPicUrl");
 		brNamesById.put(67, "handler");
 		brNamesById.put(68, "examDate");
 		brNamesById.put(69, "groupId");
 		brNamesById.put(70, "type");
 		brNamesById.put(71, "roomId");
 		brNamesById.put(72, "subjectId");
 		brNamesById.put(73, "recordId");
 		brNamesById.put(74, "picUrl");
 		brNamesById.put(75, "score");
 		brNamesById.put(76, "currentScoreList");
 		brNamesById.put(77, "ticketIdLength");
 		brNamesById.put(78, "tag");
 		brNamesById.put(79, "ticketFlag");
 		// "vModel" here (80) and "vmodel" (135) differ only in case. Because lookup is by integer
 		// id, both names coexist and each id returns its own spelling.
 		brNamesById.put(80, "vModel");
 		brNamesById.put(81, "termList");
 		brNamesById.put(82, "extraItem");
 		brNamesById.put(83, "item");
 		brNamesById.put(84, "pwdFlag");
 		brNamesById.put(85, "paperCode");
 		brNamesById.put(86, "examName");
 		brNamesById.put(87, "extraWork");
 		brNamesById.put(88, "provinceId");
 		brNamesById.put(89, "packageList");
 		brNamesById.put(90, "firstPosition");
 		brNamesById.put(91, "scoreList");
 		brNamesById.put(92, "certNo");
 		brNamesById.put(93, "size");
 		brNamesById.put(94, "historyScoreList");
 		brNamesById.put(95, "name");
 		brNamesById.put(96, "provinceName");
 		brNamesById.put(97, "ticketId");
 		brNamesById.put(98, "status");
 		brNamesById.put(99, "modelStuInfo");
 		brNamesById.put(100, "hasDone");
 		brNamesById.put(101, "ticketNumber");
 		brNamesById.put(102, "freeTeacher");
 		brNamesById.put(103, "ticketList");
 		brNamesById.put(104, "activity");
 		brNamesById.put(105, "showTerm");
 		brNamesById.put(106, "currentSubjectList");
 		brNamesById.put(107, "bodyPicUrl");
 		brNamesById.put(108, "emptyList");
 		brNamesById.put(109, "hasStart");
 		brNamesById.put(110, "preCoursePicUrl");
 		brNamesById.put(111, "subjectItem");
 		brNamesById.put(112, "course");
 		brNamesById.put(113, "startTime");
 		brNamesById.put(114, "headView");
 		brNamesById.put(115, "term");
 		brNamesById.put(116, "packageName");
 		brNamesById.put(117, "coursePicUrl");
 		brNamesById.put(118, "roundId");
 		brNamesById.put(119, "introduction");
 		brNamesById.put(120, "subjectName");
 		brNamesById.put(121, "termNum");
 		brNamesById.put(122, "teachUnitId");
 		brNamesById.put(123, "moduleType");
 		brNamesById.put(124, "packageTicketList");
 		brNamesById.put(125, "packageId");
 		brNamesById.put(126, "avatar");
 		brNamesById.put(127, "userName");
 		brNamesById.put(128, "liveId");
 		brNamesById.put(129, "teacherId");
 		brNamesById.put(130, "seriesCourseId");
 		brNamesById.put(131, "ordDetailId");
 		brNamesById.put(132, "paperName");
 		brNamesById.put(133, "ticketIdFlag");
 		brNamesById.put(134, "endTime");
 		brNamesById.put(135, "vmodel");
 		brNamesById.put(136, "joinGroupUrl");
 		// 137 is the highest id, so convertBrIdToString returns null for 138 and above and for any
 		// negative id.
 		brNamesById.put(137, "entity");
 	}
  }

  /**
   * Reverse direction of INTERNAL_LAYOUT_ID_LOOKUP's keys: it maps tag strings to R.layout ids.
   * The map lives in a nested class, so it is filled on the first getLayoutId call that passes a
   * non-null tag.
   */
  private static class LayoutTagIds {
  	/**
  	 * Holds 61 entries, one per LAYOUT_ constant; the 61 passed is the starting capacity. Keys are
  	 * compared with String.equals, so lookups are exact and case-sensitive.
  	 */
  	static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(61);
  	static {
  		// Each key must be exactly the literal tested in that layout's case in the range methods.
  		// Otherwise getLayoutId would resolve the tag to a layout id that getDataBinder then
  		// rejects with IllegalArgumentException.
  		layoutIdsByTag.put("layout/acitivity_vip_course_detail_0", com.app.course.R.layout.acitivity_vip_course_detail);
  		layoutIdsByTag.put("layout/activity_after_class_0", com.app.course.R.layout.activity_after_class);
  		layoutIdsByTag.put("layout/activity_after_class_cell_0", com.app.course.R.layout.activity_after_class_cell);
  		layoutIdsByTag.put("layout/activity_course_detail_0", com.app.course.R.layout.activity_course_detail);
  		layoutIdsByTag.put("layout/activity_exam_work_0", com.app.course.R.layout.activity_exam_work);
  		layoutIdsByTag.put("layout/activity_examplan_location_0", com.app.course.R.layout.activity_examplan_location);
  		layoutIdsByTag.put("layout/activity_extra_all_subject_0", com.app.course.R.layout.activity_extra_all_subject);
  		layoutIdsByTag.put("layout/activity_extra_work_list_0", com.app.course.R.layout.activity_extra_work_list);
  		layoutIdsByTag.put("layout/activity_layout_admission_ticket_0", com.app.course.R.layout.activity_layout_admission_ticket);
  		layoutIdsByTag.put("layout/activity_transcript_0", com.app.course.R.layout.activity_transcript);
  		layoutIdsByTag.put("layout/common_white_toolbar_0", com.app.course.R.layout.common_white_toolbar);
  		layoutIdsByTag.put("layout/dialog_exam_answer_card_0", com.app.course.R.layout.dialog_exam_answer_card);
  		layoutIdsByTag.put("layout/dialog_video_answer_sheet_0", com.app.course.R.layout.dialog_video_answer_sheet);
  		layoutIdsByTag.put("layout/dialog_video_screen_0", com.app.course.R.layout.dialog_video_screen);
  		layoutIdsByTag.put("layout/exam_analysis_view_v3_0", com.app.course.R.layout.exam_analysis_view_v3);
  		layoutIdsByTag.put("layout/exam_tool_bar_view_0", com.app.course.R.layout.exam_tool_bar_view);
  		layoutIdsByTag.put("layout/fragment_exam_fillblank_0", com.app.course.R.layout.fragment_exam_fillblank);
  		layoutIdsByTag.put("layout/fragment_group_work_0", com.app.course.R.layout.fragment_group_work);
  		layoutIdsByTag.put("layout/fragment_new_video_more_operation_0", com.app.course.R.layout.fragment_new_video_more_operation);
  		layoutIdsByTag.put("layout/fragment_practice_cloze_0", com.app.course.R.layout.fragment_practice_cloze);
  		layoutIdsByTag.put("layout/fragment_practice_fill_blank_0", com.app.course.R.layout.fragment_practice_fill_blank);
  		layoutIdsByTag.put("layout/fragment_practice_judgment_discussion_0", com.app.course.R.layout.fragment_practice_judgment_discussion);
  		layoutIdsByTag.put("layout/fragment_practice_multi_choice_0", com.app.course.R.layout.fragment_practice_multi_choice);
  		layoutIdsByTag.put("layout/fragment_practice_single_choice_0", com.app.course.R.layout.fragment_practice_single_choice);
  		layoutIdsByTag.put("layout/group_work_item_0", com.app.course.R.layout.group_work_item);
  		layoutIdsByTag.put("layout/headerview_examplan_location_0", com.app.course.R.layout.headerview_examplan_location);
  		layoutIdsByTag.put("layout/headview_vip_course_detail_0", com.app.course.R.layout.headview_vip_course_detail);
  		layoutIdsByTag.put("layout/item_after_subject_cell_0", com.app.course.R.layout.item_after_subject_cell);
  		layoutIdsByTag.put("layout/item_all_subject_0", com.app.course.R.layout.item_all_subject);
  		layoutIdsByTag.put("layout/item_city_examplan_0", com.app.course.R.layout.item_city_examplan);
  		layoutIdsByTag.put("layout/item_exp_review_0", com.app.course.R.layout.item_exp_review);
  		layoutIdsByTag.put("layout/item_mock_course_0", com.app.course.R.layout.item_mock_course);
  		layoutIdsByTag.put("layout/item_no_class_vip_course_detail_0", com.app.course.R.layout.item_no_class_vip_course_detail);
  		layoutIdsByTag.put("layout/item_term_subject_0", com.app.course.R.layout.item_term_subject);
  		layoutIdsByTag.put("layout/item_vip_course_detail_0", com.app.course.R.layout.item_vip_course_detail);
  		layoutIdsByTag.put("layout/item_word_examplan_0", com.app.course.R.layout.item_word_examplan);
  		layoutIdsByTag.put("layout/layout_comprehensive_fragment_0", com.app.course.R.layout.layout_comprehensive_fragment);
  		layoutIdsByTag.put("layout/layout_exam_analysis_0", com.app.course.R.layout.layout_exam_analysis);
  		layoutIdsByTag.put("layout/layout_exam_single_edittext_day_0", com.app.course.R.layout.layout_exam_single_edittext_day);
  		layoutIdsByTag.put("layout/layout_home_experience_0", com.app.course.R.layout.layout_home_experience);
  		layoutIdsByTag.put("layout/layout_judge_fragment_0", com.app.course.R.layout.layout_judge_fragment);
  		layoutIdsByTag.put("layout/layout_many_to_many_child_fragment_0", com.app.course.R.layout.layout_many_to_many_child_fragment);
  		layoutIdsByTag.put("layout/layout_many_to_many_fragment_0", com.app.course.R.layout.layout_many_to_many_fragment);
  		layoutIdsByTag.put("layout/layout_new_exam_analysis_0", com.app.course.R.layout.layout_new_exam_analysis);
  		layoutIdsByTag.put("layout/layout_writing_fragment_0", com.app.course.R.layout.layout_writing_fragment);
  		layoutIdsByTag.put("layout/new_fragment_exam_fillblank_0", com.app.course.R.layout.new_fragment_exam_fillblank);
  		layoutIdsByTag.put("layout/question_bank_head_0", com.app.course.R.layout.question_bank_head);
  		layoutIdsByTag.put("layout/question_type_view_0", com.app.course.R.layout.question_type_view);
  		layoutIdsByTag.put("layout/tscript_fragment_item_0", com.app.course.R.layout.tscript_fragment_item);
  		layoutIdsByTag.put("layout/tscript_fragment_list_item_0", com.app.course.R.layout.tscript_fragment_list_item);
  		layoutIdsByTag.put("layout/tscript_layout_child_view_0", com.app.course.R.layout.tscript_layout_child_view);
  		layoutIdsByTag.put("layout/tscript_ticket_item_0", com.app.course.R.layout.tscript_ticket_item);
  		layoutIdsByTag.put("layout/view_class_detail_0", com.app.course.R.layout.view_class_detail);
  		layoutIdsByTag.put("layout/view_exp_card_0", com.app.course.R.layout.view_exp_card);
  		layoutIdsByTag.put("layout/view_exp_course_0", com.app.course.R.layout.view_exp_course);
  		layoutIdsByTag.put("layout/view_exp_more_0", com.app.course.R.layout.view_exp_more);
  		layoutIdsByTag.put("layout/view_exp_next_0", com.app.course.R.layout.view_exp_next);
  		layoutIdsByTag.put("layout/view_exp_onlive_0", com.app.course.R.layout.view_exp_onlive);
  		layoutIdsByTag.put("layout/view_exp_record_0", com.app.course.R.layout.view_exp_record);
  		layoutIdsByTag.put("layout/view_exp_review_0", com.app.course.R.layout.view_exp_review);
  		// Last entry, for internal id 61. Traced through the class: "layout/view_exp_title_0"
  		// gives R.layout.view_exp_title, the lookup gives 61, (61 - 1) / 50 = 1 selects
  		// createBindingForSecondRange, and the tag check there produces a ViewExpTitleBindingImpl.
  		layoutIdsByTag.put("layout/view_exp_title_0", com.app.course.R.layout.view_exp_title);
  	}
  }
}
