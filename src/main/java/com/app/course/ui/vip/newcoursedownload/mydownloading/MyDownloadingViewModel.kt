/*
 * Drives a screen of downloaded and in-progress items. A repository callback stores courseware and
 * video download records, and loadTab turns them into DownloadingVideoAndPdfEntity lists for five
 * tabs, each published through its own LiveData. Item clicks start, pause or open downloads by
 * sending intents to DownloadCoursewareService or VideoDownloadService. Selection is kept in each
 * record's isShowSelect flag, which is written both to the in-memory tab lists and to the local
 * stores, so counting, deleting and cleanup all read the same flag. loadTab only reads data stored
 * by the last selectFilter callback, so tabs stay empty until openedFlag has fired.
 */
package com.app.course.ui.vip.newcoursedownload.mydownloading

import android.app.Application
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.core.greendao.dao.DownloadCoursewareDaoUtil
import com.app.core.greendao.dao.DownloadCoursewareEntity
import com.app.core.greendao.dao.VodDownLoadMyEntity
import com.app.core.greendao.entity.DownloadingVideoAndPdfEntity
import com.app.core.net.NetUtils
import com.app.core.RouteNavigator
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.download.VodDownloadManager
import com.app.course.service.DownloadCoursewareService
import com.app.course.service.VideoDownloadService
import com.tencent.stat.StatService
import org.jetbrains.anko.runOnUiThread
import java.io.File
import java.util.ArrayList

class MyDownloadingViewModel(val mApplication: Application) : AndroidViewModel(mApplication) {

    /**
     * The repository loads records for a subject filter and reports back through ListLoadCallback.
     */
    private val mRepository = MyDownloadingRepository(mApplication)
    /**
     * Subject filter passed to the repository; when it is -1, loadTab reads the raw lists instead
     * of the filtered ones. It starts at 0 until selectFilter sets it.
     */
    private var mSubIds: Int = 0
    /**
     * Each tab LiveData is handed the same backing ArrayList on every publish, so observers hold a
     * list that later selection updates mutate in place.
     */
    val mLiveData = MutableLiveData<ArrayList<DownloadingVideoAndPdfEntity>>()
    val mLiveDataVideo = MutableLiveData<ArrayList<DownloadingVideoAndPdfEntity>>()
    val mLiveDataAudio = MutableLiveData<ArrayList<DownloadingVideoAndPdfEntity>>()
    val mLiveDataCourseware = MutableLiveData<ArrayList<DownloadingVideoAndPdfEntity>>()
    val mLiveDataPackage = MutableLiveData<ArrayList<DownloadingVideoAndPdfEntity>>()
    /**
     * Filtered and raw record lists from the last repository callback. They are replaced wholesale
     * on each load, never merged.
     */
    var mDownloadedData = arrayListOf<DownloadCoursewareEntity>()
    var mVodDownloadedData = arrayListOf<VodDownLoadMyEntity>()
    var mRawDownloadedData = arrayListOf<DownloadCoursewareEntity>()
    var mRawVodDownloadedData = arrayListOf<VodDownLoadMyEntity>()
    /**
     * Backing list for tab 0. It is also the only list onCleared walks to reset selection in
     * storage.
     */
    private val mergedList = ArrayList<DownloadingVideoAndPdfEntity>()


    val openedFlag = MutableLiveData<Boolean>()
    /**
     * Nullable so getDaoUtil can recreate it. It is built eagerly here, and openCoursewareFile
     * dereferences it directly.
     */
    private var daoUtil: DownloadCoursewareDaoUtil? = DownloadCoursewareDaoUtil(mApplication)
    private val mDownLoadHelper = VodDownloadManager(mApplication)
    /**
     * Backing lists for tabs 1 to 4. They are cleared and refilled by the load functions and read
     * by the selection and delete code.
     */
    private val packageItems = ArrayList<DownloadingVideoAndPdfEntity>()
    private val videoItems = ArrayList<DownloadingVideoAndPdfEntity>()
    private val coursewareItems = ArrayList<DownloadingVideoAndPdfEntity>()
    private val audioItems = ArrayList<DownloadingVideoAndPdfEntity>()

    /**
     * selectedCount holds how many items in the current tab have isShowSelect == 2. allSelected is
     * true when that count equals the tab's size.
     */
    val selectedCount = MutableLiveData<Int>()
    val allSelected = MutableLiveData<Boolean>()

