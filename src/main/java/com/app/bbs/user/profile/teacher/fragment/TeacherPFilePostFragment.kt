/*
 * Shows a teacher's posts as a paged list on a profile screen, turning each loaded item into a
 * JSON row for a shared post adapter. On inflation it reads its arguments, gets an activity-scoped
 * view model (teacher info, school name) and its own post view model, subscribes to the post view
 * model's LiveData, builds the list, then requests user info. Further pages are requested from the
 * scroll listener, and results return through newPostData into setPosts, while the load-state
 * LiveData switch the footer or add an empty header. Row taps send a praise request, open a share
 * dialog, or navigate, and shares are logged and reported.
 */
package com.app.bbs.user.profile.teacher.fragment

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.app.bbs.DrawableIds
import com.app.bbs.LayoutIds
import com.app.bbs.PostAdapter
import com.app.bbs.PostListFooterView
import com.app.bbs.base.BaseBindFragment
import com.app.bbs.base.BindingMarker
import com.app.bbs.databinding.FragmentTeacherPfPostBinding
import com.app.bbs.entity.teacherprofile.TPFileTeacherInfoEntity
import com.app.bbs.share.SunlandShareDialog
import com.app.bbs.user.profile.teacher.EmptyHandleClick
import com.app.bbs.user.profile.teacher.vmodel.TPFileActivityVModel
import com.app.bbs.user.profile.teacher.vmodel.TPFilePostFragmentVModel
import com.app.core.BbsNavigator
import com.app.core.PostRecyclerView
import com.app.core.greendao.entity.MyDynamicEntity
import com.app.core.greendao.entity.PostDetailEntity
import com.app.core.greendao.entity.UserProfilePostEntity
import com.app.core.ktx.get
import com.app.core.net.ApiUrls
import com.app.core.net.NetRequests
import com.app.core.ui.SunlandNoDataLayout
import com.app.core.utils.AccountUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.JsonUtils
import com.app.core.utils.UserActionLog
import com.tencent.stat.StatService
import org.json.JSONObject

class TeacherPFilePostFragment : BaseBindFragment<FragmentTeacherPfPostBinding>(), BindingMarker {

    lateinit var activityViewModel: TPFileActivityVModel
    private lateinit var footerView: PostListFooterView
    lateinit var postViewModel: TPFilePostFragmentVModel
    private lateinit var adapter: PostAdapter
    private var teacherInfo: TPFileTeacherInfoEntity? = null
    /**
     * Starts as "0" but is overwritten from the arguments in onBindingInflated, so it becomes null
     * if the fragment was not built through create.
     */
    private var teacherUserId: String? = "0"
    /**
     * Holds every row loaded so far across all pages; setPosts appends to it and hands the same
     * list to the adapter each time, so rows are never replaced.
     */
    private val postJsonList: MutableList<JSONObject> = ArrayList()

