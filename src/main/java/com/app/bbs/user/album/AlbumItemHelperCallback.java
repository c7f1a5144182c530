/*
 * Lets an ItemTouchHelper reorder album items by long-press drag in any direction, only while the
 * activity's editState is 1. Each move is passed to the adapter's onItemMoved using the holders'
 * current positions, and the activity is marked as modified. Swipe is turned off, and a swipe
 * reaching onSwiped removes that item.
 */
package com.app.bbs.user.album;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 拖拽及删除的助手类
 */
public class AlbumItemHelperCallback extends ItemTouchHelper.Callback{

	private AlbumActivity activity;
	private AlbumAdapter adapter;

	AlbumItemHelperCallback(AlbumActivity activity, AlbumAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}


	@Override
	public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
		return makeMovementFlags(
				ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN,
				ItemTouchHelper.START | ItemTouchHelper.END);
	}

	@Override
	public boolean isLongPressDragEnabled() {
		return activity.editState == 1;
	}

	@Override
	public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
		// Accepting every target lets ItemTouchHelper call onMoved, where the reorder is done.
		return true;
	}

	@Override
	public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
		adapter.removeItem(viewHolder.getAdapterPosition());
	}

	@Override
	public boolean isItemViewSwipeEnabled() {
		return false;
	}


	@Override
	public void onMoved(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, int fromPos,
	                    RecyclerView.ViewHolder target, int toPos, int x, int y) {

		super.onMoved(recyclerView, viewHolder, fromPos, target, toPos, x, y);

		int from = viewHolder.getAdapterPosition();
		int to = target.getAdapterPosition();
		adapter.onItemMoved(from, to);
		// Flags unsaved changes on the activity after each step of the drag.
		activity.setModified(true);
	}


}
