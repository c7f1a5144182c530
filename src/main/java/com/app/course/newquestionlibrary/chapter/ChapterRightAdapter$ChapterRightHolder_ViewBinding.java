/*
 * Ties the five view fields of a ChapterRightAdapter row holder to views in the row layout by id,
 * and later clears them. Each lookup throws when the id is missing or the view has the wrong type.
 * viewSplitLine is taken as a plain View. unbind nulls every field and throws
 * IllegalStateException if it is called a second time.
 */
package com.app.course.newquestionlibrary.chapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.R;

public class ChapterRightAdapter$ChapterRightHolder_ViewBinding implements Unbinder {
    private ChapterRightAdapter.ChapterRightHolder target;

    @UiThread
    public ChapterRightAdapter$ChapterRightHolder_ViewBinding(ChapterRightAdapter.ChapterRightHolder chapterRightHolder, View view) {
        this.target = chapterRightHolder;
        chapterRightHolder.llItem = Utils.findRequiredViewAsType(view, R.id.ll_item, "field 'llItem'", LinearLayout.class);
        chapterRightHolder.tvName = Utils.findRequiredViewAsType(view, R.id.tv_node_name, "field 'tvName'", TextView.class);
        chapterRightHolder.tvCount = Utils.findRequiredViewAsType(view, R.id.tv_count, "field 'tvCount'", TextView.class);
        chapterRightHolder.viewSplitLine = Utils.findRequiredView(view, R.id.view_chapter_second_line, "field 'viewSplitLine'");
        chapterRightHolder.viewSpace = Utils.findRequiredViewAsType(view, R.id.view_space, "field 'viewSpace'", Space.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        ChapterRightAdapter.ChapterRightHolder chapterRightHolder = this.target;
        if (chapterRightHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the target first is what makes a repeated unbind throw.
        this.target = null;
        chapterRightHolder.llItem = null;
        chapterRightHolder.tvName = null;
        chapterRightHolder.tvCount = null;
        chapterRightHolder.viewSplitLine = null;
        chapterRightHolder.viewSpace = null;
    }
}
