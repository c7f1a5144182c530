/*
 * Lists the last-level nodes of the chapter chosen in the left pane, each with its name and
 * collected-question count. The nodes arrive from the fragment's selectChapter. A split line marks
 * where the tag group changes. A click passes the row index back to openCollectorList, which opens
 * that node's question list.
 */
package com.app.course.newquestionlibrary.collector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.course.LayoutRes;
import com.app.course.entity.NodeEntity;

import java.util.List;

public class CollectorClassifyRightAdapter extends RecyclerView.Adapter<CollectorClassifyRightAdapter.ClassifyVHRight> {
    private Context context;
    private List<NodeEntity> nodes;
    private CollectorClassifyFragment fragment;

    CollectorClassifyRightAdapter(Context context,CollectorClassifyFragment fragment){
        this.context = context;
        this.fragment = fragment;
    }
    @Override
    public int getItemCount() {
        // nodes stays null until the first non-null setNodes call.
        return null == nodes ? 0 : nodes.size();
    }

    @Override
    public void onBindViewHolder(ClassifyVHRight classifyVHRight, int i) {
        if (null != nodes){
            if(nodes.get(i) != null)
                classifyVHRight.bindData(nodes.get(i),i);
        }
    }

    @Override
    public ClassifyVHRight onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(LayoutRes.col_classfiy_item_child,viewGroup,false);
        ButterKnife.bind(this,view);
        return new ClassifyVHRight(view);
    }

    class ClassifyVHRight extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView chapter;
        TextView denominator;
        View viewSplitLine;

        private int position;
        private int questionCount;

        public ClassifyVHRight(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);
        }

        /**
         * The split line shows only when a next row exists and its tag differs, so getTag must be
         * non-null. With tags [A, A, B], row 0 is hidden, row 1 is visible and row 2, the last
         * row, is hidden.
         */
        public void bindData(NodeEntity entity,int position){
            this.position = position;

            // split line only where the next node belongs to another tag group
            if (this.position < nodes.size() - 1 && !entity.getTag().equals(nodes.get(this.position+1).getTag())){
                viewSplitLine.setVisibility(View.VISIBLE);
            }
            else{
                viewSplitLine.setVisibility(View.GONE);
            }
            chapter.setText(entity.getLastLevelNodeName());

            questionCount = entity.getQuestionCollectionCount();
            denominator.setText(String.valueOf(questionCount));
        }


        @Override
        public void onClick(View v) {
            // Passes only the index; the fragment looks up the node again in its current chapter.
            fragment.openCollectorList(this.position);
        }
    }

    /**
     * A null list is ignored, so the pane keeps showing the previous chapter's nodes.
     */
    void setNodes(List<NodeEntity> nodes){
        if (null == nodes){
            return;
        }
        this.nodes = nodes;
        notifyDataSetChanged();
    }
}
