/*
 * Receives an option tapped in a child question page.
 */
package com.app.course.exam.question;

import com.app.course.exam.ExamOptionEntity;

public interface OptionSelectListener {
    void onOptionSelected(ExamOptionEntity option);
}
