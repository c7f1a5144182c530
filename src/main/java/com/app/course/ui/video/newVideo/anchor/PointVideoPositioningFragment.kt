/*
 * Shows a two-column grid of video anchor tiles, with loading and empty states. onAttach reads
 * supplier and teacherUnitId from arguments, and onViewCreated shows the loading state. The host
 * later pushes chapters through setChapters, which replaces loading with either the grid or the
 * empty view. The host must call setPresenter before the first setChapters, because the adapter is
 * built with presenter!!. View access goes through nullable synthetic lookups, so state changes
 * made while there is no view are ignored.
 */
package com.app.course.ui.video.newVideo.anchor

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.app.core.ui.base.BaseFragment
import com.app.core.utils.CollectionUtils
import com.app.course.LayoutRes2
import com.zalrerex.sdk.module.ChapterEntity
import kotlinx.android.synthetic.main.fragment_point_video_position.*

class PointVideoPositioningFragment : BaseFragment() {
    private var presenter: PointVideoPositionPresenter? = null
    private var adapter: PointVideoPositionAdapter? = null
    private var teacherUnitId: Long = 0
    private var supplier=1
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Arguments must be set before attach; missing keys fall back to supplier 1 and unit id 0.
        supplier = arguments!!.getInt("supplier", 1);
        teacherUnitId = arguments!!.getLong("teacherUnitId", 0);
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(LayoutRes2.fragment_point_video_position, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showInitialState()
    }

    private fun showInitialState() {
        setLoadingVisible(true)
        // Any supplier other than 1 goes straight to the empty view; for 1, loading stays visible
        // until setChapters.
        if (supplier != 1) {
            setNoDataVisible(true)
            setLoadingVisible(false)
        }
    }

    private fun setupRecyclerView() {
        fragment_point_video_recyclerview?.layoutManager = GridLayoutManager(context, 2)
        fragment_point_video_recyclerview?.adapter = adapter
    }

    private fun setRecyclerVisible(isVisible: Boolean) {
        fragment_point_video_recyclerview?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setLoadingVisible(isVisible: Boolean) {
        fragment_point_video_loading_layout?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun setNoDataVisible(isVisible: Boolean) {
        fragment_point_video_noData_layout?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun setChapters(dataList: List<ChapterEntity>) {
        if (context == null || !isAdded) return
        // Built once, from the first list; later calls reuse it and use their list only to choose
        // between the grid and the empty view.
        if (adapter == null) {
            adapter = PointVideoPositionAdapter(context!!, dataList, presenter!!, teacherUnitId)
        }
        setLoadingVisible(false)
        if (!CollectionUtils.isEmpty(dataList)) {
            setRecyclerVisible(true)
            setupRecyclerView()
            setNoDataVisible(false)
        } else {
            // An empty list hides loading and shows the empty view without changing the grid's
            // visibility.
            setNoDataVisible(true)
        }
    }

    fun setPresenter(presenter: PointVideoPositionPresenter) {
        this.presenter = presenter
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setSelectedPosition(position: Int) {
        // Calls made before the first setChapters do nothing.
        if (adapter != null) {
            adapter!!.setSelectedPosition(position)
        }
    }

}
