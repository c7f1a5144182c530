/*
 * Data holder for a course list: subject pass and total counts, lesson counters for packages
 * without an exam plan, nullable schedule and term text, an Int exam-plan flag, and the term
 * subjects and subject lists.
 */
package com.app.course.entity

data class CourseListEntity(var passSubjectCount: Int,
                            var totalSubjectCount: Int,
                            var totalLessonCountNoExamPlan: Int,
                            var startedLessonCountNoExamPlan: Int,
                            var attendLessonCountNoExamPlan: Int,
                            var studySchedule: String?,
                            var termDesp: String?,
                            var packageHasExamPlan: Int,
                            var termSubject: ArrayList<TermSubjectEntity>,
                            var subjectList: ArrayList<SubjectListEntity>
)
