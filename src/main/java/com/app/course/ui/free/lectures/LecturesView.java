/*
 * Defines the screen contract the presenter writes to: list display, error and empty states,
 * load-more toggling, appended history pages, and sign-up or cancellation results.
 */
package com.app.course.ui.free.lectures;

import android.content.Context;

import com.app.core.ui.base.MvpView;
import com.app.course.entity.LecturesCourseEntity;
import com.app.course.entity.LecturesCourseLiveEntity;
import com.app.course.entity.LecturesMyEntity;

import java.util.List;

public interface LecturesView extends MvpView {
    void showLectureLists(List<LecturesMyEntity> myLists, List<LecturesCourseEntity> displayList);
    void showLoadError();
    void showLoadMoreError();
    void showEmpty();
    Context getContext();
    void enableLoadMore();
    void disableLoadMore();
    /**
     * Receives only the new page's rows, which go after those already shown.
     */
    void appendHistory(List<? extends LecturesCourseEntity> list);
    void showApplySuccess(LecturesCourseLiveEntity entity);
    void showCancelSuccess(LecturesCourseLiveEntity entity);
}
