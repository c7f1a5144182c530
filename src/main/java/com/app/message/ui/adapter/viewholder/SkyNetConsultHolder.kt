/*
 * Shows the SKYNET consult row. It reuses TeacherHolder's binding, then puts a fixed name literal
 * and a fixed icon in place of the teacher data and hides the group label. A tap sends the bound
 * consult to RouteNavigator.
 */
package com.app.message.ui.adapter.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.app.core.RouteNavigator
import com.app.core.greendao.imentity.ConsultSessionEntity
import com.app.message.DrawableRes2
import com.app.message.MessageViewIds
import com.facebook.drawee.view.SimpleDraweeView

internal class SkyNetConsultHolder(parent: ViewGroup) : TeacherHolder(parent) {

    override fun bind(data: Any?) {
        // The parent bind runs first, so the name, icon and visibility set below are written last
        // and take effect.
        super.bind(data)
        when (data) {
            is ConsultSessionEntity -> {
                val teacherName = itemView.findViewById<TextView>(MessageViewIds.tv_userName)
                teacherName.text = "我的学习规划师"

                val group = itemView.findViewById<TextView>(MessageViewIds.group_type)
                group.visibility = View.GONE

                itemView.findViewById<SimpleDraweeView>(MessageViewIds.simple_otherUserImage).setActualImageResource(DrawableRes2.msg_skynet_icon)
                itemView.setOnClickListener(SkyNetClickListener(data))

            }
            else -> {

            }
        }
    }


    private class SkyNetClickListener(private val data: Any?) : View.OnClickListener {
        override fun onClick(view: View?) {
            // A null or non-consult item fails here: the cast throws on any other type.
            RouteNavigator.sendSkynetConsultSession(data as ConsultSessionEntity?)
        }

    }

}
