package com.app.message.ui.chat.teacher;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.message.MessageViewIds;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class TeacherNoticeActivity_ViewBinding implements Unbinder {
  private TeacherNoticeActivity target;

  @UiThread
  public TeacherNoticeActivity_ViewBinding(TeacherNoticeActivity target, View source) {
    this.target = target;

    // Throws if the layout lacks either view or it has another type.
    target.mNoticeListView = Utils.findRequiredViewAsType(source, MessageViewIds.m_notice_list_view, "field 'mNoticeListView'", PullToRefreshListView.class);
    target.viewNoNetwork = Utils.findRequiredViewAsType(source, MessageViewIds.view_no_network, "field 'viewNoNetwork'", SunlandNoNetworkLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherNoticeActivity target = this.target;
    // Unbinding twice throws, so only the first call clears the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNoticeListView = null;
    target.viewNoNetwork = null;
  }
}
