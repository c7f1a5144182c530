/*
 * Declares the calls a quizzes screen makes on its presenter, which is bound to a NewQuizzesView
 * through the Presenter base type. Most calls load one kind of question set, keyed by a paper code
 * or a numeric id. The others submit an answer list, add a question to favorites, or page through
 * collected questions.
 */
package com.app.course.newExamlibrary.examQuizzes;

import com.app.core.ui.base.Presenter;
import com.app.course.exam.ExamAnswerEntity;

import java.util.List;

/**
 * What the paper screens ask of their presenter: load each kind of paper, submit, collect; bound to
 * NewQuizzesView.
 */
public interface NewQuizzesPresenter extends Presenter<NewQuizzesView> {

    void loadRealExamPaper(String paperCode, int recordId);

    void loadHomeworkPaper(String paperCode, int teachUnitId);

    void loadIntelligentExercise(int recordId);

    void loadIntelligentPushQuestions(int knowledgeTreeId);

    void loadGroupExerciseAgain(int recordId);

    void loadWrongQuestionLabels(int wrongQuestionPushId);

    void submitAndLoadResult(List<ExamAnswerEntity> answerList, int recordId, String type);

    void submitExerciseAnswers(List<ExamAnswerEntity> answerList, int recordId, String type);

    void loadQuestionAnalysis(int recordId, String exerciseType);

    void loadWrongQuestionPushQuestions(int wrongQuestionPushId);

    void loadNewQuizPaper(String paperCode, int teachUnitId);

    void loadStudyAnalysisQuestions(int studyAnalysisId);

    void addToFavorites(int questionId);

    void loadStudyAnalysisLabels(int studyAnalysisId);

    /**
     * The two collection queries share ordDetailId, subjectId, collectionType and the paging pair
     * pageSize and pagestart; only the node variant also takes lastLevelNodeId.
     */
    void queryQuestionCollectionByNode(int ordDetailId, int subjectId, int lastLevelNodeId, int collectionType, int pageSize, int pagestart);

    void queryQuestionCollectionByTime(int ordDetailId, int subjectId, int collectionType, int pageSize, int pagestart);

    void loadKnowledgeNodeQuestions(int lastLevelNodeId, int resetFlag);

    void loadMockExamPaper(String paperCode, int recordId);

    void loadCollectionExerciseList(int questionId, int subjectId, String type, int sequenceType, int lastLevelNodeId);

    void loadGroupPaper(String paperCode, int roundId, String caseId);
}
