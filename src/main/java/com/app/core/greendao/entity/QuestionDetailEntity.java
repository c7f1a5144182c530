package com.app.core.greendao.entity;

/**
 * The question list of an older tiku paper, kept by ExamUtils while a paper is open. Members are added
 * as the screens that read them come into the build.
 */
public class QuestionDetailEntity {
}
