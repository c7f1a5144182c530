/*
 * Lists terms in a RecyclerView with one cell per CurrentTermEntity. Each cell holds a nested
 * vertical list of that term's subjects, built with NewQuestionCourseCellRowAdapter. The click
 * listener stored here is handed to the nested adapter each time a cell is bound, so
 * setCellClickListener must be called before cells bind for their taps to reach it. A null term
 * list yields zero cells.
 */
package com.app.course.newquestionlibrary.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.LayoutRes2;
import com.app.course.entity.CurrentTermEntity;
import com.app.course.entity.CurrentTermItemEntity;

import java.util.List;

public class NewQuestionCourseAllAdapter extends BaseRecyclerAdapter<NewQuestionCourseAllAdapter.ViewHolder>{

    private Context context;
    private LayoutInflater inflater;
    private List<CurrentTermEntity> terms;
    private OnCourseCellClickListener listener;

    /**
     * The term list is stored by reference, not copied.
     */
    public NewQuestionCourseAllAdapter(Context context, List<CurrentTermEntity> terms) {
        this.context = context;
        this.terms = terms;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int _getItemCount() {
        return terms == null ? 0 :terms.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutRes2.activity_new_question_course_cell, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void _onBindViewHolder(ViewHolder holder, int position) {
        // The total count is passed along so that a list with only one term hides its title row.
        holder.bindTerm(terms.get(position), terms.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

        TextView tvCourseCellRowTitle;
        RecyclerView rvCourseCellRow;
        TextView tvNoCourse;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * With exactly one term the package title is GONE; otherwise it is visible. A null or
         * empty subject list shows tvNoCourse and hides the nested list; otherwise the nested list
         * is rebuilt.
         */
        public void bindTerm(CurrentTermEntity entity, int listSize){
            if (listSize == 1){
                tvCourseCellRowTitle.setVisibility(View.GONE);
            }else{
                tvCourseCellRowTitle.setVisibility(View.VISIBLE);
            }
            tvCourseCellRowTitle.setText(entity.getPackageName());
            List<CurrentTermItemEntity> course = entity.getSubjectListEntity();
            int id = entity.getOrdDetailId();
            if (course == null || course.size() == 0){
                tvNoCourse.setVisibility(View.VISIBLE);
                rvCourseCellRow.setVisibility(View.GONE);
            }else {
                rvCourseCellRow.setVisibility(View.VISIBLE);
                tvNoCourse.setVisibility(View.GONE);
                setupCourseRow(id, course);
            }
        }

        /**
         * A new layout manager and adapter are created on every bind, so a recycled holder drops
         * its old nested adapter and captures the listener that is current at bind time.
         */
        private void setupCourseRow(int id, List<CurrentTermItemEntity> list){
            rvCourseCellRow.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            NewQuestionCourseCellRowAdapter cellAdapter = new NewQuestionCourseCellRowAdapter(context, id, list);
            cellAdapter.setCellClickListener(listener);
            rvCourseCellRow.setAdapter(cellAdapter);
        }
    }

    /**
     * Affects only cells bound afterwards; nested adapters that already exist keep the listener
     * they were given.
     */
    public void setCellClickListener (OnCourseCellClickListener listener){
        this.listener = listener;
    }

}
