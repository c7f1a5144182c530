/*
 * A screen where the user writes a question for a teacher, optionally with an image, and submits
 * it. The activity creates an AskTeacherViewModel seeded from its launch extras, binds it to the
 * layout and reacts to the view model's LiveData. closeEvent finishes the screen,
 * commitSuccessEvent opens the success screen and finishes, and hintText refreshes the character
 * counter. On submit, any attached images are first resolved to uploaded links through the image
 * layout, and then one link, or an empty string, goes to the view model.
 */
package com.app.bbs.askteacher

import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.app.bbs.DrawableIds
import com.app.bbs.LayoutIds
import com.app.bbs.databinding.ActivityAskTeacherBinding
import com.app.bbs.send.SectionSendPostImageLayout
import com.app.core.greendao.entity.ImageLinkEntity
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.CollectionUtils
import com.app.core.utils.ToastUtils
import com.facebook.drawee.backends.pipeline.Fresco

/**
 * 提问老师页
 */
class AskTeacherActivity : BaseActivity() {
    private lateinit var vModel: AskTeacherViewModel
    private lateinit var binding: ActivityAskTeacherBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        // The binding is assigned before super.onCreate because initViewModel and bindListeners
        // both dereference it.
        binding = DataBindingUtil.setContentView<ActivityAskTeacherBinding>(this, LayoutIds.activity_ask_teacher)

        super.onCreate(savedInstanceState)
        // Order matters: initViewModel assigns the lateinit vModel, which bindListeners observes;
        // swapping them would throw on the uninitialized property.
        initViewModel()
        bindListeners()
        initGif()
    }

    fun initViewModel() {
        vModel = AskTeacherViewModel(applicationContext)
        // Keys "teacher" and "fromSubject" match the extras written by start.
        vModel.teacher.set(intent.getStringExtra("teacher"))
        vModel.fromSubject.set(intent.getStringExtra("fromSubject"))
        binding.vmodel = vModel
    }

    fun initGif() {
        // The drawable is loaded through an android.resource URI so that Fresco can autoplay it as
        // an animation.
        val controller = Fresco.newDraweeControllerBuilder()
                .setUri(getResourceUri(this, DrawableIds.activity_ask_teacher_gif))
                .setAutoPlayAnimations(true)
                .build()
        binding.ivGif.controller = controller
    }

    fun bindListeners() {
        vModel.closeEvent.observe(this, Observer<Boolean> {
            finish()
        })

        vModel.commitSuccessEvent.observe(this, Observer<Boolean> {
            CommitAskSuccessActivity.start(this)
            finish()
        })

        vModel.hintText.observe(this, Observer<String> {
            // hintText carries HTML font markup around the count, so it is rendered with
            // Html.fromHtml instead of as plain text.
            binding.textSize.text = Html.fromHtml(it)
        })

        binding.btnSubmit.setOnClickListener {
            // Loading is shown before branching, and every path below hides it again.
            showLoading()
            if (binding.layoutImage.imgCount > 0) {
                binding.layoutImage.resolveImageLinks(object: SectionSendPostImageLayout.OnImageLinksListener {
                    override fun onSuccess(entitys: Array<ImageLinkEntity>?) {
                        // A null or empty link array is handled like an upload failure: onError
                        // hides loading and shows a toast, and nothing is submitted.
                        if (CollectionUtils.isEmpty(entitys)) {
                            onError()
                            return
                        } else {
                            hideLoading()
                        }
                        // Only the first resolved link is submitted, even when several images were
                        // attached.
                        vModel.submit(entitys!![0].linkUrl)
                    }

                    override fun onError() {
                        hideLoading()
                        ToastUtils.showShort(this@AskTeacherActivity, "上传图片失败，请稍后重试")
                    }
                })
            } else {
                hideLoading()
                // Without images the question is submitted with an empty image string.
                vModel.submit("")
            }
        }
    }

    private fun getResourceUri(context: Context, resource: Int): Uri {
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://"
                + this.resources.getResourcePackageName(resource) + '/'.toString()
                + this.resources.getResourceTypeName(resource) + '/'.toString()
                + this.resources.getResourceEntryName(resource))
    }

    companion object launcher {
        /**
         * Writes the extras that initViewModel reads and starts the screen from the given context.
         */
        fun start(context: Context, teacher263: String, fromSubject: String) {
            val intent = Intent(context, AskTeacherActivity::class.java)
            intent.putExtra("teacher", teacher263)
            intent.putExtra("fromSubject", fromSubject)
            context.startActivity(intent)
        }
    }

}
