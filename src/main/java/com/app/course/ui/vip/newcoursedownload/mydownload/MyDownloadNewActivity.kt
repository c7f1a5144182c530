/*
 * Shows the downloaded subjects in a list and lets the user enter an edit mode to select and
 * delete entries. The view model holds the list, select mode, delete count and all-selected state
 * as LiveData. Observers registered in observeViewModel map each of these onto the empty view, the
 * action-bar right text, the bottom bar and the button labels. Clicks on the header text,
 * select-all and delete buttons go to the view model. A Timer started last in onCreate keeps
 * refreshing the storage label and calling selectAll.
 */
package com.app.course.ui.vip.newcoursedownload.mydownload

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.core.greendao.entity.DownloadSubjectEntity
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.ui.vip.newcoursedownload.mydownloading.MyDownloadingActivity
import java.util.Timer
import java.util.TimerTask
import kotlinx.android.synthetic.main.layout_my_download.*
import org.jetbrains.anko.textColor

/**
 * Acts as the adapter's subject-click listener, so tapping a row opens MyDownloadingActivity for
 * that subject.
 */
class MyDownloadNewActivity : BaseActivity(),
    MyDownloadItemAdapter.OnSubjectClickListener {

    private lateinit var viewModel: MyDownloadViewModel
    /**
     * Null until startTimer assigns it, and cancelled in onDestroy so ticks stop with the
     * activity.
     */
    private var timer: Timer? = null
    /**
     * Counts low-storage toasts shown; once it is nonzero, updateStorageSpace shows no further
     * toast.
     */
    var warnCount = 0
    /**
     * Tracks whether the select-all button is in its all-selected state. It flips on each
     * select-all click and is cleared by exitEditMode and when showSelectLiveData turns false.
     */
    var editMode = false

    private var adapter: MyDownloadItemAdapter = MyDownloadItemAdapter()

    companion object {
        fun start(context: Context) {
            val intent = Intent()
            intent.setClass(context, MyDownloadNewActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutRes2.layout_my_download)
        // initViewModel must run before initViews because observeViewModel uses the lateinit
        // viewModel. startTimer comes last so its ticks find the view model ready.
        super.onCreate(savedInstanceState)
        initEmptyState()
        initViewModel()
        initViews()
        setClickListeners()
        refreshDownloads()
        startTimer()
    }

    private fun initViews() {
        setupRecyclerView()
        observeViewModel()
    }

    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(MyDownloadViewModel::class.java)
    }

    private fun initEmptyState() {

    }

    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    private fun setupRecyclerView() {
        rv_my_download.layoutManager = LinearLayoutManager(this)
        adapter.setListener(this)
        rv_my_download.adapter = adapter
    }

    private fun observeViewModel() {
        viewModel.subjectListLiveData.observe(this, object : Observer<ArrayList<DownloadSubjectEntity>> {
            override fun onChanged(value: ArrayList<DownloadSubjectEntity>?) {
                // Null and empty lists are handled alike: the empty view shows, the header text is
                // hidden, and the adapter gets an empty list instead of null.
                if (value == null || value.size == 0) {
                    rl_my_download_empty_view.visibility = View.VISIBLE
                    actionBarView?.findViewById<TextView>(ViewIds.headerRightText)?.visibility = View.GONE
                    adapter.setDataList(value ?: ArrayList())
                } else {
                    rl_my_download_empty_view.visibility = View.GONE
                    actionBarView?.findViewById<TextView>(ViewIds.headerRightText)?.visibility = View.VISIBLE
                    adapter.setDataList(value)
                }
            }
        })

        viewModel.showSelectLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // Entering select mode resets the select-all label here. editMode is cleared only
                // on the way out, so it stays in step with that label.
                if (value) {
                    actionBarView?.findViewById<TextView>(ViewIds.headerRightText)?.text = "完成"
                    ll_bottom_course_download.visibility = View.VISIBLE
                    tv_all_select_course_download.text = "全选"
                } else {
                    actionBarView?.findViewById<TextView>(ViewIds.headerRightText)?.text = "编辑"
                    ll_bottom_course_download.visibility = View.GONE
                    editMode = false
                }
            }
        })

        viewModel.deletingLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                // Only a true value leaves edit mode; false is ignored.
                if (value) {
                    exitEditMode()
                }
            }
        })

        viewModel.deleteNumLiveData.observe(this, object : Observer<Int> {
            override fun onChanged(value: Int?) {
                // A count of zero greys out the delete label. Any other value, for example 3,
                // turns it red and shows 删除(3).
                if (value == 0) {
                    tv_delete_course_download.setTextColor(Color.parseColor("#CCCCCC"))
                    tv_delete_course_download.text = "删除"
                } else {
                    tv_delete_course_download.setTextColor(Color.parseColor("#FF7767"))
                    tv_delete_course_download.text = "删除(${value})"
                }
            }
        })

        viewModel.allSelectedLiveData.observe(this, object : Observer<Boolean> {
            override fun onChanged(value: Boolean) {
                if (value) {
                    tv_all_select_course_download.text = "取消全选"
                } else {
                    tv_all_select_course_download.text = "全选"
                }
            }
        })
    }

    private fun setClickListeners() {
        tv_all_select_course_download.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                UserActionLog.recordAction(
                    this@MyDownloadNewActivity,
                    "click_all_elections",
                    "downloading_page"
                )
                // When editMode is false, the click calls setAllShowSelect(2) and flips editMode
                // to true; otherwise it calls setAllShowSelect(1). The label is set directly here
                // as well as by allSelectedLiveData.
                if (!editMode) {
                    viewModel.setAllShowSelect(2)
                    editMode = true
                    tv_all_select_course_download.text = "取消全选"
                } else {
                    viewModel.setAllShowSelect(1)
                    editMode = false
                    tv_all_select_course_download.text = "全选"
                }
            }
        })

        tv_delete_course_download.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                UserActionLog.recordAction(
                    this@MyDownloadNewActivity,
                    "click_delete_button",
                    "downloading_page"
                )
                // The view model does the deletion; edit mode is left through deletingLiveData
                // rather than here.
                viewModel.deleteSelected()
            }
        })
    }

    override fun onSubjectClick(subjectId: Int?, subjectName: String?) {
        // Navigation happens for every click. A null id is passed as 0 and a null name as an empty
        // string.
        MyDownloadingActivity.start(this, subjectId ?: 0, subjectName ?: "")
        // An id of -1 is logged as click_downloding. Every other id, with null read as 0, is
        // logged as a folder click that carries the id.
        if ((subjectId ?: 0) == -1) {
            UserActionLog.recordAction(
                this,
                "click_downloding",
                "mydownload_page"
            )
        } else {
            UserActionLog.recordAction(
                this,
                "click_subject_download_folder",
                "mydownload_page",
                subjectId ?: 0
            )
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to this screen reloads the list and leaves edit mode.
        viewModel.reloadSubjectList()
        exitEditMode()
    }

    override fun bindBackButton() {
        super.bindBackButton()
        // The header text toggles select mode in the view model; its label then follows
        // showSelectLiveData.
        actionBarView.findViewById<TextView>(ViewIds.headerRightText).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                viewModel.toggleSelectMode()
                UserActionLog.recordAction(
                    this@MyDownloadNewActivity,
                    "click_edit",
                    "mydownload_page"
                )
            }
        })
    }

    override fun onCustomViewInflated(view: View?) {
        super.onCustomViewInflated(view)
        view?.findViewById<TextView>(ViewIds.actionbarTitle)?.text = "我的下载"
        // Sets the header text's initial state; the list observer later hides it when there are no
        // subjects.
        view?.findViewById<TextView>(ViewIds.headerRightText)?.apply {
            visibility = View.VISIBLE
            text = "编辑"
            textColor = Color.parseColor("#666666")
            textSize = 14f
        }
    }

    private fun refreshDownloads() {
        viewModel.reloadSubjectList()
    }

    /**
     * Called from the timer's background thread on each tick, not from the UI thread.
     */
    private fun loadDownloads() {
        viewModel.selectAll()
    }

    private fun updateStorageSpace() {
        // Both space queries run on the timer thread; only the label update and the toast are
        // posted to the UI thread.
        val space = DensityUtils.getAvailableSpace(this)
        val totalBytes = DensityUtils.getTotalSpace(this)
        runOnUiThread(object : Runnable {
            override fun run() {
                this@MyDownloadNewActivity.tv_space_my_download.text = "总空间$totalBytes/剩余$space"
                // Warn about low storage only once
                if (this@MyDownloadNewActivity.warnCount == 0 && space == "100MB") {
                    ToastUtils.showShort(this@MyDownloadNewActivity, "手机内存不足")
                    this@MyDownloadNewActivity.warnCount++
                }
            }
        })
    }

    // Polls storage space and download state every 500 ms
    private fun startTimer() {
        // Each call creates a new Timer. The first tick runs 500 ms after scheduling and then
        // repeats every 500 ms.
        timer = Timer()
        var task: TimerTask = object : TimerTask() {
            override fun run() {
                updateStorageSpace()
                loadDownloads()
            }
        }
        timer?.schedule(task, 500, 500)
    }

    /**
     * Resets the header text, bottom bar and editMode the same way the false branch of the
     * showSelectLiveData observer does. It does not change the view model's select state.
     */
    fun exitEditMode() {
        actionBarView?.findViewById<TextView>(ViewIds.headerRightText)?.text = "编辑"
        ll_bottom_course_download.visibility = View.GONE
        editMode = false
    }
}
