/*
 * Shows one page of a user's mistake or favourite subjects and loads its data lazily, only once
 * the page is both visible to the user and resumed. The presenter created in onCreateView reports
 * back through showContent, showEmpty, showError and showSubjects. Most of these dismiss the
 * loading dialog and switch between the recycler, the empty view and the no-network view. A
 * nonzero ordDetailId selects the all-term load for that id and hides the title bar; zero selects
 * the current-term load. While visible, the fragment registers itself with MistakeObserverHub as a
 * MistakeItemObserver. Its onAnalysis and onExercise callbacks then open detail or practice
 * screens and record user actions.
 */
package com.app.course.newquestionlibrary.mistakencollection

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseFragment
import com.app.core.ui.customView.SunlandLoadingDialog
import com.app.core.utils.UserActionLog
import com.app.course.R
import com.app.course.entity.CurrentTermItemEntity
import com.app.course.entity.MistakeClassifyByTeam
import com.app.course.entity.MistakeCourseUIInterface
import com.app.course.newquestionlibrary.collector.QuestionCollectorDetailActivity
import com.app.course.newquestionlibrary.mistakencollection.observer.MistakeItemObserver
import com.app.course.newquestionlibrary.mistakencollection.observer.MistakeObserverHub
import kotlinx.android.synthetic.main.fragment_mistackncollection.*
import org.jetbrains.anko.sdk27.coroutines.onClick

