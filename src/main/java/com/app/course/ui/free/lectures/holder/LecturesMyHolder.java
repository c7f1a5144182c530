/*
 * Holder whose row is a nested RecyclerView listing the user's own lectures. The constructor
 * creates the inner adapter, adds spacing and turns off nested scrolling. setData and
 * setDataWithListener then push items into that adapter.
 */
package com.app.course.ui.free.lectures.holder;

import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.app.core.utils.CollectionUtils;
import com.app.course.entity.LecturesMyEntity;
import com.app.course.exam.LecturesSpacingDecoration;
import com.app.course.exam.OnItemClickListener;
import com.app.course.ui.free.lectures.LecturesListMyAdapter;

import java.util.List;

/**
 * 我的
 */

public class LecturesMyHolder extends RecyclerView.ViewHolder {
	RecyclerView lecturesMyRecycleview;

	private LecturesListMyAdapter adapter;

	public LecturesMyHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
		adapter = new LecturesListMyAdapter(itemView.getContext());
		lecturesMyRecycleview.setAdapter(adapter);
		// Added once in the constructor, because adding it on each bind would stack decorations.
		// 12dp becomes pixels by screen density, so at density 2.0 it is 24 px, and the int cast
		// truncates any fraction.
		lecturesMyRecycleview.addItemDecoration(new LecturesSpacingDecoration((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
				itemView.getResources().getDisplayMetrics())));
		// With nested scrolling off, the inner list does not scroll separately from the outer list
		// that holds this row.
		lecturesMyRecycleview.setNestedScrollingEnabled(false);
	}

	public void setData(List<LecturesMyEntity> data) {
		// A null or empty list is ignored, so the adapter keeps showing its previous items.
		if (!CollectionUtils.isEmpty(data)) {
			adapter.setItems(data);
			adapter.notifyDataSetChanged();
		}
	}

	public void setDataWithListener(List<LecturesMyEntity> data, OnItemClickListener listener) {
		// The listener is set before the data, so the refresh in setData already sees it.
		adapter.setItemListener(listener);
		setData(data);
	}
}
