/*
 * Assigns NewVideoOnliveActivity's view fields by looking up each layout id in the given source
 * view, and unbind clears them all. The constructor must run after the activity's layout has been
 * inflated, since every lookup is required and throws if its id is absent or the view has a
 * different type. unbind can run only once, and it leaves the activity's view fields null, so
 * activity code that runs later has to null-check them.
 */
package com.app.course.ui.video.newVideo;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.customView.MarqueeView;
import com.app.course.ViewIds;
import com.app.course.ui.video.GenseeVideoLayout;
import com.app.course.ui.video.gift.VideoOnliveFullScreenAnimation;
import com.gensee.view.ChatEditText;

public class NewVideoOnliveActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so it knows which object's fields to clear.
   */
  private NewVideoOnliveActivity target;

  @UiThread
  public NewVideoOnliveActivity_ViewBinding(NewVideoOnliveActivity target, View source) {
    this.target = target;

    // Fields whose ids begin with activity_new_video_right_ are bound first; each quoted field
    // name is used only in the error text if the lookup fails.
    target.rlFullRightChatLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_right_video_layout, "field 'rlFullRightChatLayout'", RelativeLayout.class);
    target.rlFullRightBottomChatBtn = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_right_bottom_chat_btn, "field 'rlFullRightBottomChatBtn'", LinearLayout.class);
    target.rlFullRightBottomQuizzesBtn = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_right_bottom_quizzes_btn, "field 'rlFullRightBottomQuizzesBtn'", RelativeLayout.class);
    target.rlFullRightBottomLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_right_bottom_layout, "field 'rlFullRightBottomLayout'", LinearLayout.class);
    target.rlFullRightCenterLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_right_center_layout, "field 'rlFullRightCenterLayout'", RelativeLayout.class);
    target.activityNewVideoRightLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_right_layout, "field 'activityNewVideoRightLayout'", RelativeLayout.class);
    // Views with the rl_docview, rl_window, rl_float and rl_mainvideo ids; rlwindowLayout is bound
    // with the project's own GenseeVideoLayout type rather than a plain layout.
    target.rlPptView = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_rl_docview, "field 'rlPptView'", RelativeLayout.class);
    target.rlwindowLayoutVideo = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_rl_window, "field 'rlwindowLayoutVideo'", RelativeLayout.class);
    target.rlPptViewLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_rl_docview_layout, "field 'rlPptViewLayout'", RelativeLayout.class);
    target.activityNewVideoRlFloat = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_rl_float, "field 'activityNewVideoRlFloat'", RelativeLayout.class);
    target.rlFullMainLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_rl_mainvideo, "field 'rlFullMainLayout'", RelativeLayout.class);
    target.rlwindowLayoutCloseBtn = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_close_teacher, "field 'rlwindowLayoutCloseBtn'", ImageView.class);
    target.rlwindowLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_rl_window_layout, "field 'rlwindowLayout'", GenseeVideoLayout.class);
    // The chat layout and the gift views come next; fullScreenAnimLayout must be a
    // VideoOnliveFullScreenAnimation, or the lookup throws.
    target.rlMainChatLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_rl_chat_layout, "field 'rlMainChatLayout'", RelativeLayout.class);
    target.giftShowLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_gensee_video_gift_show_layout, "field 'giftShowLayout'", LinearLayout.class);
    target.fullScreenAnimLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_gift_full_screen_anim_layout, "field 'fullScreenAnimLayout'", VideoOnliveFullScreenAnimation.class);
    target.fullScreenLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_gift_full_screen_anim, "field 'fullScreenLayout'", RelativeLayout.class);
    // Two loading indicators with different types: a RelativeLayout and an ImageView.
    target.videoLoadingLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_loading_layout, "field 'videoLoadingLayout'", RelativeLayout.class);
    target.pptLoadingLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_new_ppt_loading_layout, "field 'pptLoadingLayout'", ImageView.class);
    // Views with activity_video_chat* ids; etForFullMsg must be the library's ChatEditText, not a
    // plain EditText.
    target.rlFullChatLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_video_chat_layout, "field 'rlFullChatLayout'", RelativeLayout.class);
    target.rlFullEditTextLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_video_chatroom_left_view, "field 'rlFullEditTextLayout'", RelativeLayout.class);
    target.btnSendMsg = Utils.findRequiredViewAsType(source, ViewIds.activity_video_chatroom_btn_send, "field 'btnSendMsg'", Button.class);
    target.etForFullMsg = Utils.findRequiredViewAsType(source, ViewIds.activity_video_chatroom_et_message, "field 'etForFullMsg'", ChatEditText.class);
    target.ivForFullEmoji = Utils.findRequiredViewAsType(source, ViewIds.activity_video_chatroom_iv_emoji, "field 'ivForFullEmoji'", ImageView.class);
    target.txFullRightBtn = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_right_bottom_feed_back_btn, "field 'txFullRightBtn'", LinearLayout.class);
    // Tab views: each tab has a RelativeLayout button, a TextView label and a plain View.
    target.llVideoSwitch = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_ll_switch, "field 'llVideoSwitch'", LinearLayout.class);
    target.btNewVideoIntrod = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_tab_introd, "field 'btNewVideoIntrod'", RelativeLayout.class);
    target.btNewVideoChat = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_tab_chat, "field 'btNewVideoChat'", RelativeLayout.class);
    target.viewIntrodText = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_tab_introd_text, "field 'viewIntrodText'", TextView.class);
    // findRequiredView is used without a type check, so this field only needs to be a View.
    target.viewIntrodView = Utils.findRequiredView(source, ViewIds.activity_new_video_tab_introd_view, "field 'viewIntrodView'");
    target.viewChatText = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_tab_chat_text, "field 'viewChatText'", TextView.class);
    // Same untyped lookup as viewIntrodView.
    target.viewChatView = Utils.findRequiredView(source, ViewIds.activity_new_video_tab_chat_view, "field 'viewChatView'");
    // The ViewPager comes from the androidx ViewPager class, so the layout must use that class.
    target.viewPager = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_viewpager, "field 'viewPager'", ViewPager.class);
    target.rlFreeLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_free_view_layout, "field 'rlFreeLayout'", RelativeLayout.class);
    // A ProgressBar, a TextView and an ImageView for a second loading state.
    target.onliveLoadingPb = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_loading_image, "field 'onliveLoadingPb'", ProgressBar.class);
    target.onliveLoadingContent = Utils.findRequiredViewAsType(source, ViewIds.activity_new_immediately_text, "field 'onliveLoadingContent'", TextView.class);
    target.onliveLoadingView = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_image, "field 'onliveLoadingView'", ImageView.class);
    // The quizzess id begins with item_video rather than activity_new_video, but it must still be
    // present in this activity's view tree.
    target.quizzess = Utils.findRequiredViewAsType(source, ViewIds.item_video_video_onlive_quizzes_image, "field 'quizzess'", TextView.class);
    target.imRightBottomQuizzes = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_right_bottom_quizzes_im, "field 'imRightBottomQuizzes'", ImageView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_mainvideo, "field 'mainLayout'", RelativeLayout.class);
    // Views for the more-operation area and the quizzes icon.
    target.flMoreOperation = Utils.findRequiredViewAsType(source, ViewIds.fl_more_operation_act_new_video, "field 'flMoreOperation'", FrameLayout.class);
    target.ivMoreOperation = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_iv_more_operation, "field 'ivMoreOperation'", ImageView.class);
    target.ivQuizzess = Utils.findRequiredViewAsType(source, ViewIds.activity_new_video_iv_quizzess, "field 'ivQuizzess'", ImageView.class);
    // Two MarqueeView fields, one with a _land id; both ids must exist in the inflated layout or
    // binding throws.
    target.tvNotify = Utils.findRequiredViewAsType(source, ViewIds.tv_notify_onlive_activity, "field 'tvNotify'", MarqueeView.class);
    target.tvNotifyLand = Utils.findRequiredViewAsType(source, ViewIds.tv_notify_onlive_activity_land, "field 'tvNotifyLand'", MarqueeView.class);
    // The last pair of loading views.
    target.ivLoading = Utils.findRequiredViewAsType(source, ViewIds.iv_loading_new_video, "field 'ivLoading'", ImageView.class);
    target.tvLoading = Utils.findRequiredViewAsType(source, ViewIds.tv_loading_new_video, "field 'tvLoading'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    NewVideoOnliveActivity target = this.target;
    // A repeat call throws instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a failure below still leaves this binding marked
    // as used.
    this.target = null;

    // Every field assigned in the constructor is set back to null here, in the same order.
    target.rlFullRightChatLayout = null;
    target.rlFullRightBottomChatBtn = null;
    target.rlFullRightBottomQuizzesBtn = null;
    target.rlFullRightBottomLayout = null;
    target.rlFullRightCenterLayout = null;
    target.activityNewVideoRightLayout = null;
    target.rlPptView = null;
    target.rlwindowLayoutVideo = null;
    target.rlPptViewLayout = null;
    target.activityNewVideoRlFloat = null;
    target.rlFullMainLayout = null;
    target.rlwindowLayoutCloseBtn = null;
    target.rlwindowLayout = null;
    target.rlMainChatLayout = null;
    target.giftShowLayout = null;
    target.fullScreenAnimLayout = null;
    target.fullScreenLayout = null;
    target.videoLoadingLayout = null;
    target.pptLoadingLayout = null;
    target.rlFullChatLayout = null;
    target.rlFullEditTextLayout = null;
    target.btnSendMsg = null;
    target.etForFullMsg = null;
    target.ivForFullEmoji = null;
    target.txFullRightBtn = null;
    target.llVideoSwitch = null;
    target.btNewVideoIntrod = null;
    target.btNewVideoChat = null;
    target.viewIntrodText = null;
    target.viewIntrodView = null;
    target.viewChatText = null;
    target.viewChatView = null;
    target.viewPager = null;
    target.rlFreeLayout = null;
    target.onliveLoadingPb = null;
    target.onliveLoadingContent = null;
    target.onliveLoadingView = null;
    target.quizzess = null;
    target.imRightBottomQuizzes = null;
    target.mainLayout = null;
    target.flMoreOperation = null;
    target.ivMoreOperation = null;
    target.ivQuizzess = null;
    target.tvNotify = null;
    target.tvNotifyLand = null;
    target.ivLoading = null;
    target.tvLoading = null;
  }
}
