/*
 * Routes a tap on a share item to one of five share paths, chosen by the bits of the item's type,
 * and exposes three ObservableBoolean flags for UI binding. Each path first trims the title and
 * description to its own length limits. The two WeChatShare webpage paths and the Weibo path load
 * the item's images through BitmapBatchLoader before sharing, and still share without images if
 * loading fails. The Weibo path first fetches a short link, then saves the bitmaps to files and
 * finishes on the main thread. Every path ends by setting shared through markShared, and all but
 * the clipboard path then report to shareListener with the bit value that chose them.
 */
package com.app.bbs.share

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import androidx.databinding.ObservableBoolean
import com.app.bbs.WeiboShareActivity
import com.app.core.BbsNavigator
import com.app.core.net.ServerConfig
import com.app.core.net.http.callback.RawJsonObjectCallback
import com.app.core.net.http.callback.StringResponseCallback
import com.app.core.net.request2.RequestFactory
import com.app.core.utils.BitmapBatchLoader
import com.app.core.utils.CollectionUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.WeChatShare
import com.app.core.weibo.AppConfig
import okhttp3.Call
import org.json.JSONObject

/**
 * The context is used for the share calls, clipboard access and toasts, and the Weibo path casts
 * it to Activity.
 */
class ShareDispatcher(val context: Context, listener: SunlandShareDialog.OnShareClickListener? = null) {
    val sharing = ObservableBoolean(false)
    /**
     * Set to true when a short-link request starts; set back to false on a request error or just
     * before the Weibo share activity starts.
     */
    val shortening = ObservableBoolean(false)
    /**
     * Only ever set to true, by markShared; nothing in this class clears it.
     */
    val shared = ObservableBoolean(false)

    /**
     * Only the constructor can set this; the shares read it at completion time and skip the report
     * when it is null.
     */
    var shareListener: SunlandShareDialog.OnShareClickListener? = listener
        private set

    // The item's type is a bit mask; the first matching bit picks the share target.
    fun onShareItemClick(view: View, item: SunlandShareAdapter.ShareItem) {
        // Bits are tested from lowest to highest, so a type of 6 (bits 2 and 4) goes to
        // shareLinkSecondary, and a type with none of the five bits set does nothing.
        if (item.type and 1 > 0) {
            shareDirect(item)
        } else if (item.type and 2 > 0) {
            shareLinkSecondary(context, item)
        } else if (item.type and 4 > 0) {
            shareLinkPrimary(context, item)
        } else if (item.type and 8 > 0) {
            shortenAndShare(context, item)
        } else if (item.type and 0x10 > 0) {
            copyLink(context, item)
        }
    }

    /**
     * Shares to contacts through BbsNavigator and reports 1 to the listener.
     */
    private fun shareDirect(item: SunlandShareAdapter.ShareItem) {
        var title: String? = item.title
        var description: String? = item.description
        val msgType = item.msgType
        // Only the first image URL is used, and an empty or missing list gives an empty URL.
        var imageUrl = if (CollectionUtils.isNotEmpty(item.imageUrls)) item.imageUrls!![0] else ""
        val extra = item.params?.toString() ?: ""
        // Titles over 40 characters keep their first 40; for example, a 55-character title is cut
        // to characters 0 to 39.
        if (!TextUtils.isEmpty(title) && title!!.length > 40) {
            title = title.substring(0, 40)
        }
        if (!TextUtils.isEmpty(description) && description!!.length > 60) {
            description = description.substring(0, 60)
        }
        // Only message types 9 and 6 carry the icon.
        if (msgType != 9 && msgType != 6) {
            imageUrl = ""
        }
        BbsNavigator.shareToContactsWithType(title, description, extra, imageUrl, "", msgType)
        markShared()

        val l = shareListener
        if (l != null) {
            l.onShare(1)
        }
    }

