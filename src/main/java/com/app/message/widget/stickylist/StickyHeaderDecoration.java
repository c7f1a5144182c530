/*
 * Draws section headers for a RecyclerView from the SectionItem at each matching adapter position.
 * getItemOffsets reserves headerHeight above the first item of each section, which it finds by
 * comparing an item's flag with the previous item's. onDraw paints headers into that space beneath
 * the children. onDrawOver paints a pinned header for the top visible item's section over the list
 * and pushes it up as the next section's header arrives. The items list must be kept in step with
 * the adapter through setItems.
 */
package com.app.message.widget.stickylist;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.core.utils.DensityUtils;

import com.app.core.utils.CollectionUtils;

import java.util.List;

/**
 * 创建和绘制头部
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

	private List<? extends SectionItem> items;
	private int headerHeight;
	private Paint paint;
	private Rect textBounds;
	private int textSize;
	private Context context;

	/**
	 * Defaults are a 30dp header height and 12sp text; the paint gets its color at each draw.
	 */
	public StickyHeaderDecoration(Context context, List<? extends SectionItem> items) {
		this.items = items;
		paint = new Paint();
		textBounds = new Rect();
		this.context = context;
		headerHeight = (int) DensityUtils.dp2px(context, 30);
		textSize = (int) DensityUtils.spToPx(context, 12);
		paint.setTextSize(textSize);
		paint.setAntiAlias(true);
	}

	/**
	 * Keeps the list by reference; pass the new list whenever the adapter data is replaced, so
	 * positions still match.
	 */
	public StickyHeaderDecoration setItems(List<? extends SectionItem> items) {
		this.items = items;
		return this;
	}

	private int textColor = Color.parseColor("#999999");

	public StickyHeaderDecoration setTextColor(int textColor) {
		this.textColor = textColor;
		return this;
	}

	public StickyHeaderDecoration setHeaderHeight(int headerHeight) {
		this.headerHeight = headerHeight;
		return this;
	}

	/**
	 * Unlike the colors, the size is applied to the paint at once.
	 */
	public StickyHeaderDecoration setTextSize(int textSize) {
		this.textSize = textSize;
		paint.setTextSize(textSize);
		return this;
	}

	@Override
	public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
		super.getItemOffsets(outRect, view, parent, state);
		RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) view.getLayoutParams();
		int position = params.getViewLayoutPosition();
		if (CollectionUtils.isEmpty(items)) {
			return;
		}
		// A position outside the items list gets no offset, e.g. an adapter row past its end.
		if (position > items.size() - 1 || position <= -1) {
			return;
		}
		SectionItem item = items.get(position);
		// For flags "$", "$", "A" at positions 0 to 2, only positions 0 and 2 get headerHeight of
		// top space; an item with a null flag gets none.
		if (item.isShowHeader()) {
			if (position == 0) {
				outRect.set(0, headerHeight, 0, 0);
			} else {
				if (item.getSectionFlag() == null) {
				} else {
					if (!item.getSectionFlag().equals(items.get(position - 1).getSectionFlag())) {
						outRect.set(0, headerHeight, 0, 0);
					}
				}
			}
		}
	}

	@Override
	public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
		super.onDraw(c, parent, state);
		// The header background runs from 15dp in to the parent's right padding edge.
		int left = (int) DensityUtils.dp2px(context, 15);
		int right = parent.getWidth() - parent.getPaddingRight();
		int childCount = parent.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View childView = parent.getChildAt(i);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) childView.getLayoutParams();
			int position = params.getViewLayoutPosition();
			if (CollectionUtils.isEmpty(items)) {
				continue;
			}
			if (position > items.size() - 1 || position < 0) {
				continue;
			}
			if (!items.get(position).isShowHeader()) {
				continue;
			}
			if (position > -1) {
				if (position == 0) {
					drawHeader(c, left, right, childView, params, position);
				} else {
					if (items.get(position).isShowHeader()) {
						drawHeader(c, left, right, childView, params, position);
					}
				}
			}
		}
	}

	/**
	 * Fills the band of headerHeight just above the child's top margin, then draws the title with
	 * its baseline headerHeight / 2 - textHeight / 2 above that edge; e.g. 60 and 24 give 18px,
	 * which centres the text in the band.
	 */
	private void drawHeader(Canvas c, int left, int right, View childView, RecyclerView.LayoutParams params, int position) {
		paint.setColor(dividerColor);
		c.drawRect(left, childView.getTop() - params.topMargin - headerHeight, right, childView.getTop() - params.topMargin, paint);
		paint.setColor(textColor);
		if (CollectionUtils.isEmpty(items)) {
			return;
		}
		SectionItem item = items.get(position);
		if (item != null) {
			if (TextUtils.isEmpty(item.getSectionTitle())) {
			} else {
				String groupName = item.getSectionTitle();
				paint.getTextBounds(groupName, 0, groupName.length(), textBounds);
				c.drawText(groupName, childView.getPaddingLeft() + DensityUtils.dp2px(context, 10), childView.getTop() - params.topMargin - (headerHeight / 2 - textBounds.height() / 2), paint);
			}
		}
	}

	@Override
	public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
		RecyclerView.LayoutManager manager = parent.getLayoutManager();
		if (!(manager instanceof LinearLayoutManager)) {
			throw new IllegalArgumentException("StickyHeaderDecoration only use for vertical LinearLayoutManager");
		}
		LinearLayoutManager llManager = (LinearLayoutManager) manager;
		// Only the first visible item decides the pinned header, and only if that item shows
		// headers.
		int topViewPosition = llManager.findFirstVisibleItemPosition();
		if (CollectionUtils.isEmpty(items)) {
			return;
		}
		if (topViewPosition > items.size() - 1 || topViewPosition < 0) {
			return;
		}
		if (!items.get(topViewPosition).isShowHeader()) {
			return;
		}
		boolean isNeedTranslate = false;
		String preGroupName = items.get(topViewPosition).getSectionFlag();
		String groupName = items.get(topViewPosition).getSectionTitle();
		View topChildViewHolder = parent.findViewHolderForLayoutPosition(topViewPosition).itemView;
		// The pinned header is pushed up only when the top item is the last of its section and its
		// bottom has risen above headerHeight. With headerHeight 60 and the bottom at 45, the
		// canvas shifts by -15, so the header's lower edge meets the next section's header.
		if (topViewPosition + 1 < items.size()) {
			if (preGroupName == null) {
				isNeedTranslate = false;
			} else if (!preGroupName.equals(items.get(topViewPosition + 1).getSectionFlag())) {
				if (topChildViewHolder.getHeight() + topChildViewHolder.getTop() < headerHeight) {
					c.save();
					isNeedTranslate = true;
					c.translate(0, (topChildViewHolder.getHeight() + topChildViewHolder.getTop()) - headerHeight);
				} else {
					isNeedTranslate = false;
				}
			} else {
				isNeedTranslate = false;
			}
		}

		paint.setColor(dividerColor);
		// Drawn after the children, so it covers the top rows; the band starts at the parent's top
		// padding.
		c.drawRect(parent.getPaddingLeft(), parent.getPaddingTop(), parent.getWidth() - parent.getPaddingRight(), parent.getPaddingTop() + headerHeight, paint);
		paint.setColor(textColor);
		if (!TextUtils.isEmpty(groupName)) {
			paint.getTextBounds(groupName, 0, groupName.length(), textBounds);
			c.drawText(groupName, topChildViewHolder.getPaddingLeft() + DensityUtils.dp2px(context, 10), parent.getPaddingTop() + headerHeight - (headerHeight / 2 - textBounds.height() / 2), paint);
		}

		// save and restore are paired only on the translated path.
		if (isNeedTranslate) {
			c.restore();
		}
	}

	private int dividerColor = Color.parseColor("#DFDFDF");

	public StickyHeaderDecoration setDividerColor(int dividerColor) {
		this.dividerColor = dividerColor;
		return this;
	}
}
