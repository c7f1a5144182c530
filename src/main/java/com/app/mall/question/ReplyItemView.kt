/*
 * Renders one reply under a comment as a single text row. The row shows the author's nickname,
 * then either a reply marker with the target's nickname or a plain colon, then the reply text.
 * Tapping the row opens the view model's reply dialog aimed at this reply's author. The init block
 * must run initDimensions before initView, because initView reads the padding values it computes.
 */
package com.app.mall.question

import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import androidx.appcompat.widget.AppCompatTextView
import com.app.core.ui.customView.weiboview.SpanData
import com.app.core.ui.customView.weiboview.WeiboClickSpan
import com.app.core.utils.DensityUtils
import com.app.core.utils.UserActionLog
import com.app.mall.entity.CommentEntity
import com.app.mall.entity.ReplyEntity

class ReplyItemView(context: Context,vmodel:QuestionDetailViewModel,comment: CommentEntity,reply:ReplyEntity) : AppCompatTextView(context) {
     var vmodel: QuestionDetailViewModel
     var comment: CommentEntity
     var reply: ReplyEntity

    init {
        this.vmodel = vmodel
        this.comment = comment
        this.reply = reply

        this.initDimensions()
        this.initView()
        this.buildContent()
    }

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so these run after
     * the init block above. initView has already applied the computed padding, and then both
     * fields are reset to 0.
     */
    private var horizontalPadding: Int = 0
    private var verticalPadding: Int = 0

    private fun initDimensions() {
        this.verticalPadding = DensityUtils.dp2px(this.context, 4f).toInt()
        this.horizontalPadding = DensityUtils.dp2px(this.context, 10f).toInt()
        var imageSize: Int = DensityUtils.dp2px(this.context, 22f).toInt()
    }
    private fun initView() {
        layoutParams = AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)

        val padding = this.horizontalPadding
        val paddingVertical = this.verticalPadding
        setPadding(padding, paddingVertical, padding, paddingVertical)

        this.textSize = 13f
        this.setTextColor(Color.parseColor("#969696"))
        this.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
                // The reply's id, uid and nickname become the reply target. send therefore takes
                // the reply path when uid is nonzero and the nickname is non-empty.
                vmodel.showInputDialog(comment,reply.id,reply.uid,reply.nickname)
                UserActionLog.recordAction(context.applicationContext,"second_reply","comment_page")
            }
        })
    }

    private fun buildContent() {
        val nickname:String = reply.nickname
        val replyTy = reply.replyType
        val content:String = reply.content
        val nameColor = Color.parseColor("#2C2C2C")
        val builder = SpannableStringBuilder()

        builder.append(nickname)
        var ms = builder.length
        // The uid becomes the link data for the click span. Its color matches the color span
        // applied to the target part at the end.
        var span = WeiboClickSpan(SpanData.ofLink("" + reply.uid.toString()), null, nameColor)
        // The click span covers only the nickname, from 0 to ms.
        builder.setSpan(span, 0, ms, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        // ms is moved forward so the color span below covers only what follows it. For nickname
        // "Ann" replying to "Bo", ms is 8 and the span covers 8 to 11. For a plain reply, the span
        // covers 3 to 4, which is just the colon.
        if (replyTy == "reply") {
            builder.append(" 回复了 ")
            ms = builder.length
            builder.append("${reply.toNickName}：")

        } else {
            ms = builder.length
            builder.append("：")
        }
        builder.setSpan(ForegroundColorSpan(nameColor), ms, builder.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(content)
        text = builder

    }
}
