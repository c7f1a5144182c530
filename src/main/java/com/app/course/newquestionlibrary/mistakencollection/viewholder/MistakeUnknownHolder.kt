/*
 * Fallback holder that inflates a placeholder layout for list entries of unknown kind and shows no
 * data.
 */
package com.app.course.newquestionlibrary.mistakencollection.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup

import com.app.course.LayoutRes2
import com.app.course.entity.MistakeCourseUIInterface

class MistakeUnknownHolder(parent: ViewGroup)
    : MistakeBaseHolder<MistakeCourseUIInterface>(
        LayoutInflater.from(parent.context)
            .inflate(LayoutRes2.item_type_unkonow, parent, false)) {
    /**
     * Intentionally empty, since the placeholder layout has nothing to fill.
     */
    override fun bind(t: MistakeCourseUIInterface) {

    }

}
