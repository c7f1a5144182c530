/*
 * Assigns each of ExamResultHeaderView's nineteen view fields from the inflated header layout by
 * id, and findRequiredViewAsType throws if a view is missing or has another type. unbind sets
 * target to null before clearing all nineteen fields, so a second call throws
 * IllegalStateException.
 */
package com.app.course.exam;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class ExamResultHeaderView_ViewBinding implements Unbinder {
  private ExamResultHeaderView target;

  @UiThread
  public ExamResultHeaderView_ViewBinding(ExamResultHeaderView target, View source) {
    this.target = target;

    // rlHeader is the layout that getExamHeaderBitmapUri draws into the shared bitmap.
    target.rlHeader = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_bac, "field 'rlHeader'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_tv_title, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_tv_date, "field 'tvDate'", TextView.class);
    // llMarking and llComplete are the two status blocks that bindResult picks between by exam
    // status.
    target.llMarking = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_ll_ing, "field 'llMarking'", LinearLayout.class);
    target.llComplete = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_ll_complete, "field 'llComplete'", LinearLayout.class);
    target.tvScore = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_tv_score, "field 'tvScore'", TextView.class);
    target.tvTotalScore = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_tv_total_score, "field 'tvTotalScore'", TextView.class);
    // The five star views are copied into starImages in this order, so ivStar1 is the first star
    // that setStars fills.
    target.ivStar1 = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_iv_1star, "field 'ivStar1'", ImageView.class);
    target.ivStar2 = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_iv_2star, "field 'ivStar2'", ImageView.class);
    target.ivStar3 = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_iv_3star, "field 'ivStar3'", ImageView.class);
    target.ivStar4 = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_iv_4star, "field 'ivStar4'", ImageView.class);
    target.ivStar5 = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_iv_5star, "field 'ivStar5'", ImageView.class);
    // llRanking and tvAnalysis get click listeners after binding, and ExamResultHeaderView.onClick
    // compares view ids against these same two ids.
    target.llRanking = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_ll_ranking, "field 'llRanking'", LinearLayout.class);
    target.tvAnswerTime = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_tv_answer_time, "field 'tvAnswerTime'", TextView.class);
    target.tvCorrectRate = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_tv_correct_rate, "field 'tvCorrectRate'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_tv_student_ranking, "field 'tvRanking'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_tv_tips, "field 'tvTips'", TextView.class);
    target.tvAnalysis = Utils.findRequiredViewAsType(source, ViewIds.activity_exam_result_header_tv_analysis, "field 'tvAnalysis'", TextView.class);
    // Unlike the other fields, ivSequenceGuide is looked up by an id without the header prefix.
    target.ivSequenceGuide = Utils.findRequiredViewAsType(source, ViewIds.iv_sequence_guide, "field 'ivSequenceGuide'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultHeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The null target serves as the already-unbound marker that the check above tests.
    this.target = null;

    target.rlHeader = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.llMarking = null;
    target.llComplete = null;
    target.tvScore = null;
    target.tvTotalScore = null;
    target.ivStar1 = null;
    target.ivStar2 = null;
    target.ivStar3 = null;
    target.ivStar4 = null;
    target.ivStar5 = null;
    target.llRanking = null;
    target.tvAnswerTime = null;
    target.tvCorrectRate = null;
    target.tvRanking = null;
    target.tvTips = null;
    target.tvAnalysis = null;
    target.ivSequenceGuide = null;
  }
}
