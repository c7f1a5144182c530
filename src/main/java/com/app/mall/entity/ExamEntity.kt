/*
 * Holds three string fields, each defaulting to empty until assigned.
 */
package com.app.mall.entity

import com.app.core.IKeepEntity

class ExamEntity : IKeepEntity {
    var examination = ""
    var accountName = ""
    var accountKey = ""
}
