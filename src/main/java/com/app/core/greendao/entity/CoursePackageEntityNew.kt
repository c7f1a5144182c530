/*
 * Mutable package record of ids, a name and integer fields; numbers default to zero, name to null.
 */
package com.app.core.greendao.entity

import com.app.core.IKeepEntity

class CoursePackageEntityNew : IKeepEntity {
    var packageId: Int = 0
    var name: String? = null
    var firProjectId: Int = 0
    var secProjectId: Int = 0
    var hasExamPlan: Int = 0
    var isPaid: Int = 0
    var isRed: Int = 0
    var orderDetailId: Int = 0
}
