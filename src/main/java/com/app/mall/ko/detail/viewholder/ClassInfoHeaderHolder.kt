/*
 * Binds a ClassIntro the same way as ClassInfoHolder, but inflates the class-info header layout.
 */
package com.app.mall.ko.detail.viewholder

import android.view.ViewGroup
import com.app.mall.LayoutIds

class ClassInfoHeaderHolder : ClassInfoHolder {

    constructor(parent: ViewGroup) : super(parent, LayoutIds.item_ko_detail_class_info_header)
}
