package com.app.core.ui.customView.weiboview;

/**
 * Receives the SpanData of the tapped span.
 */
public interface OnUrlClickListener {
    /**
     * 某个span被点击后调用
     *
     * @param spanData 被点击的数据
     */
    void onUrlClick(SpanData spanData);
}
