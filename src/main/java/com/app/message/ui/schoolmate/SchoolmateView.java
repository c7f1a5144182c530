/*
 * Callbacks through which the schoolmate presenter reports to its screen: the filter options, a
 * page of schoolmates with the total page count, no data, or a network failure.
 */
package com.app.message.ui.schoolmate;

import com.app.core.ui.base.MvpView;
import com.app.message.entity.SchoolmateEntity;
import com.app.message.entity.SchoolmateOptionEntity;

import java.util.List;

public interface SchoolmateView extends MvpView {
    void showNetworkError();

    /** No schoolmates to show. */
    void showEmpty();

    void showScreeningOptions(SchoolmateOptionEntity entity);

    void showSchoolmates(List<SchoolmateEntity> results, int totalPage);
}
