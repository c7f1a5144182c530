/*
 * Shows one tab of a downloads screen as a list of video and PDF items, or an empty-state view
 * when there is nothing to show. The "position" argument picks which of five LiveData lists this
 * instance renders. The ViewModel comes from the host activity, so every tab fragment in that
 * activity shares one instance and its lists. Item clicks go straight to that ViewModel, and a
 * true openedFlag makes the tab ask it to reload its own index.
 */
package com.app.course.ui.vip.newcoursedownload.mydownloading

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.core.greendao.dao.DownloadCoursewareEntity
import com.app.core.greendao.dao.VodDownLoadMyEntity
import com.app.core.greendao.entity.DownloadingVideoAndPdfEntity
import com.app.course.LayoutRes2
import kotlinx.android.synthetic.main.layout_my_downling.*

class MyDownloadingFragment : Fragment(), MyDownloadingItemAdapter.OnItemVideoClickListener,
    MyDownloadingItemAdapter.OnItemPdfClickListener {

    // This is lateinit and is set in initViewModel; reading it before that throws, so it must be
    // set before any observer is registered on it.
    private lateinit var viewModel: MyDownloadingViewModel

    // Tab index, matched against 0 to 4 in observeLists; it is 0 when no "position" argument is
    // given.
    private var position = 0

    private val adapter = MyDownloadingItemAdapter()

    private fun initViews() {
        initRecyclerView()
        observeLists()
    }

    private fun initViewModel() {
        // activity!! throws if the fragment is not attached to an activity.
        viewModel =
            ViewModelProviders.of(activity!!).get(MyDownloadingViewModel::class.java)
    }

    private fun observeRefreshSignal() {
        viewModel.openedFlag.observe(this, Observer {
            if (it) {
                // This reloads only this tab's data; the result reaches the screen through the
                // matching observer in observeLists.
                viewModel.loadTab(position)
            }
        })
    }


    private fun readArguments() {
        position = arguments?.getInt("position") ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes2.layout_my_downling, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters here: position must be read before the observers compare against it, and
        // the ViewModel must exist before initViews registers observers on it.
        readArguments()
        initViewModel()
        initViews()
        initData()
        observeRefreshSignal()
    }

    private fun initData() {

    }

    private fun initRecyclerView() {
        rv_downloading_course.layoutManager = LinearLayoutManager(context)
        adapter.setItemClickListeners(this, this)
        rv_downloading_course.adapter = adapter

    }

    private fun showDownloadList(list: ArrayList<DownloadingVideoAndPdfEntity>?) {
        // A null list and an empty list both show the empty view; otherwise the view is hidden and
        // the adapter gets the new list.
        if (list == null || list.size == 0) {
            rl_download_empty_view_ing.visibility = View.VISIBLE
        } else {
            rl_download_empty_view_ing.visibility = View.GONE
            adapter.setEntities(list)
        }
    }

    // Each tab only reacts to the list that belongs to its own position.
    private fun observeLists() {
        viewModel.mLiveData.observe(this, Observer {
            if (position == 0) {
                showDownloadList(it)
            }
        })
        viewModel.mLiveDataVideo.observe(this, Observer {
            if (position == 1) {
                showDownloadList(it)
            }
        })
        viewModel.mLiveDataAudio.observe(this, Observer {
            if (position == 2) {
                showDownloadList(it)
            }
        })
        viewModel.mLiveDataCourseware.observe(this, Observer {
            if (position == 3) {
                showDownloadList(it)
            }
        })
        viewModel.mLiveDataPackage.observe(this, Observer {
            if (position == 4) {
                showDownloadList(it)
            }
        })
    }

    override fun onVideoClick(entity: VodDownLoadMyEntity?) =
        viewModel.onVodItemClick(entity)

    override fun onPdfClick(entity: DownloadCoursewareEntity) =
        viewModel.onCoursewareItemClick(entity)

}
