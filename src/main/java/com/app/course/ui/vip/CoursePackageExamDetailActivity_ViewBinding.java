/*
 * Binds CoursePackageExamDetailActivity's container RelativeLayout field to its view and clears it
 * on unbind. The ID is the same container that showExamFragment adds the exam fragment into.
 */
package com.app.course.ui.vip;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class CoursePackageExamDetailActivity_ViewBinding implements Unbinder {
    private CoursePackageExamDetailActivity target;

    @UiThread
    public CoursePackageExamDetailActivity_ViewBinding(CoursePackageExamDetailActivity target, View source) {
        this.target = target;

        target.coursePackageNewDetailResourceLayout = Utils.findRequiredViewAsType(source,
                ViewIds.course_package_new_detail_resource_layout, "field 'coursePackageNewDetailResourceLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursePackageExamDetailActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.coursePackageNewDetailResourceLayout = null;
    }
}
