/*
 * A foreground-color span that paints its text in the color given at construction, or in the
 * paint's link color when that color is 0.
 */
package com.app.core.span.emoji;

import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

public class EditEmojiSpan extends ForegroundColorSpan {
    private int color;

    public EditEmojiSpan(int color) {
        super(color);
        this.color = color;
    }

    @Override
    public void updateDrawState(TextPaint tp) {
        if (this.color != 0) {
            tp.setColor(this.color);
        } else {
            tp.setColor(tp.linkColor);
        }
    }
}
