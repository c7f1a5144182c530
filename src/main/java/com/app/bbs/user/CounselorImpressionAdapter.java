/*
 * Adapter that shows counselor impressions as RecyclerView rows, each with avatar, nickname, star
 * score, up to three tags, a trimmed comment time and a body that can be held to three lines. The
 * constructor works out the text width available to a row. The holder uses that width to decide,
 * once per impression, whether the body needs the expand toggle. That decision and the current
 * show-all flag are stored on the impression entity itself, so they survive row recycling; a tap
 * only flips the flag and asks for the row to be rebound.
 */
package com.app.bbs.user;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import co.lujun.androidtagview.TagContainerLayout;

import com.app.bbs.LayoutIds;
import com.app.bbs.user.impression.StarsView;
import com.app.core.greendao.entity.CounselorImpressionEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.DensityUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

public class CounselorImpressionAdapter extends BaseRecyclerAdapter<CounselorImpressionAdapter.CounselorImpressionHolder> {
    private List<CounselorImpressionEntity> impressions;
    private Context context;
    private LayoutInflater inflater;

    /**
     * Screen width minus 10dp on each side. For example, 1080px wide at 3x density gives 1080 -
     * 2*30 = 1020px.
     */
    private final int contentWidth;

    public CounselorImpressionAdapter(Context context, List<CounselorImpressionEntity> impressions) {
        this.context = context;
        this.impressions = impressions;

        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        int padding = (int) DensityUtils.dipToPx(context, 10);

        contentWidth = screenWidth - padding * 2;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public int _getItemCount() {
        // A null list is treated as empty rather than failing.
        return impressions == null ? 0 : impressions.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = inflater.inflate(LayoutIds.counselor_impression_item, viewGroup, false);
        return new CounselorImpressionHolder(itemView);
    }

    @Override
    public void _onBindViewHolder(CounselorImpressionHolder viewHolder, int i) {
        // Indexes into the list passed to the constructor. The adapter keeps that same reference,
        // so items added to it appear after a notify call.
        viewHolder.bind(impressions.get(i), i);
    }

    public class CounselorImpressionHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivAvater;
        TextView tvNickname;
        StarsView starsView;
        TagContainerLayout tvLabels;
        TextView tvDate;
        TextView tvContent;
        TextView tvExpand;

        public CounselorImpressionHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final CounselorImpressionEntity impression, final int position) {
            ivAvater.setImageURI(impression.getHeadImageUrl());
            tvNickname.setText(impression.getNickName());
            starsView.setScore(impression.getScore());

            String tags = impression.getTags();
            if(!TextUtils.isEmpty(tags)){
                tvLabels.setVisibility(View.VISIBLE);
                tvLabels.setTags(splitTags(tags));
            }else {
                tvLabels.setVisibility(View.GONE);
            }

            String time = impression.getCommentTime();
            tvDate.setText(trimCommentTime(time));

            tvContent.setText(impression.getContext());

            bindExpandToggle(impression, position);
        }

        private void bindExpandToggle(final CounselorImpressionEntity impression, final int position) {
            // Measured only the first time this impression is bound, using the text set just
            // above. The result is cached on the entity, so later binds skip the measurement.
            if(impression.getHasEllipsis() == null){
                impression.setHasEllipsis(isTextEllipsized(tvContent));
                impression.setShowAll(isTextEllipsized(tvContent));
            }

            tvExpand.setVisibility(impression.getHasEllipsis() ? View.VISIBLE : View.GONE);
            setExpandedState(tvContent, tvExpand, !impression.getHasEllipsis() || impression.isShowAll());
            tvExpand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    impression.setShowAll(!impression.isShowAll());
                    // Uses the position captured at bind time. Rebinding the row reapplies the
                    // display state from the flag just flipped.
                    notifyItemChanged(position);
                }
            });
        }

        private void setExpandedState(TextView tvContent, TextView tvExpand, boolean isExpanded) {
            if(!isExpanded){
                tvContent.setMaxHeight(context.getResources().getDisplayMetrics().heightPixels);
                tvExpand.setText("收起");
            }else {
                tvContent.setMaxLines(3);
                tvExpand.setText("展开全部");
            }
        }
    }

    private List<String> splitTags(String tags) {
        List<String> tagList = new ArrayList<>();
        // String.split drops trailing empty pieces, so "a,b," gives two tags, and "a,b,c,d" keeps
        // only a, b and c.
        String[] split = tags.split(",");
        for(int i =0;i<split.length;i++){
            tagList.add(split[i]);
        }

        if(tagList.size()>3)
            return tagList.subList(0, 3);
        else
            return tagList;
    }

    private boolean isTextEllipsized(TextView tvContent) {
        String text = tvContent.getText().toString();
        Paint paint = tvContent.getPaint();
        float textWidth = paint.measureText(text);
        // Approximates whether the body needs more than three full-width lines. With contentWidth
        // 1020px, the text must measure over 3060px.
        return textWidth > contentWidth*3;
    }

    private String trimCommentTime(String time) {
        if(!TextUtils.isEmpty(time)){
            // Keeps the first ten characters, so a 19-character timestamp shrinks to 10. Shorter
            // strings pass through unchanged.
            if(time.length()>=10)
                time = time.substring(0, 10);
        }else {
            time = "";  //cannot be null
        }

        return time;
    }
}
