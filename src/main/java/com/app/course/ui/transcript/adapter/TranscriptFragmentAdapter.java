/*
 * RecyclerView adapter with a fixed 100 rows. Each row is inflated from the
 * tscript_fragment_list_item layout and shows its own position as text.
 */
package com.app.course.ui.transcript.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.course.Layouts;
import com.app.course.databinding.TscriptFragmentListItemBinding;

public class TranscriptFragmentAdapter extends BaseRecyclerAdapter<TranscriptFragmentAdapter
        .ItemViewHolder> {


    @Override
    public int _getItemViewType(int position) {
        return super._getItemViewType(position);
    }

    @Override
    public void _onBindViewHolder(ItemViewHolder holder, int position) {
        // The row text is the zero-based position, so row 5 shows "5". No data list is read.
        holder.binding.tscriptFgtTerm.setText(String.valueOf(position));
    }

    @Override
    public ItemViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(Layouts
                .tscript_fragment_list_item, parent, false));
    }

    @Override
    public int _getItemCount() {
        // The row count is a constant, independent of any data.
        return 100;
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TscriptFragmentListItemBinding binding;

        public ItemViewHolder(View itemView) {
            super(itemView);
            // The row's data binding is created once per holder and reused on every bind.
            binding = TscriptFragmentListItemBinding.bind(itemView);
            LinearLayout tscriptFgtLayout = binding.tscriptFgtLayout;
        }
    }
}
