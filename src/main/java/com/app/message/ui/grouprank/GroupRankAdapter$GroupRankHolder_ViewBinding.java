/*
 * Binds the nine child views of one ranking row into the holder's fields: rank image and number,
 * avatar, identity badge, nickname, rank value, praise area, praise count and praise icon. The
 * holder's constructor calls this binding through ButterKnife.bind, so every field is set before
 * bindData runs. unbind sets each field back to null and can only be called once.
 */
package com.app.message.ui.grouprank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class GroupRankAdapter$GroupRankHolder_ViewBinding implements Unbinder {
  private GroupRankAdapter.GroupRankHolder target;

  @UiThread
  public GroupRankAdapter$GroupRankHolder_ViewBinding(GroupRankAdapter.GroupRankHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or holds another view type, so the layout
    // group_rank_item must contain all nine views.
    target.ivOrder = Utils.findRequiredViewAsType(source, MessageViewIds.iv_order, "field 'ivOrder'", ImageView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, MessageViewIds.tv_order, "field 'tvOrder'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, MessageViewIds.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
    target.ivIdentity = Utils.findRequiredViewAsType(source, MessageViewIds.iv_user_identity, "field 'ivIdentity'", ImageView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, MessageViewIds.tv_user_nickname, "field 'tvNickname'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, MessageViewIds.tv_user_rank_value, "field 'tvRank'", TextView.class);
    target.llPraise = Utils.findRequiredViewAsType(source, MessageViewIds.ll_praise, "field 'llPraise'", LinearLayout.class);
    target.tvPraiseCount = Utils.findRequiredViewAsType(source, MessageViewIds.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, MessageViewIds.iv_praise, "field 'ivPraise'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupRankAdapter.GroupRankHolder target = this.target;
    // Reading target into a local first lets the method clear the binding's own reference before
    // nulling the holder's fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivOrder = null;
    target.tvOrder = null;
    target.ivAvatar = null;
    target.ivIdentity = null;
    target.tvNickname = null;
    target.tvRank = null;
    target.llPraise = null;
    target.tvPraiseCount = null;
    target.ivPraise = null;
  }
}