    companion object {
        // The two argument keys written here must match the ones read in onBindingInflated.
        fun create(teacherSunlandUserId: String, positionTag: String): TeacherPFilePostFragment {
            val fragment = TeacherPFilePostFragment()
            val args = Bundle()
            args.putString("teacherSunlandUserId", teacherSunlandUserId)
            args.putString("position_tag", positionTag)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Exposes the post view model so the scroll listener can check its loading flags.
     */
    val viewModel: TPFilePostFragmentVModel
        get() = postViewModel

    override fun getLayoutId(): Int = LayoutIds.fragment_teacher_pf_post

    /**
     * The order matters: view models must exist before observing them and before setupRecyclerView
     * reads activityViewModel.schoolName, and the adapter must exist before any newPostData
     * delivery reaches setPosts.
     */
    override fun onBindingInflated() {
        val view = binding.root
        view.tag = arguments?.getString("position_tag")
        teacherUserId = arguments?.getString("teacherSunlandUserId")
        initViewModels()
        observeViewModel()
        setupRecyclerView()
        postViewModel.loadUserInfo(teacherUserId)
    }

    private fun initViewModels() {
        val activity = this.activity
        if (activity != null) {
            // Scoped to the activity, so the teacher info and school name are shared with the host
            // screen; the post view model below is scoped to this fragment only.
            activityViewModel = ViewModelProviders.of(activity).get(TPFileActivityVModel::class.java)
            postViewModel = ViewModelProviders.of(this).get(TPFilePostFragmentVModel::class.java)
            // teacherInfo is read once here. Later changes to activityViewModel.teacherInfo do
            // not reach the posts built afterwards.
            teacherInfo = activityViewModel.teacherInfo.get()
        }
    }

    private fun observeViewModel() {
        postViewModel.newPostData.observe(this, Observer {
            setPosts(it)
        })
        // Completing a single page just hides the footer; the value delivered is ignored.
        postViewModel.isOnceLoadCompleted.observe(this, Observer {
            hideFooter()
        })
        postViewModel.isTotalLoadCompleted.observe(this, Observer {
            showNoMore()
        })
        postViewModel.isLoadError.observe(this, Observer {
            showRetryFooter()
        })
        // Only a true value shows the empty state, so a false or null emission leaves the list
        // unchanged.
        postViewModel.isLoadEmpty.observe(this, Observer {
            if (it == true) {
                showEmpty()
            }
        })
    }

    private fun setupRecyclerView() {
        val recyclerView = binding.recyclerView.refreshableView as RecyclerView
        // The footer is added once here and later reused for the retry and end-of-list states.
        adapter = PostAdapter(context?.applicationContext, "personal_homepage", false, activityViewModel.schoolName)
        adapter.enableAddButton()
        footerView = PostListFooterView(context)
        adapter.addFooter(footerView)
        adapter.setClickHandler(createPostListener())
        recyclerView.layoutManager = LinearLayoutManager(context).apply {
            // The adapter's item animator has change animations turned off below, so full
            // refreshes from notifyDataSetChanged do not flash rows.
            isAutoMeasureEnabled = false
        }
        recyclerView.adapter = adapter
        val animator = recyclerView.itemAnimator
        if (animator is SimpleItemAnimator) {
            animator.supportsChangeAnimations = false
        }
        binding.recyclerView.addScrollListener(object : PostRecyclerView.ScrollListener {
            override fun onScroll(
                view: PostRecyclerView, firstVisibleItem: Int,
                visibleItemCount: Int, totalItemCount: Int, scrollY: Int
            ) {
                // Load the next page when fewer than 5 items remain below the visible ones
                if (!viewModel.isLoading && viewModel.isTotalLoadCompleted.get() != true) {
                    // For example, with 20 items, the first visible at 12 and 5 visible, 20 - 12 -
                    // 5 = 3 is below 5, so the next page is requested; the isLoading check above
                    // keeps repeated scroll events from firing duplicate requests.
                    if (totalItemCount - firstVisibleItem - visibleItemCount < 5) {
                        loadPosts()
                    }
                }
            }
        })
    }

    private fun createPostListener(): EmptyHandleClick {
        return object : EmptyHandleClick() {
            override fun onShareClick(postDetail: PostDetailEntity?) {
                // Toggles the praise state of the post
                var isPraise = 1
                // A null post is treated as not yet praised, so the request sends 1 and a null
                // postMasterId.
                if (postDetail != null && postDetail.isPraise == 1) {
                    isPraise = -1
                }
                NetRequests.newPost()
                        .setUrl(ApiUrls.POST_PRAISE)
                        .putValue("postMasterId", postDetail?.postMasterId)
                        .putIntString("userId", AccountUtils.getUserIdInt(context))
                        .putIntString("isPraise", isPraise)
                        .addDeviceInfo(context)
                        .build()
                        .execute(null)
            }

            /**
             * Does nothing for a null post; otherwise opens the share dialog, and the chosen
             * channel is passed to reportShare with this post's id.
             */
            override fun praisePost(post: PostDetailEntity?) {
                if (post == null) return

                val shareDialog = SunlandShareDialog.Builder(context!!)
                shareDialog.fromPostDetail(post, object : SunlandShareDialog.OnShareClickListener {
                    override fun onShare(shareChannel: Int) {
                        reportShare(shareChannel, post.postMasterId)
                    }
                })
                shareDialog.build().show()
            }

            override fun toPostDetail(postId: Int) {
                // The click is logged before navigating to the post.
                UserActionLog.recordAction(context, "click_post_teacherpage", "teacher_page")
                BbsNavigator.openPostDetail(postId)
            }

            override fun toSection(subjectId: Int, sectionId: Int) {
                BbsNavigator.openSection(subjectId, sectionId)
            }
        }
    }

    private fun loadPosts() {
        postViewModel.loadDynamics(teacherUserId)
    }

    private fun retryLoad() {
        // A failed page has already stepped pageNo back, so loading again requests that page.
        loadPosts()
    }

    /**
     * Ignores results that arrive after the fragment is detached, and returns early on null or
     * empty pages, so an empty page never clears rows already shown.
     */
    private fun setPosts(data: List<MyDynamicEntity>?) {
        if (!isAdded) {
            return
        }
        if (data == null || data.size < 1) return
        // A null teacher id maps to 0 in every row.
        val teacherUserInt = teacherUserId?.toInt() ?: 0

        for (item in data) {
            // Sex and VIP status come from personDetail; while it is still null, rows get isMale 0
            // and isVip 1.
            val isMale = if (postViewModel.personDetail?.sex == "MALE") 1 else 0
            val isVip = postViewModel.personDetail?.isVip ?: 1
            // Uses the teacher info captured once in initViewModels.
            val teacherName = teacherInfo?.name
            val entity = UserProfilePostEntity(item, teacherUserInt, isMale, isVip, teacherName)
            val json = JsonUtils.toJson(entity)
            postJsonList.add(JSONObject(json))
        }

        // The whole list is set again and fully redrawn, not just the appended range.
        adapter.items = postJsonList
        adapter.notifyDataSetChanged()
    }
    
    /**
     * Swaps the footer for a header that takes half the screen height and centers the no-data
     * image and text; it runs only while the fragment is attached to an activity.
     */
    override fun showEmpty() {
        val activity = activity
        if (isAdded && activity != null) {
            adapter.removeFooter(footerView)
            val layout = LinearLayout(activity)
            val params = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.getScreenHeight(layout.context) / 2)
            layout.layoutParams = params
            layout.gravity = Gravity.CENTER
            val noDataLayout = SunlandNoDataLayout(activity)
            noDataLayout.setNoDataImg(DrawableIds.teacher_tab_empty_pic)
            noDataLayout.setNoDataText("暂无动态")
            layout.addView(noDataLayout)
            adapter.addHeader(layout)
        }
    }

    override fun hideFooter() {
        if (!isAdded) return
        footerView.visibility = View.GONE
    }

    /**
     * Shows the footer and makes a tap on it request the page again through retryLoad.
     */
    override fun showRetryFooter() {
        if (!isAdded) return
        footerView.visibility = View.VISIBLE
        footerView.setClick({ retryLoad() })
    }

    /**
     * Shows the footer in its end state; the scroll listener also stops loading once
     * isTotalLoadCompleted is true.
     */
    override fun showNoMore() {
        if (!isAdded) return
        footerView.visibility = View.VISIBLE
        footerView.setEnd("没有更多数据了")
    }

    /**
     * Maps the share channel to a source label, logs it, and for channels 2 and 4 also sends a
     * custom stat event; any channel other than 1, 2 or 4 returns without logging or reporting.
     */
    private fun reportShare(serviceType: Int, serviceId: Int) {
        var shareSource = ""
        val context = this.context
        when (serviceType) {
            2 -> {
                shareSource = "Share_weixin"
                UserActionLog.recordAction(context, "Share weixin", "personal_homepage", serviceId)
                StatService.trackCustomEvent(context, "bbs_postdetail_share_wechat")
            }
            4 -> {
                shareSource = "Share_friends"
                UserActionLog.recordAction(context, "Share friends", "personal_homepage", serviceId)
                StatService.trackCustomEvent(context, "bbs_postdetail_share_wxtimeline")
            }
            1 -> {
                shareSource = "Share_group"
                UserActionLog.recordAction(context, "Share group", "personal_homepage", serviceId)
            }
            else -> return
        }

        // The report sends the fixed serviceType and operateType values together with the post id
        // as serviceId and the chosen source label.
        NetRequests.newPost()
                .setUrl(ApiUrls.SHARE_REPORT)
                .putIntString("userId", AccountUtils.getUserIdInt(context))
                .addDeviceInfo(context)
                .putIntString("serviceId", serviceId)
                .putIntString("serviceType", 3)
                .putIntString("operateType", 1)
                .putValue("shareSource", shareSource)
                .build()
                .execute(null)
    }
}
