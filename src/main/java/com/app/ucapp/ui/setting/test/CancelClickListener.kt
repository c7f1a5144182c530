/*
 * Supplies a no-op dialog button listener, exposed as a single reusable companion instance.
 */
package com.app.ucapp.ui.setting.test

import android.content.DialogInterface

internal class CancelClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {}

    companion object {
        val instance = CancelClickListener()
    }
}
