/*
 * Binds a Course the same way as ClassScheduleHolder, but inflates the schedule header layout.
 */
package com.app.mall.ko.detail.viewholder

import android.view.ViewGroup
import com.app.mall.LayoutIds

class ClassScheduleHeaderHolder : ClassScheduleHolder {

    constructor(parent: ViewGroup) : super(parent, LayoutIds.item_ko_detail_class_schedule_header)
}
