/*
 * Loads downloaded courseware and video records for one subject and hands them to a caller's
 * callback. loadSubjectData reads lists from the two DAOs and groups each list by subject id. It
 * then looks up the requested subject in the first pair of groupings.
 */
package com.app.course.ui.vip.newcoursedownload.mydownloading

import android.app.Application
import com.app.core.greendao.dao.DownloadCoursewareDaoUtil
import com.app.core.greendao.dao.DownloadCoursewareEntity
import com.app.core.greendao.dao.VodDownLoadMyEntity
import com.app.course.download.VodDownloadManager

class MyDownloadingRepository(application: Application) {
    private val coursewareDao = DownloadCoursewareDaoUtil(application)
    private val vodDao = VodDownloadManager(application)

    /**
     * Buckets entities by subjectId, keeping input order, and uses key 0 for a null id; for ids
     * [3, null, 3] the result is {3: [first, third], 0: [second]}.
     */
    private fun groupCoursewareBySubject(list: List<DownloadCoursewareEntity>): Map<Int, List<DownloadCoursewareEntity>> {
        val map = mutableMapOf<Int, MutableList<DownloadCoursewareEntity>>()
        for (i in list.indices) {
            val subjectList = map[list[i].subjectId ?: 0]
            if (subjectList == null) {
                map[list[i].subjectId ?: 0] = mutableListOf(list[i])
            } else {
                subjectList.add(list[i])
            }
        }
        return map
    }

    /**
     * Same bucketing as for courseware, applied to video records.
     */
    private fun groupVodBySubject(list: List<VodDownLoadMyEntity>): Map<Int, List<VodDownLoadMyEntity>> {
        val map = mutableMapOf<Int, MutableList<VodDownLoadMyEntity>>()
        for (i in list.indices) {
            val subjectList = map[list[i].subjectId ?: 0]
            if (subjectList == null) {
                map[list[i].subjectId ?: 0] = mutableListOf(list[i])
            } else {
                subjectList.add(list[i])
            }
        }
        return map
    }

    fun loadSubjectData(subjectId: Int, onDownloadDataCallback: DownloadDataCallback) {
        val doneList = coursewareDao.doneList
        val subjectCoursewareDoneMap = groupCoursewareBySubject(doneList)

        val vodDoneList = vodDao.loadUnfinished()
        val subjectVodDoneMap = groupVodBySubject(vodDoneList)

        // A subject with no entries has no key, so these lookups return null, which is why the
        // first two callback parameters are nullable.
        val subjectDoneCourseware = subjectCoursewareDoneMap[subjectId]
        val subjectDoneVod = subjectVodDoneMap[subjectId]

        val coursewareUndoneList = coursewareDao.unDoneList
        groupCoursewareBySubject(coursewareUndoneList)

        val vodUndoneList = vodDao.loadFinished()
        groupVodBySubject(vodUndoneList)

        // The last two arguments are the full lists across all subjects, not narrowed to
        // subjectId.
        onDownloadDataCallback.onDataLoaded(
            subjectDoneCourseware,
            subjectDoneVod,
            coursewareUndoneList,
            vodUndoneList
        )
    }

    /**
     * onDataLoaded is called directly inside loadSubjectData, on the caller's thread, before that
     * method returns.
     */
    interface DownloadDataCallback {
        fun onDataLoaded(
            donePdfList: List<DownloadCoursewareEntity>?,
            doneVideoList: List<VodDownLoadMyEntity>?,
            undonePdfList: List<DownloadCoursewareEntity>,
            undoneVideoList: List<VodDownLoadMyEntity>
        )
    }
}
