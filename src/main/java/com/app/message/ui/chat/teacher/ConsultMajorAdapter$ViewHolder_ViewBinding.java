/*
 * Fills one ConsultMajorAdapter row holder with three views found inside that row: the major name
 * text, the message count text and the next-page image. unbind nulls them again and may run only
 * once.
 */
package com.app.message.ui.chat.teacher;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;

public class ConsultMajorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ConsultMajorAdapter.ViewHolder target;

  @UiThread
  public ConsultMajorAdapter$ViewHolder_ViewBinding(ConsultMajorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from this row or the view is not of the requested
    // type, so the row layout must contain all three.
    target.mMajorNameTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_major_name_tv, "field 'mMajorNameTv'", TextView.class);
    target.mMessageCountTv = Utils.findRequiredViewAsType(source, MessageViewIds.m_message_count_tv, "field 'mMessageCountTv'", TextView.class);
    target.mNextPageIv = Utils.findRequiredViewAsType(source, MessageViewIds.m_next_page_iv, "field 'mNextPageIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConsultMajorAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the holder's fields makes any repeated unbind hit the check
    // above.
    this.target = null;

    target.mMajorNameTv = null;
    target.mMessageCountTv = null;
    target.mNextPageIv = null;
  }
}
