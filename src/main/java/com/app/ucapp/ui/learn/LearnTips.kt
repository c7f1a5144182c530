/*
 * Sends the user to a consult chat and checks course packages for a frozen state.
 * checkCoursePackageFrozen shows a two-button dialog and returns false when status is 1. Its right
 * button calls openConsultSessions, which reads sessions from the shared channelService field.
 * That field must be set and connected first; otherwise the user only sees an offline toast.
 */
package com.app.ucapp.ui.learn

import android.content.Context
import android.view.View
import com.app.core.RouteNavigator
import com.app.core.greendao.imentity.ConsultSessionEntity
import com.app.core.service.channelservice.SingleChannelService
import com.app.core.utils.BaseDialog
import com.app.core.utils.CollectionUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.norrovel.app.R

object LearnTips {

    /**
     * Shared by every caller. Nothing in this object assigns it, and a null value is treated the
     * same as a disconnected service.
     */
    var channelService: SingleChannelService? = null

    fun openConsultSessions(context: Context) {
        //联系班主任
        openConsultChat(context)
    }

    private fun openConsultChat(context: Context) {
        if (channelService != null && channelService!!.isConnected) {
            val list = channelService!!.consultSessions
            if (CollectionUtils.isEmpty(list)) {
                ToastUtils.showShort(context, context.getString(R.string.txt_no_consults_tips))
            } else if (list.size == 1) {
                RouteNavigator.sendTeacherConsultSession(list[0])
            } else {
                list.toString()
                RouteNavigator.openConsultMajor(list as ArrayList<ConsultSessionEntity>)
            }
        } else {
            ToastUtils.showShort(context, context.getString(R.string.txt_im_offline_tip))
        }
    }

    /**
     * 判断冻结状态   true未冻结，false 已冻结
     * */
    fun checkCoursePackageFrozen(mContext: Context, status: Int, secondProjName: String, packageId:Long): Boolean {
        // Only status 1 counts as frozen. Any other value, including 0 or a negative number,
        // returns true and shows no dialog. The dialog is shown before returning false, and its
        // buttons are not awaited.
        return if (status == 1) {
            val builder = BaseDialog.Builder(mContext)
            builder.setContent("${mContext.getString(R.string.corse_package_freezed_tips, secondProjName)}")
            builder.setLeftText("取消")
            builder.setLeftClickListener(View.OnClickListener { _ ->
                //取消
                UserActionLog.recordAction(mContext, "click_cancle", "frozen_popup_sl")
            })
            builder.setRightText("联系班主任")
            builder.setRightClickListener(View.OnClickListener { _ ->
                UserActionLog.recordAction(mContext, "go_teacher", "frozen_popup_sl")
                openConsultSessions(mContext)
            })
            // Touches outside the dialog do not dismiss it. Each button logs its own action under
            // the frozen_popup_sl tag.
            builder.setCanceledOnTouchOutside(false)
            builder.build().show()
            false
        } else {
            true
        }
    }
}
