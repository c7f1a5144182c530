/*
 * Lists the lectures screen actions: a full reload, the next history page, and signing up for or
 * cancelling a live lecture.
 */
package com.app.course.ui.free.lectures;

import com.app.core.ui.base.Presenter;
import com.app.course.entity.LecturesCourseLiveEntity;

public interface LecturesPresenter extends Presenter {
    void refresh();
    void loadMore();
    void applyLive(LecturesCourseLiveEntity entity, int applyType);
}
