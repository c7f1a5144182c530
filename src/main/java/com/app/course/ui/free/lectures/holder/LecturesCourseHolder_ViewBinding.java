/*
 * Connects LecturesCourseHolder to its layout. The constructor resolves each view id in the source
 * view and writes it into the holder's package-private fields. unbind clears those fields and the
 * back reference so the views can be released. It can be called only once.
 */
package com.app.course.ui.free.lectures.holder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;
import com.facebook.drawee.view.SimpleDraweeView;

public class LecturesCourseHolder_ViewBinding implements Unbinder {
  private LecturesCourseHolder target;

  @UiThread
  public LecturesCourseHolder_ViewBinding(LecturesCourseHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, naming the
    // field in the message.
    target.lecturesCourseImg = Utils.findRequiredViewAsType(source, ViewIds.lectures_course_img, "field 'lecturesCourseImg'", SimpleDraweeView.class);
    target.lecturesCourseName = Utils.findRequiredViewAsType(source, ViewIds.lectures_course_name, "field 'lecturesCourseName'", TextView.class);
    target.lecturesFromStart = Utils.findRequiredViewAsType(source, ViewIds.lectures_from_start, "field 'lecturesFromStart'", TextView.class);
    target.lecturesTimeImg = Utils.findRequiredViewAsType(source, ViewIds.lectures_time_img, "field 'lecturesTimeImg'", ImageView.class);
    target.lecturesInLiveImg = Utils.findRequiredViewAsType(source, ViewIds.lectures_in_live_img, "field 'lecturesInLiveImg'", ImageView.class);
    target.lecturesInLiveText = Utils.findRequiredViewAsType(source, ViewIds.lectures_in_live_text, "field 'lecturesInLiveText'", TextView.class);
    target.lecturesSignUp = Utils.findRequiredViewAsType(source, ViewIds.lectures_sign_up, "field 'lecturesSignUp'", Button.class);
    target.lecturesPeopleNum = Utils.findRequiredViewAsType(source, ViewIds.lectures_people_num, "field 'lecturesPeopleNum'", TextView.class);
    target.lecturesCourseLabelF = Utils.findRequiredViewAsType(source, ViewIds.lectures_course_label_f, "field 'lecturesCourseLabelF'", TextView.class);
    target.lecturesCourseLabelS = Utils.findRequiredViewAsType(source, ViewIds.lectures_course_label_s, "field 'lecturesCourseLabelS'", TextView.class);
    target.lecturesCourseLabelT = Utils.findRequiredViewAsType(source, ViewIds.lectures_course_label_t, "field 'lecturesCourseLabelT'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LecturesCourseHolder target = this.target;
    // A second unbind is rejected, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row views.
    target.lecturesCourseImg = null;
    target.lecturesCourseName = null;
    target.lecturesFromStart = null;
    target.lecturesTimeImg = null;
    target.lecturesInLiveImg = null;
    target.lecturesInLiveText = null;
    target.lecturesSignUp = null;
    target.lecturesPeopleNum = null;
    target.lecturesCourseLabelF = null;
    target.lecturesCourseLabelS = null;
    target.lecturesCourseLabelT = null;
  }
}
