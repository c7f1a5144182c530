/*
 * Lets the presenter get a Context and switch the list between its loading, data, empty and error
 * states.
 */
package com.app.message.ui.chat.signin

import android.content.Context
import com.app.message.entity.SignInListWrappter

interface SignInListView {
    fun getContext(): Context
    fun showEmpty()
    fun showRecords(data: SignInListWrappter)
    fun appendRecords(data: SignInListWrappter)
    fun hideLoading()
    fun showNetworkError(show: Boolean)
}
