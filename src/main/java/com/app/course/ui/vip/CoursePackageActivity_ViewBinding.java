/*
 * Binds CoursePackageActivity's pager and noData fields to views found in the given source view,
 * and clears them again on unbind. findRequiredViewAsType fails when a view with the ID is missing
 * or has another type.
 */
package com.app.course.ui.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.ViewIds;

public class CoursePackageActivity_ViewBinding implements Unbinder {
    private CoursePackageActivity target;

    @UiThread
    public CoursePackageActivity_ViewBinding(CoursePackageActivity target, View source) {
        this.target = target;

        target.pager = Utils.findRequiredViewAsType(source, ViewIds.course_package_list_pager, "field 'pager'", ViewPager.class);
        target.noData = Utils.findRequiredViewAsType(source, ViewIds.course_package_list_nodata, "field 'noData'", SunlandNoNetworkLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursePackageActivity target = this.target;
        // target is cleared on the first call, so a second unbind throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.noData = null;
    }
}
