/*
 * Holds the current term value and the list of term groups.
 */
package com.app.course.entity

class MistakeCourseBySubjectWrapper {
    var currentTerm: Int? = null
    var termList: List<MistakeClassifyBySubject>? = null

}
