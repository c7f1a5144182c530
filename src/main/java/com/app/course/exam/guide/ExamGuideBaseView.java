package com.app.course.exam.guide;

import com.app.core.ui.base.Presenter;

/**
 * Adds nothing to Presenter.
 */
public interface ExamGuideBaseView extends Presenter {
}