    companion object

    // 合并不同列表数据源为统一模型
    private fun mergeAllItems(
        coursewareData: ArrayList<DownloadCoursewareEntity>,
        vodItems: ArrayList<VodDownLoadMyEntity>
    ) {
        // Cleared first so repeated calls rebuild tab 0 from scratch rather than appending
        // duplicates.
        mergedList.clear()

        // 转换 coursewareData
        coursewareData.forEach { item ->
            val entity = DownloadingVideoAndPdfEntity().apply {
                fileName = item.fileName
                filePath = item.filePath
                bundleId = item.bundleId
                bundleName = item.bundleName
                courseType = item.courseType
                subjectName = item.subjectName
                subjectId = item.subjectId
                liveProvider = item.liveProvider
                status = item.status
                hasOpen = item.hasOpen
                endPos = item.endPos
                size = item.size
                dir = item.dir
                // A null selection flag is stored as 0, so the isShowSelect == 2 checks elsewhere
                // see null as unselected.
                isShowSelect = item.isShowSelect?:0
            }
            mergedList.add(entity)
        }

        // 转换 vodItems
        vodItems.forEach { item ->
            val entity = DownloadingVideoAndPdfEntity().apply {
                liveProvider = item.liveProvider
                downLoadId = item.downLoadId
                courseId = item.courseId
                vodSubject = item.vodSubject
                coursePackageName = item.coursePackageName
                isTraining = item.isTraining
                isMakeUp = item.isMakeUp
                downLoadUrl = item.downLoadUrl
                teacherName = item.teacherName
                courseTime = item.courseTime
                readTime = item.readTime
                subjectName = item.subjectName
                subjectId = item.subjectId
                videoSizes = item.videoSizes
                nPercent = item.nPercent
                nStatus = item.nStatus
                isShowSelect = item.isShowSelect ?: 0
                open = item.isOpen
            }
            mergedList.add(entity)
        }

        // Courseware items come first and video items after. With 3 courseware and 2 video
        // records, indices 0 to 2 are courseware and 3 to 4 are video.
        mLiveData.value = mergedList
    }

    /**
     * Maps a tab index to its loader: 0 merges both sources, 1 uses video records, and 2 to 4
     * filter courseware records by courseType. Any other index does nothing. For example, after
     * selectFilter(-1), loadTab(2) filters mRawDownloadedData for "audio".
     */
    fun loadTab(tabIndex: Int) {
        when (tabIndex) {
            0 -> if (mSubIds == -1) mergeAllItems(mRawDownloadedData, mRawVodDownloadedData) else mergeAllItems(mDownloadedData, mVodDownloadedData)
            1 -> if (mSubIds == -1) loadVideoItems(mRawVodDownloadedData) else loadVideoItems(mVodDownloadedData)
            2 -> if (mSubIds == -1) loadAudioItems(mRawDownloadedData) else loadAudioItems(mDownloadedData)
            3 -> if (mSubIds == -1) loadCoursewareItems(mRawDownloadedData) else loadCoursewareItems(mDownloadedData)
            4 -> if (mSubIds == -1) loadPackageItems(mRawDownloadedData) else loadPackageItems(mDownloadedData)
        }
    }

    // 回调实现
    inner class ListLoadCallback : MyDownloadingRepository.DownloadDataCallback {
        /**
         * May run off the main thread, so it only swaps the four lists and then switches to the UI
         * thread before touching LiveData. No tab LiveData changes here; tabs refresh only when
         * loadTab runs.
         */
        override fun onDataLoaded(
            downloadedData: List<DownloadCoursewareEntity>?,
            vodDownloadedData: List<VodDownLoadMyEntity>?,
            rawDownloadedData: List<DownloadCoursewareEntity>,
            rawVodDownloadedData: List<VodDownLoadMyEntity>
        ) {
            // The safe cast keeps the list only if it already is an ArrayList. A null list, or one
            // of another List type, becomes a new empty list.
            mDownloadedData = downloadedData as? ArrayList ?: ArrayList()
            mVodDownloadedData = vodDownloadedData as? ArrayList ?: ArrayList()
            mRawDownloadedData = rawDownloadedData as? ArrayList ?: ArrayList()
            mRawVodDownloadedData = rawVodDownloadedData as? ArrayList ?: ArrayList()
            // 更新UI主线程
            mApplication.runOnUiThread {
                // LiveData.value may only be set on the main thread, which is why runOnUiThread
                // wraps it. Observers use this flag as the signal that data is ready.
                openedFlag.value = true
            }
        }
    }

