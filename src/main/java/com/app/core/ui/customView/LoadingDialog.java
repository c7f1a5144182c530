/*
 * Loading indicator that shows a fixed message next to a frame animation. The constructor sets up
 * the window: centred, lightly dimmed, cancelled by the back key but not by outside taps. onCreate
 * applies the message, and the animation starts on a window focus change.
 */
package com.app.core.ui.customView;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.core.AppIds;
import com.app.core.AppStyles;
import com.app.core.LayoutRes;

/**
 * class desc:加载提示框
 */
public class LoadingDialog extends Dialog {

    private static int loadingDialogTheme = AppStyles.loading_dialog;
    TextView messageView;
    /**
     * Read only in onCreate, so the text is fixed once the dialog is first created.
     */
    private String message;

    public LoadingDialog(Context context, String message) {
        super(context, loadingDialogTheme);
        configureWindow();
        this.message = message;
    }

    /**
     * 进行窗口配置
     */
    private void configureWindow() {
        // 监听物理键，不然当点击返回按钮的时候无法取消掉加载框
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Darkens the screen behind only lightly, at 0.2 of full dim.
        layoutParams.dimAmount = 0.2f;
        getWindow().setAttributes(layoutParams);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes.loading_dialog_layout);

        messageView = (TextView) findViewById(AppIds.loading_text);
        messageView.setText(message);
    }


    /**
     * Runs on every focus change, gain or loss, and start() has no effect on an AnimationDrawable
     * that is already running. The loading image's background must be an AnimationDrawable or the
     * cast throws.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {

        ImageView imageView = findViewById(AppIds.loading_img); // 拿到图片实例
        AnimationDrawable animationDrawable = (AnimationDrawable) imageView.getBackground(); // 动画
        animationDrawable.start();

    }

    @Override
    public void show() {
        super.show();

    }
}
