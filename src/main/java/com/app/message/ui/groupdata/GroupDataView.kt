/*
 * Contract for the group-data screen, letting its loader switch between loading, empty, error and
 * list states and append more items.
 */
package com.app.message.ui.groupdata

import com.app.message.entity.GroupDataEntity
import com.app.message.entity.MessageItemWrapper

interface GroupDataView {
    fun showLoading()
    fun showEmpty()
    fun showError()
    fun showGroupData(normalType: List<MessageItemWrapper<GroupDataEntity>>?)
    fun onRefreshComplete2()
    fun appendGroupData(groupData: MutableList<MessageItemWrapper<GroupDataEntity>>)
    fun hideProgress()
}
