/*
 * Shows a full-screen update prompt built from a VersionUpdate, with scrollable release notes. The
 * close icon is hidden and the dialog cannot be cancelled when the update is forced. Tapping
 * update sends a statistics POST and then starts an APK download, asking for confirmation first on
 * a mobile connection. downloadId records the started download, so later taps only show a toast.
 */
package com.app.core.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.app.core.AppIds
import com.app.core.AppStyles
import com.app.core.LayoutRes
import com.app.core.VersionUpdate
import com.app.core.net.request.RequestFactory
import com.app.core.utils.AccountUtils
import com.app.core.utils.AppInfo
import com.app.core.utils.BaseDialog
import com.app.core.utils.NetworkUtils
import com.app.core.utils.ToastUtils
import com.app.core.version.ApkDownloadManager

class VersionUpdateDialog : Dialog, View.OnClickListener {

    /**
     * The update details are fixed at construction and read by both the content binding and the
     * download call.
     */
    private val updateEvent: VersionUpdate
    /**
     * -1 means no download has started yet. On the mobile path it is set only after the user
     * confirms, so cancelling lets a later tap ask again.
     */
    private var downloadId = -1L

    constructor(mContext: Context, event: VersionUpdate) : super(mContext, AppStyles.commonDialogTheme) {
        updateEvent = event
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes.dialog_version_update)
        val window = this.window
        if (window != null) {
            window.setGravity(Gravity.CENTER)
            val params = window.attributes
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            params.height = WindowManager.LayoutParams.MATCH_PARENT
            window.attributes = params
        }
        bindContent()
        bindClickListeners()

    }

    private fun bindContent() {
        val ok = updateEvent.needUpdate
        // 0 表示强制更新：隐藏关闭按钮且不可取消
        if (ok == 0) {
            findViewById<ImageView>(AppIds.iv_close)!!.visibility=android.view.View.GONE
            // setCancelable(false) also blocks the back key. The else branch blocks only outside
            // touches, so back can still dismiss that dialog.
            setCancelable(false)
        } else {
            findViewById<ImageView>(AppIds.iv_close)!!.visibility=android.view.View.VISIBLE
            setCanceledOnTouchOutside(false)
        }
        val tv:TextView=findViewById(AppIds.tv_update_content)!!
        // The movement method lets long release notes scroll inside the text view itself.
        tv.movementMethod = ScrollingMovementMethod.getInstance()
        tv.text=updateEvent.versionDetail
    }

    private fun bindClickListeners(){
        findViewById<ImageView>(AppIds.iv_close)!!.setOnClickListener (this)
        findViewById<Button>(AppIds.btn_update)!!.setOnClickListener (this)

    }

    override fun onClick(view: View?) {
        when (view?.id) {
            AppIds.iv_close -> dismiss()
            AppIds.btn_update -> {
                // The statistics request is sent on every tap, including taps while a download is
                // already queued. Passing null to enqueue means its result is never handled.
                val rF= RequestFactory.newPost()
                rF.setUrl("login/version/updatedNumberStatistics")
                rF.putValue("channelCode", "EXAMPLE_CHANNEL")
                rF.putValue("appCode", "EXAMPLEAPP")
                rF.putValue("sysType", "Android")
                rF.putValue("userId", AccountUtils.getUserId(context))
                rF.putIntString("versionCode", AppInfo.getInstance().getVersionCode())
                rF.putValue("versionName", AppInfo.getInstance().getDisplayVersionName())
                rF.build().enqueue(null)
                if (downloadId == -1L) {
                    // Only the exact string "MOBILE" triggers the confirmation. Any other network
                    // type starts the download at once.
                    if (NetworkUtils.getNetworkType(context) == "MOBILE") {
                        val b = BaseDialog.Builder(context)
                        b.setContent("是否允许手机流量进行下载更新")
                        b.setGravity(Gravity.CENTER)
                        b.setLeftText("取消")
                        b.setRightText("确定")
                        b.setRightClickListener(object :View.OnClickListener{
                            override fun onClick(view: View) {
                                // This call differs from the direct download only in its final
                                // argument, which is true here after the user allowed mobile data.
                                // The update dialog itself stays open after the download starts.
                                downloadId = ApkDownloadManager.downloadApk(context, updateEvent.apkUrl, false, updateEvent.versionName, true)
                            }
                        })
                        b.build().show()
                    } else {
                        downloadId = ApkDownloadManager.downloadApk(context, updateEvent.apkUrl, false, updateEvent.versionName, false)
                    }
                } else {
                    ToastUtils.showShort(context, "文件已在下载队列中，请稍候")
                }
            }
        }
    }
}
