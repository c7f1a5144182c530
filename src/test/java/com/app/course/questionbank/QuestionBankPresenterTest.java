/*
 * Drives QuestionBankPresenter against the local ApiServer through a stub view, and checks that a
 * chapter exercise's submitted answers come back when the paper is loaded again under a cache key.
 * The stub view keeps each paper passed to showExam in a shared field. load clears that field,
 * starts a request and pumps the main looper until a paper arrives. The order of steps matters:
 * the first load gives the record id and questions, the submit must settle before the second load,
 * and the third call repeats the second call's key.
 */
package com.app.course.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.os.Looper;

import com.app.core.utils.AccountUtils;
import com.app.course.exam.ExamPaper;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.questionbank.examentity.SubmitAnswerEntityV3;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/** The practice engine's conversation with the server: a chapter's paper, the answers kept, the paper resumed from the cache. */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankPresenterTest {

    private ExamPaper shown;

    /**
     * Every callback except showExam is a no-op. Network is reported as available and the context
     * is the Robolectric application, so the presenter runs with no real screen.
     */
    private final ExamWorkView view = new ExamWorkView() {
        @Override public void showEmptyView(boolean show) { }
        @Override public void showExam(ExamPaper examPaper) { shown = examPaper; }
        @Override public void showProgress(boolean show) { }
        @Override public Context getContext() { return RuntimeEnvironment.getApplication(); }
        @Override public void dismissDialog() { }
        @Override public void hideLoading() { }
        @Override public void showLoading() { }
        @Override public void onError(String message) { }
        @Override public boolean isNetworkAvailable() { return true; }
    };

    private ExamPaper load(QuestionBankPresenter presenter, String cacheKey) throws InterruptedException {
        // Cleared first; otherwise the loop below would stop at once on the paper from an earlier
        // load.
        shown = null;
        presenter.loadLastNodeQuestions(901, 0, "CHAPTER_EXERCISE", cacheKey);
        // Up to 2000 rounds of 10 ms, about 20 seconds. Idling the main looper each round runs the
        // callbacks the presenter posts there. On timeout null is returned, and the caller's first
        // use of the paper fails.
        for (int i = 0; i < 2000 && shown == null; i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        return shown;
    }

    @Test
    public void answersSubmittedForAChapterComeBackWithItsPaper() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        QuestionBankPresenter presenter = new QuestionBankPresenter(view);
        ExamPaper paper = load(presenter, "");
        assertEquals(2, paper.getQuestionList().size());
        ExamQuestionEntity first = paper.getQuestionList().get(0);
        assertEquals(0, first.correct); // not answered yet

        first.studentAnswer = "B";
        first.correct = 1;
        // Built after the first question is marked with answer B and correct 1, so the submission
        // carries that answer while the second question is left untouched.
        List<SubmitAnswerEntityV3> answers = SubmitAnswerHolder.ExamAnswerJudge.buildSubmitAnswers(paper.getQuestionList(), false);
        presenter.submitChapterExercise(901, paper.getRecordId(), "COMPLETE", answers, "CHAPTER_EXERCISE");
        // the submit's answer is in before the paper is asked for again (a fixed second was short under load)
        com.app.ucapp.Shell.settle();

        ExamPaper resumed = load(presenter, "chapter_901");
        // The resumed paper keeps the first paper's record id, the first question has the
        // submitted answer and mark, and the second still reads 0.
        assertEquals(paper.getRecordId(), resumed.getRecordId());
        assertEquals("B", resumed.getQuestionList().get(0).studentAnswer);
        assertEquals(1, resumed.getQuestionList().get(0).correct);
        assertEquals(0, resumed.getQuestionList().get(1).correct);
        // the same key again: the cached paper, no request
        presenter.loadLastNodeQuestions(901, 0, "CHAPTER_EXERCISE", "chapter_901");
        assertSame(resumed, shown);
    }
}
