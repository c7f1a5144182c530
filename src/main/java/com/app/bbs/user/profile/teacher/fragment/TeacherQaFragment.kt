/*
 * Shows a teacher's questions in a paged list, with TeacherQaPresenter doing the loading and
 * calling back through the TeacherQaView methods. onViewCreated reads the teacher email, builds
 * the adapter with its footer, creates the presenter (which asks for the first page) and attaches
 * the scroll listener, in that order. The loadingMore flag is set when scrolling asks for a page
 * and is cleared by enableLoadMore or disableLoadMore, which stops repeated requests during one
 * scroll. showQuestions appends results to the list, while showEmptyView and showErrorView swap
 * the list for failed_view.
 */
package com.app.bbs.user.profile.teacher.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.bbs.R
import com.app.bbs.user.profile.teacher.TeacherQaAdapter
import com.app.bbs.user.profile.teacher.TeacherQaPresenter
import com.app.bbs.user.profile.teacher.TeacherQaPresenterApi
import com.app.bbs.user.profile.teacher.TeacherQaView
import com.app.core.MallNavigator
import com.app.core.PostRecyclerView
import com.app.core.greendao.entity.QuestionEntity
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseLazyLoadFragment
import com.app.core.ui.customView.preload.PreloadFooterView
import com.app.core.utils.AccountUtils
import com.app.core.utils.ToastUtils

class TeacherQaFragment : BaseLazyLoadFragment(), TeacherQaView, TeacherQaAdapter.OnQuestionClickListener {

    companion object Factory {
        /**
         * Both keys must match what onCreateView and onViewCreated read back.
         */
        fun create(positionTag: String, teacherEmail: String): TeacherQaFragment {
            val fragment = TeacherQaFragment()
            val arguments = Bundle()
            arguments.putString("position_tag", positionTag)
            arguments.putString("teacher_email", teacherEmail)
            fragment.arguments = arguments
            return fragment
        }
    }

    /**
     * Called through ?., so until initPresenter runs, any load request is skipped rather than
     * throwing.
     */
    private var presenter: TeacherQaPresenterApi? = null
    /**
     * This field and footerView are assigned in initRecyclerView, which must run before any
     * presenter callback touches them.
     */
    private lateinit var adapter: TeacherQaAdapter
    private lateinit var footerView: PreloadFooterView
    private var loadingMore = false
    private var retryListener: View.OnClickListener? = null
    /**
     * Passed to the adapter in initRecyclerView as its backing list.
     */
    private var questions: MutableList<QuestionEntity> = mutableListOf()
    /**
     * Stays "" when the argument is missing.
     */
    private var teacherEmail = ""

    // Loads the next page when the list is scrolled close to its end.
    private fun checkLazyLoad() {
        requireView().findViewById<PostRecyclerView>(R.id.recyclerView).addScrollListener(object : PostRecyclerView.ScrollListener {
            override fun onScroll(postRecyclerView: PostRecyclerView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int, scrollYSince: Int) {
                // When every item is visible, the list does not scroll, so no next page is
                // requested from here.
                if (loadingMore || visibleItemCount == totalItemCount) {
                    return
                }
                // Remaining items below the viewport decide the load: with 30 total, 20 first
                // visible and 6 visible, 30-20-6=4 is under 5, so a page is requested; with first
                // visible 18, the result is 6 and nothing happens.
                if (totalItemCount - firstVisibleItem - visibleItemCount < 5) {
                    loadingMore = true
                    presenter?.loadQuestions(teacherEmail)
                }
            }
        })
    }

    private fun initPresenter() {
        presenter = TeacherQaPresenter(this)
        // The first page is requested straight away, without setting loadingMore.
        presenter?.loadQuestions(teacherEmail)
    }

