/*
 * Shows one card per subject in a vertical list, each with the subject name, its class minutes and
 * its count of done questions, with the number part drawn larger. The activity fills the list
 * through setSubjects and can later add more through appendSubjects; both redraw the whole list. A
 * card click is passed, with its subject, to the listener set by setOnItemClickListener, if one is
 * set.
 */
package com.app.course.ui.studyReport;

import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.LayoutRes2;
import com.app.course.entity.ReportPageEntity.TermListEntity.SubjectListEntity;

import java.util.ArrayList;
import java.util.List;

public class ReportAdapter extends BaseRecyclerAdapter<ReportAdapter.VH> {

    LayoutInflater inflater;
    /**
     * Starts empty so counting and binding work before data arrives. setSubjects replaces this
     * reference with the caller's own list, so later appends add into that list object.
     */
    List<SubjectListEntity> subjects = new ArrayList<>();
    OnItemClickListener itemClickListener;

    public ReportAdapter(StudyReportActivity context) {
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int _getItemCount() {
        return subjects.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutRes2.report_adapter_item, parent, false);
        return new VH(view);
    }

    /**
     * Null is ignored. Items are added to whatever list setSubjects last stored, so the caller's
     * list grows too.
     */
    public void appendSubjects(List<SubjectListEntity> subjectList) {
        if (subjectList != null) {
            subjects.addAll(subjectList);
            notifyDataSetChanged();
        }
    }

    @Override
    public void addHeader(@NonNull View view) {
        super.addHeader(view);
    }

    /**
     * Null is ignored and keeps the old list. Otherwise the given list is used as is, not copied.
     */
    public void setSubjects(List<SubjectListEntity> subjects) {
        if (subjects != null) {
            this.subjects = subjects;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    @Override
    public void _onBindViewHolder(VH holder, int position) {
        final SubjectListEntity subjectItem = subjects.get(position);
        // A null entry leaves the recycled holder showing its previous contents.
        if (subjectItem == null) return;

        holder.name.setText(subjectItem.getSubjectName());


        // The suffix is two characters, so the span covers only the digits: 45 gives "45分钟" of
        // length 4, and characters 0 to 2, "45", are drawn 1.8 times larger.
        String timeStr = subjectItem.getSubjectAttendClassTime() + "分钟";
        SpannableString timeString = new SpannableString(timeStr);
        timeString.setSpan(new RelativeSizeSpan(1.8f), 0, timeStr.length() - 2, 0);
        holder.time.setText(timeString);

        String doneQuestionStr = subjectItem.getSubjectDoneQuestionNum() + "道";
        SpannableString doneQuestionNum = new SpannableString(doneQuestionStr);
        // The suffix is one character: 12 gives "12道" of length 3, so characters 0 to 2, the
        // digits, are enlarged.
        doneQuestionNum.setSpan(new RelativeSizeSpan(1.8f), 0, doneQuestionStr.length() - 1, 0);
        holder.doneCount.setText(doneQuestionNum);

        // A new listener on each bind captures the current subject, so a recycled view never
        // reports the subject it showed before.
        holder.itemView.setOnClickListener(createItemClickListener(subjectItem));
    }

    @NonNull
    private View.OnClickListener createItemClickListener(final SubjectListEntity subjectItem) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View itemView) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(itemView, subjectItem);
                }

            }
        };
    }

    interface OnItemClickListener {
        void onItemClick(View itemView, SubjectListEntity subject);
    }

    /**
     * Its fields are filled by ButterKnife.bind from the item view; every one is required in the
     * item layout, or binding throws.
     */
    class VH extends RecyclerView.ViewHolder {
        TextView doneCount;
        TextView time;
        TextView name;

        VH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
