/*
 * Binds the subject title, done count and total count views of
 * NewQuestionCourseCellRowAdapter.ViewHolder by id, and nulls them in unbind. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.app.course.newquestionlibrary.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class NewQuestionCourseCellRowAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewQuestionCourseCellRowAdapter.ViewHolder target;

    @UiThread
    public NewQuestionCourseCellRowAdapter$ViewHolder_ViewBinding(NewQuestionCourseCellRowAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvCourseTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.tvCourseProgress = Utils.findRequiredViewAsType(source, ViewIds.tv_course_progress, "field 'tvCourseProgress'", TextView.class);
        target.tvCourseTotalProgress = Utils.findRequiredViewAsType(source, ViewIds.tv_course_total_progress, "field 'tvCourseTotalProgress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewQuestionCourseCellRowAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCourseTitle = null;
        target.tvCourseProgress = null;
        target.tvCourseTotalProgress = null;
    }
}
