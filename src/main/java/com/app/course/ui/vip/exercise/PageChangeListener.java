/*
 * Reports the index of the page that has just been selected.
 */
package com.app.course.ui.vip.exercise;

public interface PageChangeListener {
    void onPageSelected(int position);
}
