/*
 * Callback contract for reporting a click on a view at a list position.
 */
package com.app.core.ui

import android.view.View

interface ItemClickListener {
    fun onItemClick(view: View, position: Int)
}
