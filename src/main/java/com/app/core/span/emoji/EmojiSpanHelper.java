/*
 * Inserts emoji text into an AtEditable and marks it with EditEmojiSpan so the editor can treat
 * each emoji as one unit. SelectionAdjuster moves a caret that lands inside a marked range to its
 * end, or widens a range selection to cover every marked range it touches. EmojiKeyHandler hands
 * backspace at a collapsed cursor on a marked range to SpanUtils.removeSpansBefore.
 * createEmojiSpannable marks existing text by building a spannable through EmoticonHelper and
 * adding one EditEmojiSpan for each range the applier receives.
 */
package com.app.core.span.emoji;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.app.core.span.at.AtEditable;
import com.app.core.span.at.AtKeyHandler;
import com.app.core.span.at.SelectionListener;
import com.app.core.text.SpanUtils;
import com.app.core.ui.emoji.EmoticonHelper;
import com.app.core.ui.emoji.EmojiSpanApplier;
import com.app.core.utils.CollectionUtils;

public class EmojiSpanHelper {
    private static final String TAG = "a";

    /**
     * Replaces the current selection with emojiChars and spans exactly the inserted characters,
     * leaving the cursor after them; e.g. a selection of 3..5 replaced by a 2-char emoji gives a
     * span and a cursor end of 5.
     */
    public static void insertEmoji(AtEditable editText, String emojiChars) {

        if(TextUtils.isEmpty(emojiChars)) {
            return;
        }
        final Editable text = editText.getEditableText();

        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();

        // Computed from start before the range check; it is only used when start is valid.
        int cursorIndex = start + emojiChars.length();
        EditEmojiSpan editEmojiSpan = new EditEmojiSpan(
                editText.getCurrentTextColor()
        );

        // With no selection (an index of -1) or a stale range past the text end, nothing is
        // inserted and the call returns silently.
        if (start >= 0 && end >= 0 && start <= end && end <= text.length()) {
            text.replace(start, end, emojiChars);
            Log.e(TAG, "appendEmojiSpan: start=" + start + "; end=" + cursorIndex + "; emojiName="
                    + emojiChars);
            // Exclusive on both ends, so text typed right before or after the emoji is not pulled
            // into its span.
            text.setSpan(editEmojiSpan, start, cursorIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            editText.setSelection(cursorIndex);
        }
    }


    /**
     * Keeps a caret or selection from splitting a marked emoji by pushing the selection to the
     * span bounds.
     */
    public static class SelectionAdjuster implements SelectionListener {

        @Override
        public void onSelectionChanged(AtEditable editText, int selStart, int selEnd) {
            final Editable text = editText.getEditableText();

            // Normalizes a reversed selection so the start is never past the end in the checks
            // below.
            if(selStart > selEnd) {
                int tmp = selStart;
                selStart = selEnd;
                selEnd = tmp;
            }

            if(selStart < 0) selStart = 0;
            if(selEnd > editText.length()) selEnd = editText.length();

            // A selection covering the whole text is left as it is.
            if(!(selStart <= 0 && selEnd >= text.length())) {

                // Only spans intersecting the selection are examined; if none are found, the
                // selection is untouched.
                EditEmojiSpan[] spans = text.getSpans(
                        selStart, selEnd, EditEmojiSpan.class);
                if (CollectionUtils.isEmpty(spans)) {
                    return;
                }

                Log.e(TAG, "onChanged: selStart=" + selStart + "; selEnd=" + selEnd);
                Log.e(TAG, "onChanged: spans[" + spans.length + "]");

                int newStart = selStart;
                int newEnd = selEnd;

                for (EditEmojiSpan emojiSpan : spans) {
                    // A null entry stops the whole adjustment, so no new selection is set.
                    if (emojiSpan == null) {
                        return;
                    }
                    final int spanStart = editText.getEditableText().getSpanStart(emojiSpan);
                    final int spanEnd = editText.getEditableText().getSpanEnd(emojiSpan);

                    Log.e(TAG, "onChanged: span=" +
                            text.subSequence(spanStart, spanEnd) + "; spanStart=" + spanStart + "; spanEnd=" + spanEnd);

                    if (!SpanUtils.isNotOverlapping(selStart, selEnd, spanStart, spanEnd)) {

                        // A caret inside a span jumps to the span end, e.g. caret 5 in a span 4..6
                        // moves to 6.
                        if (selStart == selEnd) {
                            newStart = spanEnd;
                            newEnd = newStart;
                        } else {
                            // A range is widened to the union with every overlapping span, e.g.
                            // selection 5..8 and span 4..6 become 4..8.
                            if (spanStart < newStart)
                                newStart = spanStart;

                            if (spanEnd > newEnd)
                                newEnd = spanEnd;
                        }
                    }
                }

                // set the span selections.
                if ((newStart != selStart || newEnd != selEnd)) {
                    // Setting only on change means that, when the adjusted range comes back
                    // through this listener, it yields no change and does not set the selection
                    // again.
                    Log.e(TAG, "onChanged: setSelection(" + newStart + ", " + newEnd + ")");
                    editText.setSelection(newStart, newEnd);
                }
            }

        }

    }

    /**
     * Gives backspace special handling only when the cursor is collapsed on a marked range; every
     * other key returns false, leaving it to default handling.
     */
    public static class EmojiKeyHandler implements AtKeyHandler {

        @Override
        public boolean onKey(AtEditable editText, int keyCode, KeyEvent event) {

            final Editable text = editText.getEditableText();
            final int start = editText.getSelectionStart();
            final int end = editText.getSelectionEnd();

            // backspace without a selection
            if (keyCode == KeyEvent.KEYCODE_DEL) {
                if (start == end) {
                    EditEmojiSpan[] spans = text.getSpans(
                            start, end, EditEmojiSpan.class);

                    if (!CollectionUtils.isEmpty(spans)) {
                        // The helper's result is returned as whether the key was consumed.
                        return SpanUtils.removeSpansBefore(text, spans, end);
                    }
                }
            }
            return false;
        }

    }


    /**
     * Each range EmoticonHelper reports gets its own EditEmojiSpan in the given text color, placed
     * on start..end rather than matchStart..matchEnd.
     */
    public static Spannable createEmojiSpannable(Context context, CharSequence charSequnece, final int currentTextColor) {

        Spannable emojiSpannable = EmoticonHelper.buildEmoticonSpannable(context, charSequnece, new EmojiSpanApplier() {
            @Override
            public void applySpan(Context context, Spannable spannable, int matchStart, int matchEnd, int start, int end) {
                // A fresh span per match is needed because setting an already attached span on a
                // Spannable moves it instead of adding a second one.
                EditEmojiSpan innerSpan = new EditEmojiSpan(currentTextColor);
                spannable.setSpan(innerSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        });
        return emojiSpannable;
    }

}
