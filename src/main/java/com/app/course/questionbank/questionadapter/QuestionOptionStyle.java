/*
 * Keeps one app-wide instance that returns the drawable, color and Lottie raw resource ids used to
 * style question options and answer explanations, each getter choosing a night or day variant from
 * AccountUtils.isNightMode. It also runs two shared view effects: loading a Lottie animation and
 * either playing it or showing its last frame, and a short press-style scale pulse on a tapped
 * option.
 */
package com.app.course.questionbank.questionadapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.RawRes;

import com.airbnb.lottie.LottieAnimationView;
import com.app.core.utils.AccountUtils;
import com.app.course.ColorRes2;
import com.app.course.DrawableRes2;
import com.app.course.RawRes2;

/**
 * 题目和题目解析用的样式选择
 */
public class QuestionOptionStyle {
    private Context context;
    private static QuestionOptionStyle instance;

    private QuestionOptionStyle(Context context) {
        // The application context is kept because the static instance outlives any activity that
        // first asks for it.
        this.context = context.getApplicationContext();
    }

    /**
     * Double-checked locking builds the instance once; the context passed on every later call is
     * ignored.
     */
    public static QuestionOptionStyle getInstance(Context context) {
        if (instance == null) {
            synchronized (QuestionOptionStyle.class) {
                if (instance == null) {
                    instance = new QuestionOptionStyle(context);
                }
            }
        }
        return instance;
    }

    /**
     * 获取错误选择项的图片
     */
    @DrawableRes
    int getErrorDrawable() {
        // Night mode is read on each call rather than cached, so every getter follows the current
        // mode without rebuilding the instance.
        if (AccountUtils.isNightMode(context)) {
            return DrawableRes2.exam_option_error_night;
        } else {
            return DrawableRes2.exam_option_error_day;
        }
    }

    /**
     * 普通的用白色背景
     */
    @DrawableRes
    int getNormalDrawable() {
        if (AccountUtils.isNightMode(context)) {
            return DrawableRes2.exam_option_normal_night;
        } else {
            return DrawableRes2.exam_option_normal_day;
        }
    }

    /**
     * 获取选中后的背景
     */
    @DrawableRes
    int getSelectDrawable() {
        if (AccountUtils.isNightMode(context)) {
            return DrawableRes2.exam_option_select_night;
        } else {
            return DrawableRes2.exam_option_select_day;
        }
    }

    /**
     * 获取选错的选项动画
     */
    @RawRes
    int getErrorAnimation() {
        // Same day/night choice as the drawable getters, but the result is a raw Lottie JSON id
        // meant for setLottieAnimation.
        if (AccountUtils.isNightMode(context)) {
            return RawRes2.json_exam_option_error_night;

        } else {
            return RawRes2.json_exam_option_error;

        }
    }

    /**
     * 获取选中正确的动画
     */
    @RawRes
    int getRightAnimation() {
        if (AccountUtils.isNightMode(context)) {
            return RawRes2.json_exam_option_right_night;
        } else {
            return RawRes2.json_exam_option_right;
        }
    }

    /**
     * 选项（ABCD）的字体颜色
     */
    @ColorRes
    int getOptionTitleColor() {
        if (AccountUtils.isNightMode(context)) {
            return ColorRes2.exam_tiku_adapter_option_title_night;
        } else {
            return ColorRes2.exam_tiku_adapter_option_title_day;
        }
    }

    /**
     * 选项（ABCD）选中后的字体颜色
     */
    @ColorRes
    int getOptionTitleSelectColor() {
        if (AccountUtils.isNightMode(context)) {
            return ColorRes2.exam_tiku_adapter_option_title_select_night;
        } else {
            return ColorRes2.exam_tiku_adapter_option_title_select_day;
        }
    }

    /**
     * 答案解析里面的动画文字错误
     */
    @RawRes
    int getAfterErrorTextAnimation() {
        if (AccountUtils.isNightMode(context)) {
            return RawRes2.json_exam_after_text_error_night;
        }else {
            return RawRes2.json_exam_after_text_error;
        }
    }

    /**
     * 答案解析里面的动画文字正确
     */
    @RawRes
    int getAfterRightTextAnimation() {
        if (AccountUtils.isNightMode(context)) {
            return RawRes2.json_exam_after_text_right_night;
        }else {
            return RawRes2.json_exam_after_text_right;
        }
    }

    /**
     * 动画的操作
     *
     * @param lottieAnimationView 播放动画的view
     * @param shouldPlay          是否需要动画
     */
    void setLottieAnimation(@RawRes int id, LottieAnimationView lottieAnimationView, boolean shouldPlay) {
        // The animation is always replaced first, so a recycled view never keeps the previous
        // option's animation.
        lottieAnimationView.setAnimation(id);
        if (shouldPlay) {
            lottieAnimationView.playAnimation();
        } else {
            // Jumping to progress 1.0 shows the finished state without motion, for example when an
            // already answered option is shown again.
            lottieAnimationView.setProgress(1.0f);
        }
    }

    /**
     * 点击选项的放大缩小效果
     */
    public void playScaleAnimation(View view, boolean isSelect) {
        if (isSelect) {
            // Keyframes 1 → 0.9 → 0.9 → 1 split the 200 ms into three parts of about 67 ms each:
            // shrink to 90%, hold, then grow back; when isSelect is false nothing runs.
            ObjectAnimator scaleXA = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.9f, 0.9f, 1f);
            ObjectAnimator scaleYA = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.9f, 0.9f, 1f);

            AnimatorSet animatorSet = new AnimatorSet();
            // X and Y run together so the view scales evenly around its pivot.
            animatorSet.play(scaleXA).with(scaleYA);
            animatorSet.setDuration(200);
            animatorSet.start();
        }
    }

    /**
     * 返回选中正确的背景
     */
    @DrawableRes
    int getCorrectDrawable(){
        // Used for the option that is the right answer, separate from getSelectDrawable for the
        // user's pick.
        if (AccountUtils.isNightMode(context)) {
            return DrawableRes2.exam_option_correct_night;
        }else {
            return DrawableRes2.exam_option_correct_day;
        }
    }
}
