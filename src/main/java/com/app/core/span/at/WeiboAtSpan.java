/*
 * Marks an @mention in text. It is a WeiboUrlSpan subtype that the mention helpers find by class,
 * and it carries span data, a highlight color and a click listener.
 */
package com.app.core.span.at;

import com.app.core.ui.customView.weiboview.OnUrlClickListener;
import com.app.core.ui.customView.weiboview.SpanData;
import com.app.core.ui.customView.weiboview.WeiboUrlSpan;

/**
 * Description: 触发@事件返回的span
 */
public class WeiboAtSpan  extends WeiboUrlSpan {
    public WeiboAtSpan(SpanData spanData, int highlightColor, OnUrlClickListener onUrlClickListener) {
        super(spanData, highlightColor, onUrlClickListener);
    }
}
