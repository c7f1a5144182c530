/*
 * Wires the comment row views of AnswerDetailAdapter.MyViewHolder. The constructor finds each view
 * in the inflated row by its id and stores it in the holder's package-private field. unbind later
 * nulls those same fields and drops the holder reference. The binding is expected to be built once
 * per holder and unbound at most once.
 */
package com.app.bbs.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class AnswerDetailAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private AnswerDetailAdapter.MyViewHolder target;

  @UiThread
  public AnswerDetailAdapter$MyViewHolder_ViewBinding(AnswerDetailAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing from the row layout or the view is not of the
    // given class, findRequiredViewAsType fails, and the quoted field name appears in its error.
    target.ivAvater = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_comment_info_post_user_iv_avater, "field 'ivAvater'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_comment_info_post_user_tv_name, "field 'tvName'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_comment_info_post_user_tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_comment_tv_content, "field 'tvContent'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_comment_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_comment_comment, "field 'ivComment'", ImageView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_comment_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_comment_praise, "field 'ivPraise'", ImageView.class);
    target.rlPraiseAndComment = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_comment_praiseandcomment, "field 'rlPraiseAndComment'", RelativeLayout.class);
    target.itemCommetInfoPostUser = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_comment_info_post_user, "field 'itemCommetInfoPostUser'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading into a local before clearing lets the fields below be nulled after this.target is
    // gone, so a repeated call throws instead of clearing twice.
    AnswerDetailAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvater = null;
    target.tvName = null;
    target.tvCreateTime = null;
    target.tvContent = null;
    target.tvCommentNum = null;
    target.ivComment = null;
    target.tvPraiseNum = null;
    target.ivPraise = null;
    target.rlPraiseAndComment = null;
    target.itemCommetInfoPostUser = null;
  }
}
