/*
 * Shows a panel docked to the right edge that lists chapters in a two-column grid for picking a
 * playback position. onCreate inflates the layout, sizes and animates the window, fills the
 * content according to mode, wires the back button and then applies the starting selection. The
 * adapter is built lazily, and only in modes 1 and 3; in any other mode it stays null and
 * selectPosition does nothing. The loading layout is shown first and hidden once the content is
 * decided.
 */
package com.app.course.ui.video.newVideo.anchor

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.utils.DensityUtils
import com.app.course.LayoutRes2
import com.app.course.StyleRes2
import com.app.course.ViewIds
import com.zalrerex.sdk.module.ChapterEntity

class PointVideoPositionDialog(
    mContext: Context,
    @StyleRes themeResId: Int,
    private val chapterList: List<ChapterEntity>,
    private val mode: Int,
    private val presenter: PointVideoPositionPresenter,
    private val startPosition: Int,
    private val currentTime: Long
) : Dialog(mContext, themeResId) {

    /**
     * Stays null until showChapterList runs, which happens only in modes 1 and 3.
     */
    private var adapter: PointVideoPositionAdapter? = null


    /**
     * Only modes 1 and 3 build the chapter list; any other value, for example mode 2, shows the
     * no-data layout and never creates the adapter.
     */
    fun initContent() {
        setLoadingVisible(true)
        when(mode){
            1,3->{
                showChapterList()
            }else->{
                run {
                    // No data state
                    setNoDataVisible(true)
                    setLoadingVisible(false)
                }
            }
        }
    }

    fun showChapterList() {
        // Built once and then reused, always with the list and currentTime given to the
        // constructor.
        if (adapter == null) {
            adapter = PointVideoPositionAdapter(
                context,
                chapterList,
                presenter,
                currentTime
            )
        }
        setLoadingVisible(false)
        // With an empty list the adapter still exists, so selectPosition reaches it, but the
        // recycler is never attached and only the no-data layout is shown.
        if(chapterList.size > 0) {
            setRecyclerVisible(true)
            setupRecyclerView()
        } else {
            setNoDataVisible(true)
        }
    }

    fun setListeners() {
        findViewById<ImageView>(ViewIds.dialog_back)
            .setOnClickListener { cancel() }
    }

    /**
     * The window is 375dp wide, converted to pixels for the device density, full height and pinned
     * right. It slides in and out with the given animation style.
     */
    fun setWindowLayout() {
        val window = window
        val lp = window?.attributes
        window?.setWindowAnimations(StyleRes2.rightInRightOut)
        window?.setGravity(Gravity.RIGHT)
        lp?.apply {
            width = DensityUtils.dpToPx(context, 375f).toInt()
            height = ViewGroup.LayoutParams.MATCH_PARENT
            // The edited attributes have to be set back on the window before they take effect.
            window?.setAttributes(this)
        }

    }

    fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(ViewIds.dialog_point_video_recyclerview)
        recyclerView.layoutManager = GridLayoutManager(context, 2)
        findViewById<RecyclerView>(ViewIds.dialog_point_video_recyclerview).adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the setup calls below, because they all look up views in this layout.
        setContentView(LayoutRes2.dialog_point_video_position)

        setWindowLayout()
        initContent()
        setListeners()

        // Runs after initContent so the adapter already exists in modes 1 and 3; otherwise it is a
        // no-op.
        selectPosition(startPosition)
    }

    private fun setRecyclerVisible(visible: Boolean) {
        findViewById<RecyclerView>(ViewIds.dialog_point_video_recyclerview).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    fun selectPosition(position: Int) {
        if (adapter != null) {
            adapter!!.setSelectedPosition(position)
        }
    }

    /**
     * GONE rather than INVISIBLE, so a hidden layout takes no space.
     */
    fun setLoadingVisible(visible: Boolean) {
        findViewById<RelativeLayout>(ViewIds.dialog_point_video_loading_layout).visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    fun setNoDataVisible(visible: Boolean) {
        findViewById<RelativeLayout>(ViewIds.dialog_point_video_noData_layout).visibility =
            if (visible) View.VISIBLE else View.GONE
    }
}
