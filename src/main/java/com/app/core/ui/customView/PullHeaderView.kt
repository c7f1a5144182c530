/*
 * Builds a pull-to-refresh header on the smartrefresh library's InternalAbstract. It inflates a
 * layout and drives the frame animation set as the header image's background. Inside the override
 * a, reaching PullDownToRefresh starts the animation and returning to None stops it. If the
 * background is not an AnimationDrawable, animationDrawable stays null and state changes do
 * nothing.
 */
package com.app.core.ui.customView

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView

import com.app.core.AppIds
import com.app.core.LayoutRes
import com.scwang.smartrefresh.layout.e.g_2
import com.scwang.smartrefresh.layout.e.j
import com.scwang.smartrefresh.layout.f.b_2
import com.scwang.smartrefresh.layout.internal.InternalAbstract

/**
 * PullHeaderView
 * 使用AnimationDrawable实现下拉刷新头部图片帧动画
 */
class PullHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : InternalAbstract(context, attrs, defStyleAttr), g_2 {

    //下拉刷新动画
    private var animationDrawable: AnimationDrawable? = null

    init {
        LayoutInflater.from(context).inflate(LayoutRes.layout_pull_header, this, true)
        val imageView: ImageView = findViewById(AppIds.pull_to_refresh_image)
        val background = imageView.background
        if (background is AnimationDrawable) {
            animationDrawable = background
        }
    }

    override fun a(refreshLayout: j, oldState: b_2, newState: b_2) {
        "state = $newState"
        if (newState == b_2.PullDownToRefresh) {
            // Once running, the animation is left alone, so it plays continuously from pull-down
            // until the None state.
            if (animationDrawable != null && animationDrawable!!.isRunning) return
            animationDrawable?.start()
        } else if (newState == b_2.None) {
            // Any other new state leaves the animation as it is.
            animationDrawable?.stop()
        }
    }
}
