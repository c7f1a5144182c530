/*
 * Draws a bordered circle clipped around two layered, sideways-scrolling quadratic Bezier waves
 * whose surface rises toward a level set by setPercent. onSizeChanged records the size, places the
 * surface at min(width, height) and computes the target. Each onDraw clips to the circle, builds
 * both wave paths at the current level, then steps the level and the horizontal offsets for the
 * next frame. After startAnimation sets running, every draw schedules another one frameDelay ms
 * later. Colors, sizes, offsets and the delay come from styled attributes, falling back to the
 * field values.
 */
package com.app.core.ui.customView

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

import com.app.core.AppStyleables

import kotlin.math.min

class WaveView : View {

    private var viewWidth: Float = 0f
    private var viewHeight: Float = 0f

    /**
     * This is the y of the wave's resting line in pixels. It decreases frame by frame toward
     * targetLevel.
     */
    private var waveLevel: Float = 0f

    /**
     * The target equals viewHeight * (1 - percent), so percent 0 is the bottom edge and 1 the top.
     */
    private var targetLevel: Float = 0f
    private var waveCount: Int = 0

    /**
     * The head offset grows and wraps at headWaveWidth, while the foot offset shrinks and wraps
     * back to footWaveWidth, so the two layers scroll in opposite directions.
     */
    private var headOffsetX: Float = 0f
    private var footOffsetX: Float = 0f

    private var percent: Float = 0f
    private var frameDelay: Long = 0

    private var running = false

    private lateinit var headerPath: Path

    private lateinit var footPath: Path

    private lateinit var circlePath: Path

    private lateinit var headPaint: Paint

    private lateinit var footPaint: Paint

    private lateinit var borderPaint: Paint


    private var borderWidth = 10f
    private var borderColor = Color.parseColor("#ffffff")

    private var headWaveWidth = 600f
    private var headWaveHeight = 45f
    private var headColor = Color.parseColor("#ff0000")


    private var footWaveWidth = 550f
    private var footWaveHeight = 35f
    private var footColor = Color.parseColor("#50ff0000")


    private var headOffset = 12f
    private var footOffset = 4f

    constructor(context: Context) : super(context) {
        initAttributes(context, null)
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttributes(context, attrs)
        initPaints()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
                context,
                attrs,
                defStyleAttr
            ) {
        initAttributes(context, attrs)
        initPaints()
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?) {
        if (attrs == null)
            return
        val typedArray = context.obtainStyledAttributes(attrs, AppStyleables.WaveView)
        borderWidth = typedArray.getDimension(AppStyleables.WaveView_borderWidth, borderWidth)
        headColor = typedArray.getColor(AppStyleables.WaveView_headColor, headColor)
        footColor = typedArray.getColor(AppStyleables.WaveView_footColor, footColor)

        borderColor = typedArray.getColor(AppStyleables.WaveView_borderColor, borderColor)

        headWaveWidth = typedArray.getDimension(AppStyleables.WaveView_headWaveWidth, headWaveWidth)
        headWaveHeight = typedArray.getDimension(AppStyleables.WaveView_headWaveHeight, headWaveHeight)
        footWaveWidth = typedArray.getDimension(AppStyleables.WaveView_footWaveWidth, footWaveWidth)
        footWaveHeight = typedArray.getDimension(AppStyleables.WaveView_footWaveHeight, footWaveHeight)

        headOffset = typedArray.getDimension(AppStyleables.WaveView_headOffset, headOffset)
        footOffset = typedArray.getDimension(AppStyleables.WaveView_footOffset, footOffset)

        // frameDelay stays 0 when the view is built without attributes. With attributes but no
        // timeOffset it becomes 2, and toLong drops any fraction.
        frameDelay = typedArray.getFloat(AppStyleables.WaveView_timeOffset, 2f).toLong()

        typedArray.recycle()
    }

    private fun initPaints() {

        headPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        headPaint.color = headColor
        headPaint.style = Paint.Style.FILL

        footPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        footPaint.color = footColor
        footPaint.style = Paint.Style.FILL

        borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        borderPaint.color = borderColor
        borderPaint.strokeWidth = borderWidth
        borderPaint.style = Paint.Style.STROKE

        headerPath = Path()
        footPath = Path()
        circlePath = Path()
    }

