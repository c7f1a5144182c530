/*
 * Fills the dialog's five TextView fields from the inflated view by resource id and clears them
 * again on unbind. Each lookup is required: a missing view, or one of another type, makes
 * ButterKnife throw an error that names the field from the description string. The target
 * reference is dropped at unbind, so the binding can be cleared only once.
 */
package com.app.course.newExamlibrary.examQuizzes;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.course.ViewIds;

public class NewQuizzesSubmitAnswerDialog_ViewBinding implements Unbinder {

    private NewQuizzesSubmitAnswerDialog target;

    @UiThread
    public NewQuizzesSubmitAnswerDialog_ViewBinding(NewQuizzesSubmitAnswerDialog target, View source) {
        this.target = target;

        // The third argument only labels the field in the error thrown when the id is absent.
        target.itemQuizzesSubmitTitle =
            Utils.findRequiredViewAsType(source, ViewIds.item_quizzes_submit_title, "field 'itemQuizzesSubmitTitle'", TextView.class);
        target.itemQuizzesSubmitContent =
            Utils.findRequiredViewAsType(source, ViewIds.item_quizzes_submit_content, "field 'itemQuizzesSubmitContent'", TextView.class);
        target.itemQuizzesSubmitContentLine =
            Utils.findRequiredViewAsType(source, ViewIds.item_quizzes_submit_content_line, "field 'itemQuizzesSubmitContentLine'", TextView.class);
        target.itemQuizzesSubmitCancel =
            Utils.findRequiredViewAsType(source, ViewIds.item_quizzes_submit_cancel, "field 'itemQuizzesSubmitCancel'", TextView.class);
        target.itemQuizzesSubmitBtn =
            Utils.findRequiredViewAsType(source, ViewIds.item_quizzes_submit_btn, "field 'itemQuizzesSubmitBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewQuizzesSubmitAnswerDialog target = this.target;
        // A second unbind finds target already null and throws rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemQuizzesSubmitTitle = null;
        target.itemQuizzesSubmitContent = null;
        target.itemQuizzesSubmitContentLine = null;
        target.itemQuizzesSubmitCancel = null;
        target.itemQuizzesSubmitBtn = null;
    }
}
