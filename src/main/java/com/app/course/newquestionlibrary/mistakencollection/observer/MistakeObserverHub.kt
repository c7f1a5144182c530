/*
 * Keeps one process-wide list of MistakeItemObserver instances and passes every exercise or
 * analysis click to each of them, in the order they were registered.
 */
package com.app.course.newquestionlibrary.mistakencollection.observer

import android.view.View

import com.app.course.entity.CurrentTermItemEntity
import com.app.course.entity.MistakeCourseUIInterface

/**
 * Dispatches exercise and analysis clicks on course items to the registered observers.
 */
object MistakeObserverHub : ObserverSource {
    /**
     * Because this is an object, the list is shared by the whole process, and an observer stays in
     * it until removeObserver is called.
     */
    private val observers = arrayListOf<MistakeItemObserver>()

    fun addObserver(observer: MistakeItemObserver){
        // Registering the same observer twice still leaves one entry, so it is notified once per
        // click.
        if(!observers.contains(observer)){
            observers.add(observer)
        }
    }

    fun removeObserver(observer: MistakeItemObserver){
        if(observers != null && observers.contains(observer)){
            observers.remove(observer)
            return
        }
    }

    fun notifyExercise( subItemView: View, innerData: CurrentTermItemEntity, outerData: MistakeCourseUIInterface){
        if(observers != null && observers.size > 0){
            // Callbacks run one after another on the caller's thread.
            for(observer in observers){
                observer.onExercise(subItemView,innerData,outerData)
            }
        }
    }

    fun notifyAnalysis(subItemView: View, innerData: CurrentTermItemEntity, outerData: MistakeCourseUIInterface){
        if(observers != null && observers.size > 0){
            for(observer in observers){
                observer.onAnalysis(subItemView,innerData,outerData)
            }
        }
    }
}
