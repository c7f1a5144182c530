package com.app.core.ui.customView;

import android.content.Context;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The loading dialog the screens show while a request runs: a spinner with an optional line of text.
 */
public class SunlandLoadingDialog extends Dialog {
    private final TextView textView;

    public SunlandLoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.addView(new ProgressBar(context));
        textView = new TextView(context);
        layout.addView(textView);
        setContentView(layout);
    }

    public void setLoadingText(String text) {
        textView.setText(text);
    }
}
