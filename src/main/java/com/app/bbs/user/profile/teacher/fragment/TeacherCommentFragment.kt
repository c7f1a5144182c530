/*
 * Shows a teacher's comments in a recycler list with a label header for filtering and a footer for
 * loading state, and acts as the view its presenter calls back. After the view is created, the
 * teacher email is read from the arguments, the presenter is built, the list is wired and a first
 * request goes out through showMessage; scrolling near the end then asks for more with showCount.
 * Results come back through the show and complete callbacks, which append to the comments list
 * shared with the adapter and switch the failed view or footer. Picking a label clears that list,
 * resets the presenter and refetches under the new filter type.
 */
package com.app.bbs.user.profile.teacher.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.bbs.R
import com.app.bbs.entity.teacherprofile.TeacherCommentCountEntity
import com.app.bbs.entity.teacherprofile.TeacherCommentEntity
import com.app.bbs.user.profile.teacher.TeacherCommentAdapter
import com.app.bbs.user.profile.teacher.TeacherCommentHeaderView
import com.app.bbs.user.profile.teacher.TeacherCommentPresenter
import com.app.bbs.user.profile.teacher.TeacherProfileView
import com.app.bbs.user.profile.teacher.TeacherCommentView
import com.app.core.PostRecyclerView
import com.app.core.RouteNavigator
import com.app.core.ui.base.BaseLazyLoadFragment
import com.app.core.ui.customView.preload.PreloadFooterView
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import kotlinx.android.synthetic.main.fragment_teacher_comment.*

