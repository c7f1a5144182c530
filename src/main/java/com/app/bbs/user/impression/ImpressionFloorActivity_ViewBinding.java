/*
 * Connects the activity's view fields to views in the given layout by id and disconnects them
 * again. The constructor looks up each id and casts it to the field's type, and ButterKnife's
 * findRequiredViewAsType fails with the quoted field description if a view is missing or of the
 * wrong type. unbind nulls the stored target and every field it set.
 */
package com.app.bbs.user.impression;

import android.view.View;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.R;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

/**
 * The activity's ButterKnife.bind call creates this binding, which holds its target until unbind.
 */
public class ImpressionFloorActivity_ViewBinding implements Unbinder {
  private ImpressionFloorActivity target;

  @UiThread
  public ImpressionFloorActivity_ViewBinding(ImpressionFloorActivity target, View source) {
    this.target = target;

    target.btnSend = Utils.findRequiredViewAsType(source, R.id.include_section_post_editlayout_btn_send, "field 'btnSend'", Button.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.include_section_post_editlayout_rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.fragment_post_floor_layout_listview, "field 'listView'", PullToRefreshListView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.include_section_post_editlayout_iv_more, "field 'ivMore'", ImageView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.include_section_post_editlayout_tv_count, "field 'tvCount'", TextView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.include_section_post_editlayout_edittext, "field 'editText'", KeyBoardEdittext.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.fragment_post_floor_editlayout, "field 'editLayout'", EditLayout.class);
    target.viewStubEmoji = Utils.findRequiredViewAsType(source, R.id.include_section_post_editlayout_emoji_viewstub, "field 'viewStubEmoji'", ViewStub.class);
    target.ivEmoji = Utils.findRequiredViewAsType(source, R.id.include_section_post_editlayout_iv_emoji, "field 'ivEmoji'", ImageView.class);
    target.layoutBottom = Utils.findRequiredViewAsType(source, R.id.fragment_post_floor_layout_edit, "field 'layoutBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImpressionFloorActivity target = this.target;
    // A second unbind throws, since the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each view field set in the constructor is cleared, so null checks in the activity can tell
    // an unbound screen.
    target.btnSend = null;
    target.rlBottom = null;
    target.listView = null;
    target.ivMore = null;
    target.tvCount = null;
    target.editText = null;
    target.editLayout = null;
    target.viewStubEmoji = null;
    target.ivEmoji = null;
    target.layoutBottom = null;
  }
}
