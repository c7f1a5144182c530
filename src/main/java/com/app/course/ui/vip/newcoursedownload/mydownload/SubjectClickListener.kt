/*
 * Forwards a row tap to the optional subject listener with the entity's subjectId and subjectName,
 * and does nothing when no listener was given.
 */
package com.app.course.ui.vip.newcoursedownload.mydownload

import android.view.View

import com.app.core.greendao.entity.DownloadSubjectEntity

internal class SubjectClickListener(private val listener: MyDownloadItemAdapter.OnSubjectClickListener?,
                                    private val entity: DownloadSubjectEntity) : View.OnClickListener {
    override fun onClick(v: View) {
        listener?.onSubjectClick(entity.subjectId, entity.subjectName)
    }
}
