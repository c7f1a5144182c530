/*
 * Connects NewHomeWorkResultActivity to its layout. The constructor finds each required view by
 * id, stores it in the activity's fields, and routes clicks on the result, analysis and redo views
 * to onViewClicked. unbind reverses this by nulling the fields and detaching the three click
 * listeners, and it may run only once per binding.
 */
package com.app.course.newExamlibrary.questionResult;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.ViewIds;

public class NewHomeWorkResultActivity_ViewBinding implements Unbinder {
  private NewHomeWorkResultActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their click listeners.
   */
  private View findResultView;

  private View analysisIntoView;

  private View refeshIntoView;

  /**
   * Every lookup is required, so a layout that lacks one of these ids throws at bind time. The
   * quoted string names the field in that error.
   */
  @UiThread
  public NewHomeWorkResultActivity_ViewBinding(final NewHomeWorkResultActivity target,
      View source) {
    this.target = target;

    View view;
    target.homeworkResult = Utils.findRequiredViewAsType(source, ViewIds.item_homework_answer_card_list, "field 'homeworkResult'", RecyclerView.class);
    view = Utils.findRequiredView(source, ViewIds.homework_find_result, "field 'btnFindResult' and method 'onViewClicked'");
    target.btnFindResult = Utils.castView(view, ViewIds.homework_find_result, "field 'btnFindResult'", Button.class);
    findResultView = view;
    // DebouncingOnClickListener ignores clicks that follow each other in quick succession, so a
    // double tap reaches onViewClicked once and opens a single screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.noDataLayout = Utils.findRequiredViewAsType(source, ViewIds.view_no_data, "field 'noDataLayout'", SunlandNoNetworkLayout.class);
    view = Utils.findRequiredView(source, ViewIds.question_analysis_into, "field 'questionAnalysisInto' and method 'onViewClicked'");
    target.questionAnalysisInto = Utils.castView(view, ViewIds.question_analysis_into, "field 'questionAnalysisInto'", TextView.class);
    analysisIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.question_refesh_into, "field 'questionRefeshInto' and method 'onViewClicked'");
    target.questionRefeshInto = Utils.castView(view, ViewIds.question_refesh_into, "field 'questionRefeshInto'", TextView.class);
    refeshIntoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.questionBottomBarLayout = Utils.findRequiredViewAsType(source, ViewIds.question_bottom_bar_layout, "field 'questionBottomBarLayout'", LinearLayout.class);
    target.homeworkFindResultLayout = Utils.findRequiredViewAsType(source, ViewIds.homework_find_result_layout, "field 'homeworkFindResultLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewHomeWorkResultActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeworkResult = null;
    target.btnFindResult = null;
    target.noDataLayout = null;
    target.questionAnalysisInto = null;
    target.questionRefeshInto = null;
    target.questionBottomBarLayout = null;
    target.homeworkFindResultLayout = null;

    // The listeners are detached as well as the fields cleared, so the views no longer hold
    // listeners that reference the activity.
    findResultView.setOnClickListener(null);
    findResultView = null;
    analysisIntoView.setOnClickListener(null);
    analysisIntoView = null;
    refeshIntoView.setOnClickListener(null);
    refeshIntoView = null;
  }
}
