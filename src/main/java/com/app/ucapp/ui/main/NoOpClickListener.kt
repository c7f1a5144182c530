/*
 * Click listener with no action, which makes the version label clickable.
 */
package com.app.ucapp.ui.main

import android.view.View

internal object NoOpClickListener : View.OnClickListener {
    override fun onClick(v: View?) = Unit
}
