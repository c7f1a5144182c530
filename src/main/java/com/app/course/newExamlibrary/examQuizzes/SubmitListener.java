/*
 * Callback the submit dialog invokes when its submit button is tapped.
 */
package com.app.course.newExamlibrary.examQuizzes;

public interface SubmitListener {

    void onSubmit();
}
