package com.app.core.ui.customView.praise;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The "+1" / "-1" that rises from a praise button and fades out when a post or an answer is
 * praised or the praise is taken back.
 */
public class PraiseTipView extends AppCompatTextView {

    public PraiseTipView(Context context) {
        super(context);
        setTextColor(Color.parseColor("#FA5050"));
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    }

    /** Shown over the anchor in the anchor's window; it floats up, fades and removes itself. */
    public void show(View anchor) {
        if (anchor == null || !(anchor.getRootView() instanceof ViewGroup)) {
            return;
        }
        final ViewGroup root = (ViewGroup) anchor.getRootView();
        int[] anchorAt = new int[2];
        int[] rootAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        root.getLocationInWindow(rootAt);
        setX(anchorAt[0] - rootAt[0]);
        setY(anchorAt[1] - rootAt[1]);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        animate().translationYBy(-anchor.getHeight() - getTextSize() * 2).alpha(0f).setDuration(800)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        root.removeView(PraiseTipView.this);
                    }
                }).start();
    }
}
