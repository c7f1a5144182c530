/*
 * Empty interface that TranscriptPresenter implements without gaining any required methods.
 */
package com.app.course.ui.transcript;

public interface Presenter {

}
