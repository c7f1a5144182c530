/*
 * Shows a user's posts as RecyclerView rows, drawing each MyDynamicEntity either as a question
 * (relType 3) or as an answer. Binding shortens the creation time, sets the title with emoticons
 * and then branches to bindQuestion or bindAnswer. Each branch sets every view that differs
 * between the two kinds, because recycled rows carry over the previous row's state. Whole-row
 * clicks pass through onClick, which reads the entity from the row's tag. Praise clicks are
 * reported with the row's current position through the ItemClickListener set by the caller.
 */
package com.app.bbs.user.profile;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.bbs.R;
import com.app.core.greendao.entity.ImageLinkEntity;
import com.app.core.greendao.entity.MyDynamicEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.ui.emoji.EmoticonHelper;

import java.util.List;

public class UserProfileQuestionAdapter extends BaseRecyclerAdapter<UserProfileQuestionAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Null until setData is called, and the item count stays 0 while it is null.
     */
    private List<MyDynamicEntity> entities;
    private ItemClickListener itemClickListener;

    public UserProfileQuestionAdapter(Context context) {
        this.context = context;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores the list reference only and makes no notify call, so the rows are not redrawn from
     * here.
     */
    public void setData(List<MyDynamicEntity> entities) {
        this.entities = entities;
    }

    @Override
    public int _getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so layout params are resolved, but with attach set to false
        // because RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_user_question_answer, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void _onBindViewHolder(final ViewHolder holder, int position) {
        // Runs only for positions below _getItemCount, so entities is non-null here.
        final MyDynamicEntity entity = entities.get(position);
        String date = entity.getCreateTime();
        // Keeps only the first 10 characters of the creation time. For example, a 19-character
        // timestamp is cut to its first 10 characters, while a string of 10 characters or fewer is
        // shown unchanged.
        if (date.length() > 10) {
            date = date.substring(0, 10);
        }
        holder.tvDate.setText(date);
        final Spannable spannable = EmoticonHelper.toEmoticonSpannable(holder.tvTitle, entity.getRelTitle());
        holder.tvTitle.setText(spannable);

        // A relType of 3 means a question; every other value is drawn as an answer.
        if (entity.getRelType() == 3) {//问题
            bindQuestion(holder, entity);
        } else {//回答
            bindAnswer(holder, entity);
        }
        //评论数量
        holder.tvCommentCount.setText(String.valueOf(entity.getReplyCount()));

        // The tag carries the entity to the shared onClick, which has no position to look up.
        holder.wholeLayout.setTag(entity);
        holder.wholeLayout.setOnClickListener(this);
    }


    /**
     * Shows the reward row only when scores is non-zero and hides the answer-only content and
     * praise views. The comment icon changes depending on whether replyCount is 0.
     */
    private void bindQuestion(ViewHolder holder, MyDynamicEntity entity) {
        //赏金
        int scores = entity.getScores();
        if (scores != 0) {
            holder.layoutRewardMoney.setVisibility(View.VISIBLE);
            holder.tvRewardMoney.setText(String.valueOf(scores));
        } else {
            holder.layoutRewardMoney.setVisibility(View.GONE);
        }
        holder.ivMark.setImageResource(R.drawable.span_ask);
        holder.tvContent.setVisibility(View.GONE);
        holder.ivPraise.setVisibility(View.GONE);
        holder.tvPraiseCount.setVisibility(View.GONE);

        if (entity.getReplyCount() == 0) {
            holder.ivComment.setImageResource(R.drawable.my_dynamic_answer_icon);
        } else {
            holder.ivComment.setImageResource(R.drawable.item_section_info_post_user_tv_msgcount);
        }
    }

    /**
     * Always hides the reward row and shows the praise views, undoing whatever a recycled question
     * row left behind.
     */
    private void bindAnswer(final ViewHolder holder, final MyDynamicEntity entity) {
        holder.ivMark.setImageResource(R.drawable.span_answer);
        holder.layoutRewardMoney.setVisibility(View.GONE);
        String content = entity.getRelContent();
        if (content == null) {
            content = "";
        }
        List<ImageLinkEntity> srcList = entity.getPostLinkList();
        StringBuilder tvContentText = new StringBuilder();
        // Passes whether the text content is non-empty, which chooses the short image count form.
        // For example, "hi" with 2 images becomes "hi 共2图".
        tvContentText.append(content).append(buildImageSummary(srcList, !TextUtils.isEmpty(content)));

        // The content view is hidden only when there is neither text nor an image summary.
        if (TextUtils.isEmpty(tvContentText)) {
            holder.tvContent.setVisibility(View.GONE);
        } else {
            holder.tvContent.setVisibility(View.VISIBLE);
            String preContentText = entity.getUserNickname();
            // Adds the full-width colon only when there is a nickname to put in front of the
            // content.
            if (!TextUtils.isEmpty(preContentText)) {
                preContentText += "：";
            }
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(preContentText);
            final Spannable postNoticeSpannable = EmoticonHelper.toEmoticonSpannable(holder.tvContent, tvContentText.toString());
            spannableStringBuilder.append(postNoticeSpannable);
            holder.tvContent.setText(spannableStringBuilder);
        }

        holder.ivPraise.setVisibility(View.VISIBLE);
        holder.tvPraiseCount.setVisibility(View.VISIBLE);

        int isPraise = entity.getIsPraise();
        // Only an isPraise of 1 counts as praised; every other value uses the unpraised icon and
        // colour.
        int praiseRes = isPraise == 1 ? R.drawable.post_more_thumb_up_clicking : R.drawable.post_more_thumb_up_unclick;
        holder.ivPraise.setImageResource(praiseRes);
        int tvPraiseColor = isPraise == 1 ? R.color.color_value_ce0000 : R.color.color_value_353e54;
        holder.tvPraiseCount.setText(String.valueOf(entity.getPraiseCount()));
        holder.tvPraiseCount.setTextColor(context.getResources().getColor(tvPraiseColor));
        // A new listener is created on each bind and captures this row's entity. It reads
        // getAdapterPosition when clicked, so the reported position reflects any moves since
        // binding.
        final View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClickListener != null) {
                    itemClickListener.onPraiseClick(entity, holder.getAdapterPosition(), holder.ivPraise);
                }
            }
        };
        holder.ivPraise.setOnClickListener(clickListener);
        holder.tvPraiseCount.setOnClickListener(clickListener);
        holder.ivComment.setImageResource(R.drawable.item_section_info_post_user_tv_msgcount);
    }

    @Override
    public void onClick(View view) {
        // The entity is read from the tag before the listener check, but it is used only for
        // whole_layout clicks.
        MyDynamicEntity entity = (MyDynamicEntity) view.getTag();
        if (itemClickListener == null) {
            return;
        }
        int id = view.getId();
        if (id == R.id.whole_layout) {
            itemClickListener.onItemClick(entity);
        }
    }

    /**
     * 构建图片描述
     */
    private String buildImageSummary(List<ImageLinkEntity> linkEntityList, boolean isWrapBlankBlock) {
        if (linkEntityList == null || linkEntityList.size() < 1) {
            return "";
        }
        if (!isWrapBlankBlock) {
            if (linkEntityList.size() >= 3) {
                return "" + "[图片][图片][图片] 等" + linkEntityList.size() + "张";
            } else if (linkEntityList.size() == 2) {
                return "" + "[图片][图片]";
            } else {
                return "" + "[图片]";
            }
        }
        return " 共" + linkEntityList.size() + "图";
    }

    /**
     * Fields are package-visible so the binding class can assign them when the constructor calls
     * ButterKnife.bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivMark;
        TextView tvDate;
        TextView tvRewardMoney;
        LinearLayout layoutRewardMoney;
        TextView tvTitle;
        TextView tvContent;
        ImageView ivComment;
        TextView tvCommentCount;
        ImageView ivPraise;
        TextView tvPraiseCount;
        RelativeLayout wholeLayout;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * onPraiseClick receives the praise icon view as well as the entity and position, alongside
     * the row click that passes only the entity.
     */
    public interface ItemClickListener {
        void onItemClick(MyDynamicEntity entity);

        void onPraiseClick(MyDynamicEntity entity, int position, View praiseView);
    }
}
