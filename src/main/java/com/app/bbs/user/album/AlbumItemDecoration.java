/*
 * Spaces grid cells with a 5 dp gap to the right of every column but the last, and a 5 dp gap
 * above every cell after the first three positions.
 */
package com.app.bbs.user.album;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.utils.DensityUtils;

/**
 * RecyclerView的OffsetDecoration
 */
public class AlbumItemDecoration extends RecyclerView.ItemDecoration{

	private Context context;

	public AlbumItemDecoration(Context context) {
		this.context = context;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		int position = parent.getChildAdapterPosition(view);
		int numColumns = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
		// With 8 columns, position 15 is column 7, the last one, so it gets no right gap.
		int column = position % numColumns;
		outRect.right = (int)DensityUtils.dpToPx(context, 5.f);
		if (column == numColumns - 1) {
			outRect.right = (int)DensityUtils.dpToPx(context, 0.f);
		}
		if (position > 2) {
			outRect.top = (int)DensityUtils.dpToPx(context, 5.f);
		}
	}
}
