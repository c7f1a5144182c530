/*
 * Downloads an APK update through the system DownloadManager into the public DemoDownload
 * directory and installs it when the download finishes. downloadApk empties that directory,
 * enqueues the request and registers one receiver for completion and notification clicks. The
 * receiver stores the download id, calls installApk unless the shared silent flag is set, and then
 * unregisters itself. canInstallDownloadedApk checks a stored id against the expected file, and
 * removeDownload cancels a download and clears the stored id. If setting up the request fails, the
 * URL is opened in a browser instead.
 */
package com.app.core.version

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment
import com.app.core.utils.AccountUtils
import com.app.core.utils.FileShareUtils
import java.io.File
import java.util.Arrays

object ApkDownloadManager {

    /**
     * Created on first use and shared by both registrations, so the single unregister in onReceive
     * covers both filters.
     */
    private val apkDownloadReceiver by lazy { ApkDownloadManager.ApkDownloadReceiver() }

    private val downloadCompleteFilter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
    private val downloadClickFilter = IntentFilter(DownloadManager.ACTION_NOTIFICATION_CLICKED)
    /**
     * Written by every downloadApk call and read later by the receiver, so the most recent call
     * decides whether a finished download is installed.
     */
    private var silent = false

    /**
     * @param apkUrl    apk安装包的下载地址
     * @param silent    是否静默下载(隐藏通知栏)
     * @param versionName 版本名，用于拼接apk文件名
     */
    fun downloadApk(context: Context?, apkUrl: String?, silent: Boolean, versionName: String, mobileNetworkEnable: Boolean): Long {
        "下载的apkUrl = $apkUrl" + "silent = $silent"
        // Returns -1 for a null context or an empty URL; otherwise it returns the id from enqueue,
        // which stays -1 if an exception came before enqueue.
        if (context == null) {
            return -1
        }
        if (apkUrl != null && apkUrl.isNotEmpty()) {
            ApkDownloadManager.silent = silent
            var downloadId = -1L
            var downloadManager: DownloadManager? = null

            try {
                downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

                val uri = Uri.parse(apkUrl)
                val request = DownloadManager.Request(uri)
                val suffix = ".apk"
                // The name is the fixed prefix plus versionName plus ".apk", and
                // canInstallDownloadedApk rebuilds the same path, so the two must stay in step.
                val fileName = "DemoApp_v" + versionName + suffix

                val fileDir = Environment.getExternalStoragePublicDirectory("DemoDownload")
                // Every existing file in the directory is deleted first, so that only the new APK
                // remains there.
                if (fileDir.exists() && fileDir.isDirectory) {
                    val files = fileDir.listFiles()
                    if (files != null && files.isNotEmpty()) {
                        for (file in files) {
                            "delete file${file.name}"
                            file.delete()
                        }
                    }
                }
                // 设置文件存放的路径
                request.setDestinationInExternalPublicDir("DemoDownload", fileName)
                // Without mobileNetworkEnable, the download waits until Wi-Fi is available.
                if (mobileNetworkEnable) {
                    // 设置使用流量下载
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
                } else {
                    request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI)
                }
                // 设置可以被媒体扫描器发现
                request.allowScanningByMediaScanner()
                // 在下载UI中显示
                request.setVisibleInDownloadsUi(true)
                // 设置通知栏的可见性
                if (silent) {
                    // 隐藏下载通知
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
                } else {
                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                }

                // 为关联到下载任务的MIME设置设置一个值
                request.setMimeType("application/vnd.android.package-archive")
                request.setTitle("示例平台")
                request.setDescription("版本更新")
                // 开始下载
                downloadId = downloadManager.enqueue(request)

                "下载中--->$downloadId"
                // Registered only after enqueue succeeds, so a request that fails earlier leaves
                // no receiver behind.
                registerReceivers(context)

            } catch (e: Exception) {
                e.printStackTrace()
                // Any failure, from parsing the URL to registering the receiver, lands here and
                // passes the URL to openInBrowser.
                openInBrowser(context, apkUrl)
            }

            return downloadId

        } else {
            return -1
        }
    }

    private fun openInBrowser(context: Context, downloadUrl: String?) {
        val uri = Uri.parse(downloadUrl)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Needed because the context passed in may be an application or receiver context rather
        // than an Activity.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * 1.监听系统下载的广播，知道什么时候下载完成
     * 2.监听广播，知道用户点击了下载中的 通知栏
     *
     * @param context context
     */
    private fun registerReceivers(context: Context) {
        context.registerReceiver(apkDownloadReceiver, downloadCompleteFilter)
        context.registerReceiver(apkDownloadReceiver, downloadClickFilter)
    }

    /**
     * 监听下载完成的系统广播，非静默时安装下载的应用
     */
    class ApkDownloadReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context?, intent: Intent?) {
            // 监听系统下载的广播，知道什么时候下载完成
            if (intent != null && DownloadManager.ACTION_DOWNLOAD_COMPLETE == intent.action) {
                // A missing extra yields -1, and canInstallDownloadedApk later returns false for
                // that id.
                val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1)
                "下载完成--->$downloadId"
                AccountUtils.setDownloadId(context, downloadId)
                if (!ApkDownloadManager.silent) {
                    ApkDownloadManager.installApk(context, downloadId)
                }
                // After the first completion the receiver is unregistered, so later completion or
                // click broadcasts are not received until downloadApk registers it again.
                ApkDownloadManager.unregisterReceiver(context)
                // 监听广播，知道用户点击了下载中的 通知栏
            } else if (intent != null && DownloadManager.ACTION_NOTIFICATION_CLICKED == intent.action) {
                // A notification click only reads the clicked ids; nothing is installed from it.
                val longArrayExtra = intent.getLongArrayExtra(DownloadManager.EXTRA_NOTIFICATION_CLICK_DOWNLOAD_IDS)
                "点击通知ids--->" + Arrays.toString(longArrayExtra)
            }
        }
    }

    fun removeDownload(context: Context?, downloadId: Long) {
        if (context == null){
            return
        }
        try {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // remove cancels a running download and deletes its file. The stored id is cleared
            // only if remove does not throw.
            downloadManager.remove(downloadId)
            AccountUtils.clearDownloadId(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun installApk(context: Context?, downloadId: Long) {
        if (context == null){
            return
        }
        try {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // A null URI means DownloadManager has no successfully finished file for this id, so
            // nothing is launched.
            val uri = downloadManager.getUriForDownloadedFile(downloadId)
            if (uri == null) {
                return
            }

            val install = Intent(Intent.ACTION_VIEW)
            install.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            FileShareUtils.grantUriPermissions(context, install)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                install.setDataAndType(uri, "application/vnd.android.package-archive")
            } else {
                val fileDir = Environment.getExternalStoragePublicDirectory("DemoDownload")
                if (fileDir.exists() && fileDir.isDirectory) {
                    val files = fileDir.listFiles()
                    if (files != null && files.isNotEmpty()) {
                        val downloadApkPath = "file://" + files[0]
                        install.setDataAndType(Uri.parse(downloadApkPath), "application/vnd.android.package-archive")
                    }
                }
            }
            context.startActivity(install)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //判断已下载的apk文件是否存在且可安装
    fun canInstallDownloadedApk(downloadId: Long, context: Context, versionName: String): Boolean {
        var downloadManager: DownloadManager? = null
        downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val uri = downloadManager.getUriForDownloadedFile(downloadId)
        // Returns true only when the directory exists, the file named from versionName exists in
        // it, the id is not -1 and DownloadManager still has a URI for the id. For example, a
        // stored id of -1 gives false even when the file is present.
        val fileDir = Environment.getExternalStoragePublicDirectory("DemoDownload")
        "doUpdate的downLoadId = " + downloadId + "uri = " + uri + "fileDir is exit = " + fileDir.exists()
        if (!fileDir.exists()) {
            return false
        }
        val silentFilePath = fileDir.absolutePath + "/DemoApp_v" + versionName + ".apk"
        val silentApk = File(silentFilePath)
        "doUpdate的downLoadId = " + downloadId + "uri = " + uri + "apk is exit = " + silentApk.exists()
        if (!silentApk.exists()) {
            return false
        }
        return if (downloadId != -1L && uri != null) {
            true
        } else false

    }

    private fun unregisterReceiver(context: Context?) {
        if (context != null) {
            context.unregisterReceiver(apkDownloadReceiver)
        }

    }
}
