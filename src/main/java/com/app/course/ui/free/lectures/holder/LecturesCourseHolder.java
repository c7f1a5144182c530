/*
 * Shared row holder for lecture list items, with views injected by ButterKnife. bind fills the
 * image, name and up to three labels when given a live entity. Subclasses then call showTimeLayout
 * or showLiveLayout, which toggle the same four views in opposite ways, so exactly one of the time
 * and live groups is visible.
 */
package com.app.course.ui.free.lectures.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.course.entity.LecturesCourseEntity;
import com.app.course.entity.LecturesCourseLiveEntity;
import com.facebook.drawee.view.SimpleDraweeView;

public class LecturesCourseHolder extends LecturesBaseHolder {

	/**
	 * Package-private so that the view binding class and subclasses can assign and use these
	 * fields directly.
	 */
	SimpleDraweeView lecturesCourseImg;
	TextView lecturesCourseName;
	TextView lecturesFromStart;
	ImageView lecturesTimeImg;
	ImageView lecturesInLiveImg;
	TextView lecturesInLiveText;
	Button lecturesSignUp;
	TextView lecturesPeopleNum;
	TextView lecturesCourseLabelF;
	TextView lecturesCourseLabelS;
	TextView lecturesCourseLabelT;

	public LecturesCourseHolder(View itemView) {
		super(itemView);
		// ButterKnife looks up the binding class for the runtime class and falls back to
		// superclasses, so subclass holders get these fields filled as well.
		ButterKnife.bind(this, itemView);
	}

	/**
	 * Returns null for null or empty input. String.split drops trailing empty pieces, so "a,b,"
	 * yields two labels, while "a,,b" keeps an empty middle label.
	 */
	private String[] splitLabels(String labels) {
		return TextUtils.isEmpty(labels) ? null : labels.split(",");
	}

	/**
	 * Entities of other types leave the views untouched, so a recycled holder keeps its previous
	 * image, name and labels.
	 */
	@Override
	public void bind(LecturesCourseEntity data) {
		if (data instanceof LecturesCourseLiveEntity) {
			LecturesCourseLiveEntity live = (LecturesCourseLiveEntity) data;
			lecturesCourseImg.setImageURI(live.getImgUrl());
			lecturesCourseName.setText(live.getLessonName());
			setLabels(live.getLabelName());
		}
	}

	protected void showTimeLayout() {
		lecturesTimeImg.setVisibility(View.VISIBLE);
		lecturesFromStart.setVisibility(View.VISIBLE);
		lecturesInLiveImg.setVisibility(View.GONE);
		lecturesInLiveText.setVisibility(View.GONE);
	}

	private void setLabels(String labelName) {
		String[] labelList = splitLabels(labelName);
		// All three labels are hidden first so that a recycled row never keeps labels from an
		// earlier item.
		lecturesCourseLabelF.setVisibility(View.GONE);
		lecturesCourseLabelS.setVisibility(View.GONE);
		lecturesCourseLabelT.setVisibility(View.GONE);
		TextView[] labelViewArr = {lecturesCourseLabelF, lecturesCourseLabelS, lecturesCourseLabelT};
		if (labelList == null) return;
		// At most three labels are shown, for example "a,b,c,d" shows a, b and c and drops d.
		for (int i = 0; i < labelList.length && i < 3; i++) {
			labelViewArr[i].setText(labelList[i]);
			labelViewArr[i].setVisibility(View.VISIBLE);
		}
	}

	protected void showLiveLayout() {
		lecturesTimeImg.setVisibility(View.GONE);
		lecturesFromStart.setVisibility(View.GONE);
		lecturesInLiveImg.setVisibility(View.VISIBLE);
		lecturesInLiveText.setVisibility(View.VISIBLE);
	}
}
