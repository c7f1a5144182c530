/*
 * Base for message-list holders; bind fills views from an untyped item.
 */
package com.app.message.ui.adapter.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class SessionBaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(data: Any?)
}
