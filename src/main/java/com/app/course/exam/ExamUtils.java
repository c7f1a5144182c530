/*
 * Static helpers for exam question data. They map a question type code to its display string
 * resource, find a question or one of its blanks or sub-questions in a question list, and resolve
 * the question id of the first stored answer. The lookup helpers search only one level below each
 * top-level question, so indexOfQuestion reports the position of the parent that holds a matching
 * blank or sub-question.
 */
package com.app.course.exam;

import android.content.Context;
import android.text.TextUtils;

import com.app.core.greendao.dao.ExamAnswerStoreEntity;
import com.app.course.StringResources;

import java.util.List;

public class ExamUtils {
    /**
     * Returns 0 for a null or unrecognised type. ORDER_FILL_BLANK and DISORDER_FILL_BLANK both map
     * to the same fill-blank string.
     */
    public static int getQuestionTypeRes(String type) {
        if (type == null) return 0;
        int resId = 0;
        if (type.equals("SINGLE_CHOICE")) {
            // 单选
            resId = StringResources.question_type_signle_choice;
        } else if (type.equals("MULTI_CHOICE")) {
            // 多选
            resId = StringResources.question_type_multi_choice;
        } else if (type.equals("JUDGE_CHOICE")) {
            // 判断
            resId = StringResources.question_type_judge_choice;
        } else if (type.equals("SUBJECTIVE")) {
            // 主观题
            resId = StringResources.question_type_subjective;
        } else if (type.equals("ORDER_FILL_BLANK")) {
            // 填空题 -- 有序
            resId = StringResources.question_type_fill_blank;
        } else if (type.equals("DISORDER_FILL_BLANK")) {
            // 填空题 -- 无序
            resId = StringResources.question_type_fill_blank;
        } else if (type.equals("JUDGE_ESSAY")) {
            // 判断题
            resId = StringResources.question_type_judge_essay;
        } else if (type.equals("ESSAY")) {
            // 问答题
            resId = StringResources.question_type_essay;
        } else if (type.equals("COMPREHENSIVE")) {
            // 综合题
            resId = StringResources.question_type_comprehensive;
        } else if (type.equals("READING_COMPREHENSION")) {
            // 阅读理解
            resId = StringResources.question_type_reading_comprehension;
        } else if (type.equals("MANY_TO_MANY")) {
            resId = StringResources.question_type_many_to_many;
        }
        return resId;
    }

    /**
     * 判断题目是否存在解析
     */
    public static boolean hasAnalysis(ExamQuestionEntity entity) {
        if (entity == null) return false;
        return (entity != null && !TextUtils.isEmpty(entity.analysis));
    }

    /**
     * 查找试题在列表中的位置
     */
    public static int indexOfQuestion(List<ExamQuestionEntity> list, int questionId) {
        // A null or empty list returns 0, the same value as a match at the first position. A
        // non-empty list with no match returns -1.
        if (list == null) return 0;
        int amount = list.size();
        if (amount < 1) return 0;
        for (int i = 0; i < amount; i++) {
            ExamQuestionEntity entity = list.get(i);
            if (containsQuestion(entity, questionId)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * 判断试题是否包含指定id的子试题
     */
    public static boolean containsQuestion(ExamQuestionEntity entity, int questionId) {
        // Checks the question's own id, then each blank id, then each direct sub-question id,
        // skipping null entries. Deeper sub-questions are not searched. Example: a question with
        // id 10 and blanks 11 and 12 matches 12, so indexOfQuestion returns that question's
        // position.
        if (entity == null) return false;
        if (questionId == entity.questionId) return true;
        List<ExamBlankEntity> blanks = entity.blankList;
        List<ExamQuestionEntity> subs = entity.subQuestion;
        if (blanks != null) {
            int blankCount = blanks.size();
            if (blankCount > 0) {
                for (int i = 0; i < blankCount; i++) {
                    ExamBlankEntity blankEntity = blanks.get(i);
                    if (blankEntity == null) continue;
                    if (blankEntity.id == questionId) return true;
                }
            }
        }
        if (subs != null) {
            int subCount = subs.size();
            if (subCount > 0) {
                for (int i = 0; i < subCount; i++) {
                    ExamQuestionEntity subEntity = subs.get(i);
                    if (subEntity == null) continue;
                    if (subEntity.questionId == questionId) return true;
                }
            }
        }
        return false;
    }

    /**
     * 从缓存中查找题目的id
     */
    public static int getStoredQuestionId(Context context, int questionId) {
        // Queries the store with the application context. Returns -1 when no answer is stored for
        // the id.
        ExamAnswerStoreEntity answerStoreEntity = ExamAnswerStore.queryFirstAnswer(context.getApplicationContext(), questionId);
        if (answerStoreEntity == null) return -1;
        // A non-zero sub-question id takes precedence over the parent id. For example, sub id 7
        // with question id 3 gives 7, while sub id 0 gives 3.
        return answerStoreEntity.getQuestionSubId() != 0 ? answerStoreEntity.getQuestionSubId() : answerStoreEntity.getQuestionId();
    }
}
