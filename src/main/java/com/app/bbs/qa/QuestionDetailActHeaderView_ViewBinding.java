/*
 * Fills the header view's package-private view fields by looking up each id in the inflated header
 * layout. unbind nulls those fields again, and it may only be called once per binding. The header
 * view creates this binding indirectly through ButterKnife.bind(this, v) in its initViews.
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

public class QuestionDetailActHeaderView_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can reach the fields; it is set to null on the first unbind.
     */
    private QuestionDetailActHeaderView target;

    @UiThread
    public QuestionDetailActHeaderView_ViewBinding(QuestionDetailActHeaderView target,
            View source) {
        // Remembered before the lookups so that a later unbind clears the same instance.
        this.target = target;

        // Each lookup fails immediately if the id is missing from source or is a different view
        // type. The quoted field name is used in that failure message.
        target.ivAvater = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_info_post_user_iv_avater, "field 'ivAvater'", SimpleDraweeView.class);
        target.tvName = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_info_post_user_tv_name, "field 'tvName'", TextView.class);
        target.ivCoin = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_info_post_user_iv_coin, "field 'ivCoin'", ImageView.class);
        target.tvCoinNum = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_info_post_user_tv_coin_num, "field 'tvCoinNum'", TextView.class);
        target.tvGrade = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_info_post_user_tv_grade, "field 'tvGrade'", TextView.class);
        target.tvCreateTime = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_info_post_user_tv_create_time, "field 'tvCreateTime'", TextView.class);
        // The answer-count, update-time and content ids come from the header's own layout, while
        // the user-info ids are shared with the user row.
        target.tvAnswerNum = Utils.findRequiredViewAsType(source, ViewIds.headerview_question_detail_answer_num, "field 'tvAnswerNum'", TextView.class);
        target.tvUpdateTime = Utils.findRequiredViewAsType(source, ViewIds.headerview_question_detail_update_time, "field 'tvUpdateTime'", TextView.class);
        target.rlAnswerAndTime = Utils.findRequiredViewAsType(source, ViewIds.headerview_question_detail_answerandtime, "field 'rlAnswerAndTime'", RelativeLayout.class);
        target.tvContent = Utils.findRequiredViewAsType(source, ViewIds.headerview_question_detail_tv_content, "field 'tvContent'", TextView.class);
        target.sivPics = Utils.findRequiredViewAsType(source, ViewIds.headerview_question_detail_pics, "field 'sivPics'", SectionInfoPostImageLayout.class);
        target.ivIdentity = Utils.findRequiredViewAsType(source, ViewIds.item_question_detail_info_post_user_iv_identity, "field 'ivIdentity'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        QuestionDetailActHeaderView target = this.target;
        // A second unbind finds the target already null and throws instead of silently doing
        // nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The reference is cleared before the fields, so the binding no longer holds the header
        // view even while the fields are being reset.
        this.target = null;

        // After this the header view's fields are null, so calling setHeaderData or a click
        // handler on it would fail.
        target.ivAvater = null;
        target.tvName = null;
        target.ivCoin = null;
        target.tvCoinNum = null;
        target.tvGrade = null;
        target.tvCreateTime = null;
        target.tvAnswerNum = null;
        target.tvUpdateTime = null;
        target.rlAnswerAndTime = null;
        target.tvContent = null;
        target.sivPics = null;
        target.ivIdentity = null;
    }
}
