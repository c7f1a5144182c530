/*
 * Helpers for inline question-mark icons sized to text. createQuestionSpan scales the drawable to
 * a given height and caches the span in the companion. measureTextHeight supplies a height derived
 * from a TextView's text size.
 */
package com.app.mall.pricing

import android.content.Context
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.app.core.ui.emoji.EmojiImageSpan as EmojiSpan
import com.app.mall.DrawableIds
import android.graphics.Paint
import kotlin.math.ceil

class EmojiSpanCache {
    companion object {
        // The question span is built once and shared by all callers.
        private var cachedSpan: EmojiSpan? = null

        fun createQuestionSpan(context: Context, height: Int): EmojiSpan {
            // Once cached, later calls return the first span, ignoring their context and height.
            if (cachedSpan != null)
                return cachedSpan as EmojiSpan
            val drawable = ResourcesCompat.getDrawable(context.resources, DrawableIds.mall_question_drawable, null)!!
            // Keeps the aspect ratio: a 40×20 drawable at height 30 gets width 40*30/20 = 60.
            // Integer division truncates.
            drawable.setBounds(0, 0, drawable.intrinsicWidth * height / drawable.intrinsicHeight, height)
            cachedSpan = EmojiSpan(drawable)
            return cachedSpan as EmojiSpan
        }

        fun measureTextHeight(textView: TextView): Int {
            val paint = Paint()
            paint.textSize = textView.textSize
            val fontMetrics = paint.fontMetrics
            // top to bottom spans the full glyph extent. Only textSize is copied, so the view's
            // typeface is not used, and ceil rounds 27.3 up to 28.
            return ceil(fontMetrics.bottom - fontMetrics.top).toInt()
        }
    }
}
