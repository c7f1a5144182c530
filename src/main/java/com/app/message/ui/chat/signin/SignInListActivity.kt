/*
 * Shows a paged list of sign-in records for one group, taking the group id from the "groupId"
 * intent extra. onCreate reads the id, creates the presenter and views, sets up the RecyclerView,
 * and then asks for the first page. The presenter answers through the SignInListView methods: it
 * replaces the list, appends to it, or switches to the empty or network-error state. A scroll
 * listener asks for the next page near the end of the list, and the isLoading flag blocks repeat
 * requests until appendRecords or showNetworkError clears it.
 */
package com.app.message.ui.chat.signin

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseActivity
import com.app.core.ui.customView.SunlandLoadingDialog
import com.app.core.utils.CompatUtils
import com.app.core.utils.UserActionLog
import com.app.message.R
import com.app.message.entity.SignInListWrappter

import kotlinx.android.synthetic.main.activity_signin_list.*

class SignInListActivity : BaseActivity(), SignInListView {
    override fun getContext(): Context = this

    // Defaults to 0 when the extra is missing, and 0 leaves the sign-in button inactive because
    // its click handler needs a positive id.
    var groupId = 0
        private set

    // Assigned in initRecyclerView, which onCreate runs before the first load, so the adapter
    // exists before showRecords can be called.
    lateinit var mAdapter: SigninRecordAdapter

    private fun readGroupId() {
        groupId = intent.getIntExtra("groupId", 0)
    }

    private fun loadSignInRecords() {
        signInListPresenter.loadFirstPage(groupId)
    }

    private fun initRecyclerView() {
        mAdapter = SigninRecordAdapter(this)
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        signin_list.adapter = mAdapter
        signin_list.layoutManager = layoutManager
        signin_list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                //如果正在拉取数据,就忽略掉
                if (isLoading) return

                //滑动到最后5个item的时候就去拉取下一个页面的数据
                if (layoutManager.findLastVisibleItemPosition() >= (layoutManager.itemCount - 5) && dy > 0) {

                    // Set before the request so that later onScrolled calls in the same gesture do
                    // not send duplicate next-page requests.
                    isLoading = true
                    signInListPresenter.loadNextPage(groupId)
                }
            }
        })
    }

    private fun initView() {
        loadingDialog = SunlandLoadingDialog(this)
        // Created here because initRecyclerView's scroll listener and loadSignInRecords both use
        // this lateinit presenter after initView.
        signInListPresenter = SignInListPresenterImpl(this)

        // 重新加载
        notify_no_network.setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                // Makes the list visible again before reloading page one; a failed reload hides it
                // again through showNetworkError.
                showList()
                signInListPresenter.loadFirstPage(groupId)
            }
        })

        setActionBarTitle(getString(R.string.group_signin_list_title))
        group_detail_signin_img.setImageResource(R.drawable.group_detail_signin_red_btn)
        group_detail_signin_text.setTextColor(CompatUtils.getColor(this, R.color.color_value_ce0000))
        group_detail_signin_llyt.setOnClickListener {
            if (groupId > 0) {
                startActivity(GroupSigninActivity.createIntent(this, groupId))
                UserActionLog.recordAction(this, "click_sign_button", "groupsignlistpage", groupId)
            }
        }
    }

    private var loadingDialog: SunlandLoadingDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_signin_list)
        super.onCreate(savedInstanceState)
        // The order matters: the group id is needed by every later step, and the presenter must
        // exist before the scroll listener and the first load use it.
        readGroupId()
        initView()
        initRecyclerView()
        loadSignInRecords()
    }

    override fun hideLoading() {
        // Does nothing when the dialog was never created or is not showing.
        if (loadingDialog != null && loadingDialog!!.isShowing)
            loadingDialog?.dismiss()
    }

    private fun showList() {
        notify_no_date.visibility = View.GONE
        notify_no_network.visibility = View.GONE
        signin_list.visibility = View.VISIBLE
    }

    override fun showEmpty() {
        notify_no_date.visibility = View.VISIBLE
        notify_no_network.visibility = View.GONE
        signin_list.visibility = View.GONE
    }

    lateinit var signInListPresenter: SignInListPresenter

    // Used for the first page; it replaces both the records and the statistics in the adapter.
    override fun showRecords(data: SignInListWrappter) {
        mAdapter.setData(data)
        mAdapter.notifyDataSetChanged()
    }

    override fun appendRecords(data: SignInListWrappter) {
        mAdapter.appendData(data)
        mAdapter.notifyDataSetChanged()
        // Releases the scroll guard so the next near-end scroll can fetch another page.
        isLoading = false
    }

    private var isLoading = false

    // When show is false the views are left unchanged, but isLoading is still cleared so scrolling
    // can try again.
    override fun showNetworkError(show: Boolean) {
        if (show) {
            notify_no_date.visibility = View.GONE
            notify_no_network.visibility = View.VISIBLE
            signin_list.visibility = View.GONE
        }

        isLoading = false
    }

    companion object {
        fun createIntent(mContext: Context, userId: Int, groupId: Int): Intent {
            val userIdText = "userId = $userId "
            val groupIdText = "groupId = $groupId "

            // Only groupId is put into the intent; userId is not passed on as an extra.
            return Intent(mContext, SignInListActivity::class.java).putExtra("groupId", groupId)
        }
    }

}
