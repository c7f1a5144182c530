/*
 * Callback that receives the remaining exam time on each countdown tick.
 */
package com.app.course.exam;

public interface ExamTimerListener {
    void onTick(int leftTime);
}
