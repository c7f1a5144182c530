/*
 * An abstract RecyclerView adapter that owns a mutable list of items and reports its size as the
 * item count. Subclasses supply view creation and binding. If the constructing Context implements
 * ItemClickListener, it is kept as the host that getHost returns.
 */
package com.app.core.ui

import android.content.Context
import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView

abstract class BaseNoHeadRecyclerAdapter<T, Q : RecyclerView.ViewHolder>(private val context: Context) : RecyclerView.Adapter<Q>() {

    private val items = mutableListOf<T>()
    private var host: ItemClickListener? = null

    init {
        LayoutInflater.from(context)
        if (context is ItemClickListener) {
            host = context
        }
    }

    /**
     * Neither addAll nor replaceAll notifies RecyclerView, so callers must notify after changing
     * the list.
     */
    fun addAll(data: List<T>) {
        items.addAll(data)
    }

    fun getHost() = host


    fun getItem(position: Int): T {
        // An out-of-range position throws IndexOutOfBoundsException.
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    open fun replaceAll(data: List<T>) {
        items.clear()
        items.addAll(data)
    }
}
