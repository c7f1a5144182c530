/*
 * Base FrameLayout for header views. Subclasses must implement initView, and reset is optional.
 */
package com.app.core

import android.content.Context
import android.widget.FrameLayout

/**
 * Activity头部的栏目的基类
 */
abstract class HeaderViewImpl(context: Context) : FrameLayout(context) {

    abstract fun initView()

    open fun reset() {}
}
