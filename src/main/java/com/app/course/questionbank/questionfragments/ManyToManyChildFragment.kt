/*
 * Shows one child question of a many-to-many group as a single list of options with an analysis
 * panel. The child's position in the group comes from the "bundleData" argument. A selection marks
 * the chosen option and records the answer and the time on the entity, then posts a
 * QuestionOptionHolder on the default EventBus instead of submitting or advancing by itself.
 * initViews runs from onActivityCreated and calls dispatchBack, which shows the analysis and a
 * next button once correct is neither 0 nor 4.
 */
package com.app.course.questionbank.questionfragments

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.SimpleItemDecoration
import com.app.core.utils.DensityUtils
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.databinding.LayoutManyToManyChildFragmentBinding
import com.app.course.exam.ExamOptionEntity
import com.app.course.questionbank.BaseWorkFragment
import com.app.course.questionbank.QuestionOptionHolder
import com.app.course.questionbank.baseview.ExamAnalysisViewV3
import com.app.course.questionbank.baseview.OptionSelectListener
import com.app.course.questionbank.baseview.QuestionTypeView
import com.app.course.questionbank.questionadapter.ManyToManyOptionsAdapter
import org.greenrobot.eventbus.EventBus

class ManyToManyChildFragment : BaseWorkFragment(), OptionSelectListener {
    /**
     * Stays 0 when there are no arguments or the key is absent, since getInt falls back to 0.
     */
    private var bundleIndex = 0

    private fun initViews() {
        if (!entityLoaded) return
        requireView().findViewById<RecyclerView>(ViewIds.rv_many_to_many_child_content).addItemDecoration(
            SimpleItemDecoration.Builder()
                .setColor(Color.TRANSPARENT)
                .setIncludeLast(false)
                .setSpacing(DensityUtils.dpToPx(context, 10f).toInt())
                .build()
        )
        requireView().findViewById<NestedScrollView>(ViewIds.scroll_many_to_many_child).isNestedScrollingEnabled =
            false

        requireView().findViewById<RecyclerView>(ViewIds.rv_many_to_many_child_content).layoutManager =
            LinearLayoutManager(context)
        val adapter = ManyToManyOptionsAdapter(requireContext(), entity, this, isHostVisible)

        // Unlike the judge fragment, isHostVisible is not checked here, so any entity whose
        // correct code is neither 0 nor 4 shows its analysis.
        dispatchBack(entity.correct != 0 && entity.correct != 4)
        requireView().findViewById<RecyclerView>(ViewIds.rv_many_to_many_child_content).adapter =
            adapter
    }

    override fun loadEntityFromArguments() {
        // The base loading runs first, then only the index is read here.
        super.loadEntityFromArguments()
        val arguments = arguments
        if (arguments != null) {
            bundleIndex = arguments.getInt("bundleData")
        }
    }

    override fun onOptionSelected(option: ExamOptionEntity, position: Int) {
        entity.optionList?.forEach {
            // The selection is single by title: every option with a matching title is checked and
            // all others are cleared.
            it.optionChecked = it.optionTitle == option.optionTitle
        }
        requireView().findViewById<RecyclerView>(ViewIds.rv_many_to_many_child_content).adapter?.notifyDataSetChanged()
        entity.studentAnswer = option.optionTitle
        // Elapsed seconds are added on every tap, so changing the answer adds time again.
        entity.answerTime = getElapsedSeconds() + entity.answerTime
        // The event carries the entity, the chosen option and bundleIndex. The correct code is not
        // set here, and nothing is submitted from this fragment.
        EventBus.getDefault().post(QuestionOptionHolder(entity, option, bundleIndex))
    }

    override fun isAnswered(): Boolean {
        // True exactly when the entity's sequence equals this fragment's position.
        return entity.sequence == position
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view =
            inflater.inflate(LayoutRes2.layout_many_to_many_child_fragment, container, false)
        val binding = LayoutManyToManyChildFragmentBinding.bind(view)
        binding.vModel = vmodel
        binding.lifecycleOwner = viewLifecycleOwner
        return view
    }

    override fun setScoreText(score: String) {
        if (!entityLoaded) return
        // The score appears in the title unless isHostVisible and review mode are both false.
        val title = if (!isHostVisible && !isReviewMode())
            "单选题"
        else
            "单选题(${score}分)"
        requireView().findViewById<QuestionTypeView>(ViewIds.view_progress_type).setProgress(
            entity.sequence,
            position,
            title,
            parentFragment == null
        )
    }

    override fun onDayNightChanged(isDarkMode: Boolean) {
        super.onDayNightChanged(isDarkMode)
        // Only the option list is redrawn for the new theme.
        view?.findViewById<RecyclerView>(ViewIds.rv_many_to_many_child_content)?.adapter?.notifyDataSetChanged()
    }

    /**
     * When shown, the analysis view is bound to the entity and the next button's click listener is
     * replaced. When hidden, the divider, analysis and button are all gone.
     */
    fun dispatchBack(onOff: Boolean) {
        if (!entityLoaded) return
        if (onOff) {
            requireView().findViewById<TextView>(ViewIds.divider_analysis).visibility = View.VISIBLE
            requireView().findViewById<ExamAnalysisViewV3>(ViewIds.many_to_many_child_analysis).visibility =
                View.VISIBLE
            requireView().findViewById<ExamAnalysisViewV3>(ViewIds.many_to_many_child_analysis)
                .setQuestion(entity, isReviewMode())
            requireView().findViewById<TextView>(ViewIds.tv_next).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.tv_next).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    // The first argument is true when the entity's sequence equals this fragment's
                    // position.
                    setNextFragment(entity.sequence == position, true)
                }
            })
        } else {
            requireView().findViewById<TextView>(ViewIds.divider_analysis).visibility = View.GONE
            requireView().findViewById<ExamAnalysisViewV3>(ViewIds.many_to_many_child_analysis).visibility =
                View.GONE

            requireView().findViewById<TextView>(ViewIds.tv_next).visibility = View.GONE
        }
    }


}
