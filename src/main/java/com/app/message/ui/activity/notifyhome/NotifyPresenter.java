/*
 * Declares loading of notify entries, the first interaction page and the next interaction pages.
 */
package com.app.message.ui.activity.notifyhome;

import com.app.core.ui.base.Presenter;

public interface NotifyPresenter extends Presenter {

    void loadNotify(boolean forceRefresh);

    void loadMoreInteract(String lastReplyMessageId);

    void loadInteract();
}
