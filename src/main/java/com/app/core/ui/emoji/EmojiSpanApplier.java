/*
 * Callback for placing an emoticon span over a range of a Spannable.
 */
package com.app.core.ui.emoji;

import android.content.Context;
import android.text.Spannable;

public interface EmojiSpanApplier {
    public void applySpan(Context context, Spannable spannable, int lastIndex, int index, int length, int resId);
}
