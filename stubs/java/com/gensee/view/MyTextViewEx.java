// Stand-in for the Gensee live SDK (com.gensee), which no registry serves and which is not rebuilt: a plain
// stand-in of what the app calls, so its code runs.
package com.gensee.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.widget.TextView;

import com.gensee.chat.gif.SpanResource;

import java.util.Map;

/** A chat line: its emoticon keys show as their pictures. */
public class MyTextViewEx extends TextView {
    public MyTextViewEx(Context context) {
        super(context);
    }

    public MyTextViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRichText(String rich) {
        SpannableString text = new SpannableString(rich);
        int size = Math.round(getTextSize() * 1.5f);
        for (Map.Entry<String, Drawable> brow : SpanResource.getBrowMap(getContext()).entrySet()) {
            for (int i = rich.indexOf(brow.getKey()); i >= 0; i = rich.indexOf(brow.getKey(), i + brow.getKey().length())) {
                Drawable.ConstantState state = brow.getValue().getConstantState();
                Drawable drawable = state == null ? brow.getValue() : state.newDrawable().mutate();
                drawable.setBounds(0, 0, size, size);
                text.setSpan(new ImageSpan(drawable), i, i + brow.getKey().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        setText(text);
    }
}
