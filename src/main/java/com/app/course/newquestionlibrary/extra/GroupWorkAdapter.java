/*
 * Binds a list of grouped work items to rows, shows a divider line on every row except one that
 * starts a group, and forwards row taps to a listener. The grouping test matches the header
 * decoration: a row starts a group at position 0 or when its non-null tag differs from the
 * previous row's tag.
 */
package com.app.course.newquestionlibrary.extra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.databinding.GroupWorkItemBinding;
import com.app.course.entity.GroupWorkItemEntity;

import java.util.List;

public class GroupWorkAdapter extends BaseRecyclerAdapter<GroupWorkAdapter.GroupWorkHolder> {
    private List<GroupWorkItemEntity> items;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;
    private GroupWorkItemBinding currentBinding;

    public GroupWorkAdapter(Context context, List<GroupWorkItemEntity> items) {
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int _getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        currentBinding = GroupWorkItemBinding.inflate(inflater, parent, false);
        return new GroupWorkHolder(currentBinding);
    }

    @Override
    public void _onBindViewHolder(GroupWorkHolder holder, int position) {
        holder.bind(items.get(position), position);
    }

    /**
     * Declared as an inner, non-static class so bind can compare against the adapter's items list.
     */
    public class GroupWorkHolder extends RecyclerView.ViewHolder {
        private com.app.course.databinding.GroupWorkItemBinding binding;


        public GroupWorkHolder(GroupWorkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(GroupWorkItemEntity entity, int position) {
            // the divider is hidden on the first item of each group
            if (position != 0 && (position >= items.size() || entity.getTag() == null || entity.getTag().equals(items.get(position - 1).getTag()))) {
                binding.itemLine.setVisibility(View.VISIBLE);
            } else {
                binding.itemLine.setVisibility(View.GONE);
            }

            // A new click listener is created on each bind so it captures this row's entity. The
            // adapter's listener is read at click time, so it may be set after rows are bound.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null) {
                        itemClickListener.onItemClick(v,entity);
                    }
                }
            });

            binding.setEntity(entity);
            binding.executePendingBindings();
        }
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public interface OnItemClickListener{
        void onItemClick(View v,GroupWorkItemEntity entity);
    }
}