    /**
     * 原理是：通过移动 贝塞尔曲线（有波峰和波谷的曲线）来实现视觉上的效果
     * @param canvas
     */
    override fun onDraw(canvas: Canvas?) {
        if (canvas == null)
            return
        //绘制圆形
        drawBorder(canvas)
        //绘制水波
        drawWaves(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewWidth = measuredWidth.toFloat()
        viewHeight = measuredHeight.toFloat()

        waveLevel = min(viewWidth, viewHeight)

        targetLevel = viewHeight * (1 - percent)

        // For example, width 600 and headWaveWidth 600 give round(2.5) = 3, and the loop 0..3 then
        // draws four periods starting at x = -600.
        waveCount = Math.round(viewWidth / headWaveWidth + 1.5f)
    }

    fun setPercent(percent: Float) {
        var percent = percent
        // For example, 0.03 is raised to 0.1, while 0 and negative values are kept as given.
        if (percent > 0 && percent < 0.1F) {
            percent = 0.1f
        }
        this.percent = percent
        // Before the first layout viewHeight is 0, so the target is 0 here; onSizeChanged
        // recomputes it from the stored percent.
        targetLevel = viewHeight * (1 - percent)
    }


    /*
    * 绘制边框圆形
    * */
    private fun drawBorder(canvas: Canvas) {
        circlePath.reset()
        // The radius comes from the width alone, so the center sits at radius + borderWidth on
        // both axes; width 200 and border 10 give radius 90 centered at (100, 100).
        val radius = (viewWidth - 2 * borderWidth) / 2
        circlePath.addCircle(
            radius + borderWidth,
            radius + borderWidth,
            radius,
            Path.Direction.CW
        )
        // The clip persists for the rest of onDraw, so the waves stay inside the circle and the
        // outer half of the border stroke is cut off.
        canvas.clipPath(circlePath)
        canvas.drawCircle(
            radius + borderWidth,
            radius + borderWidth,
            radius,
            borderPaint
        )
    }

    private fun drawWaves(canvas: Canvas?) {
        headerPath.reset()
        footPath.reset()

        // Both paths start one wavelength left of the view, so the left edge stays covered while
        // the offsets shift the pattern.
        headerPath.moveTo(-headWaveWidth, waveLevel)
        footPath.moveTo(-footWaveWidth, waveLevel)
        //波浪的绘制从左到右,这个波浪可以有多个,肉眼可见整体像一个矩形在移动
        for (i in 0..waveCount) {
            // Each pass adds one period: a crest whose control point sits one wave height above
            // the level, then a trough below it, ending at i * width + offset.
            headerPath.quadTo(
                -headWaveWidth * 3 / 4 + i * headWaveWidth + headOffsetX,
                waveLevel - headWaveHeight,
                -headWaveWidth / 2 + i * headWaveWidth + headOffsetX,
                waveLevel
            )
            headerPath.quadTo(
                -headWaveWidth * 1 / 4 + i * headWaveWidth + headOffsetX,
                waveLevel + headWaveHeight,
                i * headWaveWidth + headOffsetX,
                waveLevel
            )

            footPath.quadTo(
                -footWaveWidth * 3 / 4 + i * footWaveWidth + footOffsetX,
                waveLevel - footWaveHeight,
                -footWaveWidth / 2 + i * footWaveWidth + footOffsetX,
                waveLevel
            )
            footPath.quadTo(
                -footWaveWidth * 1 / 4 + i * footWaveWidth + footOffsetX,
                waveLevel + footWaveHeight,
                i * footWaveWidth + footOffsetX,
                waveLevel
            )
        }

        //软件动画
        waveLevel = waveLevel - ((viewHeight - targetLevel) / 15)

        // Each step is a fixed fifteenth of the full rise: height 300 and percent 0.5 give target
        // 150 and a 10px step, so the surface arrives in 15 frames. A lower percent puts the
        // target below the current level, and this clamp snaps the surface down in one frame. The
        // new level shows on the next draw.
        if (waveLevel < targetLevel) {
            waveLevel = targetLevel
        }

        headOffsetX += headOffset

        footOffsetX -= footOffset

        // The pattern repeats every wavelength, so resetting after one full wavelength keeps the
        // drawing continuous.
        if (headOffsetX >= headWaveWidth) {
            headOffsetX = 0f
        }
        if (footOffsetX <= 0) {
            footOffsetX = footWaveWidth
        }
        // Running down to the bottom corners and closing turns each wave line into a filled region
        // below the surface.
        headerPath.lineTo(viewWidth, viewHeight)
        headerPath.lineTo(0f, viewHeight)
        headerPath.close()

        footPath.lineTo(viewWidth, viewHeight)
        footPath.lineTo(0f, viewHeight)
        footPath.close()

        canvas?.drawPath(headerPath, headPaint)
        // The foot layer is painted over the head layer.
        canvas?.drawPath(footPath, footPaint)


        if (running) {
            // Only while running does a frame schedule the next one.
            postInvalidateDelayed(frameDelay)
        }
    }

    /**
     * 开启动画
     */
    fun startAnimation() {
        // postInvalidate can be called from any thread; the draw it triggers starts the
        // self-rescheduling loop.
        running = true
        postInvalidate()
    }

}
