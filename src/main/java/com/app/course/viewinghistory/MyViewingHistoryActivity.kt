/*
 * Screen that shows the user's viewing history as a paged list, lets them replay an entry, and
 * lets them select entries and delete them in an edit mode. The presenter is created in onCreate
 * and detached in onDestroy. It loads pages and reports back through the view callbacks here,
 * while the adapter reports item clicks and selection changes through the listener callbacks. The
 * canLoadMore flag is shared state: the footer callbacks set it, edit mode suspends it, and the
 * scroll listener asks for another page only while it is true. Returning from the player schedules
 * a refresh.
 */
package com.app.course.viewinghistory

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.app.core.PostRecyclerView
import com.app.core.greendao.dao.CourseEntity
import com.app.core.greendao.entity.CoursewareMakeUpEntity
import com.app.core.nodestudy.ShortVideoEntity
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.ToastUtils
import com.app.course.ColorRes2
import com.app.course.LayoutRes2
import com.app.course.entity.ViewingHistoryEntity
import com.app.course.ui.free.lectures.PostListFooterView
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity

import kotlinx.android.synthetic.main.activity_my_viewing_history.*
import org.jetbrains.anko.textColorResource

class MyViewingHistoryActivity : BaseActivity(), ViewingHistoryView, ViewingHistoryAdapter.ViewingHistoryListener {

    private val MODE_NORMAL = 0                 // 普通模式
    private val MODE_EDIT = 1                   // 编辑模式
    private var editMode = MODE_NORMAL          // 当前模式默认为普通模式

    private var presenter: ViewingHistoryPresenter? = null
    private var canLoadMore = true
    /**
     * Holds canLoadMore as it was when edit mode began, so toggleEditMode can restore it on exit.
     */
    private var canLoadMoreBeforeEdit = true
    /**
     * Tags the player launch so onActivityResult refreshes only for that result.
     */
    private val requestCode = 100
    /**
     * Created together with the adapter on the first shown page. Until then, the footer callbacks
     * do nothing because of their safe calls.
     */
    private var footerView: PostListFooterView? = null

    override fun showEmpty() {
        bottomLayout.visibility = View.GONE
        historyRecyclerView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        btnRight.visibility = View.GONE
    }

