/*
 * ButterKnife binding for NewVideoQuizzesBackDialog. The constructor finds five TextViews by id
 * and assigns them to the dialog's package-private fields. unbind nulls those fields.
 * ButterKnife.bind(this) in the dialog's initViews locates this class by its name suffix.
 */
package com.app.course.newExamlibrary;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class NewVideoQuizzesBackDialog_ViewBinding implements Unbinder {

    /**
     * Non-null until unbind runs, which is how a repeated unbind is detected.
     */
    private NewVideoQuizzesBackDialog target;

    @UiThread
    public NewVideoQuizzesBackDialog_ViewBinding(NewVideoQuizzesBackDialog target, View source) {
        this.target = target;
        // Each lookup throws if the id is absent or the view is not a TextView. The quoted field
        // name appears in that error.
        target.itemQuizzesSubmitTitle = Utils.findRequiredViewAsType(source, ViewIds.item_quizzes_submit_title, "field 'itemQuizzesSubmitTitle'", TextView.class);
        target.itemQuizzesSubmitContent = Utils.findRequiredViewAsType(source, ViewIds.item_quizzes_submit_content, "field 'itemQuizzesSubmitContent'", TextView.class);
        target.itemQuizzesSubmitContentLine = Utils.findRequiredViewAsType(source, ViewIds.item_quizzes_submit_content_line, "field 'itemQuizzesSubmitContentLine'", TextView.class);
        target.itemQuizzesSubmitCancel = Utils.findRequiredViewAsType(source, ViewIds.item_quizzes_submit_cancel, "field 'itemQuizzesSubmitCancel'", TextView.class);
        target.itemQuizzesSubmitBtn = Utils.findRequiredViewAsType(source, ViewIds.item_quizzes_submit_btn, "field 'itemQuizzesSubmitBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewVideoQuizzesBackDialog target = this.target;
        // Unbinding twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so the binding stops holding the dialog.
        this.target = null;
        target.itemQuizzesSubmitTitle = null;
        target.itemQuizzesSubmitContent = null;
        target.itemQuizzesSubmitContentLine = null;
        target.itemQuizzesSubmitCancel = null;
        target.itemQuizzesSubmitBtn = null;
    }
}
