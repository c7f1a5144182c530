/*
 * Shows a bottom-anchored dialog for one course that offers a full replay, an optional focus
 * replay and, when enabled, a paged list of knowledge nodes, each with a short lesson and an
 * exercise. The course comes from a memory cache entry that onDestroy removes, and the display
 * flags come from the fragment arguments. onActivityCreated creates the view model, registers the
 * LiveData observers, seeds the view model, then starts the first page load. Node taps save a
 * per-user, per-course last position to account storage, open another screen, and remember a
 * pending index that onStart uses to reload that node on return.
 */
package com.app.core.nodestudy

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.AppIds
import com.app.core.AppStyles
import com.app.core.LayoutRes
import com.app.core.PostRecyclerView
import com.app.core.RouteNavigator
import com.app.core.StringResources
import com.app.core.greendao.dao.CourseEntity
import com.app.core.utils.AccountUtils
import com.app.core.utils.JsonUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.cache.MemoryCache
import com.app.core.utils.stats.SlogParams
import com.app.core.utils.stats.SlogStatisticUtil
import org.json.JSONObject

class ChooseStudyDialog : DialogFragment(),NodeStudyAdapter.NodeActionListener {
    private lateinit var viewModel: ChooseStudyVM
    private var courseEntity : CourseEntity?=null
    private var hasMakeUp :Boolean =false
    private var nodeMode : Int = 0
    /**
     * Number of nodes requested per page, both for the first load and for each scroll-triggered
     * load.
     */
    private var pageSize :Int = 5
    private var nodeList:ArrayList<NodeEntity> = arrayListOf()
    /**
     * Stays -1 until a node page arrives or a node is refreshed, then holds the value read back by
     * findLastPosition.
     */
    private var selectedIndex :Int = -1
    /**
     * -1 means no node has been tapped yet; after a tap it holds the adapter position plus one.
     */
    private var pendingIndex :Int=-1
    private fun setupScrollListener() {
        requireView().findViewById<PostRecyclerView>(AppIds.node_list).addScrollListener(object : PostRecyclerView.ScrollListener {
            override fun onScroll(view: PostRecyclerView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int, scrollState: Int) {
                // Skips loading while a request is in flight or when every loaded row is already
                // on screen.
                if(viewModel.loading||visibleItemCount==totalItemCount){
                    return
                }
                viewModel.let {
                    val curId = it.studyEntity.nodeCount
                    // Loads the next page when fewer than two rows remain below the visible ones
                    // and fewer rows are loaded than the node count. Example: total 5, first 1,
                    // visible 3 gives 5-1-3=1, so with a node count of 12 another page is
                    // requested.
                    if(totalItemCount-firstVisibleItem-visibleItemCount<2&&totalItemCount<curId){
                        // The flag is set before the request so that further scroll events during
                        // the load return early.
                        viewModel.loading =true
                        viewModel.loadStudyEntity(courseEntity?.courseId ?: 0,  viewModel.loadCount, pageSize)
                    }
                }
            }
        })
    }

    private fun initData(){
        courseEntity = MemoryCache.getInstance().get("ChooseStudyDialog_cache_key") as CourseEntity?
        arguments?.getString("packageName")
        hasMakeUp = arguments?.getBoolean("hasMakeUp") ?: false//是否显示重点回放
        nodeMode = arguments?.getInt("hasFragment") ?: 0//是否显示知识点内容
        // Called after initViews, so the observers registered there already exist. focusTime is
        // set before showFocus because the showFocus observer reads focusTime at that moment.
        viewModel.apply {
            allTime.value = courseEntity?.videoTimeForReplay ?: 0
            focusTime.value = courseEntity?.videoTimeForMakeup ?: 0
            showFocus.value = hasMakeUp
        }
    }


