/*
 * Draws a vertical column of index entries, one row of itemHeight per entry, and turns touches on
 * it into jumps within a RecyclerView list. Entries start as the built-in indexTitles list, or as
 * an empty list in empty mode. setData replaces them with section flags and keeps the items they
 * came from. toDisplayTitle turns each flag into the text that is drawn and matched. A touch maps
 * its Y position to a row, and the default press listener shows that row's text in the hint view
 * and scrolls the layout manager to the first item whose section title equals it.
 */
package com.app.message.widget.stickylist;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.app.core.utils.DensityUtils;
import com.app.message.ColorRes2;
import com.app.message.MessageStyleable;

import com.app.core.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 侧边索引栏
 */
public class IndexBar extends View {
	private LinearLayoutManager layoutManager;

	/**
	 * Default entries, used until setData or empty mode; the list made from it by Arrays.asList is
	 * fixed-size and backed by this shared array.
	 */
	public static String[] indexTitles;
	static {
		indexTitles = new String[] { "老师", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#" };
	}

	/**
	 * Entries in row order; they may hold flags, which are drawn under their IndexTag title.
	 */
	private List<String> indexes;
	private IndexPressedListener pressListener;
	private int viewWidth;
	private TapUpListener tapUpListener;
	private TextView hintView;
	/**
	 * Row height set by onMeasure; it is used both to place text and to map touch Y to a row.
	 */
	private int itemHeight;

	@Override
	protected void onDraw(Canvas canvas) {

		int paddingTop = getPaddingTop();
		if (CollectionUtils.isEmpty(indexes)) {
			return;
		}
		for (int i = 0; i < indexes.size(); i++) {
			String indexTitle = indexes.get(i);
			// An empty entry draws nothing but still takes its row, since row i is placed at
			// itemHeight * i.
			if (TextUtils.isEmpty(indexTitle)) {
			} else {
				// Text is centred horizontally using viewWidth from onSizeChanged.
				String displayTitle = toDisplayTitle(indexTitle);
				Paint.FontMetrics fontMetrics = paint.getFontMetrics();
				// FontMetrics.top is negative, so this centres the text vertically in the row:
				// with itemHeight 40, top -28 and bottom 7, offsetY is (40 - 7 + 28) / 2 = 30.
				int offsetY = (int) ((itemHeight - fontMetrics.bottom - fontMetrics.top) / 2);
				canvas.drawText(displayTitle, viewWidth / 2 - paint.measureText(displayTitle) / 2, paddingTop + itemHeight * i + offsetY, paint);
				canvas.drawText(displayTitle, viewWidth / 2 - paint.measureText(displayTitle) / 2, paddingTop + itemHeight * i + offsetY, paint);
			}
		}
	}

	private Paint paint;

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);

		Rect bounds = new Rect();
		int widthWrap = 0;
		int heightWrap = 0;
		if (!CollectionUtils.isEmpty(indexes)) {
			for (int i = 0; i < indexes.size(); i++) {
				String indexTitle = indexes.get(i);
				if (TextUtils.isEmpty(indexTitle)) {
					continue;
				} else {
					String displayTitle = toDisplayTitle(indexTitle);
					paint.getTextBounds(displayTitle, 0, displayTitle.length(), bounds);
				}
				widthWrap = Math.max(bounds.width(), widthWrap);
				heightWrap = Math.max(bounds.height(), heightWrap);
			}
		}

		// Each row is the tallest text plus 4dp, and the wrap height adds one spare row, e.g. 28
		// entries with 30px text and 8px padding give 38 * 29 = 1102.
		itemHeight = (int) (heightWrap + DensityUtils.dp2px(getContext(), 4));
		heightWrap = (itemHeight) * indexes.size() + itemHeight;

