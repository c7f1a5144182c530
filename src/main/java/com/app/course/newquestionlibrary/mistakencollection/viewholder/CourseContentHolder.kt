/*
 * Binds one course entry inside a mistake or collection group: its name, a count or empty message,
 * and two action controls. When the entry has saved questions, the exercise button and analysis
 * area are shown; otherwise the type string chooses between the no-errors and no-favourites text.
 * Clicks go to MistakeObserverHub together with the holder's item view, the entry and the
 * enclosing group.
 */
package com.app.course.newquestionlibrary.mistakencollection.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.ViewIds
import com.app.course.entity.CurrentTermItemEntity
import com.app.course.entity.MistakeCourseUIInterface
import com.app.course.newquestionlibrary.mistakencollection.HomeMistakeNCollectionActivity
import com.app.course.newquestionlibrary.mistakencollection.observer.MistakeObserverHub

import org.jetbrains.anko.sdk27.coroutines.onClick

/**
 * outerData is the group this holder was created for and is passed along with every click; type
 * decides which empty message appears.
 */
class CourseContentHolder(parent: ViewGroup, private val outerData: MistakeCourseUIInterface, private var type: String) : MistakeBaseHolder<CurrentTermItemEntity>(
    LayoutInflater.from(parent.context)
        .inflate(LayoutRes2.item_mistake_course_content, parent, false)
) {

    override fun bind(t: CurrentTermItemEntity) {
        itemView.findViewById<TextView>(ViewIds.mistake_course_title).text = t.subjectName
        // For example, a count of 3 formats mistake_content_question_num with 3, while a count of
        // 0 takes the else branch.
        if(t.questionCollectionCount > 0){
            itemView.findViewById<Button>(ViewIds.mistake_course_exercise).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ViewIds.mistake_course_num).text = itemView.context.getString(StringResources.mistake_content_question_num,t.questionCollectionCount)
            itemView.findViewById<RelativeLayout>(ViewIds.mistake_course_analysis_relyt).visibility = View.VISIBLE
        }else{
            itemView.findViewById<Button>(ViewIds.mistake_course_exercise).visibility = View.GONE
            // Any type other than the wrong type gets the no-favourites message.
            if(type == HomeMistakeNCollectionActivity.getWrongType()){
                itemView.findViewById<TextView>(ViewIds.mistake_course_num).text = itemView.context.getString(StringResources.mistake_content_no_error)
            }else {
                itemView.findViewById<TextView>(ViewIds.mistake_course_num).text = itemView.context.getString(StringResources.mistake_content_no_fav)
            }
            // INVISIBLE rather than GONE, so the analysis area still takes up space and the row
            // keeps its layout.
            itemView.findViewById<RelativeLayout>(ViewIds.mistake_course_analysis_relyt).visibility = View.INVISIBLE
        }
        // The listeners are set again on each bind, so a recycled holder reports the entry it
        // currently shows; the whole itemView is passed as the clicked view.
        itemView.findViewById<Button>(ViewIds.mistake_course_exercise).onClick {
            MistakeObserverHub.notifyExercise(itemView,t,outerData)
        }
        itemView.findViewById<TextView>(ViewIds.mistake_course_analysis).onClick {
            MistakeObserverHub.notifyAnalysis(itemView,t,outerData)
        }
    }
}
