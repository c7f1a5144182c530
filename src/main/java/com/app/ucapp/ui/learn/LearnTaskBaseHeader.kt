/*
 * Abstract FrameLayout base that adds no behaviour and only passes the three standard view
 * constructors through to the parent.
 */
package com.app.ucapp.ui.learn

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

abstract class LearnTaskBaseHeader<T> : FrameLayout {


    constructor(context: Context) : super(context) {}

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {}


}
