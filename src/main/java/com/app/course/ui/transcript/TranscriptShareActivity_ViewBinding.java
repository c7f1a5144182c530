/*
 * Binds TranscriptShareActivity's view fields to views found by id in a source view, and routes
 * clicks on the share button and back icon to onViewClicked. Each lookup throws, naming the field,
 * if the id is missing or the view has the wrong type. unbind reverses all of this: it nulls every
 * field, detaches both click listeners, and throws if it is called a second time.
 */
package com.app.course.ui.transcript;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.ViewIds;
import com.app.course.ui.studyReport.views.YScrollView;
import com.facebook.drawee.view.SimpleDraweeView;

public class TranscriptShareActivity_ViewBinding implements Unbinder {
  private TranscriptShareActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View btnShareView;
  private View ivBackView;

  @UiThread
  public TranscriptShareActivity_ViewBinding(TranscriptShareActivity target, View source) {
    this.target = target;

    target.tvLevelTip = Utils.findRequiredViewAsType(source, ViewIds.tv_level_tip, "field 'tvLevelTip'", TextView.class);
    target.iconUser = Utils.findRequiredViewAsType(source, ViewIds.icon_user, "field 'iconUser'", SimpleDraweeView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, ViewIds.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvExamDate = Utils.findRequiredViewAsType(source, ViewIds.tv_exam_date, "field 'tvExamDate'", TextView.class);
    target.ivLevelIcon = Utils.findRequiredViewAsType(source, ViewIds.iv_level_icon, "field 'ivLevelIcon'", ImageView.class);
    target.ryGradeList = Utils.findRequiredViewAsType(source, ViewIds.ry_grade_list, "field 'ryGradeList'", RecyclerView.class);
    target.tvCourseCount = Utils.findRequiredViewAsType(source, ViewIds.tv_course_count, "field 'tvCourseCount'", TextView.class);
    target.tvListenTime = Utils.findRequiredViewAsType(source, ViewIds.tv_listen_time, "field 'tvListenTime'", TextView.class);
    target.tvExerciseCount = Utils.findRequiredViewAsType(source, ViewIds.tv_exercise_count, "field 'tvExerciseCount'", TextView.class);
    // The description names both the field and the method, so a missing view reports both in its
    // error message.
    View view = Utils.findRequiredView(source, ViewIds.btn_share, "field 'btnShare' and method 'onViewClicked'");
    target.btnShare = Utils.castView(view, ViewIds.btn_share, "field 'btnShare'", TextView.class);
    btnShareView = view;

    // ButterKnife's DebouncingOnClickListener drops clicks that arrive too close together, so a
    // double tap does not start two shares.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.shareScroll = Utils.findRequiredViewAsType(source, ViewIds.scrollview_share, "field 'shareScroll'", YScrollView.class);
    target.llShare = Utils.findRequiredViewAsType(source, ViewIds.ll_share, "field 'llShare'", LinearLayout.class);
    target.rlLogo = Utils.findRequiredViewAsType(source, ViewIds.rl_logo, "field 'rlLogo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, ViewIds.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, ViewIds.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;

    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });

    target.tvShareTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_share_title, "field 'tvShareTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", RelativeLayout.class);
    target.noInfo = Utils.findRequiredViewAsType(source, ViewIds.no_info, "field 'noInfo'", SunlandNoNetworkLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TranscriptShareActivity target = this.target;
    // Clearing target first makes a second unbind fail fast instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLevelTip = null;
    target.iconUser = null;
    target.tvUserName = null;
    target.tvExamDate = null;
    target.ivLevelIcon = null;
    target.ryGradeList = null;
    target.tvCourseCount = null;
    target.tvListenTime = null;
    target.tvExerciseCount = null;
    target.btnShare = null;
    target.shareScroll = null;
    target.llShare = null;
    target.rlLogo = null;
    target.ivBack = null;
    target.tvShareTitle = null;
    target.toolbar = null;
    target.noInfo = null;

    // Removing the listeners stops the anonymous click handlers from keeping the activity
    // referenced after unbind.
    btnShareView.setOnClickListener(null);
    btnShareView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
