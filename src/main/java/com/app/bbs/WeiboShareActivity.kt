/*
 * Reads share text and image URIs from its launch intent, builds a Weibo multi-message from them
 * and passes it to the Weibo SDK share handler as soon as the activity is created. The outcome
 * comes back through onNewIntent or onActivityResult. There the handler passes it to the three
 * WbShareCallback methods, and each of those logs, shows a toast and finishes the activity.
 * createIntent writes the two extras that onCreate reads by key, so it is the way to launch this
 * screen.
 */
package com.app.bbs

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import com.app.core.ui.base.BaseActivity
import com.app.core.utils.ToastUtils
import com.app.core.utils.WeChatShare
import com.sina.weibo.sdk.api.MultiImageObject
import com.sina.weibo.sdk.api.WeiboMultiMessage
import com.sina.weibo.sdk.share.WbShareCallback
import com.sina.weibo.sdk.share.WbShareHandler

class WeiboShareActivity : BaseActivity(), WbShareCallback {

    /**
     * Built with this activity as its owner; onCreate calls registerApp on it before shareMessage,
     * and that order is needed.
     */
    private val shareHandler = WbShareHandler(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutIds.activity_medal)
        super.onCreate(savedInstanceState)

        // Both keys must match the ones createIntent writes; a missing extra yields null here.
        val shareText = intent.getStringExtra("shareText")
        val uriList = intent.getParcelableArrayListExtra<Uri>("uris")

        val multiImageObject = MultiImageObject()
        multiImageObject.setImageList(uriList)
        val textObject = WeChatShare.createTextObject(shareText)

        val weiboMessage = WeiboMultiMessage()
        // The text object is attached only when createTextObject returns non-null, while the image
        // list is always attached.
        if (textObject != null) {
            weiboMessage.textObject = textObject
        }
        weiboMessage.multiImageObject = multiImageObject

        shareHandler.registerApp()
        shareHandler.shareMessage(weiboMessage, false)
    }

    override fun onWbShareSuccess() {
        Log.e("ShareDebug", "fun onWbShareSuccess")
        finish()
        ToastUtils.showShort(this, "分享成功")
    }

    override fun onWbShareCancel() {
        Log.e("ShareDebug", "fun onWbShareCancel")
        finish()
        ToastUtils.showShort(this, "分享取消")
    }

    override fun onWbShareFail() {
        Log.e("ShareDebug", "fun onWbShareFail")
        ToastUtils.showShort(this, "分享失败")
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        Log.e("ShareDebug", "shareHandler.doResultIntent(intent, this)")
        // When the SDK returns to this activity with a new intent, doResultIntent decides which
        // callback below runs.
        shareHandler.doResultIntent(intent, this)
        super.onNewIntent(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.e("ShareDebug", "super.onActivityResult(requestCode, resultCode, data)")
        // The activity finishes after handing the intent on, so it closes even when no callback
        // fires.
        shareHandler.doResultIntent(intent, this)
        super.onActivityResult(requestCode, resultCode, data)
        finish()
    }

    companion object {
        /**
         * Builds the launch intent; the "shareText" and "uris" keys must stay in step with
         * onCreate.
         */
        fun createIntent(context: Context, shareText: String, uris: ArrayList<Uri>): Intent {
            val intent = Intent(context, WeiboShareActivity::class.java)
            intent.putExtra("shareText", shareText)
            intent.putParcelableArrayListExtra("uris", uris)
            return intent
        }
    }
}
