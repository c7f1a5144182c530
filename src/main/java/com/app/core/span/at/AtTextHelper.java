/*
 * Handles @mentions in editable text, where each mention is a WeiboAtSpan over "@nickname" whose
 * data is an AtUserSpan. insertAtUser places a mention at the cursor. toPlainText turns every
 * mention into the fixed placeholder token for sending. highlightAtUsers reverses this by pairing
 * the Nth placeholder with the Nth user in a supplied list, so the list must follow placeholder
 * order. extractAtUsers reads the users back out of the spans. The nested watcher reports a typed
 * @, the selection fixer widens or moves selections to mention boundaries, and the delete-key
 * handler passes a backspace at a mention to SpanUtils.
 */
package com.app.core.span.at;

import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;

import com.app.core.text.SpanUtils;
import com.app.core.ui.customView.weiboview.OnUrlClickListener;
import com.app.core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 针对@的文本处理
 */
public class AtTextHelper {
    // 写死一个@的字符串来解析
    private static final Pattern MENTION_PATTERN = Pattern.compile("\\[X提醒M\\]");

    /**
     * This color is passed to every mention span that createAtSpan builds.
     */
    private static int highlightColor = Color.parseColor("#197EE0");

    /**
     * @param atEditable 编辑框
     * @return : 获取在content中的@用户
     */
    public static List<AtUserEntity> extractAtUsers(AtEditable atEditable) {

        // The result follows the order of the array that getSpans returns, and spans that carry
        // non-mention data are ignored.
        ArrayList<AtUserEntity> list = new ArrayList<>();

        Editable editable = atEditable.getEditableText();
        WeiboAtSpan[] spans = editable.getSpans(0, editable.length(), WeiboAtSpan.class);
        for (WeiboAtSpan span : spans) {
            if (span == null) {
                continue;
            }
            if (span.getSpanData() instanceof AtUserSpan) {
                AtUserSpan spanData = (AtUserSpan) span.getSpanData();
                if (spanData == null) {
                    continue;
                }
                list.add(spanData.user);
            }
        }
        return list;
    }

    /**
     * @param atEditable 编辑框
     * @return : 将@内容替换为引用字符串
     */
    public static String toPlainText(AtEditable atEditable) {
        if (atEditable == null) {
            return "";
        }
        Editable src = atEditable.getEditableText();
        // The method works on a copy, so the shown text and its spans stay unchanged.
        Editable tar = Editable.Factory.getInstance().newEditable(src);
        int length = tar.length();
        WeiboAtSpan[] spans = tar.getSpans(0, length, WeiboAtSpan.class);
        if (CollectionUtils.isEmpty(spans)) {
            return tar.toString();
        }
        for (WeiboAtSpan span : spans) {
            if (span == null) {
                continue;
            }
            if (span.getSpanData() instanceof AtUserSpan) {
                // Positions are read here, after any earlier replacements on the copy, so they
                // reflect the current text. A span that no longer has a position reports -1 and is
                // skipped by the check below.
                int start = tar.getSpanStart(span);
                int end = tar.getSpanEnd(span);

                if (start < 0 || end < 0 || start > end || end > tar.length()) {
                    continue;
                }
                // The whole "@nickname" range becomes the placeholder, so only the placeholder's
                // position identifies the user. The space that insertAtUser adds after a mention
                // lies outside the span and is kept.
                tar.replace(start, end, "[X提醒M]");
            }
        }
        return tar.toString();
    }

