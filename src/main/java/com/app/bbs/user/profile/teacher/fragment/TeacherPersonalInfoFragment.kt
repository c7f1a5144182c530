/*
 * Shows a teacher's certificate number, experience list, achievement and teaching style, read once
 * from the activity-scoped TPFileActivityVModel. create stores a position tag in the arguments,
 * and onCreateView copies it onto the inflated root view. onViewCreated then copies the entity
 * into teacherInfo and runs checkLazyLoad. That method either hides every section and shows
 * failed_view as an empty placeholder, or hides only the sections with no data and fills in the
 * rest. Each section is a title, its content and a divider line, except the style section, which
 * has no divider.
 */
package com.app.bbs.user.profile.teacher.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.app.bbs.R
import com.app.bbs.entity.teacherprofile.TPFileTeacherInfoEntity
import com.app.bbs.user.profile.teacher.TeacherExperienceLayout
import com.app.bbs.user.profile.teacher.vmodel.TPFileActivityVModel
import com.app.core.ktx.get
import com.app.core.ui.SunlandNoNetworkLayout
import com.app.core.ui.base.BaseLazyLoadFragment
import com.app.core.utils.CollectionUtils

class TeacherPersonalInfoFragment : BaseLazyLoadFragment() {

    /**
     * The "position_tag" key written here must match the key onCreateView reads back.
     */
    companion object Factory {
        fun create(positionTag: String): TeacherPersonalInfoFragment {
            val fragment = TeacherPersonalInfoFragment()
            val arguments = Bundle()
            arguments.putString("position_tag", positionTag)
            fragment.arguments = arguments

            return fragment
        }
    }

    /**
     * Stays null if there is no activity when the view is created, so every check in checkLazyLoad
     * runs against null.
     */
    private var teacherInfo: TPFileTeacherInfoEntity? = null

    // Hides every empty section; when nothing is filled in, shows the empty placeholder instead.
    private fun checkLazyLoad() {
        // TextUtils.isEmpty counts null as empty, so a null teacherInfo or a missing field passes
        // each text check here.
        if (TextUtils.isEmpty(teacherInfo?.teachingCertificate) &&
                CollectionUtils.isEmpty(teacherInfo?.koTeacherExperienceList) &&
                TextUtils.isEmpty(teacherInfo?.teachingAchievement) &&
                TextUtils.isEmpty(teacherInfo?.teachingStyle)) {
            // All eleven section views are hidden, and the return below skips the per-section code
            // so that no hidden view gets filled.
            hideViews(requireView().findViewById<TextView>(R.id.tv_number_title), requireView().findViewById<TextView>(R.id.tv_teacher_number), requireView().findViewById<View>(R.id.view_line1),
                    requireView().findViewById<TextView>(R.id.tv_exp_title), requireView().findViewById<TeacherExperienceLayout>(R.id.layout_teacher_exp), requireView().findViewById<View>(R.id.view_line2),
                    requireView().findViewById<TextView>(R.id.tv_achievement_title), requireView().findViewById<TextView>(R.id.tv_teaching_achievement), requireView().findViewById<View>(R.id.view_line3),
                    requireView().findViewById<TextView>(R.id.tv_style_title), requireView().findViewById<TextView>(R.id.tv_teaching_style))
            showNoNetworkView()
            return
        }

        if (TextUtils.isEmpty(teacherInfo?.teachingCertificate)) {
            hideViews(requireView().findViewById<TextView>(R.id.tv_number_title), requireView().findViewById<TextView>(R.id.tv_teacher_number), requireView().findViewById<View>(R.id.view_line1))
        } else {
            // The certificate is passed as the format argument of the teacher_certificate_number
            // string resource rather than shown raw.
            requireView().findViewById<TextView>(R.id.tv_teacher_number).text = getString(R.string.teacher_certificate_number, teacherInfo?.teachingCertificate)
        }

        if (CollectionUtils.isEmpty(teacherInfo?.koTeacherExperienceList)) {
            hideViews(requireView().findViewById<TextView>(R.id.tv_exp_title), requireView().findViewById<TeacherExperienceLayout>(R.id.layout_teacher_exp), requireView().findViewById<View>(R.id.view_line2))
        } else {
            requireView().findViewById<TeacherExperienceLayout>(R.id.layout_teacher_exp).addExperiences(teacherInfo?.koTeacherExperienceList)
        }

        if (TextUtils.isEmpty(teacherInfo?.teachingAchievement)) {
            hideViews(requireView().findViewById<TextView>(R.id.tv_achievement_title), requireView().findViewById<TextView>(R.id.tv_teaching_achievement), requireView().findViewById<View>(R.id.view_line3))
        } else {
            requireView().findViewById<TextView>(R.id.tv_teaching_achievement).text = teacherInfo?.teachingAchievement
        }

        if (TextUtils.isEmpty(teacherInfo?.teachingStyle)) {
            // The style section has no divider line to hide, so only its title and text go.
            hideViews(requireView().findViewById<TextView>(R.id.tv_style_title), requireView().findViewById<TextView>(R.id.tv_teaching_style))
        } else {
            requireView().findViewById<TextView>(R.id.tv_teaching_style).text = teacherInfo?.teachingStyle
        }
    }

    /**
     * GONE rather than INVISIBLE, so hidden sections take no space and the remaining ones close
     * up.
     */
    private fun hideViews(vararg views: View) {
        for (v in views) {
            v.visibility = View.GONE
        }
    }

    /**
     * failed_view doubles as the empty state here; its button is hidden because there is nothing
     * to retry.
     */
    private fun showNoNetworkView() {
        requireView().findViewById<RelativeLayout>(R.id.failed_view).visibility = View.VISIBLE
        requireView().findViewById<SunlandNoNetworkLayout>(R.id.failed_view).setButtonVisible(false)
        requireView().findViewById<SunlandNoNetworkLayout>(R.id.failed_view).setNoNetworkPicture(R.drawable.teacher_tab_empty_pic)
        requireView().findViewById<SunlandNoNetworkLayout>(R.id.failed_view).setNoNetworkTips(getString(R.string.teaching_tab_info_empty_tips))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_teacher_personal_info, container, false)
        // The tag is null when the fragment was built without arguments, for example not through
        // create.
        view.rootView.tag = arguments?.getString("position_tag")
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.let {
            // The provider is scoped to the activity, so this fragment sees the same view model
            // instance the activity filled; the value is read once and is not observed afterwards.
            val viewModel = ViewModelProviders.of(it).get(TPFileActivityVModel::class.java)
            teacherInfo = viewModel.teacherInfo.get()
        }
        // Must run after the view exists, because checkLazyLoad reaches every view through
        // requireView.
        checkLazyLoad()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
