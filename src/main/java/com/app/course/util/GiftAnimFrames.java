package com.app.course.util;

/**
 * The full-screen gift frames by the name the player reads them under; the arrays are ExamUtils'.
 */
public class GiftAnimFrames extends ExamUtils {
}
