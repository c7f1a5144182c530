/*
 * Fills the five view fields of LecturesListActivity from source in the ButterKnife style, and
 * fails if any id is missing or has the wrong type. Unlike the dialog's binding, it attaches no
 * listeners. unbind clears those fields once and throws on a second call.
 */
package com.app.course.ui.free.lectures;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.ViewIds;
import com.google.android.material.appbar.AppBarLayout;

public class LecturesListActivity_ViewBinding implements Unbinder {
    private LecturesListActivity target;

    @UiThread
    public LecturesListActivity_ViewBinding(LecturesListActivity target, View source) {
        // The tab layout is not bound here; the activity finds it in the action bar itself.
        this.target = target;

        // Each lookup checks the view's class, so a view of the wrong type at this id fails here
        // rather than at first use.
        target.toolbar = Utils.findRequiredViewAsType(source, ViewIds.toolbar, "field 'toolbar'", Toolbar.class);
        target.lecturesRecycleview = Utils.findRequiredViewAsType(source, ViewIds.lectures_recycleview, "field 'lecturesRecycleview'", PostRecyclerView.class);
        target.courseSubjectAppbarLayout = Utils.findRequiredViewAsType(source, ViewIds.course_subject_appbarLayout, "field 'courseSubjectAppbarLayout'", AppBarLayout.class);
        target.notifyNoNetwork = Utils.findRequiredViewAsType(source, ViewIds.notify_no_network, "field 'notifyNoNetwork'", SunlandNoNetworkLayout.class);
        target.notifyNoDate = Utils.findRequiredViewAsType(source, ViewIds.notify_no_date, "field 'notifyNoDate'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LecturesListActivity target = this.target;
        // A second unbind throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.lecturesRecycleview = null;
        target.courseSubjectAppbarLayout = null;
        target.notifyNoNetwork = null;
        target.notifyNoDate = null;
    }
}