    /**
     * Each call creates a new callback, so the stored lists reflect whichever load reports last.
     */
    fun selectFilter(subIds: Int) {
        mSubIds = subIds
        mRepository.loadSubjectData(mSubIds, ListLoadCallback())
    }

    /**
     * Keeps only records whose courseType equals "courseware". Kotlin's equals on a nullable
     * receiver returns false for a null courseType rather than throwing.
     */
    private fun loadCoursewareItems(coursewareData: ArrayList<DownloadCoursewareEntity>){
        val toRemove = java.util.ArrayList<DownloadCoursewareEntity>()

        for (i in coursewareData.indices) {
            val entity = coursewareData.get(i)
            if (entity.courseType.equals("courseware")) {
                toRemove.add(entity)
            }
        }

        // Cleared after filtering, so if the filter matches nothing the tab is published as an
        // empty list.
        coursewareItems.clear()
        for (entity in toRemove) {

            val downloadingEntity = DownloadingVideoAndPdfEntity().apply {
                fileName = entity.fileName
                filePath = entity.filePath
                bundleId = entity.bundleId
                bundleName = entity.bundleName
                courseType = entity.courseType
                subjectName = entity.subjectName
                subjectId = entity.subjectId
                liveProvider = entity.liveProvider
                status = entity.status
                hasOpen = entity.hasOpen
                dir = entity.dir
                endPos = entity.endPos
                size = entity.size
                isShowSelect = entity.isShowSelect?: 0
            }
            coursewareItems.add(downloadingEntity)
        }
        mLiveDataCourseware.value = coursewareItems
    }

    /**
     * Converts every video record without filtering. The copy includes nStatus, nPercent and open,
     * which the click and delete paths read back.
     */
    private fun loadVideoItems(vodData: ArrayList<VodDownLoadMyEntity>) {
        videoItems.clear()

        vodData.forEach { entity ->
            val downloadingEntity = DownloadingVideoAndPdfEntity().apply {
                liveProvider = entity.liveProvider
                downLoadId = entity.downLoadId
                courseId = entity.courseId
                vodSubject = entity.vodSubject
                coursePackageName = entity.coursePackageName
                isTraining = entity.isTraining
                isMakeUp = entity.isMakeUp
                downLoadUrl = entity.downLoadUrl
                teacherName = entity.teacherName
                courseTime = entity.courseTime
                readTime = entity.readTime
                subjectName = entity.subjectName

                subjectId = entity.subjectId
                videoSizes = entity.videoSizes
                nStatus = entity.nStatus
                nPercent = entity.nPercent
                isShowSelect = entity.isShowSelect?: 0
                open = entity.isOpen
            }
            videoItems.add(downloadingEntity)
        }

        mLiveDataVideo.value = videoItems
    }

    /**
     * The parameter shadows the field of the same name. loadTab passes either the raw or the
     * filtered list, and only "audio" records are kept.
     */
    private fun loadAudioItems(mRawDownloadedData: ArrayList<DownloadCoursewareEntity>) {
        val matched = mRawDownloadedData.filter { it.courseType.equals("audio") }
        audioItems.clear()

        matched.forEach { item ->
                val entity = DownloadingVideoAndPdfEntity().apply {
                    fileName = item.fileName
                    filePath = item.filePath
                    bundleId = item.bundleId
                    bundleName = item.bundleName
                    courseType = item.courseType
                    subjectName = item.subjectName
                    subjectId = item.subjectId
                    liveProvider = item.liveProvider
                    status = item.status
                    hasOpen = item.hasOpen
                    dir = item.dir
                    endPos = item.endPos
                    size = item.size
                    isShowSelect = item.isShowSelect?: 0
                }
                audioItems.add(entity)
            }


        mLiveDataAudio.value = audioItems
    }

