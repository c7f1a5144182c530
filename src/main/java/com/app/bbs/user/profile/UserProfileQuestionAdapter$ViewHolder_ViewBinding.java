/*
 * Binds each view of a question-list row to a field of UserProfileQuestionAdapter.ViewHolder by
 * looking up ids in the row's root view. It attaches no click listeners; the adapter wires clicks
 * itself during binding. unbind() nulls those fields once and throws if it is called again.
 */
package com.app.bbs.user.profile;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.bbs.R;

public class UserProfileQuestionAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. A null value means unbind() has already run.
     */
    private UserProfileQuestionAdapter.ViewHolder target;

    @UiThread
    public UserProfileQuestionAdapter$ViewHolder_ViewBinding(UserProfileQuestionAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivMark = Utils.findRequiredViewAsType(source, R.id.iv_mark, "field 'ivMark'", ImageView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvRewardMoney = Utils.findRequiredViewAsType(source, R.id.tv_reward_money, "field 'tvRewardMoney'", TextView.class);
        target.layoutRewardMoney = Utils.findRequiredViewAsType(source, R.id.layout_reward_money, "field 'layoutRewardMoney'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ivComment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'ivComment'", ImageView.class);
        target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
        target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
        target.tvPraiseCount = Utils.findRequiredViewAsType(source, R.id.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
        target.wholeLayout = Utils.findRequiredViewAsType(source, R.id.whole_layout, "field 'wholeLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the holder into a local variable so the field can be cleared first and still be
        // used to null the views afterward.
        UserProfileQuestionAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.ivMark = null;
        target.tvDate = null;
        target.tvRewardMoney = null;
        target.layoutRewardMoney = null;
        target.tvTitle = null;
        target.tvContent = null;
        target.ivComment = null;
        target.tvCommentCount = null;
        target.ivPraise = null;
        target.tvPraiseCount = null;
        target.wholeLayout = null;
    }
}
