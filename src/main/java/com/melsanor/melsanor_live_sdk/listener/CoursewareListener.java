/*
 * Reports whether a courseware page loaded, with its page count, or why it failed.
 */
package com.melsanor.melsanor_live_sdk.listener;

public interface CoursewareListener {
    void onCoursewareLoadSuccess(int coursewareId, int page, int totalPage);

    void onCoursewareLoadFailed(int coursewareId, int code, int flag);
}
