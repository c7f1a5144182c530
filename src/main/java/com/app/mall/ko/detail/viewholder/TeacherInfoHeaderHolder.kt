/*
 * Binds a TeacherIntro the same way as TeacherInfoHolder, but inflates the teacher header layout.
 */
package com.app.mall.ko.detail.viewholder

import android.view.ViewGroup
import com.app.mall.LayoutIds

class TeacherInfoHeaderHolder : TeacherInfoHolder {

    constructor(parent: ViewGroup) : super(parent, LayoutIds.item_ko_detail_my_teacher_header)
}
