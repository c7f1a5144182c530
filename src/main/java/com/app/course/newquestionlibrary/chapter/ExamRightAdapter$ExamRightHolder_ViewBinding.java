/*
 * Ties the four view fields of an ExamRightAdapter row holder to views in the row layout by id,
 * and later clears them. Lookups throw when an id is missing or the view has the wrong type, and
 * viewLine is taken as a plain View. unbind nulls every field and throws IllegalStateException on
 * a second call.
 */
package com.app.course.newquestionlibrary.chapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.R;

public class ExamRightAdapter$ExamRightHolder_ViewBinding implements Unbinder {
    private ExamRightAdapter.ExamRightHolder target;

    @UiThread
    public ExamRightAdapter$ExamRightHolder_ViewBinding(ExamRightAdapter.ExamRightHolder examRightHolder, View view) {
        this.target = examRightHolder;
        examRightHolder.viewLine = Utils.findRequiredView(view, R.id.view_line, "field 'viewLine'");
        examRightHolder.llItem = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        examRightHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_paper_name, "field 'tvName'", TextView.class);
        examRightHolder.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ExamRightAdapter.ExamRightHolder examRightHolder = this.target;
        if (examRightHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first makes a repeated unbind throw.
        this.target = null;
        examRightHolder.viewLine = null;
        examRightHolder.llItem = null;
        examRightHolder.tvName = null;
        examRightHolder.tvCount = null;
    }
}
