// Stand-in for the Gensee live SDK (com.gensee), which no registry serves and which is not rebuilt: a plain
// stand-in of what the app calls, so its code runs.
package com.gensee.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.EditText;

import com.gensee.chat.gif.SpanResource;

/** The chat input: emoticons go in as their text key shown as the picture; the rich text is that text. */
public class ChatEditText extends EditText {
    public ChatEditText(Context context) {
        super(context);
    }

    public ChatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Inserts the emoticon's key at the cursor, shown as its picture. */
    public void insertAvatar(String key, int start) {
        SpannableString text = new SpannableString(key);
        Drawable drawable = SpanResource.getBrowMap(getContext()).get(key);
        if (drawable != null) {
            int size = Math.round(getTextSize() * 1.5f);
            drawable.setBounds(0, 0, size, size);
            text.setSpan(new ImageSpan(drawable), 0, key.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        getText().insert(Math.max(getSelectionStart(), 0), text);
    }

    public String getChatText() {
        return getText().toString();
    }

    public String getRichText() {
        return getChatText();
    }
}
