/*
 * Fills a list row's holder with its eight views: the date tag bar, circle and text, the course
 * and subject names, the time text, the progress bar and the delete checkbox. The holder's
 * constructor triggers this through ButterKnife.bind once per newly inflated row, and unbind
 * clears them again.
 */
package com.app.course.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class RecentWatchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecentWatchListAdapter.ViewHolder target;

  @UiThread
  public RecentWatchListAdapter$ViewHolder_ViewBinding(RecentWatchListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llRecordTag = Utils.findRequiredViewAsType(source, ViewIds.ll_record_tag, "field 'llRecordTag'", LinearLayout.class);
    // Fetched as a plain View, since the adapter changes only its background.
    target.circleBackground = Utils.findRequiredView(source, ViewIds.tag_circle_view, "field 'circleBackground'");
    target.tvRecordTag = Utils.findRequiredViewAsType(source, ViewIds.tv_record_tag, "field 'tvRecordTag'", TextView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, ViewIds.watch_record_tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvSubjectName = Utils.findRequiredViewAsType(source, ViewIds.watch_record_tv_subject_name, "field 'tvSubjectName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, ViewIds.watch_record_tv_time, "field 'tvTime'", TextView.class);
    target.pbProgress = Utils.findRequiredViewAsType(source, ViewIds.watch_record_pb_Progress, "field 'pbProgress'", ProgressBar.class);
    // A missing or wrongly typed view makes the holder constructor throw, naming the field, so the
    // row layout must contain every id above.
    target.cbDelete = Utils.findRequiredViewAsType(source, ViewIds.cb_delete_status, "field 'cbDelete'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentWatchListAdapter.ViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared first so that a repeated unbind throws above instead of nulling the fields twice.
    this.target = null;

    target.llRecordTag = null;
    target.circleBackground = null;
    target.tvRecordTag = null;
    target.tvCourseName = null;
    target.tvSubjectName = null;
    target.tvTime = null;
    target.pbProgress = null;
    target.cbDelete = null;
  }
}
