/*
 * Shows one subject's lessons in a vertical list, filled from HomeLearnViewModel. In
 * onActivityCreated it reads the arguments, then registers the lesson observer and starts the
 * load, then builds the adapter. The observer already uses the adapter, but LiveData only delivers
 * to observers once the fragment is started, so the adapter exists by the first delivery.
 */
package com.app.ucapp.ui.learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.greendao.entity.LessonEntity
import com.app.core.greendao.entity.SubjectEntityNew
import com.app.core.ui.base.BaseFragment
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class LearnItemFragment : BaseFragment() {
    private lateinit var adapter:LearnLessonAdapter
    private var packageId:Int = 0//当前套餐ID
    private var isPaid:Int = 0//是否付费
    private var subjectEntity:SubjectEntityNew? = null//当前科目
    private lateinit var viewModel: HomeLearnViewModel
    private var orderDetailId:Int = 0 //订单详情Id
    private var lessons:List<LessonEntity> = arrayListOf()
    private var packageName:String = ""

    /**
     * With no arguments bundle, the ids and paid flag stay 0, the name stays empty and the subject
     * stays null.
     */
    private fun loadArguments() {
        arguments?.let {
            orderDetailId = it.getInt("orderDetailId", 0)
            isPaid = it.getInt("currentIsPaid", 0)
            packageId = it.getInt("currentPackageId",0)
            packageName = it.getString("currentPackageName","")
            subjectEntity = it.getParcelable("subjectEntity")
        }

    }


    private fun initViewModel() {
        viewModel = ViewModelProviders.of(this).get(HomeLearnViewModel::class.java)
        viewModel.lessonList.observe(this, Observer {
            // A null or empty result is ignored, so the rows already shown are kept.
            if (it == null || it.isEmpty()) return@Observer
            lessons = it
            adapter.updateLessons(lessons, subjectEntity,packageId,isPaid,packageName,orderDetailId)
        })
        // Without a subject the load runs with subject id 0 and empty begin and end dates.
        viewModel.loadLessons(orderDetailId, subjectEntity?.subjectId ?: 0, subjectEntity?.beginDate ?: "", subjectEntity?.endDate ?: "")
    }


    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(ViewIds.rv_course_home_learn_lesson).layoutManager = LinearLayoutManager(context)
        // The adapter starts with the initial empty ArrayList; later lists reach it through
        // updateLessons, never through this reference.
        adapter = LearnLessonAdapter(context, subjectEntity?.activityList, lessons as MutableList<LessonEntity>)
        requireView().findViewById<RecyclerView>(ViewIds.rv_course_home_learn_lesson).adapter = adapter
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        loadArguments()
        initViewModel()
        initRecyclerView()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.layout_learn_item_fragment, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
