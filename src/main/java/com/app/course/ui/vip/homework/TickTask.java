/*
 * Timer task that posts a TickRunnable to the activity's UI thread on each run, unless the
 * presenter's activity is null. current starts at the given duration and only TickRunnable
 * advances it, while startSeconds keeps the initial value.
 */
package com.app.course.ui.vip.homework;

import java.util.TimerTask;

class TickTask extends TimerTask {
    final HomeworkDetailPresenter presenter;
    final int startSeconds;
    int current;

    TickTask(HomeworkDetailPresenter presenter, int duration) {
        this.presenter = presenter;
        current = startSeconds = duration;
    }

    @Override
    public void run() {
        if (presenter.activity == null)
            return;
        presenter.activity.runOnUiThread(new TickRunnable(this));
    }
}
