/*
 * Holds the state of the download subject list: the entities, edit mode, and the selection counts.
 * reloadSubjectList loads the subjects through DownloadListLoader, sorts them by name, and may
 * prepend a -1 entry for in-progress tasks before publishing them. Entities carry their checkbox
 * state in isShowSelect: 0 hides the checkbox, 1 shows it unchecked, and 2 marks it checked.
 * deleteSelected passes each checked subject to deleteBySubjectId. That method loads the subject's
 * items and deletes them through deleteEntities, then flags deletingLiveData and schedules a
 * reload.
 */
package com.app.course.ui.vip.newcoursedownload.mydownload

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.core.greendao.dao.DownloadCoursewareDaoUtil
import com.app.core.greendao.dao.VodDownLoadMyEntity
import com.app.core.greendao.entity.DownloadSubjectEntity
import com.app.core.greendao.entity.DownloadingVideoAndPdfEntity
import com.app.course.download.VodDownloadManager
import com.app.course.service.VideoDownloadService
import org.jetbrains.anko.runOnUiThread
import java.io.File
import java.text.Collator
import java.util.Collections
import java.util.Comparator
import java.util.Locale

/**
 * 我的下载页的 ViewModel：加载下载专题列表，并处理专题的选择与删除。
 */
class MyDownloadViewModel(private val mApplication: Application) : AndroidViewModel(mApplication) {

    // ---- DAO ----
    private val coursewareDao = DownloadCoursewareDaoUtil(mApplication)
    private val vodDao = VodDownloadManager(mApplication)
    /**
     * The loader's callbacks run synchronously, so code after a load call sees the result already
     * applied.
     */
    private val downloadListLoader = DownloadListLoader(mApplication)

    // ---- 专题列表 ----
    val subjectListLiveData = MutableLiveData<ArrayList<DownloadSubjectEntity>>()

    // 当前展示的完整专题列表
    var subjectList: ArrayList<DownloadSubjectEntity> = ArrayList()

    // ---- 编辑态 ----
    // true = 展示选择框；false = 正常模式
    val showSelectLiveData = MutableLiveData<Boolean>()

    // ---- 删除操作 ----
    val deletingLiveData = MutableLiveData<Boolean>()

    // ---- 选中统计 ----
    val deleteNumLiveData = MutableLiveData<Int>()
    /**
     * True when the number of state-2 entries equals the list size, which includes the -1 entry if
     * present. An empty list counts as all selected.
     */
    val allSelectedLiveData = MutableLiveData<Boolean>()

    // ---- 公开操作 ----

    /** 切换编辑态：正常 ↔ 选择态 */
    fun toggleSelectMode() {
        // Entering or leaving edit mode resets every entry, so any existing checks are lost. Uses
        // setValue, so it must run on the main thread.
        val inEdit = showSelectLiveData.value == true
        if (!inEdit) {
            showSelectLiveData.value = true
            for (entity in subjectList) {
                entity.isShowSelect = 1       // 显示未选中 checkbox
            }
        } else {
            showSelectLiveData.value = false
            for (entity in subjectList) {
                entity.isShowSelect = 0       // 隐藏 checkbox，重置选中态
            }
        }
        subjectListLiveData.value = subjectList
    }

    /** 统计已选中项数量，并更新 deleteNumLiveData / allSelectedLiveData */
    fun selectAll() {
        // Only counts the entries already at state 2 and changes none. Example: three entries with
        // two of them at state 2 publish deleteNum 2 and allSelected false.
        var selectCount = 0
        for (entity in subjectList) {
            if (entity.isShowSelect == 2) selectCount++
        }
        // deleteNum is set through runOnUiThread and allSelected through postValue, so this may be
        // called off the main thread.
        mApplication.runOnUiThread {
            deleteNumLiveData.value = selectCount
        }
        allSelectedLiveData.postValue(selectCount == subjectList.size)
    }

    /** 删除所有已选中（isShowSelect == 2）的专题 */
    fun deleteSelected() {
        // Each checked subject triggers its own delete and its own delayed reload, so N checks
        // schedule N reloads. subjectList is reassigned only by those reloads, 500 ms later, so
        // this loop iterates an unchanged list.
        for (entity in subjectList) {
            if (entity.isShowSelect == 2) {
                deleteBySubjectId(entity.subjectId)
            }
        }
    }

