/*
 * Sizes a Fresco SimpleDraweeView used as a chat image preview and loads the image into it. The
 * size lives in the validWidth and validHeight fields, which start at 216×155 dp converted to
 * pixels. scaleToFit rewrites these fields from a source size, and applyLayoutSize copies them
 * into the view's layout params. parseSizeFromUri can size the view from width and height hints in
 * the URI before anything loads; loadImage resizes it again from the decoded image's real
 * dimensions once Fresco delivers the final image. parseSizeFromUri and setValidSize return the
 * instance, so calls can be chained.
 */
package com.app.message.utils

import android.content.Context
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.app.core.utils.DensityUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import java.util.regex.Pattern

/**
 * 使用Fresco加载图片，并设置好预览的大小
 */
class ChatImageSizer(mContext: Context, img: SimpleDraweeView, uri: String?) {
    private val context: Context = mContext
    private val imageView: SimpleDraweeView = img
    private val uri: String? = uri
    // 默认预览尺寸 (dp)
    private var validWidth = DensityUtils.dpToPx(
        context,
        216f
    ).toInt()
    private var validHeight = DensityUtils.dpToPx(
        context,
        155f
    ).toInt()

    fun getImageView(): SimpleDraweeView {
        return imageView
    }

    fun getValidHeight(): Int {
        return validHeight
    }

    /**
     * Reads the first "width" and "height" hints, skipping the name plus one separator character;
     * e.g. "?width=640&height=480" yields 640 and 480. A missing hint stays 0 and a hint without
     * digits gives -1, and either case makes scaleToFit keep the current field values. These
     * locals shadow the fields of the same name.
     */
    fun parseSizeFromUri(): ChatImageSizer {
        val sourceStr = uri ?: ""
        var validWidth = 0
        if (sourceStr.contains("width")) {
            val interceptWidthStr = sourceStr.substring(sourceStr.indexOf("width") + 5 + 1)
            validWidth = parseLeadingInt(interceptWidthStr)
        }
        var validHeight = 0
        if (sourceStr.contains("height")) {
            val interceptHeightStr = sourceStr.substring(sourceStr.indexOf("height") + 6 + 1)
            validHeight = parseLeadingInt(interceptHeightStr)
        }
        applyLayoutSize(imageView, validWidth, validHeight)
        return this
    }

    fun getValidWidth(): Int {
        return validWidth
    }

    fun loadImage() {
        val controller = Fresco.newDraweeControllerBuilder().setOldController(
            imageView.controller
        ).setControllerListener(object : BaseControllerListener<ImageInfo>() {
            override fun onSubmit(id: String?, callerContext: Any?) {}
            // When the final image arrives, its real size replaces any URI hint. A null ImageInfo
            // passes 0, which leaves the size unchanged.
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                applyLayoutSize(getImageView(), imageInfo?.width?: 0, imageInfo?.height?: 0)
            }

            override fun onIntermediateImageSet(id: String, imageInfo: ImageInfo?) {}
            override fun onFailure(id: String, throwable: Throwable) {}
            override fun onIntermediateImageFailed(id: String, throwable: Throwable) {}
            override fun onRelease(id: String) {}
        }).setUri(uri?.let { Uri.parse(it) }).setAutoPlayAnimations(true).build()
        imageView.controller = controller
    }

    /**
     * Only RelativeLayout and LinearLayout params are resized. For any other params type,
     * scaleToFit still updates the fields but the view keeps its size.
     */
    fun applyLayoutSize(mChatImgDraweeView: SimpleDraweeView, width: Int, height: Int) {
        val lp: ViewGroup.LayoutParams?
        lp = if (mChatImgDraweeView.layoutParams is RelativeLayout.LayoutParams) {
            mChatImgDraweeView.layoutParams as RelativeLayout.LayoutParams
        } else if (mChatImgDraweeView.layoutParams is LinearLayout.LayoutParams) {
            mChatImgDraweeView.layoutParams as LinearLayout.LayoutParams
        } else {
            null
        }
        scaleToFit(width, height)
        if (lp != null) {
            lp.width = getValidWidth()
            lp.height = getValidHeight()
            mChatImgDraweeView.layoutParams = lp
        }
    }

    /**
     * The pattern also matches an empty string, but parseLeadingInt passes only single characters,
     * so only the digits 0 to 9 pass.
     */
    private fun isNumeric(str: String?): Boolean {
        return if (str == null) {
            false
        } else Pattern.compile("[0-9]*").matcher(str).matches()
    }

    /**
     * Collects digits up to the first non-digit; e.g. "480&x=1" gives 480 and "px" gives -1.
     */
    fun parseLeadingInt(resultStr: String): Int {
        val chars = resultStr.toCharArray()
        val sb = StringBuffer()
        for (c in chars) {
            if (isNumeric(c.toString())) {
                sb.append(c.toString())
            } else {
                break
            }
        }
        return if (sb.length > 0) {
            sb.toString().toInt()
        } else -1
    }

    /**
     * 缩放适配
     * @param w 要缩放的宽
     * @param h 要缩放的高
     */
    private fun scaleToFit(w: Int, h: Int): ChatImageSizer {
        // Both dimensions must be positive; otherwise the fields keep their previous values.
        if (h > 0 && w > 0) {
            // The cap is half the screen width in pixels and the floor is 80 dp; integer division
            // truncates every scaled value.
            val activatedScreenWidth = DensityUtils.getScreenSize(context)[0] / 2
            val minHeightPx = DensityUtils.dpToPx(context, 80f).toInt()
            // Images at least as wide as they are tall take this branch.
            if (w >= h) {
                // Worked example with cap 540 and floor 240: 1080×200 first becomes 540×100. The
                // height is below the floor, so it becomes 240 and the width becomes 240·1080/200
                // = 1296, capped to 540. The result is 540×240, so the aspect ratio is not kept
                // when both limits apply.
                if (w >= activatedScreenWidth) {
                    validWidth = activatedScreenWidth
                    validHeight = activatedScreenWidth * h / w
                } else {
                    validWidth = w
                    validHeight = h
                }
                if (validHeight < minHeightPx) {
                    validHeight = minHeightPx
                    val validWidth2remain = minHeightPx * w / h
                    validWidth = if (validWidth2remain > activatedScreenWidth) {
                        activatedScreenWidth
                    } else {
                        validWidth2remain
                    }
                }
            } else {
                // The tall case mirrors the wide one, with the same half-screen-width value
                // capping the height; e.g. 300×900 becomes 180×540, then the width floor gives 240
                // and the height 720, capped back to 540.
                if (h >= activatedScreenWidth) {
                    validHeight = activatedScreenWidth
                    validWidth = activatedScreenWidth * w / h
                } else {
                    validHeight = h
                    validWidth = w
                }
                if (validWidth < minHeightPx) {
                    validWidth = minHeightPx
                    val validHeight2remain = minHeightPx * h / w
                    validHeight = if (validHeight2remain > activatedScreenWidth) {
                        activatedScreenWidth
                    } else {
                        validHeight2remain
                    }
                }
            }
        }
        return this
    }

    /**
     * Applies an explicit source size through the same scaling used for decoded images.
     */
    fun setValidSize(w: Int, h: Int): ChatImageSizer {
        applyLayoutSize(imageView, w, h)
        return this
    }

    companion object {
        /**
         * Factory equivalent to calling the constructor directly.
         */
        fun from(context: Context, img: SimpleDraweeView, uri: String?): ChatImageSizer {
            return ChatImageSizer(context, img, uri)
        }
    }
}
