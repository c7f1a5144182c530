/*
 * Presenter contract for the user picker: first page, keyword search and detach.
 */
package com.app.bbs.send

interface AtUserPresenter {
    fun loadInitial()
    fun detach()
    fun search(searchKey: String)
}
