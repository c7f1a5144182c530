/*
 * Binds a TeacherIntro image into a WrapContentDraweeView, setting its aspect ratio from the
 * intro's size and loading its url.
 */
package com.app.mall.ko.detail.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.app.core.ui.customView.WrapContentDraweeView
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.entity.TeacherIntro

open class TeacherInfoHolder : KoClassBaseHolder {

    /**
     * Subclasses pass a header layout; without one the plain teacher item layout is inflated.
     */
    constructor(parent: ViewGroup, layoutId: Int = LayoutIds.item_ko_detail_my_teacher)
            : super(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun bind(item: Any?) {
        // Items of any other type leave the view unchanged.
        if (item is TeacherIntro) {
            val teacherIntro = item

            // Both sides must be positive, which also avoids dividing by zero; for example a width
            // of 600 and a height of 800 give a ratio of 0.75.
            if (teacherIntro.height > 0 && teacherIntro.width > 0) {
                val aspectRatio = teacherIntro.width.toFloat() / teacherIntro.height
                val itemImage = itemView.findViewById(MallViewIds.item_my_teacher) as WrapContentDraweeView
                itemImage.setAspectRatio(aspectRatio)
            }

            (itemView.findViewById(MallViewIds.item_my_teacher) as WrapContentDraweeView)
                    .setImageURI(teacherIntro.url)
        }
    }
}
