/*
 * Scans a post's text for web urls and #topic# tags, as bits 1 and 2 of autolinkType select, and
 * attaches a WeiboClickSpan over each match to the same builder, which build then returns.
 */
package com.app.core.ui.customView.weiboview;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Makes the links of a post's text clickable, by the bits of autolinkType: 1 web urls (span type
 * 1, the url as its text), 2 topics written #title# (span type 3, the title as its url).
 */
public class WeiboSpanBuilder {
    /**
     * A topic is a '#', at least one character that is neither '#' nor whitespace, and a closing
     * '#', so "# a#" and "##" don't match.
     */
    private static final Pattern TOPIC = Pattern.compile("#[^#\\s]+#");

    public static Spannable build(SpannableStringBuilder text, int autolinkType, OnUrlClickListener listener, int linkColor) {
        if ((autolinkType & 1) > 0) {
            Matcher matcher = Patterns.WEB_URL.matcher(text);
            while (matcher.find()) {
                span(text, 1, matcher.group(), matcher.group(), matcher.start(), matcher.end(), listener, linkColor);
            }
        }
        if ((autolinkType & 2) > 0) {
            Matcher matcher = TOPIC.matcher(text);
            while (matcher.find()) {
                // Strips both '#' marks: "#news#" gives the title "news", while the span still
                // covers all six characters.
                String title = matcher.group().substring(1, matcher.group().length() - 1);
                span(text, 3, matcher.group(), title, matcher.start(), matcher.end(), listener, linkColor);
            }
        }
        return text;
    }

    private static void span(SpannableStringBuilder text, int type, String shown, String url, int start, int end,
                             OnUrlClickListener listener, int linkColor) {
        SpanData data = new SpanData();
        data.type = type;
        data.text = shown;
        data.url = url;
        data.startIndex = start;
        data.endIndex = end;
        // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the match out of the link.
        text.setSpan(new WeiboClickSpan(data, listener, linkColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
