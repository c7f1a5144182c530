/*
 * Presenter contract for a HomeMessageView, adding nothing to Presenter.
 */
package com.app.message.ui.fragment.homemessage;

import com.app.core.ui.base.Presenter;

public interface HomeMessagePresenter<V extends HomeMessageView> extends Presenter<V> {
}
