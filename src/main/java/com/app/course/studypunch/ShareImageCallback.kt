/*
 * Handles the JSON array response of the picture upload from PunchShareActivity. When exactly one
 * image link comes back, it deletes the local file at mPath and opens contact sharing with that
 * link.
 */
package com.app.course.studypunch

import com.app.core.BbsNavigator
import com.app.core.greendao.entity.ImageLinkEntity
import com.app.core.net.http.callback.JsonArrayCallback
import org.json.JSONArray
import java.io.File

class ShareImageCallback(private val mPath: String) : JsonArrayCallback() {

    override fun onResponse(data: JSONArray?, id: Int) {
        // 无结果直接返回
        data ?: return

        // 通过接口获得图片外链
        val imageLinkList = ImageLinkEntity.parseJsonArray(data)
        // Any other count, including an empty or unparsable list, does nothing and leaves the
        // local file in place.
        if (imageLinkList != null && imageLinkList.size == 1) {
            val imageLink = imageLinkList[0].linkUrl
            try {
                val file = File(mPath)
                // 清除缓存文件
                if (file.exists()) {
                    file.delete()
                }
            } catch (e: Exception) {
            }
            BbsNavigator.shareToContactsWithType("", "", "", imageLink, "", 3)
        }
    }

}
