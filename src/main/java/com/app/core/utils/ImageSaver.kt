/*
 * Downloads an image URL to a file with OkHttpUtils and asks the media scanner to index the saved
 * file. Success or failure is reported through an optional callback.
 */
package com.app.core.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.text.TextUtils
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.FileCallBack
import okhttp3.Call
import java.io.File

object ImageSaver {
    @JvmStatic
    fun downloadImage(
        context: Context?,
        url: String?,
        destFile: File? = null, // 可为null，自动生成
        callback: ((Boolean, File?) -> Unit)? = null
    ) {
        // An empty or null URL returns at once, without calling the callback.
        if (TextUtils.isEmpty(url)) return

        val file = destFile ?: run {
            // 若未指定文件，则自动保存到外部存储下的应用目录
            val dir = File(Environment.getExternalStorageDirectory(), "示例学堂")
            if (!dir.exists()) {
                dir.mkdirs()
            }
            // Without a destination, the file is named by the current time in milliseconds inside
            // a fixed folder on external storage.
            File(dir, "${System.currentTimeMillis()}.jpg")
        }

        OkHttpUtils.get().url(url).build()
            .execute(object : FileCallBack(file.parentFile.absolutePath, file.name) {
                override fun onError(call: Call, e: Exception, id: Int) {
                    // On error the callback still receives the intended file, which may be missing
                    // or incomplete.
                    callback?.invoke(false, file)
                }

                override fun onResponse(response: File, id: Int) {
                    // 通知相册更新
                    context?.sendBroadcast(
                        Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(response))
                    )
                    callback?.invoke(true, file)
                }
            })
    }
}
