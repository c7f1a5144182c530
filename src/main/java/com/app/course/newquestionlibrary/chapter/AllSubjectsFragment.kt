/*
 * Shows the terms and subjects of one package on a page of AllSubjectsActivity. It reads the order
 * id and package status from its arguments, then builds an AllSubjectAdapter list. Unless the
 * package status is "FREEZED", it asks ChapterDataPresenter for the subject exercise data of the
 * user and order. The presenter replies through showSubjectTerms or the error callbacks. Each of
 * these returns early when the host is missing or going away. Tapping a subject logs the action
 * and opens ChapterActivity for that subject.
 */
package com.app.course.newquestionlibrary.chapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseFragment
import com.app.core.utils.AccountUtils
import com.app.core.utils.UserActionLog
import com.app.course.DrawableRes2
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.ViewIds
import com.app.course.entity.AllPackageEntity
import com.app.course.entity.SubjectItemEntity
import com.app.course.entity.TermEntity

class AllSubjectsFragment: BaseFragment(), ChapterDataView, TermSubjectAdapter.SubjectClickListener {
    /**
     * Stays 0 when the fragment has no arguments.
     */
    private var ordDetailId = 0
    private var presenter: ChapterDataPresenter? = null
    private var adapter: AllSubjectAdapter? = null
    private var subjects: List<TermEntity>? = null
    /**
     * Set in onViewCreated only when the host context is AllSubjectsActivity.
     */
    private var hostActivity: AllSubjectsActivity? = null
    private var packageStatus: String? = null
    private fun readArguments() {
        // Bundle.getInt returns 0 for a missing key, so a page without an order id loads with id
        // 0.
        ordDetailId = if (arguments != null) requireArguments().getInt("ordDetailId") else 0
        packageStatus = if(arguments != null) requireArguments().getString("packageStatus") else null
    }

    /**
     * The adapter is attached first with subjects still null, so the list starts with zero rows. A
     * later showSubjectTerms then fills it through setEntities.
     */
    private fun setupList() {
        presenter = ChapterDataPresenter(this)
        adapter = AllSubjectAdapter(hostActivity!!, subjects, this)
        requireView().findViewById<RecyclerView>(ViewIds.rv_all_subjects)!!.layoutManager = LinearLayoutManager(hostActivity)
        requireView().findViewById<RecyclerView>(ViewIds.rv_all_subjects)!!.adapter = adapter
        // A "FREEZED" package sends no request and goes straight to the frozen state,
        // setBodyError(false).
        if("FREEZED" != packageStatus) presenter?.loadSubjectExercise(AccountUtils.getUserIdInt(hostActivity), ordDetailId) else setBodyError(false)
    }

    override fun setHeaderError(isError: Boolean) {
        // Skips the update when the host is missing, finishing or destroyed, or when the fragment
        // is no longer added.
        if(hostActivity == null || hostActivity!!.isFinishing || hostActivity!!.isDestroyed || !isAdded) return;
        requireView().findViewById<RecyclerView>(ViewIds.rv_all_subjects)!!.visibility = View.GONE
        requireView().findViewById<SunlandNoNetworkLayout>(ViewIds.all_data_no_network)!!
                .visibility = View.VISIBLE
        requireView().findViewById<SunlandNoNetworkLayout>(ViewIds.all_data_no_network)!!
                .setOnRefreshListener(object : SunlandNoNetworkLayout.OnRefreshListener {
                    // Retries the same load for the same user and order id.
                    override fun onRefresh() {
                        presenter?.loadSubjectExercise(AccountUtils.getUserIdInt(hostActivity),
                                ordDetailId)
                    }
                })
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutRes2.fragment_all_subjects, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context = getContext()
        if (context is AllSubjectsActivity) {
            hostActivity = context
        }
        // The host is resolved first because setupList passes hostActivity to the adapter and the
        // layout manager.
        readArguments()
        setupList()
    }

    override fun setBodyError(noData: Boolean) {
        if(hostActivity == null || hostActivity!!.isFinishing || hostActivity!!.isDestroyed || !isAdded) return
        requireView().findViewById<RecyclerView>(ViewIds.rv_all_subjects)!!.visibility = View.GONE
        requireView().findViewById<SunlandNoNetworkLayout>(ViewIds.all_data_no_network)!!
                .visibility = View.VISIBLE
        requireView().findViewById<SunlandNoNetworkLayout>(ViewIds.all_data_no_network)!!
                .setButtonVisible(false)
        // A true noData flag shows the empty picture and the no-data tip. A false one shows the
        // frozen picture and the frozen tip, which is the path setupList takes for a "FREEZED"
        // package. The retry button is hidden in both cases.
        if(noData) {
            requireView().findViewById<SunlandNoNetworkLayout>(ViewIds.all_data_no_network)!!
                    .setNoNetworkPicture(DrawableRes2.sunland_empty_pic)
            requireView().findViewById<SunlandNoNetworkLayout>(ViewIds.all_data_no_network)!!
                    .setNoNetworkTips(resources.getString(StringResources.chapter_no_data_tips))
        } else {
            requireView().findViewById<SunlandNoNetworkLayout>(ViewIds.all_data_no_network)!!
                    .setNoNetworkPicture(DrawableRes2.sunland_frozen_pic)
            requireView().findViewById<SunlandNoNetworkLayout>(ViewIds.all_data_no_network)!!
                    .setNoNetworkTips(resources.getString(StringResources.all_subject_freezed_tips))
        }
    }


    override fun onItemClick(entity: SubjectItemEntity) {
        // Logs the click with the subject id, then opens the chapter screen with that subject's
        // name and id and this page's order id.
        UserActionLog.recordAction(hostActivity, "click_allSubject", "allSubject", entity.subjectId)
        startActivity(ChapterActivity.newIntent(
                hostActivity, entity.subjectName, ordDetailId, entity.subjectId))
    }

    override fun showSubjectTerms(subjects: List<TermEntity>?, position: Int) {
        if(hostActivity == null || hostActivity!!.isFinishing || hostActivity!!.isDestroyed || !isAdded) return
        hostActivity?.showContent()
        requireView().findViewById<SunlandNoNetworkLayout>(ViewIds.all_data_no_network)!!
                .visibility = View.GONE
        requireView().findViewById<RecyclerView>(ViewIds.rv_all_subjects)!!.visibility = View.VISIBLE
        // The list is stored before setEntities, which replaces the adapter's data and redraws
        // every row.
        this.subjects = subjects
        adapter?.setEntities(subjects)
    }

    override fun showAllPackages(list: List<AllPackageEntity>?) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
