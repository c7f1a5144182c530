package com.app.course.ui.video.gift;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The gift count ("x3") on a gift banner and in the gift dialog.
 */
public class VideoOnliveGiftMagicTextView extends TextView {

    public VideoOnliveGiftMagicTextView(Context context) {
        super(context);
    }

    public VideoOnliveGiftMagicTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
