/*
 * Immutable event that carries one nullable login code string.
 */
package com.app.ucapp.ui.launching

data class WxLoginEvent(
    val code: String?
)
