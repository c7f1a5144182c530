/*
 * Shows a question stem whose HTML content may contain fill-in blanks. The content is handed to a
 * BlankTextHelper, which renders it into the TextView and EditText from the inflated layout.
 * Content arrives through onQuestionChecked or setContent, and both re-render through
 * refreshSpans. Later calls such as updateBlank, lockBlanks, setBlankFocus, resetBlanks and
 * getAnswer act on the blanks that the helper built from that content. Night-mode colours are read
 * from AccountUtils at inflation and again in applyTheme.
 */
package com.app.course.questionbank.baseview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import com.app.core.utils.AccountUtils
import com.app.core.utils.CollectionUtils
import com.app.course.ColorRes2
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.exam.ExamAnswerEntity
import com.app.course.exam.ExamBlankEntity
import com.app.course.exam.ExamQuestionEntity
import com.app.course.newExamlibrary.QuestionCheckListener
import com.app.course.newExamlibrary.Resettable
import com.app.course.newExamlibrary.SelectionListener
import org.jetbrains.anko.textColorResource
import java.util.ArrayList

/**
 * 标题视图，用来展示题干
 */
class ExamTitleView @JvmOverloads constructor(mContext: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : RelativeLayout(mContext, attrs, defStyleAttr), QuestionCheckListener {

    private var context: Context = mContext;
    private lateinit var questionView: TextView
    private lateinit var blankView: EditText
    private lateinit var spansManager: BlankTextHelper;
    private var questionEntity: ExamQuestionEntity? = null;
    private var content: String? = null;
    /**
     * When true, onInterceptTouchEvent returns true, so this layout takes the touch stream and its
     * children, the blanks among them, do not get it.
     */
    private var interceptToChild: Boolean = false;
    private val items: ArrayList<Resettable> = ArrayList<Resettable>();

    /**
     * The views are found before the helper is built, because the helper receives questionView and
     * blankView.
     */
    init {
        initViews();
        initSpansManager();
        if (!CollectionUtils.isEmpty(items)) {
            for (item in items) {
                item.reset();
            }
        }
    }

    private fun initViews() {
        LayoutInflater.from(context).inflate(LayoutRes2.layout_axam_question_body_container, this, true);
        // The stem colour is picked once here from the current night-mode setting; applyTheme
        // repeats this choice later.
        val isNight = AccountUtils.isNightMode(context);
        questionView = findViewById(ViewIds.questionTV);
        blankView = findViewById(ViewIds.questionEt);

        questionView.textColorResource = if (isNight) ColorRes2.exam_tiku_question_body_night else ColorRes2.exam_tiku_question_body;
    }

    private fun initSpansManager() {
        spansManager = BlankTextHelper(context, questionView, blankView);

    }

    /**
     * Null content is rendered as an empty string, so the helper is never given a null HTML value.
     */
    private fun refreshSpans() {
        spansManager.setHtml(if (content == null) "" else content!!);
        if (!CollectionUtils.isEmpty(items)) {
            for (item in items) {
                item.reset();
            }
        }

    }

    /**
     * 切换题目
     * @param question
     * @param lock
     */
    override fun onQuestionChecked(question: ExamQuestionEntity?, lock: Boolean) {
        // The question is stored even when it is null or has empty content. In that case the
        // previous stem stays on screen, while getAnswer reads the newly stored entity.
        this.questionEntity = question;
        if (question != null && !TextUtils.isEmpty(question.questionContent)) {
            content = question.questionContent;
            refreshSpans();
            // Locking runs after refreshSpans, so it applies to the blanks just built; a false
            // lock makes no editability call here.
            if (lock) {
                setBlankEditable(false);
            }
        }
    }

    fun lockBlanks() {
        setBlankEditable(false);
    }

    /**
     * Reads night mode afresh instead of observing DayNightModel, so a mode change reaches this
     * view only when this method is called. The helper's colours are refreshed along with the stem
     * colour.
     */
    fun applyTheme() {
        val isNight = AccountUtils.isNightMode(context);
        questionView.textColorResource = if (isNight) ColorRes2.exam_tiku_question_body_night else ColorRes2.exam_tiku_question_body;
        spansManager.refreshColors();
    }

    /**
     * 获取用户作答的填空数据
     * @return
     */
    fun getAnswer(): List<ExamAnswerEntity>? {
        val result: MutableList<ExamAnswerEntity> = mutableListOf<ExamAnswerEntity>();
        // Pairs the helper's answer strings with the question's blanks by position. With three
        // blanks and three strings, three entities come back, and the i-th carries blankList[i].id
        // as its sub id. Two strings for three blanks, no question or an empty blank list all give
        // null.
        val size = if (questionEntity == null) 0 else (if (questionEntity!!.blankList == null) 0 else questionEntity!!.blankList!!.size)
        val blankValues: MutableList<String>? = spansManager.getAnswers();
        if (blankValues == null || size < 1 || size != blankValues.size) {
            return null;
        }
        for (i in 0..size - 1) {
            val blank: ExamBlankEntity = questionEntity!!.blankList.get(i);
            val temp: ExamAnswerEntity = ExamAnswerEntity();
            temp.setAnswer(blankValues[i]);
            temp.setQuestionId(questionEntity!!.questionId);
            temp.setQuestionSubId(blank.id);
            temp.setQuestionType(questionEntity!!.questionType);
            temp.setSequence(questionEntity!!.sequence);
            result.add(temp)
        }
        return result;
    }

    fun setAnalysisMode(analyze: Boolean) {
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return interceptToChild || super.onInterceptTouchEvent(ev);
    }

    fun setBlankEditable(z: Boolean) {
        spansManager.setEditable(z);
    }

    fun setBlankFocus(index: Int) {
        spansManager.showBlank(index);
    }

    /**
     * 设置题干的颜色
     * @param color
     */
    fun setContentTextColor(color: Int) {
        questionView.setTextColor(color);
    }

    fun setInterceptToChildView(intercept: Boolean) {
        interceptToChild = intercept;
    }

    /**
     * 设置空格选中
     * @param callback
     */
    fun setOnBlankClickListner(callback: SelectionListener) {
        spansManager.setCallback(callback);
    }

    /**
     * 设置题干的文字大小
     * @param size
     */
    fun setTextSize(size: Float) {
        questionView.setTextSize(size);
    }

    /**
     * 设置题干的内容
     * @param html
     */
    fun setContent(html: String) {
        this.content = html;
        refreshSpans();
    }

    /**
     * 填充到指定索引的选项
     * @param index
     */
    fun updateBlank(index: Int, blankText: String, isSelected: Boolean) {
        //获取所有的填空
        val blankList: MutableList<BlankSpan>? = spansManager.getBlanks();
        // An index at or past the end of the blank list is ignored.
        if (blankList == null || index >= blankList.size) {
            return
        }
        val span: BlankSpan = blankList[index];
        span.setText(blankText);
        span.setSelected(isSelected);
        // Colours are refreshed after the text and selection change, so the new selected state is
        // drawn.
        spansManager.refreshColors();
    }

    fun resetBlanks() {
        spansManager.clearSelection();
    }

}
