/*
 * Recycler adapter for the homework rows, built on BaseRecyclerAdapter, which provides the
 * addFooter and header/footer counts used by the activity. It keeps a reference to the list it is
 * given rather than a copy, so clearHomework and appendHomework change the same list the activity
 * hands to the decoration. Each row shows the paper name and a done or not-done label. Row taps
 * are forwarded to the context when it implements GroupHomeworkView.
 */
package com.app.message.ui.groupHomework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.message.R;
import com.app.message.entity.GroupHomeworkNewEntity;

import java.util.List;

public class GroupHomeworkAdapter extends BaseRecyclerAdapter<GroupHomeworkAdapter.GroupHomeworkViewHolder> {

    private Context context;
    private LayoutInflater inflater;
    /**
     * Null until setHomeworkList is called.
     */
    private List<GroupHomeworkNewEntity> homeworkList;

    public GroupHomeworkAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int _getItemCount() {
        // A list that was never set counts as zero rows.
        return homeworkList == null ? 0 : homeworkList.size();
    }

    @Override

    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GroupHomeworkViewHolder(inflater.inflate(R.layout.item_group_homework_adapter, parent, false));
    }

    public void setHomeworkList(List<GroupHomeworkNewEntity> homeworkList) {
        this.homeworkList = homeworkList;
        notifyDataSetChanged();
    }

    public void updateCompleteStatus(int position,int completeStatus,int recordId) {
        // A position at or past the end is ignored, for example one kept from before a refresh
        // shortened the list.
        if (position >= homeworkList.size())
            return;
        homeworkList.get(position).setCompleteStatus(completeStatus);
        homeworkList.get(position).setRecordId(recordId);
        // Redraws only that row, which rebinds its status label.
        notifyItemChanged(position);
    }

    public void clearHomework() {
        if (homeworkList != null) {
            homeworkList.clear();
            notifyDataSetChanged();
        }
    }

    public void appendHomework(List<GroupHomeworkNewEntity> data) {
        // Relies on setHomeworkList having been called first, because it adds to the existing
        // list.
        homeworkList.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void _onBindViewHolder(GroupHomeworkViewHolder holder, int position) {
        // The position is passed along so the click handler can report which row was tapped.
        holder.bindHomework(homeworkList.get(position), position);
    }

    public class GroupHomeworkViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;
        private RelativeLayout itemLayout;
        private TextView statusView;

        public GroupHomeworkViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.item_group_homework_name);
            itemLayout = (RelativeLayout) itemView.findViewById(R.id.item_group_homework_layout);
            statusView = (TextView) itemView.findViewById(R.id.item_group_homework_status);
        }

        public void bindHomework(final GroupHomeworkNewEntity entity, final int position) {
            if (entity == null) return;

            nameView.setText(entity.getPaperName());

            // The null check comes first because the status is boxed; only 2 counts as completed.
            if (entity.getCompleteStatus() != null && entity.getCompleteStatus() == 2) {
                statusView.setText("已完成");
                // The selected state distinguishes completed labels from the rest for the label's
                // styling.
                statusView.setSelected(true);
            } else {
                statusView.setText("未完成");
                statusView.setSelected(false);
            }

            itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Forwards the entity and its bound position, which the activity keeps for
                    // onRestart.
                    if (context != null && context instanceof GroupHomeworkView)
                        ((GroupHomeworkView) context).onHomeworkClick(entity, position);
                }
            });
        }
    }
}
