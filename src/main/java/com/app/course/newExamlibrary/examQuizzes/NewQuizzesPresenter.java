package com.app.course.newExamlibrary.examQuizzes;

import com.app.core.ui.base.Presenter;

/**
 * Adds no methods; it only binds the presenter to NewQuizzesView.
 */
public interface NewQuizzesPresenter extends Presenter<NewQuizzesView> {

}
