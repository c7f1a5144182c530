/*
 * Runs one question screen in several modes, chosen by the "from" extra and the questionStatus
 * string: from 1 answers a paper, while from 2 and 3 open read-only analysis or collection pages.
 * onCreate reads the extras, sets up the pager and title bars, and calls requestByStatus, which
 * asks ExamQuizModel to load data. The model answers through NewQuizzesView callbacks such as
 * showPaper, setLoading and the label handlers. Answers go to ExamAnswerStore as the user works,
 * and countQuestions turns questionList into answer cards and counters that drive the submit
 * prompts, last-page handling and REAL_EXAM or MODEL_EXAM resume data.
 */
package com.app.course.newExamlibrary.homework

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.greendao.dao.ExamAnswerStoreEntity
import com.app.core.greendao.dao.ExamPaperEntity
import com.app.core.ui.GuideClosedEvent
import com.app.core.ui.QuestionGuideDialog
import com.app.core.ui.StartExerciseEvent
import com.app.core.ui.base.BaseActivity
import com.app.core.utils.AccountUtils
import com.app.core.utils.CollectionUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.core.utils.cache.MemoryCache
import com.app.course.CourseCallback
import com.app.course.R
import com.app.course.entity.ExamPointLabelEntity
import com.app.course.entity.IntelliPushResultEntity
import com.app.course.entity.QuestionStatusEvent
import com.app.course.entity.WrongQuestionLableEntity
import com.app.course.exam.ExamAnswerEntity
import com.app.course.exam.ExamAnswerRequest
import com.app.course.exam.ExamAnswerStore
import com.app.course.exam.ExamBaseFragment
import com.app.course.exam.ExamPaper
import com.app.course.exam.ExamQuestionEntity
import com.app.course.exam.ExamUtils as QuestionIndexUtil
import com.app.course.newExamlibrary.AiRobotDialog
import com.app.course.newExamlibrary.ExamAnswerCardEntity
import com.app.course.newExamlibrary.ExamErrorDialog
import com.app.course.newExamlibrary.ExamFinishListener
import com.app.course.newExamlibrary.NewClozeQuestionFragment
import com.app.course.newExamlibrary.NewExamAnswerCardDialog
import com.app.course.newExamlibrary.NewExamBottomTitleView
import com.app.course.newExamlibrary.NewExamSynthesiseQuestionFragment
import com.app.course.newExamlibrary.NewExamTitleView
import com.app.course.newExamlibrary.NewVideoQuizzesBackDialog
import com.app.course.newExamlibrary.PageListener
import com.app.course.newExamlibrary.QuestionPushResultActivity
import com.app.course.newExamlibrary.SubmitAnswerDialog
import com.app.course.newExamlibrary.examQuizzes.ExamQuizModel
import com.app.course.newExamlibrary.examQuizzes.NewQuizzesMarker
import com.app.course.newExamlibrary.examQuizzes.NewQuizzesSubmitAnswerDialog
import com.app.course.newExamlibrary.examQuizzes.NewQuizzesView
import com.app.course.newExamlibrary.examQuizzes.SubmitListener
import com.app.course.newExamlibrary.questionResult.ExamResultDialog
import com.app.course.newExamlibrary.questionResult.NewHomeWorkResultActivity
import com.app.course.newquestionlibrary.homepage.AIPracticeResultActivity
import com.app.course.ui.vip.homework.HomeworkQuestionViewPager
import com.app.course.util.ExamUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The ARouter path lets other screens open this activity by route as well as through the
 * IntentFactory builders; either way, every setting arrives as an intent extra read in
 * readIntentExtras.
 */
@Route(path = "/course/NewHomeworkActivity")
class NewHomeworkActivity : BaseActivity(), NewExamBottomTitleView.BottomTitleListener, HomeworkQuestionViewPager.PageChangeCallback, NewQuizzesMarker, SubmitAnswerDialog.SubmitAnswerListener, PageListener, ExamFinishListener, SubmitListener, NewQuizzesView
{

    // Compared with tokenSourcePage in finishWithResult: only a caller that passed tokenSourcePage
    // 1, finishing with refresh type 1, causes the plain "INTELLIGENT_EXERCISE" string to be
    // posted on EventBus.
    private val sourceCode: Int = 1
    // Counts answer units, not pages (see countQuestions); onFinish, showAnswerCard and onSubmit2
    // compare it with answerList.size + unansweredEssayCount to choose between partial and
    // complete submit wording.
    private var totalQuestionCount: Int = 0
    private var questionCount: Int = 0
    private var pagerAdapter: ExamPagerAdapter? = null
    // ESSAY questions whose canAnswer is 0; they are added to the stored answer count so such
    // essays do not keep a paper from counting as complete.
    private var unansweredEssayCount: Int = 0
    // For the collection statuses this is the paper's totalSubQuestionNum; otherwise it is the
    // sequence of the last question, or of its last sub-question. It is passed to the pager
    // adapter, and goNextOnSubmit compares it with the current item + 1 to detect the end.
    private var lastSequence: Int = 0
    // Starts as the paper's total, is lowered by showQuestionCount when a question is removed, and
    // limits paging in onPositionSelected when collectionType is 0.
    private var totalCount: Int = 0
    // Restored from the saved ExamPaperEntity in showPosition; countAnswered falls back to it
    // while answerCardList is still empty.
    private var answeredCount: Int = 0
    private var aiRobotDialog: AiRobotDialog? = null
    // Set by onPositionSelected before any bounds check, so it can briefly hold an index outside
    // questionList; every user of it checks bounds first. It is returned to the caller as
    // "currentItem".
    private var currentIndex: Int = 0
    // Set to true by setLoading and never cleared here. Once the empty layout has been shown,
    // onFinish closes at once and finishWithResult posts no QuestionStatusEvent.
    private var noDataShown: Boolean = false
    private var recordId: Int = 0
    // The id of the question to open on. For REAL_EXAM and MODEL_EXAM it is replaced by the saved
    // jump id. After a removal it becomes a neighbouring question's id. onPageSelected2 writes the
    // card's value into it.
    private var selectQuestionId: Int = 0
    // Defaults to 1. The values 2 and 3 make the screen read-only, and each value selects a branch
    // of requestByStatus and applyTitle.
    private var from: Int = 1
    private var teachUnitId: Int = 0
    private var paperCode: String? = null
    private var groupId: String? = null
    private var ordDetailId: Int = 0
    private var pageSize: Int = 0
    // Paging offset for the collection queries. The node mode adds pageSize to it, while the
    // time-ordered mode resets it to the loaded count + 1.
    private var pageStart: Int = 0
    private var lastLevelNodeId: Int = 0
    private var times: Int = 0
    private var collectionType: Int = 0
    private var subjectId: Int = 0
    private var recordName: String? = null
    private var tokenSourcePage: Int = -1
    private var isReport: Boolean = false
    private var sequenceType: Int = 0
    // Derived from "from" in onCreate. It hides the guide overlay, blocks the flush-and-card flow
    // in onEdgeReached, keeps local answers from being cleared in showPaper, and switches
    // finishWithResult to returning the position.
    private var isReadOnly: Boolean = false
    private var quizzesPresenter: ExamQuizModel? = null
    private var isAnswerCardVisible: Boolean = false
    private var examPaper: ExamPaperEntity? = null
    // Never null: a missing extra becomes an empty string, so every status comparison falls
    // through to its default branch.
    private var questionStatus: String = ""
    // Cached by resolvePageName after the first time it resolves to a non-empty name.
    private var resolvedPageName: String? = null
    private var resetFlag: Int = -1
    private var knowledgeTreeId: Int = 0
    private var doneChapterCount: Int = 0
    private var wrongQuestionLabel: WrongQuestionLableEntity? = null
    private var wrongQuestionPushId: Int = 0
    private var pointLabel: ExamPointLabelEntity? = null
    private var studyAnalysisId: Int = 0
    private var groupHomeResetFlag: Int = 0
    // Rebuilt from ExamAnswerStore by loadStoredAnswers before each completeness check, and passed
    // as-is to the submit calls.
    private var answerList: MutableList<ExamAnswerEntity> = ArrayList()
    // The list handed to ExamPagerAdapter. showPaper appends pages to it, and showQuestionCount
    // clears and refills it after a removal.
    private var questionList: MutableList<ExamQuestionEntity> = ArrayList()
    // One card per answerable item. A correct value of 2 means answered; updateCardState sets 0
    // when the answer is empty, and getJumpQuestionIndex looks for the first card with 0.
    // NewExamAnswerCardDialog shows these cards.
    private var answerCardList: MutableList<ExamAnswerCardEntity> = ArrayList()
    // Taken from totalSubQuestionNum, lowered on each removal, and written back into the rebuilt
    // paper so the collection numbering stays in step.
    private var startSequence: Int = -1
    // The favourite count (collectionType 2) and the wrong-question count (collectionType 1). Both
    // limit paging and are lowered by removals.
    private var collectionCount: Int = 0
    private var nodeTotal: Int = 0

    // Sends the system back key through onFinish, so pressing back may open a submit or back
    // dialog instead of closing at once.
    override fun onBackPressed() {
        onFinish()
    }