    /**
     * @param editText       编辑框
     * @param user           @的用户
     * @Description : @的用户插入到编辑框中
     */
    public static void insertAtUser(EditText editText, AtUserEntity user, OnUrlClickListener onUrlListener) {
        if (user == null) {
            return;
        }
        Editable editable = editText.getEditableText();
        int selStart = editText.getSelectionStart();
        int selEnd = editText.getSelectionEnd();
        // A backward selection has its start after its end, so the bounds are put in order first.
        // Any selected text is then replaced by the mention.
        int end = selStart > selEnd ? selStart : selEnd;
        selStart = Math.min(selStart, selEnd);
        AtUserSpan atSpan = AtUserSpan.fromEntity(user);
        // The inserted text is "@nickname " but only "@nickname" is spanned. For example, with the
        // caret at 5 and the nickname Ann, five characters are inserted, the span covers 5..9 and
        // the caret moves to 10, after the space.
        editable.replace(selStart, end, atSpan.url + " ");
        end = selStart + atSpan.url.length();
        WeiboAtSpan topicSpan = AtTextHelper.createAtSpan(atSpan, onUrlListener);
        // SPAN_EXCLUSIVE_EXCLUSIVE stops text typed at either edge from becoming part of the
        // mention.
        editable.setSpan(topicSpan, selStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //插入结束  重置光标位置
        editText.setSelection(end + 1);
    }

    private static WeiboAtSpan createAtSpan(AtUserSpan span, OnUrlClickListener onUrlListener) {
        if (span == null) {
            return null;
        }
        return new WeiboAtSpan(span, highlightColor, onUrlListener);
    }

    /**
     * @param spannable   textview中的内容
     * @param list        @用户的集合 不为空解析格式为[X提醒M]
     * @return : 解析@内容 ， 将插件的格式转换成span
     */
    public static Spannable highlightAtUsers(CharSequence spannable, List<AtUserEntity> list, final OnUrlClickListener urlListener) {
        // valueOf returns the input itself when it is already a SpannableStringBuilder, so input
        // of that type is edited in place.
        SpannableStringBuilder src = SpannableStringBuilder.valueOf(spannable);

        // With no users, every placeholder stays as raw text.
        if (CollectionUtils.isEmpty(list)) {
            return src;
        }

        int i = 0;
        Matcher matcher = MENTION_PATTERN.matcher(src);
        // Placeholders beyond the list size stay raw, and users beyond the placeholder count are
        // unused. A null entry still uses up its index, so its placeholder stays raw and the next
        // user pairs with the next placeholder.
        while (matcher.find() && list.size() > i) {
            AtUserEntity user = list.get(i++);

            if (user == null) {
                continue;
            }
            int start = matcher.start();
            int end = matcher.end();

            AtUserSpan atSpan = AtUserSpan.fromEntity(user);

            WeiboAtSpan topicSpan = AtTextHelper.createAtSpan(atSpan, urlListener);

            // The placeholder is replaced first and the span is set on the new text. For example,
            // a placeholder at 3 replaced by "@Ann" gives a span over 3..7.
            src.replace(start, end, atSpan.url);

            src.setSpan(topicSpan, start, start + atSpan.url.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The replacement changes the text length, so matching resumes on the updated text
            // after the new mention.
            matcher = MENTION_PATTERN.matcher(src);
            matcher.region(start + atSpan.url.length(), src.length());
        }

        return src;
    }

    /**
     * AtTextWatcher calls this when a single inserted character is "@".
     */
    public interface AtTriggerListener {
        void onTrigger();
    }

    public static class AtTextWatcher implements TextWatcher {

        private final static String TAG = AtTextWatcher.class.getSimpleName();

        private AtTriggerListener listener;

        public AtTextWatcher(EditText target, AtTriggerListener listener) {
            this.listener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            Log.e(TAG, "beforeTextChanged: s=" + s + "; start=" + start + "; count=" + count + "; after=" + after);
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            Log.e(TAG, "onTextChanged: s=" + s + "; start=" + start + "; before=" + before + "; count=" + count);
            // Requiring count == 1 means pasting several characters or deleting does not trigger
            // the listener. s.subSequence(start, start + 1) is the newly inserted character.
            if (count == 1 && TextUtils.equals(s.subSequence(start, start + 1), "@")) {
                // 输入框输入@
                if (listener != null) {
                    listener.onTrigger();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.e(TAG, "afterTextChanged: s=" + s.toString());
        }
    }

    /**
     * 根据span边界调整选区
     */
    public static class AtSelectionFixer implements SelectionListener {
        @Override
        public void onSelectionChanged(AtEditable editText, int start, int end) {
            Editable text = editText.getEditableText();

            // The range is put in order and clamped to the text bounds before any span lookup.
            if (start > end) {
                int p = start;
                start = end;
                end = p;

            }
            if (start < 0) {
                start = 0;
            }
            if (end > editText.length()) {
                end = editText.length();
            }

            // A selection that covers the whole text is left unchanged.
            if (start <= 0 && end >= text.length()) {
                return;
            }

            final WeiboAtSpan[] spans = text.getSpans(start, end, WeiboAtSpan.class);
            if (CollectionUtils.isEmpty(spans)) {
                return;
            }
            int bestStart = start;
            int bestEnd = end;

            for (WeiboAtSpan span : spans) {
                if (span == null) {
                    return;
                }
                int spanStart = editText.getEditableText().getSpanStart(span);
                int spanEnd = editText.getEditableText().getSpanEnd(span);

                if (!SpanUtils.isNotOverlapping(start, end, spanStart, spanEnd)) {

                    // A collapsed caret that overlaps a mention moves to that mention's end. For
                    // example, if a caret at 7 overlaps a mention at 5..9, it moves to 9. When
                    // several mentions overlap, the last one checked wins.
                    if (start == end) {
                        bestStart = spanEnd;
                        bestEnd = bestStart;
                    } else {
                        // A range selection grows to include every overlapping mention in full.
                        // For example, selecting 7..12 with a mention at 5..9 gives 5..12.
                        if (spanStart < bestStart) {
                            bestStart = spanStart;
                        }
                        if (spanEnd > bestEnd) {
                            bestEnd = spanEnd;
                        }
                    }
                }
            }
            if (bestStart == start && bestEnd == end) {
                return;
            }
            editText.setSelection(bestStart, bestEnd);
        }
    }

    /**
     * Delete键处理器，实现一次性删除@效果
     */
    public static class AtDeleteKeyHandler implements AtKeyHandler {

        @Override
        public boolean onKey(AtEditable et, int keyCode, KeyEvent event) {
            Editable text = et.getEditableText();

            int selectionStart = et.getSelectionStart();
            int selectionEnd = et.getSelectionEnd();

            // Only a backspace with a collapsed caret is handled. A range selection, any other
            // key, or a caret with no mention span there returns false.
            if (keyCode == KeyEvent.KEYCODE_DEL && selectionStart == selectionEnd) {
                WeiboAtSpan[] spans = text.getSpans(selectionStart, selectionEnd, WeiboAtSpan.class);
                if (CollectionUtils.isEmpty(spans)) {
                    return false;
                }

                // SpanUtils.removeSpansBefore decides which mentions before the caret are removed,
                // and its result is returned as the handled flag.
                return SpanUtils.removeSpansBefore(text, spans, selectionEnd);
            }
            return false;
        }
    }
}
