/*
 * Turns a "yyyy-MM-dd HH:mm:ss" timestamp string into a Chinese relative-time label by comparing
 * it with the current clock.
 */
package com.app.core.utils

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.concurrent.TimeUnit

@SuppressLint("SimpleDateFormat")
object TimeAgoFormatter {

    private val dateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

    /**
     * 将时间字符串转换为“xx前”的格式
     *
     * @param createTime 时间字符串，格式为"yyyy-MM-dd HH:mm:ss"
     * @return 转换后的时间字符串，如“2天前”、“3小时前”，如果解析失败则返回空字符串
     */
    @SuppressLint("SimpleDateFormat")
    fun formatTimeAgo(createTime: String): String {
        val targetTimeMillis: Long
        try {
            // Any parse failure returns an empty label instead of throwing.
            targetTimeMillis = dateFormat.parse(createTime).getTime()
        } catch (e: Exception) {
            return ""
        }

        val currentTimeMillis = System.currentTimeMillis()
        val diff = currentTimeMillis - targetTimeMillis

        val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
        val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
        val hours = TimeUnit.MILLISECONDS.toHours(diff)
        val days = TimeUnit.MILLISECONDS.toDays(diff)
        val weeks = days / 7
        // A month counts as 30 days and a year as 12 such months. So 45 days gives 1个月前, and 365
        // days gives months 12 and years 1, which is 1年前.
        val months = days / 30
        val years = months / 12

        return when {
            // A time in the future gives a negative difference and also lands here as 刚刚. A
            // 90-minute difference falls through to hours 1, which is 1小时前.
            seconds < 60 -> "刚刚"
            minutes < 60 -> "$minutes" + "分钟前"
            hours < 24 -> "$hours" + "小时前"
            days < 7 -> "$days" + "天前"
            days < 30 -> "$weeks" + "周前"
            months < 12 -> "$months" + "个月前"
            else -> "$years" + "年前"
        }
    }
}
