/*
 * A URLSpan whose target is the SpanData's text. A tap passes the SpanData to the listener if one
 * is set, and otherwise falls back to URLSpan's own click, which opens the URL. It draws in its
 * own color, or the paint's link color when that is 0, and underlines only type 1.
 */
package com.app.core.ui.customView.weiboview;

import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/**
 * 实现自定义span
 *
 */

public class WeiboUrlSpan extends URLSpan {
    private OnUrlClickListener urlClickListener;
    private SpanData spanData;
    private int linkColor;

    /**
     * Reached only from the public constructor, which sets spanData right after it.
     */
    private WeiboUrlSpan(String url) {
        super(url);
    }

    public SpanData getSpanData() {
        return spanData;
    }

    @Override
    public void onClick(View view) {
        if (urlClickListener == null) {
            super.onClick(view);
        } else {
            urlClickListener.onUrlClick(spanData);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (linkColor == 0) {
            ds.setColor(ds.linkColor);
        } else {
            ds.setColor(this.linkColor);
        }

        if (spanData.type == 1) {
            ds.setUnderlineText(true);
        } else {
            ds.setUnderlineText(false);
        }
    }

    public WeiboUrlSpan(SpanData spanData, int linkColor, OnUrlClickListener l) {
        this(spanData.text);
        this.urlClickListener = l;
        this.spanData = spanData;
        this.linkColor = linkColor;
    }
}
