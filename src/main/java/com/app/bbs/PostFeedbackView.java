/*
 * A vertical LinearLayout whose tag is itself, so code holding only the tag can reach this view;
 * both constructors run the same setup.
 */
package com.app.bbs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

public class PostFeedbackView extends LinearLayout {
    public PostFeedbackView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(LinearLayout.VERTICAL);

        // init the tag for itself;
        setTag(this);
    }

    public PostFeedbackView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

}
