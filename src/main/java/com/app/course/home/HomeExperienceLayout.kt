/*
 * A home-page header that shows free courses by implementing the presenter's FreeCourseView
 * callbacks. A FreeCoursePresenter is created and registered in init, and initView asks it to
 * fetch courses. Each callback appends one child view to the binding's container in call order,
 * resetView clears the container, and reset unregisters the presenter.
 */
package com.app.course.home

import android.content.Context
import android.view.LayoutInflater
import com.app.core.HeaderViewImpl
import com.app.course.databinding.LayoutHomeExperienceBinding
import com.app.course.entity.FreeCourseEntity

class HomeExperienceLayout(context: Context) : HeaderViewImpl(context), FreeCoursePresenter.FreeCourseView {

    var binding: LayoutHomeExperienceBinding =
            LayoutHomeExperienceBinding.inflate(LayoutInflater.from(context), this, false)
    var vModel: FreeCoursePresenter
    var onTimeEnd: OnTimeEndListener

    init {
        addView(binding.root)
        vModel = FreeCoursePresenter(context, this)
        vModel.register()
        binding.vmodel = vModel
        // Every countdown view this layout creates shares this listener; when one finishes, it
        // passes the presenter's stored allCourses back to showCourses.
        onTimeEnd = object : OnTimeEndListener {
            override fun onTimeEnd() {
                vModel.showCourses(vModel.allCourses)
            }
        }
    }

    override fun showTip(label: String) {
        val item = ExpTitleView(context, label)
        binding.container.addView(item)
    }

    override fun showRecord(course: FreeCourseEntity) {
        val item = ExpPostCourseView(context, course)
        binding.container.addView(item)
    }

    override fun showEmpty() {
        val item = ExpCardView(context)
        binding.container.addView(item)
    }

    override fun resetView() {
        binding.container.removeAllViews()
    }

    /**
     * This appends an ExpMoreView; nothing is removed.
     */
    override fun hideRecord() {
        val item = ExpMoreView(context)
        binding.container.addView(item)
    }

    override fun reset() {
        vModel.unregister()
    }

    override fun initView() {
        vModel?.fetchCourses()
    }

    override fun showCourse(course: FreeCourseEntity) {
        val item = ExpPreCourseView(context, course, onTimeEnd)
        binding.container.addView(item)
    }

    override fun showCurrent(course: FreeCourseEntity) {
        val item = ExpCourseView(context, course, onTimeEnd)
        binding.container.addView(item)
    }

    override fun showCourseList(list: ArrayList<FreeCourseEntity>) {
        val item = ExpReviewView(context, list)
        binding.container.addView(item)
    }

    interface OnTimeEndListener {
        fun onTimeEnd()
    }
}