    /**
     * Same flow as shareLinkSecondary, but uses shareWebpageToTimeline and reports 4, with titles
     * capped at 32 characters and descriptions at 50.
     */
    private fun shareLinkPrimary(context: Context, item: SunlandShareAdapter.ShareItem) {
        var title: String? = item.title
        var description: String? = item.description
        val link = item.webPage

        if (!TextUtils.isEmpty(title) && title!!.length > 32) {
            title = title.substring(0, 32)
        }
        if (!TextUtils.isEmpty(description) && description!!.length > 50) {
            description = description.substring(0, 50)
        }

        if (CollectionUtils.isEmpty(item.imageUrls)) {
            WeChatShare.shareWebpageToTimeline(context, title, description, link, null)
            markShared()

            val l = shareListener
            if (l != null) {
                l.onShare(4)
            }
        } else {
            // Only bitmaps[0] is passed, as the thumbnail, and the failure branch still shares,
            // with no thumbnail, so the share and the report of 4 happen either way.
            val cb = object : BitmapBatchLoader.BatchCallback {
                override fun onAllLoaded(bitmaps: Array<Bitmap?>) {
                    WeChatShare.shareWebpageToTimeline(context, title, description, link, bitmaps[0])
                    markShared()

                    val l = shareListener
                    if (l != null) {
                        l.onShare(4)
                    }

                }

                override fun onAnyFailed(bitmaps: Array<Bitmap?>) {
                    WeChatShare.shareWebpageToTimeline(context, title, description, link, null)
                    markShared()

                    val l = shareListener
                    if (l != null) {
                        l.onShare(4)
                    }
                }
            }
            BitmapBatchLoader.loadAll(context, item.imageUrls, cb)
        }
    }

    /**
     * Shares a webpage via WeChatShare.shareWebpage and reports 2, sharing at once when there are
     * no images or after the batch load otherwise.
     */
    private fun shareLinkSecondary(context: Context, item: SunlandShareAdapter.ShareItem) {
        var title: String? = item.title
        var description: String? = item.description
        val link = item.webPage

        if (!TextUtils.isEmpty(title) && title!!.length > 32) {
            title = title.substring(0, 32)
        }
        if (!TextUtils.isEmpty(description) && description!!.length > 50) {
            description = description.substring(0, 50)
        }

        if (CollectionUtils.isEmpty(item.imageUrls)) {
            WeChatShare.shareWebpage(context, title, description, link, null)
            markShared()

            val l = shareListener
            if (l != null) {
                l.onShare(2)
            }
        } else {
            val cb = object : BitmapBatchLoader.BatchCallback {
                override fun onAllLoaded(bitmaps: Array<Bitmap?>) {
                    WeChatShare.shareWebpage(context, title, description, link, bitmaps[0])
                    markShared()

                    val l = shareListener
                    if (l != null) {
                        l.onShare(2)
                    }
                }

                override fun onAnyFailed(bitmaps: Array<Bitmap?>) {
                    WeChatShare.shareWebpage(context, title, description, link, null)
                    markShared()

                    val l = shareListener
                    if (l != null) {
                        l.onShare(2)
                    }
                }
            }
            BitmapBatchLoader.loadAll(context, item.imageUrls, cb)
        }
    }

