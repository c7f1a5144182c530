package com.app.message.ui.schoolmate;

import com.app.core.ui.base.Presenter;

/**
 * Presenter contract for the schoolmate page. It adds nothing to Presenter and is tied to
 * SchoolmateView.
 */
public interface SchoolmatePresenter<V extends SchoolmateView> extends Presenter<V> {
}
