/*
 * Backs Weibo sync for a post being sent. It holds the stored Weibo access token and an observable
 * enabled flag, runs the SDK authorization flow, and after a post is published shares it to Weibo.
 * Construction restores the token, refreshing it if it has expired, and then starts persisting
 * every change of the enabled flag. syncToWeibo first asks the app server for a short link and
 * appends it to the text. It then posts either the text alone or the text with the first photo to
 * Weibo. A successful share is logged to the app server and reported to statistics.
 */
package com.app.bbs.send

import android.content.Context
import android.text.TextUtils
import androidx.databinding.Observable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import cn.finalteam.galleryfinal.model.PhotoInfo
import com.app.core.IViewModel
import com.app.core.net.ApiUrls
import com.app.core.net.ServerConfig
import com.app.core.net.request2.ApiRequest
import com.app.core.net.request2.RequestFactory
import com.app.core.net.NetRequests
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.utils.AccountUtils
import com.app.core.utils.AppInfo
import com.app.core.utils.CollectionUtils
import com.app.core.utils.ShareLinkBuilder
import com.app.core.utils.ToastUtils
import com.app.core.utils.stats.SlogStatisticUtil
import com.app.core.weibo.AppConfig
import com.sina.weibo.sdk.WbSdk
import com.sina.weibo.sdk.auth.AccessTokenKeeper
import com.sina.weibo.sdk.auth.Oauth2AccessToken
import com.sina.weibo.sdk.auth.WbAuthListener
import com.sina.weibo.sdk.auth.WbConnectErrorMessage
import com.sina.weibo.sdk.auth.sso.SsoHandler
import com.sina.weibo.sdk.exception.WeiboException
import com.sina.weibo.sdk.net.RequestListener
import okhttp3.Call
import org.json.JSONObject
import java.io.File

class SectionSendPostWeiboViewModel(var context: Context, private val mSsoHandler: SsoHandler) : IViewModel, WbAuthListener {
    private val logTag = "SectionSendPostWeiboViewModel"
    /**
     * Whether the next post is shared; each change is written back through AccountUtils once
     * registerListener has run.
     */
    val weiboEnable = ObservableBoolean(false)
    /**
     * Null until a token is read, refreshed or granted; weiboClick uses null to choose between
     * authorizing and toggling.
     */
    val accessToken = ObservableField<Oauth2AccessToken>()
    val showAnim = ObservableBoolean(false)


    init {
        // showAnim is the negation of the stored status, read before setWeiboEnabled is called.
        showAnim.set(!AccountUtils.isWeiboEnabledStatus(context))
        AccountUtils.setWeiboEnabled(context, true);
        grantAccessToken()
        // Registered after grantAccessToken, so the synchronous flag update for a still-valid
        // token is not written back. Updates from a refresh that completes afterwards are written
        // back.
        registerListener()
    }


    /**
     * Shares the title with only the first photo, sent as multipart field pic, using five-minute
     * (300000 ms) connect, write and read timeouts. Returns early when sync is off.
     */
    private fun doSync(postMasterId: Int, title: String, photoInfoList: List<PhotoInfo>) {
        if (!weiboEnable.get()
            || CollectionUtils.isEmpty(photoInfoList)
        ) {
            return
        }
        if (CollectionUtils.isEmpty(photoInfoList)) {
            doSync(postMasterId, title);
            return;
        }
        val filePhoto = File(photoInfoList[0].photoPath)

        val params = mapOf("access_token" to accessToken.get()!!.token,  "status" to title)
        NetRequests.newUpload()
                .markUnsafe()
                .setUrl(weiboSyncUrl)
                .addFile("pic", "picture", filePhoto)
                .params(params)
                .build().apply {
                    connTimeOut(300000L)
                    writeTimeOut(300000L)
                    readTimeOut(300000L)
                }.execute(object : RawJsonObjectCallback() {
                    override fun onResponse(response: JSONObject?, id: Int) {
                        logToServer(context, postMasterId)
                        SlogStatisticUtil.report(context, "success_share_to_weibo")
                    }


                    override fun onError(call: Call?, e: Exception?, id: Int) {
                    }
                })
    }


    /**
     * With no stored token nothing changes. A valid token enables sync according to the saved
     * preference. An expired token stays in accessToken while a refresh runs, then is replaced by
     * the re-read token, or is cleared together with the flag if the refresh fails.
     */
    private fun grantAccessToken() {
        val token = AccessTokenKeeper.readAccessToken(context)
        if (null != token) {
            accessToken.set(token)
            if (token.isSessionValid) {
                accessToken.set(token)
                weiboEnable.set(AccountUtils.isWeiboEnabled(context))
            } else {
                AccessTokenKeeper.refreshToken("YOUR_WEIBO_APP_KEY", context, object : RequestListener {
                    override fun onComplete(s: String?) {
                        accessToken.set(AccessTokenKeeper.readAccessToken(context))
                        weiboEnable.set(AccountUtils.isWeiboEnabled(context))
                    }

                    override fun onWeiboException(e: WeiboException?) {
                        accessToken.set(null)
                        weiboEnable.set(false)
                    }
                })
            }
        }
    }

    /**
     * Records a successful share with postMasterId, user id and device info; the reply is ignored.
     */
    private fun logToServer(context: Context, postMasterId: Int) {
        NetRequests.newPost()
                .setUrl(ApiUrls.SHARE_LOG_URL)
                .apply {
                    putIntString("postMasterId", postMasterId)
                    addUserId(context)
                    addDeviceInfo(context)

                }
                .build().execute(EmptyCallback())
    }

