/*
 * Shows a dialog with a teacher's QR code, taken from the "bundleData" Parcelable argument.
 * Tapping the text shows a toast, downloads the QR image, and only on a successful download starts
 * the launch intent of another app found by its package name. The image view loads the same URL,
 * and the close icon dismisses the dialog.
 */
package com.app.message.im.consult

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.app.core.utils.CompatUtils
import com.app.core.utils.ImageSaver
import com.app.core.utils.ToastUtils
import com.app.message.LayoutRes
import com.app.message.MessageStyleRes
import com.app.message.MessageViewIds
import com.app.message.entity.TeacherQRCodeEntity
import com.facebook.drawee.view.SimpleDraweeView

/**
 * 辅导老师联系卡片
 */
class TeacherQRCodeDialog : DialogFragment() {

    /**
     * Set in onCreateView; if the argument is missing it stays null and initView attaches no
     * listeners and no image.
     */
    private var teacherQRCodeEntity: TeacherQRCodeEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, MessageStyleRes.commonDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutRes.dialog_teacher_qrcode, container, false)
        // Must run before initView, which reads this field.
        teacherQRCodeEntity = arguments?.getParcelable<TeacherQRCodeEntity>("bundleData")
        initView(view)
        return view
    }

    fun initView(itemView: View) {
        teacherQRCodeEntity?.let { teacherQRCodeBean ->
            itemView.findViewById<TextView>(MessageViewIds.teacher_qrcode_text)
                .setOnClickListener {
                    CompatUtils.ClickThrottle.throttleClick(it)
                    // Shown before the download starts, so it appears whether or not saving
                    // succeeds.
                    ToastUtils.showShort(context, "打开微信相册，扫一扫即可")
                    // 保存二维码后打开微信扫一扫
                    ImageSaver.downloadImage(context, teacherQRCodeBean.qrCodeUrl) { success, file ->
                        if (success) {
                            // Catches failures when starting the other app; they are only printed.
                            try {
                                // Despite its name this is an Intent, and it is null when the
                                // package is not installed, so nothing is launched in that case.
                                val componentName = context?.packageManager?.getLaunchIntentForPackage("com.tencent.mm")
                                componentName?.run {
                                    putExtra("LauncherUI.From.Scaner.Shortcut", true)
                                    action = Intent.ACTION_VIEW
                                    // Assignment replaces, rather than adds to, any flags the
                                    // launch intent already carried.
                                    flags = (Intent.FLAG_ACTIVITY_NEW_TASK
                                            or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                    // The callback may run after the dialog is detached; context
                                    // is then null and no activity starts.
                                    context?.startActivity(this)
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                    }
                }
            itemView.findViewById<SimpleDraweeView>(MessageViewIds.teacher_qrcode_img)
                .setImageURI(teacherQRCodeBean.qrCodeUrl)
            itemView.findViewById<ImageView>(MessageViewIds.teacher_close)
                .setOnClickListener {
                    // Allows dismissing even after state has been saved, where plain dismiss would
                    // throw.
                    dismissAllowingStateLoss()
                }
        }
    }

}
