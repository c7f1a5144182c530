/*
 * Supplies list rows for knowledge-tree nodes, numbering each row from one and showing its name
 * with question counts taken from the node's TreeQuestionCountEntity. What a row shows depends on
 * the activity's isError() flag. In that mode a row shows only a total-count text. Otherwise it
 * shows a total-questions label with an arrow for inner nodes, or a completed/total figure for
 * leaf nodes. A partly finished leaf also gets a clear button, which passes its node to the
 * listener set through setClickListener, while setNodes swaps the list and redraws.
 */
package com.app.course.ui.vip.exercise;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.greendao.entity.KnowledgeTreeEntity;
import com.app.core.greendao.entity.TreeQuestionCountEntity;
import com.app.course.LayoutRes2;
import com.app.course.util.ExamUtils;

import java.util.List;

public class ExerciseKnowledgeTreeAdapter extends BaseAdapter {
    private ExerciseKnowledgeTreeActivity activity;
    private LayoutInflater inflater;
    private List<KnowledgeTreeEntity> nodes;
    private KnowledgeTreeCallback clickListener;

    public ExerciseKnowledgeTreeAdapter(ExerciseKnowledgeTreeActivity activity, List<KnowledgeTreeEntity> nodes) {
        this.activity = activity;
        this.nodes = nodes;
        inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position.
        return nodes == null ? 0 : nodes.size();
    }

    @Override
    public Object getItem(int position) {
        return nodes == null ? null : nodes.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(LayoutRes2.knowkedge_tree_item, null);

            holder = new ViewHolder(convertView);
            // Keeping the holder in the tag lets recycled rows skip the view lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Positions are zero-based, so position 0 shows "1".
        holder.tvNumber.setText(String.valueOf(position + 1));

        final KnowledgeTreeEntity node = nodes.get(position);
        TreeQuestionCountEntity countEntity = node.getCountEntity();
        // Counts stay 0 when the node has no count entity.
        int completeNum=0,totalNum=0;
        if (countEntity != null) {
            completeNum = countEntity.getCompleteNum();
            totalNum = countEntity.getTotalNum();
        }
        // The mode is read from the activity on every call, so a change takes effect at the next
        // redraw.
        if(activity.isError()){
            holder.tvWrongCount.setVisibility(View.VISIBLE);
            holder.tvProgress.setVisibility(View.GONE);
            holder.tvWrongCount.setText(ExamUtils.buildTotalCountText(totalNum));
        }else{
            holder.tvWrongCount.setVisibility(View.GONE);
            holder.tvProgress.setVisibility(View.VISIBLE);
            // This is the label for inner nodes; a leaf overwrites it just below.
            holder.tvProgress.setText("共"+totalNum+"题");
            if (node.getIsLastNode() == 1) {
                // For example, 3 of 10 done shows "3/10".
                holder.tvProgress.setText(completeNum + "/" + totalNum);
                holder.ivArrow.setVisibility(View.GONE);
                // Only a partially completed leaf node offers the clear button
                if(completeNum>0&&completeNum<totalNum){
                    // With totalNum 10, a completeNum of 1 to 9 shows the button, while 0 or 10
                    // hides it.
                    holder.ibClear.setVisibility(View.VISIBLE);
                    // A fresh listener is set on each bind and captures this row's node, so a
                    // recycled button never reports an earlier row's node.
                    holder.ibClear.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The check lets rows be drawn before any listener is set.
                            if(clickListener!=null){
                                clickListener.onTreeSelected(node);
                            }
                        }
                    });
                }else{
                    holder.ibClear.setVisibility(View.GONE);
                }
            } else {
                holder.ivArrow.setVisibility(View.VISIBLE);
                holder.ibClear.setVisibility(View.GONE);
            }
        }

        holder.tvContent.setText(node.getNodeName());

        return convertView;
    }

    public void setNodes(List<KnowledgeTreeEntity> nodes) {
        this.nodes = nodes;
        // The list is kept by reference, and this call makes the list view ask getView again for
        // the new data.
        notifyDataSetChanged();
    }

    public void setClickListener(KnowledgeTreeCallback clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The fields are package-private so the binding class in the same package can assign them, and
     * ButterKnife.bind fills them from the row view.
     */
    class ViewHolder {
        TextView tvNumber;
        TextView tvContent;
        TextView tvProgress;
        TextView tvWrongCount;
        ImageView ivArrow;
        ImageButton ibClear;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
