/*
 * Shows a confirmation dialog before handing off to a WeChat mini program. onCreate reads the
 * wxUserName and wxPath extras and closes at once when the user name is empty. Otherwise the
 * dialog's cancel button just finishes, and confirm finishes and then launches the mini program
 * through WeChatLauncher.
 */
package com.app.bbs.wechat

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.bbs.LayoutIds
import com.app.bbs.StyleIds
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.BaseTwoBtnDialog
import com.app.core.utils.WeChatLauncher

/**
 * 跳转微信小程序中转页
 */
@Route(path = "/bbs/LaunchWechatApp")
class LaunchWechatApp : BaseActivity() {
    private var wxUserName: String? = ""
    private var wxPath:String? = ""//小程序跳转参数

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutIds.activity_launch_wechatapp)
        super.onCreate(savedInstanceState)
        setActionBarTitle("跳转中")
        wxUserName = intent.getStringExtra("wxUserName")
        wxPath = intent.getStringExtra("wxPath")
        // TextUtils.isEmpty treats a missing (null) extra and an empty string alike, so either
        // closes the page before any dialog appears.
        if(TextUtils.isEmpty(wxUserName)){
            finish()
            return
        }
        showLeaveDialog()
    }
    fun showLeaveDialog() {
        val builder = BaseTwoBtnDialog.Builder(this, StyleIds.draftDialogStyle)
        builder.setContent("即将离开示例学堂\n打开微信小程序")
        builder.setLeftText("取消")
        builder.setLeftClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
               finish()
            }
        })
        builder.setRightText("确定")
        builder.setRightClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
                // wxUserName is known to be non-empty from onCreate, but wxPath gets no check
                // there, so this launch needs the caller to have supplied the wxPath extra.
                WeChatLauncher.launchMiniProgram(this@LaunchWechatApp,wxUserName!!,wxPath!!)
            }
        })
        val dialog = builder.build()
        dialog.show()
    }
}
