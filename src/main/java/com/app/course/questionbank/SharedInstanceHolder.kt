/*
 * Declares a singleton object that has no members or state.
 */
package com.app.course.questionbank

object SharedInstanceHolder
