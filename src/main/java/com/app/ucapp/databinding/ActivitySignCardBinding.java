/*
 * Holds the sign card screen's views as public final fields for activity code to reach, plus two
 * protected variables, the activity and its view model. The constructor passes the binding
 * component, root view and local field count to ViewDataBinding, then stores each view in its
 * field. The subclass fills the two variables through the abstract setters.
 */
package com.app.ucapp.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.core.ui.customView.CustomViewPager;
import com.app.ucapp.ui.signin.NumberScrollTextView;
import com.app.ucapp.ui.signin.SignCardActivity;
import com.app.ucapp.ui.signin.SignCardViewModel;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Base of the sign card screen's binding (activity_sign_card), in the form the data binding compiler gives: the
 * views the screen reaches, in the order ActivitySignCardBindingImpl hands them in, and its two variables.
 */
public abstract class ActivitySignCardBinding extends ViewDataBinding {
    public final Button btnResign;
    public final FrameLayout cardBackground;
    public final ImageView ivBack;
    public final ImageView ivDownload;
    public final ImageView ivForward;
    public final LinearLayout llContinueSign;
    public final LinearLayout llCurrentDay;
    public final RelativeLayout rlContinueSign;
    public final RelativeLayout rlSignRoot;
    public final RelativeLayout shareCard;
    public final RelativeLayout titleBar;
    public final RecyclerView rvSignDays;
    public final SimpleDraweeView ivSignBg;
    public final CustomViewPager vpMotto;
    public final ScrollView signContent;
    public final TextView tvContinueDays;
    public final TextView tvAwardAmount;
    public final TextView tvCurrentDay;
    public final TextView tvCurrentMonth;
    /**
     * tvCurrentAmount is a NumberScrollTextView rather than a plain TextView, so code that reaches
     * it gets that custom type.
     */
    public final NumberScrollTextView tvCurrentAmount;
    public final TextView tvEnglishDay;
    public final TextView tvTitle;
    public final SunlandNoNetworkLayout noNetworkLayout;
    protected SignCardActivity activity;
    /**
     * Filled by setViewModel in the subclass; it may be null as well.
     */
    protected SignCardViewModel viewModel;

    /**
     * Several parameters share a type, such as the three ImageViews, the four RelativeLayouts and
     * the TextViews. Swapping two of them would still compile but bind the wrong view to a field.
     */
    protected ActivitySignCardBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnResign,
            FrameLayout cardBackground, ImageView ivBack, ImageView ivDownload, ImageView ivForward,
            LinearLayout llContinueSign, LinearLayout llCurrentDay, RelativeLayout rlContinueSign,
            RelativeLayout rlSignRoot, RelativeLayout shareCard, RelativeLayout titleBar, RecyclerView rvSignDays,
            SimpleDraweeView ivSignBg, CustomViewPager vpMotto, ScrollView signContent, TextView tvContinueDays,
            TextView tvAwardAmount, TextView tvCurrentDay, TextView tvCurrentMonth, NumberScrollTextView tvCurrentAmount,
            TextView tvEnglishDay, TextView tvTitle, SunlandNoNetworkLayout noNetworkLayout) {
        // _localFieldCount tells ViewDataBinding how many observable slots the subclass will
        // register.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnResign = btnResign;
        this.cardBackground = cardBackground;
        this.ivBack = ivBack;
        this.ivDownload = ivDownload;
        this.ivForward = ivForward;
        this.llContinueSign = llContinueSign;
        this.llCurrentDay = llCurrentDay;
        this.rlContinueSign = rlContinueSign;
        this.rlSignRoot = rlSignRoot;
        this.shareCard = shareCard;
        this.titleBar = titleBar;
        this.rvSignDays = rvSignDays;
        this.ivSignBg = ivSignBg;
        this.vpMotto = vpMotto;
        this.signContent = signContent;
        this.tvContinueDays = tvContinueDays;
        this.tvAwardAmount = tvAwardAmount;
        this.tvCurrentDay = tvCurrentDay;
        this.tvCurrentMonth = tvCurrentMonth;
        this.tvCurrentAmount = tvCurrentAmount;
        this.tvEnglishDay = tvEnglishDay;
        this.tvTitle = tvTitle;
        this.noNetworkLayout = noNetworkLayout;
    }

    /**
     * Abstract so the implementing subclass can store the activity and schedule a rebind.
     */
    public abstract void setActivity(@Nullable SignCardActivity activity);

    public abstract void setViewModel(@Nullable SignCardViewModel viewModel);
}
