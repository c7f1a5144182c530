/*
 * A pull-to-refresh header for SmartRefreshLayout that inflates layout_pull_header into itself. If
 * the image's background is an AnimationDrawable, it starts that animation on PullDownToRefresh
 * and stops it on None. getCachedView memoizes findViewById results by id.
 */
package com.app.core.ui

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import com.app.core.R
import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState
import com.scwang.smartrefresh.layout.internal.InternalAbstract

/**
 * 下拉到刷新的view, 可以变动状态, 实现RefreshHeader接口
 */
class PullHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : InternalAbstract(context, attrs, defStyleAttr), RefreshHeader {

    /**
     * Created lazily on the first lookup.
     */
    private lateinit var viewCache: HashMap<Int, View?>

    private var animation: AnimationDrawable? = null


    init {
        LayoutInflater.from(context).inflate(R.layout.layout_pull_header, this, true)

        // The layout must contain pull_to_refresh_image as an ImageView; a missing view makes this
        // non-null cast throw during construction.
        val imageView = getCachedView(R.id.pull_to_refresh_image) as ImageView
        val background = imageView.background
        // When the background is not an AnimationDrawable, animation stays null and state changes
        // have no effect.
        if (background is AnimationDrawable) {
            animation = background
        }
    }

    override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        val state = "state = $newState"

        if (newState === RefreshState.PullDownToRefresh) {
            // Repeated PullDownToRefresh events do not restart an animation that is already
            // running.
            if (animation != null && animation!!.isRunning) {
                return
            }

            animation?.start()
        } else if (newState === RefreshState.None) {
            // The animation keeps running through the states in between and stops only on None.
            animation?.stop()
        }

    }

    fun getCachedView(id: Int): View? {
        if (!::viewCache.isInitialized) {
            viewCache = HashMap()
        }

        var view: View? = viewCache[id]

        // A stored null reads the same as no entry, so a missing id is looked up again on every
        // call.
        if (view == null) {
            view = findViewById(id)
            viewCache[id] = view
        }

        return view
    }
}