class MistakeFragment : BaseFragment(), MistakeCollectionView,
    MistakeItemObserver {

    /**
     * Created in onCreateView, so every call goes through a safe call and does nothing before the
     * view exists.
     */
    private var presenter: MistakeCollectionPresenter? = null
    /**
     * Set in initView; loadData requests nothing while this is still null, so a load before
     * onViewCreated is a no-op.
     */
    private var loadingDialog: SunlandLoadingDialog? = null
    private var adapter: MistakeTitleContentAdapter? = null
    /**
     * Assigned in readArguments during onViewCreated; the adapter is built after that call because
     * reading this earlier would throw UninitializedPropertyAccessException.
     */
    private lateinit var type: String
    /**
     * Zero means current-term mode; any other value means order-detail mode and is also the id
     * passed to the detail and practice screens.
     */
    private var ordDetailId: Int = 0
    private var isUserVisible: Boolean = false
    /**
     * Set true in onResume but cleared only in onDestroyView, not in onPause, so a paused but
     * still-created view counts as resumed.
     */
    private var isResumed: Boolean = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_mistackncollection, container, false)
        presenter = MistakeCollectionPresenterImpl(this)
        return view
    }

    override fun onPause() {
        super.onPause()
        setCollectorRegistered(false)
    }

    override fun onResume() {
        super.onResume()
        // setCollectorRegistered registers only if userVisibleHint is also true; otherwise it
        // removes the observer.
        setCollectorRegistered(true)
        isResumed = true
        // Runs after isResumed is set, so a page that was already marked visible starts loading on
        // its first resume.
        lazyLoad()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        readArguments()
        // With no context the adapter stays null, the recycler gets no adapter, and lazyLoad
        // treats the item count as 0.
        context?.let {
            adapter = MistakeTitleContentAdapter(it, type)
        }
        initView()
    }

    private fun readArguments() {
        // A missing "type" becomes an empty string, which matches neither the wrong nor
        // the favourite type, so no statistics are recorded. A missing ordDetailId reads as 0.
        type = arguments?.getString("type") ?: ""
        ordDetailId = arguments?.getInt("ordDetailId") ?: 0
    }

    private fun initView() {
        loadingDialog = SunlandLoadingDialog(activity)
        // Retry from the no-network view switches back to the list and shows the dialog before
        // reloading, using the same mode choice as loadData.
        mistake_no_network.setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
                showContent()
                loadingDialog?.show()
                if (ordDetailId != 0) {
                    presenter?.loadAllTermSubjects(type, ordDetailId)
                } else {
                    presenter?.loadCurrentTermSubjects(type)
                }
            }
        })
        mistake_recycler.layoutManager = LinearLayoutManager(activity)
        mistake_recycler.adapter = adapter


        if (ordDetailId != 0) {
            title_bar.visibility = View.GONE
        } else {
            title_bar.visibility = View.VISIBLE
        }
        all_txt.onClick {
            val intent = Intent(getActivityContext(), AllMistakeNCollectionActivity::class.java)
            intent.putExtra("type", type)
            startActivity(intent)

            // Only the wrong and favourite types from HomeMistakeNCollectionActivity record an
            // action; any other type just opens the activity.
            when (type) {
                HomeMistakeNCollectionActivity.getWrongType() -> {
                    UserActionLog.recordAction(getActivityContext(), "click_mistakes_allsubject", "mistakes_favorite_page")
                }

                HomeMistakeNCollectionActivity.getFavoriteType() -> {
                    UserActionLog.recordAction(getActivityContext(), "click_favorite_allsubject", "mistakes_favorite_page")
                }
            }
        }
    }


    // Loads only when visible and resumed, and neither items nor the empty view are shown yet.
    private fun lazyLoad() {
        if (!isUserVisible || !isResumed) return
        // Elvis binds tighter than <=, so this reads (itemCount or 0) <= 0. Example: 0 items with
        // the empty view gone gives true and a load; if the empty view is already showing, no new
        // request is made.
        val hasNoData = adapter?.itemCount ?: 0 <= 0 && mistake_no_data.visibility != View.VISIBLE
        if (!hasNoData) return

        // Hides any earlier empty or error view before the dialog and request start.
        showContent()
        loadData()
    }

    override fun getActivityContext(): Context? {
        return context
    }

    override fun showContent() {
        // A null activity means the fragment is detached, so no views are touched.
        if(activity == null){
            return
        }
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
        mistake_no_data.visibility = View.GONE
        mistake_no_network.visibility = View.GONE
        mistake_recycler.visibility = View.VISIBLE
    }

    override fun showEmpty() {
        if(activity == null){
            return
        }
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
        mistake_no_data.visibility = View.VISIBLE
        mistake_no_network.visibility = View.GONE
        mistake_recycler.visibility = View.GONE
    }

    /**
     * Can be called before onCreateView; lazyLoad then returns early because isResumed is still
     * false.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        isUserVisible = isVisibleToUser
        lazyLoad()
        if (isVisibleToUser) {
            MistakeObserverHub.addObserver(this)
        } else {
            MistakeObserverHub.removeObserver(this)
        }
    }

    fun isReady(): Boolean {
        return isResumed && isUserVisible
    }

    override fun showPackages(data: List<MistakeClassifyByTeam>) {
    }

    /**
     * Replaces the whole item list and redraws all rows; it leaves view visibility to showContent
     * or showEmpty.
     */
    override fun showSubjects(data: List<MistakeCourseUIInterface>) {
        if(activity == null){
            return
        }
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
        adapter?.setItems(data)
        adapter?.notifyDataSetChanged()
    }

    override fun showError() {
        if(activity == null){
            return
        }
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog?.dismiss()
        }
        mistake_no_data.visibility = View.GONE
        mistake_no_network.visibility = View.VISIBLE
        mistake_recycler.visibility = View.GONE
    }


    private fun setCollectorRegistered(register: Boolean) {
        // Both conditions must hold to register. Example: a resume while the page is hidden
        // removes the observer instead of adding it.
        if (userVisibleHint && register) {
            MistakeObserverHub.addObserver(this)
        } else {
            MistakeObserverHub.removeObserver(this)
        }
    }

    fun loadData() {
        if (loadingDialog != null) {
            loadingDialog?.show()
            if (ordDetailId != 0) {
                presenter?.loadAllTermSubjects(type, ordDetailId)
            } else {
                presenter?.loadCurrentTermSubjects(type)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Forces lazyLoad to wait for the next onResume after the view is rebuilt.
        isResumed = false
    }

    override fun onAnalysis(itemView: View, innerData: CurrentTermItemEntity, outerData: MistakeCourseUIInterface) {
        if (getActivityContext() == null) {
            return
        }
        if (getActivityContext() != null) {
            // The fragment's own ordDetailId wins. Example: with 0 here and a team item whose
            // ordDetailId is 12, the detail screen gets 12; a null id gives 0.
            val orcId = if (ordDetailId != 0) ordDetailId else (outerData as MistakeClassifyByTeam).ordDetailId ?: 0
            startActivity(QuestionCollectorDetailActivity.newIntent(getActivityContext()!!, orcId, innerData.subjectId))
            // The page name in the log depends on the mode: allsubject page names in order-detail
            // mode, mistakes_favorite_page otherwise.
            if (ordDetailId != 0) {

                if (type == HomeMistakeNCollectionActivity.getWrongType()) {
                    UserActionLog.recordAction(getActivityContext(), "click_mistakes_analysis", "mistakes_allsubject_page", innerData.subjectId)
                } else if (type == HomeMistakeNCollectionActivity.getFavoriteType()) {
                    UserActionLog.recordAction(getActivityContext(), "click_favorite_analysis", "favorite_allsubject_page", innerData.subjectId)
                }
            } else {
                if (type == HomeMistakeNCollectionActivity.getWrongType()) {
                    UserActionLog.recordAction(getActivityContext(), "click_mistakes_analysis", "mistakes_favorite_page", innerData.subjectId)
                } else if (type == HomeMistakeNCollectionActivity.getFavoriteType()) {
                    UserActionLog.recordAction(getActivityContext(), "click_favorite_analysis", "mistakes_favorite_page", innerData.subjectId)
                }
            }
        }
    }

    override fun onExercise(itemView: View, innerData: CurrentTermItemEntity, outerData: MistakeCourseUIInterface) {
        if (getActivityContext() == null) {
            return
        }
        if (getActivityContext() != null) {
            // Same choice as in onAnalysis, except that outer data that is not a
            // MistakeClassifyByTeam yields 0.
            val orcId = if (ordDetailId != 0) ordDetailId else if (outerData is MistakeClassifyByTeam) outerData.ordDetailId ?: 0 else 0
            MistakeModeDialog(getActivityContext()!!, innerData.subjectId, type, orcId).show()
            if (ordDetailId != 0) {
                if (type == HomeMistakeNCollectionActivity.getWrongType()) {
                    UserActionLog.recordAction(getActivityContext(), "click_mistakes_practice", "mistakes_allsubject_page", innerData.subjectId)
                } else if (type == HomeMistakeNCollectionActivity.getFavoriteType()) {
                    UserActionLog.recordAction(getActivityContext(), "click_favorite_practice", "favorite_allsubject_page", innerData.subjectId)
                }
            } else {
                if (type == HomeMistakeNCollectionActivity.getWrongType()) {
                    UserActionLog.recordAction(getActivityContext(), "click_mistakes_practice", "mistakes_favorite_page", innerData.subjectId)
                } else if (type == HomeMistakeNCollectionActivity.getFavoriteType()) {
                    UserActionLog.recordAction(getActivityContext(), "click_favorite_practice", "mistakes_favorite_page", innerData.subjectId)
                }
            }
        }
    }


}
