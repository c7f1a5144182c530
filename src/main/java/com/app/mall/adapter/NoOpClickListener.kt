/*
 * Shared click listener that does nothing, replacing a reused row's previous listener.
 */
package com.app.mall.adapter

import android.view.View

/**
 * no click
 */
internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
