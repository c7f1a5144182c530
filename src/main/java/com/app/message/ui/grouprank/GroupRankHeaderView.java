/*
 * Shows the top of a group rank screen: a title bar with either a date or an about button, and the
 * signed-in user's own rank row with avatar, badge, name, position, value and praise count. Each
 * constructor inflates the header layout and binds its views through ButterKnife. bindData must
 * run with a non-null entity before any row click, since it stores the entity and user id and
 * installs the row and praise listeners. A praise tap reports to OnRankClickListener and flips the
 * shown state at once. onPraiseChanged flips it when a praise change for the same user id is
 * reported from outside.
 */
package com.app.message.ui.grouprank;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.utils.AccountUtils;
import com.app.core.utils.BaseDialog;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.app.message.StringResources;
import com.app.message.entity.GroupPageType;
import com.app.message.entity.GroupRankEntity;
import com.facebook.drawee.view.SimpleDraweeView;

public class GroupRankHeaderView extends RelativeLayout {

    TextView tvTop;
    TextView tvDate;
    ImageView teamGroupAboutBtn;
    LinearLayout llUserInfo;
    SimpleDraweeView ivAvatar;
    ImageView ivIdentity;
    TextView tvNickname;
    TextView tvOrder;
    TextView tvRank;
    LinearLayout llPraise;
    TextView tvPraiseCount;
    ImageView ivPraise;

    /**
     * Kept from initView for the getString calls in the about dialog and for the nickname
     * fallback.
     */
    private Context context;
    /**
     * The entity from the last bindData call with data; togglePraise changes its praise flag and
     * count in place, so the caller's object sees the change.
     */
    private GroupRankEntity rankEntity;
    private OnRankClickListener rankClickListener;
    /**
     * Stays 0 until a non-null entity is bound; passed to onUserClick and matched in
     * onPraiseChanged.
     */
    private int userId; //用户id
    private RankType rankType;

    public GroupRankHeaderView(Context context) {
        super(context);
        initView(context);
    }

    public GroupRankHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GroupRankHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from the about button's click. Only ATTEND, RANKLIST_EXERCISES_COUNT and
     * RANKLIST_ESTIMATED_SCORE have text here, so for any other type, or before bindData sets
     * rankType, no dialog appears.
     */
    public void onTeamGroupAboutClick(){
        String title = null;
        String content = null;
        if (rankType == RankType.ATTEND){
            title = context.getString(StringResources.group_rank_attend_about_title);
            content = context.getString(StringResources.group_rank_attend_about_content);
        } else if (rankType == RankType.RANKLIST_EXERCISES_COUNT){
            title = context.getString(StringResources.group_rank_exercises_count_about_title);
            content = context.getString(StringResources.group_rank_exercises_count_content);
        }else if (rankType == RankType.RANKLIST_ESTIMATED_SCORE){
            title = context.getString(StringResources.group_rank_estimated_score_about_title);
            content = context.getString(StringResources.group_rank_estimated_score_about_content);
        }
        if (title != null && content != null){
            BaseDialog.Builder builder = new BaseDialog.Builder(context);
            builder.setTitle(title);
            builder.setContent(content);
            builder.setRightText("我知道了");
            BaseDialog dialog = builder.build();
            dialog.show();
        }

    }

    public void setOnRankClickListener(OnRankClickListener listener) {
        this.rankClickListener = listener;
    }

    /**
     * Inflating with attachToRoot false and then calling addView makes the layout root a child of
     * this view; every view field is filled by the bind, so it must happen before any of them is
     * used.
     */
    private void initView(Context context) {
        this.context = context;
        View rootView = LayoutInflater.from(context).inflate(LayoutRes.group_rank_headerview, this, false);
        ButterKnife.bind(this, rootView);
        addView(rootView);
    }

