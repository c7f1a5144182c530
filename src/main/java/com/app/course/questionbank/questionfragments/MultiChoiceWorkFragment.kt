/*
 * Shows one multiple-choice question. onActivityCreated wires the bottom button, renders the stem
 * and option list, then restores the analysis panel and button state from entity.correct. Outside
 * host mode, taps toggle options and the bottom button runs submitAnswer, which grades, stores and
 * submits the answer, opens the analysis, then either auto-advances or binds the scroll listener.
 * In host mode, every tap stores the selection with correct 5 or 4 and submits it at once, and the
 * bottom button only moves on. The entity reaches this fragment through MemoryCache under the key
 * set in newInstance.
 */
package com.app.course.questionbank.questionfragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.SimpleItemDecoration
import com.app.core.utils.DensityUtils
import com.app.core.utils.cache.MemoryCache
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.databinding.FragmentPracticeMultiChoiceBinding
import com.app.course.exam.ExamOptionEntity
import com.app.course.exam.ExamQuestionEntity
import com.app.course.questionbank.BaseWorkFragment
import com.app.course.questionbank.QuestionKeyBuilder
import com.app.course.questionbank.baseview.ExamAnalysisViewV3
import com.app.course.questionbank.baseview.ExamTitleView
import com.app.course.questionbank.baseview.OptionSelectListener
import com.app.course.questionbank.baseview.QuestionTypeView
import com.app.course.questionbank.questionadapter.MultiOptionsAdapter

class MultiChoiceWorkFragment : BaseWorkFragment(), OptionSelectListener {

    override fun isAnswered(): Boolean =
            entity.sequence == position

