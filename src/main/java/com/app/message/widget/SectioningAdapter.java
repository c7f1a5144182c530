/*
 * Flattens the sections into adapter positions. rows() walks every section once, adding a header
 * row, then the item rows unless the section is collapsed, then a footer row, and keeps that list
 * until notifyAllSectionsDataSetChanged clears it. getItemCount, getItemViewType and
 * onBindViewHolder all read the same kept list, and each row's kind picks which of the subclass's
 * create and bind methods runs. Collapse state is kept per section index, and changing it rebuilds
 * the rows.
 */
package com.app.message.widget;

import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter of sections, each an optional header, its items and an optional footer.
 * A collapsed section shows its header and footer without its items. Subclasses give the sections
 * (getSectionCount, getSectionItemCount, hasHeader, hasFooter) and make and bind the three kinds of
 * holder; the rows are worked out again after notifyAllSectionsDataSetChanged.
 */
public abstract class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {
    /**
     * Row kinds, kept as the first entry of each row and returned as the RecyclerView view type,
     * so a holder is only reused between rows of the same kind.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    /**
     * Keyed by section index; a section never set reads false, so every section starts expanded.
     * Entries follow the index, not the data, if the subclass's sections shift.
     */
    private final SparseBooleanArray collapsedSections = new SparseBooleanArray();
    /** One {kind, section, index in section} per adapter position; null until worked out. */
    private List<int[]> rows;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * The three holder kinds let onBindViewHolder cast to the kind its row needs; a holder is made
     * by the create method of its row's view type, so the cast matches the row.
     */
    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class FooterViewHolder extends ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getSectionCount();

    /**
     * Subclasses override these three; with the defaults a section adds no rows at all.
     */
    public int getSectionItemCount(int sectionIndex) {
        return 0;
    }

    public boolean hasHeader(int sectionIndex) {
        return false;
    }

    public boolean hasFooter(int sectionIndex) {
        return false;
    }

    /**
     * Each create method is reached from onCreateViewHolder with a type of 0 and must return its
     * own holder kind, since onBindViewHolder casts to it.
     */
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        return null;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        return null;
    }

    public FooterViewHolder onCreateFooterViewHolder(ViewGroup parent, int footerType) {
        return null;
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerType) {
    }

    /** itemIndex is the item's place in its section. */
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemType) {
    }

    public void onBindFooterViewHolder(FooterViewHolder viewHolder, int sectionIndex, int footerType) {
    }

    public boolean isSectionCollapsed(int sectionIndex) {
        return collapsedSections.get(sectionIndex);
    }

    public void setSectionIsCollapsed(int sectionIndex, boolean collapsed) {
        // Only a real change clears the rows and notifies, so setting the current state again
        // costs nothing.
        if (collapsed != isSectionCollapsed(sectionIndex)) {
            collapsedSections.put(sectionIndex, collapsed);
            notifyAllSectionsDataSetChanged();
        }
    }

    /**
     * Rows are kept until this clears them, so changes to counts, headers or footers show only
     * after a call here; a plain notifyDataSetChanged leaves the old rows in use.
     */
    public void notifyAllSectionsDataSetChanged() {
        rows = null;
        notifyDataSetChanged();
    }

    public int getSectionForAdapterPosition(int adapterPosition) {
        // adapterPosition must be from 0 to getItemCount() - 1, otherwise List.get throws
        // IndexOutOfBoundsException.
        return rows().get(adapterPosition)[1];
    }

    /** The place in the section of the item at adapterPosition (-1 for a header, the item count for a footer). */
    public int getPositionOfItemInSection(int sectionIndex, int adapterPosition) {
        return rows().get(adapterPosition)[2];
    }

    private List<int[]> rows() {
        if (rows == null) {
            List<int[]> all = new ArrayList<>();
            // Example: section 0 with a header and 2 items, and section 1 collapsed with a header,
            // a footer and 3 items, gives {header, 0, -1}, {item, 0, 0}, {item, 0, 1}, {header, 1,
            // -1}, {footer, 1, 3}, so getItemCount is 5.
            for (int s = 0; s < getSectionCount(); s++) {
                int count = getSectionItemCount(s);
                if (hasHeader(s)) {
                    all.add(new int[]{TYPE_HEADER, s, -1});
                }
                if (!isSectionCollapsed(s)) {
                    for (int i = 0; i < count; i++) {
                        all.add(new int[]{TYPE_ITEM, s, i});
                    }
                }
                if (hasFooter(s)) {
                    // A footer's index is the section's item count even when the section is
                    // collapsed and shows no items.
                    all.add(new int[]{TYPE_FOOTER, s, count});
                }
            }
            rows = all;
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        // After a clear, the first count rebuilds the rows by walking every section.
        return rows().size();
    }

    @Override
    public int getItemViewType(int position) {
        return rows().get(position)[0];
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than header or footer gets an item holder.
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, 0);
            case TYPE_FOOTER:
                return onCreateFooterViewHolder(parent, 0);
            default:
                return onCreateItemViewHolder(parent, 0);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Kind, section and index come from the same kept row that gave the view type, so the bind
        // call fits the holder made for it.
        int[] row = rows().get(position);
        switch (row[0]) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, row[1], 0);
                break;
            case TYPE_FOOTER:
                onBindFooterViewHolder((FooterViewHolder) holder, row[1], 0);
                break;
            default:
                onBindItemViewHolder((ItemViewHolder) holder, row[1], row[2], 0);
                break;
        }
    }
}
