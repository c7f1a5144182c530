/*
 * Turns emoticon tags such as "[smile]" into image spans. As a filter on an edit text, it clears
 * EmojiImageSpans from the changed offset to the end. It then adds a span for each known tag in
 * that range, using the edit text's font height, which is measured on the first call and cached.
 * replaceEmoticons does the same for any Spannable and can pass span creation to an
 * EmojiSpanApplier. setEmoticonSpan resolves an icon id to a drawable, sizes it and attaches the
 * span.
 */
package com.app.core.ui.emoji;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.Spanned;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sj.keyboard.interfaces.EmoticonFilter;
import sj.keyboard.utils.EmoticonsKeyboardUtils;

public class EmoticonTextFilter extends EmoticonFilter {
    /**
     * -1 means not yet measured; setEmoticonSpan also reads -1 as "use the drawable's intrinsic
     * size".
     */
    private int fontHeight = -1;

    /**
     * Unlike EmoticonHelper.emoticonPattern there is no $ anchor, so a tag anywhere in the text
     * matches.
     */
    public static final Pattern emoticonPattern = Pattern.compile("\\[[a-zA-Z0-9\\u4e00-\\u9fa5]+\\]");

    public static Matcher emoticonMatcher(CharSequence input) {
        return emoticonPattern.matcher(input);
    }

    @Override
    public void filter(EditText editText, CharSequence text, int start, int before, int count) {
        // Measured once per filter instance; later changes to the edit text's font size are not
        // picked up.
        if (fontHeight == -1) {
            fontHeight = EmoticonsKeyboardUtils.getFontHeight(editText);
        }
        // Clears spans from start to the end of the text, not only over the changed characters,
        // since every tag from start on is spanned again below.
        removeEmoticonSpans(editText.getText(), start, text.toString().length());
        // Match offsets are relative to start, hence the start + offset below. E.g. with start 4,
        // "[ok]" at 0..4 gets a span at 4..8.
        CharSequence newText = text.toString().substring(start, text.toString().length());
        Matcher matcher = emoticonMatcher(newText);
        while (matcher.find()) {
            // Tags missing from EmojiMap.emojiIdByText stay plain text.
            Integer iconId = EmojiMap.emojiIdByText.get(matcher.group());
            if (iconId != null) {
                setEmoticonSpan(editText.getContext(), editText.getText(), iconId, fontHeight, start + matcher.start(), start + matcher.end());
            }
        }
    }

    /**
     * Only tags found in EmojiMap.emojiIdByText get a span, so an unknown tag like "[foo]" stays plain
     * text. Offsets come from newText and are applied to spannable, so both must share the same
     * indices.
     */
    public static Spannable replaceEmoticons(Context context, Spannable spannable, CharSequence newText, int fontHeight, EmojiSpanApplier applier) {
        Matcher matcher = emoticonMatcher(newText);
        if (matcher != null) {
            while (matcher.find()) {
                String key = matcher.group();
                Integer iconId = EmojiMap.emojiIdByText.get(key);
                if (iconId == null)
                    continue;
                // With no applier, the default span from setEmoticonSpan is used.
                if (applier == null) {
                    setEmoticonSpan(context, spannable, iconId, fontHeight, matcher.start(), matcher.end());
                } else {
                    applier.applySpan(context, spannable, iconId, fontHeight, matcher.start(), matcher.end());
                }

            }
        }

        return spannable;
    }

    private void removeEmoticonSpans(Spannable spannable, int start, int end) {
        // An empty range removes nothing, e.g. when start equals the text length.
        if (start != end) {
            // getSpans returns spans overlapping the range, so a span that starts before start but
            // reaches into it is removed too.
            EmojiImageSpan spans[] = spannable.getSpans(start, end, EmojiImageSpan.class);
            for (int i = 0; i < spans.length; i++) {
                spannable.removeSpan(spans[i]);
            }
        }
    }


    public static void setEmoticonSpan(Context context, Spannable spannable, int iconId, int fontHeight, int start, int end) {
        Drawable drawable = getDrawableFromAssets(context, iconId);
        if (drawable != null) {
            int width;
            // With -1 the drawable keeps its own size; otherwise it is drawn as a square with the
            // font height as its side.
            if (fontHeight == -1) {
                fontHeight = drawable.getIntrinsicHeight();
                width = drawable.getIntrinsicWidth();
            } else {
                width = fontHeight;
            }

            // The image is shifted 10 pixels right, e.g. a font height of 40 gives bounds
            // (10,0,50,40).
            drawable.setBounds(10, 0, width + 10, fontHeight);
            // EXCLUSIVE_EXCLUSIVE keeps characters typed at either edge of the tag out of the
            // span.
            spannable.setSpan(new EmojiImageSpan(drawable), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    private static Drawable getDrawableFromAssets(Context context, int iconId) {
        return ContextCompat.getDrawable(context, iconId);
    }
}
