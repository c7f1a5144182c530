/*
 * Callbacks a page fires after it loads, refreshes or fails.
 */
package com.app.course.exam;

public interface ExamPageCallback {
    void onPageLoaded();
    void onPageRefreshed();
    void onPageError();
}
