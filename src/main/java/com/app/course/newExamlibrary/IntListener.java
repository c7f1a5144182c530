/*
 * Callback delivering an integer score once it has been set.
 */
package com.app.course.newExamlibrary;

public interface IntListener {

    void onScoreSet(int score);

}
