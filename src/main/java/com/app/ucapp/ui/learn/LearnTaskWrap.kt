/*
 * Wraps nullable task data: both list getters give null when data is null, and isDataEmpty also
 * reports missing data as empty.
 */
package com.app.ucapp.ui.learn

import com.app.core.IKeepEntity

data class LearnTaskWrap(val data: LearnTaskWrapInner?) : IKeepEntity {

    val completeList: List<LearnTaskEntity>?
        get() = data?.completeList

    val unCompleteList: List<LearnTaskEntity>?
        get() = data?.uncompletedList

    fun isDataEmpty(): Boolean {
        return data == null || data.isDataEmpty()
    }
}
