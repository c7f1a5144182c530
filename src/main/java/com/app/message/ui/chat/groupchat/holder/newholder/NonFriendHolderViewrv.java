/*
 * Shows a chat row with an optional relative time line and a plain text body. ButterKnife fills
 * both TextViews in the constructor, so setTimeAndContent works only after construction.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.utils.TimeUtils;

public class NonFriendHolderViewrv extends BaseChatAdapterHolderrv {
  TextView tvTime;
  TextView tvContent;

  public NonFriendHolderViewrv(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void setTimeAndContent(String content, String sendTime, boolean hasTime) {
    if (hasTime) {
     tvTime.setVisibility(View.VISIBLE);

      // The first argument is the value formatted as the relative time; the second argument
      // becomes the body text below.
      tvTime.setText(TimeUtils.formatRelativeDate(content));
    } else {
      tvTime.setVisibility(View.GONE);
    }

    tvContent.setText(sendTime);
  }
}
