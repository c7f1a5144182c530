/*
 * Renders a list of score-improvement groups, each row showing a first-level node and a nested
 * list of its last-level nodes. Every bind builds a fresh StudyReportQuickSecondAdapter for the
 * row's inner RecyclerView. It passes down the same frequent flag and listener, so clicks in the
 * inner rows reach the listener given here. The frequent flag chooses which header views appear.
 */
package com.app.course.ui.studyReport;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.entity.ReportQuickIncreaseScoreEntity;

import java.util.List;

public class StudyReportQuickPracticeAdapter extends BaseRecyclerAdapter {
    private List<ReportQuickIncreaseScoreEntity> items;
    private LayoutInflater inflater;
    private Context context;
    private StudyReportListener listener;
    /**
     * Selects between two row layouts: true shows the name container and score line, false shows
     * only the first-level name.
     */
    private boolean frequent;

    public StudyReportQuickPracticeAdapter(Context context, List<ReportQuickIncreaseScoreEntity> items, boolean frequent, StudyReportListener listener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
        this.frequent = frequent;
        this.listener = listener;
    }

    @Override
    public int _getItemCount() {
        // A null list shows as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void _onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PracticeViewHolder) {
            ((PracticeViewHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PracticeViewHolder(inflater.inflate(LayoutRes2.item_study_report_quick_practice_adapter, parent, false));
    }

    class PracticeViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView, scoreView, firstLevelNameView;
        private RecyclerView secondList;
        private StudyReportQuickSecondAdapter secondAdapter;
        private RelativeLayout container;

        public PracticeViewHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(ViewIds.course_package_item_name);
            scoreView = itemView.findViewById(ViewIds.course_improve_the_score);
            firstLevelNameView = itemView.findViewById(ViewIds.course_frist_package_name);
            secondList = itemView.findViewById(ViewIds.course_package_item_listview);
            container = itemView.findViewById(ViewIds.course_package_item_layout);
        }

        public void bind(ReportQuickIncreaseScoreEntity entity) {
            if (entity == null) {
                return;
            }

            // The score is wrapped in a font tag so Html.fromHtml colors only the number; for
            // example a score of 5 renders just "5" in the accent color inside the surrounding
            // text.
            String scoreContent = "预计可提升<font color='#ff7767'>" + entity.getEstimateIncreaseScore() + "</font>分";
            scoreView.setText(Html.fromHtml(scoreContent));
            firstLevelNameView.setText(TextUtils.isEmpty(entity.getFirstLevelNodeName()) ? "" : entity.getFirstLevelNodeName());

            // Visibility is set in both branches because holders are recycled and may keep a
            // previous row's state.
            if (frequent) {
                container.setVisibility(View.VISIBLE);
                firstLevelNameView.setVisibility(View.GONE);
                scoreView.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
                firstLevelNameView.setVisibility(View.VISIBLE);
                scoreView.setVisibility(View.GONE);
            }

            // A zero estimate hides the score line even in frequent mode, overriding the branch
            // above.
            if (entity.getEstimateIncreaseScore() == 0) {
                scoreView.setVisibility(View.GONE);
            }

            // The name view repeats the first-level node name; a null or empty name becomes an
            // empty string.
            nameView.setText(TextUtils.isEmpty(entity.getFirstLevelNodeName()) ? "" : entity.getFirstLevelNodeName());
            // A new inner adapter and layout manager are attached on every bind, replacing
            // whatever the recycled holder showed before.
            secondAdapter = new StudyReportQuickSecondAdapter(context, entity.getLastLevelNodeList(), frequent, listener);
            secondList.setLayoutManager(new LinearLayoutManager(context));
            secondList.setAdapter(secondAdapter);
            // Disabling nested scrolling lets the inner list move with the outer one instead of
            // scrolling on its own.
            secondList.setNestedScrollingEnabled(false);
        }
    }
}
