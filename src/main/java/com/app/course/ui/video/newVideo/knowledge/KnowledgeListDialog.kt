/*
 * Shows a panel docked to the end edge that lists knowledge entries vertically. If the context
 * implements ProgressListener, row taps report their start time to it; otherwise taps only move
 * the highlight. onCreate inflates the layout, sizes the window, chooses list or empty state by
 * mode and item count, wires the back button and then applies the initial selection. The adapter
 * is built only when the list is actually shown, so in every other case selectPosition has nothing
 * to act on.
 */
package com.app.course.ui.video.newVideo.knowledge

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.utils.CollectionUtils
import com.app.core.utils.DensityUtils
import com.app.course.LayoutRes2
import com.app.course.StyleRes2
import com.app.course.ViewIds as Ids
import com.app.course.entity.KnowledgeLisEntity

class KnowledgeListDialog(
    context: Context,
    @StyleRes themeResId: Int,
    private val items: List<KnowledgeLisEntity>?,
    private val mode: Int,
    private val selectedPosition: Int
) : Dialog(context, themeResId) {

    private var adapter: KnowledgeListAdapter? = null
    private var listener: ProgressListener? = null

    /**
     * The hosting context becomes the listener only when it implements ProgressListener; any other
     * context gets null.
     */
    init {
        this.listener = if (context is ProgressListener) {
            context
        } else {
            null
        }
    }

    /**
     * The list and the empty layout are always switched together, so exactly one of them is
     * visible.
     */
    private fun showList() {
        findViewById<RecyclerView>(Ids.rv_knowledge_list).visibility = View.VISIBLE
        findViewById<RelativeLayout>(Ids.rl_empty).visibility = View.GONE
    }

    private fun showEmpty() {
        findViewById<RecyclerView>(Ids.rv_knowledge_list).visibility = View.GONE
        findViewById<RelativeLayout>(Ids.rl_empty).visibility = View.VISIBLE
    }

    fun setupRecyclerView() {
        findViewById<RecyclerView>(Ids.rv_knowledge_list).layoutManager = LinearLayoutManager(
            context
        )

        // Each call builds a new adapter, which starts with no row selected.
        adapter = KnowledgeListAdapter(context, items, listener)
        findViewById<RecyclerView>(Ids.rv_knowledge_list).adapter = adapter
    }

    fun loadContent() {
        when (mode) {
            1, 3 -> {
                // Returns before the adapter is built, so a later selectPosition does nothing.
                if (CollectionUtils.isEmpty(items)) {
                    showEmpty()
                    return
                }

                showList()
                setupRecyclerView()
            }

            else -> {
                showEmpty()
            }
        }
    }

    fun setListeners() {
        findViewById<ImageView>(Ids.iv_back).setOnClickListener { this.cancel() }
    }

    fun setWindowLayout() {
        val window: Window? = window
        val lp = window?.attributes
        window?.setWindowAnimations(StyleRes2.rightInRightOut)
        // END is the right edge in left-to-right layouts and the left edge in right-to-left ones.
        window?.setGravity(Gravity.END)
        lp?.apply {
            width = DensityUtils.dpToPx(context, 375f).toInt()
            height = ViewGroup.LayoutParams.MATCH_PARENT
            window?.attributes = this
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.dialog_knowledge_list)

        setWindowLayout()
        loadContent()
        setListeners()
        // Must follow loadContent, which is where the adapter gets created.
        selectPosition(selectedPosition)
    }

    fun selectPosition(position: Int) {
        if (adapter != null) {
            adapter!!.setSelectedIndex(position)
        }
    }
}