    private fun loadPackageItems(mRawDownloadedData: ArrayList<DownloadCoursewareEntity>) {
        // An empty source publishes null rather than an empty list, unlike the other tabs, so
        // observers of mLiveDataPackage must handle null. A non-empty source with no
        // "packagedatum" match still publishes an empty list.
        if (mRawDownloadedData.size == 0){
            mLiveDataPackage.value = null
            return
        }
        val matched = mRawDownloadedData.filter { it.courseType.equals("packagedatum") }
        packageItems.clear()

        matched.forEach { item ->
                val entity = DownloadingVideoAndPdfEntity().apply {
                    fileName = item.fileName
                    filePath = item.filePath
                    bundleId = item.bundleId
                    bundleName = item.bundleName
                    courseType = item.courseType
                    subjectName = item.subjectName
                    subjectId = item.subjectId
                    liveProvider = item.liveProvider
                    status = item.status
                    hasOpen = item.hasOpen
                    dir = item.dir
                    endPos = item.endPos
                    size = item.size

                    isShowSelect = item.isShowSelect?: 0
                }
                packageItems.add(entity)
            }

        mLiveDataPackage.value = packageItems
    }


    fun onCoursewareItemClick(entity: DownloadCoursewareEntity?) {
        handleCoursewareClick(entity)
    }

    /**
     * Dispatch on status: 4 opens the file, null starts a fresh download, and any other value goes
     * to toggleCoursewareStatus. With no network only status 4 proceeds, because opening a local
     * file needs no connection.
     */
    private fun handleCoursewareClick(entity: DownloadCoursewareEntity?) {
        if (entity == null) return

        if (NetUtils.getNetworkType(mApplication) == 0 && entity.status != 4) {
            ToastUtils.showShort(mApplication, "无法连接到网络")
            return
        }

        if (entity.status == 4) {
            // The three actions are all logged on every open, whatever kind of file it is.
            openCoursewareFile(entity)
            UserActionLog.recordAction(mApplication, "click_open_audio_download", "offline_listpage")
            UserActionLog.recordAction(mApplication, "click_open_ppt_download", "offline_listpage")
            UserActionLog.recordAction(mApplication, "click_opwn_flies_download", "offline_listpage")

        } else if (entity.status == null) {
            // start download service
            StatService.trackCustomEvent(mApplication, "downloadpage-download")
            val intent = Intent().apply {
                setClass(mApplication, DownloadCoursewareService::class.java)
                // The entity is passed whole as an extra, so the service works from this snapshot
                // of the record.
                putExtra("DownloadCoursewareEntity", entity)
            }
            mApplication.startService(intent)
        } else {
            toggleCoursewareStatus(entity)
        }
    }

    private fun openCoursewareFile(entity: DownloadCoursewareEntity) {
        StatService.trackCustomEvent(mApplication, "downloadpage-openfile")
        // The stat event is recorded before the dir check, so a missing or empty dir still counts
        // as an open attempt but does nothing else.
        if ((entity.dir?.length ?: 0) < 1) return

        // Only records whose hasOpen is already non-null get marked opened and persisted; a null
        // hasOpen is left as is.
        if (entity.hasOpen != null) {
            entity.hasOpen = true
            daoUtil!!.updateEntity(entity)
        }

        val intent = DensityUtils.getOpenFileIntent(mApplication, entity.dir)
        try {
            intent?.run {
                // Starting an activity from the Application context requires
                // FLAG_ACTIVITY_NEW_TASK, since there is no calling activity task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                mApplication.startActivity(this)
            } ?: ToastUtils.showShort(mApplication, "文件不存在,请删除后重新下载")
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showShort(mApplication,  "无对应可用应用")
        }
    }

    /**
     * Status 1 or 3 pauses and sets 2, while 2 or 5 starts and sets 3. Other values fall through
     * with no effect. Only the pause path persists the new status, inside pauseCourseware; after a
     * start the 3 lives on this in-memory entity only.
     */
    private fun toggleCoursewareStatus(entity: DownloadCoursewareEntity?) {
        entity?.let {
            when (entity.status) {
                3, 1 -> {
                    StatService.trackCustomEvent(mApplication, "downloadpage-pausedownload")
                    pauseCourseware(entity)
                    entity.status = 2
                }

                2 -> {
                    StatService.trackCustomEvent(mApplication, "downloadpage-download")
                    startCourseware(entity)
                    entity.status = 3
                }

                5 -> {
                    StatService.trackCustomEvent(mApplication, "downloadpage-download")
                    startCourseware(entity)
                    entity.status = 3
                }
            }
        }
    }

