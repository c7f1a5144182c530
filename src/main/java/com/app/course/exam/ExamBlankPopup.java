/*
 * PopupWindow subclass whose only added method, showBlank, takes an ExamBlankView.
 */
package com.app.course.exam;

import android.widget.PopupWindow;

public class ExamBlankPopup extends PopupWindow {

    public void showBlank(ExamBlankView blankView) {
        throw null;
    }
}
