package com.app.message.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.app.message.DrawableRes2
import com.app.message.LayoutRes
import com.app.message.MessageStyleable
import com.app.message.MessageViewIds

/**
 * @Description:  头部消息视图
 */
class LiteMessageHeaderItem : LinearLayout {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        var img = 0
        var text: String? = null
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, MessageStyleable.MessageHeader, defStyleAttr, 0)
            img = a.getResourceId(MessageStyleable.MessageHeader_show_img, 0)
            text = a.getString(MessageStyleable.MessageHeader_show_text)
            a.recycle()
        }
        val inflater = LayoutInflater.from(context)
        inflater.inflate(LayoutRes.lite_message_header_item, this, true)
        // Zero means the attribute was absent, so the layout's own image is kept.
        if (img != 0) {
            val imgView = findViewById<ImageView>(MessageViewIds.item_img)
            imgView.setImageResource(img)
        }
        // A missing or empty text leaves the layout's text in place.
        if (!text.isNullOrEmpty()) {
            val textView = findViewById<TextView>(MessageViewIds.item_text)
            textView.text = text
        }
    }

    fun setShowImg(res: Int) {
        val imgView = findViewById<ImageView>(MessageViewIds.item_img)
        imgView.setImageResource(res)
    }

    fun setShowText(showText: String) {
        val textView = findViewById<TextView>(MessageViewIds.item_text)
        textView.text = showText
    }

    fun setShowCount(count: Int) {
        val countView = findViewById<TextView>(MessageViewIds.item_count)
        // Passes true, so counts of 100 or more show "..." rather than "99+".
        updateBadge(countView, count, true)
    }

    companion object {
        /**
         * Zero hides the badge. Counts 1–9 use the narrow background and 10–99 the wider one. From
         * 100 on, needToast shows "..." on the wider background; otherwise "99+" appears on the
         * widest, so 150 shows "99+". Negative counts fall into the under-10 branch and show as
         * written, e.g. "-3".
         */
        fun updateBadge(textView: TextView, number: Int, needToast: Boolean = false) {
            // Set first; only counts of 100 or more overwrite it below.
            textView.text = "" + number
            if (number == 0) {
                textView.visibility = View.GONE
            } else {
                textView.visibility = View.VISIBLE
                if (number < 10) {
                    // 设置背景
                    textView.setBackgroundResource(DrawableRes2.message_remind_bg_x)
                } else if (number < 100) {
                    textView.setBackgroundResource(DrawableRes2.message_remind_bg_xx)
                } else if (needToast) {
                    textView.text = "..."
                    textView.setBackgroundResource(DrawableRes2.message_remind_bg_xx)
                } else {
                    textView.text = "99+"
                    textView.setBackgroundResource(DrawableRes2.message_remind_bg_xxx)
                }
            }
        }
    }

}
