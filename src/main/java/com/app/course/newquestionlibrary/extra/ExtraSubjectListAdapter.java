/*
 * Outer list of the all-subjects screen, with one row per term entity and a nested RecyclerView of
 * subjects inside each row. Binding a row sets the entity on the layout, toggles the row title,
 * marks whether the entity's term list is empty, and builds a fresh ExtraSubjectItemAdapter over
 * that list. setTermEntities swaps the whole list and redraws every row.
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
import com.app.course.LayoutRes2;
import com.app.course.databinding.ItemAllSubjectBinding;
import com.app.course.entity.AfterAllTermEntity;

import java.util.List;

public class ExtraSubjectListAdapter extends BaseRecyclerAdapter<ExtraSubjectListAdapter.AllSubjectViewHolder> {

    private Context context;
    private List<AfterAllTermEntity> termEntities;
    private ItemAllSubjectBinding binding;

    public ExtraSubjectListAdapter(Context context, List<AfterAllTermEntity> termEntities) {
        this.context = context;
        this.termEntities = termEntities;
    }

    @Override
    public int _getItemCount() {
        return termEntities == null ? 0 : termEntities.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), LayoutRes2.item_all_subject, parent, false);
        return new AllSubjectViewHolder(context, binding);
    }

    @Override
    public void _onBindViewHolder(final AllSubjectViewHolder holder, int position) {
        // The second argument is the list size, not the row index, and bind receives it under the
        // name position.
        holder.bind(termEntities.get(position), termEntities.size());
    }

    class AllSubjectViewHolder extends RecyclerView.ViewHolder {
        private Context context;
        private ItemAllSubjectBinding binding;

        public AllSubjectViewHolder(Context context, ItemAllSubjectBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
        }

        public void bind(AfterAllTermEntity entity, int position) {
            if (entity == null) {
                return;
            }
            binding.setSubjectItem(entity);
            // So the title is hidden on every row when the list holds exactly one entity, and
            // shown on every row otherwise.
            if (position == 1) {
                binding.tvSubjectName.setVisibility(View.GONE);
            } else {
                binding.tvSubjectName.setVisibility(View.VISIBLE);
            }
            // Marks the entity as having no terms whenever CollectionUtils reports its term list
            // empty.
            if (CollectionUtils.isEmpty(entity.getTermList())) {
                entity.setEmptyList(true);
            } else {
                entity.setEmptyList(false);
            }
            // A new layout manager and nested adapter are created on every bind, so a recycled row
            // never keeps the previous entity's subjects.
            binding.rvTermList.setLayoutManager(new LinearLayoutManager(context));
            ExtraSubjectItemAdapter adapter = new ExtraSubjectItemAdapter(context, entity.getTermList());
            binding.rvTermList.setAdapter(adapter);
        }
    }

    public void setTermEntities(List<AfterAllTermEntity> termEntities) {
        this.termEntities = termEntities;
        notifyDataSetChanged();
    }
}
