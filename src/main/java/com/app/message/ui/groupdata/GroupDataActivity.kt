/*
 * Shows a group's data messages in a pull-to-refresh list and leaves the fetching to an
 * OnIndexTimeListener (GroupChartLoaderImpl), which answers through the GroupDataView methods.
 * groupId and groupType come from the extras that newIntent writes. A pull-to-refresh or the
 * no-network retry requests with 0L. Scrolling near the end requests with the message_id of the
 * adapter's last item. isLoading keeps the scroll listener from firing repeat requests until
 * hideProgress or stopRefresh clears it. appendGroupData replaces the adapter contents and sets
 * the footer, showGroupData appends, and showLoading, showEmpty and onRefreshComplete2 choose
 * which of the three layouts is visible.
 */
package com.app.message.ui.groupdata

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.PostRecyclerView
import com.app.core.ui.SunlandNoDataLayout
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.message.LayoutRes
import com.app.message.MessageViewIds
import com.app.message.StringResources
import com.app.message.entity.GroupDataEntity
import com.app.message.entity.MessageItemWrapper
import com.app.message.widget.PostListFooterView
import com.handmark.pulltorefresh.library.PullToRefreshBase

class GroupDataActivity() : BaseActivity(), GroupDataView {

    /**
     * Stays 0 when the extra is missing, and then neither the initial load nor the retry sends a
     * request.
     */
    private var groupId = 0
    private var groupType = 0
    /**
     * Set when a request starts and checked by the scroll listener so that repeated scroll events
     * do not send duplicate requests.
     */
    private var isLoading = false
    private lateinit var mPresenter: OnIndexTimeListener

    private var adapter: GroupDataAdapter? = null;
    private lateinit var footerView: PostListFooterView;

    companion object {
        @JvmStatic
        fun newIntent(context: Context, groupId: Int, groupType: Int): Intent {
            val intent = Intent()
            intent.setClass(context, GroupDataActivity::class.java)
            intent.putExtra("groupType", groupType)
            intent.putExtra("groupId", groupId)
            return intent
        }
    }

