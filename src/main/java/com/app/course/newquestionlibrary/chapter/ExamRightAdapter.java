/*
 * Lists exam papers, one row per paper, with the paper name and a done/total count whose done part
 * is drawn in red. The done count comes from the paper's submit flag or, when the paper is not
 * submitted, from the answer record stored under its record id and capped at the paper's question
 * amount. Row taps go to OnItemClickListener with the paper and its position.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.greendao.dao.ExamPaperEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.R;
import com.app.course.entity.RealExamEntity;
import com.app.course.exam.ExamAnswerStore;

import java.util.List;

public class ExamRightAdapter extends BaseRecyclerAdapter<ExamRightAdapter.ExamRightHolder> {

    private List<RealExamEntity> exams;
    private LayoutInflater inflater;
    private OnItemClickListener listener;
    /**
     * Needed by ExamAnswerStore when the answered count is looked up for a row.
     */
    private Context context;

    public ExamRightAdapter(Context context, List<RealExamEntity> exams, OnItemClickListener listener) {
        this.context = context;
        this.exams = exams;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int _getItemCount() {
        return exams == null ? 0 : exams.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.exam_right_item, parent, false);
        return new ExamRightHolder(view);
    }

    @Override
    public void _onBindViewHolder(ExamRightHolder holder, int position) {
        holder.bind(exams.get(position), position);
    }

    public class ExamRightHolder extends RecyclerView.ViewHolder {

        View viewLine;
        LinearLayout llItem;
        TextView tvName;
        TextView tvCount;

        public ExamRightHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final RealExamEntity exam, final int position) {
            // Every row except the first shows a line above its content.
            if (position == 0) {
                viewLine.setVisibility(View.GONE);
            } else {
                viewLine.setVisibility(View.VISIBLE);
            }
            tvName.setText(exam.getPaperName());
            int eachQuestionAmount = exam.getQuestionAmount();
            int doneCount = getAnsweredCount(exam, eachQuestionAmount);
            // A paper with no questions shows "0" instead of a count.
            if (eachQuestionAmount == 0) {
                tvCount.setText("0");
            } else {
                tvCount.setText(buildCountText(doneCount, eachQuestionAmount));
            }

            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onItemClick(exam, position);
                    }
                }
            });
        }
    }

    /**
     * Example: a submitted paper of 50 questions counts 50. An unsubmitted one with 53 stored
     * answers is capped at 50, and one with no stored paper counts 0.
     */
    private int getAnsweredCount(RealExamEntity exam, int eachQuestionAmount) {
        int doneCount = 0;
        if (exam.getHasSubmit() == 1) {
            doneCount = eachQuestionAmount;
        } else {
            ExamPaperEntity examPaper = ExamAnswerStore.queryPaper(context, exam.getRecordId());
            if (examPaper != null) {
                doneCount = examPaper.getAnsweredCount();
            }
            if (doneCount >= eachQuestionAmount) {
                doneCount = eachQuestionAmount;
            }
        }
        return doneCount;
    }

    /**
     * Example: done 12 of 50 gives "12/50", with the first two characters in red.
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

    /**
     * Called with the paper and the position bound to the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(RealExamEntity exam, int position);
    }
}
