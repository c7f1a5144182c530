/*
 * Fetches a list of image URLs through the Fresco image pipeline and reports once, after every
 * request has either delivered a bitmap or failed. loadAll gives each URL one result slot and
 * starts all requests together. Each subscriber writes its own slot by index and then calls
 * onImageDone, which counts completions in a shared AtomicInteger. Only the completion that brings
 * the count to the list size inspects the slots, choosing onAllLoaded when none is null and
 * onAnyFailed otherwise.
 */
package com.app.core.utils

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import com.facebook.common.executors.CallerThreadExecutor
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequestBuilder
import java.util.concurrent.atomic.AtomicInteger

/**
 * 批量加载多张图片，全部加载完成后回调。
 *
 * 用法：
 * BitmapBatchLoader.loadAll(context, urls, object : BatchCallback {
 *     override fun onAllLoaded(bitmaps: Array<Bitmap?>) {
 *         // bitmaps 顺序与 urls 一致
 *     }
 *     override fun onAnyFailed(bitmaps: Array<Bitmap?>) {
 *         // 有至少一张失败，bitmaps 中失败位置为 null
 *     }
 * })
 */
class BitmapBatchLoader {

    companion object {

        /**
         * 一次性加载列表里的所有图片，全部完成再回调。
         */
        fun loadAll(context: Context, imgs: ArrayList<String>, listener: BatchCallback) {
            val n = imgs.size
            val bitmaps = arrayOfNulls<Bitmap>(n)
            for (i in 0 until n) {
                bitmaps[i] = null
            }
            // An empty list would never see a request complete, so onAllLoaded is called here at
            // once with the zero-length array.
            if (CollectionUtils.isEmpty(imgs)) {
                listener.onAllLoaded(bitmaps)
                return
            }
            val doneCount = AtomicInteger(0)
            for (i in 0 until n) {
                val index = i
                val url = imgs[i]
                loadImage(context, url, object : BaseBitmapDataSubscriber() {
                    override fun onNewResultImpl(bitmap: Bitmap?) {
                        // The bitmap given to this callback is only guaranteed valid inside it, so
                        // a copy is stored instead. A null config falls back to ARGB_8888. A null
                        // bitmap or a failed copy leaves the slot null, and that later counts as a
                        // failure.
                        bitmaps[index] = bitmap?.let { it.copy(it.config ?: Bitmap.Config.ARGB_8888, false) }
                        onImageDone(n, doneCount, bitmaps, listener)
                    }

                    override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                        bitmaps[index] = null
                        onImageDone(n, doneCount, bitmaps, listener)
                    }
                })
            }
        }

        private fun onImageDone(
            total: Int,
            count: AtomicInteger,
            bitmaps: Array<Bitmap?>,
            listener: BatchCallback
        ) {
            // incrementAndGet hands each caller a distinct value, so only the last completion gets
            // past this line. With three URLs the calls see 1, 2 and 3, and only the third reaches
            // the null check.
            if (count.incrementAndGet() < total) return
            for (b in bitmaps) {
                if (b == null) {
                    listener.onAnyFailed(bitmaps)
                    return
                }
            }
            listener.onAllLoaded(bitmaps)
        }

        /** 触发这张图的加载，结果交给 callback  */
        private fun loadImage(
            context: Context,
            src: String,
            callback: BaseBitmapDataSubscriber
        ) {
            val uri = Uri.parse(src)  // 字符串转 Uri
            val builder = ImageRequestBuilder.newBuilderWithSource(uri)
            builder.setProgressiveRenderingEnabled(true)
            val request = builder.build()
            // CallerThreadExecutor runs the subscriber on whichever pipeline thread delivers the
            // result, so onImageDone and the listener may run off the main thread.
            Fresco.getImagePipeline().fetchDecodedImage(request, context)
                .subscribe(callback, CallerThreadExecutor.getInstance())
        }
    }

    interface BatchCallback {
        fun onAllLoaded(bitmaps: Array<Bitmap?>)  // 全部加载成功，顺序与 imgs 一致
        fun onAnyFailed(bitmaps: Array<Bitmap?>)  // 有失败，bitmaps 中失败处为 null
    }
}
