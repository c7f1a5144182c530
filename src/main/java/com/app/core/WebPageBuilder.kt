/*
 * Builds an ARouter postcard for the in-app web page and then navigates to it. The setters fill
 * private fields, and build copies only non-empty or true values into extras, so an unset option
 * adds no extra at all.
 */
package com.app.core

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

class WebPageBuilder {

    /**
     * 页面的url
     */
    private var url = ""
    /**
     * 页面的标题
     */
    private var title = ""
    /**
     * 是否点击back按钮回到主界面
     */
    private var clickBackToHome = false
    /**
     * 是否清理历史任务栈
     */
    private var clearTask = false
    /**
     * 是否显示分享按钮
     */
    private var showShareButton = false

    /**
     * 设置完整的url
     */
    fun setUrl(url: String): WebPageBuilder {
        this.url = url
        return this
    }

    /**
     * 设置标题
     */
    fun setTitle(title: String): WebPageBuilder {
        this.title = title
        return this
    }

    /**
     * 创建Url跳转的Postcard
     */
    @SuppressLint("WrongConstant")
    fun build(): Postcard {
        val postcard = ARouter.getInstance().build("/app/SunlandWebActivity")
        // An empty url or title is left out rather than sent as an empty string.
        if (!TextUtils.isEmpty(url))
            postcard.withString("url", url)
        if (!TextUtils.isEmpty(title))
            postcard.withString("title", title)
        if (clickBackToHome)
            postcard.withBoolean("clickBackToHome", clickBackToHome)
        if (clearTask)
            // The two flags are distinct bits, so adding them gives the same value as a bitwise
            // or.
            postcard.withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP + Intent.FLAG_ACTIVITY_NEW_TASK)
        if (showShareButton)
            postcard.withBoolean("isShowShareBtn", showShareButton)
        return postcard
    }

    /**
     * No context is passed here, so ARouter starts the page with its own context.
     */
    fun navigate() {
        build().navigation()
    }
}