    private fun initViews(){
        val nodeListView  = requireView().findViewById<PostRecyclerView>(AppIds.node_list).refreshableView as RecyclerView
        nodeListView.layoutManager = LinearLayoutManager(context)
        val  adapter =  NodeStudyAdapter(nodeList,this,selectedIndex)
        requireView().findViewById<PostRecyclerView>(AppIds.node_list).refreshableView.adapter =adapter
        setupScrollListener()
        requireView().findViewById<ImageView>(AppIds.iv_close).setOnClickListener {
            dismissAllowingStateLoss()
        }
        requireView().findViewById<RelativeLayout>(AppIds.rl_all_replay).setOnClickListener {
            val params = SlogParams()
            params.putPs("lesson_id", courseEntity?.courseId ?: 0)
            SlogStatisticUtil.report(context, "click_wz_reply", params)
            UserActionLog.recordAction(context, "click_all_lesson", "choice_studymodel_popup",  courseEntity?.courseId ?: 0)
            courseEntity?.shortVideoEntity = null
            RouteNavigator.openNewVideoOnliveCourse(courseEntity, courseEntity?.courseLiveStatus ?: 0,
                courseEntity?.productionName, "POINT", false, courseEntity?.liveProvider ?: null)
        }
        requireView().findViewById<RelativeLayout>(AppIds.rl_focus_replay).setOnClickListener {
            val params = SlogParams()
            params.putPs("lesson_id", courseEntity?.courseId ?: 0)
            SlogStatisticUtil.report(context, "click_zd_reply", params)
            UserActionLog.recordAction(context, "click_important_lesson", "choice_studymodel_popup",  courseEntity?.courseId ?: 0)
            courseEntity?.shortVideoEntity = null
            RouteNavigator.openNewVideoOnliveCourse(courseEntity, courseEntity?.courseLiveStatus ?: 0,
                courseEntity?.productionName, "POINT", true, courseEntity?.liveProvider ?: null)
        }
        // A value of 0 shows empty text; 45 shows "45min".
        viewModel.allTime.observe(this) {
                val time2 = when (it) {
                    0 -> ""
                    else -> "${it}min"
                }
            requireView().findViewById<TextView>(AppIds.tv_all_time).text = time2
        }
        viewModel.showFocus.observe(this) {
            // Only true is handled. For false the focus row keeps whatever visibility the layout
            // gives it.
            if (it==true) {
                requireView().findViewById<RelativeLayout>(AppIds.rl_focus_replay).visibility =View.VISIBLE
                val time2 = when (viewModel.focusTime.value) {
                    0 -> ""
                    else -> "${viewModel.focusTime.value}min"
                }
                requireView().findViewById<TextView>(AppIds.tv_focus_time).text =time2
            }
        }
        viewModel.showNode.observe(this){
            if (it==true) {
                val list = viewModel.studyEntity.knowledgeNodeList
                // An empty or null node list hides the whole node section instead of showing an
                // empty list.
                if (list.isNullOrEmpty()) {
                    requireView().findViewById<RelativeLayout>(AppIds.rl_node).visibility =View.GONE
                }else{
                    requireView().findViewById<RelativeLayout>(AppIds.rl_node).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(AppIds.iv_shadow).visibility = View.VISIBLE
                    // Appends the view model's current node list to the existing list rather than
                    // replacing it, then pushes the combined list and the stored position to the
                    // adapter.
                    nodeList.addAll(viewModel.studyEntity.knowledgeNodeList!!)
                    selectedIndex = findLastPosition(courseEntity?.courseId?:0).toInt()
                    (requireView().findViewById<PostRecyclerView>(AppIds.node_list).refreshableView.adapter as? NodeStudyAdapter)?.updateData(nodeList,selectedIndex)
                }
            }
        }
        viewModel.masteredMode.observe(this) {
            requireView().findViewById<TextView>(AppIds.tv_has_get).text = getString(StringResources.tv_has_get, it)
        }
        viewModel.refreshEntity.observe(this) {
//                mastery 知识点掌握状态 MASTERY_NOT_MASTERED-未掌握 MASTERY_MASTERED-已掌握
            var index = 0
            // Replaces the entry whose id matches the refreshed node. Every existing entry has its
            // showAim cleared first. The new entry gets showAim only when it moves from not
            // mastered to mastered; otherwise it keeps the value it arrived with. Writing by index
            // inside forEach is fine here because the list size does not change.
            nodeList.forEach { node ->
                nodeList[index].showAim = false
                if (node.knowledgeNodeId == it.knowledgeNodeId) {
                    nodeList[index] = it
                    if(node.mastery=="MASTERY_NOT_MASTERED" && it.mastery=="MASTERY_MASTERED"){
                        nodeList[index].showAim=true
                    }
                }
                index++
            }
            selectedIndex = findLastPosition(courseEntity?.courseId?:0).toInt()
            (requireView().findViewById<PostRecyclerView>(AppIds.node_list).refreshableView.adapter as? NodeStudyAdapter)?.updateData(nodeList,selectedIndex)
        }
    }

