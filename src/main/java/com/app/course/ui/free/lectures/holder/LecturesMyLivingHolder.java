/*
 * Row holder for a user's lecture that is live now, showing only its lesson name.
 */
package com.app.course.ui.free.lectures.holder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.course.entity.LecturesCourseEntity;
import com.app.course.entity.LecturesMyEntity;

/**
 * 我的直播直播中
 */

public class LecturesMyLivingHolder extends LecturesBaseHolder {
	TextView lecturesMyLivingName;
	RelativeLayout lecturesMyLivingRlyt;

	public LecturesMyLivingHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}
	@Override
	public void bind(LecturesCourseEntity data) {
		// Other entity types are ignored, and the previous name stays on a recycled row.
		if (data instanceof LecturesMyEntity) {
			LecturesMyEntity live = (LecturesMyEntity) data;
			lecturesMyLivingName.setText(live.getLessonName());
		}
	}
}
