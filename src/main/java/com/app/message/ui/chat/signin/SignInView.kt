/*
 * Callbacks a sign-in screen provides for results, toasts, item lists, an empty state and a
 * Context.
 */
package com.app.message.ui.chat.signin

import android.content.Context

interface SignInView {
    fun showResult(code: Int, type: Int, codeMsg: String)
    fun getContext(): Context
    fun showToast(text: String)

    fun showItems(items: List<String>)
    fun showEmptyState()


}
