/*
 * Holds only a constructor that takes a context and keeps no state.
 */
package com.app.course.ui.vip.examplan;

import android.content.Context;

public class ExamPlanLocationHelper {
    public ExamPlanLocationHelper(Context context) {
    }
}
