/*
 * A clickable span that passes its SpanData to an OnUrlClickListener when tapped. It draws without
 * underline, in its own color, or in the paint's default link color when its color is 0.
 */
package com.app.core.ui.customView.weiboview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class WeiboClickSpan extends ClickableSpan {
    private boolean underline = false;
    private SpanData spanData;
    private OnUrlClickListener clickListener;
    private int linkColor;

    public WeiboClickSpan(SpanData s, OnUrlClickListener c, int linkColor) {
        this.clickListener = c;
        this.spanData = s;
        this.linkColor = linkColor;
    }

    @Override
    public void onClick(View widget) {
        // With a null listener, a tap does nothing.
        if (clickListener != null) {
            clickListener.onUrlClick(spanData);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        if (linkColor == 0) {
            ds.setColor(ds.linkColor);
        } else {
            ds.setColor(this.linkColor);
        }

        ds.setUnderlineText(this.underline);
    }
}
