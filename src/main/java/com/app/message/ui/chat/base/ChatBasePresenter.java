package com.app.message.ui.chat.base;

import com.app.core.ui.base.Presenter;

/**
 * Presenter contract for chat views; declares nothing beyond Presenter.
 */
public interface ChatBasePresenter<V extends ChatView> extends Presenter<V> {

}
