/*
 * Shows the home-page coupon popup as a styled dialog fragment and logs when it appears and what
 * is tapped. The "toX" and "toY" arguments are read in onCreate and kept as the point the image
 * flies toward. The binding class fills the view fields and sends both taps to onClick. Closing
 * runs animateDismiss, and when that animation ends the image is hidden and the dialog dismissed.
 * The logging context comes from onAttach, which the fragment lifecycle calls before onCreate.
 */
package com.app.bbs.homefragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.app.bbs.LayoutIds;
import com.app.course.StyleRes2;
import com.app.bbs.ViewIds;
import com.app.core.utils.UserActionLog;
import com.tencent.stat.StatService;

/**
 * 首页弹出红包
 */

public class HomeCouponDialog extends DialogFragment {

    /**
     * Set by the binding when onCreateView binds the view and null before then, so animateDismiss
     * needs the view to exist.
     */
    ImageView imageView;
    Button btnCancel;

    /**
     * Offsets, in pixels, that the image slides to while it is dismissed, taken from the
     * arguments.
     */
    private float translateX;
    private float translateY;

    private Context context;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutIds.dialog_home_coupon, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before the dialog itself is built.
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes2.couponDialogTheme);
        // Arguments are required, since a null bundle makes the next line throw; a missing key
        // reads as 0, which leaves the image where it is.
        Bundle bundle = getArguments();
        translateX = bundle.getFloat("toX");
        translateY = bundle.getFloat("toY");

        StatService.trackCustomEvent(context, "homepage_coupon_popup");
    }

    public void onClick(View view) {
        int id = view.getId();
        // Tapping the image only records the click; the cancel button is the only way this code
        // closes the dialog.
        if (id == ViewIds.fragment_home_coupon_imageview) {
            UserActionLog.recordAction(context, "click_popupwindow", "homepage", -1);
        } else if (id == ViewIds.fragment_home_coupon_btn_cancel) {
            animateDismiss();
            UserActionLog.recordAction(context, "close_popupwindow", "homepage", -1);
        }
    }

    public void animateDismiss() {
        AnimatorSet animatorSet = new AnimatorSet();
        Animator circularReveal = null;
        // Circular reveal exists only from API 21, so older devices skip it and play the other
        // animators.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int cx = imageView.getWidth() / 2;
            int cy = imageView.getHeight() / 2;
            // The clip circle shrinks from half the height to 10 px around the centre; a 200
            // px-tall image goes from radius 100 to 10.
            float initialRadius = imageView.getHeight() / 2;
            float finalRadius = 10;
            circularReveal = ViewAnimationUtils.createCircularReveal(imageView, cx, cy, initialRadius, finalRadius);
        }

        // Three evenly spaced keyframes over 300 ms: the image holds still for the first 150 ms,
        // then slides to the target in the last 150 ms while it scales down to 30%.
        float[] toX = {0, 0, translateX};
        float[] toY = {0, 0, translateY};
        ObjectAnimator translateAnimatorX = ObjectAnimator.ofFloat(this.imageView, "translationX", toX);
        ObjectAnimator translateAnimatorY = ObjectAnimator.ofFloat(this.imageView, "translationY", toY);
        ObjectAnimator scaleAnimatorX = ObjectAnimator.ofFloat(this.imageView, "scaleX", 1.0f, 0.3f);
        ObjectAnimator scaleAnimatorY = ObjectAnimator.ofFloat(this.imageView, "scaleY", 1.0f, 0.3f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(this.imageView, "alpha", 1.0f, 0);

        animatorSet.setDuration(300);
        if (circularReveal != null) {
            animatorSet.playTogether(circularReveal, translateAnimatorX, translateAnimatorY, scaleAnimatorX, scaleAnimatorY, alphaAnimator);
        } else {
            // This set has no reveal and no alpha fade, so the image only moves and shrinks.
            animatorSet.playTogether(translateAnimatorX, translateAnimatorY, scaleAnimatorX, scaleAnimatorY);
        }
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // The dialog is dismissed only once the whole 300 ms set has finished.
                imageView.setVisibility(View.GONE);
                dismiss();
            }
        });
        animatorSet.start();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.context = activity;
    }

}
