/*
 * Binds the four text views of a record-list row into its holder and releases them again. The
 * constructor looks up each view by id in the row view and casts it, failing if any is missing.
 * unbind clears the fields and may run only once; a second call throws.
 */
package com.app.course.newquestionlibrary.record;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class RecordListAdapter$RecordListHolder_ViewBinding implements Unbinder {
  private RecordListAdapter.RecordListHolder target;

  @UiThread
  public RecordListAdapter$RecordListHolder_ViewBinding(RecordListAdapter.RecordListHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tv_record_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, ViewIds.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, ViewIds.tv_time, "field 'tvTime'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, ViewIds.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordListAdapter.RecordListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind hit the exception above.
    this.target = null;

    target.tvName = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvCount = null;
  }
}
