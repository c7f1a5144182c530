/*
 * Shows one single-choice question and grades it as soon as an option is tapped. Outside host
 * mode, a tap checks the option, sets correct to 1 or 2, submits it and opens the analysis with a
 * next control; it auto-advances after 1.7 seconds only when right. In host mode, a tap marks that
 * option, sets correct to 5, adds the elapsed time and advances after 0.5 seconds. Delayed
 * advances go through advanceHandler, which onDestroyView clears, and on load isLazyPending
 * reopens the analysis for a page already graded.
 */
package com.app.course.questionbank.questionfragments

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.Looper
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
import com.app.course.databinding.FragmentPracticeSingleChoiceBinding
import com.app.course.exam.ExamOptionEntity
import com.app.course.exam.ExamQuestionEntity
import com.app.course.questionbank.BaseWorkFragment
import com.app.course.questionbank.QuestionKeyBuilder
import com.app.course.questionbank.baseview.ExamAnalysisViewV3
import com.app.course.questionbank.baseview.ExamTitleView
import com.app.course.questionbank.baseview.OptionSelectListener
import com.app.course.questionbank.baseview.QuestionTypeView
import com.app.course.questionbank.questionadapter.SingleOptionsAdapter

class SingleChoiceWorkFragment : BaseWorkFragment(), OptionSelectListener {

    /**
     * Owns every delayed advance posted by this fragment, so all of them can be cancelled
     * together.
     */
    private val advanceHandler = Handler(Looper.getMainLooper())

    override fun isAnswered(): Boolean =
            entity.sequence == position

