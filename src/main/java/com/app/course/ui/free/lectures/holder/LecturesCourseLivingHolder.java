/*
 * Row holder for a lecture that is live now. It keeps the parent's image, name and labels,
 * switches to the live indicator, hides the sign-up button and shows the watcher count.
 */
package com.app.course.ui.free.lectures.holder;

import android.view.View;

import com.app.course.StringResources;
import com.app.course.entity.LecturesCourseEntity;
import com.app.course.entity.LecturesCourseLiveEntity;

public class LecturesCourseLivingHolder extends LecturesCourseHolder {

	public LecturesCourseLivingHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(LecturesCourseEntity data) {
		super.bind(data);
		if (data instanceof LecturesCourseLiveEntity) {
			LecturesCourseLiveEntity live = (LecturesCourseLiveEntity) data;
			showLiveLayout();
			// The subscriber count is reused here but shown with the watch-people text.
			lecturesSignUp.setVisibility(View.INVISIBLE);
			lecturesPeopleNum.setText(itemView.getResources().getString(StringResources.lectures_watch_people,
					formatCount(live.getSubscribeCount())));
		}
	}
}
