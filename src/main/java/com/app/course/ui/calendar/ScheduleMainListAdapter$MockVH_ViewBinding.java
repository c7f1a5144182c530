/*
 * Binds the mock-exam row's views into a MockVH. The constructor finds each view by id in the row
 * and assigns the holder field, and unbind nulls those fields again. A repeated unbind throws,
 * because the stored target is cleared first.
 */
package com.app.course.ui.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class ScheduleMainListAdapter$MockVH_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which makes a second unbind throw.
   */
  private ScheduleMainListAdapter.MockVH target;

  @UiThread
  public ScheduleMainListAdapter$MockVH_ViewBinding(ScheduleMainListAdapter.MockVH target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here; the quoted field name is used in the
    // error.
    target.time = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_mock_time, "field 'time'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_mock_status, "field 'tvStatus'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_mock_name, "field 'name'", TextView.class);
    target.packageName = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_mock_packagename, "field 'packageName'", TextView.class);
    target.btnMock = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_mock_btn, "field 'btnMock'", TextView.class);
    // tvTimer receives the countdown or waiting text that the adapter's status binding sets.
    target.tvTimer = Utils.findRequiredViewAsType(source, ViewIds.schedule_list_item_mock_timedesp, "field 'tvTimer'", TextView.class);
    // Fetched as a plain View because the adapter only toggles its visibility.
    target.bottomDivide = Utils.findRequiredView(source, ViewIds.schedule_list_item_mock_btndivide, "field 'bottomDivide'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleMainListAdapter.MockVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a later call hits the check above.
    this.target = null;

    target.time = null;
    target.tvStatus = null;
    target.name = null;
    target.packageName = null;
    target.btnMock = null;
    target.tvTimer = null;
    target.bottomDivide = null;
  }
}
