/*
 * Shows one judge question. The factory puts the question entity into MemoryCache and passes its
 * key and index through the fragment arguments. Once the activity is created, initViews fills the
 * title and option list, then calls dispatchBack to show or hide the analysis panel and the
 * next-question button. A tap on an option reaches onOptionSelected, which records the answer on
 * the shared entity, sets its correct code, may post a delayed move to the next question on
 * advanceHandler, and submits the entity. onDestroyView clears that handler so no pending move
 * runs after the view is gone.
 */
package com.app.course.questionbank.questionfragments

import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.SimpleItemDecoration
import com.app.core.utils.DensityUtils
import com.app.core.utils.cache.MemoryCache
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.ViewIds
import com.app.course.databinding.LayoutJudgeFragmentBinding
import com.app.course.exam.ExamOptionEntity
import com.app.course.exam.ExamQuestionEntity
import com.app.course.questionbank.BaseWorkFragment
import com.app.course.questionbank.QuestionKeyBuilder
import com.app.course.questionbank.baseview.ExamAnalysisViewV3
import com.app.course.questionbank.baseview.ExamTitleView
import com.app.course.questionbank.baseview.OptionSelectListener
import com.app.course.questionbank.baseview.QuestionTypeView
import com.app.course.questionbank.questionadapter.JudgmentDiscussionOptionsAdapter

/**
 * The fragment is its own OptionSelectListener, so the adapter built in initViews reports taps
 * straight back to onOptionSelected.
 */
class JudgeFragment : BaseWorkFragment(), OptionSelectListener {


    companion object Factory {

        // Caches the question under its key so the fragment can load it from its arguments
        fun create(entity: ExamQuestionEntity, index: Int): JudgeFragment {
            // The same key goes into both the arguments and MemoryCache, so the fragment can find
            // its entity again from the key alone.
            val key = QuestionKeyBuilder.buildKey(entity)

            val data = Bundle()
            // The index is stored under "bundleDataExt" and the cache key under "bundleDataExt3";
            // whatever reads the arguments must use these exact names.
            data.putInt("bundleDataExt", index)
            val fragment = JudgeFragment()
            data.putString("bundleDataExt3", key)

            fragment.arguments = data
            MemoryCache.getInstance().put(key, entity)
            MemoryCache.getInstance().addToGroup("ExamWorkActivity", key)
            return fragment
        }
    }


    private fun initViews() {
        // Returns before touching any view when no entity has been loaded; setScoreText and
        // dispatchBack use the same guard.
        if (!entityLoaded) return
        val rawContent = entity.questionContent
        // Only the <p> and </p> tags are stripped, and if nothing is left the title view is hidden
        // rather than shown empty.
        val cleanedContent =
            DensityUtils.removeTags(rawContent, *arrayOf("<p>", "</p>"))
        if (TextUtils.isEmpty(cleanedContent)) {
            requireView().findViewById<ExamTitleView>(ViewIds.exam_title).visibility = View.GONE
        } else {
            requireView().findViewById<ExamTitleView>(ViewIds.exam_title).visibility = View.VISIBLE
            requireView().findViewById<ExamTitleView>(ViewIds.exam_title).setContent(cleanedContent)
        }
        val scrollView = requireView().findViewById<NestedScrollView>(ViewIds.exam_scroll)
        scrollView.isNestedScrollingEnabled = false
        val context = requireContext()
        val adapter = JudgmentDiscussionOptionsAdapter(context, entity, entity, this, isHostVisible)
        requireView().findViewById<RecyclerView>(ViewIds.rv_judge_content).layoutManager =
            LinearLayoutManager(context)
        // Items get 10dp of transparent spacing between them, with none after the last item.
        requireView().findViewById<RecyclerView>(ViewIds.rv_judge_content).addItemDecoration(
            SimpleItemDecoration.Builder()
                .setColor(Color.TRANSPARENT)
                .setIncludeLast(false)
                .setSpacing(DensityUtils.dpToPx(context, 10f).toInt())
                .build()
        )
        requireView().findViewById<RecyclerView>(ViewIds.rv_judge_content).adapter = adapter
        // The analysis shows only when correct is neither 0 nor 4 and isHostVisible is false. For
        // example, correct 2 with isHostVisible false shows it, while correct 0 or any
        // isHostVisible true hides it.
        dispatchBack(entity.correct != 0 && entity.correct != 4 && !isHostVisible)
    }
    override fun isAnswered(): Boolean {
        // True exactly when the question's sequence equals this fragment's position, whether or
        // not an option has been chosen.
        return entity.sequence == position
    }