    /**
     * Runs after setContentView because it looks up views. mPresenter is assigned first because
     * loadData may be called further down.
     */
    private fun initView() {
        mPresenter = GroupChartLoaderImpl(this)
        groupId = intent.getIntExtra("groupId", 0)
        groupType = intent.getIntExtra("groupType", 0)
        footerView = PostListFooterView(this)
        adapter = GroupDataAdapter(this, groupId, groupType)
        adapter!!.addFooter(footerView)
        findViewById<PostRecyclerView>(MessageViewIds.group_data).setAdapter(adapter)
        findViewById<PostRecyclerView>(MessageViewIds.group_data).setOnRefreshListener(object : PullToRefreshBase.OnRefreshListener<RecyclerView> {
            override fun onRefresh(refreshView: PullToRefreshBase<RecyclerView>?) {
                loadData()
            }
        })
        findViewById<PostRecyclerView>(MessageViewIds.group_data).addScrollListener(object : PostRecyclerView.ScrollListener {
            override fun onScroll(view: PostRecyclerView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int, scrollDirection: Int) {
                val container = view?.refreshableView
                if (container != null) {
                    val adapter = container.adapter
                    // The item count must exceed header plus footer, so a list holding only the
                    // footer does not trigger a page load.
                    if (adapter is GroupDataAdapter && !isLoading && totalItemCount > adapter.headerCount + adapter.footerCount) {
                        // Load the next page once fewer than 5 items remain below the visible ones
                        if (totalItemCount - (firstVisibleItem + visibleItemCount) >= 5) {
                            return
                        }
                        isLoading = true
                        val wrapper = adapter.lastItem
                        if (wrapper != null) {
                            // Passes the last loaded item's message_id, whereas loadData passes 0L
                            // in this place.
                            mPresenter.onIndexTimeChanged(groupId, wrapper.message_id)
                        }
                    }
                }
            }
        })
        if (groupId > 0) {
            loadData()
        }
        findViewById<SunlandNoNetworkLayout>(MessageViewIds.group_no_network).setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                if (groupId > 0) {
                    loadData()
                }
            }
        })
    }

    /**
     * The footer is hidden until the answer shows whether more pages exist.
     */
    private fun loadData() {
        this.isLoading = true
        this.footerView.visibility = android.view.View.GONE
        mPresenter.onIndexTimeChanged(groupId, 0L)
    }

    override fun hideProgress() {
        this.isLoading = false
    }

    override fun showGroupData(dataList: List<MessageItemWrapper<GroupDataEntity>>?) {
        this.stopRefresh()
        // A null list returns after the refresh has stopped, leaving the adapter untouched and
        // skipping the notify.
        adapter?.appendData(dataList ?: return)
        adapter?.notifyDataSetChanged()
    }

    /**
     * Replaces the adapter contents. With fewer than 10 items (say 7) showError puts the end text
     * in the footer; otherwise the footer shows its loading state for the next page.
     */
    override fun appendGroupData(dataList: MutableList<MessageItemWrapper<GroupDataEntity>>) {
        stopRefresh()
        adapter?.setData(dataList)
        adapter?.notifyDataSetChanged()
        val count = dataList.size;
        if (count < 10) {
            showError()
        } else {
            this.footerView.visibility = android.view.View.VISIBLE
            this.footerView.showLoading()
        }
    }

    override fun showEmpty() {
        findViewById<PostRecyclerView>(MessageViewIds.group_data).visibility = android.view.View.GONE
        findViewById<SunlandNoDataLayout>(MessageViewIds.group_no_data).visibility = android.view.View.GONE
        findViewById<SunlandNoNetworkLayout>(MessageViewIds.group_no_network).visibility = android.view.View.VISIBLE
    }

    /**
     * Also serves appendGroupData as the end-of-list marker, putting fixed text in the footer.
     */
    override fun showError() {
        this.stopRefresh()
        this.footerView.visibility = android.view.View.VISIBLE
        this.footerView.setText("\u6682\u65e0\u66f4\u591a\u7fa4\u6570\u636e")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(LayoutRes.activity_group_data)
        super.onCreate(savedInstanceState)
        // initView comes after super.onCreate and after the layout is set, since it reads the
        // intent and finds views.
        initView()
    }

    override fun showLoading() {
        findViewById<PostRecyclerView>(MessageViewIds.group_data).visibility = android.view.View.VISIBLE
        findViewById<SunlandNoDataLayout>(MessageViewIds.group_no_data).visibility = android.view.View.GONE
        findViewById<SunlandNoNetworkLayout>(MessageViewIds.group_no_network).visibility = android.view.View.GONE
    }

    override fun onRefreshComplete2() {
        findViewById<PostRecyclerView>(MessageViewIds.group_data).visibility = android.view.View.GONE
        findViewById<SunlandNoDataLayout>(MessageViewIds.group_no_data).visibility = android.view.View.VISIBLE
        findViewById<SunlandNoNetworkLayout>(MessageViewIds.group_no_network).visibility = android.view.View.GONE
    }

     /**
      * isLoading is cleared at once on the calling thread, while onRefreshComplete is posted to
      * the UI thread so that callbacks from other threads can call this.
      */
     fun stopRefresh() {
        isLoading = false
        if (findViewById<PostRecyclerView>(MessageViewIds.group_data) != null) {
            runOnUiThread(object : Runnable {
                override fun run() {
                    findViewById<PostRecyclerView>(MessageViewIds.group_data).onRefreshComplete()
                }
            })
        }
    }

    /**
     * Sets the action bar title once the custom action bar view exists.
     */
    override fun onCustomViewInflated(view: View) {
        val actionbarTitle: TextView = view.findViewById<TextView>(MessageViewIds.actionbarTitle)
        actionbarTitle.setText(StringResources.group_data)
    }

}