    /**
     * Called on each bindData with an entity; setOnClickListener replaces the previous listener,
     * so rebinding does not stack them.
     */
    private void setClickListeners() {
        llUserInfo.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rankClickListener != null) {
                    rankClickListener.onUserClick(userId);
                }
            }
        });
        llPraise.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rankClickListener != null) {
                    rankClickListener.onPraiseClick(rankEntity, true);
                }
                // The listener is told first and the state flips afterwards, so the listener sees
                // the entity's praise flag and count from before the tap.
                togglePraise();
            }
        });
    }

    /**
     * The title bar is always updated, and team-group pages get the about button and a fixed title
     * in place of the date. With a null entity it stops there, leaving the user row, its data and
     * its listeners as they were.
     */
    public void bindData(String topTitle, String topDateStr, int groupRank, GroupRankEntity entity, RankType rankType, int groupPageType) {

        this.rankType = rankType;
        if (groupPageType == GroupPageType.TEAM_GROUP.getType()){
            teamGroupAboutBtn.setVisibility(VISIBLE);
            tvDate.setVisibility(GONE);
            tvTop.setText("榜单");
        }else {
            teamGroupAboutBtn.setVisibility(GONE);
            tvDate.setVisibility(VISIBLE);
            tvDate.setText(topDateStr);
            tvTop.setText(topTitle);
        }

        if (entity == null) {
            return;
        }
        rankEntity = entity;
        llUserInfo.setVisibility(VISIBLE);
        userId = entity.getUserId();
        ivAvatar.setImageURI(AccountUtils.buildUserUrl(userId));
        int isVip = entity.getIsVip();
        // 1 shows the vip badge, 2 the teacher badge; any other value hides the badge.
        if (isVip == 1) {
            ivIdentity.setVisibility(VISIBLE);
            ivIdentity.setImageResource(DrawableRes2.sunland_vip);
        } else if (isVip == 2) {
            ivIdentity.setVisibility(VISIBLE);
            ivIdentity.setImageResource(DrawableRes2.teacher);
        } else {
            ivIdentity.setVisibility(GONE);
        }

        // Name order: the entity's name, then its nickname, then the signed-in account's nickname.
        if (!TextUtils.isEmpty(entity.getName())) {
            tvNickname.setText(entity.getName());
        } else if (!TextUtils.isEmpty(entity.getUserNickName())) {
            tvNickname.setText(entity.getUserNickName());
        } else {
            tvNickname.setText(AccountUtils.getNickName(context));
        }

        // 0 means unranked and gets the no-rank text; any other value is printed, e.g. 5 gives
        // "排名第5名".
        if (groupRank == 0){
            tvOrder.setText("暂无排名");
        }else {
            tvOrder.setText("排名第" + groupRank + "名");
        }
        // Ranks 1 to 3 get the first colour, and 0 or anything above 3 the second; e.g. 3 takes
        // "#FFA748" and 4 takes "#6BBFFF".
        if (groupRank > 0 && groupRank <= 3) {
            tvRank.setTextColor(Color.parseColor("#FFA748"));
        } else {
            tvRank.setTextColor(Color.parseColor("#6BBFFF"));
        }
        tvRank.setText(entity.getValues());
        tvPraiseCount.setText(String.valueOf(entity.getPraiseCount()));
        // Only 0 shows the not-praised icon; any other value shows the done icon.
        if (entity.getIsPraise() == 0) {
            ivPraise.setImageResource(DrawableRes2.group_rank_no_praise);
        } else {
            ivPraise.setImageResource(DrawableRes2.group_rank_praise_done);
        }
        setClickListeners();
    }

    /**
     * Calls for any other id are ignored.
     */
    public void onPraiseChanged(int userId) {
        if (userId == this.userId) {
            togglePraise();
        }
    }

    /**
     * Only a flag of 1 counts as praised: un-praising clamps the count at 0 (count 4 becomes 3,
     * count 0 stays 0), while any other flag becomes 1 and adds one to the count.
     */
    private void togglePraise() {
        if (rankEntity.getIsPraise() == 1) { //点过赞
            rankEntity.setIsPraise(0);
            ivPraise.setImageResource(DrawableRes2.group_rank_no_praise);
            rankEntity.setPraiseCount(rankEntity.getPraiseCount() >= 1 ? rankEntity.getPraiseCount() - 1 : 0);
            tvPraiseCount.setText(String.valueOf(rankEntity.getPraiseCount()));
        } else {
            rankEntity.setIsPraise(1);
            rankEntity.setPraiseCount(rankEntity.getPraiseCount() + 1);
            tvPraiseCount.setText(String.valueOf(rankEntity.getPraiseCount()));
            ivPraise.setImageResource(DrawableRes2.group_rank_praise_done);
        }
    }
}