    /**
     * Runs on the main looper, so the delayed runnables can touch views and the fragment state
     * from the UI thread.
     */
    private val advanceHandler = Handler(Looper.getMainLooper())

    override fun onDestroyView() {
        // Drops every pending auto-advance posted by onOptionSelected, so none fires after the
        // view is destroyed.
        advanceHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // initViews calls requireView, so it must run after onCreateView has returned the inflated
        // view, as it does here.
        initViews()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutRes2.layout_judge_fragment, container, false)
        val binding = LayoutJudgeFragmentBinding.bind(view)
        binding.vModel = vmodel
        binding.lifecycleOwner = viewLifecycleOwner
        return view
    }

    override fun setScoreText(score: String) {
        if (!entityLoaded) return
        // The score is left out of the title only when isHostVisible and review mode are both
        // false.
        val title = if (!isHostVisible && !isReviewMode())
            "判断题"
        else
            "判断题(${score}分)"
        // The last argument is true only when this fragment is not nested inside a parent
        // fragment.
        requireView().findViewById<QuestionTypeView>(ViewIds.view_progress_type).setProgress(
            entity.sequence,
            position,
            title,
            parentFragment == null
        )
    }

    override fun onDayNightChanged(isDarkMode: Boolean) {
        super.onDayNightChanged(isDarkMode)
        // Both lookups are null-safe, so a theme change before the view exists or before the
        // adapter is set does nothing.
        view?.findViewById<RecyclerView>(ViewIds.rv_judge_content)?.adapter?.notifyDataSetChanged()
        view?.findViewById<ExamTitleView>(ViewIds.exam_title)?.applyTheme()
    }

    /**
     * When shown, the analysis view is rebound to the current entity and the submit button becomes
     * a next-question button. Its click listener is replaced on every call with true.
     */
    fun dispatchBack(onOff: Boolean) {
        if (!entityLoaded) return
        if (onOff) {
            requireView().findViewById<TextView>(ViewIds.divider_analysis).visibility = View.VISIBLE
            requireView().findViewById<ExamAnalysisViewV3>(ViewIds.judge_analysis).visibility =
                View.VISIBLE
            requireView().findViewById<ExamAnalysisViewV3>(ViewIds.judge_analysis)
                .setQuestion(entity, isReviewMode())
            requireView().findViewById<TextView>(ViewIds.tv_submit).visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.tv_submit).text =
                getString(StringResources.tv_next_question)
            requireView().findViewById<TextView>(ViewIds.tv_submit).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View) {
                    // The first argument is true when this fragment's position equals the
                    // question's sequence.
                    setNextFragment(position == entity.sequence, true)
                }
            })
        } else {
            requireView().findViewById<TextView>(ViewIds.divider_analysis).visibility = View.GONE
            requireView().findViewById<ExamAnalysisViewV3>(ViewIds.judge_analysis).visibility =
                View.GONE

            requireView().findViewById<TextView>(ViewIds.tv_submit).visibility = View.GONE
        }
    }

    override fun onOptionSelected(option: ExamOptionEntity, position: Int) {
        // Only options whose title matches the chosen one are checked, so several options with the
        // same title would all be marked.
        entity.optionList?.forEach {
            it.optionChecked = option.optionTitle == it.optionTitle
        }
        entity.studentAnswer = option.optionTitle
        // In this branch correct is set to 5 without checking the option, the analysis stays
        // hidden, and the fragment advances after 500 ms.
        if (isHostVisible) {
            entity.correct = 5
            advanceHandler.postDelayed(object : Runnable {
                override fun run() {
                    // Adds the elapsed seconds to the stored total; for example, 12 stored plus 8
                    // elapsed gives 20.
                    entity.answerTime = getElapsedSeconds() + entity.answerTime
                    setNextFragment(this@JudgeFragment.position == entity.sequence, true)
                }
            }, 500)
        } else {
            // The entity's correct code comes from the chosen option's own flag. Code 1 advances
            // after 1700 ms without adding answer time, and code 2 stays on the question and binds
            // the scroll listener. Both show the analysis.
            if (option.correct == 1) {
                entity.correct = 1
                advanceHandler.postDelayed(object : Runnable {
                    override fun run() {
                        setNextFragment(this@JudgeFragment.position == entity.sequence)
                    }
                }, 1700)
            } else {
                entity.correct = 2
                bindScrollListener()
            }
            dispatchBack(true)
        }
        // The list is redrawn and the entity submitted on every path, before any delayed advance
        // runs.
        requireView().findViewById<RecyclerView>(ViewIds.rv_judge_content).adapter?.notifyDataSetChanged()
        submitQuestion(entity)
    }


}
