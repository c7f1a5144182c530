/*
 * Keeps each student's exam answers and papers in a local greenDAO database. Answer rows are
 * looked up by record id, question id and question sub id, and every answer-row query is also
 * filtered by the signed-in user id from AccountUtils. saveQuestions flattens downloaded questions
 * into one row per answerable unit and upserts each row through findAnswer. The submitter turns
 * outgoing requests into rows with toStoreEntities, writes them as unpushed through updateAnswer,
 * and calls markPushed after a successful upload. Paper rows are keyed only by record id.
 */
package com.app.course.exam;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.dao.ExamAnswerStoreEntity;
import com.app.core.greendao.dao.ExamPaperEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.CollectionUtils;
import com.app.ucapp.ExamAnswerStoreEntityDao;
import com.app.ucapp.ExamPaperEntityDao;

import org.greenrobot.greendao.query.QueryBuilder;

import java.util.ArrayList;
import java.util.List;

public class ExamAnswerStore {
    /**
     * Builds one unsaved row per answer in the request, copying the request's record id and each
     * answer's fields; nothing is written to the database here. Returns null, not an empty list,
     * when the request is null or its answer list is null or empty, so callers must null-check.
     */
    @Nullable
    public static List<ExamAnswerStoreEntity> toStoreEntities(ExamAnswerRequest examAnswerRequest) {
        List<ExamAnswerStoreEntity> tmp = new ArrayList<>();
        if (examAnswerRequest == null || examAnswerRequest.getAnswerList() == null || examAnswerRequest.getAnswerList().size() < 1) {
            return null;
        }
        List<ExamAnswerEntity> answers = examAnswerRequest.getAnswerList();
        for (int i = 0, count = answers.size(); i < count; i++) {
            ExamAnswerEntity e = answers.get(i);
            ExamAnswerStoreEntity ea = new ExamAnswerStoreEntity();
            // A student id that does not parse as an integer, such as "abc", is ignored and the
            // field is left unset instead of aborting the whole conversion.
            try {
                ea.setStudentId(Integer.parseInt(examAnswerRequest.getStudentId()));
            } catch (Exception e1) {

            }
            ea.setRecordId(examAnswerRequest.getRecordId());
            ea.setAnswer(e.getAnswer());
            ea.setAnswerTime(e.getAnswerTime());
            ea.setQuestionId(e.getQuestionId());
            ea.setQuestionSubId(e.getQuestionSubId());
            ea.setQuestionType(e.getQuestionType());
            ea.setSequence(e.getSequence());
            tmp.add(ea);
        }
        return tmp;
    }

    /**
     * Updates only an existing row found by its key and never inserts. A missing row is silently
     * skipped, so answers for questions not yet stored by saveQuestions are lost here.
     */
    public static void updateAnswer(Context context, ExamAnswerStoreEntity examAnswerStore, boolean forceUpdate) {
        if (examAnswerStore == null) return;
        ExamAnswerStoreEntity targetStore = findAnswer(context, examAnswerStore.getRecordId(), examAnswerStore.getQuestionId(), examAnswerStore.getQuestionSubId());
        if (targetStore == null) {
            return;
        }
        // With forceUpdate true, a row whose hasPush is false keeps its local answer. saveQuestion
        // always passes true, so a server reload cannot overwrite an answer still waiting to
        // upload, while saveLocalAnswer passes false and always writes.
        if (targetStore.getHasPush() == false && forceUpdate) {
            return;
        }
        targetStore.setAnswer(examAnswerStore.getAnswer());
        targetStore.setAnswerTime(examAnswerStore.getAnswerTime());
        // The question type is filled only when the stored row has none, so a type already saved
        // is never replaced.
        if (targetStore.getQuestionType() == null)
            targetStore.setQuestionType(examAnswerStore.getQuestionType());
        // The pushed flag comes from the caller's entity; saveLocalAnswer clears it before
        // calling, which is what marks the row as awaiting upload.
        targetStore.setHasPush(examAnswerStore.getHasPush());
        DaoUtil.getDaoSession(context).getExamAnswerStoreEntityDao().update(targetStore);
    }

    /**
     * Same lookup-then-update as updateAnswer, but it also copies sequence, leaves hasPush
     * untouched and has no forceUpdate guard; saveAnswerEntity uses it for existing rows.
     */
    public static void updateAnswerSequence(Context context, ExamAnswerStoreEntity examAnswerStore) {
        if (examAnswerStore == null) return;
        ExamAnswerStoreEntity targetStore = findAnswer(context, examAnswerStore.getRecordId(), examAnswerStore.getQuestionId(), examAnswerStore.getQuestionSubId());
        if (targetStore == null) {
            return;
        }
        targetStore.setAnswer(examAnswerStore.getAnswer());
        targetStore.setAnswerTime(examAnswerStore.getAnswerTime());
        targetStore.setSequence(examAnswerStore.getSequence());
        if (targetStore.getQuestionType() == null)
            targetStore.setQuestionType(examAnswerStore.getQuestionType());
        DaoUtil.getDaoSession(context).getExamAnswerStoreEntityDao().update(targetStore);
    }

