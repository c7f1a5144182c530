/*
 * Feeds a two-level expandable list of knowledge tree nodes, where each group entity carries its
 * own child list and nodes at both levels carry an optional question-count entity. Row views are
 * inflated once and paired with a ButterKnife-bound holder kept in the view tag; rows are rebound
 * on every call. Binding reads the owning activity's error mode each time. In that mode rows show
 * a total count; otherwise they show "done/total" progress and, for partly finished nodes, a clear
 * button. Pressing that button passes the row's entity to the listener set through
 * setClearListener.
 */
package com.app.course.ui.vip.exercise;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.course.R;
import com.app.course.util.ExamUtils;
import com.app.core.greendao.entity.KnowledgeTreeEntity;
import com.app.core.greendao.entity.TreeQuestionCountEntity;

import java.util.List;

public class KnowledgeTreeSectionAdapter extends BaseExpandableListAdapter {

    private KnowledgeTreeSectionActivity activity;

    private LayoutInflater inflater;

    /**
     * The caller's list is held as given, and group positions index straight into it.
     */
    private List<KnowledgeTreeEntity> groups;

    /**
     * May stay null, in which case clear clicks are ignored.
     */
    private KnowledgeTreeCallback clearListener;

    public KnowledgeTreeSectionAdapter(KnowledgeTreeSectionActivity activity, List<KnowledgeTreeEntity> groups) {
        this.activity = activity;
        this.groups = groups;
        inflater = LayoutInflater.from(activity);
    }


    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null reports zero children, so the list never asks
        // bindChildView for a child that does not exist.
        List<KnowledgeTreeEntity> childList = getChildList(groupPosition);
        return childList == null ? 0 : childList.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        List<KnowledgeTreeEntity> childList = getChildList(groupPosition);
        return childList == null ? null : childList.get(childPosition);
    }

    /**
     * Group and child ids are just their positions, so a child id is unique only within its group.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A new row is inflated without attaching it to the parent, and its holder is stored in
        // the tag so recycled rows skip the view lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.knowledge_tree_explistview_groupitem, parent, false);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {

            holder = (GroupViewHolder) convertView.getTag();
        }
        // The arrow drawable is set on every call because a recycled row may last have shown a
        // group in the other expanded state.
        if (isExpanded) {
            holder.iv_indicator.setBackgroundResource(R.drawable.explistview_indicator_up);
        } else {
            holder.iv_indicator.setBackgroundResource(R.drawable.explistview_indicator_down);
        }
        bindGroupView(holder, groupPosition);
        return convertView;
    }

    class GroupViewHolder {
        TextView tv_title;
        ImageView iv_indicator;
        TextView tv_progress;
        TextView tv_wrong_count;
        ImageButton ibClear;

        public GroupViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    class ChildViewHolder {
        TextView tv_title;
        TextView tv_wrong_count;
        TextView tv_progress;
        View redLine;
        View downRedLine;
        ImageView indicator;
        ImageButton ibChildClear;

        public ChildViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Chooses one of three layouts for a group row. Missing counts fall back to 0 and 0, which
     * shows "0/0" and hides the clear button. Error mode takes precedence over the leaf check. A
     * group whose isLastNode is 1 is treated as a leaf with its own progress, and any other group
     * is a branch that shows only its expand arrow.
     */
    private void bindGroupView(GroupViewHolder holder, int groupPosition) {
        KnowledgeTreeEntity groupData = groups.get(groupPosition);
        TreeQuestionCountEntity countEntity = groupData.getCountEntity();
        int completeNum = 0;
        int totalNum = 0;
        if (countEntity != null) {
            completeNum = countEntity.getCompleteNum();
            totalNum = countEntity.getTotalNum();
        }
        if (activity.isErrorMode()) {
            holder.tv_wrong_count.setVisibility(View.VISIBLE);
            holder.tv_progress.setVisibility(View.GONE);
            CharSequence wrongCount = ExamUtils.buildTotalCountText(totalNum);
            holder.tv_wrong_count.setText(wrongCount);
        } else if (groupData.getIsLastNode() == 1) {
            holder.iv_indicator.setVisibility(View.GONE);
            holder.tv_progress.setVisibility(View.VISIBLE);
            String progressText = completeNum + "/" + totalNum;
            holder.tv_progress.setText(progressText);
            // Clear appears only for partial progress. With 3 of 10 done the text reads "3/10" and
            // the button shows; 0/10 and 10/10 both hide it.
            if (completeNum > 0 && completeNum < totalNum) {
                holder.ibClear.setVisibility(View.VISIBLE);
                // A new listener is set on every bind, so a recycled button always reports the
                // entity of the row it now shows.
                holder.ibClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clearListener != null) {
                            clearListener.onTreeSelected(groupData);
                        }
                    }
                });
            } else {
                holder.ibClear.setVisibility(View.GONE);
            }
        } else {
            holder.iv_indicator.setVisibility(View.VISIBLE);
            holder.tv_progress.setVisibility(View.GONE);
            holder.ibClear.setVisibility(View.GONE);
        }
        holder.tv_title.setText(groupData.getNodeName());
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.knowledge_tree_explistview_childitem, parent, false);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The upper connector is hidden above the first child and the lower one below the last
        // child, so the line starts and ends inside the group. A single child hides both.
        if (childPosition == 0) {
            holder.redLine.setVisibility(View.INVISIBLE);
        } else {
            holder.redLine.setVisibility(View.VISIBLE);
        }
        if (isLastChild) {
            holder.downRedLine.setVisibility(View.INVISIBLE);

        } else {
            holder.downRedLine.setVisibility(View.VISIBLE);
        }
        bindChildView(holder, groupPosition, childPosition);


        return convertView;
    }

    /**
     * Follows the same progress and clear rule as a group row, but every child shows progress or
     * wrong count regardless of isLastNode. The title is set before the mode check.
     */
    private void bindChildView(ChildViewHolder holder, int groupPosition, final int childPosition) {
        // No null check on the child list is needed here, because getChildrenCount returned 0 for
        // such groups.
        KnowledgeTreeEntity childEntity = getChildList(groupPosition).get(childPosition);
        holder.tv_title.setText(childEntity.getNodeName());
        TreeQuestionCountEntity countEntity = childEntity.getCountEntity();
        String s = "updateChildView: countEntity = " + countEntity;
        int completeNum = 0;
        int totalNum = 0;
        if (countEntity != null) {
            completeNum = countEntity.getCompleteNum();
            totalNum = countEntity.getTotalNum();
        }

        // In error mode the text comes from ExamUtils.buildTotalCountText with the total count,
        // and completeNum plays no part.
        if (activity.isErrorMode()) {
            holder.tv_wrong_count.setVisibility(View.VISIBLE);
            holder.tv_progress.setVisibility(View.GONE);
            CharSequence wrongCount = ExamUtils.buildTotalCountText(totalNum);
            holder.tv_wrong_count.setText(wrongCount);
        } else {
            holder.tv_wrong_count.setVisibility(View.GONE);
            holder.tv_progress.setVisibility(View.VISIBLE);
            String progressText = completeNum + "/" + totalNum;
            holder.tv_progress.setText(progressText);
            if (completeNum > 0 && completeNum < totalNum) {
                holder.ibChildClear.setVisibility(View.VISIBLE);
                holder.ibChildClear.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (clearListener != null) {
                            clearListener.onTreeSelected(childEntity);
                        }
                    }
                });
            } else {
                holder.ibChildClear.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 生产子节点数据
     */
    public List<KnowledgeTreeEntity> getChildList(int groupIndex) {
        KnowledgeTreeEntity groupEntity = groups.get(groupIndex);
        return groupEntity.getChildList();
    }

    /**
     * Replaces any earlier listener; passing null stops clear clicks from being reported.
     */
    public void setClearListener(KnowledgeTreeCallback clearListener) {
        this.clearListener = clearListener;
    }

}
