/*
 * Ties the six view fields of ChapterLeftFragment to views in its inflated layout by id, and later
 * clears them. The constructor looks up each id and throws if a view is missing or has the wrong
 * type, so every id must exist in the layout. unbind sets each field back to null and may be
 * called only once.
 */
package com.app.course.newquestionlibrary.chapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.core.ui.SunlandNoNetworkLayout;
import com.app.course.R;

public class ChapterLeftFragment_ViewBinding implements Unbinder {
    private ChapterLeftFragment target;

    @UiThread
    public ChapterLeftFragment_ViewBinding(ChapterLeftFragment chapterLeftFragment, View view) {
        this.target = chapterLeftFragment;
        chapterLeftFragment.rvLeft = Utils.findRequiredViewAsType(view, R.id.rv_left, "field 'rvLeft'", RecyclerView.class);
        chapterLeftFragment.rvRight = Utils.findRequiredViewAsType(view, R.id.rv_right, "field 'rvRight'", RecyclerView.class);
        chapterLeftFragment.viewNoData = Utils.findRequiredViewAsType(view, R.id.view_no_data, "field 'viewNoData'", SunlandNoNetworkLayout.class);
        // llLast is bound to ll_last_practise, the same id that the fragment's onClick checks
        // before acting.
        chapterLeftFragment.llLast = Utils.findRequiredViewAsType(view, R.id.ll_last_practise, "field 'llLast'", LinearLayout.class);
        chapterLeftFragment.tvRecordName = Utils.findRequiredViewAsType(view, R.id.tv_record_name, "field 'tvRecordName'", TextView.class);
        chapterLeftFragment.tvContinue = Utils.findRequiredViewAsType(view, R.id.tv_continue, "field 'tvContinue'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ChapterLeftFragment chapterLeftFragment = this.target;
        if (chapterLeftFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared first, so a second unbind finds null and throws
        // IllegalStateException.
        this.target = null;
        chapterLeftFragment.rvLeft = null;
        chapterLeftFragment.rvRight = null;
        chapterLeftFragment.viewNoData = null;
        chapterLeftFragment.llLast = null;
        chapterLeftFragment.tvRecordName = null;
        chapterLeftFragment.tvContinue = null;
    }
}
