/*
 * Reads downloaded courseware and audio records from one DAO and video records from another,
 * groups each set by subjectId, and turns them into display entities. loadSubjectList builds one
 * summary entity per subject, with the file count and total size taken from both sources.
 * loadUndoneList and loadDoneBySubject instead return flat item lists, built by
 * buildDownloadingList. Every method runs synchronously and calls its callback before it returns.
 * The flat-list methods share the resultList field, so each call clears and refills the same list
 * instance that earlier callbacks received.
 */
package com.app.course.ui.vip.newcoursedownload.mydownload

import android.app.Application
import com.app.core.greendao.dao.DownloadCoursewareDaoUtil
import com.app.core.greendao.dao.DownloadCoursewareEntity
import com.app.core.greendao.dao.VodDownLoadMyEntity
import com.app.core.greendao.entity.DownloadSubjectEntity
import com.app.core.greendao.entity.DownloadingVideoAndPdfEntity
import com.app.course.download.VodDownloadManager
import android.text.TextUtils

/**
 * 负责从 DAO 层加载数据并转换为展示实体。
 */
class DownloadListLoader(application: Application) {

    /**
     * Supplies courseware and audio records: getDoneList feeds the subject summary and the
     * per-subject lists, and getUnDoneList feeds loadUndoneList.
     */
    private val coursewareDao = DownloadCoursewareDaoUtil(application)
    /**
     * Supplies video records: loadUnfinished is read together with getDoneList, and loadFinished
     * together with getUnDoneList.
     */
    private val vodDao = VodDownloadManager(application)

    /**
     * Shared output buffer: each buildDownloadingList call clears and refills this same instance
     * and returns it. A list handed to an earlier callback therefore changes on the next load, so
     * callers must finish with it, or copy it, before loading again.
     */
    private val resultList = ArrayList<DownloadingVideoAndPdfEntity>()

    /** 加载结果回调，在调用线程上同步执行。 */
    interface SubjectListCallback {
        fun onLoaded(entities: ArrayList<DownloadSubjectEntity>)
    }

    interface UndoneCallback {
        fun onLoaded(entities: ArrayList<DownloadingVideoAndPdfEntity>)
    }

    interface DoneBySubjectCallback {
        fun onLoaded(entities: ArrayList<DownloadingVideoAndPdfEntity>)
    }

    /**
     * 加载已下载的课件与视频并按专题汇总为专题列表，
     * 同时统计各专题下的文件数量和总大小。
     */
    fun loadSubjectList(callback: SubjectListCallback) {
        // Both sources are grouped by subjectId first, and the two maps are reused below for the
        // per-subject counts and sizes.
        val doneList = coursewareDao.getDoneList()
        val mapDoneList = groupCoursewareBySubject(doneList)

        val vodList = vodDao.loadUnfinished()
        val mapVodList = groupVodBySubject(vodList)

        val doneSubjectList = ArrayList<DownloadSubjectEntity>()
        for (entry in mapDoneList.entries) {
            val subjectEntity = DownloadSubjectEntity()
            // A group list is created only when its first item is added, so index 0 always exists
            // and supplies the id and name. A null id becomes 0, and an empty name becomes the
            // fallback label.
            subjectEntity.setSubjectId(entry.value[0].getSubjectId() ?: 0)
            subjectEntity.setSubjectName(
                if (TextUtils.isEmpty(entry.value[0].getSubjectName())) "历史数据" else entry.value[0].getSubjectName()
            )
            doneSubjectList.add(subjectEntity)
        }

        // A subject that has items in both sources produces one entity here and another one in the
        // loop above.
        val unDoneSubjectList = ArrayList<DownloadSubjectEntity>()
        for (entry in mapVodList.entries) {
            val subjectEntity = DownloadSubjectEntity()
            subjectEntity.setSubjectId(entry.value[0].getSubjectId() ?: 0)
            subjectEntity.setSubjectName(
                if (TextUtils.isEmpty(entry.value[0].getSubjectName())) "历史数据" else entry.value[0].getSubjectName()
            )
            unDoneSubjectList.add(subjectEntity)
        }

        // 去重后合并两组专题
        doneSubjectList.removeAll(unDoneSubjectList)
        // Which entries count as duplicates is decided by DownloadSubjectEntity.equals. After the
        // merge, video-derived subjects follow courseware-derived ones, each in order of first
        // appearance.
        doneSubjectList.addAll(unDoneSubjectList)

        // 统计各专题下的文件数量和总大小
        for (i in doneSubjectList.indices) {
            val subjectId = doneSubjectList[i].getSubjectId()
            // Counts and sizes are looked up by id in both maps, so they cover both sources even
            // when only one entity for the subject survived the merge. Example: subject 5 with
            // coursewares of size 100 and 200 and one video with videoSizes 300 gets downloadNum 3
            // and fileAllSize 600.
            val coursewareCount = mapDoneList[subjectId]?.size ?: 0
            val vodCount = mapVodList[subjectId]?.size ?: 0
            doneSubjectList[i].setDownloadNum(coursewareCount + vodCount)

            var totalSize = 0L
            mapDoneList[subjectId]?.let { list ->
                for (entity in list) totalSize += entity.getSize()
            }
            var vodTotalSize = 0L
            mapVodList[subjectId]?.let { list ->
                for (entity in list) vodTotalSize += entity.getVideoSizes()
            }
            doneSubjectList[i].fileAllSize = totalSize + vodTotalSize
        }

        // Unlike the flat-list methods, this passes a freshly built list on each call.
        callback.onLoaded(doneSubjectList)
    }

