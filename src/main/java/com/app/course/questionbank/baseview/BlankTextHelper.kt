/*
 * Turns a question body's html into text whose blanks are BlankSpans and lets the user fill them
 * through one shared EditText. setHtml rewrites each placeholder image into a custom edit tag, and
 * the TagHandler appends one span per tag to blanks in reading order. A tap that the movement
 * method resolves to a blank leads to showBlank. blanks and selectedIndex are the shared state.
 * showBlank, clearSelection and getAnswers first copy the field's text into the blank selected so
 * far, so the text typed last isn't lost.
 */
package com.app.course.questionbank.baseview

import android.content.Context
import android.text.Editable
import android.text.Html
import android.text.Spannable
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.app.core.utils.AccountUtils
import com.app.course.ColorRes2
import com.app.course.newExamlibrary.FixedWidthTextSpan
import com.app.course.newExamlibrary.SelectionListener
import org.xml.sax.XMLReader

/** A blank of the question body that knows whether it is the selected one. */
class BlankSpan(context: Context, paint: TextPaint) : FixedWidthTextSpan(context, paint) {
    /**
     * Read by refreshColors to choose the answer colour instead of the body colour.
     */
    var chosen: Boolean = false

    fun setSelected(selected: Boolean) {
        chosen = selected
    }
}

/**
 * The blanks of the practice engine's question body: the placeholder images of the html become
 * [BlankSpan]s; a click on one selects it and, while editable, opens [editText] on it.
 */
class BlankTextHelper(private val context: Context, private val textView: TextView, private val editText: EditText) {
    private val blanks: MutableList<BlankSpan> = mutableListOf()
    /**
     * -1 means no blank is selected, and keepTyped writes only while this is a valid index.
     */
    private var selectedIndex = -1
    private var editable = true
    private var callback: SelectionListener? = null

    private val placeholder = Regex("<\\s*img\\s+([^>]+)\\s*>", RegexOption.IGNORE_CASE)

    private val movement = object : LinkMovementMethod() {
        override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
            // Returning true for ACTION_DOWN claims the gesture so that ACTION_UP arrives here.
            // Moves and other actions are declined.
            if (event.action != MotionEvent.ACTION_UP) return event.action == MotionEvent.ACTION_DOWN
            val layout = widget.layout ?: return false
            // Touch coordinates are shifted by padding and scroll into the layout's own space
            // before the line and character offset are looked up.
            val line = layout.getLineForVertical(event.y.toInt() - widget.totalPaddingTop + widget.scrollY)
            val off = layout.getOffsetForHorizontal(line, (event.x.toInt() - widget.totalPaddingLeft + widget.scrollX).toFloat())
            val spans = buffer.getSpans(off, off, BlankSpan::class.java)
            if (spans.isEmpty()) return false
            // indexOf gives -1 for a span not in blanks, and showBlank ignores that.
            showBlank(blanks.indexOf(spans[0]))
            return true
        }
    }

    fun setHtml(html: String) {
        blanks.clear()
        // Resetting here means spans and typed text from the previous body don't carry over.
        selectedIndex = -1
        val content = placeholder.replace(html.replace(" img", "img")) {
            // Only img tags containing __blank__placeholder become blanks, and other images pass
            // through unchanged.
            if (it.value.contains("__blank__placeholder")) "&nbsp;<edit>&nbsp;" else it.value
        }
        val handler = Html.TagHandler { opening: Boolean, tag: String, output: Editable, _: XMLReader? ->
            if (opening && tag.equals("edit", ignoreCase = true)) {
                val span = BlankSpan(context, TextPaint(textView.paint))
                blanks.add(span)
                // When the opening edit tag is seen, the &nbsp; written before it is the last
                // character. The span therefore covers that one character, and output.length - 1
                // is never negative.
                output.setSpan(span, output.length - 1, output.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        textView.movementMethod = movement
        textView.text = Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT, null, handler)
        refreshColors()
    }

    /**
     * Returns the live list, so a caller's changes alter the blanks this helper selects and
     * colours.
     */
    fun getBlanks(): MutableList<BlankSpan>? = blanks

    /** The typed text of each blank, or null when every blank is empty. */
    fun getAnswers(): MutableList<String>? {
        keepTyped()
        val answers = blanks.map { it.text ?: "" }.toMutableList()
        // Blanks holding "a", "" and "" give ["a", "", ""]. With no blanks, all() on the empty
        // list is true, so null comes back as well.
        return if (answers.all { it.isEmpty() }) null else answers
    }

    fun setEditable(editable: Boolean) {
        this.editable = editable
        // While not editable, keepTyped stops copying and showBlank no longer loads a blank's text
        // into the field.
        editText.visibility = if (editable) View.VISIBLE else View.GONE
    }

    fun setCallback(callback: SelectionListener) {
        this.callback = callback
    }

    /** Selects blank [index]: the text typed for the blank selected before is kept in it. */
    fun showBlank(index: Int) {
        if (index < 0 || index >= blanks.size) return
        // Must run before selectedIndex changes. With blank 0 selected and "x" typed, tapping
        // blank 2 stores "x" in blank 0, and then the field shows blank 2's text.
        keepTyped()
        selectedIndex = index
        blanks.forEachIndexed { i, span -> span.setSelected(i == index) }
        if (editable) {
            editText.setText(blanks[index].text ?: "")
            editText.requestFocus()
        }
        refreshColors()
        callback?.onSelected(index)
    }

    fun clearSelection() {
        keepTyped()
        selectedIndex = -1
        blanks.forEach { it.setSelected(false) }
        refreshColors()
    }

    /** Body colour of the day or night mode, the answer colour for the selected blank. */
    fun refreshColors() {
        val night = AccountUtils.isNightMode(context)
        for (span in blanks) {
            span.setTextColor(if (span.chosen) (if (night) ColorRes2.exam_tiku_my_answer_night else ColorRes2.exam_tiku_my_answer)
                    else (if (night) ColorRes2.exam_tiku_question_body_night else ColorRes2.exam_tiku_question_body))
        }
        // Redraws the text so the new span colours appear.
        textView.invalidate()
    }

    private fun keepTyped() {
        if (editable && selectedIndex in blanks.indices) {
            blanks[selectedIndex].setText(editText.text.toString())
        }
    }
}
