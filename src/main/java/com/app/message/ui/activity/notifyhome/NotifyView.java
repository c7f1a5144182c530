/*
 * Lets the presenter give the screen notify entries, first and appended interaction pages with the
 * unread count, and loading, error and load-more states, and lets it get a Context.
 */
package com.app.message.ui.activity.notifyhome;

import android.content.Context;

import com.app.core.greendao.dao.NotifyEntity;
import com.app.core.greendao.entity.InteractEntity;
import com.app.core.ui.base.MvpView;

import java.util.List;

public interface NotifyView extends MvpView {

    Context getContext();

    void showNotify(List<NotifyEntity> notifyList);

    void showInteractPage(List<InteractEntity> digestEntityList, int newMsgNum);

    void hideLoading();

    void showError();

    void showHasMore();

    void hideLoadMore();

    void onInteractRefreshed();

    void appendInteract(List<InteractEntity> digestEntityList);
}
