/*
 * Binds one sign-in record row: the image, avatar, nickname and time come straight from the
 * record, then the user's type is looked up in the local IM database to pick a badge. Subclasses
 * reuse bindRecord and may supply the root view through the open getRootView.
 */
package com.app.message.ui.chat.signin.viewholder

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.message.DrawableRes2
import com.app.message.MessageViewIds
import com.app.message.entity.SignInRecordEntity
import com.app.message.im.common.IMDBHelper
import com.facebook.drawee.view.SimpleDraweeView

open class SignInRecordItemViewHolder(private val rootView2: View) : RecyclerView.ViewHolder(rootView2) {
    open fun getRootView(): View {
        return rootView2
    }

    /**
     * A null record leaves the row untouched. An empty or null picture, avatar, nickname or time
     * falls back to an empty string.
     */
    fun bindRecord(record: SignInRecordEntity?){
        if (record == null)
            return
        itemView.findViewById<SimpleDraweeView>(MessageViewIds.signin_img).setImageURI(if(TextUtils.isEmpty(record.pictureUrl)) "" else record.pictureUrl)
        itemView.findViewById<SimpleDraweeView>(MessageViewIds.avatar_draweeview).setImageURI(if(TextUtils.isEmpty(record.avatar)) "" else record.avatar?:"")
        itemView.findViewById<TextView>(MessageViewIds.nick_name_tv).text = if (TextUtils.isEmpty(record.nickname)) "" else record.nickname
        itemView.findViewById<TextView>(MessageViewIds.sign_in_time).text = if (TextUtils.isEmpty(record.time)) "" else record.time
        // The let block returns Unit, so the elvis branch runs only when no user row is found, and
        // that case hides the badge through type 0.
        IMDBHelper.getUserInfoByUserIdFromDB(getRootView().context,record.userId.toLong())?.let {
            updateVipIcon(it.userType)
        }?: updateVipIcon(0)
    }

    // 1: 会员，2: 老师，其他隐藏
    private fun updateVipIcon(type: Int){
        // The badge is made visible on every call, before the type check, because holders are
        // recycled; only the else branch hides it again.
        itemView.findViewById<ImageView>(MessageViewIds.vip_teacher_iv).visibility = View.VISIBLE
        when(type) {
            1 -> {
                itemView.findViewById<ImageView>(MessageViewIds.vip_teacher_iv).setImageResource(DrawableRes2.sunland_vip)
            }
            2 -> {
                itemView.findViewById<ImageView>(MessageViewIds.vip_teacher_iv).setImageResource(DrawableRes2.teacher)
            }
            else ->{
                itemView.findViewById<ImageView>(MessageViewIds.vip_teacher_iv).visibility = View.GONE
            }
        }
    }
}