    /**
     * The same extra key as the fresh-download path, without "stop", so the service receives a
     * plain start request.
     */
    private fun startCourseware(entity: DownloadCoursewareEntity?) {
        entity?.let {
            val intent = Intent().apply {
                setClass(mApplication, DownloadCoursewareService::class.java)
                putExtra("DownloadCoursewareEntity", entity)
            }
            mApplication.startService(intent)
        }
    }

    /**
     * Sends the entity with a "stop" extra, then writes status 2 to the database so the paused
     * state survives a reload.
     */
    private fun pauseCourseware(entity: DownloadCoursewareEntity?) {
        entity?.let {
            val intent = Intent().apply {
                setClass(mApplication, DownloadCoursewareService::class.java)
                putExtra("DownloadCoursewareEntity", entity)
                putExtra("stop", true)
            }
            mApplication.startService(intent)
            entity.status = 2
            getDaoUtil().updateEntity(entity)
        }
    }

    /**
     * Recreates the DAO helper if the field is null and otherwise reuses it. All helpers except
     * openCoursewareFile go through here.
     */
    private fun getDaoUtil(): DownloadCoursewareDaoUtil {
        if (daoUtil == null) {
            daoUtil = DownloadCoursewareDaoUtil(mApplication)
        }
        return daoUtil!!
    }

    fun onVodItemClick(entity: VodDownLoadMyEntity?) {
        handleVodClick(entity)
    }

    /**
     * Dispatch on nStatus: 1 or 3 pauses; 0 is set to 1 and then started; 2 or 5 resume; 4 marks
     * the item opened and launches playback. Other values do nothing. As with courseware, only
     * nStatus 4 is allowed without a network.
     */
    private fun handleVodClick(entity: VodDownLoadMyEntity?) {
        if (entity == null) return

        if (NetUtils.getNetworkType(mApplication) == 0 && entity.nStatus != 4) {
            ToastUtils.showShort(mApplication, "无法连接到网络")
            return
        }

        when (entity.nStatus) {
            3, 1 -> pauseVod(entity)
            0 -> {
                StatService.trackCustomEvent(mApplication, "downloadpage-download")
                // nStatus is set to 1 before the entity is sent, so the service receives it
                // already at 1. It is not persisted here.
                entity.nStatus = 1
                startVod(entity)
            }

            2, 5 -> {
                StatService.trackCustomEvent(mApplication, "downloadpage-download")
                startVod(entity)
            }

            4 -> {
                StatService.trackCustomEvent(mApplication, "downloadpage-openfile")
                UserActionLog.recordAction(
                    mApplication, "click_open_lesson_download",
                    "offline_listpage"
                )
                entity.isOpen = true
                // Persists isOpen through the VOD manager before navigating, so the flag is stored
                // even if playback fails to start.
                mDownLoadHelper.update(entity)
                // The two calls differ only in how courseId is converted. The non-"baijia" branch
                // goes through toInt() first, so its id has to fit in the Int range.
                if ("baijia" == entity.liveProvider) {
                    RouteNavigator.openNewVideoOnlive(
                        entity.downLoadId,
                        entity.vodSubject,
                        entity.courseId.toLong(),
                        "", false, 0, 4, -1,
                        entity.coursePackageName,
                        "",
                        "POINT",
                        entity.isMakeUp,
                        entity.liveProvider,
                        true
                    )
                } else {
                    RouteNavigator.openNewVideoOnlive(
                        entity.downLoadId,
                        entity.vodSubject,
                        entity.courseId.toInt().toLong(),
                        "", false, 0, 4, -1,
                        entity.coursePackageName,
                        "",
                        "POINT",
                        entity.isMakeUp,
                        entity.liveProvider,
                        true
                    )
                }
            }

        }
    }

    /**
     * "baijia" items are ignored, and other items get a "stop" request. The entity is persisted
     * via update with its nStatus unchanged, because this method never changes it.
     */
    private fun pauseVod(entity: VodDownLoadMyEntity) {
        if (entity.liveProvider == "baijia") return
        val intent = Intent().apply {
            setClass(mApplication, VideoDownloadService::class.java)
            putExtra("VodDownLoadMyEntity", entity)
            putExtra("downStatus", "stop")
        }
        mApplication.startService(intent)
        mDownLoadHelper.update(entity)
    }

