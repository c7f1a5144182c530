/*
 * Holds completed and uncompleted task lists; isDataEmpty is true only when both lists are null or
 * empty, e.g. null and empty gives true.
 */
package com.app.ucapp.ui.learn

import com.app.core.IKeepEntity

data class LearnTaskWrapInner (
        val completeList : List<LearnTaskEntity>?,
        val uncompletedList :List<LearnTaskEntity>?):IKeepEntity {

    fun isDataEmpty() :Boolean{
        return (completeList == null || completeList.isEmpty()) &&
                (uncompletedList == null || uncompletedList.isEmpty())
    }

}
