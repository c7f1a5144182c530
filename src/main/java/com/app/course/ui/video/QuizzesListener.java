package com.app.course.ui.video;

/**
 * Told by the quiz list (VideoQuizzDialog) when a paper is picked, before the paper opens.
 */
public interface QuizzesListener {
    void onPaperSelected();
}