    override fun onDestroyView() {
        // Clears pending advances so none fires after this fragment's view is gone.
        advanceHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun setScoreText(score: String) {
        // The label reads entity.sequence, so nothing happens until the entity is loaded.
        if (!entityLoaded) return
        val formatedType: String =
            if (isHostVisible || isReviewMode()) "单选题(${score}分)" else "单选题"
        requireView().findViewById<QuestionTypeView>(ViewIds.questionNumber)
            .setProgress(
                entity.sequence,
                position,
                formatedType,
                if (parentFragment == null) true else false
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutRes2.fragment_practice_single_choice, container, false)
        val binding = FragmentPracticeSingleChoiceBinding.bind(view)
        binding.setVModel(vmodel)
        binding.setLifecycleOwner(viewLifecycleOwner)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        if (!entityLoaded) return
        // isLazyPending runs last because it opens the analysis from entity.correct once the stem
        // and the option list built in initFromHost exist.
        setupQuestionContent()
        initFromHost()
        isLazyPending()
    }

    override fun onDayNightChanged(night: Boolean) {
        super.onDayNightChanged(night)
        val recyclerView = view?.findViewById<RecyclerView>(ViewIds.optionRecyclerView)
        recyclerView?.adapter?.notifyDataSetChanged()

        val questionContentView = view?.findViewById<ExamTitleView>(ViewIds.questionContentView)
        if (questionContentView != null) {
            questionContentView.applyTheme()
        }
    }

    override fun onOptionSelected(option: ExamOptionEntity, position: Int) {
        entity.studentAnswer = option.optionTitle
        if (isHostVisible) {
            // Host mode checks each option whose title matches the tapped one, so options sharing
            // a title are checked together. answerTime accumulates: 12 stored seconds plus 8
            // elapsed gives 20.
            val options = entity.optionList
            for (item in options) {
                item.checked(item.optionTitle == option.optionTitle)
            }
            entity.correct = 5
            entity.answerTime = getElapsedSeconds() + entity.answerTime
            val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView)
            recyclerView.adapter?.notifyDataSetChanged()
            submitQuestion(entity)
            advanceHandler.postDelayed(object : Runnable {
                override fun run() {
                    // The qualified names are needed because the position parameter is the tapped
                    // row index and shadows the fragment's position.
                    setNextFragment(this@SingleChoiceWorkFragment.position == this@SingleChoiceWorkFragment.entity.sequence, true)
                }
            }, 500L)
        } else {
            option.checked(true)
            // correct becomes 1 when the tapped option's own correct flag is 1, else 2; right
            // answers advance after 1.7 s, and wrong ones keep the page with bindScrollListener
            // attached.
            entity.correct = if (option.correct == 1) 1 else 2
            if (option.correct == 1) {
                advanceHandler.postDelayed(object : Runnable {
                    override fun run() {
                        setNextFragment(this@SingleChoiceWorkFragment.position == this@SingleChoiceWorkFragment.entity.sequence)
                    }
                }, 1700L)
            } else {
                bindScrollListener()
            }
            val recyclerView = requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView)
            recyclerView.adapter?.notifyDataSetChanged()
            submitQuestion(entity)
            dispatchBack(true)
        }
    }

    fun dispatchBack(isBack: Boolean) {
        val analysisView = requireView().findViewById<ExamAnalysisViewV3>(ViewIds.analysisView)
        // Once the analysis is visible, later calls return here, so this method never hides the
        // panel again.
        if (analysisView.visibility == View.VISIBLE) return
        if (!entityLoaded) return
        if (isBack) {
            val dividingLine = requireView().findViewById<TextView>(ViewIds.dividingLine)
            dividingLine.visibility = View.VISIBLE
            val analysisView2 = requireView().findViewById<ExamAnalysisViewV3>(ViewIds.analysisView)
            analysisView2.visibility = View.VISIBLE
            requireView().findViewById<ExamAnalysisViewV3>(ViewIds.analysisView)
                .setQuestion(entity, isReviewMode())
            // The next control appears with the analysis and advances with true as the second
            // argument. Hiding makes it INVISIBLE, so it keeps its layout space, and clears its
            // listener.
            val next = requireView().findViewById<TextView>(ViewIds.next)
            next.visibility = View.VISIBLE
            requireView().findViewById<TextView>(ViewIds.next)
                .setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View) {
                        setNextFragment(entity.sequence == position, true)
                    }
                })
        } else {
            val dividingLine = requireView().findViewById<TextView>(ViewIds.dividingLine)
            dividingLine.visibility = View.GONE
            val analysisView3 = requireView().findViewById<ExamAnalysisViewV3>(ViewIds.analysisView)
            analysisView3.visibility = View.GONE
            val next = requireView().findViewById<TextView>(ViewIds.next)
            next.visibility = View.INVISIBLE
            requireView().findViewById<TextView>(ViewIds.next).setOnClickListener(null)
        }
    }

    private fun isLazyPending() {
        // Example: correct 2 left by an earlier wrong tap reopens the analysis on load outside
        // host mode; 0 or 4 leaves it closed.
        val updatePending = entity.correct == 0 || entity.correct == 4
        dispatchBack(!updatePending && !isHostVisible)
    }

    private fun setupQuestionContent() {
        val content = DensityUtils.removeTags(entity.questionContent, "<p>", "</p>")
        // The stem is hidden when nothing is left after removeTags is given the paragraph tags.
        if (TextUtils.isEmpty(content)) {
            requireView().findViewById<ExamTitleView>(ViewIds.questionContentView)
                .visibility = View.GONE
        } else {
            requireView().findViewById<ExamTitleView>(ViewIds.questionContentView)
                .visibility = View.VISIBLE
            requireView().findViewById<ExamTitleView>(ViewIds.questionContentView)
                .setContent(content)
            requireView().findViewById<ExamTitleView>(ViewIds.questionContentView).lockBlanks()
            requireView().findViewById<ExamTitleView>(ViewIds.questionContentView)
                .setInterceptToChildView(true)
        }
    }

    private fun initFromHost() {
        // Builds the option list. context!! throws if the fragment is detached, the adapter
        // receives this fragment as its listener, and rows get a 10dp transparent gap with none
        // after the last.
        val context: Context = context!!
        val adapter = SingleOptionsAdapter(context, entity, this, isHostVisible)
        val builder = SimpleItemDecoration.Builder()
        builder.setColor(Color.TRANSPARENT)
        builder.setIncludeLast(false)
        builder.setSpacing(DensityUtils.dpToPx(context, 10f).toInt())
        val itemDecoration = builder.build()
        requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView)
            .addItemDecoration(itemDecoration)
        requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView)
            .setLayoutManager(LinearLayoutManager(context))
        requireView().findViewById<RecyclerView>(ViewIds.optionRecyclerView).adapter = adapter
    }

    companion object {
        fun newInstance(entity: ExamQuestionEntity, position: Int): SingleChoiceWorkFragment {
            val question = SingleChoiceWorkFragment()
            val args = Bundle()
            val cacheKey = QuestionKeyBuilder.buildKey(entity)
            args.putInt("bundleDataExt", position)
            args.putString("bundleDataExt3", cacheKey)
            question.arguments = args
            // The entity goes into MemoryCache and the ExamWorkActivity group; the arguments carry
            // only the position and the key.
            val memoryCache = MemoryCache.getInstance()
            memoryCache.put(cacheKey, entity)
            memoryCache.addToGroup("ExamWorkActivity", cacheKey)
            return question
        }
    }
}
