/*
 * Shows a bottom-sheet answer card for an exam or practice screen. It lists every card grouped by
 * type and shows how many are unanswered, with a close button and a restart or submit button.
 * initView collects the answered cards once, and that list drives both the unanswered count and
 * the jump rules in onCardClick. A card tap that passes those rules is reported through the
 * callback by question id, and restart and submit are posted as events on the default EventBus.
 * Each of these paths closes the dialog.
 */
package com.app.course.questionbank.examdialogs

import android.app.Dialog
import android.os.Bundle
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.core.utils.BaseDialog
import com.app.core.utils.CollectionUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.ColorRes2
import com.app.course.LayoutRes2
import com.app.course.StringResources
import com.app.course.StyleRes2
import com.app.course.ViewIds
import com.app.course.databinding.DialogExamAnswerCardBinding
import com.app.course.questionbank.ExamWorkActivity
import com.app.course.questionbank.GroupEntity
import com.app.course.questionbank.OnPositionSelectedListener
import com.app.course.questionbank.RestartExerciseEvent
import com.app.course.questionbank.SubmitAnswerHolder
import com.app.course.questionbank.SubmitExamEvent
import com.app.course.questionbank.ExamCardEntity
import com.app.course.questionbank.baseview.DayNightModel
import org.greenrobot.eventbus.EventBus
import java.util.ArrayList

/**
 * examMode switches the dialog between submit-exam and restart-practice behaviour and lifts every
 * jump limit in onCardClick; isSetIndex only changes which card counts as the next one there.
 */
class ExamAnswerCardDialog(mContext: ExamWorkActivity, cardList: MutableList<ExamCardEntity>, currentCardEntity: ExamCardEntity, callback: OnPositionSelectedListener?, isSetIndex: Boolean, examMode: Boolean) : Dialog(mContext, StyleRes2.shareDialogTheme), ExamAnswerCardAdapter.OnCardClickListener {
    private val mContext: ExamWorkActivity
    private val cardList: List<ExamCardEntity>
    private val currentCardEntity: ExamCardEntity
    private val callback: OnPositionSelectedListener?
    private val isSetIndex: Boolean
    private lateinit var binding: DialogExamAnswerCardBinding
    private val examMode: Boolean
    /**
     * Filled in initView with the cards whose correct value is neither 0 nor 4, kept in cardList
     * order, so its last element is the answered card furthest down the list.
     */
    private val answeredList: MutableList<ExamCardEntity> = ArrayList()

    init {
        this.mContext = mContext
        this.cardList = cardList
        this.currentCardEntity = currentCardEntity
        this.callback = callback
        this.isSetIndex = isSetIndex
        this.examMode = examMode
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is built in a local and stored in the lateinit field before initView runs,
        // because initView reads binding.vmodel.
        val binding = DataBindingUtil.inflate<DialogExamAnswerCardBinding>(LayoutInflater.from(mContext), LayoutRes2.dialog_exam_answer_card, null, false)
        // The day/night model comes from the activity's ViewModel store, so the dialog reads the
        // same instance the activity holds.
        binding.vmodel = ViewModelProviders.of(mContext).get(DayNightModel::class.java)
        binding.lifecycleOwner = mContext
        this.binding = binding
        // The content view must be set before initWindow and initView, since initView finds every
        // view by id.
        setContentView(this.binding.root)
        initWindow()
        initView()
    }

