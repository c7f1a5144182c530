/*
 * Static helpers that map a student's answer string onto option checked flags, compare two
 * answers, and join option titles.
 */
package com.app.course.newExamlibrary;

import android.text.TextUtils;

import com.app.core.utils.CollectionUtils;
import com.app.course.exam.ExamOptionEntity;

import java.util.List;

public class ExamOptionUtils {
    /**
     * An option counts as checked when its title appears anywhere in the answer, e.g. answer "AC"
     * checks options A and C. Empty options or answer return early and leave existing flags as
     * they are.
     */
    public static void setOptionsChecked(List<ExamOptionEntity> options, String studentAnswer) {
        if (CollectionUtils.isEmpty(options) || TextUtils.isEmpty(studentAnswer)) {
            return;
        }
        for (ExamOptionEntity entity : options) {
            entity.optionChecked = studentAnswer.contains(entity.optionTitle);
        }
    }

    public static boolean isSameAnswer(String answer1, String answer2) {
        // TextUtils.isEmpty treats null and "" alike, so a null answer equals an empty one.
        if (TextUtils.isEmpty(answer1) && TextUtils.isEmpty(answer2)) {//两个都空
            return true;
        }
        // Here answer2 is non-empty, so this comparison is false.
        if (answer1 == null) {
            return answer2.equals(answer1);
        }
        return answer1.equals(answer2);
    }

    /**
     * Titles are joined with no separator, e.g. A, B and D give "ABD". An empty or null list gives
     * "".
     */
    public static String joinOptionTitles(List<ExamOptionEntity> options) {
        if (CollectionUtils.isEmpty(options)) {
            return "";
        }
        StringBuffer sb = new StringBuffer();
        for (ExamOptionEntity option : options) {
            sb.append(option.optionTitle);
        }
        return sb.toString();
    }
}
