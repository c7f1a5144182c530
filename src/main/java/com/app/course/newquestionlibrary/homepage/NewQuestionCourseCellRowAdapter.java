/*
 * Shows one term's subjects as rows, each with a name and done and total question counts. A row
 * tap is reported to OnCourseCellClickListener along with the term's ordDetailId and the tapped
 * item. The listener field is read at click time, so setting it later still reaches rows that are
 * already bound.
 */
package com.app.course.newquestionlibrary.homepage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.course.LayoutRes2;
import com.app.course.entity.CurrentTermItemEntity;

import java.util.List;

public class NewQuestionCourseCellRowAdapter extends RecyclerView.Adapter<NewQuestionCourseCellRowAdapter.ViewHolder> {

    private List<CurrentTermItemEntity> items;
    private LayoutInflater inflater;
    private OnCourseCellClickListener listener;
    /**
     * The same for every row; supplied by the parent term so the click handler knows which term a
     * subject belongs to.
     */
    private int ordDetailId;

    public NewQuestionCourseCellRowAdapter(Context context, int id, List<CurrentTermItemEntity> items) {
        this.ordDetailId = id;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // items is non-null here, because getItemCount returns 0 for a null list and no rows are
        // bound.
        holder.bind(items.get(position));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(LayoutRes2.new_question_course_cell_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvCourseTitle;
        TextView tvCourseProgress;
        TextView tvCourseTotalProgress;
        private View rootView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            rootView = itemView;
        }
        public void bind(final CurrentTermItemEntity item){
            tvCourseTitle.setText(item.getSubjectName());
            tvCourseProgress.setText(String.valueOf(item.getHasDoneQuestionNum()));
            // Example: 12 done out of 40 shows 12 in the progress view and /40 in the total view.
            tvCourseTotalProgress.setText("/" + item.getTotalQuestionNum());
            // A new listener replaces the old one on every bind, so a recycled row reports the
            // item it now shows; taps are dropped while no listener is set.
            rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null){
                        listener.onCourseCellClick(ordDetailId, item);
                    }
                }
            });
        }
    }
    public void setCellClickListener (OnCourseCellClickListener listener) {
        this.listener = listener;
    }
}