    override fun setScoreText(score: String) {
        // The score appears only when isHostVisible or isReviewMode() is set. Otherwise just the
        // type label is shown.
        val type = if (isHostVisible || isReviewMode()) "多选题(" + score + "分)" else "多选题"
        // The last flag passed to setProgress is true only when this fragment is not nested inside
        // another fragment.
        requireView().findViewById<QuestionTypeView>(ViewIds.questionNumber)
            .setProgress(
                entity.sequence,
                position,
                type,
                if (parentFragment == null) true else false
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutRes2.fragment_practice_multi_choice, container, false)
        val binding = FragmentPracticeMultiChoiceBinding.bind(view)
        // Giving the binding the view lifecycle owner ties bound observable data to the view
        // rather than to the fragment.
        binding.setVModel(vmodel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // In host mode the bottom button is a next control from the start, enabled before any
        // option is picked.
        if (isHostVisible) {
            requireView().findViewById<TextView>(ViewIds.bottomButton).setText("下一题")
            requireView().findViewById<TextView>(ViewIds.bottomButton).setEnabled(true)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no loaded entity nothing is wired, so the bottom button and option list stay inert.
        // refreshAnalysis and isLazyPending read entity.correct, so a page graded earlier comes
        // back with its analysis shown and its button enabled.
        if (!entityLoaded) {
            return
        }
        initFromHost()
        setupQuestionContent()
        setupOptionList()
        refreshAnalysis()
        isLazyPending()
    }

    override fun onDayNightChanged(night: Boolean) {
        super.onDayNightChanged(night)
        // The view is read as nullable because a theme change can arrive while no view exists; the
        // full rebind redraws every option row.
        val recyclerView = view?.findViewById<RecyclerView>(ViewIds.optionRecyclerView)
        recyclerView?.adapter?.notifyDataSetChanged()
        val questionContentView = view?.findViewById<ExamTitleView>(ViewIds.questionContentView)
        if (questionContentView != null) {
            questionContentView.applyTheme()
        }
    }


    override fun onOptionSelected(option: ExamOptionEntity, position: Int) {
        // Selection toggles, so tapping a checked option unchecks it. The position parameter is
        // the tapped row index and shadows the fragment's position, so only that row is rebound.
        option.checked(!option.isChecked)
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView)
        recyclerView.adapter?.notifyItemChanged(position)
        isLazyPending()
        if (isHostVisible) {
            // Host mode joins the titles of checked options in list order, e.g. A and C checked
            // give AC. An empty join sets correct to 4 and anything else sets 5, with no grading.
            var studentAnswer = ""
            for (item in entity.optionList) {
                if (item.isChecked) {
                    studentAnswer += item.optionTitle
                }
            }
            val isCheck = studentAnswer.length > 0
            entity.correct = if (isCheck) 5 else 4
            entity.studentAnswer = studentAnswer
            submitQuestion(entity)
        }
    }

    fun dispatchBack(isBack: Boolean) {
        // Once the analysis view is visible, every later call returns here, so this method never
        // hides the panel again.
        val analysisView = requireView().findViewById<ExamAnalysisViewV3>(ViewIds.analysisView)
        if (analysisView.getVisibility() == View.VISIBLE) {
            return
        }
        if (!entityLoaded) {
            return
        }
        if (isBack) {
            val dividingLine = requireView().findViewById<TextView>(ViewIds.dividingLine)
            dividingLine.setVisibility(View.VISIBLE)
            val analysisView2 = requireView().findViewById<ExamAnalysisViewV3>(ViewIds.analysisView)
            analysisView2.setVisibility(View.VISIBLE)
            requireView().findViewById<ExamAnalysisViewV3>(ViewIds.analysisView)
                .setQuestion(entity, isReviewMode())
        } else {
            val dividingLine = requireView().findViewById<TextView>(ViewIds.dividingLine)
            dividingLine.setVisibility(View.GONE)
            val analysisView3 = requireView().findViewById<ExamAnalysisViewV3>(ViewIds.analysisView)
            analysisView3.setVisibility(View.GONE)
        }
    }

    /**
     * Returns at once in host mode. Otherwise the button is enabled when any option is checked or
     * when correct is neither 0 nor 4; in that second case the label also becomes next. Example:
     * correct 2 with nothing checked still enables it.
     */
    private fun isLazyPending() {
        if (isHostVisible) {
            return
        }
        var answered = false
        for (item in entity.optionList) {
            if (item.isChecked) {
                answered = true
                break
            }
        }
        val updatePending = entity.correct != 0 && entity.correct != 4
        val enabled = if (answered) answered else updatePending
        requireView().findViewById<TextView>(ViewIds.bottomButton).setEnabled(enabled)
        if (updatePending) {
            requireView().findViewById<TextView>(ViewIds.bottomButton).setText("下一题")
        }
    }

    private fun refreshAnalysis() {
        // On load the analysis opens only outside host mode and only when correct is neither 0 nor
        // 4.
        dispatchBack(entity.correct != 0 && entity.correct != 4 && !isHostVisible)
    }

    private fun setupQuestionContent() {
        val content: String = DensityUtils.removeTags(
            entity.questionContent,
            *arrayOf("<p>", "</p>")
        )
        // The stem is hidden when nothing is left after removeTags is given the paragraph tags.
        if (TextUtils.isEmpty(content)) {
            requireView().findViewById<ExamTitleView>(ViewIds.questionContentView)
                .setVisibility(View.GONE)
        } else {
            requireView().findViewById<ExamTitleView>(ViewIds.questionContentView)
                .setVisibility(View.VISIBLE)
            requireView().findViewById<ExamTitleView>(ViewIds.questionContentView).setContent(content)
            requireView().findViewById<ExamTitleView>(ViewIds.questionContentView).lockBlanks()
            requireView().findViewById<ExamTitleView>(ViewIds.questionContentView).setInterceptToChildView(true)
        }
    }

    private fun setupOptionList() {
        // context!! throws if the fragment is detached. The adapter receives this fragment, which
        // implements OptionSelectListener, and rows get a transparent 10dp gap with none after the
        // last.
        val context: Context = context!!
        val adapter = MultiOptionsAdapter(context, entity, this, isHostVisible)
        val builder = SimpleItemDecoration.Builder()
        builder.setColor(Color.TRANSPARENT)
        builder.setIncludeLast(false)
        builder.setSpacing(DensityUtils.dpToPx(context, 10f).toInt())
        val itemDecoration = builder.build()
        requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView).addItemDecoration(itemDecoration)
        requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView).setLayoutManager(
            LinearLayoutManager(context)
        )
        requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView).setAdapter(adapter)
    }

    private fun initFromHost() {
        requireView().findViewById<TextView>(ViewIds.bottomButton).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val mCorrect: Int = entity.correct
                // Outside host mode, the first press while correct is 0 or 4 grades the answer.
                // Any later press, and every press in host mode, stores the elapsed seconds and
                // advances with true as the second argument.
                if ((mCorrect == 0 || mCorrect == 4) && !isHostVisible) {
                    submitAnswer()
                    requireView().findViewById<TextView>(ViewIds.bottomButton).setText("下一题")
                } else {
                    entity.answerTime = getElapsedSeconds()
                    setNextFragment(position == entity.sequence, true)
                }
            }
        })
    }

    private fun submitAnswer() {
        val list = entity.optionList
        // Grading starts at 1. An unchecked correct option sets 3 and the loop goes on; a checked
        // wrong option sets 2 and stops the loop, so 2 always wins. Example with A and B correct
        // and C wrong: A+C gives 3 at B, then 2 at C; A alone gives 3; A+B gives 1.
        entity.correct = 1
        for (item in list) {
            if (item.correct == 1) {
                if (!item.isChecked) {
                    entity.correct = 3
                }
            }
            if (item.isChecked) {
                if (item.correct != 1) {
                    entity.correct = 2
                    break
                }
            }
        }
        var studentAnswer = ""
        for (item in list) {
            if (item.isChecked) {
                studentAnswer += item.optionTitle
            }
        }
        entity.studentAnswer = studentAnswer
        // All rows are rebound to show the graded state before the entity is submitted and the
        // analysis opened.
        val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView)
        recyclerView.adapter?.notifyDataSetChanged()
        submitQuestion(entity)
        dispatchBack(true)
        // Only a fully correct answer advances by itself, after 1.7 seconds, through a Handler on
        // the calling main thread; any other result stays on the page with bindScrollListener
        // attached.
        if (entity.correct == 1) {
            Handler().postDelayed(object : Runnable {
                override fun run() {
                    setNextFragment(position == entity.sequence)
                }
            }, 1700L)
        } else {
            bindScrollListener()
        }
    }

    companion object {
        fun newInstance(
            entity: ExamQuestionEntity,
            position: Int
        ): MultiChoiceWorkFragment {
            // The arguments carry only the position and the cache key. The entity itself is put in
            // MemoryCache under that key and added to the ExamWorkActivity group.
            val cacheKey: String = QuestionKeyBuilder.buildKey(entity)
            val args = Bundle()
            args.putInt("bundleDataExt", position)
            args.putString("bundleDataExt3", cacheKey)
            val fragment = MultiChoiceWorkFragment()
            fragment.setArguments(args)
            val memoryCache: MemoryCache = MemoryCache.getInstance()
            memoryCache.put(cacheKey, entity)
            memoryCache.addToGroup("ExamWorkActivity", cacheKey)
            return fragment
        }
    }
}
