/*
 * Presenter contract for the question bank home screen, bound to QuestionBankView and adding no
 * members of its own.
 */
package com.app.course.newquestionlibrary.homepage

import com.app.core.ui.base.Presenter

interface QuestionBankPresenter : Presenter<QuestionBankView>