    private fun registerListener() {
        weiboEnable.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(observable: Observable?, i: Int) {
                AccountUtils.setWeiboEnabledFlag(context, weiboEnable.get())
            }
        })
    }

    /**
     * Turns sync off with a toast and reports the same statistic that onFailure reports.
     */
    override fun cancel() {
        weiboEnable.set(false)
        ToastUtils.showShort(context, "未开启微博同步")
        SlogStatisticUtil.report(context, "click_cancle_tbweibo")
    }

    /**
     * Has effect only in debug builds, where it clears the token in memory and in storage and
     * disables sync.
     */
    fun cancelAuthorize() {
        if (AppInfo.getInstance().isDebug) {
            accessToken.set(null)
            AccessTokenKeeper.clear(context)
            weiboEnable.set(false)
            AccountUtils.setWeiboEnabled(context, false)
        }
    }

    override fun onFailure(errorMessage: WbConnectErrorMessage) {
        weiboEnable.set(false)
        ToastUtils.showShort(context, "开启微博同步失败，请稍后重试")
        errorMessage.errorMessage
        SlogStatisticUtil.report(context, "click_cancle_tbweibo")
    }

    /**
     * The toast and statistic fire even when the granted token is not session-valid; only a valid
     * token is persisted and turns sync on.
     */
    override fun onSuccess(token: Oauth2AccessToken) {
        accessToken.set(token)
        if (token.isSessionValid) {
            AccessTokenKeeper.writeAccessToken(context, token)
            weiboEnable.set(true)
        }
        ToastUtils.showShort(context, "已开启微博同步")
        SlogStatisticUtil.report(context, "success_get_weibo_shouquan")
    }

    /**
     * Shares a post to Weibo: the content (at most 70 characters) is sent
     * together with a short link to the post, with the photo if there is one.
     */
    fun syncToWeibo(postMasterId: Int, content: String, photos: List<PhotoInfo>) {
        val isSynEnabled = weiboEnable.get()
        val token = accessToken.get()
        if (isSynEnabled && token != null) {
            token.isSessionValid
        }

        val postShareLinkById = ShareLinkBuilder.buildPostShareLinkById(context, postMasterId)
        // Content is cut to its first 70 characters (for example, 100 characters become 70) before
        // the short link and app key are appended.
        var title1 = if (TextUtils.isEmpty(content)) "" else content
        if (title1.length > 70) {
            title1 = title1.substring(0, 70)
        }

        val callback = object : RawJsonObjectCallback() {
            override fun onResponse(response: JSONObject?, id: Int) {
                // A null reply goes to onError, which does nothing, so no share happens.
                if (response == null) {
                    onError(null, null, 0)
                    return
                }
                val result = response.optString("shortUrl")
                // Final status is the truncated text, a space, the short link (empty if missing,
                // through optString), then the app key in parentheses.
                title1 = "$title1 $result (${AppConfig.appKey})"

                // The enabled flag and token are checked inside doSync, not here.
                if (CollectionUtils.isEmpty(photos)) {
                    doSync(postMasterId, title1)
                } else {
                    doSync(postMasterId, title1, photos)
                }
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
            }
        }


        // get the shortUrl of this post.
        RequestFactory.newTextBuilder()
                .setUrl(ServerConfig.getApiUrl() + "/shortUrlApi/create")
                .putValue("longUrl", postShareLinkById)
                .setUnsafe()
                .build().execute(callback)
    }

    /**
     * Without a token, starts authorization through the installed Weibo client or else the web
     * page, with this object receiving the result. With a token, flips the flag and reports which
     * way it went.
     */
    fun weiboClick() {
        if (accessToken.get() == null) {
            if (WbSdk.isWbInstall(context)) {
                mSsoHandler.authorizeClientSso(this@SectionSendPostWeiboViewModel)
            } else {
                mSsoHandler.authorizeWeb(this@SectionSendPostWeiboViewModel)
            }
        } else {
            weiboEnable.set(!weiboEnable.get())
            val log = if (weiboEnable.get()) {
                "click_open_share_to_weibo"
            } else {
                "close_share_weibo_at_post"
            }

            SlogStatisticUtil.report(context, log)
        }

    }

    /**
     * Text-only share sent as a form post; skipped unless sync is on and a token is present.
     */
    private fun doSync(postMasterId: Int, title: String) {
        if (!weiboEnable.get() || accessToken.get() == null) {
            return
        }

        RequestFactory.newFormBuilder()
                .setUnsafe()
                .setUrl(weiboSyncUrl)
                .apply {
                    putValue("access_token", accessToken.get()!!.token)
                    putValue("status", title)
                    setBodyType(ApiRequest.BodyType.CommonType)
                }.build().execute(object : RawJsonObjectCallback() {
                    override fun onResponse(response: JSONObject?, id: Int) {
                        logToServer(context, postMasterId)
                        SlogStatisticUtil.report(context, "success_share_to_weibo")

                    }


                    override fun onError(call: Call?, e: Exception?, id: Int) {
                    }
                })

    }

    /**
     * Weibo status share endpoint used by both doSync overloads.
     */
    private val weiboSyncUrl: String
        get() = "https://api.weibo.com/2/statuses/share.json"
}
