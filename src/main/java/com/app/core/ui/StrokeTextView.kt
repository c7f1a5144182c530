/*
 * Draws outlined text by pairing this view with a second TextView whose paint is set to a 1.5 dp
 * white stroke. Each measure copies this view's text into that stroke view, and layout bounds and
 * layout params are mirrored onto it. onDraw paints the stroke first, so this view's own fill text
 * lands on top of it. animateText counts the text between two integers over one second.
 */
package com.app.core.ui

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.app.core.CoreColorRes
import com.app.core.utils.DensityUtils

class StrokeTextView : AppCompatTextView {
    /**
     * Never added to a view hierarchy; it is measured, laid out and drawn by hand from this view's
     * callbacks.
     */
    private val textView: TextView

    constructor(context: Context) : super(context) {
        textView = TextView(context)
        setupStroke(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        textView = TextView(context, attrs)
        setupStroke(context)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        textView = TextView(context, attrs, defStyleAttr)
        setupStroke(context)
    }

    private fun setupStroke(context: Context) {
        val paint = textView.paint
        val strokeWidth = DensityUtils.dipToPx(context, 1.5f)
        paint.strokeWidth = strokeWidth
        paint.style = Paint.Style.STROKE
        textView.setTextColor(resources.getColor(CoreColorRes.white))
        // Gravity is read from this view once, during construction.
        textView.gravity = gravity
    }

    override fun onDraw(canvas: Canvas) {
        // The stroke must be drawn before super.onDraw; in the reverse order the outline would
        // cover the fill.
        textView.draw(canvas)
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Gives the stroke view the same bounds as this view, so its text wraps and aligns the
        // same way.
        textView.layout(left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val text = textView.text
        // The text is synced here rather than in setText, so the stroke follows a change only at
        // the next measure; postInvalidate then requests a redraw with the new copy.
        if (text == null || text != this.text) {
            textView.text = this.text
            postInvalidate()
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Measured with the same specs so its size matches this view's.
        textView.measure(widthMeasureSpec, heightMeasureSpec)
    }

    fun setBorderTypeface(typeface: Typeface) {
        // Only the stroke view gets this typeface; the fill keeps its own.
        textView.typeface = typeface

    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams) {
        super.setLayoutParams(params)
        textView.layoutParams = params
    }

    fun animateText(start: Int, end: Int) {
        val animator = ValueAnimator.ofInt(start, end)
        animator.duration = 1000
        animator.interpolator = AccelerateDecelerateInterpolator()
        // Each frame sets the text to the current integer, which the stroke view picks up at its
        // next onMeasure.
        animator.addUpdateListener { valueAnimator -> text = "${valueAnimator?.getAnimatedValue()}" }
        animator.start()
    }
}
