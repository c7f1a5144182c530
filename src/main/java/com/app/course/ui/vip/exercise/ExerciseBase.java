/*
 * Declares no members of its own; it only extends QuestionActionLoader.
 */
package com.app.course.ui.vip.exercise;

public class ExerciseBase extends QuestionActionLoader {

}
