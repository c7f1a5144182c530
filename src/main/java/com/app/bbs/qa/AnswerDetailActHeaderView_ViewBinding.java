/*
 * Butter Knife binding for AnswerDetailActHeaderView. The constructor finds each required child of
 * the inflated header by id and assigns it to the view's package-private field, and unbind sets
 * all of those fields back to null. The header's initViews runs this constructor through
 * ButterKnife.bind, and the header's later methods rely on these fields being set.
 */
package com.app.bbs.qa;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.ViewIds;
import com.app.bbs.section.SectionInfoPostImageLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class AnswerDetailActHeaderView_ViewBinding implements Unbinder {
  private AnswerDetailActHeaderView target;

  @UiThread
  public AnswerDetailActHeaderView_ViewBinding(AnswerDetailActHeaderView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.ivOwner = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_info_post_user_view_owner, "field 'ivOwner'", ImageView.class);
    target.ivAvater = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_info_post_user_iv_avater, "field 'ivAvater'", SimpleDraweeView.class);
    target.ivIdentity = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_info_post_user_iv_identity, "field 'ivIdentity'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_info_post_user_tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_info_post_user_tv_grade, "field 'tvGrade'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_info_post_user_tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.headerview_answer_detail_tv_content, "field 'tvContent'", TextView.class);
    // Binds the image grid by its concrete class, so the layout element must be a
    // SectionInfoPostImageLayout.
    target.sivPics = Utils.findRequiredViewAsType(source, ViewIds.headerview_answer_detail_pics, "field 'sivPics'", SectionInfoPostImageLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_iv_comment, "field 'ivComment'", ImageView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_tv_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, ViewIds.item_answer_detail_iv_praise, "field 'ivPraise'", ImageView.class);
    target.llAskContent = Utils.findRequiredViewAsType(source, ViewIds.activity_answer_detail_header_ll_ask_content, "field 'llAskContent'", LinearLayout.class);
    target.tvAskContent = Utils.findRequiredViewAsType(source, ViewIds.activity_answer_detail__header_tv_ask_content, "field 'tvAskContent'", TextView.class);
    target.tvAnswerNum = Utils.findRequiredViewAsType(source, ViewIds.headerview_answer_detail_answer_num, "field 'tvAnswerNum'", TextView.class);
    // onClick checks this same id to open the original question.
    target.tvAnswerGotoQuest = Utils.findRequiredViewAsType(source, ViewIds.iheaderview_answer_go_to_origin_question, "field 'tvAnswerGotoQuest'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerDetailActHeaderView target = this.target;
    // Guards against a second unbind: target is set to null right after this check, so a repeated
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the header's references to its child views. Header methods
    // that dereference these fields must not run after unbind.
    target.ivOwner = null;
    target.ivAvater = null;
    target.ivIdentity = null;
    target.tvName = null;
    target.tvGrade = null;
    target.tvCreateTime = null;
    target.tvContent = null;
    target.sivPics = null;
    target.tvCommentNum = null;
    target.ivComment = null;
    target.tvPraiseNum = null;
    target.ivPraise = null;
    target.llAskContent = null;
    target.tvAskContent = null;
    target.tvAnswerNum = null;
    target.tvAnswerGotoQuest = null;
  }
}
