/*
 * An Android activity, shown as a bottom panel or a right-side panel, that loads one quiz paper
 * and pages through its questions in a HomeworkQuestionViewPager fed by an ExamPagerAdapter.
 * onCreate reads the intent extras and sizes the window, then initViewPager creates the
 * ExamQuizModel presenter and asks it for data. The paper comes back through showPaper, which
 * fills questions, works out lastSequence, builds the flat answerCards list and restores the page.
 * Answers are saved per exam record in ExamAnswerStore and reloaded before each completeness check
 * or submit, where their count is compared with answerableCount. currentIndex, set by
 * onPositionSelected, selects the question for favourite, remove and error-report actions.
 */
package com.app.course.newExamlibrary.examQuizzes

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.KeyEvent
import android.view.OrientationEventListener
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.app.core.greendao.dao.ExamAnswerStoreEntity
import com.app.course.CourseCallback
import com.app.course.DrawableRes2
import com.app.course.StyleRes2
import com.app.course.ViewIds
import com.app.course.exam.ExamAnswerEntity
import com.app.course.exam.ExamBaseFragment
import com.app.course.exam.ExamQuestionEntity
import com.app.course.newExamlibrary.ExamAnswerCardEntity
import com.app.course.newExamlibrary.NewExamAnswerCardDialog
import com.app.course.newExamlibrary.NewExamTitleView
import com.app.course.newExamlibrary.NewVideoQuizzesBackDialog
import com.app.course.newExamlibrary.homework.ExamPagerAdapter

/**
 * Registered with ARouter under the given path. It implements the view, title, pager, player and
 * submit callbacks itself, so the presenter, the dialogs and the title view all call back into
 * this one object.
 */
@Route(path = "/course/NewVideoQuizzesDialog")
class NewVideoQuizzesDialog : com.app.core.ui.base.BaseActivity(), NewQuizzesView, NewExamTitleView.TitleActionListener, com.app.course.ui.vip.homework.HomeworkQuestionViewPager.PageChangeCallback, com.app.course.ui.video.VideoPlayerControl, com.app.course.newExamlibrary.PageListener, SubmitListener, com.app.course.newExamlibrary.ExamFinishListener, NewQuizzesMarker {

    /**
     * Starts as the intent's "recordId". applyPaperInfo replaces it with the loaded paper's
     * recordId. It keys stored answers, submissions and the result dialog.
     */
    private var examRecordId: Int = 0
    /**
     * Compared with portraitOrientation in onCreate to choose bottom or right placement, and
     * passed on to ExamErrorDialog.
     */
    private var orientation: Int = 0
    /**
     * Defaults to 1. initViewPager loads question analysis for 2 and a paper for 1, and requests
     * nothing for any other value.
     */
    private var fromSource: Int = 0
    private var teachUnitId: Int = 0
    /**
     * The number of stored answers a fully answered paper is expected to have. buildAnswerCards
     * only adds to it, counting fill-blank blanks and judge-essay sub-questions one by one.
     */
    private var answerableCount: Int = 0
    /**
     * The number of answer cards built. Each card adds one, whatever answerableCount gains for the
     * same question.
     */
    private var questionCount: Int = 0
    /**
     * Counts top-level ESSAY questions whose canAnswer is 0.
     */
    private var essayCount: Int = 0
    /**
     * Sequence of the last item in the paper. If the last question has sub-questions, this is the
     * last sub-question's sequence. showNextQuestionOrSubmit compares it with the 1-based pager
     * position.
     */
    private var lastSequence: Int = 0
    private var paperCode: String? = null
    private var courseName: String? = null
    private var relId: String? = null
    private var paperId: Int = 0
    private var presenter: ExamQuizModel? = null
    private var wrongQuestionDialog: com.app.course.newExamlibrary.ExamErrorDialog? = null
    private var pagerAdapter: com.app.course.newExamlibrary.homework.ExamPagerAdapter? = null
    private var showTitleFlag: Boolean = false
    private var aiRobotDialog: com.app.course.newExamlibrary.AiRobotDialog? = null
    /**
     * Nothing shown ever sets this to false. While it is true and not in answer-review mode, the
     * back key and title back open a confirmation dialog instead of finishing.
     */
    private var showBackDialog: Boolean = true
    /**
     * Top-level questions of the paper, one pager page each (see setItemNum in showPaper).
     */
    private var questions: MutableList<com.app.course.exam.ExamQuestionEntity> = ArrayList()
    /**
     * Flat list with one card per answerable top-level question or per container sub-question. It
     * is shared with NewExamAnswerCardDialog and updated in place by updateAnswerCard.
     */
    private var answerCards: MutableList<com.app.course.newExamlibrary.ExamAnswerCardEntity> = ArrayList()
    /**
     * Index of the selected page, written only by onPositionSelected. Used by the favourite,
     * remove and error-report actions and by two of the navigation methods.
     */
    private var currentIndex: Int = 0
    /**
     * Never reassigned, so an intent "orientation" of 0 selects the bottom-sheet layout.
     */
    private var portraitOrientation: Int = 0
    private var examDataManager: com.app.course.newExamlibrary.ExamEventDispatcher? = null
    /**
     * Set to false in onCreate. When true, the guide overlay is hidden, edge-reached is ignored,
     * back finishes directly and the stored question id is not restored.
     */
    private var isAnswerOfQuestion: Boolean = false
    /**
     * Answers reloaded from the store by loadStoredAnswers. Only rows whose canAnswer is not 1 are
     * kept.
     */
    private var storedAnswers: MutableList<com.app.course.exam.ExamAnswerEntity>? = ArrayList()
    private var isOnlive: Boolean = true
    private var orientationListener: OrientationEventListener? = null
    /**
     * Receives raw angles from orientationListener. It is created in initViewPager, so angles that
     * arrive earlier are skipped by the ?. call.
     */
    private var orientationController: com.app.course.ui.video.VideoFloatController? = null
    /**
     * Starts from the intent. restorePagerPosition replaces it with the stored id outside review
     * mode, and onPageSelected2 replaces it on an answer-card jump.
     */
    private var selectQuestionId: Int = 0
    private var isNewQuizzes: Boolean = false

