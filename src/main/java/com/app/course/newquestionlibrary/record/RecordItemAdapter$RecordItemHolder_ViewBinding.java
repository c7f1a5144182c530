/*
 * Binds the clickable container, subject name and question count views of one RecordItemHolder row
 * into the holder's fields. The holder's constructor runs this through ButterKnife.bind, and
 * unbind sets all three fields to null again.
 */
package com.app.course.newquestionlibrary.record;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class RecordItemAdapter$RecordItemHolder_ViewBinding implements Unbinder {
  private RecordItemAdapter.RecordItemHolder target;

  @UiThread
  public RecordItemAdapter$RecordItemHolder_ViewBinding(RecordItemAdapter.RecordItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, naming the
    // field in the message.
    target.llItem = Utils.findRequiredViewAsType(source, ViewIds.ll_item, "field 'llItem'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tv_name, "field 'tvName'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, ViewIds.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecordItemAdapter.RecordItemHolder target = this.target;
    // A second unbind call throws because the target reference is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llItem = null;
    target.tvName = null;
    target.tvCount = null;
  }
}
