/*
 * Builds image URLs and a size from the arr entries of a robot answer body. Two getters then
 * choose between the thumbnail URL and the original URL, each preferring a different one.
 */
package com.app.core.greendao.imentity

import android.text.TextUtils

class ConsultRobotImageInfo(answerBodyEntity: ConsultRobotAnswerBodyEntity) {
    val width: Int
    val height: Int
    private var thumbnailUrl: String? = null
    private var originUrl: String? = null

    val thumbnailOrOriginUrl: String?
        /**
         * 优先获取缩略图
         */
        get() {
            return if (!TextUtils.isEmpty(thumbnailUrl)) {
                thumbnailUrl
            } else if (!TextUtils.isEmpty(originUrl)) {
                originUrl
            } else null
        }

    val originOrThumbnailUrl: String?
        /**
         * 优先获取原图
         */
        get() {
            return if (!TextUtils.isEmpty(originUrl)) {
                originUrl
            } else if (!TextUtils.isEmpty(thumbnailUrl)) {
                thumbnailUrl
            } else null
        }

    /**
     * Width and height come from whichever thumbnail, origin or gif entry is last in arr, whatever
     * its kind: thumbnail 100x80 followed by origin 800x640 gives 800x640, and the reverse order
     * gives 100x80.
     */
    init {
        val arrBeans = answerBodyEntity.arr
        var width = 0
        var height = 0
        if (arrBeans != null) {
            for (arrBean in arrBeans) {
                if ("thumbnail" == arrBean.type) {
                    // A null url is stored as an empty string, which both getters treat the same
                    // as no URL, so either getter returns null when no usable entry exists.
                    thumbnailUrl = arrBean.url ?: ""
                    width = arrBean.width ?: 0
                    height = arrBean.heigh ?: 0
                } else if ("origin" == arrBean.type || "gif" == arrBean.type) {
                    originUrl = arrBean.url ?: ""
                    width = arrBean.width ?: 0
                    height = arrBean.heigh ?: 0
                }
            }
        }
        this.width = width
        this.height = height
    }

}
