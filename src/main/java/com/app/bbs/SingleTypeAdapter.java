/*
 * A RecyclerView adapter base in which every row uses one data-binding layout. A subclass supplies
 * the item for a position, the layout id and the binding variable id, plus the item count that
 * RecyclerView.Adapter requires. onCreateViewHolder inflates the layout into a binding, and
 * onBindViewHolder sets the item on that variable.
 */
package com.app.bbs;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView的Adapter类
 */

public abstract class SingleTypeAdapter extends RecyclerView.Adapter<SingleTypeAdapter.SingleTypeHolder> {

    /**
     * Created from the first parent's context and reused for all later rows.
     */
    private LayoutInflater inflater;

    public abstract Object getItem(int position);

    public abstract int getLayoutId();

    public abstract int getVariableId();

    @Override
    public void onBindViewHolder(SingleTypeHolder holder, int position) {
        // executePendingBindings applies the new item right away, so the row is correct before
        // RecyclerView measures it.
        holder.bind(getVariableId(), getItem(position));
    }

    @Override
    public SingleTypeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }
        // viewType is ignored; each holder inflates getLayoutId().
        ViewDataBinding dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), parent, false);
        return new SingleTypeHolder(dataBinding);
    }

    public static class SingleTypeHolder extends RecyclerView.ViewHolder {
        private final ViewDataBinding binding;

        public SingleTypeHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int variableId, Object obj) {
            binding.setVariable(variableId, obj);
            binding.executePendingBindings();
        }
    }
}
