/*
 * Binds the activity's thirteen view fields to views found by id under a source view, and clears
 * them again on unbind. The constructor looks up each view and casts it to the field's type.
 * unbind nulls every field and drops the reference to the activity, so it may be called only once.
 */
package com.app.bbs.user.impression;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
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

/**
 * Holds the bound activity until unbind; a null target means the bindings are already cleared.
 */
public class ImpressionDetailActivity_ViewBinding implements Unbinder {
  private ImpressionDetailActivity target;

  @UiThread
  public ImpressionDetailActivity_ViewBinding(ImpressionDetailActivity target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_post_detail_listview, "field 'listView'", PostListView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_more, "field 'ivMore'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_tv_count, "field 'tvCount'", TextView.class);
    target.btnSend = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_btn_send, "field 'btnSend'", Button.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.editText = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_edittext, "field 'editText'", KeyBoardEdittext.class);
    target.editLayout = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_post_detail_editlayout, "field 'editLayout'", EditLayout.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.viewStubEmoji = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_emoji_viewstub, "field 'viewStubEmoji'", ViewStub.class);
    target.viewStubImage = Utils.findRequiredViewAsType(source, ViewIds.include_section_post_editlayout_image_viewstub, "field 'viewStubImage'", ViewStub.class);
    target.llNull = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_post_detail_null, "field 'llNull'", LinearLayout.class);
    target.rlMain = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_post_detail_main, "field 'rlMain'", RelativeLayout.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, ViewIds.fragment_section_post_detail_rl_bottom, "field 'layoutBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpressionDetailActivity target = this.target;
    // A second unbind fails here because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity holds no view references after unbinding.
    target.listView = null;
    target.ivMore = null;
    target.tvCount = null;
    target.btnSend = null;
    target.rlBottom = null;
    target.editText = null;
    target.editLayout = null;
    target.ivEmoji = null;
    target.viewStubEmoji = null;
    target.viewStubImage = null;
    target.llNull = null;
    target.rlMain = null;
    target.layoutBottom = null;
  }
}
