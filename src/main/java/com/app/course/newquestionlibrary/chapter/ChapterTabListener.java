/*
 * Tab selection callbacks, keyed by tab position.
 */
package com.app.course.newquestionlibrary.chapter;

public interface ChapterTabListener {

    void onTabSelected(int position);

    void onTabUnselected(int position);

    void onTabReselected(int position);
}
