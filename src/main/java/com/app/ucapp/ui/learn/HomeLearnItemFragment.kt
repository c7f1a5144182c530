/*
 * Shows one page of the home learning screen as two non-scrolling lists: LearnPageAdapter gets
 * mock/question-bank entries and a subject, and LearnPageLessonAdapter gets lessons. When the view
 * is created, the adapters are built first, and then the fragment arguments and MemoryCache
 * entries are read and pushed into them. The argument values stay in fields so that later
 * setLessonData calls reuse them. Both public setters only take effect once the view exists.
 */
package com.app.ucapp.ui.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.greendao.entity.LessonEntity
import com.app.core.greendao.entity.MockOrTikuEntity
import com.app.core.greendao.entity.SubjectEntityNew
import com.app.core.utils.cache.MemoryCache
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class HomeLearnItemFragment : Fragment() {

    /**
     * Both adapters stay null until setupRecyclerViews runs, so every push through them uses safe
     * calls and is dropped before onViewCreated.
     */
    private var learnPageAdapter: LearnPageAdapter? = null
    private var lessonAdapter: LearnPageLessonAdapter? = null
    /**
     * Filled from the arguments in loadArguments and reused by setLessonData, which takes only the
     * list, dates and subject name from its caller.
     */
    private var isPaid: Int = 0
    private var packageId: Int = 0
    private var name: String? = null
    private var orderDetailId: Long = 0L
    private var subjectId: Int = 0
    private var currentTabPosition: Int = 0
    private var beginDate: String = ""
    private var endDate: String = ""
    private var subjectName: String = ""

    /**
     * 加载参数/缓存并绑定到适配器
     */
    private fun loadArguments() {
        // The tag argument serves as the root view's tag and as the suffix of the subject cache
        // key, and below it is compared with the tab position.
        val tabKey = arguments?.getString("tag")
        view?.tag = tabKey

        // 从内存缓存中取出
        val cache = MemoryCache.getInstance()
        // A missing cache entry casts to null and is passed on to the adapter as null.
        val mockList = cache.get("home_learn_item_cache_key_prefix" + "mockList") as MutableList<MockOrTikuEntity>?
        val subject = cache.get("home_learn_item_cache_key_prefix$tabKey") as SubjectEntityNew?

        learnPageAdapter?.setData(mockList, subject)

        val lessonListCache = cache.get("home_learn_item_cache_key_prefix" + "lessonList") as ArrayList<LessonEntity>?

        isPaid = arguments?.getInt("isPaid") ?: 0
        packageId = arguments?.getInt("packageId") ?: 0
        name = arguments?.getString("name")
        orderDetailId = arguments?.getLong("orderDetailId") ?: 0L
        subjectId = arguments?.getInt("subjectId") ?: 0
        subjectName = arguments?.getString("subjectName") ?: ""
        beginDate = arguments?.getString("beginDate") ?: ""
        endDate = arguments?.getString("endDate") ?: ""
        currentTabPosition = arguments?.getInt("currentTabPostion") ?: 0

        // 只有当前选中页（tag 为页码 + 1）才下发缓存的课程列表
        if (!lessonListCache.isNullOrEmpty() && currentTabPosition + 1 == tabKey?.toInt()) {
            lessonAdapter?.setData(
                lessonListCache,
                isPaid,
                name,
                orderDetailId,
                packageId,
                subjectId,
                beginDate,
                endDate,
                subjectName
            )
        }
    }

    /**
     * 初始化RecyclerView，共用相同设置
     */
    private fun setupRecyclerViews() {
        requireView().findViewById<RecyclerView>(ViewIds.rv_course_home_learn).run {
            // Scrolling is switched off in both directions so the list never scrolls by itself,
            // and the lesson list below gets the same setup.
            layoutManager = object : LinearLayoutManager(this@HomeLearnItemFragment.context) {
                override fun canScrollVertically() = false
                override fun canScrollHorizontally() = false
            }
            learnPageAdapter = LearnPageAdapter(this@HomeLearnItemFragment.context)
            adapter = learnPageAdapter
        }

        requireView().findViewById<RecyclerView>(ViewIds.rv_course_home_learn_lesson).run {
            layoutManager = object : LinearLayoutManager(this@HomeLearnItemFragment.context) {
                override fun canScrollVertically() = false
                override fun canScrollHorizontally() = false
            }
            lessonAdapter = LearnPageLessonAdapter(this@HomeLearnItemFragment.context)
            adapter = lessonAdapter
        }
    }

    private fun setupPlaceholder() {
        // Intentionally left blank
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_item_home_learn, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapters must exist before loadArguments runs, otherwise the cached data it pushes
        // is silently lost.
        setupRecyclerViews()
        setupPlaceholder()
        loadArguments()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object

    /**
     * 刷新数据
     */
    fun setLearnPageData(
        mockList: MutableList<MockOrTikuEntity>?,
        subjectNew: SubjectEntityNew?
    ) {
        learnPageAdapter?.setData(mockList, subjectNew)
    }

    fun setLessonData(
        lessonList: ArrayList<LessonEntity>?,
        beginItemPosition: Int?,
        beginDate: String?,
        endDate: String?,
        subjectName: String?
    ) {
        // Null arguments become 0 or empty strings, and the payment, name, order and package
        // values stored from the arguments are sent with them.
        lessonAdapter?.setData(
            lessonList,
            isPaid,
            name,
            orderDetailId,
            packageId,
            beginItemPosition ?: 0,
            beginDate ?: "",
            endDate ?: "",
            subjectName ?: ""
        )
    }
}
