package com.app.course.newExamlibrary;

/**
 * Receives the index of the item the user selected.
 */
public interface SelectionListener {
    void onSelected(int position);
}