    private fun initView() {
        if (examMode) {
            (findViewById<View>(ViewIds.ll_exam) as LinearLayout).visibility = View.VISIBLE
            (findViewById<View>(ViewIds.ll_exercise) as LinearLayout).visibility = View.GONE
            (findViewById<View>(ViewIds.tv_restart) as TextView).text = "交卷并查看结果"
        } else {
            (findViewById<View>(ViewIds.ll_exam) as LinearLayout).visibility = View.GONE
            (findViewById<View>(ViewIds.ll_exercise) as LinearLayout).visibility = View.VISIBLE
            (findViewById<View>(ViewIds.tv_restart) as TextView).text = "重新练习"
        }
        for (entity in cardList) {
            // Example: cards with correct values 0, 2, 4 and 5 leave only the second and fourth
            // cards in answeredList.
            if (entity.correct != 0 && entity.correct != 4) {
                answeredList.add(entity)
            }
        }
        (findViewById<View>(ViewIds.iv_exam_card_close) as ImageView).setOnClickListener {
            UserActionLog.recordAction(mContext, "click_close_card", "answertitle_card")
            cancel()
        }
        (findViewById<View>(ViewIds.ll_restart) as LinearLayout).setOnClickListener {
            UserActionLog.recordAction(mContext, "click_restart_card", "answertitle_card")
            if (examMode) {
                confirmExit()
            } else {
                confirmRestart()
            }
        }
        (findViewById<View>(ViewIds.rv_exam_card) as RecyclerView).setLayoutManager(LinearLayoutManager(context))
        // The adapter gets the current card's sequence and this dialog as click listener, so taps
        // come back to onCardClick.
        val groupList: List<GroupEntity> = SubmitAnswerHolder.ExamAnswerJudge.groupByType(cardList)
        (findViewById<View>(ViewIds.rv_exam_card) as RecyclerView).setAdapter(ExamTypeAdapter(mContext, groupList, currentCardEntity.sequence, this, examMode))
        val vmodel = binding.vmodel as DayNightModel
        // A null nightMode value picks the day string. Example: 20 cards with 12 answered put 8
        // into the formatted HTML text.
        val resId = if (vmodel.nightMode.value == true) StringResources.tv_un_answer_count_night else StringResources.tv_un_answer_count
        (findViewById<View>(ViewIds.tv_un_answer_count) as TextView).text = Html.fromHtml(context.getString(resId, cardList.size - answeredList.size))
    }

    private fun initWindow() {
        // Transparent background, bottom gravity, full width and content height make the dialog
        // sit as a sheet at the bottom.
        window?.setBackgroundDrawableResource(ColorRes2.transparent)
        window?.setGravity(Gravity.BOTTOM)
        val attributes = window?.attributes
        attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = attributes
    }

    private fun confirmRestart() {
        val dialog = BaseDialog.Builder(mContext)
        dialog.setTitle(mContext.resources.getString(StringResources.chapter_dialog_tv_title))
        dialog.setContent(mContext.resources.getString(StringResources.chapter_dialog_tv_content))
        dialog.setLeftText("取消")
        dialog.setRightText("确定")
        dialog.setRightClickListener(View.OnClickListener {
            // Confirming only posts the restart event and closes the card; the confirmation itself
            // is a separate dialog shown on top.
            EventBus.getDefault().post(RestartExerciseEvent)
            cancel()
        })
        dialog.build().show()
    }


    override fun onCardClick(entity: ExamCardEntity) {
        UserActionLog.recordAction(mContext, "click_questionnum_card", "answertitle_card")
        // Only the next question in order may be opened besides already answered ones
        var textShape = false
        if (CollectionUtils.isEmpty(answeredList)) {
            if (1 == entity.sequence) {
                textShape = true
            }
        } else {
            if (isSetIndex) {
                // Example with answered sequences 1, 2 and 3: isSetIndex true lets only card 4
                // pass here, false lets only card 3 pass. With nothing answered, only sequence 1
                // passes.
                if (answeredList[answeredList.size - 1].sequence + 1 == entity.sequence) {
                    textShape = true
                }
            } else {
                if (answeredList[answeredList.size - 1].sequence == entity.sequence) {
                    textShape = true
                }
            }
        }
        // Cards with correct value 1, 2 or 3 are always reachable, and in exam mode every card is;
        // any other tap shows an error toast and keeps the dialog open.
        if (entity.correct == 1 || entity.correct == 2 || entity.correct == 3 || textShape || examMode) {
            // With a null callback the tap still closes the dialog, but nothing navigates.
            callback?.onPositionSelected(entity.questionId)
            cancel()
        } else {
            ToastUtils.showError(mContext, "暂不可跳题做答")
        }
    }

    private fun confirmExit() {
        var isEmpty = true
        // The first card whose correct value is not 5 shows a confirmation and ends the loop, so
        // at most one confirmation appears.
        for (entity in cardList) {
            if (entity.correct == 5) {
                continue
            }
            isEmpty = false
            val dialog = BaseDialog.Builder(mContext)
            dialog.setTitle("确认退出")
            dialog.setContent("检测到您还有未答的题目，确认是否提交？")
            dialog.setLeftText("取消")
            dialog.setRightText("确定")
            dialog.setRightClickListener(View.OnClickListener {
                EventBus.getDefault().post(SubmitExamEvent)
                cancel()
            })
            dialog.build().show()
            break
        }
        // Still true only when the list is empty or every card has correct value 5; the exam is
        // then submitted without asking.
        if (isEmpty) {
            EventBus.getDefault().post(SubmitExamEvent)
            cancel()
        }
    }
}
