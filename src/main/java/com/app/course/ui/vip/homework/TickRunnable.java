/*
 * Performs one tick on the UI thread. It formats TickTask's current value, advances it by one,
 * copies the new value into the presenter's elapsedSeconds, and passes both to setUseTime.
 */
package com.app.course.ui.vip.homework;

class TickRunnable implements Runnable {
    private final TickTask tickTask;

    TickRunnable(TickTask tickTask) {
        this.tickTask = tickTask;
    }

    @Override
    public void run() {
        final String durationText = tickTask.presenter.formatDuration(tickTask.current++);
        tickTask.presenter.elapsedSeconds = tickTask.current;
        tickTask.presenter.activity.setUseTime(durationText, tickTask.presenter.elapsedSeconds);
    }
}
