/*
 * Wires the row views of a ChapterLeftAdapter holder. The constructor finds six views by id inside
 * the row and assigns them to the holder's fields, and unbind clears them. Each lookup fails if
 * the id is absent or the view has a different class than the field expects. unbind clears the
 * target reference before nulling the fields, so a second call throws.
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

import com.app.course.ViewIds;

public class ChapterLeftAdapter$ChapterLeftHolder_ViewBinding implements Unbinder {
    private ChapterLeftAdapter.ChapterLeftHolder target;

    @UiThread
    public ChapterLeftAdapter$ChapterLeftHolder_ViewBinding(ChapterLeftAdapter.ChapterLeftHolder target, View source) {
        this.target = target;

        // The divider is bound as plain View; the other five are checked against their declared
        // types.
        target.viewLine = Utils.findRequiredView(source, ViewIds.view_line, "field 'viewLine'");
        target.llItem = Utils.findRequiredViewAsType(source, ViewIds.ll_item, "field 'llItem'", LinearLayout.class);
        target.tvOrder = Utils.findRequiredViewAsType(source, ViewIds.tv_chapter_order, "field 'tvOrder'", TextView.class);
        target.tvCount = Utils.findRequiredViewAsType(source, ViewIds.tv_total_count, "field 'tvCount'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, ViewIds.tv_name, "field 'tvName'", TextView.class);
        target.viewSpace = Utils.findRequiredViewAsType(source, ViewIds.view_space, "field 'viewSpace'", Space.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterLeftAdapter.ChapterLeftHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewLine = null;
        target.llItem = null;
        target.tvOrder = null;
        target.tvCount = null;
        target.tvName = null;
        target.viewSpace = null;
    }
}
