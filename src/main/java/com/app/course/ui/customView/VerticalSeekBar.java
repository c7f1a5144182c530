/*
 * Turns the standard seek bar upright: width and height are swapped in measuring and sizing, and
 * the canvas is rotated so the bar grows from bottom to top.
 */
package com.app.course.ui.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

public class VerticalSeekBar extends SeekBar {

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public VerticalSeekBar(Context context) {
		super(context);
	}

	protected void onDraw(Canvas c) {
		// Rotating -90 degrees then shifting by the height maps the horizontal drawing onto the
		// vertical view.
		c.rotate(-90);
		c.translate(-getHeight(), 0);
		String heightText = "" + getHeight();
		super.onDraw(c);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			// Top maps to max and bottom to 0; with max 100 and height 200, a touch at y 50 gives
			// 75.
			setProgress(getMax() - (int) (getMax() * event.getY() / getHeight()));
			String progressText = "" + this.getProgress();
			onSizeChanged(getWidth(), getHeight(), 0, 0);
			String widthText = "" + getWidth();
			String heightText = "" + getHeight();
			break;
		}
		return true;
	}

	@Override
	public synchronized void setProgress(int progress) {
		String progressText = "progress:" + progress;
		super.setProgress(progress);
		// Re-runs the swapped size pass so the base class places track and thumb again for the new
		// progress.
		onSizeChanged(getWidth(), getHeight(), 0, 0);
	}
}
