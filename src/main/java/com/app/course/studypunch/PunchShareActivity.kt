/*
 * Shows a shareable study-punch card and turns it into an image to save or share. On creation it
 * gets a StudyPunchVModel scoped to this activity and asks it to fetch the punch result and the
 * background URL. It then fills the header with the user's avatar, nickname and today's date, and
 * binds the buttons and observers. Each share button screenshots rl_share_view at click time, so
 * the card should already show the fetched data. The friend-group path writes the image to a file,
 * uploads it, and hands the file path to ShareImageCallback.
 */
package com.app.course.studypunch

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.app.core.net.ApiUrls
import com.app.core.net.http.callback.JsonArrayCallback
import com.app.core.net.request.RequestFactory
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.ScreenshotUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.WeChatShare
import com.app.course.AnimRes
import com.app.course.LayoutRes2
import kotlinx.android.synthetic.main.activity_punch_share.*
import java.io.File
import java.util.Calendar

class PunchShareActivity : BaseActivity() {

    private lateinit var viewModel: StudyPunchVModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_punch_share)

        initViewModel()
        initHeader()
        setupListeners()
    }

    /**
     * The exit animation pairs with the slide_from_bottom entry that StudyPunchDialog sets, so the
     * page slides back down when it closes.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(AnimRes.out_to_stay_500, AnimRes.slide_out_bottom)
    }

    /**
     * The fetches start before the observers are attached in setupListeners; LiveData still
     * delivers its latest value once an observer is attached.
     */
    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(StudyPunchVModel::class.java)
        viewModel.fetchPunchResult()
        viewModel.fetchBgUrl()
    }

    private fun initHeader() {
        // 头像
        sd_punch_avatar.setImageURI(AccountUtils.buildApiUrl(AccountUtils.getUserId(this)))
        // 昵称
        tv_nick_name.text = AccountUtils.getNickName(this)
        // 日期
        tv_punch_day.text = "" + Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, hence the +1; for example, March gives 2 and is shown as
        // "/3月".
        tv_punch_month.text = "/" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月"
    }

    private fun setupListeners() {
        tv_cancel.setOnClickListener {
            finish()
        }
        // 保存到本地
        tv_save_local.setOnClickListener {
            UserActionLog.recordAction(this, "click_save_picture_of_studyclock", "studyclock_share_page")
            // 截屏
            val bitmap = ScreenshotUtils.captureView(rl_share_view)
            // 保存图片
            DensityUtils.saveImageToAlbum(this, bitmap)
        }
        // 分享到友邻
        tv_self_share.setOnClickListener {
            UserActionLog.recordAction(this, "share_message_group_of_studyclock", "studyclock_share_page")
            // 截屏
            val bitmap = ScreenshotUtils.captureView(rl_share_view)
            // 保存到文件
            val filePath = DensityUtils.saveImageToFile(this, bitmap)
            // 调用net接口上传文件
            val callback = ShareImageCallback(filePath)
            uploadPicture(filePath, callback)

            // deleteOnExit only marks the file for removal when the VM exits, so the file stays
            // available for the upload; ShareImageCallback deletes it after a response with one
            // link.
            try {
                // 清除缓存文件
                val file = File(filePath)
                file.deleteOnExit()
            } catch (ignore: Exception) {}
        }
        // 分享到微信好友
        tv_wechat_share.setOnClickListener {
            UserActionLog.recordAction(this, "share_clickoffriend_of_studyclock", "studyclock_share_page")
            // 截屏
            val bitmap = ScreenshotUtils.captureView(rl_share_view)
            WeChatShare.shareImage(this, bitmap)
        }
        // 分享到微信朋友圈
        tv_timeline_share.setOnClickListener {
            UserActionLog.recordAction(this, "share_wechatfriend_of_studyclock", "studyclock_share_page")
            // 截屏
            val bitmap = ScreenshotUtils.captureView(rl_share_view)
            WeChatShare.shareImageToTimeline(this, bitmap)
        }

        // Null results are ignored; beyondPercent gets a percent sign, so 85 is shown as "85%".
        viewModel.resultEntity.observe(this, Observer<PunchResultEntity> {
            if (it == null) return@Observer
            tv_study_time.text = "" + it.continueDays
            tv_study_time_total.text = "" + it.totalDays
            tv_study_time_over.text = "" + it.beyondPercent + "%"
        })
        viewModel.bgUrl.observe(this, Observer<String> {
            sdv_sign_bg.setImageURI(it)
        })
    }

    /**
     * Builds a multipart upload with the file under form field "data" and file name "picture",
     * sets all three timeouts to 300_000, and passes the JSON array response to the callback.
     */
    private fun uploadPicture(filePath: String, callback: JsonArrayCallback) {
        val request = RequestFactory.newUpload()
        request.markUnsafe()
        request.setUrl(ApiUrls.PICTURE_UPLOAD_URL)
        // 添加文件
        request.addFile("data", "picture", File(filePath))
        val upload = request.build()
        upload.connTimeOut(300_000)
        upload.writeTimeOut(300_000)
        upload.readTimeOut(300_000)
        upload.execute(callback)
    }
}
