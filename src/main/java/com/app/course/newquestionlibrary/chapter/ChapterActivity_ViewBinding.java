/*
 * Wires ChapterActivity's tab views. The constructor finds each of the nine views by id in the
 * source view and stores it in the matching activity field, and unbind sets them all back to null.
 * A missing view, or one of the wrong class, makes the lookup fail at bind time rather than later
 * on first use. unbind clears target on its first call, so calling it a second time throws.
 */
package com.app.course.newquestionlibrary.chapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class ChapterActivity_ViewBinding implements Unbinder {
    private ChapterActivity target;

    @UiThread
    public ChapterActivity_ViewBinding(ChapterActivity target, View source) {
        this.target = target;

        target.rlLeft = Utils.findRequiredViewAsType(source, ViewIds.rl_left, "field 'rlLeft'", RelativeLayout.class);
        target.tvChapterCount = Utils.findRequiredViewAsType(source, ViewIds.tv_chapter_count, "field 'tvChapterCount'", TextView.class);
        // The indicator views are bound as plain View, so no class check applies to them.
        target.viewLeft = Utils.findRequiredView(source, ViewIds.view_left_red, "field 'viewLeft'");
        target.rlRight = Utils.findRequiredViewAsType(source, ViewIds.rl_right, "field 'rlRight'", RelativeLayout.class);
        target.tvExamCount = Utils.findRequiredViewAsType(source, ViewIds.tv_exam_count, "field 'tvExamCount'", TextView.class);
        target.viewRight = Utils.findRequiredView(source, ViewIds.view_right_red, "field 'viewRight'");
        target.rlThird = Utils.findRequiredViewAsType(source, ViewIds.rl_third, "field 'rlThird'", RelativeLayout.class);
        target.tvThirdCount = Utils.findRequiredViewAsType(source, ViewIds.tv_third_count, "field 'tvThirdCount'", TextView.class);
        target.viewThird = Utils.findRequiredView(source, ViewIds.view_third_red, "field 'viewThird'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ChapterActivity target = this.target;
        // A null target means unbind has already run; it serves as the only "still bound" flag.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlLeft = null;
        target.tvChapterCount = null;
        target.viewLeft = null;
        target.rlRight = null;
        target.tvExamCount = null;
        target.viewRight = null;
        target.rlThird = null;
        target.tvThirdCount = null;
        target.viewThird = null;
    }
}
