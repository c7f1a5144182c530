/*
 * Mutable holder for one clickable span's data. ofTopic sets type 1 and ofLink sets type 5; each
 * stores its string in text and leaves url, startIndex and endIndex at their defaults.
 */
package com.app.core.ui.customView.weiboview;

/**
 * Url数据类型
 *
 */

public class SpanData {
    public int type;
    public String url;
    public String text;
    public int startIndex;
    public int endIndex;

    public static SpanData ofTopic(String topic) {
        SpanData spanData = new SpanData();
        spanData.type = 1;
        spanData.text = topic;
        return spanData;
    }

    public static SpanData ofLink(String link) {
        SpanData spanData = new SpanData();
        spanData.type = 5;
        spanData.text = link;
        return spanData;
    }
}
