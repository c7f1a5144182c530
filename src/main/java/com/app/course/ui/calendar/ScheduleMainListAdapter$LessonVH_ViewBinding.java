/*
 * Binds the lesson row's views into a LessonVH and later releases them. The constructor looks up
 * each view by id in the inflated row and assigns it to the matching holder field. Butter Knife's
 * required-view lookup fails at once if an id is missing or has the wrong type. unbind nulls the
 * same fields so the holder no longer references the row's views. Each binding can be unbound only
 * once.
 */
package com.app.course.ui.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class ScheduleMainListAdapter$LessonVH_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value is how a repeated unbind is
   * detected.
   */
  private ScheduleMainListAdapter.LessonVH target;

  @UiThread
  public ScheduleMainListAdapter$LessonVH_ViewBinding(ScheduleMainListAdapter.LessonVH target,
      View source) {
    this.target = target;

    // Each required lookup throws if the row layout lacks the id or the view has another class;
    // the quoted field name goes into that error message.
    target.time = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_course_time, "field 'time'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_course_status, "field 'status'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_course_name, "field 'name'", TextView.class);
    target.packageName = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_course_packagename, "field 'packageName'", TextView.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_course_btn1, "field 'btnDownload'", TextView.class);
    target.btnWork = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_course_btn2, "field 'btnWork'", TextView.class);
    target.btnMakeUp = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_course_btn3, "field 'btnMakeUp'", TextView.class);
    target.btnPre = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_course_btn_pre, "field 'btnPre'", TextView.class);
    target.teacherName = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_course_teacherName, "field 'teacherName'", TextView.class);
    target.protrait = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_course_portrait, "field 'protrait'", SimpleDraweeView.class);
    // The divider is fetched as a plain View because the adapter only changes its visibility.
    target.bottomBarDivide = Utils.findRequiredView(source, ViewIds.schedule_list_item_course_btndivide, "field 'bottomBarDivide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleMainListAdapter.LessonVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before the fields makes any later unbind throw instead of
    // touching the holder again.
    this.target = null;

    target.time = null;
    target.status = null;
    target.name = null;
    target.packageName = null;
    target.btnDownload = null;
    target.btnWork = null;
    target.btnMakeUp = null;
    target.btnPre = null;
    target.teacherName = null;
    target.protrait = null;
    target.bottomBarDivide = null;
  }
}
