/*
 * Binds the exercise fragment's two ListViews and its empty view from the inflated layout, and
 * sets them back to null on unbind. findRequiredViewAsType fails when a view with the ID is
 * missing or has another type, so the layout must contain all three.
 */
package com.app.course.ui.vip;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class CoursePackageDetailExerciseFragment_ViewBinding implements Unbinder {
    private CoursePackageDetailExerciseFragment target;

    @UiThread
    public CoursePackageDetailExerciseFragment_ViewBinding(CoursePackageDetailExerciseFragment target, View source) {
        this.target = target;

        // In the fragment, the left list shows question libraries and the right list shows the
        // subjects of the selected library.
        target.mLeftList = Utils.findRequiredViewAsType(source, ViewIds.leftList_exercise, "field 'mLeftList'", ListView.class);
        target.mRightList = Utils.findRequiredViewAsType(source, ViewIds.rightList_exercise, "field 'mRightList'", ListView.class);
        target.mEmptyView = Utils.findRequiredViewAsType(source, ViewIds.emptyView, "field 'mEmptyView'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursePackageDetailExerciseFragment target = this.target;
        // target is cleared on the first call, so unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLeftList = null;
        target.mRightList = null;
        target.mEmptyView = null;
    }
}
