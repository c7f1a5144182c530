/*
 * Fallback holder for view types 0 and up: it inflates item_type_unkonow and binds nothing.
 */
package com.app.message.ui.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.message.LayoutRes

internal class UnknownHolder(parent: ViewGroup) : SessionBaseHolder(LayoutInflater.from(parent.context).inflate(LayoutRes.item_type_unkonow, parent, false)) {

    override fun bind(data: Any?) {

    }
}
