/*
 * Receives one integer, named from, when a position is selected.
 */
package com.app.course.questionbank

interface OnPositionSelectedListener {
    fun onPositionSelected(from: Int)
}
