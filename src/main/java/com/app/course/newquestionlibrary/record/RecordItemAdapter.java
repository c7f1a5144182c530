/*
 * Lists the subjects of one term, each row showing the subject name and its question count.
 * Tapping a row passes that row's entity to the SubjectClickListener, which QuestionRecordActivity
 * implements and QuestionRecordAdapter hands down when it builds this adapter. The adapter shows
 * the caller's list directly and keeps no copy.
 */
package com.app.course.newquestionlibrary.record;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.LayoutRes2;
import com.app.course.entity.SubjectItemEntity;

import java.util.List;

public class RecordItemAdapter extends BaseRecyclerAdapter<RecordItemAdapter.RecordItemHolder> {

    /**
     * The caller's list; a null list gives zero rows.
     */
    private List<SubjectItemEntity> items;
    private LayoutInflater inflater;
    private SubjectClickListener itemClickListener;

    /**
     * The context is used only to get the inflater and is not kept.
     */
    public RecordItemAdapter( Context context,List<SubjectItemEntity> items){
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int _getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutRes2.record_child_item, parent, false);
        return new RecordItemHolder(view);
    }

    @Override
    public void _onBindViewHolder(RecordItemHolder holder, int position) {
        SubjectItemEntity subjectItem = items.get(position);
        holder.bind(subjectItem);
    }

    public class RecordItemHolder extends RecyclerView.ViewHolder {
        LinearLayout llItem;
        TextView tvName;
        TextView tvCount;

        public RecordItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final SubjectItemEntity entity) {
            tvName.setText(entity.getSubjectName());
            // The count is turned into a String first, because setText with a bare int would be
            // read as a string resource id.
            tvCount.setText(String.valueOf(entity.getQuestionCount()));
            // A new listener is set on each bind and captures this row's entity, so a reused
            // holder reports the subject it shows now.
            llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time; with none set, a tap does nothing.
                    if (itemClickListener != null){
                        itemClickListener.onSubjectClick(entity);
                    }
                }
            });
        }
    }

    /**
     * Implemented by QuestionRecordActivity to open the record list of the tapped subject.
     */
    public interface SubjectClickListener {
        void onSubjectClick(SubjectItemEntity entity);
    }

    public void setItemClickListener(SubjectClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
}
