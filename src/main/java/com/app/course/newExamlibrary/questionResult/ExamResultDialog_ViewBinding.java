/*
 * Connects layout views to ExamResultDialog fields and routes clicks on five of them to the
 * dialog's onViewClicked(View). Each click passes the clicked view, whose id selects the action.
 * The constructor must run first: it looks up each required view, casts it into the dialog field
 * and registers the click listeners. unbind() must run at most once: it nulls every dialog field,
 * then detaches the five listeners through views it stored separately.
 */
package com.app.course.newExamlibrary.questionResult;

import android.view.View;
import android.widget.Button;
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

public class ExamResultDialog_ViewBinding implements Unbinder {
  /**
   * Dialog receiving the views; null after unbind(), which marks the binding as cleared.
   */
  private ExamResultDialog target;

  /**
   * The five clickable views are stored here because unbind() nulls the dialog's own fields before
   * it removes the listeners.
   */
  private View ivBackView;

  private View examFindResultView;

  private View questionAnalysisIntoView;

  private View questionRefeshIntoView;

  private View questionNextKonwledgeView;

  @UiThread
  public ExamResultDialog_ViewBinding(final ExamResultDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method; the message names both so a missing
    // id reports what depends on it.
    view = Utils.findRequiredView(source, ViewIds.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, ViewIds.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view so that one dialog method can branch on its id for all five
        // buttons.
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_title, "field 'tvTitle'", TextView.class);
    target.toolbarNewQuestion = Utils.findRequiredViewAsType(source, ViewIds.toolbar_new_question, "field 'toolbarNewQuestion'", RelativeLayout.class);
    view = Utils.findRequiredView(source, ViewIds.exam_find_result, "field 'examFindResult' and method 'onViewClicked'");
    target.examFindResult = Utils.castView(view, ViewIds.exam_find_result, "field 'examFindResult'", Button.class);
    examFindResultView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Error layout that showLoadError makes visible.
    target.NoDataLayout = Utils.findRequiredViewAsType(source, ViewIds.view_no_data, "field 'NoDataLayout'", SunlandNoNetworkLayout.class);
    // Answer-card list whose scroll offset drives the toolbar fade.
    target.examResultDialog = Utils.findRequiredViewAsType(source, ViewIds.exam_result_dialog, "field 'examResultDialog'", RecyclerView.class);
    view = Utils.findRequiredView(source, ViewIds.question_analysis_into, "field 'questionAnalysisInto' and method 'onViewClicked'");
    target.questionAnalysisInto = Utils.castView(view, ViewIds.question_analysis_into, "field 'questionAnalysisInto'", TextView.class);
    questionAnalysisIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.question_refesh_into, "field 'questionRefeshInto' and method 'onViewClicked'");
    target.questionRefeshInto = Utils.castView(view, ViewIds.question_refesh_into, "field 'questionRefeshInto'", TextView.class);
    questionRefeshIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.question_next_konwledge, "field 'questionNextKonwledge' and method 'onViewClicked'");
    target.questionNextKonwledge = Utils.castView(view, ViewIds.question_next_konwledge, "field 'questionNextKonwledge'", TextView.class);
    questionNextKonwledgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views only fill fields and have no click handling.
    target.questionBottomBarLayout = Utils.findRequiredViewAsType(source, ViewIds.question_bottom_bar_layout, "field 'questionBottomBarLayout'", LinearLayout.class);
    target.questionNextKonwledgeLayout = Utils.findRequiredViewAsType(source, ViewIds.question_next_konwledge_layout, "field 'questionNextKonwledgeLayout'", LinearLayout.class);
    target.tvLine = Utils.findRequiredViewAsType(source, ViewIds.tv_line, "field 'tvLine'", TextView.class);
    target.llRefreshInto = Utils.findRequiredViewAsType(source, ViewIds.ll_refresh_into, "field 'llRefreshInto'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamResultDialog target = this.target;
    // A second unbind throws rather than acting on a dialog that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.toolbarNewQuestion = null;
    target.examFindResult = null;
    target.NoDataLayout = null;
    target.examResultDialog = null;
    target.questionAnalysisInto = null;
    target.questionRefeshInto = null;
    target.questionNextKonwledge = null;
    target.questionBottomBarLayout = null;
    target.questionNextKonwledgeLayout = null;
    target.tvLine = null;
    target.llRefreshInto = null;

    // Detaching the listeners stops the views from calling back into the released dialog through
    // the debouncing wrappers.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    examFindResultView.setOnClickListener(null);
    examFindResultView = null;
    questionAnalysisIntoView.setOnClickListener(null);
    questionAnalysisIntoView = null;
    questionRefeshIntoView.setOnClickListener(null);
    questionRefeshIntoView = null;
    questionNextKonwledgeView.setOnClickListener(null);
    questionNextKonwledgeView = null;
  }
}