		// AT_MOST caps the wrap size, EXACTLY takes the given size, and UNSPECIFIED keeps the wrap
		// size.
		switch (widthMode) {
		case MeasureSpec.AT_MOST:
			widthWrap = Math.min(width, widthWrap);
			break;
		case MeasureSpec.EXACTLY:
			widthWrap = width;
			break;
		}
		switch (heightMode) {
		case MeasureSpec.AT_MOST:
			heightWrap = Math.min(height, heightWrap);
			break;
		case MeasureSpec.EXACTLY:
			heightWrap = height;
			break;
		}
		setMeasuredDimension(widthWrap, heightWrap);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Kept for horizontal centring in onDraw.
		this.viewWidth = w;
		if (CollectionUtils.isEmpty(indexes)) {
			return;
		}
		refresh();
	}

	private void refresh() {
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning true from ACTION_DOWN is what lets the view receive the following MOVE and UP
		// events; every MOVE reports the row under the finger again, even if it has not changed.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			setBackgroundColor(pressBackground);
			pressIndexAt(event);
			break;
		case MotionEvent.ACTION_MOVE:
			pressIndexAt(event);
			break;
		// UP, CANCEL and any other action end the press: the background is cleared and onPressEnd
		// fires.
		default:
			setBackgroundColor(ContextCompat.getColor(getContext(), ColorRes2.transparent));
			if (pressListener != null) {
				pressListener.onPressEnd();
			}
		}
		return true;
	}

	private int textSize;
	private int textColor;
	private int pressBackground;

	public IndexBar(Context context) {
		this(context, null);
	}

	public IndexBar(Context context, @Nullable AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public IndexBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initAttributes(context, attrs, defStyleAttr);
	}

	private void initAttributes(Context context, AttributeSet attrs, int defStyleAttr) {

		// Set first so that it is also the fallback when the press background attribute cannot be
		// read.
		pressBackground = Color.BLACK;
		ContextCompat.getDrawable(context, android.R.drawable.ic_menu_search);
		TypedArray tl = context.getTheme().obtainStyledAttributes(attrs, MessageStyleable.IndexBar, defStyleAttr, 0);
		int count = tl.getIndexCount();
		// The index loop visits only attributes given in XML or in the style; every other field
		// keeps its current value.
		for (int i = 0; i < count; i++) {
			int index = tl.getIndex(i);
			if (index == MessageStyleable.IndexBar_indexBarTextSize) {
				textSize = tl.getDimensionPixelSize(index, (int) DensityUtils.spToPx(context, 12));
			} else if (index == MessageStyleable.IndexBar_indexBarTextColor) {
				textColor = tl.getColor(index, 0x999999);
			} else if (index == MessageStyleable.IndexBar_indexBarPressBackground) {
				pressBackground = tl.getColor(index, pressBackground);
			} else if (index == MessageStyleable.IndexBar_firstIcon) {
				tl.getDrawable(index);
			}
		}
		// A TypedArray must be recycled once it has been read.
		tl.recycle();
		// emptyMode is still false during construction, so this loads the default list.
		initIndexList();
		new GroupMemberProcessor(context);

		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setTextSize(textSize);
		paint.setColor(textColor);
		// Default behaviour: replacing this listener through setOnIndexPressedListener also drops
		// the hint and the scrolling below.
		setOnIndexPressedListener(new IndexPressedListener() {

			@Override
			public void onPressIndex(int pos, String title) {
				title = toDisplayTitle(title);
				if (hintView != null) {
					hintView.setVisibility(VISIBLE);
					hintView.setText(TextUtils.isEmpty(title) ? "NULL" : title);
				}
				if (layoutManager != null) {
					// Matches against section titles, which is why the flag was first turned into
					// its display title.
					int movePos = findPosition(title);
					String log = "move pos: " + movePos;

					if (movePos != -1) {
						// Offset 0 places the found item at the top of the list.
						layoutManager.scrollToPositionWithOffset(movePos, 0);
					}
				}
			}

			@Override
			public void onPressEnd() {
				if (hintView != null) {
					hintView.setVisibility(GONE);
				}
				if (tapUpListener != null) {
					tapUpListener.onTapUp();
				}
			}
		});
	}

	/**
	 * Linear search over IndexTag, e.g. "$" becomes the TEACHER title; letters, "#" and unknown
	 * strings come back unchanged.
	 */
	private String toDisplayTitle(String flag) {
		for (int i = 0; i < IndexTag.values().length; i++) {
			if (IndexTag.values()[i].getFlag().equals(flag)) {
				return IndexTag.values()[i].getTitle();
			}
		}
		return flag;
	}

	private void initIndexList() {
		if (emptyMode) {
			indexes = new ArrayList<>();
		} else {
			indexes = Arrays.asList(indexTitles);
		}
	}

	private void pressIndexAt(MotionEvent event) {
		if (CollectionUtils.isEmpty(indexes)) {
			return;
		}
		// The row is the touch Y truncated, then clamped to the list: with paddingTop 10 and
		// itemHeight 38, Y 100 gives 90 / 38 = 2.4, so row 2; any Y past the last row selects the
		// last entry.
		int pos = (int) ((event.getY() - getPaddingTop()) / itemHeight);
		if (pos < 0) {
			pos = 0;
		} else if (pos >= indexes.size()) {
			if (indexes.size() - 1 > 0) {
				pos = indexes.size() - 1;
			} else {
				pos = 0;
			}
		}
		if (pressListener != null && pos < indexes.size()) {
			pressListener.onPressIndex(pos, indexes.get(pos));
		}
	}

	public void setOnIndexPressedListener(IndexPressedListener listener) {
		this.pressListener = listener;
	}

	public void setTapUpListener(TapUpListener listener) {
		this.tapUpListener = listener;
	}

	private List<? extends SectionItem> items;

	/**
	 * Keeps both lists by reference, and items must be in adapter order for findPosition to return
	 * scroll positions. Titles are taken even when a list is empty, but the layout pass that
	 * resizes the rows is requested only when both lists have entries.
	 */
	public IndexBar setData(List<? extends SectionItem> sources, List<String> titles) {
		this.items = sources;
		this.indexes = titles;
		if (!CollectionUtils.isEmpty(sources) && !CollectionUtils.isEmpty(titles)) {
			refresh();
			requestLayout();
		}
		return this;
	}

	private boolean emptyMode;

	/**
	 * Rebuilds indexes from the mode and discards any titles from setData, so call it before
	 * setData.
	 */
	public IndexBar setEmptyMode(boolean emptyMode) {
		this.emptyMode = emptyMode;
		initIndexList();
		return this;
	}

	/**
	 * Returns the first item whose section title equals indexTitle, or -1 when there are no items,
	 * the title is empty or nothing matches.
	 */
	private int findPosition(String indexTitle) {
		if (items != null && !items.isEmpty()) {
			if (TextUtils.isEmpty(indexTitle)) {
				return -1;
			}
		} else {
			return -1;
		}
		for (int i = 0; i < items.size(); i++) {
			SectionItem entity = items.get(i);
			if (indexTitle.equals(entity.getSectionTitle())) {
				return i;
			}
		}
		return -1;
	}

	public IndexBar setHintView(TextView hintView) {
		this.hintView = hintView;
		return this;
	}

	public IndexBar setShowHint(boolean showHint) {
		return this;
	}

	/**
	 * Without a layout manager, presses still show the hint but do not scroll.
	 */
	public IndexBar setLayoutManager(LinearLayoutManager layoutManager) {
		this.layoutManager = layoutManager;
		return this;
	}

	/**
	 * 索引按压监听
	 */
	public interface IndexPressedListener {

		/**
		 * 当索引被按下
		 *
		 * @param pos
		 *            被按下的位置
		 * @param title
		 *            标题
		 */
		void onPressIndex(int pos, String title);

		/**
		 * 当索引被释放
		 */
		void onPressEnd();
	}

	/**
	 * 索引点击监听
	 */
	public interface TapUpListener {

		/**
		 * 点击索引
		 */
		void onTapUp();
	}
}
