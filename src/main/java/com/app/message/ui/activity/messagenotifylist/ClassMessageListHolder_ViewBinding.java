/*
 * `ButterKnife` binding for `ClassMessageListHolder`. The constructor looks up the four row views
 * by id and stores them in the holder's fields; `unbind` clears them again.
 */
package com.app.message.ui.activity.messagenotifylist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

/**
 * 班级消息
 * Class ClassMessageListHolder ViewBinding
 *
 */
public class ClassMessageListHolder_ViewBinding implements Unbinder {
  private ClassMessageListHolder target;

  @UiThread
  public ClassMessageListHolder_ViewBinding(ClassMessageListHolder target, View source) {
    this.target = target;

    // `findRequiredViewAsType` throws if the id is missing or has the wrong view type, so the
    // layout must contain all four ids.
    target.mTimeTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_time_tv, "field 'mTimeTv'", TextView.class);
    target.mNoticeContentTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_notice_content_tv, "field 'mNoticeContentTv'", TextView.class);
    target.mSenondProj = Utils.findRequiredViewAsType(source, MessageViewIds.message_source, "field 'mSenondProj'", TextView.class);
    target.flag = Utils.findRequiredViewAsType(source, MessageViewIds.flag, "field 'flag'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassMessageListHolder target = this.target;
    // `unbind` works once. A second call finds `target` null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeTv = null;
    target.mNoticeContentTv = null;
    target.mSenondProj = null;
    target.flag = null;
  }
}
