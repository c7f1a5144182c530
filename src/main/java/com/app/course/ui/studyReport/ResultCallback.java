/*
 * Delivers one typed result or an exception back to a caller.
 */
package com.app.course.ui.studyReport;

public interface ResultCallback<T> {
    void onSuccess(T t);

    void onFailure(Exception e);
}
