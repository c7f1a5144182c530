/*
 * Shows a horizontal list of album parent names in a RecyclerView and lets the user pick one. The
 * adapter keeps the album list and the selected position, and each holder reads both when it
 * binds. A click scrolls to the item, records the selection, tells the listener and rebinds every
 * row, so only the chosen name is drawn bold. The last row gets extra right padding, and clicks
 * are wired only when there are at least two albums.
 */
package com.app.bbs.section;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.LayoutIds;
import com.app.bbs.databinding.ItemSchoolNameBinding;
import com.app.core.greendao.dao.ConcernedAlbumsEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.DensityUtils;
import com.app.core.utils.UserActionLog;

import java.util.ArrayList;
import java.util.List;

public class SchoolNameAdapter extends BaseRecyclerAdapter<SchoolNameAdapter.MyViewHolder> {
    private List<ConcernedAlbumsEntity> albums = new ArrayList<>();
    private OnAlbumSelectListener listener;
    /**
     * Starts at 0, so the first album shows bold before any click.
     */
    private int selectedPosition;
    /**
     * Kept so that a click can smooth-scroll the list to the tapped item.
     */
    private RecyclerView recyclerView;

    public SchoolNameAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public int _getItemCount() {
        // A null list, such as one passed to setAlbums, counts as zero items instead of throwing.
        return albums == null ? 0 : albums.size();
    }

    @Override
    public RecyclerView.ViewHolder _onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSchoolNameBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                        LayoutIds.item_school_name, parent, false);
        return new MyViewHolder(binding, parent.getContext());
    }

    @Override
    public void _onBindViewHolder(MyViewHolder holder, int position) {
        ConcernedAlbumsEntity album = albums.get(position);
        holder.bind(album, position);
    }

    /**
     * Replaces the list without copying it and redraws every row; the selected position is not
     * reset.
     */
    public void setAlbums(List<ConcernedAlbumsEntity> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    public void setOnAlbumSelectListener(OnAlbumSelectListener listener) {
        this.listener = listener;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private ItemSchoolNameBinding binding;
        private Context context;
        /**
         * The layout's own padding, captured once per holder, so it can be restored after this
         * holder has served as the last row.
         */
        private final int paddingLeft, paddingTop, paddingRight, paddingBottom;

        public MyViewHolder(ItemSchoolNameBinding binding, Context context) {
            super(binding.getRoot());
            this.binding = binding;
            this.context = context;
            this.paddingLeft = binding.tvNameItemSchoolName.getPaddingLeft();
            this.paddingTop = binding.tvNameItemSchoolName.getPaddingTop();
            this.paddingRight = binding.tvNameItemSchoolName.getPaddingRight();
            this.paddingBottom = binding.tvNameItemSchoolName.getPaddingBottom();
        }

        public void bind(final ConcernedAlbumsEntity album, final int position) {
            // The last row drops its padding and gets 50dp on the right, which leaves space after
            // the final name; other rows get the saved padding back because holders are recycled.
            if (position == albums.size() - 1) {
                binding.tvNameItemSchoolName.setPadding(0, 0, (int) DensityUtils.dpToPx(context, 50), 0);
            } else {
                binding.tvNameItemSchoolName.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
            // Bold marks the selected row; every other row is reset to normal, for the same
            // recycling reason.
            if (position == selectedPosition) {
                binding.tvNameItemSchoolName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                binding.tvNameItemSchoolName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            binding.tvNameItemSchoolName.setText(album.getAlbumParentName());
            // With a single album there is nothing to switch to, so no click listener is attached.
            if (albums.size() >= 2){
                binding.tvNameItemSchoolName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Without a listener the click does nothing at all: no log, no scroll and
                        // no change of selection.
                        if (listener != null) {
                            UserActionLog.recordAction(context, "Click_College", "Social_College_Page");
                            recyclerView.smoothScrollToPosition(position);
                            selectedPosition = position;
                            listener.onAlbumSelected(album);
                            // Rebinding every row clears the bold style from the previously
                            // selected name and applies it to the new one.
                            notifyDataSetChanged();
                        }
                    }
                });
            }
        }
    }

    public interface OnAlbumSelectListener{
        void onAlbumSelected(ConcernedAlbumsEntity album);
    }
}