    private fun configureWindow() {
        // Transparent background, full width, content height and bottom gravity together make the
        // dialog appear as a bottom sheet.
        val win = dialog?.window
        win?.setBackgroundDrawableResource(android.R.color.transparent)
        val lp = win?.attributes
        lp?.width = WindowManager.LayoutParams.MATCH_PARENT
        lp?.height = WindowManager.LayoutParams.WRAP_CONTENT
        win?.attributes = lp
        win?.setGravity(Gravity.BOTTOM)
    }
    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
        // Only the close button calls this override in this class, so other ways of dismissing the
        // dialog do not send this report.
        SlogStatisticUtil.report(context, "close_study_tc")
    }

    /**
     * Looks up the key "<userId>_<courseId>" in the JSON map stored by saveLastPosition and
     * returns its value as a string. It returns "0" when nothing is stored or the key is missing.
     */
    private fun findLastPosition(courseId: Int): String {
        val key = AccountUtils.getUserId(context) + "_" + courseId
        val oldStr = AccountUtils.getLastExercisePosition(context)
        val logStr = "上次练习位置：$oldStr"
        var index: String = "0"
        if (!oldStr.isNullOrEmpty()) {
            val map = JsonUtils.jsonToMap(oldStr)
            for ((key1, value) in map) {
                if (key == key1) {
                    index = value.toString()
                    break
                }
            }
        }
        return index
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        configureWindow()
        // The view model must be assigned here, before initViews, because the observers and the
        // scroll listener read the lateinit field.
        viewModel = ViewModelProviders.of(this).get(ChooseStudyVM::class.java)
        initViews()
        initData()
        // When the hasFragment argument is 0, the node section is hidden and no node page is ever
        // requested.
        if(nodeMode==0){
            requireView().findViewById<RelativeLayout>(AppIds.rl_node).visibility = View.GONE
        }else{
            viewModel.loadStudyEntity(courseEntity?.courseId ?: 0,  viewModel.loadCount, pageSize)
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, AppStyles.shareDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes.layout_choose_study_dialog, container, false)
    }


    override fun onDestroy() {
        super.onDestroy()
        // Removes the shared course entry, so a caller must put the course into the cache again
        // before showing this dialog another time.
        MemoryCache.getInstance().remove("ChooseStudyDialog_cache_key")
    }
    override fun onStart() {
        super.onStart()
        // Runs again each time the dialog becomes visible, including after returning from a lesson
        // or exercise opened by a node tap. pendingIndex is never reset, so every later start
        // re-requests the same node.
        if(pendingIndex!=-1){
            viewModel.loadFirstNode(courseEntity?.courseId ?: 0, pendingIndex, 1)
        }
    }

    /**
     * Merges the new entry into the existing map so positions for other users and courses are
     * kept. Example: with {"7_3":"12"} stored, user 7, course 3 and value 15 yield {"7_3":"15"}.
     * All values are written as strings.
     */
    private fun saveLastPosition(courseId: Int, position: Int) {
        val oldStr = AccountUtils.getLastExercisePosition(context)
        val values = HashMap<String, Any>()
        if (!oldStr.isNullOrEmpty()) {
            values.putAll(JsonUtils.jsonToMap(oldStr))
        }
        values[AccountUtils.getUserId(context) + "_" + courseId] = position.toString()
        val jsonObject = JSONObject()
        for ((key, value) in values) {
            jsonObject.put(key, value.toString())
        }
        AccountUtils.setLastExercisePosition(context, jsonObject.toString())
    }
    override fun onCourseClick(node: NodeEntity, position: Int) {
        val params = SlogParams()
        params.putPs("zsd_id", node.knowledgeNodeId)
        SlogStatisticUtil.report(context, "click_zsd_lesson", params)
        UserActionLog.recordAction(context, "click_short_lesson", "choice_studymodel_popup",  courseEntity?.courseId ?: 0)
        // Set before navigating so that onStart can reload this node when the user comes back.
        pendingIndex = position + 1
        // The stored value is the node id, not the adapter position.
        saveLastPosition(courseEntity?.courseId ?: 0, node.knowledgeNodeId)
        val shortVideoList = node.shortVideoList
        val entity = shortVideoList?.firstOrNull()
        // When the node has no short video, nothing opens, but the position is still saved and
        // pendingIndex is still set.
        if(entity!=null){
            // The node counts as done only when the answered count equals the total, including 0
            // of 0.
            val isDone = node.doneQuestionNum ==node.totalQuestionNum
            val item = ShortVideoEntity(entity.videoId,
                entity.startSequence, entity.endSequence,
                entity.duration, "",
                node.knowledgeNodeId, isDone
            )
            // The player receives the clip through the course entity. The two replay handlers
            // clear this field so they open without a clip.
            courseEntity?.shortVideoEntity = item
            RouteNavigator.openNewVideoOnliveCourse(courseEntity, courseEntity?.courseLiveStatus ?: 0,
                courseEntity?.productionName, "POINT", false, courseEntity?.liveProvider ?: null)
        }

    }
    override fun onExerciseClick(nodeId: Int, isExerciseDone: Boolean, position: Int) {
        val params = SlogParams()
        params.putPs("zsd_id", nodeId)
        SlogStatisticUtil.report(context, "click_zsd_exercise", params)
        UserActionLog.recordAction(context, "click_start_excrcise", "choice_studymodel_popup",  courseEntity?.courseId ?: 0)
        pendingIndex = position + 1
        saveLastPosition(courseEntity?.courseId ?: 0, nodeId)

        // A finished exercise opens its result screen; otherwise the exercise itself opens, with a
        // different report event for each path.
        if (isExerciseDone) {
            SlogStatisticUtil.report(context, "enter_zsd_ex_result", params)
            RouteNavigator.openExamWorkResultWithStatus(nodeId, "QUESTION_CHIP_EXERCISE")
        }else{
            SlogStatisticUtil.report(context, "click_do_exercise", params)
            RouteNavigator.openExamWork(nodeId, 0, "QUESTION_CHIP_EXERCISE")
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object
}