    override fun onCreate ( savedInstanceState: Bundle?):
            Unit {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_homework_layout_kt)
        // Registered before any loading so the GuideClosedEvent and StartExerciseEvent handlers
        // can fire; onDestroy unregisters it.
        EventBus.getDefault().register(this)
        // The extras must be read first, because the read-only flag below and initViews both
        // depend on from and questionStatus.
        readIntentExtras()
        if (from != 2 && from != 3) {
            isReadOnly = false
        } else {
            isReadOnly = true
        }
        initViews()
    }

    private fun readIntentExtras() {
        // Every missing extra falls back to its default: 0 for most ids, 1 for from, and -1 for
        // tokenSourcePage and resetFlag.
        val args = getIntent()
        recordId = args.getIntExtra("recordId", 0)
        from = args.getIntExtra("from", 1)
        teachUnitId = args.getIntExtra("teachUnitId", 0)
        selectQuestionId = args.getIntExtra("selectQuestionId", 0)
        paperCode = args.getStringExtra("paperCode")
        groupId = args.getStringExtra("groupId")
        val temp = args.getStringExtra("questionStatus")
        if (temp == null) {
            questionStatus = ""
        } else {
            questionStatus = temp
        }
        ordDetailId = args.getIntExtra("ordDetailId", 0)
        pageSize = args.getIntExtra("pageSize", 0)
        pageStart = args.getIntExtra("pageStart", 0)
        lastLevelNodeId = args.getIntExtra("lastLevelNodeId", 0)
        times = args.getIntExtra("times", 0)
        collectionType = args.getIntExtra("collectionType", 0)
        subjectId = args.getIntExtra("subjectId", 0)
        recordName = args.getStringExtra("recordName")
        tokenSourcePage = args.getIntExtra("tokenSourcePage", -1)
        isReport = args.getBooleanExtra("isReport", false)
        sequenceType = args.getIntExtra("sequenceType", 0)
        resetFlag = args.getIntExtra("resetFlag", -1)
        knowledgeTreeId = args.getIntExtra("knowledgeTreeId", 0)
        doneChapterCount = args.getIntExtra("doneChapterCount", 0)
        wrongQuestionPushId = args.getIntExtra("wrongQuestionPushId", 0)
        studyAnalysisId = args.getIntExtra("studyAnalysisId", 0)
        groupHomeResetFlag = args.getIntExtra("groupHomeResetFlag", 0)
    }

    private fun initViews() {
        quizzesPresenter = ExamQuizModel(this, this)
        // The adapter starts with the empty questionList and lastSequence 0; showPaper fills it
        // later through updateQuestions.
        pagerAdapter = ExamPagerAdapter(questionList, lastSequence, from, selectQuestionId, this.recordId, this, supportFragmentManager, questionStatus)
        findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).adapter = pagerAdapter
        // isAnswerCardVisible is passed in its initial false value, which nothing in this class
        // changes.
        findViewById<NewExamTitleView>(R.id.activity_new_homework_title).configure(false, from, isAnswerCardVisible, this)
        findViewById<NewExamTitleView>(R.id.activity_new_homework_title).showTitleOnly()
        findViewById<NewExamBottomTitleView>(R.id.activity_new_homework_bottom_title).setTitleListener(this)
        findViewById<NewExamBottomTitleView>(R.id.activity_new_homework_bottom_title).bindState(from, isAnswerCardVisible, questionStatus)
        applyTitle(from, questionStatus)
        findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).setChangeViewCallback(this)
        initQuizzesButtons()
        // Requested last so that every callback from the model finds the pager, the title views
        // and the guide overlay already set up.
        requestByStatus()
    }

    // Picks the title text. With from 1, the homework, quizzes and group-homework statuses keep
    // the default text, each listed status gets its own text, and any unknown status gets null.
    // From 2 and 3 share the analysis text, and any other from value also gets null.
    private fun applyTitle(type: Int, status: String) {
        var title: String? = "课后作业"
        if (type == 2) {
            title = "题目解析"
        } else if (type == 1) {
            if ("QUESTION_EXAM_HOMEWORK" == status || "QUESTION_EXAM_QUIZZES" == status) {
            } else if ("CHAPTER_EXERCISE" == status) {
                title = "章节练习"
            } else if ("INTELLIGENT_EXERCISE" == status) {
                title = "智能练习"
            } else if ("REAL_EXAM" == status) {
                title = "真题训练"
            } else if ("MODEL_EXAM" == status) {
                title = "考前模拟"
            } else if ("QUESTION_GROUP_HOMEWORK" == status) {
            } else if ("MISTAKE_EXERCISE" == status || "QUESTION_GROUP_MISTAKE_HOMEWORK" == status) {
                title = "错题练习"
            } else if ("COLLECTION_EXERCISE" == status) {
                title = "收藏练习"
            } else if ("QUESTION_INTELLIGENT_PUSH" == status) {
                title = "提分练习"
            } else if ("QUESTION_STUDY_ANALYSIS" == status) {
                title = "考点练习"
            } else {
                title = null
            }
        } else if (type == 3) {
            title = "题目解析"
        } else {
            title = null
        }
        findViewById<NewExamTitleView>(R.id.activity_new_homework_title).setTitle(title)
    }

    protected override fun onDestroy ():
            Unit {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStudyEvent(message: GuideClosedEvent): Unit {
        // Any GuideClosedEvent closes this screen without a result or a refresh event.
        finish()
    }

    // Decides how leaving works. It logs the back tap for two modes, then either closes directly,
    // asks whether to submit (chapter mode), or shows the generic back dialog.
    override fun onFinish (): Unit {
        if ("INTELLIGENT_EXERCISE" == questionStatus) {
            UserActionLog.recordAction(this, "click_backButton", "everydayPractice")
        } else if ("CHAPTER_EXERCISE" == questionStatus) {
            UserActionLog.recordAction(this, "click_backButton", "chapterPractice")
        }
        // Read-only screens and screens that showed the empty layout have nothing to save or
        // submit, so they finish with refresh type 0.
        if (isReadOnly || noDataShown) {
            finishWithResult(0)
            return
        }
        // Exams are never submitted on exit; finishWithResult stores the timer and progress so the
        // next visit can resume.
        if ("REAL_EXAM" == questionStatus || "MODEL_EXAM" == questionStatus) {
            finishWithResult(0)
            return
        }
        // Chapter mode reloads the stored answers first. With none it closes without any event.
        // Otherwise the dialog text depends on completeness: for example, 4 answers + 1 unanswered
        // essay = 5, which differs from a totalQuestionCount of 6, so the partial text is shown.
        if ("CHAPTER_EXERCISE" == questionStatus) {
            loadStoredAnswers()
            if (answerList.size == 0) {
                finish()
                return
            } else if (answerList.size + unansweredEssayCount != totalQuestionCount) {
                SubmitAnswerDialog(this, R.style.commonDialogTheme, this, getString(R.string.dialog_chapter_submit_content_part)).show()
                return
            } else {
                SubmitAnswerDialog(this, R.style.commonDialogTheme, this, getString(R.string.dialog_chapter_submit_content)).show()
                return
            }
        }
        // In group mistake homework with no answers the screen just closes; every other case
        // reaches the back dialog.
        loadStoredAnswers()
        if ("QUESTION_GROUP_MISTAKE_HOMEWORK" == questionStatus && answerList.size == 0) {
            finish()
        } else {
            NewVideoQuizzesBackDialog(this, R.style.commonDialogTheme, this, 1).show()
        }
    }

    // Ends the screen. Read-only collection screens return the current position in the result,
    // while answering modes other than chapter post a QuestionStatusEvent so the caller can
    // refresh. REAL_EXAM and MODEL_EXAM save resume data before closing.
    fun finishWithResult(refreshEventType: Int) {
        if (isReadOnly) {
            if ("QUESTION_START_COLLECTION_NEW" == questionStatus) {
                val resultIntent = Intent()
                val bundle = Bundle()
                bundle.putInt("currentItem", currentIndex)
                resultIntent.putExtras(bundle)
                setResult(RESULT_OK, resultIntent)
            } else if ("QUESTION_STATUS_COLLECTION_NODE" == questionStatus) {
                val resultIntent = Intent()
                val bundle = Bundle()
                bundle.putInt("currentItem", currentIndex)
                // Node mode also returns currentNode as -1 along with the position.
                bundle.putInt("currentNode", -1)
                resultIntent.putExtras(bundle)
                setResult(RESULT_OK, resultIntent)
            }
        } else if ("CHAPTER_EXERCISE" != questionStatus && !noDataShown) {
            EventBus.getDefault().post(QuestionStatusEvent(recordId, refreshEventType, recordName, questionStatus, lastLevelNodeId, currentIndex))
        }
        // Saves the elapsed time, the answered count and the id of the first unanswered card;
        // loadPaper and showPosition read these back on the next visit.
        if ("REAL_EXAM" == questionStatus || "MODEL_EXAM" == questionStatus) {
            val paper = ExamPaperEntity()
            paper.recordId = recordId
            val titleView = findViewById<NewExamTitleView>(R.id.activity_new_homework_title)
            paper.totalTime = titleView.recordTime
            paper.answeredCount = countAnswered()
            paper.jumpQuestionIndex = getJumpQuestionIndex()
            ExamAnswerStore.savePaper(this, paper)
        }
        if (tokenSourcePage == sourceCode && refreshEventType == 1) {
            EventBus.getDefault().post("INTELLIGENT_EXERCISE")
        }
        finish()
    }

    // Handles the study-analysis label. Null shows the error layout. For a label that has not been
    // submitted, an offline label shows the empty layout, whose message reads pointLabel, which is
    // why pointLabel is stored first; otherwise a guide dialog opens. A submitted label goes to
    // the result screen and closes this one.
    override fun showExamPointLabel(experimentLabel: ExamPointLabelEntity?): Unit {
        if (experimentLabel == null) {
            setLoading(true)
            return
        }
        pointLabel = experimentLabel
        if (experimentLabel.hasSubmit == 0) {
            if (experimentLabel.hasOffline == 1) {
                setLoading(false)
                return
            }
            val dialog = QuestionGuideDialog(this, experimentLabel.studyAnalysisId, 2)
            // Any exception thrown by show is swallowed, leaving the screen as it is with no
            // questions requested.
            try {
                dialog.show()
                return
            } catch (e: Exception) {
                return
            }
        } else {
            ARouter.getInstance().build("/course/QuestionPushResultActivity").withInt("recordId", experimentLabel.recordId).withString("questionStatus", questionStatus).navigation()
            finish()
            return
        }
    }

    // Handles the wrong-question label. Null shows the error layout. An unsubmitted label that is
    // offline, or that has no wrong questions, shows the empty layout (setLoading reads
    // wrongQuestionLabel for its message). Only an online label with wrong questions loads them. A
    // submitted label opens the result screen.
    override fun showWrongQuestionLabel(type: WrongQuestionLableEntity?): Unit {
        if (type == null) {
            setLoading(true)
            return
        }
        wrongQuestionLabel = type
        if (type.hasSubmit == 0) {
            if (type.hasOffline != 0) {
                setLoading(false)
                return
            } else if (type.hasWrongQuestion != 1) {
                setLoading(false)
                return
            } else {
                quizzesPresenter?.loadWrongQuestionPushQuestions(type.wrongQuestionPushId)
                return
            }
        } else {
            ARouter.getInstance().build("/course/NewExamResultActivity").withInt("recordId", type.recordId).withString("questionStatus", questionStatus).navigation()
            finish()
            return
        }
    }

    // Opens the push result screen and closes this one. The student answer info is not put in the
    // Bundle: it is stored in MemoryCache under a key built from the identity hash codes of this
    // activity and of result plus the score and notice values, and only that key travels as
    // studentAnswerInfoFromCacheKey.
    override fun showIntelliPushResult(result: IntelliPushResultEntity?): Unit {
        if (result == null) {
            return
        }
        val intent = Intent()
        intent.setClass(this, QuestionPushResultActivity::class.java)
        val bundle = Bundle()
        bundle.putFloat("predictScore", result.predictScore)
        bundle.putFloat("increaseScore", result.increaseScore)
        bundle.putInt("knowledgeTreeId", knowledgeTreeId)
        bundle.putString("questionStatus", questionStatus)
        bundle.putInt("recordId", recordId)
        bundle.putString("notice", result.notice)
        val temp = System.identityHashCode(this).toString() + result.increaseScore + "_" + result.notice + "_" + result.predictScore + System.identityHashCode(result).toString()
        bundle.putString("studentAnswerInfoFromCacheKey", "NewHomeworkActivity" + temp)
        intent.putExtras(bundle)
        MemoryCache.getInstance().put("NewHomeworkActivity" + temp, result.studentAnswerInfo)
        // Grouping the key under "NewHomeworkActivity" ties every such entry to one group name in
        // MemoryCache.
        MemoryCache.getInstance().addToGroup("NewHomeworkActivity", "NewHomeworkActivity" + temp)
        startActivity(intent)
        finish()
    }

    // Renumbers a newly loaded page, then shows it. In the collection modes with questions already
    // loaded, numbering continues after the last loaded sequence. For example, if the last
    // question is a reading comprehension whose last sub has sequence 12, the new page starts at
    // 13. Every other case numbers from the start.
    override fun loadMoreQuestions(paper: ExamPaper) {
        if (!CollectionUtils.isEmpty(questionList) && ("QUESTION_STATUS_COLLECTION_NODE" == questionStatus || "QUESTION_START_COLLECTION_NEW" == questionStatus)) {
            var sequence = 0
            val question = questionList[questionList.size - 1] ?: return
            if (("READING_COMPREHENSION" == question.questionType
                    || "MANY_TO_MANY" == question.questionType
                    || "COMPREHENSIVE" == question.questionType)
                    && !CollectionUtils.isEmpty(question.subQuestion)) {
                // For a composite question the numbering continues from its last sub-question,
                // because the parent's own sequence is not what the user sees.
                sequence = question.subQuestion[question.subQuestion.size - 1].sequence
            } else {
                sequence = question.sequence
            }
            val questions = paper.questionList
            resequenceQuestions(questions, sequence)
            paper.questionList = questions
        } else {
            val questions = paper.questionList
            resequenceQuestions(questions, 0)
            paper.questionList = questions
        }
        showPaper(paper)
    }

    // Renumbers question sequences, continuing after the given offset; composite questions number their sub-questions.
    private fun resequenceQuestions(list: List<ExamQuestionEntity>, offset: Int): List<ExamQuestionEntity> {
        // Trace with offset 5 over [single, reading with 2 subs, single]: the first gets 6; the
        // reading keeps its own sequence while its subs get 7 and 8; the last single starts from
        // the previous sub's 8 and gets 9.
        for ((index, question) in list.withIndex()) {
            var sequence = index + offset
            // From the second item on, the base comes from the previous item's sequence, or from
            // its last sub's sequence when it is a composite with subs, rather than from index +
            // offset.
            if (index > 0) {
                val previous = list[index - 1]
                if ("READING_COMPREHENSION" != previous.questionType
                        && "MANY_TO_MANY" != previous.questionType
                        && "COMPREHENSIVE" != previous.questionType) {
                    sequence = previous.sequence
                } else if (!CollectionUtils.isEmpty(previous.subQuestion)) {
                    val subQuestion = previous.subQuestion
                    sequence = subQuestion[subQuestion.size - 1].sequence
                }
            }
            // Since && binds tighter than ||, the one-number path covers plain types and also
            // composites whose sub list is empty.
            if ("READING_COMPREHENSION" != question.questionType
                    && "MANY_TO_MANY" != question.questionType
                    && "COMPREHENSIVE" != question.questionType
                    || CollectionUtils.isEmpty(question.subQuestion)) {
                sequence++
                question.sequence = sequence
                continue
            }
            for ((subIndex, subQuestion) in question.subQuestion.withIndex()) {
                // Subs are numbered base + 1, base + 2 and so on, and the composite's own sequence
                // is left unchanged.
                subQuestion.sequence = subIndex + sequence + 1
            }
        }
        return list
    }

    // The argument is a record id, since showPaper passes recordId. Non-exam modes only reset the
    // timer. Exams continue the saved elapsed time when a saved paper exists, then load the stored
    // answers so countQuestions can mark the answered cards.
    private fun loadPaper(type: Int): Unit {
        examPaper = ExamAnswerStore.queryPaper(this, type)
        if ("REAL_EXAM" != questionStatus && "MODEL_EXAM" != questionStatus) {
            findViewById<NewExamTitleView>(R.id.activity_new_homework_title).resetTimer()
            return
        } else if (examPaper == null) {
            findViewById<NewExamTitleView>(R.id.activity_new_homework_title).resetTimer()
        } else {
            val titleView = findViewById<NewExamTitleView>(R.id.activity_new_homework_title)
            titleView.setElapsedTime(examPaper!!.totalTime)
        }
        loadStoredAnswers()
    }

    private fun loadStoredAnswers() {
        // The list is cleared only when the query returns non-null; a null result keeps the
        // previous answers. Entities whose canAnswer is 1 are left out.
        val entities = ExamAnswerStore.queryAnswersByRecord(this, recordId)
        if (entities != null) {
            answerList.clear()
            for (entity in entities) {
                if (entity.canAnswer == 1) {
                    continue
                }
                answerList.add(toAnswerEntity(entity))
            }
        }
    }

    // Copies the paper-level values into fields; showPaper and showQuestionCount rely on these
    // before they rebuild the pages.
    override fun applyPaperInfo(result: ExamPaper?): Unit {
        if (result == null) {
            setLoading(false)
            return
        }
        recordId = result.recordId
        recordName = result.recordName
        paperCode = result.paperCode
        totalCount = result.total
        startSequence = result.totalSubQuestionNum
        nodeTotal = result.wrongQuestionCount
        collectionCount = result.favorQuestionCount
    }

    // Shows a loaded page. It takes the paper fields, clears local answers (except for exams and
    // read-only screens), shows the empty layout if there are no questions, and restores timer and
    // answers. It then appends the page, updates the pager and recounts the answer cards.
    override fun showPaper(result: ExamPaper?): Unit {
        if (result == null) {
            setLoading(false)
            return
        }
        applyPaperInfo(result)
        if (!isReadOnly) {
            // Answering modes other than REAL_EXAM and MODEL_EXAM therefore start each load with
            // no local answers, while exams keep theirs so they can resume.
            clearLocalRecord(result.recordId)
        }
        if (CollectionUtils.isEmpty(result.questionList)) {
            setLoading(false)
            return
        }
        loadPaper(recordId)
        var firstPosition = 0
        // When appending, the selected question is searched for in the new page alone and then
        // shifted by the old size, which is read before addAll. For example, with 10 loaded and
        // the match at index 2 of the page, the position is 12; a miss stays -1.
        if (!CollectionUtils.isEmpty(questionList)) {
            firstPosition = QuestionIndexUtil.indexOfQuestion(result.questionList, selectQuestionId)
            if (firstPosition != -1) {
                firstPosition += questionList.size
            }
            questionList.addAll(result.questionList)
        } else {
            questionList.addAll(result.questionList)
            firstPosition = QuestionIndexUtil.indexOfQuestion(result.questionList, selectQuestionId)
        }
        // Collection modes take the server total so the end check sees the whole collection, not
        // just the loaded pages; other modes take the last visible sequence.
        if ("QUESTION_STATUS_COLLECTION_NODE" == questionStatus || "QUESTION_START_COLLECTION_NEW" == questionStatus) {
            lastSequence = result.totalSubQuestionNum
        } else {
            val lastQuestion = questionList[questionList.size - 1]
            if (!CollectionUtils.isEmpty(lastQuestion?.subQuestion)) {
                val lastSubQuestion = lastQuestion?.subQuestion?.get(lastQuestion.subQuestion.size - 1)
                lastSequence = lastSubQuestion?.sequence ?: 0
            } else {
                lastSequence = questionList[questionList.size - 1].sequence
            }
        }
        // The item count is set before the adapter gets the new list, so the pager sees the new
        // size before the new data.
        findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).setItemNum(questionList.size)
        pagerAdapter?.updateQuestions(questionList, lastSequence, from, selectQuestionId, recordId)
        if ("QUESTION_START_COLLECTION_NEW" == questionStatus) {
            // Keeps the shared question list in ExamUtils in step with the pages shown in
            // time-ordered collection mode.
            ExamUtils.setExamQuestions(questionList)
        }
        showPosition(firstPosition)
        // Counting comes after loadPaper has reloaded the stored answers, because the exam branch
        // of countQuestions marks cards from answerList.
        countQuestions()
    }

    // Moves to the start page. The favourite icons are set from the first question, and exams
    // replace the position with the saved jump question. Positions 0 and -1 (not found) cause no
    // move. The move is posted so it runs after the pager has taken the new item count.
    private fun showPosition(position: Int): Unit {
        var index = position
        // This needs a non-empty questionList; showPaper returns before reaching here when the
        // page has no questions.
        findViewById<NewExamTitleView>(R.id.activity_new_homework_title).setFavorite(questionList[0].favorite == 1)
        findViewById<NewExamBottomTitleView>(R.id.activity_new_homework_bottom_title).setFavChecked(questionList[0].favorite == 1)
        if ("REAL_EXAM" == questionStatus || "MODEL_EXAM" == questionStatus) {
            if (!isReadOnly && examPaper != null) {
                answeredCount = examPaper!!.answeredCount
                selectQuestionId = examPaper!!.jumpQuestionIndex
            }
            index = QuestionIndexUtil.indexOfQuestion(questionList, selectQuestionId)
        }
        if (index <= 0) {
            return
        }
        findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).post {
            findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).setCurrentItem(index, false)
        }
    }

    // Builds the answer card list and counts the answerable items of the loaded questions.
    private fun countQuestions(): Unit {
        // This resets totalQuestionCount, questionCount, unansweredEssayCount and answerCardList,
        // then counts the whole list again. totalQuestionCount counts answer units: one per plain
        // question, one per blank of a fill-blank, and one per sub of a JUDGE_ESSAY. questionCount
        // and the cards count one per plain question and one per sub of a composite. Example: a
        // single choice, a fill-blank with 3 blanks and a reading comprehension with 2 subs give
        // totalQuestionCount 6, questionCount 4 and 4 cards.
        totalQuestionCount = 0
        questionCount = 0
        unansweredEssayCount = 0
        answerCardList.clear()
        if (CollectionUtils.isEmpty(questionList)) {
            return
        }
        questionList.toString()
        for (exam in questionList) {
            // Stays 2 (answered) for an ESSAY whose canAnswer is 0, so such cards never count as
            // open; otherwise the question's own correct value is used.
            var essayCorrect = 2
            val type = exam.questionType
            if (TextUtils.isEmpty(type)) {
                continue
            }
            if ("MANY_TO_MANY" != type && "READING_COMPREHENSION" != type && "COMPREHENSIVE" != type) {
                if ("SINGLE_CHOICE" != type && "MULTI_CHOICE" != type && "JUDGE_CHOICE" != type && "DISORDER_FILL_BLANK" != type && "ORDER_FILL_BLANK" != type && "JUDGE_ESSAY" != type && "ESSAY" != type) {
                    continue
                }
                if ("JUDGE_ESSAY" == type) {
                    val subQuestion = exam.subQuestion
                    if (subQuestion != null) {
                        totalQuestionCount += subQuestion.size
                    }
                } else if ("ORDER_FILL_BLANK" != type && "DISORDER_FILL_BLANK" != type) {
                    totalQuestionCount++
                } else {
                    val blankList = exam.blankList
                    if (blankList != null) {
                        totalQuestionCount += blankList.size
                    }
                }
                questionCount++
                val card = ExamAnswerCardEntity()
                card.canAnswer = 1
                if ("ESSAY" == type) {
                    if (exam.canAnswer == 0) {
                        unansweredEssayCount++
                    }
                    if (exam.canAnswer != 0) {
                        essayCorrect = exam.correct
                    }
                    card.correct = essayCorrect
                    card.canAnswer = exam.canAnswer
                } else {
                    card.correct = exam.correct
                }
                card.questionId = exam.questionId
                card.sequence = exam.sequence
                answerCardList.add(card)
                continue
            }
            // buildAnswerCards makes one card per sub, or returns null when subQuestion is null,
            // and a null result adds nothing. COMPREHENSIVE counts answer units by each sub's
            // type, while the other composite types count one unit per sub.
            val answer = buildAnswerCards(exam)
            if (answer != null) {
                if ("COMPREHENSIVE" == type) {
                    val subQuestion = exam.subQuestion ?: continue
                    for (question in subQuestion) {
                        if (question == null) {
                            continue
                        }
                        val subType = question.questionType
                        if (subType != null) {
                            if ("JUDGE_ESSAY" == subType) {
                                val judgeSubQuestion = question.subQuestion
                                if (judgeSubQuestion != null) {
                                    totalQuestionCount += judgeSubQuestion.size
                                }
                                continue
                            }
                            if ("ORDER_FILL_BLANK" != subType && "DISORDER_FILL_BLANK" != subType) {
                                totalQuestionCount++
                                continue
                            }
                            val blankList = question.blankList
                            if (blankList != null) {
                                totalQuestionCount += blankList.size
                            }
                        }
                    }
                } else {
                    totalQuestionCount += answer.size
                }
                questionCount += answer.size
                answerCardList.addAll(answer)
            }
        }
        // For a resumed exam, every card whose questionId matches a stored answer is marked
        // answered (2). Since cards come from the server, this is how locally saved but
        // unsubmitted answers show up on the card.
        if (("REAL_EXAM" == questionStatus || "MODEL_EXAM" == questionStatus) && answerList.size != 0 && answerCardList.size != 0) {
            var answerIndex = 0
            while (answerIndex < answerList.size) {
                var cardIndex = 0
                while (cardIndex < answerCardList.size) {
                    if (answerList.get(answerIndex).questionId == answerCardList.get(cardIndex).questionId) {
                        answerCardList.get(cardIndex).correct = 2
                    }
                    ++cardIndex
                }
                ++answerIndex
            }
        }
    }

    // A null entity gives a blank ExamAnswerEntity rather than null, so the answerList entries are
    // never null from this path.
    private fun toAnswerEntity(entity: ExamAnswerStoreEntity?): ExamAnswerEntity {
        val answer = ExamAnswerEntity()
        if (entity == null) {
            return answer
        }

        answer.answer = entity.answer
        answer.answerTime = entity.answerTime
        answer.questionId = entity.questionId
        answer.questionSubId = entity.questionSubId
        answer.questionType = entity.questionType
        answer.sequence = entity.sequence
        return answer
    }

    // Exams keep their stored answers so a later visit can resume; every other mode deletes them
    // for the record.
    private fun clearLocalRecord(recordId: Int): Unit {
        if ("REAL_EXAM" == questionStatus || "MODEL_EXAM" == questionStatus) {
            return
        }
        ExamAnswerStore.deleteAnswers(this, recordId)
    }

    // While there are no cards it returns the saved answeredCount. Otherwise it counts the cards
    // with canAnswer not 0 and correct 2; for example, the states [2, 0, 2] where the first is an
    // ESSAY with canAnswer 0 give 1.
    private fun countAnswered(): Int {
        if (answerCardList.size <= 0) {
            return answeredCount
        }
        var count = 0
        for (i in 0 until answerCardList.size) {
            if (answerCardList[i].canAnswer != 0 && answerCardList[i].correct == 2) {
                count++
            }
        }
        return count
    }

    // Builds the cards for a composite, one per sub. Each card takes the sub's questionId and
    // sequence, but its correct value comes from the parent. When the parent is an ESSAY with
    // canAnswer 0, the cards are marked 2. A missing sub list gives null.
    private fun buildAnswerCards(question: ExamQuestionEntity?): ArrayList<ExamAnswerCardEntity>? {
        if (question == null || question.subQuestion == null) {
            return null
        }
        val result = ArrayList<ExamAnswerCardEntity>()
        val subQuestion = question.subQuestion
        if (subQuestion != null) {
            var card: ExamAnswerCardEntity
            for (i in 0 until subQuestion.size) {
                card = ExamAnswerCardEntity()
                if ("ESSAY" == question.questionType) {
                    card.canAnswer = question.canAnswer
                    card.correct = if (question.canAnswer == 0) 2 else question.correct
                } else {
                    card.canAnswer = 1
                    card.correct = question.correct
                }
                card.questionId = subQuestion.get(i).questionId
                card.sequence = subQuestion.get(i).sequence
                result.add(card)
            }
            return result
        }
        return null
    }

    // Only the first card with the id is changed: an empty answer sets 0, anything else sets 2. A
    // fill-blank calls this once per blank with the same id, so the last blank decides; for
    // example, "a" then "" leaves the card at 0.
    private fun updateCardState(questionId: Int, studentAnswer: String?) {
        if (CollectionUtils.isEmpty(answerCardList)) {
            return
        }
        for (i in 0 until answerCardList.size) {
            if (answerCardList[i].questionId == questionId) {
                if (TextUtils.isEmpty(studentAnswer)) {
                    answerCardList[i].correct = 0
                } else {
                    answerCardList[i].correct = 2
                }
                return
            }
        }
    }

    // Saves a question's answers locally. The request is converted to store entities, and if there
    // are none nothing else happens. Otherwise each entity is stored, then the question's cards
    // are updated, then a resume snapshot of the paper is saved in every mode.
    fun saveAnswers(question: ExamQuestionEntity?, answers: List<ExamAnswerEntity>?) {
        val request = ExamAnswerRequest()
        request.setAnswerList(answers)
        request.setRecordId(recordId)
        request.setStudentId(AccountUtils.getUserId(this))
        val storeEntities = ExamAnswerStore.toStoreEntities(request)
        if (storeEntities == null || storeEntities.size < 1) {
            return
        }
        for (storeEntity in storeEntities) {
            ExamAnswerStore.saveAnswer(this, storeEntity, false)
        }
        if (question == null) {
            return
        }
        val questionType = question.questionType
        // Composite parents update one card per sub by the sub's id, matching the cards that
        // buildAnswerCards made.
        if ("MANY_TO_MANY" == questionType || "READING_COMPREHENSION" == questionType || "COMPREHENSIVE" == questionType) {
            for (i in 0 until question.subQuestion.size) {
                updateCardState(question.subQuestion[i].questionId, question.subQuestion[i].studentAnswer)
            }
        } else if ("JUDGE_ESSAY" == questionType) {
            for (i in 0 until question.subQuestion.size) {
                // JUDGE_ESSAY updates the parent's single card from the first sub and from every
                // later sub with canAnswer not 0; the last sub that qualifies decides the final
                // state.
                if (i == 0 || question.subQuestion[i].canAnswer != 0) {
                    updateCardState(question.questionId, question.subQuestion[i].studentAnswer)
                }
            }
        } else if ("ORDER_FILL_BLANK" != questionType && "DISORDER_FILL_BLANK" != questionType) {
            updateCardState(question.questionId, question.studentAnswer)
        } else {
            for (i in 0 until question.blankList.size) {
                updateCardState(question.questionId, question.blankList[i].studentAnswer)
            }
        }
        // The snapshot uses the cards just updated, so answeredCount and the jump id reflect this
        // answer.
        val paper = ExamPaperEntity()
        paper.recordId = recordId
        val titleView = findViewById<NewExamTitleView>(R.id.activity_new_homework_title)
        paper.totalTime = titleView.recordTime
        paper.answeredCount = countAnswered()
        paper.jumpQuestionIndex = getJumpQuestionIndex()
        ExamAnswerStore.savePaper(this, paper)
    }

    // A two-step guide overlay. The first panel is hidden when the account has already finished it
    // or the screen is read-only. Tapping the first panel shows the second, and tapping the second
    // records completion and hides it.
    private fun initQuizzesButtons(): Unit {
        if (AccountUtils.isExamQuizzes(this) || isReadOnly) {
            findViewById<RelativeLayout>(R.id.dialog_new_quizzes_one).visibility = View.GONE
        } else {
            findViewById<RelativeLayout>(R.id.dialog_new_quizzes_one).visibility = View.VISIBLE
        }
        findViewById<RelativeLayout>(R.id.dialog_new_quizzes_one).setOnClickListener { v ->
            findViewById<RelativeLayout>(R.id.dialog_new_quizzes_one).visibility = View.GONE
            findViewById<RelativeLayout>(R.id.dialog_new_quizzes_two).visibility = View.VISIBLE
        }
        findViewById<RelativeLayout>(R.id.dialog_new_quizzes_two).setOnClickListener { v ->
            AccountUtils.setExamQuizzesDone(this@NewHomeworkActivity)
            findViewById<RelativeLayout>(R.id.dialog_new_quizzes_two).visibility = View.GONE
        }
    }

    // Removes the question at position and rebuilds the pages. Composite questions count as their
    // number of subs in every counter, both here and in ExamUtils; for example, removing a 3-sub
    // reading from a totalCount of 20 leaves 17. Runs on the UI thread because it changes the
    // pager's data.
    override fun showQuestionCount(position: Int): Unit {
        runOnUiThread {
            if (position >= questionList.size) {
                return@runOnUiThread
            }
            val entity = questionList[position]
            // The removed question's id is added to the id list kept by ExamUtils, if that list
            // exists.
            val ids = ExamUtils.getQuestionIds()
            if (ids != null) {
                ids.add(entity.questionId)
                ExamUtils.setQuestionIds(ids)
            }
            val isReading = "READING_COMPREHENSION" == entity.questionType
            var isStructure = false
            if (isReading || "MANY_TO_MANY" == entity.questionType
                    || "COMPREHENSIVE" == entity.questionType) {
                isStructure = true
            }
            startSequence -= if (isStructure) entity.subQuestion.size else 1
            ExamUtils.totalSubQuestionNum -= if (isStructure) entity.subQuestion.size else 1
            questionList.removeAt(position)
            if (!CollectionUtils.isEmpty(questionList)) {
                // The next selection is the new last question when the removed one was last or
                // second to last; otherwise it is the question that moved into its place.
                if (questionList.size - 1 <= position) {
                    selectQuestionId = questionList[questionList.size - 1].questionId
                } else {
                    selectQuestionId = questionList[position].questionId
                }
            }
            // A mixed list (type 0) lowers the favourite count when the favourite flag is set and
            // the wrong count otherwise, but only when the wrong flag is set; types 1 and 2 always
            // lower their own count.
            if (collectionType == 0) {
                if (entity.favorQuestionFlag == 1) {
                    collectionCount -= if (isStructure) entity.subQuestion.size else 1
                    ExamUtils.favorQuestionCount -= if (isStructure) entity.subQuestion.size else 1
                } else if (entity.wrongQuestionFlag == 1) {
                    nodeTotal -= if (isStructure) entity.subQuestion.size else 1
                    ExamUtils.wrongQuestionCount -= if (isStructure) entity.subQuestion.size else 1
                }
            } else if (collectionType == 1) {
                nodeTotal -= if (isStructure) entity.subQuestion.size else 1
                ExamUtils.wrongQuestionCount -= if (isStructure) entity.subQuestion.size else 1
            } else if (collectionType == 2) {
                collectionCount -= if (isStructure) entity.subQuestion.size else 1
                ExamUtils.favorQuestionCount -= if (isStructure) entity.subQuestion.size else 1
            }
            totalCount -= if (isStructure) entity.subQuestion.size else 1
            ExamUtils.totalCount -= if (isStructure) entity.subQuestion.size else 1
            // The survivors are copied out and questionList is cleared before the notify, so the
            // adapter drops its pages. loadMoreQuestions then sees an empty list, numbers from 0,
            // and showPaper appends into the empty list. If no question is left, the screen
            // finishes instead.
            val questions = ArrayList<ExamQuestionEntity>()
            questions.addAll(questionList)
            questionList.clear()
            pagerAdapter?.notifyDataSetChanged()
            if (questions.size == 0) {
                finishWithResult(0)
            } else {
                val paper = ExamPaper()
                paper.questionList = questions
                paper.totalSubQuestionNum = startSequence
                paper.total = totalCount
                paper.paperCode = paperCode
                paper.recordName = recordName
                paper.favorQuestionCount = collectionCount
                paper.wrongQuestionCount = nodeTotal
                loadMoreQuestions(paper)
            }
        }
    }

    // Picks the load call from from and questionStatus; the model answers through showPaper, the
    // label callbacks or setLoading. An unlisted combination requests nothing and the screen stays
    // empty.
    private fun requestByStatus() {
        if (from == 2) {
            quizzesPresenter?.loadQuestionAnalysis(recordId, questionStatus)
        } else if (from == 1) {
            if ("QUESTION_EXAM_HOMEWORK" == questionStatus || "QUESTION_EXAM_QUIZZES" == questionStatus) {
                quizzesPresenter?.loadHomeworkPaper(paperCode, teachUnitId)
            } else if ("CHAPTER_EXERCISE" == questionStatus) {
                quizzesPresenter?.loadKnowledgeNodeQuestions(lastLevelNodeId, resetFlag)
            } else if ("INTELLIGENT_EXERCISE" == questionStatus) {
                quizzesPresenter?.loadIntelligentExercise(recordId)
            } else if ("REAL_EXAM" == questionStatus) {
                quizzesPresenter?.loadRealExamPaper(paperCode, recordId)
            } else if ("MODEL_EXAM" == questionStatus) {
                quizzesPresenter?.loadMockExamPaper(paperCode, recordId)
            } else if ("QUESTION_GROUP_HOMEWORK" == questionStatus) {
                // A group-homework resetFlag of 1 reloads the exercise for the record instead of
                // loading the paper by its code.
                if (groupHomeResetFlag == 1) {
                    quizzesPresenter?.loadGroupExerciseAgain(recordId)
                } else {
                    quizzesPresenter?.loadGroupPaper(paperCode, recordId, groupId)
                }
            } else if ("MISTAKE_EXERCISE" == questionStatus) {
                quizzesPresenter?.loadCollectionExerciseList(recordId, subjectId, "WRONG_QUESTION_EXERCISE", sequenceType, ordDetailId)
            } else if ("COLLECTION_EXERCISE" == questionStatus) {
                quizzesPresenter?.loadCollectionExerciseList(recordId, subjectId, "FAVORITE_QUESTION_EXERCISE", sequenceType, ordDetailId)
            } else if ("QUESTION_INTELLIGENT_PUSH" == questionStatus) {
                quizzesPresenter?.loadIntelligentPushQuestions(knowledgeTreeId)
            } else if ("QUESTION_GROUP_MISTAKE_HOMEWORK" == questionStatus) {
                quizzesPresenter?.loadWrongQuestionLabels(wrongQuestionPushId)
            } else if ("QUESTION_STUDY_ANALYSIS" == questionStatus) {
                quizzesPresenter?.loadStudyAnalysisLabels(studyAnalysisId)
            }
        } else if (from == 3) {
            if ("QUESTION_STATUS_COLLECTION_NODE" == questionStatus) {
                quizzesPresenter?.queryQuestionCollectionPaged(ordDetailId, subjectId, lastLevelNodeId, collectionType, pageSize, pageStart, times)
            } else if ("QUESTION_START_COLLECTION_NEW" == questionStatus) {
                // Time-ordered collections are not fetched by this call: the collector JSON
                // already held by ExamUtils is parsed instead.
                val json = ExamUtils.toCollectorJson()
                quizzesPresenter?.parseCollectionResult(json)
            }
        }
    }

    // Leaves without submitting and logs the exit with the chapter node id.
    override fun onDirectExit(): Unit {
        UserActionLog.recordAction(this, "click_exit_answer", "chapterPractice", lastLevelNodeId)
        finish()
    }

    // Submits the answerList exactly as last loaded; the study-analysis and push statuses use the
    // call that also loads a result.
    override fun onSubmit(): Unit {
        if ("QUESTION_STUDY_ANALYSIS" == questionStatus || "QUESTION_INTELLIGENT_PUSH" == questionStatus) {
            quizzesPresenter?.submitAndLoadResult(answerList, recordId, questionStatus)
        } else {
            quizzesPresenter?.submitExerciseAnswers(answerList, recordId, questionStatus)
        }
    }

    // The report type is 1 for homework, 2 for intelligent exercise and 0 otherwise; the current
    // question's id goes to the error dialog.
    override fun onReportError(): Unit {
        if (questionList.size <= currentIndex || currentIndex < 0) {
            return
        }
        var type = 0
        if ("QUESTION_EXAM_HOMEWORK" == questionStatus) {
            type = 1
        } else if ("INTELLIGENT_EXERCISE" == questionStatus) {
            type = 2
        }
        trackClick("click_wrongButton")
        val dialog = ExamErrorDialog(this, R.style.correctMistakDialogTheme, questionList[currentIndex].questionId, isReadOnly, type, 0)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
    }

    // isSaved is the current state: unsaved questions are added to favourites, while saved ones
    // are removed with the "FAVORITE" scope and the current index.
    override fun onFavorite(isSaved: Boolean): Unit {
        if (quizzesPresenter == null) {
            return
        }
        if (questionList.size <= currentIndex || currentIndex < 0) {
            return
        }
        if (!isSaved) {
            trackClick("click_saveButton")
            quizzesPresenter?.addToFavorites(questionList[currentIndex].questionId)
            return
        }
        trackClick("click_unsaveButton")
        quizzesPresenter?.removeFromCollection("FAVORITE", questionList[currentIndex].questionId, currentIndex)
    }

    // Collection screens (from 3) remove with the "ALL" scope; every other screen removes with
    // "WRONG".
    override fun onRemove(): Unit {
        if (quizzesPresenter == null) {
            return
        }
        if (questionList.size <= currentIndex || currentIndex < 0) {
            return
        }
        if (from == 3) {
            quizzesPresenter?.removeFromCollection("ALL", questionList[currentIndex].questionId, currentIndex)
        } else {
            quizzesPresenter?.removeFromCollection("WRONG", questionList[currentIndex].questionId, currentIndex)
        }
    }

    // The current page is flushed with finishAndSubmit first, so its answer reaches the store
    // before showAnswerCard counts stored answers.
    override fun onAnswerCard(): Unit {
        trackClick("click_answerSheet")
        var fragment = if (pagerAdapter == null) null else pagerAdapter!!.getFragment(findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).getCurrentItem())
        if (fragment != null && fragment is ExamBaseFragment) {
            (fragment as ExamBaseFragment).finishAndSubmit()
        }
        showAnswerCard()
    }

    // For the mistake, collection and chapter modes, the dialog's submit state is 1 with no
    // answers, 2 for partial and 3 for complete, using the same count rule as onFinish. Other
    // modes leave the state unset.
    private fun showAnswerCard(): Unit {
        val dialog = NewExamAnswerCardDialog(this, R.style.shareDialogTheme, answerCardList, this)
        if ("MISTAKE_EXERCISE" == questionStatus || "COLLECTION_EXERCISE" == questionStatus || "CHAPTER_EXERCISE" == questionStatus) {
            loadStoredAnswers()
            if (answerList.size == 0) {
                dialog.setSubmitState(1)
            } else if (answerList.size + unansweredEssayCount != totalQuestionCount) {
                dialog.setSubmitState(2)
            } else {
                dialog.setSubmitState(3)
            }
        }
        dialog.show()
    }

    // Submits from the answer card. The empty-answer toast applies only to four statuses, and
    // everywhere else zero answers fall through to the count check. For example, homework with
    // totalQuestionCount 6 and no answers gives 0 ≠ 6 and shows the confirm dialog; only a full
    // count submits at once.
    override fun onSubmit2(): Unit {
        if (quizzesPresenter == null) {
            return
        }
        trackClick("click_saveAnswerSheet")
        loadStoredAnswers()
        if (answerList.size == 0 && ("MISTAKE_EXERCISE" == questionStatus || "COLLECTION_EXERCISE" == questionStatus || "CHAPTER_EXERCISE" == questionStatus || "QUESTION_GROUP_MISTAKE_HOMEWORK" == questionStatus)) {
            ToastUtils.showShort(this, "请答题后再提交")
        } else if (answerList.size + unansweredEssayCount != totalQuestionCount) {
            val dialog = NewQuizzesSubmitAnswerDialog(this, R.style.commonDialogTheme, this)
            dialog.show()
            dialog.setSubmitTitle("确认提交")
        } else {
            if ("QUESTION_STUDY_ANALYSIS" == questionStatus || "QUESTION_INTELLIGENT_PUSH" == questionStatus) {
                quizzesPresenter?.submitAndLoadResult(answerList, recordId, questionStatus)
            } else {
                quizzesPresenter?.submitExerciseAnswers(answerList, recordId, questionStatus)
            }
        }
    }

    // Routes to the result after a submit. Quizzes show a dialog and stay open. Homework, real
    // exam, model exam and group homework open the homework result screen. Real, model and group
    // also delete the local answers and finish with refresh type 1. Chapter, mistake, collection
    // and group-mistake modes open the exam result route and just finish.
    override fun navigateToResult(): Unit {
        if ("QUESTION_EXAM_QUIZZES" == questionStatus) {
            ExamResultDialog(this, R.style.aiRobotTheme, recordId, recordName, questionStatus, -1).show()
            return
        } else if ("QUESTION_EXAM_HOMEWORK" != questionStatus && "REAL_EXAM" != questionStatus) {
            if ("MODEL_EXAM" == questionStatus || "QUESTION_GROUP_HOMEWORK" == questionStatus) {
                startActivity(NewHomeWorkResultActivity.newIntent(this, recordId, teachUnitId, questionStatus, paperCode))
                ExamAnswerStore.deleteAnswers(this, recordId)
                finishWithResult(1)
                return
            } else if ("CHAPTER_EXERCISE" == questionStatus) {
                if (isReport) {
                    // In chapter mode the report flag switches the extras: report screens send
                    // isReport, others send lastNodeId -1 and the done chapter count.
                    ARouter.getInstance().build("/course/NewExamResultActivity").withInt("recordId", recordId).withString("questionName", recordName).withString("questionStatus", questionStatus).withBoolean("isReport", true).navigation()
                    finish()
                    return
                } else {
                    ARouter.getInstance().build("/course/NewExamResultActivity").withInt("recordId", recordId).withString("questionName", recordName).withString("questionStatus", questionStatus).withInt("lastNodeId", -1).withInt("doneChapterCount", doneChapterCount).navigation()
                    finish()
                    return
                }
            } else if ("MISTAKE_EXERCISE" == questionStatus) {
                ARouter.getInstance().build("/course/NewExamResultActivity").withInt("recordId", recordId).withString("questionName", recordName).withString("questionStatus", questionStatus).navigation()
                finish()
                return
            } else if ("COLLECTION_EXERCISE" == questionStatus) {
                ARouter.getInstance().build("/course/NewExamResultActivity").withInt("recordId", recordId).withString("questionName", recordName).withString("questionStatus", questionStatus).navigation()
                finish()
                return
            } else if ("INTELLIGENT_EXERCISE" == questionStatus) {
                startActivity(AIPracticeResultActivity.createIntent(this, recordId))
                finishWithResult(1)
                return
            } else if ("QUESTION_GROUP_MISTAKE_HOMEWORK" == questionStatus) {
                ARouter.getInstance().build("/course/NewExamResultActivity").withInt("recordId", recordId).withString("questionStatus", questionStatus).navigation()
                finish()
                return
            }
        } else {
            startActivity(NewHomeWorkResultActivity.newIntent(this, recordId, teachUnitId, questionStatus, paperCode))
            if ("REAL_EXAM" == questionStatus) {
                ExamAnswerStore.deleteAnswers(this, recordId)
            }
            finishWithResult(1)
            return
        }
    }

    // Steps go to the innermost visible exam fragment, so a sub-question inside a composite page
    // receives them.
    override fun onPreviousQuestion(): Unit {
        trackClick("click_prev_question")
        var fragment = getCurrentExamFragment()
        if (fragment != null) {
            fragment.notifyHostStepThree()
        }
    }

    override fun onNextQuestion(): Unit {
        trackClick("click_next_question")
        var fragment = getCurrentExamFragment()
        if (fragment != null) {
            fragment.notifyHostStepOne()
        }
    }

    override fun dismissAiRobotDialog(): Unit {
        // The dialog is dismissed only while the activity is alive and the dialog is showing, so a
        // late callback does nothing after finish.
        if (!isFinishing && !isDestroyed && aiRobotDialog != null && aiRobotDialog!!.isShowing()) {
            aiRobotDialog?.dismiss()
        }
    }

    // The dialog is created once and reused, and it is shown only when the activity is alive and
    // the dialog is not already showing.
    override fun showAiRobotDialog(): Unit {
        if (aiRobotDialog == null) {
            aiRobotDialog = AiRobotDialog(this, R.style.aiRobotTheme)
        }
        if (isFinishing || isDestroyed || aiRobotDialog!!.isShowing()) {
        } else {
            aiRobotDialog!!.show()
        }
    }

    // Shows the empty layout and hides the bottom bar; despite its name it never shows a spinner.
    // With isError true, the network state chooses between two messages. With false, the status
    // chooses an empty-state message, and the two label statuses check the stored label's
    // hasOffline.
    override fun setLoading(isError: Boolean): Unit {
        noDataShown = true
        findViewById<LinearLayout>(R.id.activity_new_homework_nodata_layout).visibility = View.VISIBLE
        findViewById<NewExamBottomTitleView>(R.id.activity_new_homework_bottom_title).visibility = View.GONE
        if (isError) {
            if (isNetworkAvailable()) {
                findViewById<ImageView>(R.id.iv_no_network_picture).setImageResource(R.drawable.sunland_has_problem_pic)
                findViewById<TextView>(R.id.tv_no_network_tips).setText("好像出了点问题，请重新试下~")
            } else {
                findViewById<ImageView>(R.id.iv_no_network_picture).setImageResource(R.drawable.sunland_no_network_pic)
                findViewById<TextView>(R.id.tv_no_network_tips).setText("亲，您的网络不给力哦，请检查网络设置~")
            }
        } else if ("QUESTION_STUDY_ANALYSIS" == questionStatus) {
            if (pointLabel != null && pointLabel!!.hasOffline == 1) {
                findViewById<ImageView>(R.id.iv_no_network_picture).setImageResource(R.drawable.sunland_has_problem_pic)
                findViewById<TextView>(R.id.tv_no_network_tips).setText("当前刷题活动已结束，\n请联系老师或等待新的活动吧")
            } else {
                findViewById<ImageView>(R.id.iv_no_network_picture).setImageResource(R.drawable.sunland_empty_pic)
                findViewById<TextView>(R.id.tv_no_network_tips).setText("老师选的考点范围\n你已全部掌握啦")
            }
        } else if ("QUESTION_INTELLIGENT_PUSH" == questionStatus) {
            findViewById<ImageView>(R.id.iv_no_network_picture).setImageResource(R.drawable.sunland_empty_pic)
            findViewById<TextView>(R.id.tv_no_network_tips).setText("所有题都被你刷完了，换个科目练习吧")
        } else if ("CHAPTER_EXERCISE" == questionStatus) {
            findViewById<ImageView>(R.id.iv_no_network_picture).setImageResource(R.drawable.sunland_empty_pic)
            findViewById<TextView>(R.id.tv_no_network_tips).setText("该知识点下暂时没有题，换个知识点练习吧~")
        } else if ("QUESTION_GROUP_HOMEWORK" == questionStatus) {
            findViewById<ImageView>(R.id.iv_no_network_picture).setImageResource(R.drawable.homework_for_group_no_data_image)
            findViewById<TextView>(R.id.tv_no_network_tips).setText("作业已下线，请完成其他作业")
        } else if ("QUESTION_GROUP_MISTAKE_HOMEWORK" == questionStatus) {
            if (wrongQuestionLabel != null && wrongQuestionLabel!!.hasOffline == 1) {
                findViewById<ImageView>(R.id.iv_no_network_picture).setImageResource(R.drawable.sunland_has_problem_pic)
                findViewById<TextView>(R.id.tv_no_network_tips).setText("当前刷题活动已结束，\n请联系老师或等待新的活动吧")
            } else {
                findViewById<ImageView>(R.id.iv_no_network_picture).setImageResource(R.drawable.sunland_empty_pic)
                findViewById<TextView>(R.id.tv_no_network_tips).setText("老师选的考点范围\n你还没有错题呢")
            }
        } else {
            findViewById<ImageView>(R.id.iv_no_network_picture).setImageResource(R.drawable.sunland_empty_pic)
            findViewById<TextView>(R.id.tv_no_network_tips).setText("该分类下暂时还没有内容哦~")
        }
    }

    // Despite its name, this syncs the favourite icons and the current question's favorite flag
    // with isSaved, after a bounds check on currentIndex.
    override fun setSubmitEnabled(isSaved: Boolean): Unit {
        if (questionList.size <= currentIndex || currentIndex < 0) {
            return
        }
        findViewById<NewExamTitleView>(R.id.activity_new_homework_title).setFavorite(isSaved)
        findViewById<NewExamBottomTitleView>(R.id.activity_new_homework_bottom_title).setFavChecked(isSaved)
        questionList[currentIndex].favorite = if (isSaved) 1 else 0
    }

    // Tracks the page, updates the favourite icons, and may load the next collection page. Paging
    // stops when the count for the collectionType is fully loaded, or when the user is not on the
    // last loaded page. For example, with pageSize 10, 10 loaded and totalCount 25, index 9 in
    // node mode gives pageStart 10, and since 10 ≤ 25 the next page is queried.
    override fun onPositionSelected(index: Int): Unit {
        if (CollectionUtils.isEmpty(questionList)) {
            return
        }
        currentIndex = index
        if (questionList.size <= currentIndex || currentIndex < 0) {
            return
        }
        runOnUiThread {
            if (questionList[index] == null) {
                return@runOnUiThread
            }
            findViewById<NewExamTitleView>(R.id.activity_new_homework_title).setFavorite(questionList[index].favorite == 1)
            findViewById<NewExamBottomTitleView>(R.id.activity_new_homework_bottom_title).setFavChecked(questionList[index].favorite == 1)
        }
        // && binds tighter than ||, so each pairing tests the loaded size against the count for
        // one collectionType.
        if (questionList.size == totalCount && collectionType == 0 || questionList.size == nodeTotal && collectionType == 1 || questionList.size == collectionCount && collectionType == 2) {
            return
        }
        if (currentIndex < questionList.size - 1 || currentIndex > totalCount - 1) {
            return
        }
        if ("QUESTION_STATUS_COLLECTION_NODE" == questionStatus) {
            pageStart += pageSize
            if (pageStart <= totalCount && collectionType == 0 || pageStart <= nodeTotal && collectionType == 1 || pageStart <= collectionCount && collectionType == 2) {
                quizzesPresenter?.queryQuestionCollectionByNode(ordDetailId, subjectId, lastLevelNodeId, collectionType, pageSize, pageStart)
            }
        } else if ("QUESTION_START_COLLECTION_NEW" == questionStatus) {
            // Time-ordered paging starts one past the loaded count, so 10 loaded gives a pageStart
            // of 11.
            pageStart = questionList.size + 1
            if (pageStart <= totalCount && collectionType == 0 || pageStart <= nodeTotal && collectionType == 1 || pageStart <= collectionCount && collectionType == 2) {
                quizzesPresenter?.queryQuestionCollectionByTime(ordDetailId, subjectId, collectionType, pageSize, pageStart)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onStudyEvent(message: StartExerciseEvent): Unit {
        // Loads the study-analysis questions for the stored label's id, or for 0 when no label has
        // arrived.
        quizzesPresenter?.loadStudyAnalysisQuestions(if (pointLabel == null) 0 else pointLabel!!.studyAnalysisId)
    }

    override fun onScrollFinished(): Unit {
    }

    // Reaching the edge of the pager in an answering mode flushes the current page, then opens the
    // answer card.
    override fun onEdgeReached(): Unit {
        if (isReadOnly) {
            return
        }
        var fragment: Fragment? = if (pagerAdapter == null) null else pagerAdapter!!.getFragment(findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).getCurrentItem())
        if (fragment != null && fragment is ExamBaseFragment) {
            (fragment as ExamBaseFragment).finishAndSubmit()
        }
        showAnswerCard()
    }

    // The value from the card is treated as a question id: it is stored as selectQuestionId,
    // turned into a page index by indexOfQuestion, and sent to the visible CourseCallback
    // fragment's onProgress.
    override fun onPageSelected2(position: Int): Unit {
        selectQuestionId = position
        trackClick("click_answerSheetNumber")
        var index = QuestionIndexUtil.indexOfQuestion(questionList, position)
        if (findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager) != null) {
            findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).setCurrentItem(index, false)
            var fragment = findActiveFragment(supportFragmentManager)
            if (fragment != null && fragment.isVisibleToUser() && fragment is CourseCallback) {
                (fragment as CourseCallback).onProgress(position)
            }
        }
    }

    // Nothing is logged when no page name is found for the current mode.
    private fun trackEvent(eventName: String, lastNodeId: Int): Unit {
        val pageName = resolvePageName()
        if (TextUtils.isEmpty(pageName)) {
            return
        }
        UserActionLog.recordAction(this, eventName, pageName, lastNodeId)
    }

    private fun trackClick(eventName: String): Unit {
        trackEvent(eventName, -1)
    }

    // Read-only screens and four answering statuses get a page name. Any other status stays null
    // and is worked out again on each call.
    private fun resolvePageName(): String? {
        if (TextUtils.isEmpty(resolvedPageName)) {
            if (isReadOnly) {
                resolvedPageName = "answerOfQuestion"
            } else if ("INTELLIGENT_EXERCISE" == questionStatus) {
                resolvedPageName = "everydayPractice"
            } else if ("QUESTION_EXAM_HOMEWORK" == questionStatus) {
                resolvedPageName = "doHomework"
            } else if ("CHAPTER_EXERCISE" == questionStatus) {
                resolvedPageName = "chapterPractice"
            } else if ("MISTAKE_EXERCISE" == questionStatus || "COLLECTION_EXERCISE" == questionStatus) {
                resolvedPageName = "mistakes_practice_page"
            }
        }
        return resolvedPageName
    }

    // Returns the first ExamBaseFragment reported as visible, or null. Composite pages hold child
    // fragments, which getCurrentExamFragment searches separately.
    private fun findActiveFragment(manager: FragmentManager): ExamBaseFragment? {
        val fragments = manager.getFragments()
        if (fragments != null) {
            for (fragment in fragments) {
                if (fragment is ExamBaseFragment && fragment.isVisibleToUser()) {
                    return fragment
                }
            }
        }
        return null
    }

    // Calls onFinish on the visible fragment when it is a CourseCallback; otherwise nothing
    // happens.
    fun notifyFragmentHidden(): Unit {
        var fragment = findActiveFragment(supportFragmentManager)
        if (fragment == null || !fragment.isVisibleToUser() || fragment !is CourseCallback) {
        } else {
            (fragment as CourseCallback).onFinish()
        }
    }

    // Same lookup and call as notifyFragmentHidden: onFinish goes to the visible CourseCallback
    // fragment, if there is one.
    fun refreshFragmentState(): Unit {
        var fragment = findActiveFragment(supportFragmentManager)
        if (fragment == null || !fragment.isVisibleToUser() || fragment !is CourseCallback) {
        } else {
            (fragment as CourseCallback).onFinish()
        }
    }

    // Read-only screens move forward and stop at the last page. In answering modes, the last page
    // or a fully answered paper flushes the current page and opens the answer card instead of
    // moving.
    fun goNextQuestion(): Unit {
        val position = findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).currentItem
        var fragment: Fragment?
        if (isReadOnly) {
            if (position < questionList.size - 1) {
                findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).setCurrentItem(position + 1)
            }
            return
        }
        if (position == questionList.size - 1) {
            fragment = if (pagerAdapter == null) null else pagerAdapter!!.getFragment(findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).getCurrentItem())
            if (fragment != null && fragment is ExamBaseFragment) {
                (fragment as ExamBaseFragment).finishAndSubmit()
            }
            showAnswerCard()
        } else if (isAllAnswered()) {
            fragment = if (pagerAdapter == null) null else pagerAdapter!!.getFragment(findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).getCurrentItem())
            if (fragment != null && fragment is ExamBaseFragment) {
                (fragment as ExamBaseFragment).finishAndSubmit()
            }
            showAnswerCard()
        } else {
            findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).setCurrentItem(position + 1)
        }
    }

    // Reloads stored answers. It is true only when their count equals totalQuestionCount exactly,
    // without the essay allowance used elsewhere, and every stored answer text is non-empty.
    private fun isAllAnswered(): Boolean {
        loadStoredAnswers()
        if (answerList.size == 0) {
            return false
        }
        if (answerList.size != totalQuestionCount) {
            return false
        }
        var i = 0
        val len = answerList.size
        while (i < len) {
            val answer = answerList[i]
            if (answer != null && TextUtils.isEmpty(answer.answer)) {
                return false
            }
            ++i
        }
        return true
    }

    fun goPreviousQuestion(): Unit {
        val position = findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).currentItem
        if (position > 0) {
            findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).setCurrentItem(position - 1)
        }
    }

    // The end is detected by lastSequence equal to the current item + 1, so numbering and page
    // positions must match for the card to open. Moves are made from currentIndex rather than from
    // the pager's item.
    fun goNextOnSubmit(): Unit {
        if (isReadOnly) {
            if (lastSequence > findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).getCurrentItem() + 1) {
                findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).setCurrentItem(currentIndex + 1)
            }
            return
        }
        var fragment: Fragment?
        if (lastSequence == findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).getCurrentItem() + 1) {
            fragment = if (pagerAdapter == null) null else pagerAdapter!!.getFragment(findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).getCurrentItem())
            if (fragment != null && fragment is ExamBaseFragment) {
                (fragment as ExamBaseFragment).finishAndSubmit()
            }
            showAnswerCard()
            return
        } else if (isAllAnswered()) {
            fragment = if (pagerAdapter == null) null else pagerAdapter!!.getFragment(findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).getCurrentItem())
            if (fragment != null && fragment is ExamBaseFragment) {
                (fragment as ExamBaseFragment).finishAndSubmit()
            }
            showAnswerCard()
            return
        } else {
            findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).setCurrentItem(currentIndex + 1)
        }
    }

    // Nothing happens on the first page; otherwise it moves back from currentIndex.
    fun goPreviousOnFirst(): Unit {
        if (findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).getCurrentItem() == 0) {
            return
        }
        findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).setCurrentItem(currentIndex - 1)
    }

    // Returns a question id, not an index: the id of the first card with correct 0, or 0 when
    // there is none. It is saved as jumpQuestionIndex and later used as selectQuestionId.
    private fun getJumpQuestionIndex(): Int {
        var result = 0
        if (answerCardList.size <= 0) {
            return result
        }
        for (entity in answerCardList) {
            if (entity.correct == 0) {
                result = entity.questionId
                break
            }
        }
        return result
    }

    private fun getCurrentExamFragment(): ExamBaseFragment? {
        var fragment = findActiveFragment(supportFragmentManager)
        // Composite and cloze pages host their questions as child fragments, so the search goes
        // down one level; it returns null when no child is visible.
        if (fragment != null && (fragment is NewExamSynthesiseQuestionFragment || fragment is NewClozeQuestionFragment)) {
            fragment = findActiveFragment(fragment.getChildFragmentManager())
        }
        return fragment
    }

    // Submits the answerList as last loaded, without reloading it or checking completeness, then
    // logs the submit for the chapter node.
    fun onSubmit3(): Unit {
        if (quizzesPresenter == null) {
            return
        }
        quizzesPresenter!!.submitExerciseAnswers(answerList, recordId, questionStatus)
        UserActionLog.recordAction(this, "click_sumbit_answer", "chapterPractice", lastLevelNodeId)
    }

    // Flushes the current page's answer to the store before onSubmit2 reloads and checks the
    // answers.
    override fun onSubmit4(): Unit {
        var fragment = if (pagerAdapter == null) null else pagerAdapter!!.getFragment(findViewById<HomeworkQuestionViewPager>(R.id.activity_new_homework_viewpager).getCurrentItem())
        if (fragment != null && fragment is ExamBaseFragment) {
            (fragment as ExamBaseFragment).finishAndSubmit()
        }
        this.onSubmit2()
    }

    // Confirming the back dialog logs the tap and leaves with refresh type 0, without submitting.
    override fun onExamFinished(): Unit {
        trackClick("click_backButtonYes")
        finishWithResult(0)
    }

    override fun cancel(): Unit {
        UserActionLog.recordAction(this, "click_close_tooltips", "chapterPractice", lastLevelNodeId)
    }

    // Each builder sets only the extras for one entry mode; readIntentExtras gives the others
    // their defaults, for example an empty questionStatus when it is left out.
    companion object IntentFactory {
        /**
         * For a paper opened by its code and record; no question is preselected.
         */
        fun createPaperIntent(context: Context, paperCode: String, recordId: Int, from: Int, questionStatus: String): Intent {
            val intent = Intent()
            intent.setClass(context, NewHomeworkActivity::class.java)
            val bundle = Bundle()
            bundle.putString("paperCode", paperCode)
            bundle.putInt("from", from)
            bundle.putInt("recordId", recordId)
            bundle.putString("questionStatus", questionStatus)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Adds the teach unit and a question to open on, which showPaper looks up by id.
         */
        fun createIntent(context: Context, paperCode: String?, teachUnitId: Int, from: Int, recordId: Int, selectQuestionId: Int, questionStatus: String): Intent {
            val intent = Intent()
            intent.setClass(context, NewHomeworkActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("teachUnitId", teachUnitId)
            bundle.putString("paperCode", paperCode)
            bundle.putInt("from", from)
            bundle.putInt("recordId", recordId)
            bundle.putInt("selectQuestionId", selectQuestionId)
            bundle.putString("questionStatus", questionStatus)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * Chapter mode: the node id and resetFlag select the questions to load, and
         * doneChapterCount is passed on to the result route.
         */
        fun createChapterIntent(context: Context, lastLevelNodeId: Int, from: Int, resetFlag: Int, questionStatus: String, doneChapterCount: Int): Intent {
            val intent = Intent()
            intent.setClass(context, NewHomeworkActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("lastLevelNodeId", lastLevelNodeId)
            bundle.putInt("from", from)
            bundle.putInt("resetFlag", resetFlag)
            bundle.putString("questionStatus", questionStatus)
            bundle.putInt("doneChapterCount", doneChapterCount)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * For reopening a record on a given question, without a paper code.
         */
        fun createRecordIntent(context: Context, recordId: Int, from: Int, questionStatus: String, selectQuestionId: Int): Intent {
            val intent = Intent()
            intent.setClass(context, NewHomeworkActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("from", from)
            bundle.putInt("recordId", recordId)
            bundle.putString("questionStatus", questionStatus)
            bundle.putInt("selectQuestionId", selectQuestionId)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * For the mistake and collection exercise lists, which requestByStatus loads by subject,
         * sequence type and detail id.
         */
        fun createSubjectIntent(context: Context, recordId: Int, from: Int, questionStatus: String, subjectId: Int, sequenceType: Int,
                                ordDetailId: Int): Intent {
            val intent = Intent()
            intent.setClass(context, NewHomeworkActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("from", from)
            bundle.putInt("recordId", recordId)
            bundle.putString("questionStatus", questionStatus)
            bundle.putInt("subjectId", subjectId)
            bundle.putInt("sequenceType", sequenceType)
            bundle.putInt("ordDetailId", ordDetailId)
            intent.putExtras(bundle)
            return intent
        }

        /**
         * For paged collection screens. pageSize, pageStart and times feed the first query, and
         * collectionType selects which count limits later paging.
         */
        fun createCollectionIntent(context: Context, from: Int, subjectId: Int, ordDetailId: Int, collectionType: Int,
                                   pageSize: Int, pageStart: Int, lastLevelNodeId: Int, questionStatus: String,
                                   selectQuestionId: Int, times: Int): Intent {
            val intent = Intent()
            intent.setClass(context, NewHomeworkActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("ordDetailId", ordDetailId)
            bundle.putInt("collectionType", collectionType)
            bundle.putInt("from", from)
            bundle.putInt("pageSize", pageSize)
            bundle.putInt("pageStart", pageStart)
            bundle.putInt("subjectId", subjectId)
            bundle.putInt("selectQuestionId", selectQuestionId)
            bundle.putInt("lastLevelNodeId", lastLevelNodeId)
            bundle.putInt("times", times)
            bundle.putString("questionStatus", questionStatus)
            intent.putExtras(bundle)
            return intent
        }
    }
}
