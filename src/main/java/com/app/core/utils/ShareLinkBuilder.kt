/*
 * Builds H5 share URLs for a post from the NetEnv post base URL plus the post id, a fixed page
 * marker, the user id and a fixed short-url parameter, joined by DensityUtils.buildUrl. The two
 * methods differ only in where the post id comes from.
 */
package com.app.core.utils

import android.content.Context
import com.app.core.greendao.entity.PostDetailEntity
import com.app.core.net.NetEnv
import com.app.core.net.security.AesCipher

/**
 * 帖子分享链接生成工具
 */
object ShareLinkBuilder {

    /**
     * 生成帖子分享 H5 链接
     *
     * @param context 上下文（用于获取 userId）
     * @param entity  帖子详情实体（包含 postMasterId）
     * @return        拼装好的完整分享 URL
     */
    fun buildPostShareLink(context: Context, entity: PostDetailEntity): String {
        val domain = NetEnv.getPostUrl() + entity.postMasterId
        val param = "param=" + entity.postMasterId
        val page = "pagedetail=postdetail"
        var userId: String
        // The user id is encrypted with AesCipher and keyTwo. If encryption throws, the plain user
        // id is sent instead, so a link is still produced.
        try {
            userId = "userid=" + AesCipher.encrypt(AccountUtils.getUserId(context), AesCipher.keyTwo)
        } catch (e: Exception) {
            userId = "userid=" + AccountUtils.getUserId(context)
        }

        val shortUrl = "shorturl=Acw9"
        return DensityUtils.buildUrl(domain, param, page, userId, shortUrl)
    }

    /**
     * 生成帖子分享 H5 链接（重载：直接传 postMasterId）
     */
    fun buildPostShareLinkById(context: Context, postMasterId: Int): String {
        val domain = NetEnv.getPostUrl() + postMasterId
        val param = "param=" + postMasterId
        val page = "pagedetail=postdetail"
        var userId: String
        try {
            userId = "userid=" + AesCipher.encrypt(AccountUtils.getUserId(context), AesCipher.keyTwo)
        } catch (e: Exception) {
            userId = "userid=" + AccountUtils.getUserId(context)
        }

        val shortUrl = "shorturl=Acw9"
        return DensityUtils.buildUrl(domain, param, page, userId, shortUrl)
    }
}
