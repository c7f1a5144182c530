/*
 * Declares an empty marker interface; it carries no methods or constants.
 */
package com.app.course.newExamlibrary.examQuizzes;

public interface NewQuizzesMarker {
}
