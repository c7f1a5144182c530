/*
 * Shows the answer sheet as a vertical list of sections. Each section has a title and a nested
 * five-column grid of answer cells driven by its own ExamAnswerAdapter. Changing the selection and
 * replacing the list both rebind every section. Each rebind builds a new inner adapter carrying
 * the current selected question id and showResult, which is how a new selection reaches the cells.
 */
package com.app.course.exam.answerSheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.entity.StudentAnswerInfoEntity;
import com.app.course.exam.ExamTimerListener;

import java.util.ArrayList;
import java.util.List;

public class ExamAnswerRecycleAdapter extends BaseRecyclerAdapter {
    private List<StudentAnswerInfoEntity> items;
    private LayoutInflater inflater;
    private ExamTimerListener listener;
    private boolean showResult;
    private int selectedQuestionId;
    private Context context;

    public ExamAnswerRecycleAdapter(Context context, List<StudentAnswerInfoEntity> items, boolean showResult, int selectedQuestionId, ExamTimerListener listener) {
        this.context = context;
        // Keeps the caller's list itself, so update later clears and refills that same list.
        this.items = items;
        this.showResult = showResult;
        this.selectedQuestionId = selectedQuestionId;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int _getItemCount() {
        return items == null ? 0 : items.size();
    }
    @Override
    public void _onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof AnswerTitleViewHolder) {
            ((AnswerTitleViewHolder)holder).bind(context,items,position,selectedQuestionId,showResult,listener);
        }
    }
    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AnswerTitleViewHolder(inflater.inflate(LayoutRes2.item_exam_answer_title_adapter,parent,false));
    }
    public void setSelectedQuestionId(int selectedQuestionId) {
        this.selectedQuestionId = selectedQuestionId;
        // A full rebind is needed because each inner adapter receives the selected id only when it
        // is created.
        notifyDataSetChanged();
    }
    /**
     * Clears the held list before adding, so passing the very list this adapter already holds
     * empties it. The argument must not be null.
     */
    public void update(List<StudentAnswerInfoEntity> list) {
        if (items == null) {
            items = new ArrayList<>();
        }else {
            items.clear();
        }
        items.addAll(list);
        notifyDataSetChanged();
    }
    public static class AnswerTitleViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private RecyclerView answerList;
        private ExamAnswerAdapter answerAdapter;
        public AnswerTitleViewHolder(View itemView) {
            super(itemView);
            bindViews(itemView);
        }
        private void bindViews(View itemView) {
            titleView = itemView.findViewById(ViewIds.item_exam_answer_title_content);
            answerList = itemView.findViewById(ViewIds.item_exam_answer_list_view);
        }
        public void bind(Context context,List<StudentAnswerInfoEntity> items, int position, int selectedQuestionId, boolean showResult, ExamTimerListener listener) {
            titleView.setText(items.get(position).getQuestionName());
            // A new inner adapter on every bind carries the latest selection and showResult into
            // this section's cells.
            answerAdapter = new ExamAnswerAdapter(context,items.get(position).getAnswerInfoEntityList(),showResult,selectedQuestionId,listener);
            answerList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // The grid manager is set last, so it is the one in effect, laying out five cells per
            // row.
            answerList.setLayoutManager(new GridLayoutManager(context, 5));
            answerList.setAdapter(answerAdapter);
        }
    }
}