    /**
     * 加载下载专题列表，存在未完成任务时在首位插入一条 subjectId 为 -1 的条目。
     * 更新 subjectList / subjectListLiveData。
     */
    fun reloadSubjectList() {
        downloadListLoader.loadSubjectList(object : DownloadListLoader.SubjectListCallback {
            override fun onLoaded(entities: ArrayList<DownloadSubjectEntity>) {
                try {
                    // Sort failures are swallowed, and the list is then published in whatever
                    // order it has.
                    sortSubjects(entities)
                } catch (ignored: Throwable) {
                }

                // 存在未完成的课件或视频任务时，追加"下载中"入口
                if (hasUnfinishedTasks()) {
                    // Inserted after sorting so it stays first. It carries only the id -1, which
                    // deleteBySubjectId treats as all in-progress tasks.
                    val downloadingEntity = DownloadSubjectEntity()
                    downloadingEntity.setSubjectId(-1)
                    entities.add(0, downloadingEntity)
                }

                // setValue requires the main thread, including when this runs from the Handler in
                // deleteBySubjectId.
                subjectListLiveData.value = entities
                subjectList = entities
            }
        })
    }

    /** 查询是否存在未完成任务（进行中 video + pdf + audio） */
    private fun hasUnfinishedTasks(): Boolean {
        // Same two sources that DownloadListLoader.loadUndoneList reads.
        val undoneList = coursewareDao.unDoneList
        val vodList = vodDao.loadFinished()
        return undoneList.size != 0 || vodList.size != 0
    }

    /**
     * 按专题名称排序（CHINESE Collator）。
     * 若列表为空则直接返回。
     */
    private fun sortSubjects(list: ArrayList<DownloadSubjectEntity>?) {
        if (list == null || list.isEmpty()) {
            return
        }
        Collections.sort(list, SubjectNameComparator())
    }

    private class SubjectNameComparator : Comparator<DownloadSubjectEntity> {
        override fun compare(o1: DownloadSubjectEntity, o2: DownloadSubjectEntity): Int {
            // A new Collator is obtained for each comparison, and names are ordered by
            // Chinese-locale collation rules, not by code point.
            return Collator.getInstance(Locale.CHINESE)
                .compare(o1.getSubjectName(), o2.getSubjectName())
        }
    }

    /**
     * 将所有专题的选中状态设为 state，并刷新列表。
     */
    fun setAllShowSelect(state: Int) {
        // Unlike toggleSelectMode, this leaves showSelectLiveData untouched. Passing 2 checks
        // every entry, and 1 unchecks them while keeping the checkboxes visible.
        for (entity in subjectList) {
            entity.isShowSelect = state
        }
        subjectListLiveData.value = subjectList
    }

    /**
     * 删除指定专题下所有文件（按 subjectId 过滤），并发出"删除中"状态与延迟刷新。
     * subjectId 为 -1 时删除进行中任务，否则删除已完成任务。
     */
    private fun deleteBySubjectId(subjectId: Int) {
        // Loader callbacks run synchronously, so every deletion below has finished before
        // deletingLiveData is set.
        if (subjectId == -1) {
            // 删除进行中的所有任务
            downloadListLoader.loadUndoneList(object : DownloadListLoader.UndoneCallback {
                override fun onLoaded(entities: ArrayList<DownloadingVideoAndPdfEntity>) {
                    deleteEntities(entities)
                }
            })
        } else {
            downloadListLoader.loadDoneBySubject(subjectId, object : DownloadListLoader.DoneBySubjectCallback {
                override fun onLoaded(entities: ArrayList<DownloadingVideoAndPdfEntity>) {
                    deleteEntities(entities)
                }
            })
        }
        deletingLiveData.setValue(true)
        // The reload runs 500 ms later on the calling thread's Looper, which Handler() requires,
        // and it replaces subjectList with fresh DAO data.
        Handler().postDelayed({ reloadSubjectList() }, 500)
    }

