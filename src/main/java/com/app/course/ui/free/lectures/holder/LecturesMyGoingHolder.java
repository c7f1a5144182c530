/*
 * Row holder for a user's upcoming lecture. It shows the lesson name and the begin time, which it
 * parses to millis and reformats as month.day hour:minute. An empty begin time clears the text.
 */
package com.app.course.ui.free.lectures.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.app.core.utils.TimeUtils;
import com.app.course.entity.LecturesCourseEntity;
import com.app.course.entity.LecturesMyEntity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 我的直播-进行中
 */

public class LecturesMyGoingHolder extends LecturesBaseHolder {

    /**
     * Filled by the matching view binding class through ButterKnife.bind in the constructor.
     */
    TextView lecturesBeginTime;
    TextView lecturesCourseName;

    public LecturesMyGoingHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(LecturesCourseEntity data) {
        if (data instanceof LecturesMyEntity) {
            LecturesMyEntity mineData = (LecturesMyEntity) data;
            // The text is cleared rather than skipped so that a recycled row does not show an old
            // time.
            if (TextUtils.isEmpty(mineData.getBeginTime())) {
                lecturesBeginTime.setText(null);
            } else {
                long time = TimeUtils.parseDateTime(mineData.getBeginTime());
                // SimpleDateFormat is created on each bind, so no formatter is shared between
                // rows.
                String timeStr = new SimpleDateFormat("MM.dd HH:mm").format(new Date(time));
                lecturesBeginTime.setText(timeStr);
            }
            lecturesCourseName.setText(mineData.getLessonName());
        }
    }
}
