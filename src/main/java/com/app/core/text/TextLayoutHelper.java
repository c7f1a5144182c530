/*
 * Maps a point in a TextView to a character offset and converts dp to pixels. getHorizontalOffset
 * gives the character whose left edge is at or before x on the touched line. getNearestOffset
 * starts from the previous offset and leans toward it, so a moving point neither jumps to a
 * neighbouring line nor crosses a line break too early.
 */
package com.app.core.text;

import android.content.Context;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.widget.TextView;

public class TextLayoutHelper {
	public static int getScreenWidth(Context context)
	{
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		return dm.widthPixels;
	}
	
	public static int getHorizontalOffset(TextView widget, final int x, final int y)
	{
		// -1 means the view has no layout yet.
		int off = -1;
		Layout layout = widget.getLayout();
		if (layout != null) {
			off = layout.getOffsetForHorizontal(
					layout.getLineForVertical(y), x);
			int curx = (int) layout.getPrimaryHorizontal(off);
			// 判断当前x要大于修正后的curx, 否则取前一个
			if (curx > x) {
				off = layout.getOffsetToLeftOf(off);
			}
		}

		return off;
	}

	/**
	 * [Summary] 获取距离x,y最近的文字的偏移值
	 *
	 * @param preOff
	 *            上一次的偏移量
	 */
	public static int getNearestOffset(TextView widget, final int x, final int y,
								 int preOff) {
		Layout layout = widget.getLayout();
		if (layout == null)
			return -1;

		int curLine = layout.getLineForVertical(y);
		// 如果当前偏移量是行首字符，则减一， 因为这里面本质上为上一行行尾
		if (isLineStart(layout, preOff)) {
			int curx = (int) layout.getPrimaryHorizontal(preOff - 1);
			int right = (int) layout.getLineRight(curLine);
			// The cut is halfway between that character and the line's right edge, e.g. with curx
			// 100 and right 300 the offset moves back to preOff - 1 once x passes 200.
			if (x > (right - (right - curx) / 2)) {
				preOff = preOff - 1;
			}
		}

		int preLine = layout.getLineForOffset(preOff);
		int preLineTop = layout.getLineTop(preLine);
		int preLineBottom = layout.getLineBottom(preLine);
		// Half the previous line's height: a move into the next or previous line by less than this
		// stays on the previous line, e.g. a 40 px line needs a 20 px move.
		int startLineY = (preLineBottom - preLineTop) / 2;
		if (
				(curLine == preLine + 1 && (y - preLineBottom) < startLineY)
						|| (curLine == preLine - 1 && (preLineTop - y) < startLineY)
				) {
			curLine = preLine;
		}
		int off = layout.getOffsetForHorizontal(curLine, x);
		int offX_new = -1;
		// The last character has no following offset to move to, so only earlier offsets can step
		// forward.
		if (off < widget.getText().length() - 1) {
			offX_new = off + 1;
			// When off ends its line, an x past the midpoint to the line's right edge picks the
			// next offset, the start of the next line.
			if (isLineStart(layout, offX_new)) {
				int curx = (int) layout.getPrimaryHorizontal(off);
				int right = (int) layout.getLineRight(curLine);
				// 判断如果当前x大于修正后的curx, 否则取前一个
				if (x > (right - (right - curx) / 2)) {
					off = offX_new;
				}
			}
		}

		return off;
	}

	/**
	 * Check if offset is line start
	 */
	private static boolean isLineStart(Layout layout, int offset) {
		// Offset 0 is never a line start here, since there is no earlier character to compare
		// with.
		if (offset > 0 && layout.getLineForOffset(offset) == layout.getLineForOffset(offset - 1) + 1) {
			return true;
		}
		return false;
	}

	/**
	 * dp 转 px
	 */
	public static int dpToPx(Context cxt, float dp) {
		final float scale = cxt.getResources().getDisplayMetrics().density;
		// Adding 0.5 before truncation rounds to nearest, e.g. 5 dp at density 1.5 gives 7.5 plus
		// 0.5, so 8 px.
		return (int) (dp * scale + 0.5f);
	}
}
