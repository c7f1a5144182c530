package com.app.course.ui.video.newVideo.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import com.app.core.utils.DensityUtils;

/**
 * The teacher's notice (or action notice) pushed into a lesson, shown over the player until the
 * user taps outside or presses back.
 */
public class VideoNoticeDialog extends Dialog {

    private final String content;

    public VideoNoticeDialog(Activity activity, int themeResId, boolean isAction, long teachUnitId, String content) {
        super(activity, themeResId);
        this.content = content;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(getContext());
        int padding = (int) DensityUtils.dpToPx(getContext(), 16);
        text.setPadding(padding, padding, padding, padding);
        text.setBackgroundColor(0xFFFFFFFF);
        text.setTextColor(0xFF323232);
        text.setText(content);
        setContentView(text);
        getWindow().setGravity(Gravity.CENTER);
        setCanceledOnTouchOutside(true);
    }
}
