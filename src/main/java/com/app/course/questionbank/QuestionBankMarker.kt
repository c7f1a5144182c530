/*
 * Declares an empty singleton object that has no members and no behaviour of its own.
 */
package com.app.course.questionbank

object QuestionBankMarker
