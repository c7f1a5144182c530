/*
 * Fills the fragment's two view fields from the inflated layout, and fails if either view is
 * missing or has the wrong type. unbind clears them and may be called only once.
 */
package com.app.course.newquestionlibrary.collector;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.ViewIds;

public class CollectorListFragment_ViewBinding implements Unbinder {
    private CollectorListFragment target;

    @UiThread
    public CollectorListFragment_ViewBinding(CollectorListFragment target, View source) {
        this.target = target;
        target.mList = Utils.findRequiredViewAsType(source, ViewIds.col_detail_list_new, "field 'mList'", PostRecyclerView.class);
        target.mEmtpyView = Utils.findRequiredViewAsType(source, ViewIds.question_empty_view, "field 'mEmtpyView'", SunlandNoNetworkLayout.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        CollectorListFragment target = this.target;
        if (target == null) {
            // A second unbind throws rather than silently nulling fields that have already been
            // cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mList = null;
        target.mEmtpyView = null;
    }
}