class TeacherCommentFragment : BaseLazyLoadFragment(), TeacherCommentView, TeacherCommentHeaderView.OnLabelListener,
    TeacherCommentAdapter.CommentClickListener {

    private lateinit var headerView: TeacherCommentHeaderView
    private lateinit var footerView: PreloadFooterView
    private lateinit var adapter: TeacherCommentAdapter

    private var presenter: TeacherProfileView? = null

    // Label chosen in the header; starts at 0 and is sent with every showCount request.
    private var filterType: Int = 0
    // Blocks repeated page requests; set when a scroll triggers one and cleared only by showEmpty
    // and onRefreshComplete.
    private var isLoading = false
    private var retryClickListener: View.OnClickListener? = null
    // The same instance is handed to the adapter; pages are appended to it and it is cleared in
    // place on a label change.
    private var comments: MutableList<TeacherCommentEntity> = ArrayList()
    private var teacherEmail :String = ""

    private fun checkLazyLoad() {
        recyclerView.addScrollListener(object : PostRecyclerView.ScrollListener {
            override fun onScroll(view: PostRecyclerView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int, scrollState: Int) {
                // Request the next page once fewer than 5 items remain below the visible ones
                if (!isLoading && visibleItemCount != totalItemCount && totalItemCount - firstVisibleItem - visibleItemCount < 5) {
                    // Example: totalItemCount 20, firstVisibleItem 10 and visibleItemCount 6 leave
                    // 4 items below, so a request goes out; the visibleItemCount != totalItemCount
                    // check skips this when everything already fits on screen.
                    isLoading = true
                    presenter?.showCount(teacherEmail, filterType)
                }
            }
        })
    }

    private fun initPresenter() {
        presenter = TeacherCommentPresenter(this)
    }

    private fun initRecyclerView() {
        recyclerView.refreshableView.layoutManager = LinearLayoutManager(context)
        adapter = TeacherCommentAdapter(context, comments, this)
        headerView = TeacherCommentHeaderView(context!!)
        headerView.setOnLabelListener(this)
        footerView = PreloadFooterView(context)
        adapter.addHeader(headerView)
        adapter.addFooter(footerView)
        recyclerView.refreshableView.adapter = adapter
        // Initial fetch; it depends on initPresenter and teacherEmail having run first in
        // onViewCreated, since the safe call would otherwise skip it silently.
        presenter?.showMessage(teacherEmail)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view  = inflater.inflate(R.layout.fragment_teacher_comment, container, false)
        // The root view is tagged with the position_tag argument, or null when there are no
        // arguments.
        view.rootView.tag = arguments?.getString("position_tag")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Missing arguments or a missing key both give an empty string.
        teacherEmail = arguments?.getString("teacher_email","") ?:""
        initPresenter()
        initRecyclerView()
        checkLazyLoad()
    }

    override fun showError(errorMessage: String) {
        ToastUtils.showShort(context, errorMessage)
    }


    override fun showNoComments() {
        // When isActivityAlive is false the callback returns without touching any views.
        if (!isActivityAlive) {
            return
        }
        failed_view.visibility = View.VISIBLE
        failed_view.setButtonVisible(false)
        failed_view.setNoNetworkPicture(R.drawable.teacher_tab_empty_pic)
        failed_view.setNoNetworkTips(getString(R.string.teaching_tab_comment_empty_tips))
    }

    override fun showLoadFailed() {
        if (!isActivityAlive) {
            return
        }
        failed_view.visibility = View.VISIBLE
        failed_view.setButtonVisible(false)
        failed_view.setNoNetworkPicture(R.drawable.sunland_has_problem_pic)
        failed_view.setNoNetworkTips(getString(R.string.teacher_tab_failed_tips))
    }

    override fun showComments(comments: MutableList<TeacherCommentEntity>?) {
        if (!isActivityAlive) {
            return
        }
        failed_view.visibility = View.GONE
        // A null result counts as an empty page; new items are appended, never replacing earlier
        // pages.
        this.comments.addAll(comments ?: ArrayList())
        adapter.setComments(this.comments)
    }

    override fun showCommentCount(entity: TeacherCommentCountEntity?) {
        if (!isActivityAlive) {
            return
        }
        headerView.setLabelCount(entity)
    }

    override fun showEmpty() {
        footerView.visibility = View.VISIBLE
        // Clearing isLoading here lets the next scroll near the end request again.
        footerView.showLoading()
        isLoading = false
    }

    override fun onLabelSelected(label: Int) {
        filterType = label
        // Cleared in place so the adapter keeps the same list, then the presenter is reset before
        // the first request under the new filter.
        comments.clear()
        adapter.setComments(comments)
        presenter?.reset()
        presenter?.showCount(teacherEmail, filterType)
        // Only labels 0 to 3 are logged; any other value still refetches but records nothing.
        when (label) {
            0 -> UserActionLog.recordAction(context,"click_all_evaluate_teacherpage","teacher_page")
            1 -> UserActionLog.recordAction(context,"click_goodevaluate_teacherpage","teacher_page")
            2 -> UserActionLog.recordAction(context,"click_secondaryevaluate_teacherpage","teacher_page")
            3 -> UserActionLog.recordAction(context,"click_badevaluate_teacherpage","teacher_page")
        }
    }

    override fun onRefreshComplete() {
        footerView.visibility = View.VISIBLE
        footerView.setEnd("没有更多数据了")
        // Clearing isLoading lets the scroll listener fire again even after the end text is shown.
        isLoading = false
    }

    override fun onLoadMoreComplete() {
        if (retryClickListener == null) {
            // The lambda reads teacherEmail and filterType when clicked, so a retry uses the
            // current filter; it is created once and reused on later calls.
            retryClickListener = View.OnClickListener { presenter?.showCount(teacherEmail, filterType) }
        }
        footerView.visibility = View.VISIBLE
        footerView.setClick(retryClickListener)
    }

    override fun onCommentClick(comment: TeacherCommentEntity?) {
        // A null comment or a null id opens the profile for id 0.
        RouteNavigator.openUserProfile(comment?.sunlandUserId ?: 0)
    }

    override fun lazyLoad() {
        super.lazyLoad()
    }

    companion object Factory {
        /**
         * The keys must match those read in onCreateView and onViewCreated.
         */
        fun newInstance(positionTag: String,teacherEmail:String): TeacherCommentFragment {
            val args = Bundle()
            val fragment = TeacherCommentFragment()
            args.putString("position_tag", positionTag)
            args.putString("teacher_email",teacherEmail)
            fragment.arguments = args
            return fragment
        }
    }
}
