/*
 * Declares the two callbacks that a click on a course item inside a mistake or collection list can
 * trigger.
 */
package com.app.course.newquestionlibrary.mistakencollection.observer

import android.view.View

import com.app.course.entity.CurrentTermItemEntity
import com.app.course.entity.MistakeCourseUIInterface

interface MistakeItemObserver {
    /**
     * Each callback receives the clicked view, the single course entry and the group that contains
     * that entry.
     */
    fun onExercise(subItemView: View, innerData: CurrentTermItemEntity, outerData: MistakeCourseUIInterface)
    fun onAnalysis(subItemView: View, innerData: CurrentTermItemEntity, outerData: MistakeCourseUIInterface)
}