    /**
     * Like pauseVod, this is a no-op for "baijia", so clicks on such items in states 0, 2 and 5
     * send nothing. In state 0 the nStatus is still set to 1 in memory first.
     */
    private fun startVod(entity: VodDownLoadMyEntity) {
        if (entity.liveProvider == "baijia") return
        val intent = Intent().apply {
            setClass(mApplication, VideoDownloadService::class.java)
            putExtra("VodDownLoadMyEntity", entity)
        }
        mApplication.startService(intent)
    }

    /**
     * Resets isShowSelect to 0 in storage for every merged item when the ViewModel is destroyed,
     * so selection does not persist across screen visits. Items seen only in tabs 1 to 4 are not
     * reset here.
     */
    override fun onCleared() {
        super.onCleared()
        mergedList.forEach {
            updateItemSelect(it, 0)
        }
    }

    // isShowSelect 为 2 的条目视为已选中
    fun deleteTabSelected(tab: Int) {
        // Each branch passes a filtered copy, so the tab list itself is not altered. Deletion does
        // not touch any tab list or LiveData, so the screen shows the change only after data is
        // reloaded.
        when (tab){
            0-> deleteSelectedItems(mergedList.filter { it.isShowSelect==2 } as ArrayList<DownloadingVideoAndPdfEntity>)
            1-> deleteSelectedItems(videoItems.filter { it.isShowSelect==2 } as ArrayList<DownloadingVideoAndPdfEntity>)
            2-> deleteSelectedItems(audioItems.filter { it.isShowSelect==2 } as ArrayList<DownloadingVideoAndPdfEntity>)
            3-> deleteSelectedItems(coursewareItems.filter { it.isShowSelect==2 } as ArrayList<DownloadingVideoAndPdfEntity>)
            4-> deleteSelectedItems(packageItems.filter { it.isShowSelect==2 } as ArrayList<DownloadingVideoAndPdfEntity>)
        }
    }
    /**
     * Video items (null or empty courseType) get a "stop" and then a "delete" request to
     * VideoDownloadService, followed by removal of the local file. Other items have their file at
     * dir deleted and their database row removed.
     */
    private fun deleteSelectedItems(downLoadingDatas: ArrayList<DownloadingVideoAndPdfEntity>) {

        for (i in 0 until downLoadingDatas.size) {
            val entity = downLoadingDatas.get(i)
            // Video items with no liveProvider, or with "baijia", are skipped entirely: no service
            // call and no file removal.
            if (entity.courseType == null || entity.courseType == "") {
                //删除视频
                if (TextUtils.isEmpty(entity.liveProvider)) {
                    continue
                }

                val intent = Intent()
                if (entity.liveProvider == "baijia") {
                    continue
                }
                intent.setClass(mApplication, VideoDownloadService::class.java)
                // A new VodDownLoadMyEntity is rebuilt from the merged item's fields because the
                // service takes that type under the "VodDownLoadMyEntity" key.
                val vodDownLoadMyEntity = VodDownLoadMyEntity()
                vodDownLoadMyEntity.liveProvider = entity.liveProvider
                vodDownLoadMyEntity.downLoadId = entity.downLoadId
                vodDownLoadMyEntity.courseId = entity.courseId
                vodDownLoadMyEntity.vodSubject = entity.vodSubject
                vodDownLoadMyEntity.coursePackageName = entity.coursePackageName
                vodDownLoadMyEntity.isTraining = entity.isTraining
                vodDownLoadMyEntity.isMakeUp = entity.isMakeUp
                vodDownLoadMyEntity.downLoadUrl = entity.downLoadUrl
                vodDownLoadMyEntity.teacherName = entity.teacherName
                vodDownLoadMyEntity.courseTime = entity.courseTime
                vodDownLoadMyEntity.readTime = entity.readTime
                vodDownLoadMyEntity.subjectName = entity.subjectName
                vodDownLoadMyEntity.subjectId = entity.subjectId
                vodDownLoadMyEntity.nPercent = entity.nPercent
                vodDownLoadMyEntity.nStatus = entity.nStatus
                vodDownLoadMyEntity.isShowSelect = entity.isShowSelect
                vodDownLoadMyEntity.isOpen = entity.open
                intent.putExtra("VodDownLoadMyEntity", vodDownLoadMyEntity)
                intent.putExtra("downStatus", "stop")
                // The stop request is sent before the delete request, so the service is asked to
                // halt the transfer before it removes the record.
                mApplication.startService(intent)

                val delIntent = Intent()
                if (entity.liveProvider == "baijia") {
                    continue
                }
                delIntent.setClass(mApplication, VideoDownloadService::class.java)
                val delVodDownLoadMyEntity = VodDownLoadMyEntity()
                delVodDownLoadMyEntity.liveProvider = entity.liveProvider
                delVodDownLoadMyEntity.downLoadId = entity.downLoadId
                delVodDownLoadMyEntity.courseId = entity.courseId
                delVodDownLoadMyEntity.vodSubject = entity.vodSubject
                delVodDownLoadMyEntity.coursePackageName = entity.coursePackageName
                delVodDownLoadMyEntity.isTraining = entity.isTraining
                delVodDownLoadMyEntity.isMakeUp = entity.isMakeUp
                delVodDownLoadMyEntity.downLoadUrl = entity.downLoadUrl
                delVodDownLoadMyEntity.teacherName = entity.teacherName
                delVodDownLoadMyEntity.courseTime = entity.courseTime
                delVodDownLoadMyEntity.readTime = entity.readTime
                delVodDownLoadMyEntity.subjectName = entity.subjectName
                delVodDownLoadMyEntity.subjectId = entity.subjectId
                delVodDownLoadMyEntity.nPercent = entity.nPercent
                delVodDownLoadMyEntity.nStatus = entity.nStatus
                delVodDownLoadMyEntity.isShowSelect = entity.isShowSelect
                delVodDownLoadMyEntity.isOpen = entity.open
                delIntent.putExtra("VodDownLoadMyEntity", delVodDownLoadMyEntity)
                delIntent.putExtra("downStatus", "delete")
                mApplication.startService(delIntent)

                if (entity.liveProvider != "baijia") {
                    // The file is found by joining a fixed directory prefix with the item's
                    // localPath.
                    val file = File("/storage/emulated/0/GSVod/DownLoad/0/" + entity.localPath)
                    if (file.exists()) {
                        file.delete()
                    }
                }

            } else {
                // The file is removed only when dir is non-empty. Either way the database row
                // below is still deleted.
                if (entity.dir != null && entity.dir.length > 0) {
                    //删除文件
                    val file = File(entity.dir)
                    if (file.exists()) {
                        file.delete()
                    }
                }

                //删除列表
                if (entity.courseType.equals("courseware") || entity.courseType.equals("packagedatum")) {
                    getDaoUtil().deletePdfEntityByPath(entity.filePath)
                } else {
                    getDaoUtil().deleAudioEnityByBundleId(entity.bundleId)
                }
            }

        }
    }
    // 更新单个条目的选择状态
    private fun updateItemSelect(entity: DownloadingVideoAndPdfEntity, select: Int) {
        // Looks up the stored record with the same key rule as deletion: downLoadId for video,
        // filePath for courseware and package, bundleId for the rest. If no record is found,
        // nothing is written.
        if (entity.courseType == null || entity.courseType == "") {
            val vodEntity = mDownLoadHelper.findByDownloadId(entity.downLoadId)
            vodEntity?.let {
                it.isShowSelect = select
                mDownLoadHelper.update(it)
            }
        } else {
            if (entity.courseType.equals("courseware") || entity.courseType.equals("packagedatum")) {
                val pdfEntity = getDaoUtil().getEntity(entity.filePath) ?: return
                pdfEntity.isShowSelect = select
                getDaoUtil().updateEntity(pdfEntity)
            } else {
                val bundleEntity = getDaoUtil().getDownloadEntity(entity.bundleId) ?: return
                bundleEntity.isShowSelect = select
                getDaoUtil().updateEntity(bundleEntity)
            }
        }
    }

