/*
 * Callback that the tag list uses to report which tag id was tapped.
 */
package com.app.ucapp.ui.homepage.nps

interface OnTagToggleListener {
    fun onTagToggled(id: Int)
}
