/*
 * Empty interface with no methods, usable only as a type tag.
 */
package com.app.course.exam.question;

public interface QuestionMarker {
}
