/*
 * Fallback holder for TYPE_UN items: it inflates its own layout, and its bind leaves the row
 * unchanged for any item.
 */
package com.app.mall.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.mall.LayoutIds

/**
 * holder for unknown payment type
 */
class UnKnownHolder(parent: ViewGroup) : AppPayBaseHolder(
    LayoutInflater.from(parent.context).inflate(LayoutIds.item_payment_unknown_holder, parent, false)
) {
    override fun bind(item: Any?, position: Int) {

    }
}