    /** 将课件/音频列表按 subjectId 分组。 */
    private fun groupCoursewareBySubject(
        list: List<DownloadCoursewareEntity>
    ): Map<Int, MutableList<DownloadCoursewareEntity>> {
        // LinkedHashMap keeps subjects in order of first appearance. A null subjectId is grouped
        // under 0, so such records merge with any real id 0.
        val map = LinkedHashMap<Int, MutableList<DownloadCoursewareEntity>>()
        for (i in list.indices) {
            val subjectId = list[i].getSubjectId() ?: 0
            var items = map[subjectId]
            if (items == null) {
                items = ArrayList<DownloadCoursewareEntity>()
                items.add(list[i])
                map[list[i].getSubjectId() ?: 0] = items
            } else {
                items.add(list[i])
            }
        }
        return map
    }

    /** 将视频列表按 subjectId 分组。 */
    private fun groupVodBySubject(list: List<VodDownLoadMyEntity>): Map<Int, MutableList<VodDownLoadMyEntity>> {
        // Same grouping as groupCoursewareBySubject, applied to video records.
        val map = LinkedHashMap<Int, MutableList<VodDownLoadMyEntity>>()
        for (i in list.indices) {
            val subjectId = list[i].getSubjectId() ?: 0
            var items = map[subjectId]
            if (items == null) {
                items = ArrayList<VodDownLoadMyEntity>()
                items.add(list[i])
                map[list[i].getSubjectId() ?: 0] = items
            } else {
                items.add(list[i])
            }
        }
        return map
    }

    // =========================================================================
    // 进行中 / 已完成 课件列表加载
    // =========================================================================

    /**
     * 加载进行中课件列表（未完成的 pdf + 音频 + 视频）。
     * 非 ArrayList 的结果按空列表处理。
     */
    fun loadUndoneList(callback: UndoneCallback) {
        val rawDone = coursewareDao.getUnDoneList()
        // The DAO result is used only when it is an ArrayList. Anything else, including null,
        // gives an empty list instead of a failure.
        val doneList = rawDone as? ArrayList<DownloadCoursewareEntity> ?: ArrayList()

        // These are the same two sources that MyDownloadViewModel.hasUnfinishedTasks checks, so
        // the -1 entry appears exactly when this list has items.
        val rawVod = vodDao.loadFinished()
        val vodList = rawVod as? ArrayList<VodDownLoadMyEntity> ?: ArrayList()

        callback.onLoaded(buildDownloadingList(doneList, vodList))
    }

