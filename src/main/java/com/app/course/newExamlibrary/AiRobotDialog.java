package com.app.course.newExamlibrary;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.app.core.utils.DensityUtils;

/**
 * Shown while a paper's answers are being submitted and marked; the host dismisses it when the
 * server has answered. It can't be cancelled by the user.
 */
public class AiRobotDialog extends Dialog {

    public AiRobotDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView message = new TextView(getContext());
        int padding = (int) DensityUtils.dpToPx(getContext(), 24);
        message.setPadding(padding, padding, padding, padding);
        message.setGravity(Gravity.CENTER);
        message.setText("正在提交答案，请稍候…");
        setContentView(message);
    }
}
