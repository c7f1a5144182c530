/*
 * Shows a single empty-state row, an image plus a note, in a RecyclerView. One EmptyViewModel per
 * adapter holds both as observable fields. The setters write into that model, and each holder is
 * bound to the same model, so later setter calls also update rows already on screen through data
 * binding.
 */
package com.app.bbs.feed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.databinding.AdapterEmptyBinding;
import com.app.core.ui.base.BaseRecyclerAdapter;

public class EmptyAdapter extends BaseRecyclerAdapter<EmptyAdapter.EmptyViewHolder> {
    private Context context;
    private EmptyViewModel viewModel;
    private LayoutInflater inflater;

    public EmptyAdapter(Context c) {
        context = c;
        viewModel = new EmptyViewModel();
        inflater = LayoutInflater.from(c);
    }

    public EmptyAdapter(Context c, int dbId, String note) {
        this(c);
        setEmptyDrawable(dbId);
        setEmptyNote(note);
    }

    /**
     * dbId must name a drawable resource, or the resource lookup throws.
     */
    public void setEmptyDrawable(int dbId) {
        Drawable d = ResourcesCompat.getDrawable(context.getResources(), dbId, null);
        viewModel.emptyDrawable.set(d);
    }

    public void setEmptyNote(String note) {
        viewModel.emptyNote.set(note);
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EmptyViewHolder(AdapterEmptyBinding.inflate(inflater, parent, false));
    }

    @Override
    public void _onBindViewHolder(EmptyViewHolder holder, int position) {
        holder.bind(viewModel);
    }

    @Override
    public int _getItemCount() {
        // The row count is one whether or not an image or note has been set.
        return 1;
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private AdapterEmptyBinding binding;

        public EmptyViewHolder(AdapterEmptyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(EmptyViewModel vmodel) {
            binding.setVmodel(vmodel);
        }
    }
}
