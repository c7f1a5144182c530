/*
 * Connects AllPackageHeaderView to its RecyclerView. The constructor looks up the rv_headerview id
 * in the given source view, and the lookup fails if that view is absent or has another type.
 * unbind clears the field again, and a second unbind throws.
 */
package com.app.course.newquestionlibrary.chapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class AllPackageHeaderView_ViewBinding implements Unbinder {
    private AllPackageHeaderView target;

    @UiThread
    public AllPackageHeaderView_ViewBinding(AllPackageHeaderView target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, ViewIds.rv_headerview, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllPackageHeaderView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
    }
}
