/*
 * Keeps a linked SwipeRefreshLayout enabled only while the list's first item is visible, so a
 * downward pull starts a refresh only from the top.
 */
package com.app.course.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 仅当第一项可见时才允许 {@link SwipeRefreshLayout} 下拉刷新的 ListView<br>
 * 使用方法：通过 setRefreshLayout 设置 {@link SwipeRefreshLayout}
 */
public class SwipeListViewByDown extends ListView {
	private SwipeRefreshLayout refreshLayout;

	public SwipeListViewByDown(Context context) {
		this(context, null);
	}

	public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
		this.refreshLayout = refreshLayout;
	}

	public SwipeListViewByDown(Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 初始化添加滚动事件
	 */
	public SwipeListViewByDown(Context context, final AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		// Field initializers run before this body, so the listener already exists; a later
		// setOnScrollListener call on this list replaces it.
		setOnScrollListener(onScrollListener);
	}

	private AbsListView.OnScrollListener onScrollListener = new AbsListView.OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem,
				int visibleItemCount, int totalItemCount) {
			// With no refresh layout set, scrolling changes nothing.
			if (refreshLayout == null)
				return;
			// 通过监听滚动的item，判定：当first item index == 0 即为下拉时能刷新
			if (firstVisibleItem == 0) {
				refreshLayout.setEnabled(true);
			} else {
				refreshLayout.setEnabled(false);
			}
		}
	};
}
