/*
 * Row holder for a lecture that has not started yet. The shared image, name and labels come from
 * super.bind, and then this class switches to the time layout. It fills the countdown and
 * subscriber texts and sets the sign-up button from the apply status.
 */
package com.app.course.ui.free.lectures.holder;

import android.view.View;
import android.widget.TextView;

import com.app.course.StringResources;
import com.app.course.entity.LecturesCourseEntity;
import com.app.course.entity.LecturesCourseLiveEntity;

public class LecturesCourseGoingHolder extends LecturesCourseHolder {

	public LecturesCourseGoingHolder(View itemView) {
		super(itemView);
	}

	@Override
	public void bind(LecturesCourseEntity data) {
		// Must run first, because the parent fills the common views and the code below only adds
		// the state-specific parts.
		super.bind(data);
		if (data instanceof LecturesCourseLiveEntity) {
			LecturesCourseLiveEntity live = (LecturesCourseLiveEntity) data;
			showTimeLayout();
			lecturesSignUp.setVisibility(View.VISIBLE);
			lecturesFromStart.setText(itemView.getResources().getString(StringResources.from_the_start_course, live.getDistanceTime()));
			lecturesPeopleNum.setText(itemView.getResources().getString(StringResources.lectures_sign_up_people,
					formatCount(live.getSubscribeCount())));
			// Status 0 shows the selectable sign-up state and 1 the signed-up state. Any other
			// value leaves the button's selected state and text as a recycled holder last set
			// them.
			if (live.getApplyStatus() == 0) {
				lecturesSignUp.setSelected(true);
				lecturesSignUp.setText(StringResources.lectures_sign_up);
			} else if (live.getApplyStatus() == 1) {
				lecturesSignUp.setSelected(false);
				lecturesSignUp.setText(StringResources.lectures_already_sign_up);
			}
		}
	}

	/**
	 * The bound fields are package-private, so this getter is how code outside the package reaches
	 * the button.
	 */
	public TextView getLecturesSignUp() {
		return lecturesSignUp;
	}
}
