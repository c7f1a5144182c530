/*
 * Binds one picture cell of a group sign-in grid: bindImages loads the preview image from a URL
 * and sets the check overlay from the isChecked flag.
 */
package com.app.message.ui.chat.signin.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.message.DrawableRes2
import com.app.message.LayoutRes
import com.app.message.MessageViewIds
import com.facebook.drawee.view.SimpleDraweeView

class GroupSigninViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(LayoutRes.item_group_signin_pic, parent, false)) {
    fun bindImages(imageUrl : String?, isChecked : Boolean){
        itemView.findViewById<SimpleDraweeView>(MessageViewIds.item_signin_preview).setImageURI(imageUrl)
        // Both branches set the overlay, so a recycled holder never keeps the checked icon from an
        // earlier item; unchecked cells show the blank placeholder instead.
        if (isChecked){
            itemView.findViewById<SimpleDraweeView>(MessageViewIds.item_signin_check).setActualImageResource(DrawableRes2.icon_group_signin_checked)
        }else{
            itemView.findViewById<SimpleDraweeView>(MessageViewIds.item_signin_check).setActualImageResource(DrawableRes2.icon_image_emoji_blank_placeholder)
        }
    }
}
