/*
 * Wires a footer row holder to its views: the constructor finds the progress bar and note text in
 * the row view and stores them in the holder, and unbind clears both and lets go of the holder,
 * which can happen only once.
 */
package com.app.course.ui.vip.homework;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class CoursePackageDetailExamAdapter$FooterViewHolder_ViewBinding implements Unbinder {
    private CoursePackageDetailExamAdapter.FooterViewHolder target;

    @UiThread
    public CoursePackageDetailExamAdapter$FooterViewHolder_ViewBinding(CoursePackageDetailExamAdapter.FooterViewHolder target, View source) {
        this.target = target;

        target.pbBar = Utils.findRequiredViewAsType(source, ViewIds.footer_postlist_pbar, "field 'pbBar'", ProgressBar.class);
        target.tvNote = Utils.findRequiredViewAsType(source, ViewIds.footer_postlist_tv_note, "field 'tvNote'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CoursePackageDetailExamAdapter.FooterViewHolder target = this.target;
        // A second unbind call finds the holder already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pbBar = null;
        target.tvNote = null;
    }
}
