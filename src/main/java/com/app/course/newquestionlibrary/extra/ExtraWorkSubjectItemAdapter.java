/*
 * Displays a list of current subject entries in a RecyclerView, with one data-bound cell per
 * entry. Each new holder inflates the subject cell layout. Binding pushes the entry and the
 * context into the layout as the item and activity variables. The adapter also records on each
 * entry whether it sits at position 0.
 */
package com.app.course.newquestionlibrary.extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.BindingVariableIds;
import com.app.course.LayoutRes2;
import com.app.course.databinding.ItemAfterSubjectCellBinding;
import com.app.course.entity.AfterClassTermEntity;

import java.util.List;

public class ExtraWorkSubjectItemAdapter extends BaseRecyclerAdapter<ExtraWorkSubjectItemAdapter.MyViewHolder> {
    private Context context;
    private List<AfterClassTermEntity.CurrentSubjectEntity> subjects;
    /**
     * Overwritten every time a holder is created, so it refers only to the most recently inflated
     * cell.
     */
    private ItemAfterSubjectCellBinding currentBinding;

    public ExtraWorkSubjectItemAdapter(Context context, List<AfterClassTermEntity.CurrentSubjectEntity> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int _getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows and the bind method never
        // reads the list.
        return subjects == null ? 0 : subjects.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        currentBinding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes2.item_after_subject_cell, parent, false);
        return new MyViewHolder(context, currentBinding);
    }

    @Override
    public void _onBindViewHolder(MyViewHolder holder, int position) {
        AfterClassTermEntity.CurrentSubjectEntity entity = subjects.get(position);
        holder.bind(entity);
        // The flag is stored on the entity itself and rewritten on every bind, so only the entry
        // currently at adapter position 0 holds true.
        if (position == 0) {
            entity.setFirstPosition(true);
        } else {
            entity.setFirstPosition(false);
        }
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ItemAfterSubjectCellBinding binding;

        public MyViewHolder(Context context, ItemAfterSubjectCellBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
        }

        public void bind(AfterClassTermEntity.CurrentSubjectEntity entity) {
            // A null entry leaves the holder showing whatever it was last bound to.
            if (entity == null) return;
            binding.setVariable(BindingVariableIds.item, entity);
            binding.setVariable(BindingVariableIds.activity, context);
            // Applies the new variables in this pass rather than on the next frame, so a recycled
            // cell shows the new entry at once.
            binding.executePendingBindings();
        }
    }

}
