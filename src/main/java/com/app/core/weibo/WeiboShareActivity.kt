/*
 * Shares text and images from the starting intent's extras to Weibo. onCreate builds a multi-part
 * message from the "shareText" and "uris" extras and hands it to the share handler. When a result
 * comes back through onNewIntent or onActivityResult, it is passed to that same handler, which
 * reports to this activity's WbShareCallback methods; each of those shows a short toast.
 */
package com.app.core.weibo

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.WeChatShare
import com.app.core.utils.ToastUtils
import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.TextObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.share.WbShareCallback
import com.sina.weibo.sdk.share.WbShareHandler

class WeiboShareActivity : BaseActivity(), WbShareCallback {
    /**
     * Built with this activity, so one handler both sends the message and later reads the result
     * intents.
     */
    private val shareHandler = WbShareHandler(this)
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        shareHandler.doResultIntent(intent, this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        shareHandler.doResultIntent(intent, this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mShareText = intent.getStringExtra("shareText")
        val uris = intent.getParcelableArrayListExtra<Uri>("uris")
        val multiImageObject = MultiImageObject()
        multiImageObject.setImageList(uris)
        val textObj: TextObject? = WeChatShare.createTextObject(mShareText)
        val weiboMessage = WeiboMultiMessage()
        // Text is attached only when the helper returns an object; the image part is always set.
        if (textObj != null) {
            weiboMessage.textObject = textObj
        }
        weiboMessage.multiImageObject = multiImageObject
        shareHandler.shareMessage(weiboMessage, false)
    }

    override fun onWbShareSuccess() {
        ToastUtils.showShort(this, "\u5206\u4eab\u6210\u529f")
    }

    override fun onWbShareCancel() {
        ToastUtils.showShort(this, "\u5206\u4eab\u53d6\u6d88")
    }

    override fun onWbShareFail() {
        ToastUtils.showShort(this, "\u5206\u4eab\u5931\u8d25")
    }

    companion object
}