    /**
     * Walks the top-level questions, appends their answer cards and sums questionCount (cards) and
     * answerableCount (expected stored answers). Example: a COMPREHENSIVE question whose
     * sub-questions are a SINGLE_CHOICE and an ORDER_FILL_BLANK with 3 blanks adds 2 cards, so
     * questionCount rises by 2 and answerableCount by 1 + 3 = 4.
     */
    private fun buildAnswerCards() {
        if (com.app.core.utils.CollectionUtils.isEmpty(questions)) {
            return
        }
        var questionType: String?
        questions.toString()
        for (info in questions) {
            questionType = info.questionType
            if (TextUtils.isEmpty(questionType)) {
                continue
            }
            // Container types take their cards from buildSubQuestionCards. When that returns null
            // (no sub-question list), the whole question is skipped: no cards and no counts.
            if (questionType == "MANY_TO_MANY" || questionType == "READING_COMPREHENSION" || questionType == "COMPREHENSIVE") {
                val cards = buildSubQuestionCards(info)
                if (cards != null) {
                    if (questionType == "COMPREHENSIVE") {
                        // For COMPREHENSIVE, answerableCount is summed per sub-question type
                        // rather than per card. A sub-question with a null type still has a card
                        // but adds nothing to the count.
                        val subQuestions = info.subQuestion ?: continue
                        for (i in subQuestions.indices) {
                            val subInfo = subQuestions.get(i)
                            if (subInfo == null) {
                                continue
                            }
                            val type = subInfo.questionType
                            if (type != null) {
                                when (type) {
                                    "JUDGE_ESSAY" -> {
                                        answerableCount += (subInfo.subQuestion?.size ?: 0)
                                    }
                                    "ORDER_FILL_BLANK" -> {
                                        answerableCount += (subInfo.blankList?.size ?: 0)
                                    }
                                    "DISORDER_FILL_BLANK" -> {
                                        answerableCount += (subInfo.blankList?.size ?: 0)
                                    }
                                    else -> {
                                        answerableCount++
                                    }
                                }
                            }
                        }
                    } else {
                        // MANY_TO_MANY and READING_COMPREHENSION count one answerable unit per
                        // sub-question card.
                        answerableCount += cards.size
                    }
                    questionCount += cards.size
                    answerCards.addAll(cards)
                }
            } else {
                // Any type outside this list of seven gets no card and no counts.
                if (questionType != "SINGLE_CHOICE" && questionType != "MULTI_CHOICE" && questionType != "JUDGE_CHOICE" && questionType != "DISORDER_FILL_BLANK" && questionType != "ORDER_FILL_BLANK" && questionType != "JUDGE_ESSAY" && questionType != "ESSAY") {
                    continue
                }
                // Each of these still gets exactly one card. Example: an ORDER_FILL_BLANK with 2
                // blanks raises answerableCount by 2 and questionCount by 1.
                if (questionType == "JUDGE_ESSAY") {
                    answerableCount += (info.subQuestion?.size ?: 0)
                } else if (questionType == "ORDER_FILL_BLANK" || questionType == "DISORDER_FILL_BLANK") {
                    answerableCount += (info.blankList?.size ?: 0)
                } else {
                    answerableCount++
                }
                questionCount++
                val card = com.app.course.newExamlibrary.ExamAnswerCardEntity()
                card.setCanAnswer(1)
                // An ESSAY with canAnswer 0 is counted in essayCount, its card is marked correct 2
                // whatever info.correct says, and the card keeps canAnswer 0. Every other card has
                // canAnswer 1.
                if (questionType == "ESSAY") {
                    if (info.canAnswer == 0) {
                        essayCount++
                    }
                    card.setCorrect(if (info.canAnswer == 0) 2 else info.correct)
                    card.setCanAnswer(info.canAnswer)
                } else {
                    card.setCorrect(info.correct)
                }
                card.setQuestionId(info.questionId)
                card.setSequence(info.sequence)
                answerCards.add(card)
            }
        }
    }

    /**
     * Rebuilds storedAnswers from the store rows for examRecordId, converting each through
     * toAnswerEntity. If the query returns null, the previous list is kept unchanged. Callers run
     * it right before each count check so the newest saves are included.
     */
    private fun loadStoredAnswers() {
        val db: List<ExamAnswerStoreEntity>? = com.app.course.exam.ExamAnswerStore.queryAnswersByRecord(this, examRecordId)
        if (db != null) {
            if (storedAnswers == null) {
                storedAnswers = ArrayList()
            } else {
                storedAnswers?.clear()
            }
            var i = 0
            val size = db.size
            while (i < size) {
                if (db.get(i).canAnswer != 1) {
                    storedAnswers?.add(toAnswerEntity(db[i]))
                }
                i++
            }
        }
    }

