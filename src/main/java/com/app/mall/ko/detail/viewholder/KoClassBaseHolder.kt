/*
 * Base ViewHolder for the class-detail list; subclasses bind an untyped item through bind.
 */
package com.app.mall.ko.detail.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class KoClassBaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bind(item: Any?)
}
