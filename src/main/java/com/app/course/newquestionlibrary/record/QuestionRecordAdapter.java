/*
 * Shows one row per term: the term label plus a nested vertical list of that term's subjects,
 * driven by a RecordItemAdapter. The terms list is the caller's own object, so the caller changes
 * it and calls notifyDataSetChanged. The click listener set here is handed to each nested adapter
 * when a row binds, so it has to be set before rows bind to reach them. The underscore methods
 * override BaseRecyclerAdapter, which the activity also uses to add a header.
 */
package com.app.course.newquestionlibrary.record;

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
import com.app.course.entity.SubjectItemEntity;
import com.app.course.entity.TermEntity;

import java.util.List;

public class QuestionRecordAdapter extends BaseRecyclerAdapter<QuestionRecordAdapter.QuestionRecordHolder> {

    private List<TermEntity> terms;
    /**
     * Kept for the nested adapters and layout managers created at bind time.
     */
    private Context context;
    private LayoutInflater inflater;
    private RecordItemAdapter.SubjectClickListener itemClickListener;

    public QuestionRecordAdapter(Context context, List<TermEntity> terms) {
        this.context = context;
        this.terms = terms;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int _getItemCount() {
        // A null list counts as zero rows.
        return terms == null ? 0 : terms.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutRes2.record_term_item, parent, false);
        return new QuestionRecordHolder(view);
    }

    @Override
    public void _onBindViewHolder(QuestionRecordHolder holder, int position) {
        TermEntity term = terms.get(position);
        holder.bind(term);
    }

    public class QuestionRecordHolder extends RecyclerView.ViewHolder {
        TextView tvOrder;
        RecyclerView rvRecord;

        public QuestionRecordHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(TermEntity term) {
            // The label is set before the empty check, but it is hidden when the term has no
            // subjects.
            tvOrder.setText(term.getTerm());
            List<SubjectItemEntity> subjects = term.getSubjectList();
            // A null or empty subject list hides both the label and the nested list. Visibility is
            // set in both branches because holders are reused, so a row hidden for one term must
            // be shown again for the next.
            if (subjects == null || subjects.size() == 0) {
                tvOrder.setVisibility(View.GONE);
                rvRecord.setVisibility(View.GONE);
            } else {
                tvOrder.setVisibility(View.VISIBLE);
                rvRecord.setVisibility(View.VISIBLE);
                bindSubjects(subjects);
            }
        }

        private void bindSubjects(List<SubjectItemEntity> subjects) {
            // A new layout manager and adapter are created on each bind, so the nested list is
            // rebuilt from scratch every time.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                    LinearLayoutManager.VERTICAL, false);
            rvRecord.setLayoutManager(linearLayoutManager);
            RecordItemAdapter adapter = new RecordItemAdapter(context, subjects);
            // The listener is read at bind time; a later setItemClickListener call reaches rows
            // only when they bind again.
            adapter.setItemClickListener(itemClickListener);
            rvRecord.setAdapter(adapter);
        }
    }

    /**
     * QuestionRecordActivity calls this before setting the adapter on its list.
     */
    public void setItemClickListener(RecordItemAdapter.SubjectClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
