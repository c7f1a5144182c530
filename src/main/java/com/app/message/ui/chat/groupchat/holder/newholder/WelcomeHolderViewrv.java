/*
 * Shows a welcome row with an optional relative time and an HTML body. The first argument of
 * setTimeAndContent is formatted as the time; the second is parsed with Html.fromHtml into the
 * body.
 */
package com.app.message.ui.chat.groupchat.holder.newholder;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.utils.TimeUtils;

public class WelcomeHolderViewrv extends BaseChatAdapterHolderrv {
  TextView tvTime;
  TextView tvContent;

  public WelcomeHolderViewrv(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }

  public void setTimeAndContent(String welcome, String rules, boolean showTime) {
    if (showTime) {
      tvTime.setVisibility(View.VISIBLE);

      tvTime.setText(TimeUtils.formatRelativeDate(welcome));
    } else {
      tvTime.setVisibility(View.GONE);
    }
    // Html.fromHtml turns markup such as bold tags into styled spans, so rules must be HTML text,
    // not plain text meant to show its tags.
    tvContent.setText(Html.fromHtml(rules));
  }
}
