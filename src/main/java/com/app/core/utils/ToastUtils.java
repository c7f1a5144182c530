/*
 * Shows custom toasts, either text-only or with a Lottie icon, always built on the main thread
 * from the application context. Each public entry checks the context, posts to the main looper,
 * inflates a layout and runs the shared entry animation. The toast is shown when that animation
 * starts; when it ends, a delayed fade-out is scheduled that cancels the toast once it finishes.
 * Text toasts use the given duration, icon toasts are always short, and the success, error and
 * warning helpers differ only in the Lottie resource they pass.
 */
package com.app.core.utils;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.app.core.AppIds;
import com.app.core.LayoutRes;
import com.app.core.RawResIds;

/**
 * Toast工具类，统一在主线程中显示带入场和退场动画的自定义Toast
 */
public class ToastUtils {

    /////////////// 长时间toast
    public static void showLong(Context context, String value) {
        // The duration only sets the toast's own timeout. The cancel comes from
        // hideToastAfterDelay about 2200 ms after showing (280 ms entry, 1680 ms stay, 240 ms
        // fade), so a long toast ends well before its own duration.
        showToast(context, value, Toast.LENGTH_LONG);
    }

    /////////////// 短时间toast
    public static void showShort(Context context, String value) {
        showToast(context, value, Toast.LENGTH_SHORT);
    }

    public static void showShort(Context context, int resId) {
        // The resource is resolved here, before showToast's null check, so a null context throws
        // here instead of returning quietly.
        showShort(context, context.getString(resId));
    }

    //////////// 通用toast方法, 带文字
    public static void showToast(final Context context,
                                  final String value,
                                  final int duration) {
        // A null context or empty text shows nothing.
        if (context == null || TextUtils.isEmpty(value)) {
            return;
        }
        //有可能context为Application
        if (context instanceof Activity) {
            // An Application context skips this check; an activity that is finishing or already
            // destroyed shows nothing.
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // 在主线程中显示
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Posting lets callers on any thread reach start, which creates and animates views
                // and so has to run on the main thread.
                start(context, value, duration);
            }
        });
    }

    private static void start(Context context, final String value, int duration) {
        // The toast and its layout use the application context, so they hold no reference to the
        // caller's activity.
        final Context applicationContext = context.getApplicationContext();

        final Toast toast = new Toast(applicationContext);
        // The layout is inflated with no parent because the toast supplies its own window.
        View layoutView = LayoutInflater.from(applicationContext).inflate(LayoutRes.toast_text, null);
        final TextView tvToast = (TextView) layoutView.findViewById(AppIds.tv_tips);
        tvToast.setText(value);
        toast.setView(layoutView);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        // show() is called from onAnimationStart, so the toast appears just as the text begins to
        // rise and fade in; onAnimationEnd then starts the timed fade-out.
        startEntryAnimation(applicationContext, tvToast, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                toast.show();
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                hideToastAfterDelay(toast, tvToast);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    //////// 带Lottie动画的
    public static void showIconToast(final Context context, final int resId, final String value) {
        // Unlike showToast, this method does not reject an empty value; the icon toast still
        // shows, with blank text.
        if (context == null) {
            return;
        }
        //有可能context为Application
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }

        // 发送在主线程执行的handler
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                final Context applicationContext = context.getApplicationContext();

                final Toast toast = new Toast(applicationContext);
                View layoutView = LayoutInflater.from(applicationContext).inflate(LayoutRes.toast_icon, null);
                final LinearLayout llToastIconBg = (LinearLayout) layoutView.findViewById(AppIds.ll_toast_icon_bg);


                final LottieAnimationView lottieAnimationView = (LottieAnimationView) layoutView.findViewById(AppIds.lav_toast);
                // The loading animation gets a repeat count of 5, so it plays six times; other
                // icons keep whatever repeat setting they already have.
                if (RawResIds.json_load == resId) {
                    lottieAnimationView.setRepeatCount(5);
                }

                TextView tvTips = (TextView) layoutView.findViewById(AppIds.tv_tips);
                // Loads the Lottie JSON from the raw resource; playback waits until the entry
                // animation has ended.
                lottieAnimationView.setAnimation(resId);
                tvTips.setText(value);
                toast.setView(layoutView);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setDuration(Toast.LENGTH_SHORT);
                // Here the whole background container is animated, so the icon and the text rise
                // and fade in together.
                startEntryAnimation(applicationContext, llToastIconBg, new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        toast.show();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // 播放动画
                        lottieAnimationView.setVisibility(View.VISIBLE);
                        lottieAnimationView.playAnimation();

                        // The icon is made visible and starts playing first, so the 1680 ms stay
                        // counts from the start of playback.
                        hideToastAfterDelay(toast, llToastIconBg);
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
            }
        });
    }

    //////// 入场动画
    private static void startEntryAnimation(Context context, View targetView, Animator.AnimatorListener listener) {
        // 开始动画
        ObjectAnimator tanslationY = ObjectAnimator.ofFloat(targetView, "translationY", 0, DensityUtils.dpToPx(context, -50));
        // The translation and alpha animators run together for 280 ms with linear timing, moving
        // the view from its place to 50 dp above it while alpha goes from 0 to 1.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(targetView, "alpha", 0, 1);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(tanslationY).with(alpha);
        animatorSet.setDuration(280);
        animatorSet.setInterpolator(new LinearInterpolator());
        // With a null listener the animation still runs, but nothing shows or hides the toast.
        if (listener != null) {
            animatorSet.addListener(listener);
        }
        animatorSet.start();
    }

    //////////////////// 延迟隐藏
    private static final int TOAST_STAY_TIME = 1200 + 480;

    private static void hideToastAfterDelay(final Toast toast, final View targetView) {
        // Waits TOAST_STAY_TIME (1200 + 480 = 1680 ms) after the entry animation ends, then fades
        // the view from alpha 1 to 0 over 240 ms.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                //尾部消失动画
                ObjectAnimator alpha = ObjectAnimator.ofFloat(targetView, "alpha", 1, 0);
                alpha.setDuration(240);
                alpha.setInterpolator(new LinearInterpolator());
                alpha.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The toast is cancelled only when the fade ends, so it stays on screen
                        // until the view is fully transparent.
                        toast.cancel();
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {

                    }
                });
                alpha.start();
            }
        }, TOAST_STAY_TIME);
    }

    //////////////////////////// 静态引用
    public static void showSuccess(final Context context, final String value) {
        showIconToast(context, RawResIds.json_complete, value);
    }

    public static void showError(final Context context, final String value) {
        showIconToast(context, RawResIds.json_error, value);
    }

    public static void showWarning(final Context context, final String value) {
        showIconToast(context, RawResIds.json_warning, value);
    }

    public static void showSuccessToast(final Context context, final String value) {
        // Passes the same completion animation as showSuccess, so the two calls behave the same.
        showIconToast(context, RawResIds.json_complete, value);
    }

}
