package com.app.ucapp.ui.learn

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A study tab row; its holders show their data in bind.
 */
abstract class LearnTaskBaseHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    open fun bind(data: T?) {}
}
