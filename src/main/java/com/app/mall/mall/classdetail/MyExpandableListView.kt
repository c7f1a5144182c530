package com.app.mall.mall.classdetail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ExpandableListView

class MyExpandableListView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ExpandableListView(context, attrs, defStyleAttr) {
    // Measures with the largest possible height so every group is shown inside a scrolling parent
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // MeasureSpec keeps its mode in the top two bits, so the size must fit in the remaining
        // 30. Shifting by 2 gives the largest value that fits.
        val expandSpec = View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2,
                View.MeasureSpec.AT_MOST)
        super.onMeasure(widthMeasureSpec, expandSpec)
    }
}
