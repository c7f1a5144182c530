/*
 * Caps the height a RelativeLayout can be measured at. The cap is read in pixels from the
 * myMaxHeight styled attribute and falls back to the screen height. onMeasure rewrites the
 * incoming height spec before RelativeLayout measures its children.
 */
package com.app.core.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.app.core.AppStyleables
import com.app.core.utils.DensityUtils

/**
 * 限定最大高度的RelativeLayout，可以在布局中设置，不用修改代码
 */
class MaxHeightRelativeLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {
    /**
     * This is the value used when no attributes are passed; initAttributes overwrites it during
     * init.
     */
    private var maxHeight = DensityUtils.getScreenHeight(context)

    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyle: Int) {
        attrs?.let {
            val array =
                context.obtainStyledAttributes(it, AppStyleables.MaxHeightRelativeLayout, defStyle, 0)
            // getDimensionPixelSize turns dp or sp values into whole pixels.
            maxHeight = array.getDimensionPixelSize(
                AppStyleables.MaxHeightRelativeLayout_myMaxHeight, DensityUtils.getScreenHeight(context)
            )
            array.recycle()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var heightMeasureSpec = heightMeasureSpec
        // Without attrs maxHeight is the screen height. An unconstrained height is measured at most
        // maxHeight; otherwise only the size is capped and the parent's measure mode is kept.
        if (View.MeasureSpec.getMode(heightMeasureSpec) == View.MeasureSpec.UNSPECIFIED) {
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.AT_MOST)
        } else if (View.MeasureSpec.getSize(heightMeasureSpec) > maxHeight) {
            // For example, EXACTLY 2000 with maxHeight 800 becomes EXACTLY 800, while AT_MOST 500
            // is left unchanged.
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                maxHeight, MeasureSpec.getMode(heightMeasureSpec)
            )
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
