/*
 * Base for payment rows: subclasses draw items in bind, and the adapter assigns listener for row
 * taps.
 */
package com.app.mall.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class AppPayBaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: Any?, position: Int)

    var listener: NewPaymentAdapter.OnPaymentSelectedListener? = null
}