    /**
     * Calls CourseCallback.onFinish on the visible pager fragment, but only if that fragment
     * reports itself visible to the user and implements CourseCallback.
     */
    fun notifyFragmentQuestionChanged() {
        val frag = com.app.course.exam.ExamActivity.findVisibleFragment(supportFragmentManager)
        if (frag != null && frag.isVisibleToUser() && frag is CourseCallback) {
            (frag as CourseCallback).onFinish()
        }
    }

    /**
     * Wraps the answers in an ExamAnswerRequest for the current record and user, converts it to
     * store entities and saves each one. It then refreshes the answer card or cards of the
     * question. It returns before touching any card when conversion yields null or nothing, or
     * when question is null.
     */
    fun saveQuestionAnswers(question: ExamQuestionEntity?, answers: MutableList<ExamAnswerEntity>) {
        val chunk = com.app.course.exam.ExamAnswerRequest()
        chunk.setAnswerList(answers)
        chunk.setRecordId(examRecordId)
        chunk.setStudentId(com.app.core.utils.AccountUtils.getUserId(this))
        val localEntities = com.app.course.exam.ExamAnswerStore.toStoreEntities(chunk)
        if (localEntities == null) return
        val n = localEntities.size
        if (n < 1) return
        var k = 0
        while (k < n) {
            com.app.course.exam.ExamAnswerStore.saveAnswerEntity(this, localEntities[k])
            ++k
        }
        if (question == null) return
        val type = question.questionType
        // The card id depends on the type. Container types update each sub-question's own card.
        // JUDGE_ESSAY and fill-blank types update the parent card once per sub-question or blank,
        // so the last call decides. Example: fill-blank answers "A" then "" leave the card at
        // correct 0 when canAnswer is not 0.
        when (type) {
            "COMPREHENSIVE" -> {
                val subQuestions = question.subQuestion
                var i = 0
                val len = subQuestions.size
                while (i < len) {
                    updateAnswerCard(question.subQuestion[i].questionId, question.subQuestion[i].studentAnswer, question.canAnswer)
                    ++i
                }
                return
            }
            "JUDGE_ESSAY" -> {
                val subQuestions = question.subQuestion
                var i = 0
                val len = subQuestions.size
                while (i < len) {
                    updateAnswerCard(question.questionId, question.subQuestion[i].studentAnswer, question.canAnswer)
                    ++i
                }
                return
            }
            "ORDER_FILL_BLANK", "DISORDER_FILL_BLANK" -> {
                val blanks = question.blankList
                var i = 0
                val len = blanks.size
                while (i < len) {
                    updateAnswerCard(question.questionId, question.blankList[i].studentAnswer, question.canAnswer)
                    ++i
                }
                return
            }
            "MANY_TO_MANY", "READING_COMPREHENSION" -> {
                val subQuestions = question.subQuestion
                var i = 0
                val len = subQuestions.size
                while (i < len) {
                    updateAnswerCard(question.subQuestion[i].questionId, question.subQuestion[i].studentAnswer, question.canAnswer)
                    ++i
                }
                return
            }
            else -> {
                updateAnswerCard(question.questionId, question.studentAnswer, question.canAnswer)
            }
        }
    }

    /**
     * Returns true only when the reloaded store holds exactly answerableCount answers and none has
     * empty answer text. An empty store gives false. Example: with answerableCount 4, four
     * non-empty answers give true, while three answers, or four with one blank, give false.
     */
    private fun isAllQuestionsAnswered(): Boolean {
        loadStoredAnswers()
        val answers = storedAnswers
        if (answers != null && answers.size != 0) {
            val answers1 = storedAnswers
            if (answers1 != null && answers1.size == answerableCount) {
                var k = 0
                val len = answers1.size
                while (k < len) {
                    val ans = answers1.get(k)
                    if (android.text.TextUtils.isEmpty(ans.answer)) {
                        return false
                    }
                    ++k
                }
                return true
            }
        }
        return false
    }

    /**
     * Fills fields from the intent. Missing extras default to 0 or null, except "from" (1),
     * "isOnlive" (true) and "isNewQuizzes" (false).
     */
    private fun readIntentExtras() {
        val intent = intent
        examRecordId = intent.getIntExtra("recordId", 0)
        orientation = intent.getIntExtra("orientation", 0)
        fromSource = intent.getIntExtra("from", 1)
        teachUnitId = intent.getIntExtra("teachUnitId", 0)
        intent.getIntExtra("teacherId", 0)
        paperCode = intent.getStringExtra("paperCode")
        courseName = intent.getStringExtra("courseName")
        relId = intent.getStringExtra("relId")
        isOnlive = intent.getBooleanExtra("isOnlive", true)
        selectQuestionId = intent.getIntExtra("selectQuestionId", 0)
        isNewQuizzes = intent.getBooleanExtra("isNewQuizzes", false)
    }

    /**
     * Built lazily by onStart and enabled or disabled with the start/stop cycle. It only forwards
     * angles to orientationController.
     */
    private fun initOrientationListener() {
        orientationListener = object : OrientationEventListener(this@NewVideoQuizzesDialog) {
            public override fun onOrientationChanged(angle: Int) {
                orientationController?.onOrientationChanged(angle)
            }
        }
    }

