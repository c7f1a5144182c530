/*
 * Draws a ring gauge: a thin grey 300-degree arc as the track, with a thicker red arc over it
 * whose sweep is the share progress/maxProgress of that track. The paints are set up once in init.
 * onDraw rebuilds the arc bounds from the measured size on every pass, then draws the track first
 * and the progress arc second, so the progress arc stays on top.
 */
package com.app.course.newquestionlibrary.chapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.app.core.utils.DensityUtils
import com.app.course.ColorRes2

class CircleProgressBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {

    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f
    private var arcBounds: RectF? = null

    private var progress: Int = 0
    private var maxProgress: Int = 0


    private var backgroundPaint: Paint? = Paint(Paint.ANTI_ALIAS_FLAG)

    private var progressPaint: Paint? = null


    init {
        backgroundPaint?.color = resources.getColor(ColorRes2.color_value_cecece)
        // The track stroke is 2dp, half the 4dp progress stroke. The red arc therefore covers the
        // grey track fully along its length.
        backgroundPaint?.strokeWidth = DensityUtils.dpToPx(context, 2.0f).toFloat()
        backgroundPaint?.style = Paint.Style.STROKE
        // ROUND caps extend each arc end by half the stroke width, so both ends look rounded
        // rather than cut.
        backgroundPaint?.strokeCap = Paint.Cap.ROUND


        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint?.color = resources.getColor(ColorRes2.color_value_ce0000)
        progressPaint?.strokeWidth = DensityUtils.dpToPx(context, 4.0f).toFloat()
        progressPaint?.style = Paint.Style.STROKE
        progressPaint?.strokeCap = Paint.Cap.ROUND
    }


    private fun drawProgress(canvas: Canvas?) {

        // Both the draw helpers bail out quietly until onDraw has created arcBounds.
        if(arcBounds == null || progressPaint == null || canvas == null) return

        // The full track spans 300 degrees, so progress is scaled onto that range
        val sweepAngle = progress * 300f / maxProgress

        // Android measures angles clockwise from 3 o'clock, so 120 degrees starts at the lower
        // left. For example, progress 50 of 100 gives 150 degrees and ends at 270, the top of the
        // ring.
        canvas.drawArc(arcBounds!!, 120f, sweepAngle, false, progressPaint!!)
    }

    private fun drawBackground(canvas: Canvas?) {
        if(arcBounds == null || backgroundPaint == null || canvas == null) return

        // The track runs from 120 to 420 (that is, 60) degrees, which leaves a 60-degree gap
        // centred at the bottom.
        canvas.drawArc(arcBounds!!, 120f, 300f, false, backgroundPaint!!)
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        viewWidth = this.measuredWidth.toFloat()
        viewHeight = this.measuredHeight.toFloat()

        // The bounds are inset 4dp on every side so the stroke, which is centred on the arc path,
        // is not clipped at the view edges. For example, a 100x100 px view at density 2 gives the
        // bounds 8,8 to 92,92.
        arcBounds = RectF(
                DensityUtils.dpToPx(context, 4.0f).toFloat(),
                DensityUtils.dpToPx(context, 4.0f).toFloat(),
                viewWidth - DensityUtils.dpToPx(context, 4.0f),
                viewHeight - DensityUtils.dpToPx(context, 4.0f)
        )

        drawBackground(canvas)
        drawProgress(canvas)

    }
}