    /**
     * Builds the Weibo text from the title, falling back to the description, and fetches a short
     * link before loading images and sharing.
     */
    private fun shortenAndShare(context: Context, item: SunlandShareAdapter.ShareItem) {
        var title = item.title.orEmpty()
        val description = item.description.orEmpty()
        val webPage = item.webPage

        if (TextUtils.isEmpty(title)) {
            if (!TextUtils.isEmpty(description)) {
                title = description
            } else {
                title = ""
            }
        }

        // The 70-character cap applies before the link is added, so the final text can be longer:
        // a 90-character title becomes its first 70 characters, a space, the short link and the
        // app key in parentheses.
        if (title.length > 70) {
            title = title.substring(0, 70)
        }

        shortening.set(true)
        val cb = object : RawJsonObjectCallback() {
            override fun onResponse(response: JSONObject?, id: Int) {
                // A null body goes through onError, so shortening is reset and the failure toast
                // shows.
                if (response == null) {
                    onError(null, null, 0)
                    return
                }
                // optString gives an empty string when shortUrl is missing, so the text then holds
                // only the spaces and the key.
                val shortLink = response.optString("shortUrl")
                title += " $shortLink (${AppConfig.appKey})"
                loadImagesAndShare(title, item)
            }

            override fun onError(call: Call?, e: Exception?, id: Int) {
                shortening.set(false)
                ToastUtils.showShort(context, "获取短链接失败，请稍后再试")
            }
        }

        val builder = RequestFactory.newTextBuilder()
        builder.setUrl(ServerConfig.getApiUrl() + "/shortUrlApi/create")
        // The full webPage is sent as longUrl, and the server's shortUrl field supplies the short
        // form.
        builder.putValue("longUrl", webPage)
        builder.setUnsafe()
        builder.build().execute(cb)
    }

    /**
     * Requests a short link for the webPage and puts the response text on the clipboard, then
     * shows a success toast.
     */
    private fun copyLink(context: Context, item: SunlandShareAdapter.ShareItem) {
        val cb = object : StringResponseCallback() {
            override fun onResponse(response: String?, id: Int) {
                // An empty or null response calls onError with null arguments, and nothing is
                // copied.
                if (TextUtils.isEmpty(response)) {
                    onError(null, null, 0)
                    return
                }
                val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("northwind", response))
                ToastUtils.showShort(context, "复制成功")

                // This path sets shared but calls no shareListener method and leaves shortening
                // untouched.
                markShared()
            }
        }

        val builder = com.app.core.net.request.RequestFactory.newGet()
        builder.setUrl("activity/mlink_upgrade/getShortChain")
        builder.addParams("longChain", item.webPage)
        builder.build().execute(cb)
    }

    fun markShared() {
        shared.set(true)
    }

    /**
     * With no image URLs, an empty array goes to shareToWeibo; otherwise both loader outcomes pass
     * on whatever array the loader supplies.
     */
    private fun loadImagesAndShare(title: String, item: SunlandShareAdapter.ShareItem) {
        if (CollectionUtils.isEmpty(item.imageUrls)) {
            shareToWeibo(title, emptyArray())
        } else {
            val cb = object : BitmapBatchLoader.BatchCallback {
                override fun onAllLoaded(bitmaps: Array<Bitmap?>) {
                    shareToWeibo(title, bitmaps)
                }

                override fun onAnyFailed(bitmaps: Array<Bitmap?>) {
                    shareToWeibo(title, bitmaps)
                }
            }
            BitmapBatchLoader.loadAll(context, item.imageUrls, cb)
        }
    }

    private fun shareToWeibo(title: String, bitmaps: Array<Bitmap?>) {
        // The bitmaps are written to files first, because WeiboShareActivity.createIntent takes
        // the resulting Uri list, not the bitmaps.
        WeChatShare.saveBitmapsToFiles(bitmaps, object : WeChatShare.UriListCallback {
            override fun onComplete(uriList: ArrayList<Uri>) {
                // Posting to the main looper makes the flag update and startActivity run on the
                // main thread, whatever thread onComplete arrives on.
                Handler(Looper.getMainLooper()).post(object : Runnable {
                    override fun run() {
                        shortening.set(false)
                        // This cast requires that the dispatcher was built with an Activity
                        // context.
                        val activity = context as Activity
                        activity.startActivity(WeiboShareActivity.createIntent(context, title, uriList))
                        markShared()

                        val l = shareListener
                        if (l != null) {
                            // Reports 8, the type bit that selected shortenAndShare.
                            l.onShare(8)
                        }
                    }
                })
            }
        })
    }
}