    /**
     * An unknown tab leaves the list null, so allSelected is not posted and selectedCount is set
     * to 0. An empty tab gives a count of 0, which equals its size, so allSelected becomes true.
     * For example, with 3 of 5 items flagged 2, the count is 3 and allSelected is false.
     */
    fun updateAllSelectedState(tab: Int) {
        val list: List<DownloadingVideoAndPdfEntity>? = when (tab) {
            0 -> mergedList
            1 -> videoItems
            2 -> audioItems
            3 -> coursewareItems
            4 -> packageItems
            else -> null
        }
        var selectedCount = 0

        list?.let {
            try {
                selectedCount = it.count { it.isShowSelect==2}
                val isAllSelected = selectedCount == it.size
                // postValue is safe from any thread, while selectedCount is set through
                // runOnUiThread. The two values may therefore reach observers at different times.
                allSelected.postValue(isAllSelected)
            } catch (e: Throwable) {
                selectedCount = 0
                allSelected.postValue(false)
            }
        }
        mApplication.runOnUiThread {
            this@MyDownloadingViewModel.selectedCount.value = selectedCount
        }
    }

    /**
     * After updating, the same list instance is reassigned to its LiveData. That is what makes
     * observers get notified of the in-place changes.
     */
    fun updateSelectionTab(selectedTab: Int, selectState: Int) {
        when (selectedTab) {
            0 -> {
                updateSelection(mergedList, selectState)
                mLiveData.value = mergedList
            }

            1 -> {
                updateSelection(videoItems, selectState)
                mLiveDataVideo.value = videoItems
            }

            2 -> {
                updateSelection(audioItems, selectState)
                mLiveDataAudio.value = audioItems
            }

            3 -> {
                updateSelection(coursewareItems, selectState)
                mLiveDataCourseware.value = coursewareItems
            }

            4 -> {
                updateSelection(packageItems, selectState)
                mLiveDataPackage.value = packageItems
            }
        }
    }

