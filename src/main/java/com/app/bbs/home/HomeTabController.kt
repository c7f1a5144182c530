/*
 * Lets a home tab be selected by type and report its own type and checked state.
 */
package com.app.bbs.home

interface HomeTabController {
    fun selectTab(tabType: Int)

    val tabType: Int
    val isChecked: Boolean
}
