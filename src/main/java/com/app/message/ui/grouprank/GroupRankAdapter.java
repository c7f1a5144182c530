/*
 * Supplies the ranking rows to a BaseRecyclerAdapter through its underscore-prefixed overrides;
 * each row shows one GroupRankEntity. A row shows a medal image for ranks 1 to 3 and a number
 * otherwise, plus avatar, identity badge, name, value and praise state. Row and praise clicks go
 * to an OnRankClickListener. The praise state is also changed on the entity itself, so the list
 * shows it at once. togglePraise does the same for the current user's own row when the header is
 * praised.
 */
package com.app.message.ui.grouprank;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.message.DrawableRes2;
import com.app.message.LayoutRes;
import com.app.message.entity.GroupRankEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class GroupRankAdapter extends BaseRecyclerAdapter<GroupRankAdapter.GroupRankHolder> {
    private List<GroupRankEntity> data;
    private LayoutInflater inflater;
    private OnRankClickListener listener;
    /**
     * Read once at construction; togglePraise only changes the row whose user id equals this.
     */
    private int currentUserId;

    public GroupRankAdapter(Context context, List<GroupRankEntity> rankPeople) {
        data = rankPeople;
        currentUserId = AccountUtils.getUserIdInt(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int _getItemCount() {
        // A null list counts as no rows.
        return data == null ? 0 : data.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = inflater.inflate(LayoutRes.group_rank_item, parent, false);
        return new GroupRankHolder(v);
    }

    @Override
    public void _onBindViewHolder(GroupRankHolder holder, int position) {
        holder.bindData(position);
    }

    public void setListener(OnRankClickListener listener, RankType rankType) {
        this.listener = listener;
    }

    /**
     * Keeps the given list itself, not a copy, so later addData calls append to the caller's list.
     */
    public void setData(List<GroupRankEntity> rankDatas) {
        data = rankDatas;
        notifyDataSetChanged();
    }

    public void addData(List<GroupRankEntity> rankDatas) {
        // An empty or null page changes nothing and skips the refresh.
        if (CollectionUtils.isEmpty(rankDatas)) {
            return;
        }
        data.addAll(rankDatas);
        notifyDataSetChanged();
    }

    /**
     * 榜单条目的视图holder
     */
    class GroupRankHolder extends RecyclerView.ViewHolder {

        ImageView    ivOrder;
        TextView     tvOrder;
        SimpleDraweeView    ivAvatar;
        ImageView    ivIdentity;
        TextView     tvNickname;
        TextView     tvRank;
        LinearLayout llPraise;
        TextView     tvPraiseCount;
        ImageView    ivPraise;

        private View rootView;

        public GroupRankHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * 为ui赋值
         */
        public void bindData(int position) {
            // position indexes data directly, with no range check beyond the empty test.
            if (CollectionUtils.isEmpty(data)) {
                return;
            }
            final GroupRankEntity entity = data.get(position);
            if (entity == null) {
                return;
            }
            // Every branch sets both order views' visibility and the value color, because a
            // recycled holder keeps the last row's settings. Ranks 1 to 3 share one color; all
            // others use a second one.
            if (entity.getMyRank() == 1) {
                ivOrder.setVisibility(View.VISIBLE);
                tvOrder.setVisibility(View.GONE);
                ivOrder.setImageResource(DrawableRes2.rank_one);
                tvRank.setTextColor(Color.parseColor("#FFA748"));
            } else if (entity.getMyRank() == 2) {
                ivOrder.setVisibility(View.VISIBLE);
                tvOrder.setVisibility(View.GONE);
                ivOrder.setImageResource(DrawableRes2.rank_two);
                tvRank.setTextColor(Color.parseColor("#FFA748"));
            } else if (entity.getMyRank() == 3) {
                ivOrder.setVisibility(View.VISIBLE);
                tvOrder.setVisibility(View.GONE);
                ivOrder.setImageResource(DrawableRes2.rank_three);
                tvRank.setTextColor(Color.parseColor("#FFA748"));
            } else {
                ivOrder.setVisibility(View.GONE);
                tvOrder.setVisibility(View.VISIBLE);
                tvOrder.setText(String.valueOf(entity.getMyRank()));
                tvRank.setTextColor(Color.parseColor("#6BBFFF"));
            }
            int userId = entity.getUserId();
            // The avatar address is built from the user id, not taken from the entity.
            ivAvatar.setImageURI(AccountUtils.buildUserUrl(userId));
            int isVip = entity.getIsVip();
            // isVip 1 shows the VIP badge, 2 shows the teacher badge, and any other value hides
            // the badge.
            if (isVip == 1) {
                ivIdentity.setVisibility(View.VISIBLE);
                ivIdentity.setImageResource(DrawableRes2.sunland_vip);
            } else if (isVip == 2) {
                ivIdentity.setVisibility(View.VISIBLE);
                ivIdentity.setImageResource(DrawableRes2.teacher);
            } else {
                ivIdentity.setVisibility(View.GONE);
            }
            tvNickname.setText(entity.getName());
            tvRank.setText(entity.getValues());
            //点赞人数，点赞状态
            tvPraiseCount.setText(String.valueOf(entity.getPraiseCount()));
            if (entity.getIsPraise() == 0) {
                ivPraise.setImageResource(DrawableRes2.group_rank_no_praise);
            } else {
                ivPraise.setImageResource(DrawableRes2.group_rank_praise_done);
            }

            bindListeners(entity, userId);
        }

        /**
         * 绑定各控件事件
         */
        private void bindListeners(final GroupRankEntity entity, final int userId) {
            // Listeners are set again on every bind so that they capture the entity now shown by
            // this recycled holder.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击条目，跳转到个人主页
                    if (listener != null) {
                        listener.onUserClick(userId);
                    }

                }
            });

            llPraise.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //绑定点赞按钮，由监听方根据当前点赞状态调用点赞或取消
                    if (listener != null) {
                        // The listener runs before the flip below and always passes false, so it
                        // sees the old praise state and treats this as a list row.
                        listener.onPraiseClick(entity, false);
                    }

                    //只需改变ui值
                    if (entity.getIsPraise() == 1) {
                        entity.setIsPraise(0);
                        ivPraise.setImageResource(DrawableRes2.group_rank_no_praise);
                        // The count never drops below zero: 3 becomes 2, and 0 stays 0.
                        entity.setPraiseCount(entity.getPraiseCount() >= 1 ? entity.getPraiseCount() - 1 : 0);
                        tvPraiseCount.setText(String.valueOf(entity.getPraiseCount()));
                    } else {
                        entity.setIsPraise(1);
                        entity.setPraiseCount(entity.getPraiseCount() + 1);
                        tvPraiseCount.setText(String.valueOf(entity.getPraiseCount()));
                        ivPraise.setImageResource(DrawableRes2.group_rank_praise_done);
                    }
                }
            });
        }
    }


    /**
     * position is a 0-based index into data; an index outside the list, or a row that is not the
     * current user's, is ignored. A match flips isPraise and moves praiseCount by one, never below
     * zero, and the refresh redraws the row.
     */
    public void togglePraise(int position) {
        if (position < 0 || position >= data.size()) {
            return;
        }
        GroupRankEntity entity = data.get(position);
        if (currentUserId != entity.getUserId()) {
            return;//不是当前用户
        }

        if (entity.getIsPraise() == 1) { //本人点赞取消
            entity.setIsPraise(0);
            entity.setPraiseCount(entity.getPraiseCount() >= 1 ? entity.getPraiseCount() - 1 : 0);
        } else {  //本人点赞
            entity.setIsPraise(1);
            entity.setPraiseCount(entity.getPraiseCount() + 1);
        }
        data.set(position, entity);//重新赋值
        notifyDataSetChanged();
    }
}
