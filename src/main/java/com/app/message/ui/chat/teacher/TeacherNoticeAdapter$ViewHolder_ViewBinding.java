package com.app.message.ui.chat.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class TeacherNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TeacherNoticeAdapter.ViewHolder target;

  @UiThread
  public TeacherNoticeAdapter$ViewHolder_ViewBinding(TeacherNoticeAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the item layout lacks the view or it has another type, so all three
    // fields are non-null after binding.
    target.mTimeTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mUnreadIv = Utils.findRequiredViewAsType(source, MessageViewIds.m_unread_iv, "field 'mUnreadIv'", ImageView.class);
    target.mNoticeContentTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_notice_content_tv, "field 'mNoticeContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherNoticeAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mUnreadIv = null;
    target.mNoticeContentTv = null;
  }
}
