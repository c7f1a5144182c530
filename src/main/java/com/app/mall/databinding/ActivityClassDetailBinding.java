/*
 * Holds a final reference to each view with an id in the class detail screen's layout, so screen
 * code can reach views as fields instead of calling findViewById. The class is abstract: a
 * subclass finds the views in the inflated layout and passes them to the protected constructor.
 * That constructor hands the root and local field count to ViewDataBinding, then stores each view
 * in its field. Nothing here sets listeners, adapters or text; the screen using the binding does
 * all of that.
 */
package com.app.mall.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.app.core.ui.customView.NoConflicScrollView;
import com.app.core.ui.customView.WrapContentDraweeView;

/**
 * Binding of activity_class_detail, a layout with no variables: its views with ids, in the order
 * ActivityClassDetailBindingImpl hands them on.
 */
public abstract class ActivityClassDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout planContainer;

  @NonNull
  public final ImageView ivAimClassDetail;

  @NonNull
  public final ImageView ivIntroduceClassDetail;

  @NonNull
  public final ImageView ivJieshaoClassDetail;

  @NonNull
  public final ImageView ivPeopleClassDetail;

  /**
   * Typed as WrapContentDraweeView, so that class's methods are available without a cast.
   */
  @NonNull
  public final WrapContentDraweeView productPicView;

  @NonNull
  public final ImageView ivSignUpClassDetail;

  /**
   * A JzvdStd player view. The binding only holds the reference, and starting or releasing
   * playback is left to the screen.
   */
  @NonNull
  public final JzvdStd videoPlayer;

  @NonNull
  public final RelativeLayout layoutGift;

  @NonNull
  public final LinearLayout productPicLayout;

  @NonNull
  public final LinearLayout llGuideClassDetail;

  @NonNull
  public final LinearLayout continuePlayLayout;

  /**
   * The binding sets no adapter on this or on the other two RecyclerViews.
   */
  @NonNull
  public final RecyclerView recyclerInsurance;

  @NonNull
  public final RelativeLayout learningTargetLayout;

  @NonNull
  public final RelativeLayout rlBriefClassDetail;

  @NonNull
  public final RelativeLayout serviceLayout;

  @NonNull
  public final RelativeLayout featureLayout;

  @NonNull
  public final RelativeLayout loanTagView;

  @NonNull
  public final RelativeLayout peopleLayout;

  @NonNull
  public final RelativeLayout rlPlanClassDetail;

  @NonNull
  public final RelativeLayout videoLayout;

  @NonNull
  public final RelativeLayout rlSignUpClassDetail;

  @NonNull
  public final RecyclerView serviceRecycler;

  @NonNull
  public final RecyclerView peopleRecycler;

  /**
   * Typed as the core module's NoConflicScrollView, so its own methods need no cast.
   */
  @NonNull
  public final NoConflicScrollView scrollView;

  /**
   * Typed only as View, so using it as a more specific class requires a cast.
   */
  @NonNull
  public final View toolbar;

  @NonNull
  public final TextView learningTargetText;

  @NonNull
  public final TextView briefTabText;

  @NonNull
  public final TextView tvContinuePlaySchool;

  @NonNull
  public final TextView tvGiftIcon;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView featureText;

  @NonNull
  public final TextView tvLoanClassDetail;

  @NonNull
  public final TextView tvMIconClassDetail;

  @NonNull
  public final TextView itemNameText;

  @NonNull
  public final TextView salesText;

  @NonNull
  public final TextView planTabText;

  @NonNull
  public final TextView priceText;

  /**
   * These fields are plain Views, so only View methods such as setVisibility are reachable without
   * a cast.
   */
  @NonNull
  public final View v2PicClassDetail;

  @NonNull
  public final View vAimClassDetail;

  @NonNull
  public final View briefIndicator;

  @NonNull
  public final View insuranceLayout;

  @NonNull
  public final View vIntroduceClassDetail;

  @NonNull
  public final View vJieshaoClassDetail;

  @NonNull
  public final View vPeopleClassDetail;

  @NonNull
  public final View vPicClassDetail;

  @NonNull
  public final View planIndicator;

  @NonNull
  public final View viewDivider;

  /**
   * Protected, so only subclasses and classes in this package can call it. The views after
   * _localFieldCount arrive in this exact order and each is stored unchanged in the field of the
   * same name. Swapping two arguments of the same type would still compile but bind the wrong
   * views.
   */
  protected ActivityClassDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout planContainer,
      ImageView ivAimClassDetail,
      ImageView ivIntroduceClassDetail,
      ImageView ivJieshaoClassDetail,
      ImageView ivPeopleClassDetail,
      WrapContentDraweeView productPicView,
      ImageView ivSignUpClassDetail,
      JzvdStd videoPlayer,
      RelativeLayout layoutGift,
      LinearLayout productPicLayout,
      LinearLayout llGuideClassDetail,
      LinearLayout continuePlayLayout,
      RecyclerView recyclerInsurance,
      RelativeLayout learningTargetLayout,
      RelativeLayout rlBriefClassDetail,
      RelativeLayout serviceLayout,
      RelativeLayout featureLayout,
      RelativeLayout loanTagView,
      RelativeLayout peopleLayout,
      RelativeLayout rlPlanClassDetail,
      RelativeLayout videoLayout,
      RelativeLayout rlSignUpClassDetail,
      RecyclerView serviceRecycler,
      RecyclerView peopleRecycler,
      NoConflicScrollView scrollView,
      View toolbar,
      TextView learningTargetText,
      TextView briefTabText,
      TextView tvContinuePlaySchool,
      TextView tvGiftIcon,
      TextView tvGiftName,
      TextView featureText,
      TextView tvLoanClassDetail,
      TextView tvMIconClassDetail,
      TextView itemNameText,
      TextView salesText,
      TextView planTabText,
      TextView priceText,
      View v2PicClassDetail,
      View vAimClassDetail,
      View briefIndicator,
      View insuranceLayout,
      View vIntroduceClassDetail,
      View vJieshaoClassDetail,
      View vPeopleClassDetail,
      View vPicClassDetail,
      View planIndicator,
      View viewDivider) {
    // ViewDataBinding keeps the root view, which callers reach through getRoot().
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so a reference never changes for the life of the binding; a
    // re-inflated layout needs a new binding.
    this.planContainer = planContainer;
    this.ivAimClassDetail = ivAimClassDetail;
    this.ivIntroduceClassDetail = ivIntroduceClassDetail;
    this.ivJieshaoClassDetail = ivJieshaoClassDetail;
    this.ivPeopleClassDetail = ivPeopleClassDetail;
    this.productPicView = productPicView;
    this.ivSignUpClassDetail = ivSignUpClassDetail;
    this.videoPlayer = videoPlayer;
    this.layoutGift = layoutGift;
    this.productPicLayout = productPicLayout;
    this.llGuideClassDetail = llGuideClassDetail;
    this.continuePlayLayout = continuePlayLayout;
    this.recyclerInsurance = recyclerInsurance;
    this.learningTargetLayout = learningTargetLayout;
    this.rlBriefClassDetail = rlBriefClassDetail;
    this.serviceLayout = serviceLayout;
    this.featureLayout = featureLayout;
    this.loanTagView = loanTagView;
    this.peopleLayout = peopleLayout;
    this.rlPlanClassDetail = rlPlanClassDetail;
    this.videoLayout = videoLayout;
    this.rlSignUpClassDetail = rlSignUpClassDetail;
    this.serviceRecycler = serviceRecycler;
    this.peopleRecycler = peopleRecycler;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.learningTargetText = learningTargetText;
    this.briefTabText = briefTabText;
    this.tvContinuePlaySchool = tvContinuePlaySchool;
    this.tvGiftIcon = tvGiftIcon;
    this.tvGiftName = tvGiftName;
    this.featureText = featureText;
    this.tvLoanClassDetail = tvLoanClassDetail;
    this.tvMIconClassDetail = tvMIconClassDetail;
    this.itemNameText = itemNameText;
    this.salesText = salesText;
    this.planTabText = planTabText;
    this.priceText = priceText;
    this.v2PicClassDetail = v2PicClassDetail;
    this.vAimClassDetail = vAimClassDetail;
    this.briefIndicator = briefIndicator;
    this.insuranceLayout = insuranceLayout;
    this.vIntroduceClassDetail = vIntroduceClassDetail;
    this.vJieshaoClassDetail = vJieshaoClassDetail;
    this.vPeopleClassDetail = vPeopleClassDetail;
    this.vPicClassDetail = vPicClassDetail;
    this.planIndicator = planIndicator;
    this.viewDivider = viewDivider;
  }
}
