/*
 * Shows album photos in a RecyclerView from a working copy of the list passed to setItems, so
 * deletions and moves change only displayItems and not the caller's list. Each bound row loads its
 * picture URL, shows the checkbox only in edit mode, and records checked rows in selectedPositions
 * by bound position. Tapping a photo opens AlbumDetailActivity with the displayed list when the
 * activity's editState is EDIT_APPROACH. Otherwise it offers a one-item delete dialog, and the
 * activity is told leaving is allowed while that dialog is up. getDisplayItems hands back the
 * edited order.
 */
package com.app.bbs.user.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.app.bbs.R;
import com.app.core.greendao.entity.HomeAlbumListEntity;
import com.app.core.utils.BaseSelectDialog;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

class AlbumAdapter extends RecyclerView.Adapter<AlbumAdapter.PhotoViewHolder> {
    private AlbumActivity activity;
    /**
     * The list last passed to setItems, kept by reference; nothing in this adapter edits it.
     */
    List<HomeAlbumListEntity> sourceItems;
    /**
     * Working copy read by getItemCount, binding, removal and moves; null until setItems runs,
     * which makes the item count 0.
     */
    List<HomeAlbumListEntity> displayItems;
    //为true时checkbox可见
    private boolean editMode;
    //用来保存哪些条目被选中
    private Set<Integer> selectedPositions = new HashSet<>();

    AlbumAdapter(AlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        return displayItems == null ? 0 : displayItems.size();
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView photo;
        CheckBox checkBox;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            photo = (SimpleDraweeView) itemView.findViewById(R.id.album_photo);
            checkBox = (CheckBox) itemView.findViewById(R.id.album_cb);
        }
    }

    @Override
    public PhotoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false because the RecyclerView adds the row view itself.
        PhotoViewHolder holder = new PhotoViewHolder(LayoutInflater.from(activity).inflate(R.layout.person_album, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(final PhotoViewHolder photoView, final int position) {
        photoView.photo.setImageURI(displayItems.get(position).getPictureUrl());
        photoView.checkBox.setVisibility(editMode ? View.VISIBLE : View.GONE);//设置checkbox可见性
        // Clears the old listener before restoring the checked state, so a recycled holder's
        // listener, still bound to another position, isn't fired by setChecked and doesn't add or
        // remove that stale position.
        photoView.checkBox.setOnCheckedChangeListener(null);
        photoView.checkBox.setChecked(selectedPositions.contains(position));//设置哪些checkbox被选中

        photoView.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    if (!selectedPositions.contains(position)) {
                        selectedPositions.add(position);
                    }
                } else {
                    if (selectedPositions.contains(position)) {
                        selectedPositions.remove(position);
                    }
                }
            }
        });
        //设置点击事件
        photoView.photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // EDIT_APPROACH opens the detail screen at the tapped index; any other state
                // offers deletion at the row's current adapter position.
                if (activity.editState == AlbumActivity.EDIT_APPROACH) {
                    activity.startActivity(AlbumDetailActivity.newIntent(activity, displayItems, position));
                } else {
                    String message = "onMove clickP: " + position;
                    showDeleteDialog(photoView.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Leaving is marked allowed while the dialog is shown, and both the delete item and a dismiss
     * set it back to false, so each way out resets the flag.
     */
    private void showDeleteDialog(final int position) {
        activity.setAllowLeave(true);
        BaseSelectDialog.Builder builder = new BaseSelectDialog.Builder(activity);
        builder.setCancelText("取消");
        builder.setItems(new String[]{"删除"});
        builder.setItemClickListener(new BaseSelectDialog.ItemClickListener() {
            @Override
            public void onItemClick(int which) {
                activity.setAllowLeave(false);

                // The position is the row's adapter position when it was tapped.
                displayItems.remove(position);
                // A full refresh rebinds every row, so the click and checkbox listeners pick up
                // the shifted positions.
                notifyDataSetChanged();
            }

            @Override
            public void onDismiss() {
                activity.setAllowLeave(false);
            }
        });
        builder.build().show();
    }

    void removeItem(int position) {
        displayItems.remove(position);
        // Animates just the removed row instead of refreshing the whole list.
        notifyItemRemoved(position);
    }

    void onItemMoved(int fromPosition, int toPosition) {
        // Notifies the view first, then reorders the list; e.g. with adjacent positions 2 and 1,
        // min 1 and max 2 insert a copy of item 1 at index 3, and removing index 1 leaves items 1
        // and 2 swapped.
        notifyItemMoved(fromPosition, toPosition);
        int min = fromPosition < toPosition ? fromPosition : toPosition;
        int max = fromPosition > toPosition ? fromPosition : toPosition;
        // With no list nothing is reordered, although the view was already told of the move.
        if (null == displayItems) {
            return;
        }
        displayItems.add(max + 1, displayItems.get(min));
        displayItems.remove(min);
    }

    public void setItems(List<HomeAlbumListEntity> items) {
        this.sourceItems = items;
        // Copies into a new ArrayList so later removals and moves don't touch the caller's list.
        this.displayItems = new ArrayList<>();
        this.displayItems.addAll(this.sourceItems);
        notifyDataSetChanged();
    }

    List<HomeAlbumListEntity> getDisplayItems() {
        // Returns the live working list, not a copy.
        return this.displayItems;
    }

}
