/*
 * Gives a question-detail answer row's view holder its child views, and later clears them. The
 * constructor looks up each widget under the inflated row view and stores it in a package-private
 * field of the holder. unbind() drops those references so the holder no longer points at the row's
 * views. The holder's constructor triggers this class through ButterKnife.bind.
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
import com.app.bbs.section.SectionInfoPostImageLayout;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Each pair of statements matches a holder field to a view id in the answer row layout. If a view
 * is added to the row, it needs a field, a lookup here and a matching null line in unbind().
 */
public class QuestionDetailActAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the holder being filled until unbind() runs. After that it is null, which marks the
   * bindings as cleared.
   */
  private QuestionDetailActAdapter.MyViewHolder target;

  /**
   * Each Utils.findRequiredViewAsType call throws if the id is absent under source or the view is
   * not of the given class. The quoted field text names the field in that error. Binding therefore
   * fails fast rather than leaving a field null.
   */
  @UiThread
  public QuestionDetailActAdapter$MyViewHolder_ViewBinding(QuestionDetailActAdapter.MyViewHolder target, View source) {
    this.target = target;
    target.ivAvater = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_answer_info_post_user_iv_avater, "field 'ivAvater'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_answer_info_post_user_tv_name, "field 'tvName'", TextView.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_answer_info_post_user_tv_grade, "field 'tvGrade'", TextView.class);
    target.ivIdentity = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_answer_info_post_user_iv_identity, "field 'ivIdentity'", ImageView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_answer_info_post_user_tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.ivOwner = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_answer_info_post_user_view_owner, "field 'ivOwner'", ImageView.class);
    target.tvAnswerContent = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_answer_tv_content, "field 'tvAnswerContent'", TextView.class);
    target.siv = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_answer_siv, "field 'siv'", SectionInfoPostImageLayout.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_answer_comment_num, "field 'tvCommentNum'", TextView.class);
    target.ivComment = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_answer_comment, "field 'ivComment'", ImageView.class);
    target.tvPraiseNum = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_answer_praise_num, "field 'tvPraiseNum'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_answer_praise, "field 'ivPraise'", ImageView.class);
    target.rlPraiseAndComment = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_answer_praiseandcomment, "field 'rlPraiseAndComment'", RelativeLayout.class);
    target.rlItemQuestionDetailAnswerUserInfo = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_answer_user_info, "field 'rlItemQuestionDetailAnswerUserInfo'", RelativeLayout.class);
  }

  /**
   * Calling unbind() a second time throws IllegalStateException, because the first call nulled
   * target.
   */
  @Override
  @CallSuper
  public void unbind() {
    QuestionDetailActAdapter.MyViewHolder target = this.target;
    if (target == null)
      throw new IllegalStateException("Bindings already cleared."); 
    // The field is cleared before the holder's views, so a repeated call sees null and stops at
    // the check above.
    this.target = null;
    target.ivAvater = null;
    target.tvName = null;
    target.tvGrade = null;
    target.ivIdentity = null;
    target.tvCreateTime = null;
    target.ivOwner = null;
    target.tvAnswerContent = null;
    target.siv = null;
    target.tvCommentNum = null;
    target.ivComment = null;
    target.tvPraiseNum = null;
    target.ivPraise = null;
    target.rlPraiseAndComment = null;
    target.rlItemQuestionDetailAnswerUserInfo = null;
  }
}
