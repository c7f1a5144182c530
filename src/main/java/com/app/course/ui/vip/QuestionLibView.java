/*
 * Callbacks that a question library screen implements to show libraries, an empty state, subjects
 * and subject question counts; action is handed back with each subject result.
 */
package com.app.course.ui.vip;

import com.app.core.greendao.entity.QuestionLibraryEntity;
import com.app.core.greendao.entity.SubjectEntity;
import com.app.core.greendao.entity.SubjectQuestionCountEntity;

import java.util.List;

public interface QuestionLibView {

    void showQuestionLibs(List<QuestionLibraryEntity> questionLibraries);

    void showEmptyState();

    void showSubjects(int action, List<SubjectEntity> subjects);

    void showSubjectQuestionCounts(int action, boolean queryQuestionCount, List<SubjectQuestionCountEntity> entities);
}
