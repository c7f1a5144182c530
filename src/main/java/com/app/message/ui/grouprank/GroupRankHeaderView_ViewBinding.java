/*
 * Fills GroupRankHeaderView's package-private view fields from the inflated header layout by id
 * and wires the about button to onTeamGroupAboutClick. unbind clears those fields and the button's
 * listener, and it may run only once.
 */
package com.app.message.ui.grouprank;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.message.MessageViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class GroupRankHeaderView_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private GroupRankHeaderView target;

    /**
     * Held so unbind can remove the click listener it set.
     */
    private View teamGroupAboutView;

    /**
     * source is the inflated header root passed to ButterKnife.bind; each lookup throws if its id
     * is missing or has another view type, so the layout must hold all twelve views, and the
     * quoted names show up in that error.
     */
    @UiThread
    public GroupRankHeaderView_ViewBinding(final GroupRankHeaderView target, View source) {
        this.target = target;

        target.tvTop = Utils.findRequiredViewAsType(source, MessageViewIds.tv_rank_top, "field 'tvTop'", TextView.class);
        target.tvDate = Utils.findRequiredViewAsType(source, MessageViewIds.tv_rank_top_date, "field 'tvDate'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, MessageViewIds.team_group_about, "field 'teamGroupAboutBtn' and method 'onTeamGroupAboutClick'");
        target.teamGroupAboutBtn = Utils.castView(view, MessageViewIds.team_group_about, "field 'teamGroupAboutBtn'", ImageView.class);
        this.teamGroupAboutView = view;
        // ButterKnife's debouncing listener drops a second click delivered before the first has
        // been handled, so a double tap does not open the dialog twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTeamGroupAboutClick();
            }
        });
        target.llUserInfo = Utils.findRequiredViewAsType(source, MessageViewIds.ll_user_info, "field 'llUserInfo'", LinearLayout.class);
        target.ivAvatar = Utils.findRequiredViewAsType(source, MessageViewIds.iv_avatar, "field 'ivAvatar'", SimpleDraweeView.class);
        target.ivIdentity = Utils.findRequiredViewAsType(source, MessageViewIds.iv_user_identity, "field 'ivIdentity'",ImageView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, MessageViewIds.tv_user_nickname, "field 'tvNickname'", TextView.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, MessageViewIds.tv_user_ranking, "field 'tvOrder'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, MessageViewIds.tv_user_rank_value, "field 'tvRank'", TextView.class);
        target.llPraise = Utils.findRequiredViewAsType(source, MessageViewIds.ll_praise, "field 'llPraise'", LinearLayout.class);
        target.tvPraiseCount = Utils.findRequiredViewAsType(source, MessageViewIds.tv_praise_count, "field 'tvPraiseCount'", TextView.class);
        target.ivPraise = Utils.findRequiredViewAsType(source, MessageViewIds.iv_praise, "field 'ivPraise'", ImageView.class);
    }

    /**
     * A second call throws. After it the header's view fields are null, so header methods that
     * touch views must not be called.
     */
    @Override
    @CallSuper
    public void unbind() {
        GroupRankHeaderView target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvTop = null;
        target.tvDate = null;
        target.teamGroupAboutBtn = null;
        target.llUserInfo = null;
        target.ivAvatar = null;
        target.ivIdentity = null;
        target.tvNickname = null;
        target.tvOrder = null;
        target.tvRank = null;
        target.llPraise = null;
        target.tvPraiseCount = null;
        target.ivPraise = null;
        this.teamGroupAboutView.setOnClickListener(null);
        this.teamGroupAboutView = null;
    }
}
