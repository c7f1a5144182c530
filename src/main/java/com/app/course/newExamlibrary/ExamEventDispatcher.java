/*
 * Shared broadcaster that fans exam finish, update and refresh events out to registered listeners.
 * getInstance lazily creates one static instance on first use and keeps it in that field.
 * Listeners sit in a Vector and are called in the order they were added. They stay registered
 * until clearListeners empties the list.
 */
package com.app.course.newExamlibrary;

import java.util.Vector;

/**
 * The constructor is public, so a separate dispatcher can still be created beside the shared one.
 */
public class ExamEventDispatcher {
    private Vector<ExamEventListener> listeners;

    private static ExamEventDispatcher instance;

    public ExamEventDispatcher() {
        listeners = new Vector<>();
    }

    public static ExamEventDispatcher getInstance() {
        if (instance == null) {
            instance = new ExamEventDispatcher();
        }
        return instance;
    }

    /**
     * Duplicates are not filtered, so a listener added twice is notified twice per event.
     */
    public void addListener(ExamEventListener listener) {
        listeners.add(listener);
    }

    public void clearListeners() {
        listeners.removeAllElements();
    }

    public void notifyFinish() {
        if (listeners.size() > 0) {
            // Size is re-read on every pass, so a listener added during notification is also
            // called in the same round.
            for (int i = 0; i < listeners.size(); ++i) {
                ExamEventListener listener = listeners.get(i);
                listener.onFinish();
            }
        }
    }

    public void notifyUpdate(String questionId, int sequence) {
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); ++i) {
                ExamEventListener listener = listeners.get(i);
                listener.onUpdate(questionId, sequence);
            }
        }
    }

    public void notifyRefresh() {
        if (listeners.size() > 0) {
            for (int i = 0; i < listeners.size(); ++i) {
                ExamEventListener listener = listeners.get(i);
                listener.onRefresh();
            }
        }
    }
}
