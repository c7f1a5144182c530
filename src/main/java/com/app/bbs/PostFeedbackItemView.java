/*
 * A text view that routes any click listener set on it through its own onClick, so that a single
 * click can be swallowed while ignoreNextClick is true.
 */
package com.app.bbs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class PostFeedbackItemView extends AppCompatTextView implements View.OnClickListener {

    private View.OnClickListener clickListener;
    private boolean ignoreNextClick;
    
    public PostFeedbackItemView(Context context) {
        this(context, null);
    }

    public PostFeedbackItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PostFeedbackItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    @Override
    public void onClick(View v) {
        // Swallows exactly one click, then clears the flag.
        if(ignoreNextClick) {
            ignoreNextClick = false;
            return;
        }
        if(clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        clickListener = l;
        super.setOnClickListener(this);
    }

    

}