    override fun showHistories(result: List<ViewingHistoryEntity>) {

        this.historyRecyclerView.visibility = View.VISIBLE
        this.emptyView.visibility = View.GONE
        this.errorView.visibility = View.GONE

        val recyclerView = historyRecyclerView.refreshableView
        var historyAdapter = recyclerView?.adapter

        // A null adapter means this is the first result, so the adapter, footer and scroll
        // listener are built only once. Later results replace the adapter's data instead of adding
        // a second listener.
        if (historyAdapter == null) {
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

            historyAdapter = ViewingHistoryAdapter(this, result, this)
            footerView = PostListFooterView(this)
            historyAdapter.addFooter(footerView)
            recyclerView.adapter = historyAdapter
            // The edit button only appears once a list exists; initListeners hides it at start.
            btnRight.visibility = View.VISIBLE

            historyRecyclerView.addScrollListener(object : PostRecyclerView.ScrollListener {
                override fun onScroll(view: PostRecyclerView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int, scrollState: Int) {
                    onListScrolled(view, firstVisibleItem, visibleItemCount, totalItemCount)
                }
            })
        } else {
            (historyAdapter as ViewingHistoryAdapter).replaceHistories(result)
            // A replaced first page is shown from the top, so the view jumps back to position 0.
            historyAdapter.notifyDataSetChanged()
            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0, 0)
        }
    }

    /**
     * If no adapter exists yet, the safe cast yields null and the page is dropped.
     */
    override fun appendHistories(result: List<ViewingHistoryEntity>) {
        (historyRecyclerView.refreshableView?.adapter as? ViewingHistoryAdapter)?.apply { addHistories(result) }?.notifyDataSetChanged()
    }

    override fun showLoadError() {
        bottomLayout.visibility = View.GONE
        historyRecyclerView.visibility = View.GONE
        emptyView.visibility = View.GONE
        errorView.visibility = View.VISIBLE

        // The retry listener is set again each time the error is shown and reloads from the first
        // page.
        errorView.setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                presenter?.loadFirstPage()
            }
        })
    }

    override fun showLoadMoreLoading() {
        footerView?.setVisibility(View.VISIBLE)
        footerView?.showLoading()

        // Blocks further scroll-triggered loads while a page is in flight.
        canLoadMore = false
    }

    override fun showLoadMoreError() {
        footerView?.setVisibility(View.VISIBLE)
        canLoadMore = false

        // Retry only reopens paging when the network is available. Otherwise the click does
        // nothing and canLoadMore stays false.
        footerView?.setClick(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (isNetworkAvailable()) {
                    canLoadMore = true
                    presenter?.loadNextPage()
                }
            }
        })
    }

    /**
     * The footer stays hidden while more pages exist, and paging reopens.
     */
    override fun onHasMore() {
        footerView?.setVisibility(View.GONE)
        canLoadMore = true
    }

    override fun onNoMore() {
        canLoadMore = false
        footerView?.setVisibility(View.VISIBLE)
        footerView?.setEnd("没有更多了")
    }

    override fun showDeleteError() {
        ToastUtils.showShort(this@MyViewingHistoryActivity,"删除失败")
    }

    /**
     * Deleted rows are removed from the adapter's local data rather than by reloading from the
     * presenter.
     */
    override fun onDeleteSucceeded() {
        (historyRecyclerView.refreshableView?.adapter as? ViewingHistoryAdapter)?.apply { deleteSelected() }?.notifyDataSetChanged()
    }

    override fun onEmpty() {
        presenter?.refresh()
    }

    override fun onItemClicked(entity: ViewingHistoryEntity) {
        // Only the normal, makeup and fragment types open the player. Any other type shows an
        // upgrade toast.
        val videoType = entity.getVideoType();
        when {
            ("normal".contentEquals(videoType) || "makeup".contentEquals(videoType) || "fragment".contentEquals(
                    videoType)) ->
                startActivityForResult(NewVideoOnliveActivity.newIntent(this,
                        CourseEntity().apply {
                            courseName = entity.getTeachUnitName()
                            playWebcastId = entity.getPlayWebcastId()
                            // The make-up webcast id reuses the same playWebcastId as the normal
                            // one.
                            playWebcastIdForMakeUp = entity.getPlayWebcastId()
                            courseId = entity.getTeachUnitId()
                            isTraining = entity.getIsTraining()
                            liveProvider = entity.getLiveProvider()
                            isAttend = true
                            this.pdfUrlForMakeUp = CoursewareMakeUpEntity().apply {
                                pdfUrlForMakeUp = entity.getAttachmentForMakeUp()?.getPdfUrlForMakeUp()
                            }
                            this.videoType = videoType
                            // Only fragment entries carry a short video, built from the entry's
                            // short video id and start and end sequence, with the remaining
                            // arguments fixed.
                            if ("fragment".contentEquals(videoType)) {
                                shortVideoEntity = ShortVideoEntity(
                                        entity.getShortVideoId(),
                                        entity.getStartSequence(),
                                        entity.getEndSequence(),0,"",0,false
                                )
                            }
                        }
                        ,
                        4,"","POINT","makeup".contentEquals(videoType), entity.getLiveProvider()),
                        requestCode)
            else -> ToastUtils.showShort(this@MyViewingHistoryActivity, "当前课程，该版本暂不支持，请升级至最新版")
        }
    }

    /**
     * The delete button is enabled and shows a count only when something is selected. For example,
     * 3 selected gives "删除(3)", and 0 gives a grey, disabled "删除".
     */
    override fun onSelectionChanged(selectedCount: Int) {
        if (selectedCount > 0) {
            delete.textColorResource = ColorRes2.color_value_ff7767
            delete.text = "删除(${selectedCount})"
            delete.isEnabled = true
        } else {
            delete.textColorResource = ColorRes2.color_value_cccccc
            delete.text = "删除"
            delete.isEnabled = false
        }

        (historyRecyclerView.refreshableView?.adapter as? ViewingHistoryAdapter)?.apply {
            // The select-all label switches to cancel once the selected count reaches the
            // adapter's history count.
            if (selectedCount >= _getItemCount()) {
                chooseAll.text = "取消全选"
            } else {
                chooseAll.text = "全选"
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activity_my_viewing_history)

        // The presenter must exist before loadData runs, since loadData goes through presenter?.
        // and would otherwise do nothing.
        presenter = ViewingHistoryPresenterImpl(this, this)
        initListeners()
        loadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the reference after detach turns any late presenter?. call from a pending
        // callback or delayed refresh into a no-op.
        presenter?.detach()
        presenter = null
    }

    /**
     *  初始化监听事件
     */
    private fun initListeners() {
        ivBack.setOnClickListener { finish() }

        btnRight.visibility = View.GONE
        btnRight.setOnClickListener {
            toggleEditMode()
        }
        // The adapter's isAllSelected decides whether this click selects or clears everything, and
        // the whole list is redrawn after either.
        chooseAll.setOnClickListener {
            (historyRecyclerView.refreshableView?.adapter as? ViewingHistoryAdapter)?.apply {
                if (isAllSelected()) {
                    clearSelection()
                    chooseAll.text = "全选"
                } else {
                    selectAll()
                    chooseAll.text = "取消全选"
                }
            }?.notifyDataSetChanged()
        }

        // Sends the selected entries to the presenter. The rows leave the list only when
        // onDeleteSucceeded is called.
        delete.setOnClickListener {
            (historyRecyclerView.refreshableView?.adapter as? ViewingHistoryAdapter)?.getSelectedHistories()?.let {
                presenter?.deleteHistories(it)
            }
        }
    }

    /**
     *  切换编辑模式和普通模式
     */
    private fun toggleEditMode() {
        val adapter = (historyRecyclerView.refreshableView?.adapter as? ViewingHistoryAdapter)
        // Before the first page there is no adapter, so the edit button does nothing.
        if (adapter != null) {
            if (editMode == MODE_NORMAL) {
                btnRight.text = "完成"
                btnRight.textColorResource = ColorRes2.color_value_ff7767
                editMode = MODE_EDIT

                adapter.enterEditMode()
                // Paging is blocked in edit mode, so the list can't grow while rows are being
                // selected. Leaving edit mode restores the paging state from before edit mode.
                canLoadMoreBeforeEdit = canLoadMore
                canLoadMore = false
                bottomLayout.visibility = View.VISIBLE

                // Resets the delete button and select-all label to the empty-selection state.
                onSelectionChanged(selectedCount = 0)
            } else {
                btnRight.text = "编辑"
                btnRight.textColorResource = ColorRes2.color_value_666666
                editMode = MODE_NORMAL

                adapter.exitEditMode()
                // The OR keeps paging open if a footer callback reopened it during edit mode. For
                // example, before = false and onHasMore during edit sets true, so the result stays
                // true.
                canLoadMore = canLoadMoreBeforeEdit || canLoadMore
                bottomLayout.visibility = View.GONE
            }
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Loads the next page once fewer than 5 items remain below the visible window. For example,
     * total 20, first 12 and visible 5 leave 3, so the next page is requested.
     */
    private fun onListScrolled(view: PostRecyclerView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (!canLoadMore) {
            return
        }

        val adapter = view.refreshableView?.adapter as? BaseRecyclerAdapter<*>
        if (adapter != null) {
            // A list holding only headers and footers has no data rows to page past.
            if (totalItemCount <= adapter.headerCount + adapter.footerCount) {
                return
            }

            if (totalItemCount - firstVisibleItem - visibleItemCount < 5) {
                presenter?.loadNextPage()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == this.requestCode) {
            // Waits 500 ms after returning from the player before refreshing. If the activity was
            // destroyed meanwhile, the null presenter skips the refresh.
            Handler().postDelayed({
                presenter?.refresh()
            }, 500)
        }
    }

    /**
     * Initial load always starts from the first page, the same call the error retry uses.
     */
    private fun loadData() {
        presenter?.loadFirstPage()
    }
}
