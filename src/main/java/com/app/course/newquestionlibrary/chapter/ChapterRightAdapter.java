/*
 * Lists the last-level nodes of one chapter, one row per node, with the node name and a done/total
 * count whose done part is drawn in red. Each row compares its node's tag with the next node's tag
 * to decide whether a dividing line follows it; the last row shows a spacer instead. Row taps are
 * passed to the ChapterClickListener together with the node and its position.
 */
package com.app.course.newquestionlibrary.chapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.R;
import com.app.course.entity.NodeEntity;

import java.util.List;

public class ChapterRightAdapter extends BaseRecyclerAdapter<ChapterRightAdapter.ChapterRightHolder> {

    /**
     * The same list object the fragment refills; the adapter never copies it.
     */
    private List<NodeEntity> nodes;
    private LayoutInflater inflater;
    private ChapterClickListener listener;

    public ChapterRightAdapter(Context context, List<NodeEntity> nodes, ChapterClickListener listener) {
        this.nodes = nodes;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int _getItemCount() {
        // A null list counts as zero rows.
        return nodes == null ? 0 : nodes.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.chapter_right_item, parent, false);
        return new ChapterRightHolder(view);
    }

    @Override
    public void _onBindViewHolder(ChapterRightHolder holder, int position) {
        holder.bind(nodes.get(position), position);
    }

    public class ChapterRightHolder extends RecyclerView.ViewHolder {

        LinearLayout llItem;
        TextView tvName;
        TextView tvCount;
        View viewSplitLine;
        Space viewSpace;

        public ChapterRightHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Tags must be non-null, because equals is called on them. Example: tags A, A, B give no
         * line under the first row, a line under the second row, and a spacer under the third.
         */
        public void bind(final NodeEntity chapter, final int position) {
            if (position < nodes.size() - 1) {
                NodeEntity nextChapter = nodes.get(position + 1);
                if (!chapter.getTag().equals(nextChapter.getTag())) {
                    // 不同组，分界线要显示
                    viewSplitLine.setVisibility(View.VISIBLE);
                } else {
                    // 同一组，不要分界线
                    viewSplitLine.setVisibility(View.GONE);
                }
                viewSpace.setVisibility(View.GONE);
            } else {
                // 最后一个
                viewSplitLine.setVisibility(View.GONE);
                viewSpace.setVisibility(View.VISIBLE);
            }

            tvName.setText(chapter.getLastLevelNodeName());
            int doneQuestionCount = chapter.getDoneQuestionCount();
            int questionCount = chapter.getQuestionCount();
            // A node with no questions shows "0" rather than "0/0".
            if (questionCount == 0) {
                tvCount.setText("0");
            } else {
                tvCount.setText(buildCountText(doneQuestionCount, questionCount));
            }
            // The listener receives the node and position captured when the row was bound.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onNodeClick(chapter, position);
                    }
                }
            });
        }
    }

    /**
     * Example: done 3 of 10 gives "3/10", with the span covering only "3", the first character.
     */
    private SpannableString buildCountText(int doneQuestionCount, int questionCount) {
        String doneCountStr = String.valueOf(doneQuestionCount);
        String allCountStr = "/" + questionCount;
        String text = doneCountStr + allCountStr;
        SpannableString str = new SpannableString(text);
        ForegroundColorSpan Span1 = new ForegroundColorSpan(Color.parseColor("#E54040"));// 红色
        int start = 0;
        int end = doneCountStr.length();
        str.setSpan(Span1, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return str;
    }
}
