package com.app.message.ui.schoolmate;

import com.app.core.ui.base.Presenter;

/**
 * Presenter contract for the schoolmate page, tied to SchoolmateView: the screening options and a
 * page of schoolmates by study and location.
 */
public interface SchoolmatePresenter<V extends SchoolmateView> extends Presenter<V> {
    void loadOptions();

    void loadSchoolmates(String protocolName, String provinceName, int pageNo, int pageSize);
}
