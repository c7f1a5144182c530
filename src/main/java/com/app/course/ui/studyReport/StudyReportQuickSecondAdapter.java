/*
 * Renders the last-level knowledge nodes under one practice group, each row showing a colored
 * badge, the node name and a click target. The frequent flag picks one of two meanings for the
 * same mastery integer when the badge is drawn. It also picks which action name is logged on
 * click. Clicks are forwarded to the StudyReportListener with the node's id, its name and a fixed
 * CHAPTER_EXERCISE type.
 */
package com.app.course.ui.studyReport;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.UserActionLog;
import com.app.course.ColorRes2;
import com.app.course.DrawableIds;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.entity.LastLevelNodeListEntity;

import java.util.List;

public class StudyReportQuickSecondAdapter extends BaseRecyclerAdapter {
    private List<LastLevelNodeListEntity> items;
    private LayoutInflater inflater;
    private Context context;
    private StudyReportListener listener;
    private boolean frequent;

    public StudyReportQuickSecondAdapter(Context context, List<LastLevelNodeListEntity> items, boolean frequent, StudyReportListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.frequent = frequent;
        this.listener = listener;
    }

    @Override
    public int _getItemCount() {
        // A null node list renders no rows.
        return items == null ? 0 : items.size();
    }

    @Override
    public void _onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SecondViewHolder) {
            ((SecondViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SecondViewHolder(inflater.inflate(LayoutRes2.item_study_report_quick_second_adapter, parent, false));
    }

    class SecondViewHolder extends RecyclerView.ViewHolder {
        private TextView masteryView, nameView;
        private RelativeLayout container;

        public SecondViewHolder(View itemView) {
            super(itemView);
            masteryView = itemView.findViewById(ViewIds.course_package_item_head);
            nameView = itemView.findViewById(ViewIds.course_package_item_exam_course);
            container = itemView.findViewById(ViewIds.course_package_item_layout);
        }

        public void bind(LastLevelNodeListEntity entity) {
            if (entity == null) {
                return;
            }

            // Reset to visible on every bind because a recycled holder may still be hidden from an
            // earlier row whose value matched no case.
            masteryView.setVisibility(View.VISIBLE);

            // In frequent mode only 0 and 1 get a badge; for example a value of 1 shows 未掌握 in the
            // ff7767 color on very_high_level_bg, and any other value hides the badge.
            if (frequent) {
                if (entity.getLastLevelNodeMastery() == 0) {
                    masteryView.setText("薄弱");
                    // This style reuses the f5a623 color and high_level_bg that the other mode
                    // gives to value 1.
                    masteryView.setTextColor(context.getResources().getColor(ColorRes2.color_value_f5a623));
                    masteryView.setBackgroundResource(DrawableIds.high_level_bg);
                } else if (entity.getLastLevelNodeMastery() == 1) {
                    masteryView.setText("未掌握");
                    masteryView.setTextColor(context.getResources().getColor(ColorRes2.color_value_ff7767));
                    masteryView.setBackgroundResource(DrawableIds.very_high_level_bg);
                } else {
                    masteryView.setVisibility(View.GONE);
                }

            } else {
                // In the other mode the same field maps 0, 1 and 2 to 中频, 高频 and 极高频. Any other
                // value hides the badge.
                if (entity.getLastLevelNodeMastery() == 0) {
                    masteryView.setText("中频");
                    masteryView.setTextColor(context.getResources().getColor(ColorRes2.color_value_bbc6d0));
                    masteryView.setBackgroundResource(DrawableIds.middle_level_bg);
                } else if (entity.getLastLevelNodeMastery() == 1) {
                    masteryView.setText("高频");
                    masteryView.setTextColor(context.getResources().getColor(ColorRes2.color_value_f5a623));
                    masteryView.setBackgroundResource(DrawableIds.high_level_bg);
                } else if (entity.getLastLevelNodeMastery() == 2) {
                    masteryView.setText("极高频");
                    masteryView.setTextColor(context.getResources().getColor(ColorRes2.color_value_ff7767));
                    masteryView.setBackgroundResource(DrawableIds.very_high_level_bg);
                } else {
                    masteryView.setVisibility(View.GONE);
                }
            }

            // A null or empty node name is shown as an empty string.
            nameView.setText(TextUtils.isEmpty(entity.getLastLevelNodeName()) ? "" : entity.getLastLevelNodeName());

            // The click listener is replaced on every bind and captures this bind's entity, so a
            // click always reports the row currently shown.
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (context == null) {
                        return;
                    }
                    // Each mode logs its own action name and page tag before the click is
                    // forwarded.
                    if (frequent) {
                        UserActionLog.recordAction(context, "click_chapterExcercise_frequentness", "promoteScore");
                    } else {
                        UserActionLog.recordAction(context, "click_chapterExcercise_report", "myStudyReport");
                    }

                    // The node id, its raw name (not the empty-string fallback used for display)
                    // and the fixed CHAPTER_EXERCISE type go to the listener.
                    listener.onItemClick(entity.getLastLevelNodeId(), entity.getLastLevelNodeName(), "CHAPTER_EXERCISE");
                }
            });
        }
    }
}
