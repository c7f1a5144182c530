/*
 * Shows a centred popup when a short video finishes, with an animated header image that plays once
 * and three controls. onCreate sets the layout, then setupListeners sizes the window and wires the
 * buttons, then loadGif attaches a Fresco controller for a drawable resource. Once Fresco delivers
 * the decoded animation, GifImageListener wraps its backend in SingleLoopAnimationCallback, which
 * changes only the loop count. The two action buttons hand the dialog to the nullable listener and
 * leave dismissing to it.
 */
package com.app.course.ui.video.newVideo.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.app.core.utils.UserActionLog
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import com.app.course.ViewIds as Ids
import com.facebook.common.util.UriUtil
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.fresco.animation.backend.AnimationBackend
import com.facebook.fresco.animation.backend.AnimationBackendDelegate
import com.facebook.fresco.animation.drawable.AnimatedDrawable2
import com.facebook.imagepipeline.image.ImageInfo

class VideoShortFinishDialog(context: Context, private val listener: FinishDialogListener?): Dialog(context) {

    /**
     * Each callback receives this dialog; clicking either button does not dismiss it, so the
     * implementation must do so if wanted.
     */
    interface FinishDialogListener {
        fun onGoToPractice(dialog: Dialog)
        fun onNextKnowledge(dialog: Dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.dialog_short_video_play_finish)

        setupListeners()
        loadGif()
    }

    private fun setupListeners() {
        val window = window
        val lp = window?.attributes

        // The window wraps its content and is centred; the edited attributes are set back on the
        // next line so they apply.
        lp?.apply {
            gravity = Gravity.CENTER
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
        window?.attributes = lp
        // A touch outside does not close the popup; the close image still does, and so does the
        // back key, since the dialog stays cancelable.
        setCanceledOnTouchOutside(false)
        findViewById<TextView>(Ids.goto_practice).setOnClickListener {
            listener?.onGoToPractice(this)
        }

        findViewById<TextView>(Ids.next_knowledge).setOnClickListener {
            listener?.onNextKnowledge(this)
        }
        // Cancels first and then logs the close click under the given event and page names.
        findViewById<ImageView>(Ids.close).setOnClickListener {
            cancel()
            UserActionLog.recordAction(context, "click_close_short_popup", "short_replay")
        }
    }

    private fun loadGif() {
        // Auto-play starts the animation as soon as the image is set, and the resource id is
        // turned into a URI that Fresco can load.
        val controller = Fresco.newDraweeControllerBuilder()
            .setAutoPlayAnimations(true)
            .setUri(
                UriUtil.getUriForResourceId(DrawableRes2.gif_short_video_play_finish_dialog)
            )
            .setControllerListener(GifImageListener())
            .build()

        val draweeView = findViewById<SimpleDraweeView>(Ids.gifImage)
        draweeView.controller = controller
    }

    // Gif循环1次
    private class GifImageListener : BaseControllerListener<ImageInfo>() {
        /**
         * Only an animated image gives an AnimatedDrawable2; a still image or a null animatable is
         * skipped by the safe cast.
         */
        override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
            (animatable as? AnimatedDrawable2)?.let {
                // Wraps the drawable's current backend, so frames are still drawn by it and only
                // the loop count changes.
                it.setAnimationBackend(SingleLoopAnimationCallback(it.animationBackend))
            }
        }
    }

    /**
     * Passes every backend call to the wrapped backend except getLoopCount.
     */
    class SingleLoopAnimationCallback(animationBackend: AnimationBackend?) :
        AnimationBackendDelegate<AnimationBackend>(animationBackend) {
        override fun getLoopCount(): Int {
            return 1 // 设置为1表示播放一次后停止
        }
    }
}