    /**
     * Returns the current student's rows for the record in ascending sequence order. Any query
     * exception is swallowed and yields null, so callers see null on failure rather than an empty
     * list.
     */
    @Nullable
    public static List<ExamAnswerStoreEntity> queryAnswersByRecord(Context context, int recordId) {
        QueryBuilder<ExamAnswerStoreEntity> queryBuilder = DaoUtil.getDaoSession(context).getExamAnswerStoreEntityDao().queryBuilder();
        queryBuilder.where(
                ExamAnswerStoreEntityDao.Properties.StudentId.eq(AccountUtils.getUserIdInt(context)),
                ExamAnswerStoreEntityDao.Properties.RecordId.eq(recordId)
        );
        queryBuilder.orderAsc(ExamAnswerStoreEntityDao.Properties.Sequence);
        List<ExamAnswerStoreEntity> storeEntities = null;
        try {
            storeEntities = queryBuilder.list();
        } catch (Exception e) {
        }
        return storeEntities;
    }

    /**
     * Returns true when at least one of this student's rows for the record has an empty or null
     * answer. It returns false when every row is answered, when no rows exist, or when the query
     * throws.
     */
    public static boolean hasFilledAnswers(Context context, int recordId) {
        QueryBuilder<ExamAnswerStoreEntity> queryBuilder = DaoUtil.getDaoSession(context).getExamAnswerStoreEntityDao().queryBuilder();
        queryBuilder.where(
                ExamAnswerStoreEntityDao.Properties.StudentId.eq(AccountUtils.getUserIdInt(context)),
                ExamAnswerStoreEntityDao.Properties.RecordId.eq(recordId),
                queryBuilder.or(ExamAnswerStoreEntityDao.Properties.Answer.eq(""), ExamAnswerStoreEntityDao.Properties.Answer.isNull())
        );
        List<ExamAnswerStoreEntity> storeEntities = null;
        try {
            storeEntities = queryBuilder.list();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (CollectionUtils.isEmpty(storeEntities)) {
            return false;
        }
        return true;
    }

    /**
     * Not filtered by student. Returns null when no paper matches; greenDAO's unique() throws if
     * several rows share the record id, which savePaper avoids by deleting before inserting.
     */
    public static ExamPaperEntity queryPaper(Context context, int recordId) {
        QueryBuilder<ExamPaperEntity> queryBuilder = DaoUtil.getDaoSession(context).getExamPaperEntityDao().queryBuilder();
        queryBuilder.where(ExamPaperEntityDao.Properties.RecordId.eq(recordId));
        return queryBuilder.unique();
    }

    /**
     * Returns the lowest-sequence row whose answer is exactly the empty string. Null answers are
     * not matched, unlike hasFilledAnswers, and limit(1) keeps unique() from failing on several
     * matches.
     */
    public static ExamAnswerStoreEntity queryFirstAnswer(Context context, int recordId) {
        QueryBuilder<ExamAnswerStoreEntity> queryBuilder = DaoUtil.getDaoSession(context).getExamAnswerStoreEntityDao().queryBuilder();
        queryBuilder.where(
                ExamAnswerStoreEntityDao.Properties.StudentId.eq(AccountUtils.getUserIdInt(context)),
                ExamAnswerStoreEntityDao.Properties.RecordId.eq(recordId),
                ExamAnswerStoreEntityDao.Properties.Answer.eq("")
        );
        queryBuilder.orderAsc(ExamAnswerStoreEntityDao.Properties.Sequence);
        queryBuilder.limit(1);
        return queryBuilder.unique();
    }


    /**
     * Shared key lookup for every update and upsert path. It returns null both when nothing
     * matches and when the query throws. Because of limit(1), duplicate keys yield a single row
     * instead of an exception.
     */
    public static ExamAnswerStoreEntity findAnswer(Context context, int recordId, int questionId, int questionSubId) {
        try {
            QueryBuilder<ExamAnswerStoreEntity> queryBuilder = DaoUtil.getDaoSession(context).getExamAnswerStoreEntityDao().queryBuilder();
            queryBuilder.where(
                    ExamAnswerStoreEntityDao.Properties.StudentId.eq(AccountUtils.getUserIdInt(context)),
                    ExamAnswerStoreEntityDao.Properties.RecordId.eq(recordId),
                    ExamAnswerStoreEntityDao.Properties.QuestionId.eq(questionId),
                    ExamAnswerStoreEntityDao.Properties.QuestionSubId.eq(questionSubId)
            );
            queryBuilder.limit(1);
            return queryBuilder.unique();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Re-reads the stored row by key and sets only its pushed flag; the passed entity is not
     * modified. If the row is gone, for example after deleteAnswers, nothing happens.
     */
    public static void markPushed(Context context, ExamAnswerStoreEntity entity) {
        if (entity == null) return;
        ExamAnswerStoreEntityDao dao = DaoUtil.getDaoSession(context).getExamAnswerStoreEntityDao();
        ExamAnswerStoreEntity targetStore = findAnswer(context, entity.getRecordId(), entity.getQuestionId(), entity.getQuestionSubId());
        if (targetStore == null) {
            return;
        }
        targetStore.setHasPush(true);
        dao.update(targetStore);
    }

    /**
     * Upsert by key: inserts the caller's entity when no row matches, otherwise applies
     * updateAnswer with the given forceUpdate. Insert and update exceptions are swallowed.
     */
    public static void saveAnswer(Context context, ExamAnswerStoreEntity examAnswerStore, boolean forceUpdate) {
        // These are static greenDAO flags, so SQL and value logging is switched on for every query
        // builder in the process and stays on after this method returns.
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        if (examAnswerStore == null) return;
        ExamAnswerStoreEntityDao dao = DaoUtil.getDaoSession(context).getExamAnswerStoreEntityDao();
        ExamAnswerStoreEntity targetStore = findAnswer(context, examAnswerStore.getRecordId(), examAnswerStore.getQuestionId(), examAnswerStore.getQuestionSubId());
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        try {
            if (targetStore == null) {
                dao.insert(examAnswerStore);
            } else {
                // updateAnswer repeats the key lookup, so the row found above is only used to
                // choose between insert and update.
                updateAnswer(context, examAnswerStore, forceUpdate);
            }
        } catch (Exception e) {
        }
    }


    /**
     * Bulk-deletes all of the current student's rows for the record in one statement. This delete
     * variant leaves entity objects already loaded in the session's identity scope attached.
     */
    public static void deleteAnswers(Context context, int recordId) {
        QueryBuilder<ExamAnswerStoreEntity> queryBuilder = DaoUtil.getDaoSession(context).getExamAnswerStoreEntityDao().queryBuilder();
        queryBuilder.where(
                ExamAnswerStoreEntityDao.Properties.StudentId.eq(AccountUtils.getUserIdInt(context)),
                ExamAnswerStoreEntityDao.Properties.RecordId.eq(recordId)
        );
        queryBuilder.buildDelete().executeDeleteWithoutDetachingEntities();
    }


    /**
     * Does nothing on a null context, an empty or null list, or a record id of 0. A null entry
     * ends the loop, so questions after it are not stored. Each top-level question is saved with
     * parent id 0.
     */
    public static void saveQuestions(Context context, List<ExamQuestionEntity> questions, int recordId) {
        if (context == null || questions == null || questions.size() < 1 || recordId == 0) return;
        for (int i = 0, count = questions.size(); i < count; i++) {
            ExamQuestionEntity e = questions.get(i);
            if (e == null) return;
            int userId = AccountUtils.getUserIdInt(context);
            saveQuestion(context, e, userId, recordId, 0);
        }
    }

    /**
     * Chooses the row layout by question type. Choice and essay questions give one row under the
     * question id with 0 in the slot the other branches fill with a blank or sub-question id.
     * Fill-blank questions give one row per non-null blank, carrying the blank id. Reading and
     * matching questions give one row per sub-question, under that sub-question's own id and
     * sequence. JUDGE_ESSAY gives two rows under the parent id, each carrying a sub-question id.
     * COMPREHENSIVE recurses. Unknown types store nothing. Every row goes through saveAnswer with
     * forceUpdate true.
     */
    public static void saveQuestion(Context context, ExamQuestionEntity question, int userId, int recordId, int parentQuestionId) {
        if (question == null) return;
        //单选、多选、判断
        if (TextUtils.equals(question.questionType, "SINGLE_CHOICE")
                || TextUtils.equals(question.questionType, "MULTI_CHOICE")
                || TextUtils.equals(question.questionType, "JUDGE_CHOICE")
                || TextUtils.equals(question.questionType, "ESSAY")
                ) {
            ExamAnswerStoreEntity rootEntity = new ExamAnswerStoreEntity(null, userId, recordId, question.questionId, null, 0, question.studentAnswer, 0, question.sequence, question.favorite, question.totalTime, question.canAnswer, question.answeredCount, true);
            //没有子题的主观题，也要存入sub_question_id
            saveAnswer(context, rootEntity, true);
        }
        //填空题
        else if (TextUtils.equals(question.questionType, "ORDER_FILL_BLANK")
                || TextUtils.equals(question.questionType, "DISORDER_FILL_BLANK")
                ) {
            if (question.blankList != null && question.blankList.size() >= 1) {
                for (int j = 0, blankCount = question.blankList.size(); j < blankCount; j++) {
                    ExamBlankEntity blank = question.blankList.get(j);
                    if (blank != null) {
                        ExamAnswerStoreEntity rootEntity = new ExamAnswerStoreEntity(null, userId, recordId,
                                question.questionId, question.questionType, blank.id, blank.studentAnswer, 0,
                                question.sequence, question.favorite, question.totalTime, question.canAnswer, question.answeredCount, true);
                        saveAnswer(context, rootEntity, true);
                    }
                }
            }
        }
        //阅读理解（先到题），连线题
        else if (TextUtils.equals(question.questionType, "READING_COMPREHENSION")
                || TextUtils.equals(question.questionType, "MANY_TO_MANY")
                ) {
            if (question.subQuestion != null && question.subQuestion.size() >= 1) {
                for (int j = 0, questionCount = question.subQuestion.size(); j < questionCount; j++) {
                    ExamQuestionEntity subQuestion = question.subQuestion.get(j);
                    if (subQuestion != null) {
                        ExamAnswerStoreEntity rootEntity = new ExamAnswerStoreEntity(null, userId, recordId,
                                subQuestion.questionId, null, 0, subQuestion.studentAnswer, 0, subQuestion.sequence,
                                question.favorite, question.totalTime, question.canAnswer, question.answeredCount, true
                        );
                        saveAnswer(context, rootEntity, true);
                    }
                }
            }
        }
        //判断题（先到题）
        else if (TextUtils.equals(question.questionType, "JUDGE_ESSAY")) {
            // Any count other than exactly two sub-questions stores nothing for this question, and
            // the return leaves the method.
            if (question.subQuestion == null || question.subQuestion.size() != 2) return;
            for (int j = 0; j < 2; j++) {
                ExamQuestionEntity subQuestion = question.subQuestion.get(j);
                if (subQuestion != null) {
                    ExamAnswerStoreEntity rootEntity = new ExamAnswerStoreEntity(null, userId, recordId,
                            question.questionId, null, subQuestion.questionId, subQuestion.studentAnswer, 0, question.sequence,
                            question.favorite, question.totalTime, question.canAnswer, question.answeredCount, true
                    );
                    saveAnswer(context, rootEntity, true);
                }
            }
        }
        //综合题
        else if (TextUtils.equals(question.questionType, "COMPREHENSIVE")) {
            // Each child goes back through the type dispatch with this question's id as parent, so
            // a nested comprehensive question recurses again.
            if (question.subQuestion != null && question.subQuestion.size() >= 1) {
                for (int j = 0, count = question.subQuestion.size(); j < count; j++) {
                    saveQuestion(context, question.subQuestion.get(j), userId, recordId, question.questionId);
                }
            }
        }
    }

    /**
     * Same upsert as saveAnswer, but an existing row is updated through updateAnswerSequence:
     * sequence is refreshed, the pushed flag is kept, and there is no forceUpdate check.
     */
    public static void saveAnswerEntity(Context context, ExamAnswerStoreEntity examAnswerStore) {
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        if (examAnswerStore == null) return;
        ExamAnswerStoreEntityDao dao = DaoUtil.getDaoSession(context).getExamAnswerStoreEntityDao();
        ExamAnswerStoreEntity targetStore = findAnswer(context, examAnswerStore.getRecordId(), examAnswerStore.getQuestionId(), examAnswerStore.getQuestionSubId());
        QueryBuilder.LOG_SQL = true;
        QueryBuilder.LOG_VALUES = true;
        try {
            if (targetStore == null) {
                dao.insert(examAnswerStore);
            } else {
                updateAnswerSequence(context, examAnswerStore);
            }
        } catch (Exception e) {
        }
    }

    /**
     * The paper must not be null, because its record id is read before any check. Deleting the
     * previous paper first keeps this path at one paper per record id, which queryPaper's unique()
     * depends on.
     */
    public static void savePaper(Context context, ExamPaperEntity examPaper) {
        ExamPaperEntityDao dao = DaoUtil.getDaoSession(context).getExamPaperEntityDao();
        QueryBuilder<ExamPaperEntity> queryBuilder = dao.queryBuilder();
        queryBuilder.where(ExamPaperEntityDao.Properties.RecordId.eq(examPaper.getRecordId()));
        ExamPaperEntity latestPaper = queryBuilder.unique();
        if (latestPaper != null) {
            dao.delete(latestPaper);
        }
        dao.insertOrReplace(examPaper);
    }
}
