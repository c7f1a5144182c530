/*
 * Loads the first page and later pages of a group's sign-in records.
 */
package com.app.message.ui.chat.signin

interface SignInListPresenter {
    fun loadFirstPage(groupId: Int)
    fun loadNextPage(groupId: Int)
}
