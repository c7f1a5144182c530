/*
 * Binds the title, inner course list and empty-state text of
 * NewQuestionCourseAllAdapter.ViewHolder from an inflated cell view by id, and clears them in
 * unbind. Calling unbind a second time throws IllegalStateException, because the target is nulled
 * on the first call.
 */
package com.app.course.newquestionlibrary.homepage;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class NewQuestionCourseAllAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NewQuestionCourseAllAdapter.ViewHolder target;

    @UiThread
    public NewQuestionCourseAllAdapter$ViewHolder_ViewBinding(NewQuestionCourseAllAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from the cell layout or the view is not of the
        // requested type; the quoted text names the field in that error.
        target.tvCourseCellRowTitle = Utils.findRequiredViewAsType(source, ViewIds.tv_course_cell_row_title, "field 'tvCourseCellRowTitle'", TextView.class);
        target.rvCourseCellRow = Utils.findRequiredViewAsType(source, ViewIds.rv_course_cell_row, "field 'rvCourseCellRow'", RecyclerView.class);
        target.tvNoCourse = Utils.findRequiredViewAsType(source, ViewIds.tv_no_course, "field 'tvNoCourse'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewQuestionCourseAllAdapter.ViewHolder target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvCourseCellRowTitle = null;
        target.rvCourseCellRow = null;
        target.tvNoCourse = null;
    }
}
