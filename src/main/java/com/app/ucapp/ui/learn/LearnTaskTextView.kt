/*
 * Compound view that inflates an icon and a text line into itself. The icon, the text and the text
 * colour come from LearnTaskTextView XML attributes when present, and the setters change them
 * later. Each setter looks the child views up again by id.
 */
package com.app.ucapp.ui.learn

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.core.utils.CompatUtils
import com.app.ucapp.Styleables
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class LearnTaskTextView : RelativeLayout {

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    /**
     * The defaults are used when attrs is null, as in the one-argument constructor: no text, icon
     * resource 0 and colour resource 0 handed to CompatUtils.getColor4.
     */
    private fun init(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) {
        var content: String? = null
        var contentColor = 0
        var imgRes = 0

        attrs?.let {
            // Attributes are read by index: 0 is the icon resource, 1 the text and 2 the colour
            // resource id.
            val a = context.obtainStyledAttributes(attrs, Styleables.LearnTaskTextView, defStyleAttr, 0)

            content = a?.getString(1)
            imgRes = a?.getResourceId(0, 0) ?: 0
            contentColor = a?.getResourceId(2, 0) ?: 0

            // The TypedArray is recycled after the three reads and is not used again.
            a?.recycle()
        }
        // Inflating with attachToRoot true adds the layout's views under this view, so
        // findViewById can find them right after.
        LayoutInflater.from(context).inflate(R.layout.item_learn_task_textview, this, true)
        findViewById<ImageView>(ViewIds.left_img)?.setImageResource(imgRes)
        findViewById<TextView>(ViewIds.learn_task_textview).text = content
        findViewById<TextView>(ViewIds.learn_task_textview).setTextColor(CompatUtils.getColor4(context, contentColor))
    }

    /**
     * Takes a string resource id, while the overload below takes literal text.
     */
    fun setContent(requireResId: Int) {
        findViewById<TextView>(ViewIds.learn_task_textview)?.setText(requireResId)
    }

    /**
     * The argument is a colour resource id, which is resolved to a colour before it is set.
     */
    fun setCountentColor(requireResId: Int) {
        findViewById<TextView>(ViewIds.learn_task_textview)?.setTextColor(CompatUtils.getColor4(context, requireResId))
    }

    fun setImgResources(requireResId: Int) {
        findViewById<ImageView>(ViewIds.left_img)?.setImageResource(requireResId)
    }

    fun setContent(content: String) {
        findViewById<TextView>(ViewIds.learn_task_textview)?.text = content
    }
}
