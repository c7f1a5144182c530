/*
 * Callback for a subject row tap, given the parent term's ordDetailId and the tapped subject.
 */
package com.app.course.newquestionlibrary.homepage;

import com.app.course.entity.CurrentTermItemEntity;

public interface OnCourseCellClickListener {
    void onCourseCellClick(int id , CurrentTermItemEntity item);
}