    /**
     * The empty overrides below fulfil the view and video-player interfaces. Calls to them have no
     * effect in this activity.
     */
    override fun showPortraitHint() {}

    override fun enterLandscape() {}

    override fun showExamPointLabel(resp: com.app.course.entity.ExamPointLabelEntity?) {}

    override fun showWrongQuestionLabel(resp: com.app.course.entity.WrongQuestionLableEntity?) {}

    override fun showIntelliPushResult(resp: com.app.course.entity.IntelliPushResultEntity?) {}

    override fun onScrollFinished() {}

    override fun onBack() {}

    override fun showControls() {}

    override fun startPlayback() {}

    override fun pausePlayback() {}

    override fun loadMoreQuestions(p: com.app.course.exam.ExamPaper?) {}

    override fun exitFullScreen() {}

    override fun hideControls() {}

    /**
     * Always reports not playing, and isLandscape below always reports false.
     */
    override fun isPlaying(): Boolean {
        return false
    }

    override fun isLandscape(): Boolean {
        return false
    }

    override fun showPlayer() {}

    override fun finishPlayer() {}

    override fun onRelease() {}

    override fun seekTo(progress: Int) {}

    override fun setPlayIcon(stopPlayId: Int) {}

    /**
     * Creates the presenter and the adapter over the still-empty questions list, binds the pager
     * and the title, and then requests data. It must run after readIntentExtras, since fromSource,
     * paperCode, teachUnitId and isNewQuizzes decide which request is made. The paper later
     * arrives through the showPaper callback.
     */
    private fun initViewPager() {
        presenter = ExamQuizModel(this, this)
        pagerAdapter = ExamPagerAdapter(questions, lastSequence, fromSource, selectQuestionId, examRecordId, this, supportFragmentManager, "QUESTION_EXAM_QUIZZES")
        findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).setAdapter(pagerAdapter)
        findViewById<NewExamTitleView>(com.app.course.ViewIds.dialog_new_quizzes_title).configure(true, fromSource, showTitleFlag, this)
        findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).setChangeViewCallback(this)
        if (fromSource == 2) {
            presenter?.loadQuestionAnalysis(examRecordId, "QUESTION_EXAM_QUIZZES")
        } else if (fromSource == 1) {
            if (isNewQuizzes) {
                presenter?.loadNewQuizPaper(paperCode, teachUnitId)
            } else {
                presenter?.loadHomeworkPaper(paperCode, teachUnitId)
            }
        }
        orientationController = com.app.course.ui.video.VideoFloatController(this)
        initClickListeners()
    }

    /**
     * Deletes every stored answer for the record. showPaper calls it so that a freshly loaded
     * paper starts with an empty store.
     */
    private fun clearAnswerStore(recordId: Int) {
        com.app.course.exam.ExamAnswerStore.deleteAnswers(this, recordId)
    }

    /**
     * Outside review mode, the stored question id for this record replaces selectQuestionId. An id
     * of 0 leaves the pager where it is. An id not found in questions (-1) falls back to page 0.
     * The jump is not animated, and the favourite icon is synced to the target question.
     */
    private fun restorePagerPosition() {
        if (!isAnswerOfQuestion) {
            selectQuestionId = com.app.course.exam.ExamUtils.getStoredQuestionId(this, examRecordId)
        }
        if (selectQuestionId == 0) {
            return
        }
        var index = com.app.course.exam.ExamUtils.indexOfQuestion(questions, selectQuestionId)
        if (index == -1) {
            index = 0
        }
        findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).setCurrentItem(index, false)
        findViewById<NewExamTitleView>(com.app.course.ViewIds.dialog_new_quizzes_title).setFavorite(questions.get(index).favorite == 1)
    }

    /**
     * Each call builds a new dialog that cannot be cancelled. The dialog gets the live answerCards
     * list and this activity as its listener.
     */
    private fun showAnswerCard() {
        val dialog = NewExamAnswerCardDialog(this, com.app.course.StyleRes2.shareDialogTheme, answerCards, this)
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Runs a two-step guide overlay. It is hidden at once when the guide flag is off or in review
     * mode. Tapping step one reveals step two. Tapping step two hides it and clears the flag, so
     * the check above hides it on later opens.
     */
    private fun initClickListeners() {
        if (!com.app.core.utils.AccountUtils.isShowExamGuide(this) || isAnswerOfQuestion) {
            findViewById<RelativeLayout>(com.app.course.ViewIds.dialog_new_quizzes_one).visibility = android.view.View.GONE
        }
        findViewById<RelativeLayout>(com.app.course.ViewIds.dialog_new_quizzes_one).setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(view: android.view.View) {
                findViewById<RelativeLayout>(com.app.course.ViewIds.dialog_new_quizzes_one).visibility = android.view.View.GONE
                findViewById<RelativeLayout>(com.app.course.ViewIds.dialog_new_quizzes_two).visibility = android.view.View.VISIBLE
            }
        })
        findViewById<RelativeLayout>(com.app.course.ViewIds.dialog_new_quizzes_two).setOnClickListener(object : android.view.View.OnClickListener {
            override fun onClick(view: android.view.View) {
                findViewById<RelativeLayout>(com.app.course.ViewIds.dialog_new_quizzes_two).visibility = android.view.View.GONE
                com.app.core.utils.AccountUtils.setShowExamGuide(this@NewVideoQuizzesDialog, false)
            }
        })
    }

    /**
     * Ignored in review mode. Otherwise the current page's ExamBaseFragment is told to finish and
     * submit before the answer card opens.
     */
    override fun onEdgeReached() {
        if (isAnswerOfQuestion) {
            return
        }
        var frag: Fragment? = null
        if (pagerAdapter != null) {
            frag = pagerAdapter?.getFragment(findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).currentItem)
        }
        if (frag != null && frag is ExamBaseFragment) {
            frag.finishAndSubmit()
        }
        showAnswerCard()
    }

    /**
     * Calls CourseCallback.onLoadFailed on the visible fragment, under the same visibility and
     * type checks as notifyFragmentQuestionChanged.
     */
    fun notifyFragmentAnswerSubmitted() {
        val frag = com.app.course.exam.ExamActivity.findVisibleFragment(supportFragmentManager)
        if (frag != null && frag.isVisibleToUser() && frag is CourseCallback) {
            (frag as CourseCallback).onLoadFailed()
        }
    }

    /**
     * Treats the page as the last one when its 1-based position equals lastSequence, e.g.
     * lastSequence 10 with currentItem 9. That case shows a short toast and opens the answer card.
     * Otherwise a complete paper also opens the card, and an incomplete one advances a page.
     */
    fun showNextQuestionOrSubmit() {
        if (lastSequence == findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).currentItem + 1) {
            com.app.core.utils.ToastUtils.showShort(this, "当前已是最后一题")
            var frag: Fragment? = null
            if (pagerAdapter != null) {
                frag = pagerAdapter?.getFragment(findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).currentItem)
            }
            if (frag != null && frag is ExamBaseFragment) {
                frag.finishAndSubmit()
            }
            showAnswerCard()
            return
        }
        if (isAllQuestionsAnswered()) {
            var frag: Fragment? = null
            if (pagerAdapter != null) {
                frag = pagerAdapter?.getFragment(findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).currentItem)
            }
            if (frag != null && frag is ExamBaseFragment) {
                frag.finishAndSubmit()
            }
            showAnswerCard()
        } else {
            // Steps from currentIndex, the last value onPositionSelected reported, rather than
            // from the pager's own currentItem.
            findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).setCurrentItem(currentIndex + 1)
        }
    }

    /**
     * Handles a jump chosen from the answer card. It stores the id, logs the tap, moves the pager
     * without animation and passes the id to the visible fragment's CourseCallback.onProgress.
     */
    override fun onPageSelected2(questionId: Int) {
        selectQuestionId = questionId
        com.app.core.utils.UserActionLog.recordAction(this, "click_answerSheetNumber", "doClassWork")
        val targetIndex = com.app.course.exam.ExamUtils.indexOfQuestion(questions, questionId)
        if (findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager) != null) {
            findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).setCurrentItem(targetIndex, false)
            val frag = com.app.course.exam.ExamActivity.findVisibleFragment(supportFragmentManager)
            if (frag != null && frag.isVisibleToUser() && frag is CourseCallback) {
                (frag as CourseCallback).onProgress(questionId)
            }
        }
    }

    /**
     * Logs the tap, lets the current fragment finish and submit, then opens the answer card.
     */
    override fun onAnswerCard() {
        com.app.core.utils.UserActionLog.recordAction(this, "click_answerSheet", "doClassWork")
        var frag: Fragment? = null
        if (pagerAdapter != null) {
            frag = pagerAdapter?.getFragment(findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).currentItem)
        }
        if (frag != null && frag is ExamBaseFragment) {
            frag.finishAndSubmit()
        }
        showAnswerCard()
    }

    /**
     * Logs the action and closes the activity.
     */
    override fun onExamFinished() {
        com.app.core.utils.UserActionLog.recordAction(this, "click_backButtonYes", "doClassWork")
        finish()
    }

    /**
     * Asks the presenter to remove the current question from the "WRONG" collection. It does
     * nothing without a presenter or when currentIndex is past the end of questions.
     */
    override fun onRemove() {
        if (presenter == null || questions.size <= currentIndex) {
            return
        }
        if (questions.get(currentIndex) == null) {
            return
        }
        presenter?.removeFromCollection("WRONG", questions.get(currentIndex).questionId, currentIndex)
    }

    /**
     * Here the last page is pager position questions.size - 1, and the next page is computed from
     * the pager's currentItem. At the last page, or when every answer is filled, it opens the
     * answer card instead of moving.
     */
    fun goToNextQuestion() {
        if (findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).currentItem == questions.size - 1) {
            var frag: Fragment? = null
            if (pagerAdapter != null) {
                frag = pagerAdapter?.getFragment(findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).currentItem)
            }
            if (frag != null && frag is ExamBaseFragment) {
                frag.finishAndSubmit()
            }
            showAnswerCard()
            return
        }
        if (isAllQuestionsAnswered()) {
            var frag: Fragment? = null
            if (pagerAdapter != null) {
                frag = pagerAdapter?.getFragment(findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).currentItem)
            }
            if (frag != null && frag is ExamBaseFragment) {
                frag.finishAndSubmit()
            }
            showAnswerCard()
        } else {
            val currentItem = findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).currentItem
            findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).setCurrentItem(currentItem + 1)
        }
    }

    /**
     * Nothing happens on the first page. If the paper is already complete, the answer card opens
     * instead of stepping back.
     */
    fun goToPreviousQuestion() {
        if (findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).currentItem == 0) {
            return
        }
        if (isAllQuestionsAnswered()) {
            var frag: Fragment? = null
            if (pagerAdapter != null) {
                frag = pagerAdapter?.getFragment(findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).currentItem)
            }
            if (frag != null && frag is ExamBaseFragment) {
                frag.finishAndSubmit()
            }
            showAnswerCard()
        } else {
            val currentItem = findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).currentItem
            findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).setCurrentItem(currentItem - 1)
        }
    }

    /**
     * Steps back from currentIndex with no completeness check or answer card.
     */
    fun goToPreviousQuestionSimple() {
        if (findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).currentItem == 0) {
            return
        }
        findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).setCurrentItem(currentIndex - 1)
    }

    /**
     * fav is the current state. true removes the question from the "FAVORITE" collection and false
     * adds it. The log context depends on review mode. setSubmitEnabled is the method that writes
     * the favourite flag back to the icon and the question.
     */
    override fun onFavorite(fav: Boolean) {
        if (presenter == null || this.questions.size <= this.currentIndex) {
            return
        }
        if (fav) {
            if (this.isAnswerOfQuestion) {
                com.app.core.utils.UserActionLog.recordAction(this, "click_unsaveButton", "answerOfQuestion")
            } else {
                com.app.core.utils.UserActionLog.recordAction(this, "click_unsaveButton", "doClassWork")
            }
            presenter?.removeFromCollection("FAVORITE", this.questions.get(this.currentIndex).questionId, this.currentIndex)
        } else {
            if (this.isAnswerOfQuestion) {
                com.app.core.utils.UserActionLog.recordAction(this, "click_saveButton", "answerOfQuestion")
            } else {
                com.app.core.utils.UserActionLog.recordAction(this, "click_saveButton", "doClassWork")
            }
            presenter?.addToFavorites(this.questions.get(this.currentIndex).questionId)
        }
    }

    /**
     * Sets the title's favourite icon and stores 1 or 0 in the current question's favorite field.
     * It does nothing when currentIndex is out of range.
     */
    override fun setSubmitEnabled(favorite: Boolean) {
        if (this.questions.size <= this.currentIndex) {
            return
        }
        findViewById<NewExamTitleView>(ViewIds.dialog_new_quizzes_title).setFavorite(favorite)
        this.questions.get(this.currentIndex).favorite = if (favorite) 1 else 0
    }

    /**
     * Ignores position and clears the favourite state of the current question.
     */
    override fun showQuestionCount(position: Int) {
        setSubmitEnabled(false)
    }

    /**
     * Logs the tap in the matching context and opens a fresh error-report dialog for the current
     * question that does not close on an outside touch. The !! throws if that question has no id.
     */
    override fun onReportError() {
        if (this.questions.size <= this.currentIndex) {
            return
        }
        if (this.isAnswerOfQuestion) {
            com.app.core.utils.UserActionLog.recordAction(this, "click_wrongButton", "answerOfQuestion")
        } else {
            com.app.core.utils.UserActionLog.recordAction(this, "click_wrongButton", "doClassWork")
        }
        if (wrongQuestionDialog != null) {
            wrongQuestionDialog = null
        }
        // The trailing 0 is passed through unchanged with the current orientation.
        wrongQuestionDialog = com.app.course.newExamlibrary.ExamErrorDialog(this, com.app.course.StyleRes2.correctMistakDialogTheme, this.questions.get(this.currentIndex).questionId!!, this.isAnswerOfQuestion, 0, this.orientation)
        wrongQuestionDialog?.setCanceledOnTouchOutside(false)
        wrongQuestionDialog?.show()
    }

    /**
     * Submits storedAnswers as last loaded, without reloading from the store first.
     */
    override fun onSubmit() {
        presenter?.submitExerciseAnswers(storedAnswers, this.examRecordId, "QUESTION_EXAM_QUIZZES")
    }

    /**
     * Reloads the answers. When their count equals answerableCount they are submitted at once.
     * Otherwise a confirmation dialog opens with this activity as its SubmitListener. Unlike
     * isAllQuestionsAnswered, empty answer text is not checked here.
     */
    override fun onSubmit2() {
        com.app.core.utils.UserActionLog.recordAction(this, "click_saveAnswerSheet", "doClassWork")
        loadStoredAnswers()
        val answers = storedAnswers
        if (answers != null && answers.size == answerableCount) {
            presenter?.submitExerciseAnswers(storedAnswers, this.examRecordId, "QUESTION_EXAM_QUIZZES")
        } else {
            val dialog = NewQuizzesSubmitAnswerDialog(this, StyleRes2.commonDialogTheme, this)
            dialog.setCancelable(false)
            dialog.show()
            dialog.setSubmitTitle("确认提交")
        }
    }

    /**
     * direction is ignored. The activity finishes when requestedOrientation is 0, which is
     * ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE.
     */
    override fun setOrientation(direction: Int) {
        if (requestedOrientation == 0) {
            finish()
        }
    }

    /**
     * The bounds check uses the previous currentIndex. newPosition is then stored and indexed
     * directly to sync the favourite icon.
     */
    override fun onPositionSelected(newPosition: Int) {
        if (this.questions.size <= this.currentIndex) {
            return
        }
        this.currentIndex = newPosition
        findViewById<NewExamTitleView>(ViewIds.dialog_new_quizzes_title).setFavorite(this.questions.get(newPosition).favorite == 1)
    }

    /**
     * A null paper switches to the empty state. Otherwise it copies recordId, paperCode and
     * paperId, which later key the store, submissions and navigateToResult.
     */
    override fun applyPaperInfo(data: com.app.course.exam.ExamPaper?) {
        if (data == null) {
            setLoading(false)
        } else {
            this.examRecordId = data.recordId
            this.paperCode = data.paperCode
            this.paperId = data.paperId
        }
    }

    /**
     * Both branches show the no-data layout. false also swaps in the empty-content picture and a
     * fixed tip text, while true keeps the layout's own picture and text.
     */
    override fun setLoading(isNetworkError: Boolean) {
        if (isNetworkError) {
            findViewById<LinearLayout>(ViewIds.activity_new_homework_nodata_layout).visibility = View.VISIBLE
        } else {
            findViewById<LinearLayout>(ViewIds.activity_new_homework_nodata_layout).visibility = View.VISIBLE
            findViewById<ImageView>(ViewIds.iv_no_network_picture).setImageResource(DrawableRes2.sunland_empty_pic)
            findViewById<TextView>(ViewIds.tv_no_network_tips).text = "该分类下暂时还没有内容哦~"
        }
    }

    /**
     * Returns null for a null parent or a null sub-question list. Otherwise it returns one card
     * per sub-question, carrying the sub-question's id and sequence. For an ESSAY parent, correct
     * is 2 when canAnswer is 0. Every other parent gives canAnswer 1 and the parent's correct
     * value.
     */
    private fun buildSubQuestionCards(parent: ExamQuestionEntity?): List<ExamAnswerCardEntity>? {
        if (parent != null) {
            val subQuestions = parent.subQuestion
            if (subQuestions == null) {
                return null
            }
            val cards = ArrayList<ExamAnswerCardEntity>()
            val subs = parent.subQuestion
            if (subs != null) {
                for (index in subs.indices) {
                    val sub = subs[index]
                    val card = ExamAnswerCardEntity()
                    if (parent.questionType == "ESSAY") {
                        if (parent.canAnswer == 0) {
                            card.setCorrect(2)
                        } else {
                            card.setCorrect(parent.correct)
                        }
                        card.setCanAnswer(parent.canAnswer)
                    } else {
                        card.setCanAnswer(1)
                        card.setCorrect(parent.correct)
                    }
                    card.setQuestionId(sub.questionId)
                    card.setSequence(sub.sequence)
                    cards.add(card)
                }
                return cards
            }
            return null
        }
        return null
    }

    /**
     * A null row gives an entity with nothing set. Otherwise six fields are copied across.
     */
    private fun toAnswerEntity(stored: ExamAnswerStoreEntity?): ExamAnswerEntity {
        val entity = ExamAnswerEntity()
        if (stored == null) {
            return entity
        }
        entity.setAnswer(stored.answer)
        entity.setAnswerTime(stored.answerTime)
        entity.setQuestionId(stored.questionId)
        entity.setQuestionSubId(stored.questionSubId)
        entity.setQuestionType(stored.questionType)
        entity.setSequence(stored.sequence)
        return entity
    }

    /**
     * Updates only the first card whose id matches. canAnswer 0 forces correct 2. Otherwise an
     * empty answer gives 0 and any text gives 2. Example: canAnswer 1 with "B" gives 2, and with
     * null gives 0. Null card entries are skipped.
     */
    private fun updateAnswerCard(questionId: Int, studentAnswer: String?, canAnswer: Int) {
        if (com.app.core.utils.CollectionUtils.isEmpty(answerCards)) {
            return
        }
        var i = 0
        val len = answerCards.size
        while (i < len) {
            if (answerCards.get(i) == null) {
                ++i
                continue
            }
            if (answerCards.get(i).getQuestionId() == questionId) {
                if (canAnswer == 0) {
                    answerCards.get(i).setCorrect(2)
                } else {
                    if (TextUtils.isEmpty(studentAnswer)) {
                        answerCards.get(i).setCorrect(0)
                    } else {
                        answerCards.get(i).setCorrect(2)
                    }
                }
                return  // 找到后立即返回
            }
            ++i
        }
    }

    /**
     * Content is set before super.onCreate. The window is then sized from the intent orientation:
     * 0 (portraitOrientation) gives a bottom sheet 455dp tall and full width, any other value a
     * right-hand panel 375dp wide and full height. initViewPager runs last because it starts the
     * data request.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // A window feature must be requested before content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(com.app.course.LayoutRes2.item_video_new_quizzes_dialog)
        super.onCreate(savedInstanceState)
        readIntentExtras()
        val window = getWindow()
        val layoutParams = window.getAttributes()
        if (orientation == portraitOrientation) {
            getWindow().setGravity(Gravity.BOTTOM)
            layoutParams.height = com.app.core.utils.DensityUtils.dpToPx(this, 455f).toInt()
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        } else {
            getWindow().setGravity(Gravity.RIGHT)
            layoutParams.width = com.app.core.utils.DensityUtils.dpToPx(this, 375f).toInt()
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
        isAnswerOfQuestion = false
        getWindow().setAttributes(layoutParams)
        examDataManager = com.app.course.newExamlibrary.ExamEventDispatcher.getInstance()
        initViewPager()
    }

    /**
     * activityVisible is a companion field, so every instance of this activity shares it. The
     * latest start or stop decides its value.
     */
    override fun onStart() {
        super.onStart()
        activityVisible = true
        if (orientationListener == null) {
            initOrientationListener()
        }
        orientationListener?.enable()
    }

    override fun onStop() {
        super.onStop()
        activityVisible = false
        orientationListener?.disable()
    }

    /**
     * Notifies the shared dispatcher, keyed by the paperId string for new quizzes and by paperCode
     * otherwise. It then shows the result dialog only while the activity is neither finishing nor
     * destroyed.
     */
    override fun navigateToResult() {
        if (isNewQuizzes) {
            examDataManager?.notifyUpdate(paperId.toString(), examRecordId)
        } else {
            examDataManager?.notifyUpdate(paperCode, examRecordId)
        }
        if (!isFinishing() && !isDestroyed()) {
            com.app.course.newExamlibrary.questionResult.ExamResultDialog(this, com.app.course.StyleRes2.reportShareDialogTheme, examRecordId, teachUnitId, true, courseName, relId, isOnlive, "QUESTION_EXAM_QUIZZES").show()
        }
    }

    /**
     * For the back key, it returns true when the confirmation dialog is shown, so the key is
     * consumed. It returns false after finishing directly. Every other key goes to the superclass.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val shouldShowDialog: Boolean
            if (!isAnswerOfQuestion && showBackDialog) {
                val dialog = NewVideoQuizzesBackDialog(this, com.app.course.StyleRes2.commonDialogTheme, this, 0)
                dialog.setCancelable(false)
                dialog.show()
                shouldShowDialog = true
            } else {
                finish()
                shouldShowDialog = false
            }
            return shouldShowDialog
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Back action from the title view. It logs the tap and follows the same dialog-or-finish rule
     * as the back key.
     */
    override fun onFinish() {
        com.app.core.utils.UserActionLog.recordAction(this, "click_backButton", "doClassWork")
        if (!isAnswerOfQuestion && showBackDialog) {
            val dialog = NewVideoQuizzesBackDialog(this, com.app.course.StyleRes2.commonDialogTheme, this, 0)
            dialog.setCancelable(false)
            dialog.show()
        } else {
            finish()
        }
    }

    /**
     * activityVisible is set true in onStart and false in onStop. isActivityVisible lets other
     * code read it without an instance.
     */
    companion object {

        private var activityVisible: Boolean = false

        fun isActivityVisible(): Boolean {
            return activityVisible
        }
    }

    /**
     * Reuses one lazily created dialog. It does not show it again while it is showing or while the
     * activity is finishing.
     */
    override fun showAiRobotDialog() {
        if (aiRobotDialog != null && aiRobotDialog!!.isShowing()) {
            return
        }
        if (aiRobotDialog == null) {
            aiRobotDialog = com.app.course.newExamlibrary.AiRobotDialog(this, StyleRes2.aiRobotTheme)
        }
        if (!isFinishing && !aiRobotDialog!!.isShowing()) {
            aiRobotDialog!!.show()
        }
    }

    /**
     * Dismisses only while the activity is alive and the dialog is showing. An
     * IllegalArgumentException from dismiss is caught and ignored.
     */
    override fun dismissAiRobotDialog() {
        if (!isFinishing() && !isDestroyed()) {
            val dialog = aiRobotDialog
            if (dialog != null && dialog.isShowing()) {
                try {
                    dialog.dismiss()
                } catch (e: IllegalArgumentException) {
                    return
                }
            }
        }
    }

    /**
     * A null paper or an empty question list shows the empty state and stops. The order matters:
     * applyPaperInfo sets examRecordId before the store is cleared and the adapter is updated.
     * restorePagerPosition runs last, because it needs the filled questions list and pager. addAll
     * appends to whatever questions already holds.
     */
    override fun showPaper(result: com.app.course.exam.ExamPaper?) {
        if (result == null || com.app.core.utils.CollectionUtils.isEmpty(result.questionList)) {
            setLoading(false)
            return
        }
        applyPaperInfo(result)
        findViewById<NewExamTitleView>(com.app.course.ViewIds.dialog_new_quizzes_title).resetTimer()
        clearAnswerStore(result.recordId)
        this.questions.addAll(result.questionList)
        // Example: if the last question has sequence 8 and sub-questions with sequences 8, 9 and
        // 10, lastSequence becomes 10. Without sub-questions it would be 8.
        if (this.questions.get(this.questions.size - 1)?.subQuestion != null && this.questions.get(this.questions.size - 1).subQuestion.size > 0) {
            this.lastSequence = this.questions.get(this.questions.size - 1).subQuestion.get(this.questions.get(this.questions.size - 1).subQuestion.size - 1).sequence
        } else {
            this.lastSequence = this.questions.get(this.questions.size - 1).sequence
        }
        findViewById<com.app.course.ui.vip.homework.HomeworkQuestionViewPager>(com.app.course.ViewIds.dialog_new_quizzes_viewpager).setItemNum(this.questions.size)
        pagerAdapter?.updateQuestions(this.questions, this.lastSequence, this.fromSource, this.selectQuestionId, this.examRecordId)
        buildAnswerCards()
        restorePagerPosition()
    }
}
