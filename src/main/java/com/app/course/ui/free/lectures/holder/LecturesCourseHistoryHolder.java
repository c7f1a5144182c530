/*
 * Row holder for a finished lecture. After the shared fields come from the parent, it shows the
 * time layout with the begin date, hides the sign-up button and shows the broadcast count.
 */
package com.app.course.ui.free.lectures.holder;

import android.text.TextUtils;
import android.view.View;

import com.app.core.utils.TimeUtils;
import com.app.course.StringResources;
import com.app.course.entity.LecturesCourseEntity;
import com.app.course.entity.LecturesCourseHistoryEntity;
import com.app.course.entity.LecturesMyEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

public class LecturesCourseHistoryHolder extends LecturesCourseHolder {

	public LecturesCourseHistoryHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(LecturesCourseEntity data) {
		super.bind(data);
		if (data instanceof LecturesCourseHistoryEntity) {
			LecturesCourseHistoryEntity live = (LecturesCourseHistoryEntity) data;
			showTimeLayout();
			// INVISIBLE rather than GONE keeps the button's space, so the row layout does not
			// shift.
			lecturesSignUp.setVisibility(View.INVISIBLE);
			if (TextUtils.isEmpty(live.getBeginTime())) {
				lecturesFromStart.setText(null);
			} else {
				// The cast requires data to also be a LecturesMyEntity, or it throws
				// ClassCastException. The parsed millis are shown only as year.month.day.
				long time = TimeUtils.parseDateTime(((LecturesMyEntity) data).getBeginTime());
				String timeStr = new SimpleDateFormat("yyyy.MM.dd").format(new Date(time));
				lecturesFromStart.setText(timeStr);
			}

			lecturesPeopleNum.setText(itemView.getResources().getString(StringResources.lectures_finish_watch_people,
					formatCount(live.getBroadcastCount())));
		}
	}
}
