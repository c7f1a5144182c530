/*
 * Fallback holder that inflates the item_type_unkonow layout and ignores any item passed to bind.
 */
package com.app.mall.ko.detail.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.mall.LayoutIds

class UnknownHolder(parent: ViewGroup)
    : KoClassBaseHolder(LayoutInflater.from(parent.context).inflate(LayoutIds.item_type_unkonow, parent, false)) {

    override fun bind(item: Any?) {}
}
