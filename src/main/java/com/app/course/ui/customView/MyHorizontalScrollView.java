/*
 * A horizontal scroll view that exposes whether a finger is currently down on it.
 */
package com.app.course.ui.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public class MyHorizontalScrollView extends HorizontalScrollView {
	private boolean isTouching = false;

	public MyHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public MyHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyHorizontalScrollView(Context context) {
		super(context);
	}

	public boolean getIsTouching() {
		return isTouching;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
		// Down is caught here because interception sees every gesture start, even one a child goes
		// on to handle.
		if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
			isTouching = true;
		} else if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			isTouching = false;
		}
		return super.onInterceptTouchEvent(motionEvent);
	}

	@Override
	public boolean onTouchEvent(MotionEvent motionEvent) {
		// Once this view handles the gesture, later events skip onInterceptTouchEvent, so the up
		// must also be caught here.
		if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
			isTouching = false;
		}
		return super.onTouchEvent(motionEvent);
	}
}
