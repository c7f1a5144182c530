/*
 * Builds the span data for one mentioned user. It sets type 2, uses the user id as text and uses
 * "@nickname" as the displayed url, and it needs a non-null user.
 */
package com.app.core.span.at;

import com.app.core.ui.customView.weiboview.SpanData;

public class AtUserSpan extends SpanData {

    public AtUserEntity  user;

    public static AtUserSpan fromEntity(AtUserEntity user) {
        AtUserSpan span = new AtUserSpan();
        span.type = 2;
        span.user = user;
        span.text = String.valueOf(user.userId);
        span.url = "@" + user.userNickName;
        return span;
    }
}
