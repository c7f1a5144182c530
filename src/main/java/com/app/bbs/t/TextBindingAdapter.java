/*
 * Data-binding adapters for TextViews: text with emoticons rendered, a title that hides its view
 * when empty, and a typeface attribute that switches between bold and normal.
 */
package com.app.bbs.t;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;

import com.app.core.ui.emoji.EmoticonHelper;

public class TextBindingAdapter {
    /**
     * The text becomes a spannable with emoticons in place. Empty or null text returns early and
     * leaves whatever text the view already shows.
     */
    @BindingAdapter("emojiText")
    public static void setEmojiText(TextView textView, String emojiText) {
        if (TextUtils.isEmpty(emojiText)) {
            return ;
        }
        textView.setText(EmoticonHelper.toEmoticonSpannable(textView, (CharSequence) emojiText));
    }

    /** A post's title: shown with its emoticons, the view gone when there is none. */
    @BindingAdapter("bindTitle")
    public static void bindTitle(TextView textView, String title) {
        textView.setVisibility(TextUtils.isEmpty(title) ? android.view.View.GONE : android.view.View.VISIBLE);
        // For an empty title the view is hidden but keeps its previous text, because setEmojiText
        // returns before setting anything.
        setEmojiText(textView, title);
    }

    @BindingAdapter("android:typeface")
    public static void setTypeface(TextView textView, String style) {
        int caseIndex;
        // The hash only narrows the match and the equals check decides. Only exactly "bold"
        // reaches the bold branch; any other value, such as "Bold", falls to the default.
        switch (style.hashCode()) {
            case 3029637:
                if (style.equals("bold")) {
                    caseIndex = 0;
                    break;
                }
            default:
                caseIndex = -1;
                break;
        }
        switch (caseIndex) {
            case 0:
                textView.setTypeface(null, Typeface.BOLD);
                return;
            // Any style other than bold resets the typeface to normal, so binding again clears an
            // earlier bold.
            default:
                //取消
                textView.setTypeface(null,Typeface.NORMAL);
        }
    }
}
