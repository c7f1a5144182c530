/*
 * Callbacks taking a selected group and child position, and a date.
 */
package com.app.mall.mall.classdetail

import java.util.Date

interface ClassDetailCallback {

    fun onItemSelected(groupPosition: Int, childPosition: Int)

    fun setCourseList(date: Date)
}
