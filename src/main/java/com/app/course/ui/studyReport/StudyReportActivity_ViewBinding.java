/*
 * Looks up the seven report views by ID in the given source view and stores them in the activity's
 * fields, then nulls them all on unbind. Each lookup fails at once if the view is missing or has
 * another type, so the layout needs every ID. noNetworkLayout is taken as a plain View, unlike the
 * two SunlandNoNetworkLayout fields.
 */
package com.app.course.ui.studyReport;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.ViewIds;
import com.app.course.ui.studyReport.views.YScrollView;

public class StudyReportActivity_ViewBinding implements Unbinder {
  private StudyReportActivity target;

  @UiThread
  public StudyReportActivity_ViewBinding(StudyReportActivity target, View source) {
    this.target = target;

    target.list = Utils.findRequiredViewAsType(source, ViewIds.studyReportList, "field 'list'", RecyclerView.class);
    target.questionCount = Utils.findRequiredViewAsType(source, ViewIds.report_list_count, "field 'questionCount'", TextView.class);
    target.courseTime = Utils.findRequiredViewAsType(source, ViewIds.report_list_time, "field 'courseTime'", TextView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, ViewIds.report_scrollview, "field 'scrollView'", YScrollView.class);
    target.noNetworkLayoutOut = Utils.findRequiredViewAsType(source, ViewIds.no_net_layout_out, "field 'noNetworkLayoutOut'", SunlandNoNetworkLayout.class);
    target.noNetworkLayout_ = Utils.findRequiredViewAsType(source, ViewIds.no_net_layout_, "field 'noNetworkLayout_'", SunlandNoNetworkLayout.class);
    target.noNetworkLayout = Utils.findRequiredView(source, ViewIds.no_net_layout, "field 'noNetworkLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyReportActivity target = this.target;
    // target is cleared before the fields, so any later unbind lands on this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.list = null;
    target.questionCount = null;
    target.courseTime = null;
    target.scrollView = null;
    target.noNetworkLayoutOut = null;
    target.noNetworkLayout_ = null;
    target.noNetworkLayout = null;
  }
}
