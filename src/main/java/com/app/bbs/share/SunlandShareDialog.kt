/*
 * Builds a bottom-anchored dialog that offers up to five share targets. A Builder collects the
 * content and a bit set of targets. The dialog reads the builder in onCreate: it creates a
 * ShareDispatcher with the builder's listener, turns each set bit into a ShareItem, and hands the
 * list to SunlandShareAdapter in a grid. It then watches two observables on the dispatcher: shared
 * dismisses the dialog when it becomes true, and shortening shows or hides a loading dialog. With
 * no bits set, the dialog dismisses itself right after creation.
 */
package com.app.bbs.share

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import android.widget.Button
import androidx.databinding.Observable
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.bbs.DrawableIds
import com.app.course.StyleRes2
import com.app.bbs.ViewIds
import com.app.bbs.databinding.DialogSunlandShareBinding
import com.app.bbs.share.SunlandShareAdapter.ShareItem
import com.app.core.greendao.entity.PostDetailEntity
import com.app.core.ui.customView.SunlandLoadingDialog
import com.app.core.utils.ShareLinkBuilder
import org.json.JSONException
import org.json.JSONObject

/**
 * The context always comes from the builder, so the dialog, the adapter and the dispatcher all use
 * the same Context.
 */
class SunlandShareDialog(
        private val builder: Builder,
        theme: Int = StyleRes2.shareDialogTheme)
    : Dialog(builder.context, theme) {

    /**
     * Both fields are public lateinit, so reading either before onCreate has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DialogSunlandShareBinding
    lateinit var viewModel: ShareDispatcher

    private lateinit var adapter: SunlandShareAdapter
    /**
     * Created lazily the first time shortening turns true, then reused.
     */
    private var loadingDialog: SunlandLoadingDialog? = null

    /**
     * Filled once by buildShareItems during onCreate; the adapter is later given this same list
     * instance.
     */
    private val shareItems = ArrayList<ShareItem>()

    override fun onCreate(savedInstanceState: Bundle?) {

        // The binding gets vmodel before setContentView, and super.onCreate runs only after the
        // content view is set.
        this.binding = DialogSunlandShareBinding.inflate(layoutInflater)
        this.viewModel = ShareDispatcher(builder.context, builder.shareListener)
        this.binding.vmodel = this.viewModel
        this.setContentView(this.binding.root)

        super.onCreate(savedInstanceState)

        // The attributes are changed and then assigned back, so the window applies the full width;
        // gravity pins it to the bottom edge.
        val lps = window?.attributes
        window?.setGravity(Gravity.BOTTOM)
        lps?.let {
            lps.width = WindowManager.LayoutParams.MATCH_PARENT
            window?.attributes = lps
        }

        this.adapter = SunlandShareAdapter(context, this.viewModel)
        findViewById<RecyclerView>(ViewIds.recyclerView).adapter = this.adapter
        findViewById<Button>(ViewIds.btnCancel).setOnClickListener { dismiss() }
        this.buildShareItems()

        // The dismissal is posted rather than called directly, so it runs after onCreate returns.
        // The return also skips the grid setup and both observers.
        if (this.shareItems.isEmpty()) {
            this.binding.root.post { dismiss() }
            return
        }

        // True exactly when four targets are shown. For example, flags 0x1E gives four items and
        // true, while applyMsgParams sets all five bits, giving five items and false.
        this.viewModel.sharing.set(this.shareItems.size == 4)

        // Up to four targets fit in a single row; more use three columns, so five targets give
        // rows of three and two.
        val span: Int = if (shareItems.size <= 4) shareItems.size else 3
        val layoutManager = GridLayoutManager(context, span)
        findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = layoutManager

        this.adapter.items = this.shareItems
        this.adapter.notifyDataSetChanged()

        // The callback fires on every change of shared, but only a change to true closes the
        // dialog.
        this.viewModel.shared.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {

                if (viewModel.shared.get()) {
                    dismiss()
                }
            }
        })

        // Registered only after the items exist, so shortening changes made before onCreate are
        // not reflected.
        this.viewModel.shortening.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                if (viewModel.shortening.get()) showLoadingDialog() else dismissLoadingDialog()
            }
        })
    }

    /**
     * Tests the bits in ascending order 0x01, 0x02, 0x04, 0x08, 0x10, so the grid order is fixed
     * no matter which enable methods ran first. Each item's type equals its own bit value, and any
     * bits beyond these five are ignored.
     */
    private fun buildShareItems() {
        val flags = this.builder.flags

        if ((flags and 0x01) > 0) {
            val item = ShareItem()
            item.iconRes = DrawableIds.icon_msg
            item.label = "私聊和群"
            item.type = 1
            item.title = this.builder.title
            item.description = this.builder.description
            item.msgType = this.builder.msgType
            item.imageUrls = this.builder.imageUrls
            item.params = this.builder.msgParams
            item.webPage = this.builder.webPage
            this.shareItems.add(item)
        }
        if ((flags and 0x02) > 0) {
            val item = ShareItem()
            item.iconRes = DrawableIds.icon_wechat
            item.label = "微信"
            item.type = 2
            item.title = this.builder.title
            item.description = this.builder.description
            item.msgType = this.builder.msgType
            item.imageUrls = this.builder.imageUrls
            item.params = this.builder.msgParams
            item.webPage = this.builder.webPage
            this.shareItems.add(item)
        }
        if ((flags and 0x04) > 0) {
            val item = ShareItem()
            item.iconRes = DrawableIds.icon_timeline
            item.label = "朋友圈"
            item.type = 4
            item.title = this.builder.title
            item.description = this.builder.description
            item.msgType = this.builder.msgType
            item.imageUrls = this.builder.imageUrls
            item.params = this.builder.msgParams
            item.webPage = this.builder.webPage
            this.shareItems.add(item)
        }
        if ((flags and 0x08) > 0) {
            val item = ShareItem()
            item.iconRes = DrawableIds.icon_weibo
            item.label = "微博"
            item.type = 8
            item.title = this.builder.title
            item.description = this.builder.description
            item.msgType = this.builder.msgType
            item.imageUrls = this.builder.imageUrls
            item.params = this.builder.msgParams
            item.webPage = this.builder.webPage
            this.shareItems.add(item)
        }
        if ((flags and 0x10) > 0) {
            val item = ShareItem()
            item.iconRes = DrawableIds.icon_copy
            item.label = "复制链接"
            item.type = 16
            item.title = this.builder.title
            item.description = this.builder.description
            item.msgType = this.builder.msgType
            item.imageUrls = this.builder.imageUrls
            item.params = this.builder.msgParams
            item.webPage = this.builder.webPage
            this.shareItems.add(item)
        }

    }

    /**
     * Does nothing when this dialog is not showing, and never shows the loading dialog twice.
     */
    private fun showLoadingDialog() {
        if (!this.isShowing) {
            return
        }

        if (null == loadingDialog) {
            loadingDialog = SunlandLoadingDialog(context)
        }
        loadingDialog?.let { if (it.isShowing) return else it.show() }

    }

    /**
     * Only hides a loading dialog that exists and is visible, and skips even that when this dialog
     * is not showing.
     */
    private fun dismissLoadingDialog() {
        if (!this.isShowing) return
        loadingDialog?.let { if (it.isShowing) it.dismiss() }
    }

    /**
     * Setters return this so calls can be chained. The dialog reads the getters during onCreate,
     * not in build, so changes made after build and before the dialog is first shown still take
     * effect.
     */
    class Builder {

        /**
         * 分享形式标志
         */
        private var _flags = 0

        /**
         * 分享形式为聊天支持的消息参数
         */
        private var _msgParams: JSONObject? = null
        /**
         * Paired with _msgParams; only setMsgParams and restoreState assign it.
         */
        private var _msgType = 0

        private var _title = ""
        private var _description = ""
        private var _webPage = ""
        /**
         * Stored by reference in setImageUrls, so later edits the caller makes to that list reach
         * the items.
         */
        private var _imageUrls = ArrayList<String>()

        val flags: Int
            get() = _flags
        val msgParams: JSONObject?
            get() = _msgParams
        val msgType: Int
            get() = _msgType
        val title: String
            get() = _title
        val description: String
            get() = _description
        val webPage: String
            get() = _webPage
        val imageUrls: ArrayList<String>
            get() = _imageUrls
        /**
         * The private setter means only setOnShareClick and fromPostDetail assign it. If it was
         * never set, the dispatcher receives null.
         */
        var shareListener: OnShareClickListener? = null
            private set

        val context: Context

        constructor(context: Context) {
            this.context = context
        }

        fun setDescription(description: String?): Builder {
            // A null description is stored as an empty string.
            this._description = description ?: ""
            return this
        }

        fun setTitle(title: String): Builder {
            this._title = title
            return this
        }

        fun setWebPage(webPage: String): Builder {
            this._webPage = webPage
            return this
        }

        fun enableCopyLink(): Builder {
            // OR-ing a bit is idempotent, so calling any enable method twice leaves the flags
            // unchanged.
            if (this._flags and 0x10 == 0) this._flags = this._flags or 0x10
            return this
        }

        fun enableTimeline(): Builder {
            if (this._flags and 0x04 == 0) this._flags = this._flags or 0x04
            return this
        }

        fun enableWechat(): Builder {
            if (this._flags and 0x02 == 0) this._flags = this._flags or 0x02
            return this
        }

        fun enableWeibo(): Builder {
            if (this._flags and 0x08 == 0) this._flags = this._flags or 0x08
            return this
        }

        fun setImageUrls(iconUrl: ArrayList<String>): Builder {
            this._imageUrls = iconUrl
            return this
        }

        /**
         * Bit 0x01 is set only here and in restoreState; no enable method sets it.
         */
        fun setMsgParams(msgParam: JSONObject, msgType: Int): Builder {
            if (this._flags and 0x01 == 0) this._flags = this._flags or 0x01
            this._msgParams = msgParam
            this._msgType = msgType
            return this
        }

        /**
         * Sets all five bits, so starting from 0 the flags become 0x1F.
         */
        fun applyMsgParams(msgParam: JSONObject, msgType: Int): Builder {
            this.enableWechat()
            this.enableTimeline()
            this.enableWeibo()

            this.setMsgParams(msgParam, msgType)
            this.enableCopyLink()
            return this
        }

        /**
         * Overwrites the flags instead of OR-ing, so bits enabled earlier are dropped. Title,
         * description, web page and images keep their current values.
         */
        fun restoreState(flags: Int, msgParam: JSONObject, msgType: Int): Builder {
            this._flags = flags
            this._msgParams = msgParam
            this._msgType = msgType

            return this
        }

        /**
         * Each put has its own try, so a failure on postId still lets userId be added. Title,
         * description and web page come from the post, all five targets are enabled with msgType
         * 5, and the post's link URLs replace the image list. A null or empty link list keeps the
         * previous imageUrls.
         */
        fun fromPostDetail(entity: PostDetailEntity, onShareClick: OnShareClickListener): Builder {
            val msgParam = JSONObject()
            try {
                msgParam.put("postId", entity.postMasterId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            try {
                msgParam.put("userId", entity.userId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            this.setTitle(entity.postSubject)
                    .setDescription(entity.content)
                    .setWebPage(ShareLinkBuilder.buildPostShareLink(context, entity))
                    .applyMsgParams(msgParam, 5)

            val linkList = entity.postLinkList
            if (linkList != null && !linkList.isEmpty()) {
                val imageUrls = ArrayList<String>()
                for (linkEntity in linkList) {
                    imageUrls.add(linkEntity.linkUrl)
                }
                this.setImageUrls(imageUrls)
            }

            this.setOnShareClick(onShareClick)

            return this
        }

        fun setOnShareClick(onShareClick: OnShareClickListener): Builder {
            this.shareListener = onShareClick
            return this
        }

        /**
         * Only constructs the dialog; the builder's values are read later in onCreate.
         */
        fun build(): SunlandShareDialog {
            return SunlandShareDialog(this)
        }

    }

    /**
     * The builder holds this listener and passes it to the ShareDispatcher constructor in
     * onCreate.
     */
    interface OnShareClickListener {
        fun onShare(type: Int)
    }

}