    /**
     * 遍历 list，按类型调用对应 DAO 删除并清理文件；
     * 视频条目通过 VideoDownloadService 停止并删除下载，liveProvider 为空或为 "baijia" 的条目跳过。
     */
    private fun deleteEntities(list: ArrayList<DownloadingVideoAndPdfEntity>) {
        for (i in list.indices) {
            // Items with no courseType are treated as videos; buildDownloadingList sets courseType
            // only on courseware records.
            if (list[i].courseType == null || (list[i].courseType == "")) {
                // 视频类（video courseType 为空）
                if (TextUtils.isEmpty(list[i].liveProvider)) {
                    // Videos with no provider, or with provider "baijia", are skipped entirely: no
                    // service call and no file deletion.
                    continue
                }
                val intent = Intent()
                if (list[i].liveProvider == "baijia") {
                    continue
                }
                intent.setClass(mApplication, VideoDownloadService::class.java)
                val vodDownLoadMyEntity = VodDownLoadMyEntity()
                vodDownLoadMyEntity.setLiveProvider(list[i].liveProvider)
                vodDownLoadMyEntity.setDownLoadId(list[i].downLoadId)
                vodDownLoadMyEntity.setCourseId(list[i].courseId)
                vodDownLoadMyEntity.setVodSubject(list[i].vodSubject)
                vodDownLoadMyEntity.setCoursePackageName(list[i].coursePackageName)
                vodDownLoadMyEntity.setIsTraining(list[i].isTraining)
                vodDownLoadMyEntity.setIsMakeUp(list[i].isMakeUp)
                vodDownLoadMyEntity.setDownLoadUrl(list[i].downLoadUrl)
                vodDownLoadMyEntity.setTeacherName(list[i].teacherName)
                vodDownLoadMyEntity.setCourseTime(list[i].courseTime)
                vodDownLoadMyEntity.setReadTime(list[i].readTime)
                vodDownLoadMyEntity.setSubjectName(list[i].subjectName)
                vodDownLoadMyEntity.setSubjectId(list[i].subjectId)
                vodDownLoadMyEntity.setNPercent(list[i].nPercent)
                vodDownLoadMyEntity.setNStatus(list[i].nStatus)
                vodDownLoadMyEntity.setIsShowSelect(list[i].isShowSelect)
                // The service receives a VodDownLoadMyEntity rebuilt from the display item. For
                // the same download, "stop" is sent before "delete".
                intent.putExtra("VodDownLoadMyEntity", vodDownLoadMyEntity)
                intent.putExtra("downStatus", "stop")
                mApplication.startService(intent)

                val deleteIntent = Intent()
                if (list[i].liveProvider == "baijia") {
                    continue
                }
                deleteIntent.setClass(mApplication, VideoDownloadService::class.java)
                val deleteEntity = VodDownLoadMyEntity()
                deleteEntity.setLiveProvider(list[i].liveProvider)
                deleteEntity.setDownLoadId(list[i].downLoadId)
                deleteEntity.setCourseId(list[i].courseId)
                deleteEntity.setVodSubject(list[i].vodSubject)
                deleteEntity.setCoursePackageName(list[i].coursePackageName)
                deleteEntity.setIsTraining(list[i].isTraining)
                deleteEntity.setIsMakeUp(list[i].isMakeUp)
                deleteEntity.setDownLoadUrl(list[i].downLoadUrl)
                deleteEntity.setTeacherName(list[i].teacherName)
                deleteEntity.setCourseTime(list[i].courseTime)
                deleteEntity.setReadTime(list[i].readTime)
                deleteEntity.setSubjectName(list[i].subjectName)
                deleteEntity.setSubjectId(list[i].subjectId)
                deleteEntity.setNPercent(list[i].nPercent)
                deleteEntity.setNStatus(list[i].nStatus)
                deleteEntity.setIsShowSelect(list[i].isShowSelect)
                deleteIntent.putExtra("VodDownLoadMyEntity", deleteEntity)
                deleteIntent.putExtra("downStatus", "delete")
                mApplication.startService(deleteIntent)
                // 删除本地文件
                if (list[i].liveProvider != "baijia") {
                    // The local file path is the fixed storage directory plus getLocalPath; a
                    // missing file is skipped.
                    val delFile = File(("/storage/emulated/0/GSVod/DownLoad/0/" + list[i].getLocalPath()))
                    if (delFile.exists()) {
                        delFile.delete()
                    }
                }
            } else {
                // 先删除条目所在目录对应的本地文件
                val dir = list[i].dir
                // A null or empty dir skips the file step, but the database record below is still
                // removed.
                if (dir != null && dir.length > 0) {
                    val dirFile = File(dir)
                    if (dirFile.exists()) {
                        dirFile.delete()
                    }
                }
                // courseware and packagedatum records are removed by filePath. Every other
                // non-empty courseType is treated as audio and removed by bundleId.
                if ((list[i].courseType == "courseware") || (list[i].courseType == "packagedatum")) {
                    // 课件/讲义 PDF
                    coursewareDao.deletePdfEntityByPath(list[i].filePath)
                } else {
                    // 音频类
                    coursewareDao.deleAudioEnityByBundleId(list[i].bundleId)
                }
            }
        }
    }
}