    /**
     * Loads every stored video and courseware record once, then matches each tab item against
     * them. Matches are collected and written back in two batch saves rather than one write per
     * item.
     */
    private fun updateSelection(dataList: ArrayList<DownloadingVideoAndPdfEntity>, selectedState: Int) {
        val vodDownloadList = mDownLoadHelper.loadAll()
        val allDownloadedData = getDaoUtil().allList
        val vodItemsToUpdate = ArrayList<VodDownLoadMyEntity>()
        val downloadedItemsToUpdate = ArrayList<DownloadCoursewareEntity>()

        dataList.forEach { item ->
            when {
                // Each match sets isShowSelect on the stored record. If several stored records
                // share a key, all of them are updated.
                item.courseType.isNullOrEmpty() -> {
                    // 本地无记录时不修改该条目的选择状态
                    if (vodDownloadList.isNullOrEmpty()) return@forEach
                    vodDownloadList.forEach { existingVod ->
                        if (item.downLoadId.equals(existingVod.downLoadId)) {
                            existingVod.isShowSelect = selectedState
                            vodItemsToUpdate.add(existingVod)
                        }
                    }
                }

                item.courseType.equals("courseware") || item.courseType.equals("packagedatum") -> {
                    if (allDownloadedData.isNullOrEmpty()) return@forEach
                    allDownloadedData.forEach { existingItem ->
                        if (item.filePath.equals(existingItem.filePath)) {
                            existingItem.isShowSelect = selectedState
                            downloadedItemsToUpdate.add(existingItem)
                        }
                    }
                }

                else -> {
                    // Records with other course types, such as "audio", are matched by bundleId.
                    if (allDownloadedData.isNullOrEmpty()) return@forEach
                    allDownloadedData.forEach { existingItem ->
                        if (item.bundleId == existingItem.bundleId) {
                            existingItem.isShowSelect = selectedState
                            downloadedItemsToUpdate.add(existingItem)
                        }
                    }
                }

            }
            // The in-memory flag is set only when the branch did not return early. If the matching
            // stored list is empty, the item keeps its old selection on screen too.
            item.isShowSelect = selectedState
        }

        // Batch writes are skipped when nothing matched, so a tab whose items have no stored
        // records makes no database calls.
        if (vodItemsToUpdate.isNotEmpty()) {
            mDownLoadHelper.saveAll(vodItemsToUpdate)
        }

        if (downloadedItemsToUpdate.isNotEmpty()) {
            getDaoUtil().updateEntityList(downloadedItemsToUpdate)
        }
    }
}