    /**
     * 加载已完成课件列表（指定专题）。
     */
    fun loadDoneBySubject(subjectId: Int, callback: DoneBySubjectCallback) {
        val doneList = coursewareDao.getDoneList()
        val mapDoneList = groupCoursewareBySubject(doneList)

        val vodList = vodDao.loadUnfinished()
        val mapVodList = groupVodBySubject(vodList)

        // An unknown subject id gives null, which the casts below turn into empty lists. The
        // grouped lists are ArrayLists, so the cast succeeds whenever the id exists.
        val rawCoursware = mapDoneList[subjectId]
        val rawVod = mapVodList[subjectId]

        val coursewareList = rawCoursware as? ArrayList<DownloadCoursewareEntity> ?: ArrayList()
        val vodListFiltered = rawVod as? ArrayList<VodDownLoadMyEntity> ?: ArrayList()

        callback.onLoaded(buildDownloadingList(coursewareList, vodListFiltered))
    }

    /**
     * 将 DAO 返回的原始实体列表填充到 resultList，合并返回。
     */
    private fun buildDownloadingList(
        coursewareList: ArrayList<DownloadCoursewareEntity>,
        vodList: ArrayList<VodDownLoadMyEntity>
    ): ArrayList<DownloadingVideoAndPdfEntity> {
        // Clearing first discards the previous call's result, which is held by this same instance.
        resultList.clear()

        // Courseware items come first, then videos. Only courseware items get courseType, dir,
        // filePath and bundleId, and MyDownloadViewModel.deleteEntities relies on these to tell
        // the two kinds apart.
        for (i in coursewareList.indices) {
            val item = DownloadingVideoAndPdfEntity()
            item.setFileName(coursewareList[i].getFileName())
            item.setFilePath(coursewareList[i].getFilePath())
            item.setBundleId(coursewareList[i].getBundleId())
            item.setBundleName(coursewareList[i].getBundleName())
            item.setCourseType(coursewareList[i].getCourseType())
            item.setSubjectName(coursewareList[i].getSubjectName())
            item.setSubjectId(coursewareList[i].getSubjectId())
            item.setLiveProvider(coursewareList[i].getLiveProvider())
            item.setStatus(coursewareList[i].getStatus())
            item.setHasOpen(coursewareList[i].getHasOpen())
            item.setEndPos(coursewareList[i].getEndPos())
            item.setSize(coursewareList[i].getSize())
            item.setDir(coursewareList[i].getDir())
            val selectState = coursewareList[i].getIsShowSelect()
            // A null select state becomes 0, the hidden-checkbox state.
            item.setIsShowSelect(if (selectState != null) selectState else 0)
            resultList.add(item)
        }

        for (i in vodList.indices) {
            val item = DownloadingVideoAndPdfEntity()
            item.setLiveProvider(vodList[i].getLiveProvider())
            item.setDownLoadId(vodList[i].getDownLoadId())
            item.setCourseId(vodList[i].getCourseId())
            item.setVodSubject(vodList[i].getVodSubject())
            item.setCoursePackageName(vodList[i].getCoursePackageName())
            item.setIsTraining(vodList[i].getIsTraining())
            item.setMakeUp(vodList[i].getIsMakeUp())
            item.setDownLoadUrl(vodList[i].getDownLoadUrl())
            item.setTeacherName(vodList[i].getTeacherName())
            item.setCourseTime(vodList[i].getCourseTime())
            item.setReadTime(vodList[i].getReadTime())
            item.setSubjectName(vodList[i].getSubjectName())
            item.setSubjectId(vodList[i].getSubjectId())
            // Progress and status are carried through so that deleteEntities can copy them back
            // into the entity it sends to the download service.
            item.nPercent = vodList[i].getNPercent()
            item.nStatus = vodList[i].getNStatus()
            val selectState = vodList[i].getIsShowSelect()
            item.setIsShowSelect(if (selectState != null) selectState else 0)
            resultList.add(item)
        }

        return resultList
    }
}
