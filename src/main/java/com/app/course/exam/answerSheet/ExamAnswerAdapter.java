/*
 * Binds a list of student answer entries to answer-sheet cells. Each cell is an
 * ExamAnswerOptionsView that shows either answered state or grading result, depending on
 * showResult. The selected question id and showResult stay fixed for the adapter's life, so a new
 * selection needs a new adapter, which ExamAnswerRecycleAdapter creates on each rebind. Clicking a
 * cell passes that entry's question id to the listener's onTick.
 */
package com.app.course.exam.answerSheet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.course.LayoutRes2;
import com.app.course.ViewIds;
import com.app.course.entity.ExamStudentAnswerInfoEntity;
import com.app.course.exam.ExamTimerListener;

import java.util.List;

public class ExamAnswerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<ExamStudentAnswerInfoEntity> items;
    private ExamTimerListener listener;
    private LayoutInflater inflater;
    private boolean showResult;
    private int selectedQuestionId;
    public ExamAnswerAdapter(Context context, List<ExamStudentAnswerInfoEntity> items, boolean showResult, int selectedQuestionId, ExamTimerListener listener) {
        this.items = items;
        this.showResult = showResult;
        this.selectedQuestionId = selectedQuestionId;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates ViewHolder instances, so this check always passes for
        // holders made by this adapter.
        if (holder instanceof ViewHolder) {
            ((ViewHolder)holder).bind(items.get(position),selectedQuestionId,position, showResult,listener);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutRes2.item_exam_answer_adapter_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an entry's id changes when the items before it shift.
        return position;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ExamAnswerOptionsView optionsView;

        public ViewHolder(View itemView) {
            super(itemView);
            optionsView = itemView.findViewById(ViewIds.item_exam_answer_adapter_option_layout);
        }
        public void bind(ExamStudentAnswerInfoEntity entity,int selectedQuestionId , int position,boolean showResult,ExamTimerListener listener) {
            optionsView.bindAnswer(entity,selectedQuestionId,showResult);
            // A new click listener is attached on every bind, so a recycled cell points at the
            // entry currently bound to it. A null listener makes clicks do nothing.
            optionsView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(listener==null) return;
                    listener.onTick(entity.getQuestionId());
                }
            });
        }
    }
}
