/*
 * A JzvdStd player with a custom layout that hides the clarity control when leaving full screen,
 * sets the library-wide mobile-network tip flag, and returns true from onTouch so the base touch
 * handling there is skipped.
 */
package com.app.course.ui.free.learn

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

import cn.jzvd.Jzvd
import cn.jzvd.JzvdStd

import com.app.course.R

class FreeLearnVideoPlayer : JzvdStd {
    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs)

    override fun getLayoutId(): Int = R.layout.jz_layout_standard_custom

    override fun init(context: Context): Unit {
        super.init(context)
        Jzvd.WIFI_TIP_DIALOG_SHOWED = true
    }

    override fun gotoNormalScreen() {
        super.gotoNormalScreen()
        clarity.visibility = View.GONE
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        return true
    }
}
