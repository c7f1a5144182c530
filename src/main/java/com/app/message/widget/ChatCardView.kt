package com.app.message.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.app.message.LayoutRes
import com.app.message.MessageStyleable
import com.app.message.MessageViewIds
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 卡片消息类型
 */

class ChatCardView : RelativeLayout {

    private lateinit var baseCardContentLlyt: LinearLayout

    private lateinit var baseCardIcon: SimpleDraweeView
    private lateinit var baseCardBottom: ChatCardBottomView
    private lateinit var baseCardTitle: TextView
    private lateinit var baseCardContent: TextView

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr)
    }

    private fun init(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        var bottomImgId = 0
        var bottomText: String? = null
        // Bottom text and image come only from XML attributes; built in code with no attributes,
        // the bottom gets image id 0 and null text.
        attrs?.run {
            // bottom
            val ta = context.obtainStyledAttributes(attrs, MessageStyleable.ChatCardBottomView, defStyleAttr, 0)
            bottomText = ta.getString(MessageStyleable.ChatCardBottomView_cardBottomText)
            bottomImgId = ta.getResourceId(MessageStyleable.ChatCardBottomView_cardBottomSrc, 0)
            // Recycled before inflating; the values wait in locals until the bottom view exists.
            ta.recycle()
        }
        val inflater = LayoutInflater.from(context)
        // Attached to this view, so the lookups below find the inflated children.
        inflater.inflate(LayoutRes.item_sun_chat_base_card, this, true)
        baseCardIcon = findViewById<View>(MessageViewIds.base_card_icon) as SimpleDraweeView
        baseCardBottom = findViewById<View>(MessageViewIds.base_card_bottom) as ChatCardBottomView
        baseCardTitle = findViewById<View>(MessageViewIds.base_card_title) as TextView
        baseCardContent = findViewById<View>(MessageViewIds.base_card_content) as TextView
        baseCardContentLlyt = findViewById<View>(MessageViewIds.base_card_content_llyt) as LinearLayout
        // Applied only after inflation, because the bottom view comes from the inflated layout.
        baseCardBottom.setImgResourse(bottomImgId)
        baseCardBottom.setName(bottomText)
    }

    fun setIconRes(res: Int) {
        baseCardIcon.setActualImageResource(res)
    }

    fun setIconUrl(url: String?) {
        baseCardIcon.setImageURI(url)
    }

    fun setTitle(title: String?) {
        baseCardTitle.text = title
    }

    fun setTitle(res: Int) {
        baseCardTitle.setText(res)
    }

    fun setContent(content: String?) {
        baseCardContent.text = content
    }

    fun setContent(res: Int) {
        baseCardContent.setText(res)
    }

    fun setBottomImg(img: String?) {
        baseCardBottom.setImgUrl(img)
    }

    fun setBottomImg(res: Int) {
        baseCardBottom.setImgResourse(res)
    }

    fun setBottomText(text: String?) {
        baseCardBottom.setName(text)
    }

    fun setBottomText(id: Int) {
        baseCardBottom.setName(id)
    }

    /**
     * content 超出部分按指定位置省略
     */
    fun setContentViewEllipsize(ellipsize: Enum<TextUtils.TruncateAt>) {
        baseCardContent.ellipsize = ellipsize as TextUtils.TruncateAt
    }

    /**
     * 设置 content 是否显示
     */
    fun setContentVisibile(visibility: Int) {
        baseCardContent.visibility = visibility
        // Only GONE counts as hidden here: the title then takes up to two lines, centred
        // vertically. INVISIBLE or VISIBLE keep one title line aligned to the top.
        if (visibility == View.GONE) {
            baseCardContentLlyt.gravity = Gravity.CENTER_VERTICAL
            baseCardTitle.maxLines = 2
        } else {
            baseCardContentLlyt.gravity = Gravity.TOP
            baseCardTitle.maxLines = 1
        }
    }

    fun setIconVisibile(visibility: Int) {
        baseCardIcon.visibility = visibility
    }

    fun setIconErrorIcon(res: Int) {
        // The cast throws ClassCastException if the hierarchy is another type.
        val hierarchy = baseCardIcon.hierarchy as com.facebook.drawee.generic.GenericDraweeHierarchy
        hierarchy.setFailureImage(res)
    }

}
