/*
 * Calls the ExamAnswerJudge object inside SubmitAnswerHolder directly, with no Android runtime. It
 * derives an aggregate question's result code from its sub-questions, sorts answer-card entries
 * into type groups, and turns judged questions into submit entries. The question helper builds
 * each input from a type, a result code and optional sub-questions.
 */
package com.app.course.questionbank;

import static org.junit.Assert.assertEquals;

import com.app.course.exam.ExamBlankEntity;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.questionbank.examentity.SubmitAnswerEntityV3;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/** The local judging of the practice engine: aggregate questions, the answer card groups, the submitted answers. */
public class ExamAnswerJudgeTest {

    /**
     * With no subs given the question has no sub-questions, which is how plain questions are built
     * below.
     */
    private static ExamQuestionEntity question(String type, int correct, ExamQuestionEntity... subs) {
        ExamQuestionEntity q = new ExamQuestionEntity();
        q.questionType = type;
        q.correct = correct;
        q.subQuestion.addAll(Arrays.asList(subs));
        return q;
    }

    @Test
    public void judgesAggregateQuestionsFromTheirSubQuestions() {
        SubmitAnswerHolder.ExamAnswerJudge judge = SubmitAnswerHolder.ExamAnswerJudge;
        // The aggregate's own code, 5, is not what comes back: sub codes 1 and 2 give 3, both 1
        // give 1, and 2 with 0 give 2.
        assertEquals(3, judge.resolveCorrectType(question("COMPREHENSIVE", 5, question("SINGLE_CHOICE", 1), question("SINGLE_CHOICE", 2))));
        assertEquals(1, judge.resolveCorrectType(question("MANY_TO_MANY", 5, question("SINGLE_CHOICE", 1), question("SINGLE_CHOICE", 1))));
        assertEquals(2, judge.resolveCorrectType(question("READING_COMPREHENSION", 5, question("SINGLE_CHOICE", 2), question("SINGLE_CHOICE", 0))));
        // judgement right, essay not marked by the teacher yet: partly right
        assertEquals(3, judge.resolveCorrectType(question("JUDGE_ESSAY", 5, question("JUDGE_CHOICE", 1), question("ESSAY", 2))));
        // With only its judgement sub-question, coded 1, a JUDGE_ESSAY still resolves to 2, not 1.
        assertEquals(2, judge.resolveCorrectType(question("JUDGE_ESSAY", 5, question("JUDGE_CHOICE", 1))));
        // A question with no sub-questions keeps its own code.
        assertEquals(2, judge.resolveCorrectType(question("SINGLE_CHOICE", 2)));
        // while the host shows the question: answered (4) once the first sub-question is, else unanswered (5)
        assertEquals(4, judge.computeAggregateStatus(question("COMPREHENSIVE", 5, question("SINGLE_CHOICE", 2))));
        assertEquals(5, judge.computeAggregateStatus(question("MANY_TO_MANY", 5, question("SINGLE_CHOICE", 5))));
        // A question with no sub-questions gives 5 here even though its own code is 1.
        assertEquals(5, judge.computeAggregateStatus(question("SINGLE_CHOICE", 1)));
    }

    @Test
    public void groupsTheAnswerCardByTypeInAFixedOrder() {
        List<GroupEntity> groups = SubmitAnswerHolder.ExamAnswerJudge.groupByType(Arrays.asList(
                new ExamCardEntity(1, 1, 5, "MULTI_CHOICE"), new ExamCardEntity(2, 2, 1, "SINGLE_CHOICE"),
                new ExamCardEntity(3, 3, 2, "WHATEVER"), new ExamCardEntity(4, 4, 5, "SINGLE_CHOICE")));
        // The order ignores the input's order: MULTI_CHOICE comes first in the list, yet single
        // choice heads the groups, holding cards 2 and 4; the unknown type WHATEVER falls into the
        // last group, "其他".
        assertEquals(3, groups.size());
        assertEquals("单选题", groups.get(0).getQuestionType());
        assertEquals(2, groups.get(0).getGroupList().size());
        assertEquals("多选题", groups.get(1).getQuestionType());
        assertEquals("其他", groups.get(2).getQuestionType());
    }

    @Test
    public void submitsScoresPerBlankAndOnlyTheSkippedWhenAbsent() {
        // An ORDER_FILL_BLANK question is submitted per blank: two entries, each carrying its
        // blank's id as the sub-id.
        ExamQuestionEntity blank = question("ORDER_FILL_BLANK", 2);
        blank.questionId = 7;
        ExamBlankEntity right = new ExamBlankEntity();
        right.id = 70; right.correct = true; right.score = 2; right.studentAnswer = "a";
        ExamBlankEntity wrong = new ExamBlankEntity();
        wrong.id = 71; wrong.score = 2; wrong.studentAnswer = "b";
        blank.blankList.addAll(Arrays.asList(right, wrong));
        ExamQuestionEntity partly = question("ESSAY", 3);
        partly.questionId = 8; partly.score = 10;
        ExamQuestionEntity skipped = question("SINGLE_CHOICE", 5);
        skipped.questionId = 9;

        List<SubmitAnswerEntityV3> all = SubmitAnswerHolder.ExamAnswerJudge.buildSubmitAnswers(Arrays.asList(blank, partly, skipped), false);
        assertEquals(4, all.size());
        assertEquals(70, all.get(0).getQuestionSubId());
        // The right blank earns its score, 2.0; the wrong one earns 0.0.
        assertEquals(2.0, all.get(0).getStuScore(), 0);
        assertEquals(0.0, all.get(1).getStuScore(), 0);
        // The essay coded 3 with score 10 is expected at half, 5.0; the skipped question makes the
        // fourth entry.
        assertEquals(5.0, all.get(2).getStuScore(), 0);

        // With the flag true only the question coded 5, id 9, is submitted.
        List<SubmitAnswerEntityV3> absent = SubmitAnswerHolder.ExamAnswerJudge.buildSubmitAnswers(Arrays.asList(blank, partly, skipped), true);
        assertEquals(1, absent.size());
        assertEquals(9, absent.get(0).getQuestionId());
    }
}
