/*
 * Draws a circular progress ring made of a full track circle with a round-capped arc over it,
 * whose sweep is proportional to a fraction from 0 to 1. The colors and stroke widths come from
 * the CircleStudyBar styleable attributes, which are read once in init before the paints are built
 * from them. animateProgress turns a count and a total into a fraction and animates from 0 to it
 * over 1.5 seconds. Each frame goes to the optional ProgressListener and to the drawn progress,
 * which onDraw renders on every invalidate.
 */
package com.app.course.ui.vip.vipCourse

import android.animation.FloatEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import com.app.core.utils.DensityUtils
import com.app.course.R

class CircleStudyBar @JvmOverloads constructor(
    private var mContext: Context,
    private var attrs: AttributeSet? = null,
    defStyle: Int = 0
) : View(
    mContext, attrs, defStyle
) {
    private var totalPaint: Paint? = null
    private var progressPaint: Paint? = null
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var bounds: RectF? = null
    /**
     * Fraction of the ring to fill, between 0 and the target while animating; drawProgressArc
     * multiplies it by 360 to get the sweep angle.
     */
    private var progress = 0f
    private var targetProgress = 0f
    private var totalColor = 0
    private var progressColor = 0
    private var totalWidth = 0f
    private var progressWidth = 0f
    private var listener: ProgressListener? = null

    /**
     * Attributes must load first, because initPaints copies totalWidth, totalColor, progressWidth
     * and progressColor into the paints; in the reverse order the paints would get the zero
     * defaults.
     */
    init {
        loadAttributes()
        initPaints()
    }

    private fun initPaints() {
        totalPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        totalPaint?.strokeWidth = totalWidth
        totalPaint?.color = totalColor
        totalPaint?.style = Paint.Style.STROKE
        progressPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        progressPaint?.strokeWidth = progressWidth
        progressPaint?.color = progressColor
        progressPaint?.style = Paint.Style.STROKE
        progressPaint?.strokeCap = Paint.Cap.ROUND
    }

    /**
     * postInvalidate schedules a redraw and may be called from any thread; the animator update
     * callback calls it on every frame.
     */
    private fun setProgress(progress: Float) {
        this.progress = progress
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()
        // Each side is inset by the full track width so that a stroke centred on the oval path
        // stays inside the view; the bounds are rebuilt on each draw, so a change of size is
        // picked up.
        bounds = RectF(
            totalWidth,
            totalWidth,
            viewWidth - totalWidth,
            viewHeight - totalWidth
        )
        drawTotalArc(canvas)
        drawProgressArc(canvas)
    }

    fun setListener(listener: ProgressListener) {
        this.listener = listener
    }

    interface ProgressListener {
        fun onProgress(progress: Float)
    }

    private fun loadAttributes() {
        val typeArray = mContext.obtainStyledAttributes(attrs, R.styleable.CircleStudyBar)
        totalColor = typeArray.getColor(
            R.styleable.CircleStudyBar_totalBgColor,
            getResources().getColor(R.color.color_value_1a000000)
        )
        progressColor = typeArray.getColor(
            R.styleable.CircleStudyBar_progressColor,
            getResources().getColor(R.color.color_value_ff7767)
        )
        totalWidth =
            typeArray.getDimension(
                R.styleable.CircleStudyBar_totalWidth,
                DensityUtils.dpToPx(
                    getContext(),
                    3f
                )
            )
        progressWidth = typeArray.getDimension(
            R.styleable.CircleStudyBar_progressWidth,
            DensityUtils.dpToPx(getContext(), 3f)
        )
        typeArray.recycle()
    }

    private fun drawProgressArc(canvas: Canvas?) {
        bounds?.let { area ->
            progressPaint?.let { paint ->
                canvas?.drawArc(
                    area,
                    -90f,
                    (360 * progress),
                    false,
                    paint
                )
            }
        }
    }

    private fun drawTotalArc(canvas: Canvas?) {
        bounds?.let { area ->
            totalPaint?.let { paint ->
                canvas?.drawArc(
                    area,
                    0f,
                    360f,
                    false,
                    paint
                )
            }
        }
    }

    fun animateProgress(progress: Int, total: Int) {
        // Fraction of the total; for example, progress 3 and total 4 give 0.75, which is drawn as
        // a 270 degree arc.
        targetProgress = progress.toFloat() / total.toFloat()
        val animator = ValueAnimator.ofObject(
            FloatEvaluator(),
            0,
            targetProgress
        )
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue
            // FloatEvaluator reads the Int start value 0 as a Number, so each animated value is a
            // Float, and the round trip through toString parses it back.
            val progress = value.toString().toFloat()
            listener?.onProgress(progress)
            setProgress(progress)
        }
        animator.duration = 1500
        animator.start()
    }

}
