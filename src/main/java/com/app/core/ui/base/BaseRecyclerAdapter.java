/*
 * Places header views, the subclass's items and footer views in one list. Positions and view types
 * are translated so the subclass sees only item positions starting at 0. Each header and footer
 * gets its own view type, which onCreateViewHolder maps back to that view. A fixed holder that is
 * never bound wraps these views.
 */
package com.app.core.ui.base;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A recycler adapter with header and footer views around its items. Subclasses give the items
 * through the underscored methods, with positions counted from the first item.
 */
public abstract class BaseRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The first header's view type, as a subclass's span lookup (NewExamAnswerCardAdapter) reads it; the next ones follow it. */
    private static final int TYPE_HEADER = 2147483632;
    /**
     * Footer types count up from Integer.MIN_VALUE / 2, -1073741824. The subclass's own view types
     * must stay outside both the header and footer ranges, or they are taken for them.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE / 2;

    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    public abstract int _getItemCount();

    public int _getItemViewType(int position) {
        return 0;
    }

    public abstract RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void _onBindViewHolder(VH holder, int position);

    public void addHeader(View view) {
        headers.add(view);
        // A header or footer change reloads the whole list, since every item position after it
        // shifts.
        notifyDataSetChanged();
    }

    public void addFooter(View view) {
        footers.add(view);
        notifyDataSetChanged();
    }

    public void removeHeader(View view) {
        if (headers.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public void removeFooter(View view) {
        if (footers.remove(view)) {
            notifyDataSetChanged();
        }
    }

    public List<View> getHeaders() {
        return headers;
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int getFooterCount() {
        return footers.size();
    }

    @Override
    public int getItemCount() {
        // With 2 headers, 5 items and 1 footer, the list has 8 positions.
        return headers.size() + _getItemCount() + footers.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        int item = position - headers.size();
        if (item < _getItemCount()) {
            return _getItemViewType(item);
        }
        // Continuing that example, position 7 gives item 5, which is footer index 0, so the type
        // is TYPE_FOOTER.
        return TYPE_FOOTER + item - _getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + headers.size()) {
            // The type's offset from TYPE_HEADER is the header's index in the list.
            return new FixedHolder(detached(headers.get(viewType - TYPE_HEADER)));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + footers.size()) {
            return new FixedHolder(detached(footers.get(viewType - TYPE_FOOTER)));
        }
        return _onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof FixedHolder) {
            return;
        }
        // Positions are shifted back by the header count, so the subclass binds item 0 at the
        // first position after the headers.
        _onBindViewHolder((VH) holder, position - headers.size());
    }

    private static View detached(View view) {
        // A view can have only one parent, so it is removed from any earlier parent before a new
        // holder takes it.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (view.getLayoutParams() == null) {
            // A header or footer made in code spans the list's width.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return view;
    }

    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
