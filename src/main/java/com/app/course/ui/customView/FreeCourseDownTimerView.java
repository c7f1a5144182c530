/*
 * Shows an hours:minutes:seconds countdown as six single-digit text views, or a day count instead.
 * A java.util.Timer fires once a second off the main thread and posts to a Handler, whose tick
 * decrements the digits in place, borrowing like an odometer. The text views themselves hold the
 * remaining time, so setTime must seed them before start. When every digit has run out, tick
 * zeroes the display and calls stop, which cancels the timer and notifies the listener.
 */
package com.app.course.ui.customView;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.course.LayoutRes2;
import com.app.course.ViewIds;

import java.util.Timer;
import java.util.TimerTask;

public class FreeCourseDownTimerView extends LinearLayout {
	private Timer timer;
	private TextView hourDecadeView;
	private TextView hourUnitView;
	private TextView minDecadeView;
	private TextView minUnitView;
	private TextView secDecadeView;
	private TextView secUnitView;
	private int hourDecade;
	private int hourUnit;
	private int minDecade;
	private int minUnit;
	private int secDecade;
	private int secUnit;
	private View timeLayout;
	private View dayLayout;
	private TextView dayView;
	/**
	 * Bound to the constructing thread's looper, so tick runs there rather than on the timer
	 * thread.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			FreeCourseDownTimerView.this.tick();
		}
	};
	private OnTimerStopListener stopListener;

	public FreeCourseDownTimerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(LayoutRes2.view_free_course_down_timer, this);
		hourDecadeView = (TextView) contentView.findViewById(ViewIds.item_free_course_hour_decade);
		hourUnitView = (TextView) contentView.findViewById(ViewIds.item_free_course_hour_unit);
		minDecadeView = (TextView) contentView.findViewById(ViewIds.item_free_course_min_decade);
		minUnitView = (TextView) contentView.findViewById(ViewIds.item_free_course_min_unit);
		secDecadeView = (TextView) contentView.findViewById(ViewIds.item_free_course_sec_decade);
		secUnitView = (TextView) contentView.findViewById(ViewIds.item_free_course_sec_unit);
		timeLayout = contentView.findViewById(ViewIds.free_course_LinearLayout_time);
		dayLayout = contentView.findViewById(ViewIds.free_course_LinearLayout_day);
		dayView = (TextView) contentView.findViewById(ViewIds.item_free_course_day);
	}

	private void tick() {
		// count down from the seconds digit, borrowing from the next digit on wrap-around
		if (decrementUnit(secUnitView)) {
			if (decrementTens(secDecadeView)) {
				if (decrementUnit(minUnitView)) {
					if (decrementTens(minDecadeView)) {
						if (decrementUnit(hourUnitView)) {
							if (decrementTens(hourDecadeView)) {
								for (TextView tv : new TextView[] { hourDecadeView, hourUnitView, minDecadeView, minUnitView, secDecadeView, secUnitView })
									tv.setText("0");
								stop();
							}
						}
					}
				}
			}
		}
	}

	public void setDay(int day) {
		timeLayout.setVisibility(View.GONE);
		dayLayout.setVisibility(View.VISIBLE);
		dayView.setText(day + "");
	}

	public void setOnTimerStopListner(OnTimerStopListener stopListener) {
		this.stopListener = stopListener;
	}

	public void start() {
		// Guarded so repeated start calls do not stack timers; the zero delay makes the first tick
		// immediate.
		if (timer == null) {
			timer = new Timer();
			timer.schedule(new TimerTask() {
				@Override
				public void run() {
					handler.sendEmptyMessage(0);
				}
			}, 0, 1000);
		}
	}

	public void stop() {
		String stopText = "stop  : " + timer;
		// The listener fires only when a running timer is cancelled, so a second stop stays
		// silent.
		if (timer != null) {
			timer.cancel();
			timer = null;
			if (stopListener != null)
				stopListener.onTimerStop();
		}
	}

	public void setTime(int hour, int min, int sec) {
		// Rejects invalid minutes, seconds and negatives; hours have no upper bound, and an hour
		// of 123 shows its tens digit as 12.
		if (min >= 60 || sec >= 60 || hour < 0 || min < 0 || sec < 0)
			return;
		timeLayout.setVisibility(View.VISIBLE);
		dayLayout.setVisibility(View.GONE);
		hourDecade = hour / 10;
		hourUnit = hour - hourDecade * 10;
		minDecade = min / 10;
		minUnit = min - minDecade * 10;
		secDecade = sec / 10;
		secUnit = sec - secDecade * 10;

		hourDecadeView.setText(hourDecade + "");
		hourUnitView.setText(hourUnit + "");
		minDecadeView.setText(minDecade + "");
		minUnitView.setText(minUnit + "");
		secDecadeView.setText(secDecade + "");
		secUnitView.setText(secUnit + "");
	}

	/** 个位减一，小于0时置为9并返回true */
	private boolean decrementUnit(TextView tv) {
		// Parses the digit currently shown, so the view must hold a number.
		int num = Integer.valueOf(tv.getText().toString());
		num--;
		if (num < 0) {
			num = 9;
			tv.setText(num + "");
			return true;
		}
		tv.setText(num + "");
		return false;
	}

	/** 十位减一，小于0时置为5并返回true */
	private boolean decrementTens(TextView tv) {
		int num = Integer.valueOf(tv.getText().toString());
		num--;
		if (num < 0) {
			// A tens digit of seconds or minutes wraps to 5, so 00 minus one second reads 59.
			num = 5;
			tv.setText(num + "");
			return true;
		}
		tv.setText(num + "");
		return false;
	}

	public interface OnTimerStopListener {
		public void onTimerStop();
	}

}
