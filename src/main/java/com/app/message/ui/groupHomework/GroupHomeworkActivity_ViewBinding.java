/*
 * ButterKnife binding for the activity. The constructor looks up the toolbar, the pull-to-refresh
 * list, the no-network layout and the no-data layout in source by id, and assigns them to the
 * activity's fields. unbind detaches the activity and sets those same fields back to null.
 */
package com.app.message.ui.groupHomework;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.message.R;

public class GroupHomeworkActivity_ViewBinding implements Unbinder {
  private GroupHomeworkActivity target;

  @UiThread
  public GroupHomeworkActivity_ViewBinding(GroupHomeworkActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.activityGroupHomeworkRecycler = Utils.findRequiredViewAsType(source, R.id.activity_group_homework_recycler, "field 'activityGroupHomeworkRecycler'", PostRecyclerView.class);
    target.activityGroupHomeworkNoNetwork = Utils.findRequiredViewAsType(source, R.id.activity_group_homework_nonetwork, "field 'activityGroupHomeworkNoNetwork'", SunlandNoNetworkLayout.class);
    target.activityGroupHomeworkNodata = Utils.findRequiredViewAsType(source, R.id.activity_group_homework_nodata, "field 'activityGroupHomeworkNodata'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupHomeworkActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.activityGroupHomeworkRecycler = null;
    target.activityGroupHomeworkNoNetwork = null;
    target.activityGroupHomeworkNodata = null;
  }
}
