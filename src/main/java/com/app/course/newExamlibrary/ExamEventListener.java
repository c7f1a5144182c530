/*
 * Callbacks for exam finish, per-question update and refresh events.
 */
package com.app.course.newExamlibrary;

public interface ExamEventListener {
    void onFinish();

    void onUpdate(String questionId, int sequence);

    void onRefresh();
}
