/*
 * UI states that a user-list screen must render: loaded users, error and empty.
 */
package com.app.bbs.send

import com.app.core.span.at.AtUserEntity
import com.app.core.ui.base.MvpView

interface AtUserListView : MvpView {
    fun showUsers(users: List<AtUserEntity>)
    fun showError()
    fun showEmpty()
}
