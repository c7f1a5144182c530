/*
 * Base view holder whose subclasses fill an inflated row from one item through bind.
 */
package com.app.course.newquestionlibrary.mistakencollection.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

abstract class MistakeBaseHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(t: T)
}
