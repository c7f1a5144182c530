/*
 * Assigns and clears the button field of HomeFreeCardWelfareCourseFragment for ButterKnife. The
 * constructor looks up the required button by id in the given view, and unbind sets it back to
 * null.
 */
package com.app.course.ui.free;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class HomeFreeCardWelfareCourseFragment_ViewBinding implements Unbinder {
    private HomeFreeCardWelfareCourseFragment target;

    @UiThread
    public HomeFreeCardWelfareCourseFragment_ViewBinding(HomeFreeCardWelfareCourseFragment target, View source) {
        this.target = target;

        // Fails if the id is absent or the view is not a Button. The quoted field name appears in
        // that error.
        target.btnCurse = Utils.findRequiredViewAsType(source, ViewIds.item_free_course_cards_live_btn, "field 'btnCurse'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFreeCardWelfareCourseFragment target = this.target;
        // Calling unbind a second time throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCurse = null;
    }
}
