/*
 * Listener notified of a course load's progress and of its finish or failure.
 */
package com.app.course;

public interface CourseCallback {
    void onProgress(int progress);

    void onFinish();

    void onLoadFailed();
}
