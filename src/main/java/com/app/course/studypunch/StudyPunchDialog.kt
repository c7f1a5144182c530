/*
 * Shows the punch-success popup. It reads a PunchResultEntity and a fromLearnTab flag from its
 * arguments, fills three counters, plays a completion Lottie animation, and offers close and
 * share. Arguments are read in onCreateView, before onViewCreated binds clicks and fills the
 * numbers, so fillResult sees the parsed result. When opened from the learn tab, it also asks a
 * fragment-scoped StudyPunchVModel to set the result state to 0. Share opens PunchShareActivity
 * with a bottom slide-in and dismisses the dialog.
 */
package com.app.course.studypunch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders
import com.airbnb.lottie.LottieAnimationView
import com.app.core.utils.UserActionLog
import com.app.course.AnimRes
import com.app.course.LayoutRes2
import com.app.course.RawRes2
import com.app.course.StyleRes2
import com.app.course.ViewIds

class StudyPunchDialog : DialogFragment() {

    /**
     * Set only when the arguments also carry a punch result; see readArguments.
     */
    private var fromLearnTab = false

    private lateinit var viewModel: StudyPunchVModel

    /**
     * Stays null when no arguments arrive, and fillResult then shows 0 for each counter.
     */
    private var punchResult: PunchResultEntity? = null

    private lateinit var rootView: View

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, StyleRes2.commonDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        rootView = inflater.inflate(LayoutRes2.dialog_study_punch, container, false)
        setupDialogWindow()
        readArguments()
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClicks()
        fillResult()
        // 从“学习”tab打开时，将状态重置为0
        if (fromLearnTab) {
            viewModel = ViewModelProviders.of(this).get(StudyPunchVModel::class.java)
            viewModel.updateShowResult(0)
        }
    }

    private fun readArguments() {
        val arguments = arguments ?: return
        // Returns early when no PunchResultEntity is present, so in that case fromLearnTab is
        // never read and stays false.
        punchResult = arguments.getParcelable<PunchResultEntity>("punchResultEntity") ?: return
        fromLearnTab = this.arguments?.getBoolean("fromLearnTab") ?: false
    }

    private fun setupDialogWindow() {
        // Touches outside the dialog do not dismiss it, and the transparent window background
        // leaves only the inflated layout visible.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    private fun bindClicks() {
        // 关闭按钮
        requireView().findViewById<ImageView>(ViewIds.iv_close).setOnClickListener {
            UserActionLog.recordAction(context, "click_close_studyclock_popup", "studyclock_success_popup")
            // Dismisses without throwing even if the host's state has already been saved.
            dismissAllowingStateLoss()
        }
        // 分享
        requireView().findViewById<TextView>(ViewIds.tv_share).setOnClickListener {
            UserActionLog.recordAction(context, "click_share_studyclock_popup", "studyclock_success_popup")
            // 打开分享页面
            startActivity(Intent(context, PunchShareActivity::class.java))
            activity?.overridePendingTransition(AnimRes.slide_from_bottom, AnimRes.out_to_stay_500)
            dismissAllowingStateLoss()
        }
    }

    private fun fillResult() {
        // Each counter falls back to 0 when punchResult is null; beyondPercent 72 is shown as
        // "72%".
        requireView().findViewById<TextView>(ViewIds.tv_study_time).text = "" + (punchResult?.continueDays ?: 0)
        requireView().findViewById<TextView>(ViewIds.tv_study_time_total).text = "" + (punchResult?.totalDays ?: 0)
        requireView().findViewById<TextView>(ViewIds.tv_study_time_over).text = "" + (punchResult?.beyondPercent ?: 0) + "%"

        // 完成动画
        requireView().findViewById<LottieAnimationView>(ViewIds.lav_finish).setAnimation(RawRes2.study_punch_complete)
        requireView().findViewById<LottieAnimationView>(ViewIds.lav_finish).playAnimation()
    }

    /**
     * Removes this fragment from the manager before super.show adds it again under tag. Exceptions
     * from either step are caught and printed, so a failed show leaves no dialog and no crash.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            manager
                .beginTransaction()
                .remove(this)
                .commitAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
