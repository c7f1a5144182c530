/*
 * Binds the views of SectionPostDetailActivity's layout to its fields and releases them again. The
 * constructor looks up every view by its id in source and assigns it, cast to the field's type,
 * and unbind then clears the same fields. Each lookup is required, so a missing id or a view of
 * another type fails while binding rather than leaving a null field. An instance can be unbound
 * only once.
 */
package com.app.bbs.post;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.ViewIds;
import com.app.core.PostListView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class SectionPostDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private SectionPostDetailActivity target;

  /**
   * Must run on the main thread. It binds all twenty-six fields at once, and the quoted field
   * names only feed the error message when a lookup fails.
   */
  @UiThread
  public SectionPostDetailActivity_ViewBinding(SectionPostDetailActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_post_detail_listview, "field 'listView'", PostListView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_more, "field 'ivMore'", ImageView.class);
    target.ivAt = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_at, "field 'ivAt'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_tv_count, "field 'tvCount'", TextView.class);
    // btnSend is bound as a TextView, so the view behind this id only has to be a TextView.
    target.btnSend = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_btn_send, "field 'btnSend'", TextView.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_rl_bottom, "field 'rlBottom'", LinearLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_edittext, "field 'editText'", KeyBoardEdittext.class);
    target.editLayout = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_post_detail_editlayout, "field 'editLayout'", EditLayout.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.ivEmoji2 = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_emoji2, "field 'ivEmoji2'", ImageView.class);
    // Both ViewStub fields receive the stubs themselves, not any layout they later inflate.
    target.viewStubEmoji = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_emoji_viewstub, "field 'viewStubEmoji'", ViewStub.class);
    target.viewStubImage = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_image_viewstub, "field 'viewStubImage'", ViewStub.class);
    target.btn2Top = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_post_detail_btn_backToTop, "field 'btn2Top'", Button.class);
    target.llNull = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_post_detail_null, "field 'llNull'", LinearLayout.class);
    target.viewNoNetwork = Utils.findRequiredViewAsType(source, ViewIds.view_no_network, "field 'viewNoNetwork'", SunlandNoNetworkLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_post_detail_main, "field 'rlMain'", RelativeLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_post_detail_rl_bottom, "field 'layoutBottom'", RelativeLayout.class);
    target.llBottom2 = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_rl_bottom2, "field 'llBottom2'", LinearLayout.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_praise, "field 'ivPraise'", ImageView.class);
    target.ivShare = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_share, "field 'ivShare'", ImageView.class);
      // These six bindings use the same required lookup, so any of these ids being absent from
      // source fails the whole constructor.
      target.layoutAvatar = Utils.findRequiredViewAsType(source, ViewIds.layout_avatar, "field 'layoutAvatar'", RelativeLayout.class);
      target.tIvAvater = Utils.findRequiredViewAsType(source, ViewIds.toolbar_bbs_iv_user_avater, "field 'tIvAvater'", SimpleDraweeView.class);
      target.ivVip = Utils.findRequiredViewAsType(source, ViewIds.iv_vip, "field 'ivVip'", ImageView.class);
      target.tTvUserName = Utils.findRequiredViewAsType(source, ViewIds.toolbar_bbs_tv_user_name, "field 'tTvUserName'", TextView.class);
      target.tTvFocus = Utils.findRequiredViewAsType(source, ViewIds.toolbar_bbs_tv_focus, "field 'tTvFocus'", TextView.class);
      target.layoutFocus = Utils.findRequiredViewAsType(source, ViewIds.layout_focus, "field 'layoutFocus'", FrameLayout.class);
    }

    @Override
  @CallSuper
  public void unbind() {
    SectionPostDetailActivity target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding itself no longer
    // holds the activity.
    this.target = null;

    // Clearing each field drops the activity's references to its views after unbinding, so any of
    // these fields read afterwards is null.
    target.listView = null;
    target.ivMore = null;
    target.ivAt = null;
    target.tvCount = null;
    target.btnSend = null;
    target.rlBottom = null;
    target.editText = null;
    target.editLayout = null;
    target.ivEmoji = null;
    target.ivEmoji2 = null;
    target.viewStubEmoji = null;
    target.viewStubImage = null;
    target.btn2Top = null;
    target.llNull = null;
    target.viewNoNetwork = null;
    target.rlMain = null;
    target.layoutBottom = null;
    target.llBottom2 = null;
    target.ivPraise = null;
    target.ivShare = null;
      target.layoutAvatar = null;
      target.tIvAvater = null;
      target.ivVip = null;
      target.tTvUserName = null;
      target.tTvFocus = null;
      target.layoutFocus = null;
    }
}
