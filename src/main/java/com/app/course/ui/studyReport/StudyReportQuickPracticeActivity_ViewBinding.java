/*
 * Finds the pager and tab bar of StudyReportQuickPracticeActivity by ID and stores them in its
 * fields; unbind nulls both again. A missing view or a wrong type makes the constructor fail. A
 * second unbind throws because target is already cleared.
 */
package com.app.course.ui.studyReport;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.customView.CustomViewPager;
import com.app.course.ViewIds;
import com.google.android.material.tabs.TabLayout;

public class StudyReportQuickPracticeActivity_ViewBinding implements Unbinder {
  private StudyReportQuickPracticeActivity target;

  @UiThread
  public StudyReportQuickPracticeActivity_ViewBinding(StudyReportQuickPracticeActivity target,
      View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, ViewIds.activity_study_report_quick_practice_list, "field 'viewPager'", CustomViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, ViewIds.tab_layout_improve_score, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyReportQuickPracticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tabLayout = null;
  }
}
