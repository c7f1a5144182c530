/*
 * Binds a ClassIntro image into a WrapContentDraweeView, setting its aspect ratio from the intro's
 * size and loading its url.
 */
package com.app.mall.ko.detail.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.core.ui.customView.WrapContentDraweeView
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.entity.ClassIntro

open class ClassInfoHolder : KoClassBaseHolder {

    /**
     * Subclasses pass a header layout; without one the plain class-info item layout is inflated.
     */
    constructor(parent: ViewGroup, layoutId: Int = LayoutIds.item_ko_detail_class_info)
            : super(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun bind(item: Any?) {
        // Items of any other type leave the view unchanged.
        if (item is ClassIntro) {
            val classIntro = item

            // Both sides must be positive, which also avoids dividing by zero; for example a width
            // of 750 and a height of 500 give a ratio of 1.5.
            if (classIntro.height > 0 && classIntro.width > 0) {
                val aspectRatio = classIntro.width.toFloat() / classIntro.height
                val itemImage = itemView.findViewById(MallViewIds.item_class_info) as WrapContentDraweeView
                itemImage.setAspectRatio(aspectRatio)
            }

            (itemView.findViewById(MallViewIds.item_class_info) as WrapContentDraweeView)
                    .setImageURI(classIntro.url)
        }
    }
}