    private fun initRecyclerView() {
        requireView().findViewById<PostRecyclerView>(R.id.recyclerView).refreshableView.layoutManager = LinearLayoutManager(context)
        footerView = PreloadFooterView(context)
        adapter = TeacherQaAdapter(context, questions, this)
        // The footer shows the loading, end or retry state at the bottom of the list.
        adapter.addFooter(footerView)
        requireView().findViewById<PostRecyclerView>(R.id.recyclerView).refreshableView.adapter = adapter
    }

    override fun showEmptyView() {
        // Presenter responses can arrive after the activity is gone; this return keeps them from
        // touching views.
        if (!isActivityAlive) {
            return
        }
        requireView().findViewById<PostRecyclerView>(R.id.recyclerView).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.failed_view).visibility = View.VISIBLE
        requireView().findViewById<SunlandNoNetworkLayout>(R.id.failed_view).setButtonVisible(false)
        requireView().findViewById<SunlandNoNetworkLayout>(R.id.failed_view).setNoNetworkPicture(R.drawable.teacher_tab_empty_pic)
        requireView().findViewById<SunlandNoNetworkLayout>(R.id.failed_view).setNoNetworkTips(getString(R.string.teaching_tab_empty_tips))
    }

    override fun showErrorView() {
        if (!isActivityAlive) {
            return
        }
        requireView().findViewById<PostRecyclerView>(R.id.recyclerView).visibility = View.GONE
        requireView().findViewById<RelativeLayout>(R.id.failed_view).visibility = View.VISIBLE
        requireView().findViewById<SunlandNoNetworkLayout>(R.id.failed_view).setButtonVisible(false)
        // Apart from the picture and the tip text, the error state matches the empty state, and
        // there is no retry button here either.
        requireView().findViewById<SunlandNoNetworkLayout>(R.id.failed_view).setNoNetworkPicture(R.drawable.sunland_has_problem_pic)
        requireView().findViewById<SunlandNoNetworkLayout>(R.id.failed_view).setNoNetworkTips(getString(R.string.teacher_tab_failed_tips))
    }

    override fun enableLoadMore() {
        footerView.visibility = View.VISIBLE
        footerView.startLoading()
        // Clearing the flag lets the scroll listener ask for the next page again.
        loadingMore = false
    }

    override fun disableLoadMore() {
        footerView.visibility = View.VISIBLE
        // Shows a fixed end-of-list text in the footer.
        footerView.setEnd("没有更多数据了")
        loadingMore = false
    }

    override fun onLoadMoreFailed() {
        // Built once and reused for later failures; tapping the footer asks the presenter for the
        // page again.
        if (retryListener == null) {
            retryListener = View.OnClickListener { presenter?.loadQuestions(teacherEmail) }
        }
        footerView.visibility = View.VISIBLE
        footerView.setClick(retryListener)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_teacher_qa, container, false)
        view.rootView.tag = arguments?.getString("position_tag")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The elvis covers both null arguments and a null result, so teacherEmail is never null.
        teacherEmail = arguments?.getString("teacher_email", "") ?: ""
        initRecyclerView()
        // Runs after initRecyclerView, because the presenter may call back into the adapter or
        // footer.
        initPresenter()
        checkLazyLoad()
    }

    override fun lazyLoad() {
        super.lazyLoad()
    }

    override fun getUid(): String {
        return AccountUtils.getUserId(context)
    }

    override fun showQuestions(list: List<QuestionEntity>) {
        // The view check is needed as well, because requireView throws once the view is destroyed.
        if (!isActivityAlive || view == null) {
            return
        }
        requireView().findViewById<PostRecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
        requireView().findViewById<RelativeLayout>(R.id.failed_view).visibility = View.GONE
        // Appends to what is already shown, so pages accumulate.
        adapter.addQuestions(list)
    }

    override fun showToast(errorMessage: String) {
        ToastUtils.showShort(context, errorMessage)
    }


    override fun onQuestionClick(entity: QuestionEntity?) {
        // Context becomes null after the fragment detaches, so it is read once into a local and
        // checked.
        val currentContext = context
        if (currentContext != null && entity != null) {
            MallNavigator.navigateToQuestionDetail(currentContext, entity)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
