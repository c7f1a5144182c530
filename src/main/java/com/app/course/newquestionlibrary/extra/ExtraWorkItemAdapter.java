/*
 * Outer list of the after-class screen, with one row per term, each holding a title and a nested
 * RecyclerView of that term's current subjects. Binding a row hands the entity to the layout,
 * toggles the title, flags an empty subject list on the entity, and builds a fresh
 * ExtraWorkSubjectItemAdapter for the nested list. setTermList replaces the held list and redraws
 * every row.
 */
package com.app.course.newquestionlibrary.extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.CollectionUtils;
import com.app.course.BindingVariableIds;
import com.app.course.LayoutRes2;
import com.app.course.databinding.ActivityAfterClassCellBinding;
import com.app.course.entity.AfterClassTermEntity;

import java.util.List;

/**
 * 课后练习父条目适配器
 */
public class ExtraWorkItemAdapter extends BaseRecyclerAdapter<ExtraWorkItemAdapter.MyViewHolder> {
    private Context context;
    private List<AfterClassTermEntity> termList;
    private ActivityAfterClassCellBinding binding;

    public ExtraWorkItemAdapter(Context context, List<AfterClassTermEntity> termList) {
        this.context = context;
        this.termList = termList;
    }

    @Override
    public int _getItemCount() {
        // A null list counts as zero rows, which lets setTermList accept null.
        return termList == null ? 0 : termList.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes2.activity_after_class_cell, parent, false);
        return new MyViewHolder(context, binding);
    }

    @Override
    public void _onBindViewHolder(MyViewHolder holder, int position) {
        // Passes the list size as the second argument, so bind sees the row count under the name
        // position.
        holder.bind(termList.get(position), termList.size());
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ActivityAfterClassCellBinding binding;

        public MyViewHolder(Context context, ActivityAfterClassCellBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
        }

        public void bind(AfterClassTermEntity entity, int position) {
            if (entity == null) {
                return;
            }
            binding.setVariable(BindingVariableIds.extraItem, entity);
            // Applies the entity to the views at once, before the title and nested list are
            // changed below.
            binding.executePendingBindings();
            // With exactly one term the title is hidden on its row. With two or more terms, every
            // row shows it.
            if (position == 1) {
                binding.tvCourseCellRowTitle.setVisibility(View.GONE);
            } else {
                binding.tvCourseCellRowTitle.setVisibility(View.VISIBLE);
            }
            if (CollectionUtils.isEmpty(entity.getCurrentSubjectList())) {
                entity.setEmptyList(true);
            } else {
                entity.setEmptyList(false);
            }
            // Rebuilt on every bind so a recycled row never shows the previous term's subjects.
            binding.rvCourseCellRow.setLayoutManager(new LinearLayoutManager(context));
            ExtraWorkSubjectItemAdapter adapter = new ExtraWorkSubjectItemAdapter(context, entity.getCurrentSubjectList());
            binding.rvCourseCellRow.setAdapter(adapter);
        }
    }

    public void setTermList(List<AfterClassTermEntity> termList) {
        this.termList = termList;
        notifyDataSetChanged();
    }
}
