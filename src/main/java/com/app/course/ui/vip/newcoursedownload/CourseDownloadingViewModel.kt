/*
 * Builds the rows of a course-material download screen and drives their downloads. loadCourses
 * fetches lessons and package data through CourseDataLoader and turns each one into
 * CoursewareEntity rows typed video, audio, courseware (PDF) or packagedatum. It keeps all rows in
 * allCoursewares, sorted earliest first. filterTab publishes the whole list, or one type, to the
 * matching LiveData. refreshSelectedCount and hasUndownloaded check each row against the download
 * databases, and startDownloadByTab passes the rows without a record into the same handlers a
 * single tap uses. Video rows go through downloadVideo and handleVodStatus to
 * VideoDownloadService, and all other rows go through handleItemClick to DownloadCoursewareService
 * or open a finished file; the isSuspended flag marks a running batch.
 */
package com.app.course.ui.vip.newcoursedownload

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.app.core.RouteNavigator
import com.app.core.greendao.dao.DownloadCoursewareDaoUtil
import com.app.core.greendao.dao.DownloadCoursewareEntity
import com.app.core.greendao.dao.VodDownLoadMyEntity
import com.app.core.greendao.entity.CoursewareEntity
import com.app.core.greendao.entity.LessonEntity
import com.app.core.greendao.entity.PackageDatumEntity
import com.app.core.ktx.get
import com.app.core.net.NetUtils
import com.app.core.utils.DensityUtils
import com.app.core.utils.ToastUtils
import com.app.core.utils.UserActionLog
import com.app.course.download.VodDownloadManager
import com.app.course.service.DownloadCoursewareService
import com.app.course.service.VideoDownloadService
import com.app.course.ui.video.CoursewareDownloader
import com.app.course.ui.video.DownloadCallback
import com.tencent.stat.StatService
import org.jetbrains.anko.runOnUiThread
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Passed as the DownloadCallback to CoursewareDownloader in downloadVideo. Download records are
 * found three ways: audio by bundleId, video by playWebcastId, and documents and package data by
 * filePath. Every lookup here uses these keys, so changing one of those fields in a builder
 * changes whether a row counts as downloaded.
 */
class CourseDownloadingViewModel(mApplication: Application) : AndroidViewModel(mApplication), DownloadCallback {
    companion object {
        /**
         * Type tags that the builders write into CoursewareEntity.type and that the filters and
         * dispatch code compare with getType(), so each tag must match exactly on both sides.
         */
        private const val PDF = "courseware"
        private const val AUDIO = "audio"
        private const val VIDEO = "video"
        private const val OTHER = "packagedatum"
        /**
         * The replayState value that makes handleItemClick and downloadVideo refuse a row, unless
         * the row is make-up material.
         */
        private const val EXPIRED = 1
    }

    /**
     * loadCourses sets subjectId and subjectName before fetching, and every row and download
     * record built afterwards is stamped with them.
     */
    private var subjectId = 0
    private var currentCourseware: CoursewareEntity? = null
    private var vodDownLoadEntity: VodDownLoadMyEntity? = null
    /**
     * True while startDownloadByTab runs a batch, and reset by onItemClick. While it is true,
     * finished files and videos are not opened and networkErrorLiveData is not posted, so a batch
     * never launches viewers.
     */
    private var isSuspended = false

    private var application = mApplication
    /**
     * Supplies the lessons and package data that loadCourses expands into rows.
     */
    private var dataSource = CourseDataLoader()
    /**
     * One LiveData per tab index (0 all, 1 video, 2 audio, 3 PDF, 4 other). filterTab writes them,
     * and hasUndownloaded and refreshSelectedCount read them back by the same index.
     */
    private var courseListAll = MutableLiveData<ArrayList<CoursewareEntity>>()
    private var courseListVideo = MutableLiveData<ArrayList<CoursewareEntity>>()
    private var courseListAudio = MutableLiveData<ArrayList<CoursewareEntity>>()
    private var courseListPdf = MutableLiveData<ArrayList<CoursewareEntity>>()
    private var courseListOther = MutableLiveData<ArrayList<CoursewareEntity>>()
    /**
     * downloadDao holds document and audio records and vodDao holds video records; both are
     * queried to decide whether a row is already downloaded.
     */
    private var downloadDao = DownloadCoursewareDaoUtil(mApplication)
    private val vodDao = VodDownloadManager(mApplication)

    /**
     * Master list built by loadCourses. The tab lists are derived from it and never written back
     * into it.
     */
    private val allCoursewares = ArrayList<CoursewareEntity>()
    private var allSelectedLiveData = MutableLiveData<Boolean>()
    private var loadFinishedLiveData = MutableLiveData<Boolean>()
    private var checkLiveData = MutableLiveData<Boolean>()
    private var subjectName=""
    private var networkErrorLiveData = MutableLiveData<Boolean>()
    private var selectedCountLiveData = MutableLiveData<Int>()

    /**
     * Per-tab rows that have no download record. refreshSelectedCount rebuilds them and
     * startDownloadByTab consumes the list for the same tab index.
     */
    private val selectedAll=ArrayList<CoursewareEntity>()
    private val selectedVideo=ArrayList<CoursewareEntity>()
    private val selectedAudio=ArrayList<CoursewareEntity>()
    private val selectedPdf=ArrayList<CoursewareEntity>()
    private val selectedOther=ArrayList<CoursewareEntity>()
    private var downloadingLiveData=MutableLiveData<Boolean>()
    private var positionLiveData=MutableLiveData<Int>()
    private var selectableLiveData=MutableLiveData<Boolean>()
    private var selectAllLiveData=MutableLiveData<Boolean>()

    /**
     * With an empty master list the LiveData is left untouched, so observers keep their previous
     * value. Matching rows keep the master order, which loadCourses leaves earliest first.
     */
    private fun filterAudio() {
        if (allCoursewares.size == 0) {
            return
        }
        val tempData = ArrayList<CoursewareEntity>()
        for (i in 0 until allCoursewares.size) {
            if (allCoursewares[i].getType().equals(AUDIO)) {
                tempData.add(allCoursewares[i])
            }
        }
        courseListAudio.value = tempData
    }

    /**
     * Same pattern as filterAudio, keeping only packagedatum rows.
     */
    private fun filterPackageData() {
        if (allCoursewares.size == 0) {
            return
        }
        val tempData = ArrayList<CoursewareEntity>()
        for (i in 0 until allCoursewares.size) {
            if (allCoursewares[i].getType().equals(OTHER)) {
                tempData.add(allCoursewares[i])
            }
        }
        courseListOther.value = tempData
    }

    /**
     * Same pattern as filterAudio, keeping only courseware (PDF) rows.
     */
    private fun filterCourseware() {
        if (allCoursewares.size == 0) {
            return
        }
        val tempData = ArrayList<CoursewareEntity>()
        for (i in 0 until allCoursewares.size) {
            if (allCoursewares[i].getType().equals(PDF)) {
                tempData.add(allCoursewares[i])
            }
        }
        courseListPdf.value = tempData
    }

    /**
     * Same pattern as filterAudio, keeping only video rows.
     */
    private fun filterVideo() {
        if (allCoursewares.size == 0) {
            return
        }
        val tempData = ArrayList<CoursewareEntity>()
        for (i in 0 until allCoursewares.size) {
            if (allCoursewares[i].getType().equals(VIDEO)) {
                tempData.add(allCoursewares[i])
            }
        }
        courseListVideo.value = tempData
    }

    /**
     * These getters hand out the mutable LiveData itself, so callers observe and can write the
     * same instance this class posts to.
     */
    fun getAllLiveData(): MutableLiveData<ArrayList<CoursewareEntity>> {
        return this.courseListAll
    }

    fun getAudioLiveData(): MutableLiveData<ArrayList<CoursewareEntity>> {
        return this.courseListAudio
    }

    fun getPackageLiveData(): MutableLiveData<ArrayList<CoursewareEntity>> {
        return this.courseListOther
    }

    fun getPdfLiveData(): MutableLiveData<ArrayList<CoursewareEntity>> {
        return this.courseListPdf
    }

    fun getVideoLiveData(): MutableLiveData<ArrayList<CoursewareEntity>> {
        return this.courseListVideo
    }
    fun getDownloadingLiveData():MutableLiveData<Boolean>{
        return this.downloadingLiveData
    }
    fun getSelectedCountLiveData():MutableLiveData<Int>{
        return this.selectedCountLiveData
    }
    fun getPositionLiveData():MutableLiveData<Int>{
        return this.positionLiveData
    }
    fun getLoadFinishedLiveData(): MutableLiveData<Boolean> {
        return this.allSelectedLiveData
    }

    fun getCheckLiveData(): MutableLiveData<Boolean> {
        return this.loadFinishedLiveData
    }
    fun getSelectableLiveData():MutableLiveData<Boolean> {
        return this.checkLiveData
    }

    fun getSelectAllLiveData():MutableLiveData<Boolean>{
        return this.selectAllLiveData
    }
    fun getAllSelectableLiveData():MutableLiveData<Boolean>{
        return this.selectableLiveData
    }

    fun getNetworkErrorLiveData(): MutableLiveData<Boolean> {
        return this.networkErrorLiveData
    }

    /**
     * filePath joins prefix and filePath, and a null filePath counts as empty. A null prefix gives
     * an empty path even when filePath is set. Package records are found by filePath, so every row
     * with an empty path maps to the same lookup key.
     */
    private fun packageToCourseware(it: PackageDatumEntity): CoursewareEntity {
        var courseware = CoursewareEntity()
        courseware.setFileName(it.fileName)
        courseware.setFilePath(
                it.prefix?.plus(it.filePath ?: "") ?: "")
        courseware.setBundleName(it.bundleName)
        courseware.setBundleId(it.bundleId)
        courseware.setType(OTHER)
        courseware.setSubjectName(subjectName)
        courseware.setSubjectId(subjectId)
        courseware.setCreateTime(it.createTime)
        return courseware
    }

    /**
     * Builds the make-up PDF row for a lesson. It is flagged as makeUp, so the expiry check lets
     * it through.
     */
    private fun makeUpPdfCourseware(it: LessonEntity): CoursewareEntity {
        var courseware = CoursewareEntity()
        var partname: String = ""
        if (!TextUtils.isEmpty(it.attachmentForMakeUp?.pdfNameForMakeUp)) {
            var index = it.attachmentForMakeUp?.pdfNameForMakeUp?.indexOf(".", 0)
            // The name is trimmed before its first dot only when that dot sits past index 1. For
            // notes.pdf indexOf gives 5, so the label is notes plus the suffix. A name with no dot
            // (-1), or with a dot at 0 or 1, keeps its full text.
            if (index ?: 0 > 1) {
                partname = it.attachmentForMakeUp?.pdfNameForMakeUp?.substring(0, index!!) + "【精华版】"
            } else {
                partname = it.attachmentForMakeUp?.pdfNameForMakeUp + "【精华版】"
            }
        }
        // Prefix and suffix each fall back to an empty string, so the joined filePath never
        // contains the text null.
        var urlPrefix: String? = null
        if (!TextUtils.isEmpty(it.attachmentForMakeUp?.pdfUrlForMakeUpPrefix))
            urlPrefix = it.attachmentForMakeUp?.pdfUrlForMakeUpPrefix
        else {
            urlPrefix = ""
        }
        var urlSuffix: String? = null
        if (!TextUtils.isEmpty(it.attachmentForMakeUp?.pdfUrlForMakeUp))
            urlSuffix = it.attachmentForMakeUp?.pdfUrlForMakeUp
        else {
            urlSuffix = ""
        }
        courseware.setFilePath(urlPrefix + urlSuffix)
        courseware.setBundleId(it.attachmentForMakeUp?.pdfIdForMakeUp ?: 0)
        // bundleName uses the trimmed label and fileName keeps the full name. A null
        // pdfNameForMakeUp leaves partname empty and puts the text null into fileName through
        // string concatenation.
        courseware.setBundleName("第" + it.order + "节: " + partname)
        courseware.setFileName("第" + it.order + "节: " + it.attachmentForMakeUp?.pdfNameForMakeUp)
        courseware.setType(PDF)
        courseware.setMakeUp(true)
        courseware.setFileSize(it.attachmentForMakeUp?.pdfSizeForMakeUp)
        courseware.setIscheckout(true)
        courseware.setSubjectName(subjectName)
        courseware.setSubjectId(subjectId)
        courseware.setAttendClassDate(it.attendClassDate)
        courseware.setAttendClassTime(it.attendClassTime)
        // createTime is the date plus the start of attendClassTime, so 19:00-21:00 gives 19:00,
        // matching the yyyy-MM-dd HH:mm pattern of parseTimeToMillis. A null time or date is
        // concatenated as the text null, which fails to parse and sorts as 0.
        var time=it.attendClassTime?.split("-")?.get(0)
        courseware.setCreateTime(it.attendClassDate+" "+time)
        return courseware
    }

    /**
     * The live provider falls back to the lesson's own provider when liveProviderMakeUp is empty.
     * playWebcastId comes from playWebCastIdForMakeUp, so this row is found in vodDao separately
     * from the live row of the same lesson.
     */
    private fun makeUpVideoCourseware(it: LessonEntity): CoursewareEntity {
        var courseware = CoursewareEntity()
        if (TextUtils.isEmpty(it.liveProviderMakeUp)) {
            courseware.setLiveProvider(it.liveProvider)
        } else {
            courseware.setLiveProvider(it.liveProviderMakeUp)
        }
        courseware.setPlayWebcastId(it.playWebCastIdForMakeUp)
        courseware.setCourseId(it.teachUnitId.toString())
        courseware.setCourseName(it.teachUnitName + "【精华版】")
        courseware.setTeacherUnitId(it.courseOnShowId)
        courseware.setType(VIDEO)
        courseware.setReplayState(it.replayState ?: 0)
        courseware.setIsTraining(it.isTraining ?: 0)
        courseware.setCourseOnShowId(it.courseOnShowId)
        var urlPrefix: String? = null
        if (TextUtils.isEmpty(it.attachmentForMakeUp?.pdfUrlForMakeUpPrefix))
            urlPrefix = ""
        else {
            urlPrefix = it.attachmentForMakeUp?.pdfUrlForMakeUpPrefix
        }
        var urlSuffix: String? = null
        if (!TextUtils.isEmpty(it.attachmentForMakeUp?.pdfUrlForMakeUp))
            urlSuffix = it.attachmentForMakeUp?.pdfUrlForMakeUp
        else {
            urlSuffix = ""
        }
        courseware.setFilePath(urlPrefix + urlSuffix)
        // bundleName carries the make-up read time as text, and a null attachment gives the text
        // null. downloadVideo copies this into VodDownLoadMyEntity.readTime and copies filePath
        // into downLoadUrl.
        courseware.setBundleName(it.attachmentForMakeUp?.pdfReadTimeForMakeUp.toString())
        courseware.setBundleId(it.attachmentForMakeUp?.pdfIdForMakeUp ?: 0)
        courseware.setMakeUp(true)
        courseware.setIscheckout(true)
        courseware.setCourseTime(it.attendClassDate)
        courseware.setSubjectName(subjectName)
        courseware.setSubjectId(subjectId)
        courseware.setAttendClassDate(it.attendClassDate)
        courseware.setAttendClassTime(it.attendClassTime)
        var time=it.attendClassTime?.split("-")?.get(0)
        courseware.setCreateTime(it.attendClassDate+" "+time)
        return courseware
    }

    /**
     * The row for the recorded live session has an empty filePath and makeUp false, so the expiry
     * check in downloadVideo applies to it.
     */
    private fun liveCourseware(it: LessonEntity): CoursewareEntity {
        var courseware = CoursewareEntity()
        courseware.setLiveProvider(it.liveProvider)
        courseware.setPlayWebcastId(it.playWebcastId)
        courseware.setCourseId(it.teachUnitId.toString())
        courseware.setCourseName(it.teachUnitName)
        courseware.setTeacherUnitId(it.courseOnShowId)
        courseware.setType(VIDEO)
        courseware.setIsTraining(it.isTraining ?: 0)
        courseware.setCourseOnShowId(it.courseOnShowId)
        courseware.setFilePath("")
        courseware.setIscheckout(true)
        courseware.setReplayState(it.replayState ?: 0)
        courseware.setMakeUp(false)
        courseware.setSubjectName(subjectName)
        courseware.setSubjectId(subjectId)
        courseware.setAttendClassDate(it.attendClassDate)
        courseware.setAttendClassTime(it.attendClassTime)
        var time=it.attendClassTime?.split("-")?.get(0)
        courseware.setCreateTime(it.attendClassDate+" "+time)
        return courseware
    }

    /**
     * 暂停下载
     */
    private fun pauseDownload(entity: DownloadCoursewareEntity?) {
        // Sends a stop request to DownloadCoursewareService, then saves status 2, which
        // toggleDownload later treats as resumable.
        if (entity == null)
            return
        var intent = Intent()
        intent.setClass(application, DownloadCoursewareService::class.java)
        intent.putExtra("DownloadCoursewareEntity", entity)
        intent.putExtra("stop", true)
        application.startService(intent)
        entity.status = 2
        downloadDao.updateEntity(entity)
    }

    /**
     * 获取该科目下所有课时、视频、课件
     */
    fun loadCourses(
        type: Int,
        subjectId: Int,
        beginDate: String,
        endDate: String,
        subjectName: String
    ,stage:Int) {
        // Both values are stored before the fetch because the builders called from the callback
        // read them.
        this.subjectName = subjectName
        this.subjectId=subjectId
        // Results are appended to allCoursewares, which is not cleared here, so each call adds its
        // rows to those already loaded.
        dataSource.fetchTeachUnits(application,type,subjectId,beginDate,endDate,stage,object :CourseDataLoader.OnDownloadingDataCallback{
            override fun onDataLoaded(lessonList: ArrayList<LessonEntity>, packageDatumList: ArrayList<PackageDatumEntity>) {
                // Each lesson can yield several rows (see lessonToCoursewares), while each package
                // datum yields exactly one.
                for (i in lessonList.indices) {
                    var packageCoursewares = lessonToCoursewares(lessonList[i])
                    allCoursewares.addAll(packageCoursewares)
                }
                for (i in packageDatumList.indices) {
                    allCoursewares.addAll(packageCoursewareList(packageDatumList[i]))
                }
                //按上课日期排序（默认）
                sortDescending(allCoursewares)
                // After this sort the master list runs earliest createTime first. filterTab later
                // re-sorts only its tab 0 copy, latest first.
                getLoadFinishedLiveData().value = true

            }


        })
    }

    /**
     * 课件包处理
     */
    private fun packageCoursewareList(it: PackageDatumEntity?): Collection<CoursewareEntity> {
        // A null datum gives an empty list instead of a row.
        var list = ArrayList<CoursewareEntity>()
        if (it == null) {
            return list
        }
        var packagedatumCourseware = packageToCourseware(it)
        list.add(packagedatumCourseware)
        return list
    }

    /**
     * 课时处理
     */
    fun lessonToCoursewares(it: LessonEntity?): ArrayList<CoursewareEntity> {
        // A null lesson gives an empty list.
        var packageCoursewares = ArrayList<CoursewareEntity>()
        if (it == null) {
            return packageCoursewares
        }
        // Media rows are built only when playWebcastId is non-empty and courseLiveStatus is 4.
        // They come in the order live video, make-up video, audio, make-up PDF. The two make-up
        // rows are added only when the make-up attachment has a non-zero teachUnitId, and a null
        // attachment counts as 0.
        if (!TextUtils.isEmpty(it.playWebcastId)) {
            if (it.courseLiveStatus != null && it.courseLiveStatus == 4) {
                // 【视频】
                packageCoursewares.add(liveCourseware(it))
                if (it.attachmentForMakeUp?.teachUnitId ?: 0 != 0) {
                    // 【视频】补录
                    packageCoursewares.add(makeUpVideoCourseware(it))
                }
                // 【音频】
                packageCoursewares.add(audioCourseware(it))

                // 【文档】补录
                if (it.attachmentForMakeUp?.teachUnitId ?: 0 != 0) {
                    packageCoursewares.add(makeUpPdfCourseware(it))
                }
            }
        }
        // Attachments are read for every lesson, whatever its live status, and each one yields a
        // PDF row.
        val attachments = it.attachmentList
        if (attachments != null && attachments.size > 0) {
            for (i in 0 until attachments.size) {
                var attachment = attachments[i]
                var courseware = CoursewareEntity()
                courseware.setFileName("第" + it.order + "节: " + attachments[i].getCoursePdfName())
                // The path is prefix plus URL. A null prefix gives an empty path, and a prefix
                // with a null URL gives just the prefix.
                courseware.setFilePath(
                    if (attachments[i].getCoursePdfUrlPrefix() != null) attachments[i].getCoursePdfUrlPrefix().toString() +
                        (attachments[i].getCoursePdfUrL() ?: "") else ""
                )
                // A null PDF id becomes bundle id 0.
                courseware.setBundleId(attachments[i].getCoursePdfId()?.toInt() ?: 0)
                // The label is the lesson order plus the attachment name cut before its first dot,
                // so order 3 with chapter.pdf gives 第3节: chapter.
                courseware.setBundleName(
                    "第" +
                        it.order +
                        "节: " + attachments[i].getCoursePdfName()!!
                        .substring(0, attachments[i].getCoursePdfName()!!.indexOf(".", 0))
                )
                courseware.setType(PDF)
                courseware.setIscheckout(true)
                courseware.setFileSize(attachment.getFileSize())
                courseware.setSubjectName(subjectName)
                courseware.setSubjectId(subjectId)
                courseware.setAttendClassDate(it.attendClassDate)
                courseware.setAttendClassTime(it.attendClassTime)
                var time=it.attendClassTime?.split("-")?.get(0)
                courseware.setCreateTime(it.attendClassDate+" "+time)
                packageCoursewares.add(courseware)
            }
        }
        return packageCoursewares
    }

    /**
     * 音频课件
     */
    private fun audioCourseware(it: LessonEntity): CoursewareEntity {
        // The audio row reuses teachUnitId as bundleId, or 0 when it is null. Audio records are
        // looked up by this id, so lessons with the same teachUnitId resolve to the same lookup.
        var courseware = CoursewareEntity()
        courseware.setFileName(it.teachUnitName)
        courseware.setFilePath(it.audioURL)
        courseware.setBundleName(it.teachUnitName)
        courseware.setBundleId(it.teachUnitId ?: 0)
        courseware.setType(AUDIO)
        courseware.setIscheckout(true)
        courseware.setLiveProvider(it.liveProvider)
        courseware.setReplayState(it.replayState ?: 0)
        courseware.setCourseOnShowId(it.courseOnShowId)
        courseware.setSubjectName(subjectName)
        courseware.setSubjectId(subjectId)
        courseware.setAttendClassDate(it.attendClassDate)
        courseware.setAttendClassTime(it.attendClassTime)
        var time =it.attendClassTime?.split("-")?.get(0)
        courseware.setCreateTime(it.attendClassDate+" "+time)
        return courseware
    }

    /**
     * 内容点击
     */
    private fun handleItemClick(courseware: CoursewareEntity?) {
        // Handles a tap on any non-video row, and each non-video row of a batch.
        if (courseware == null) {
            return
        }
        //课期过期且不是补录课件的状态的时候(课期过期且补录课件,可以打开文档)
        if (!courseware.isMakeUp() && courseware.getReplayState() == EXPIRED) {
            ToastUtils.showShort(application, "课程已过期，如有问题请联系班主任。")
            return
        }
        // Audio records are found by bundle id, and documents and package data by file path.
        val entity: DownloadCoursewareEntity?
        if (
            courseware.getType() == AUDIO
        ) {
            UserActionLog.recordAction(
                application,
                "click_download_audio",
                "filelist_page"
            )
            UserActionLog.recordAction(
                application,
                "download_audio",
                "vipclassdetailpage",
                -1
            )

            //音频 课件 在做处理
            entity = downloadDao.getDownloadEntity(courseware.bundleId!!)
        } else {
            UserActionLog.recordAction(
                application,
                "click_download_ppt",
                "filelist_page"
            )
            UserActionLog.recordAction(
                application,
                "click_download_file",
                "filelist_page"
            )
            UserActionLog.recordAction(
                application,
                "download_coursefile",
                "vipclassdetailpage",
                -1
            )
            entity = downloadDao.getEntity(courseware.getFilePath())
        }
        //无网并且没有下载过
        if (NetUtils.getNetworkType(application) == 0 && entity == null) {
            ToastUtils.showShort(application, "无法连接到网络")
            return
        }
        // When offline with a record, only a finished entry (status 4) falls through to be opened.
        // The check just above means entity is non-null here.
        if (NetUtils.getNetworkType(application) == 0) {
            //无网
            //如果下载完成，可以打开文件
            if (entity!!.getStatus() != null && entity.getStatus() == 4)
            else {
                ToastUtils.showShort(application, "无法连接到网络")
                return
            }
        }
        // With no record yet, saveDownloadEntity stores one and starts it.
        if (entity == null) {
            saveDownloadEntity(courseware)
        } else {
            //课件与课程关联的直播类型
            entity.liveProvider = courseware.getLiveProvider()

            if (entity.getStatus() == null) {
                //开始下载
                startDownload(entity)
            } else {
                // Any status other than 4 goes to startDownload, which hands a non-null status to
                // toggleDownload.
                if (entity.getStatus() == null || entity.getStatus() != 4) {
                    //开始下载
                    startDownload(entity)
                } else {
                    //打开文件
                    if (isSuspended) {
                        // During a batch a finished file is skipped instead of opened.
                        return
                    }
                    UserActionLog.recordAction(
                        application,
                        "click_open_audio_flielist",
                        "filelist_page"
                    )
                    UserActionLog.recordAction(
                        application,
                        "click_open_ppt_flielist",
                        "filelist_page"
                    )
                    UserActionLog.recordAction(
                        application,
                        "click_opwn_flies_flielist",
                        "filelist_page"
                    )
                    openFile(entity)
                }
            }
        }
    }

    /**
     * 开启下载服务
     */
    private fun startDownloadService(downloadCoursewareEntity: DownloadCoursewareEntity?) {
        // Sends the entity to DownloadCoursewareService without the stop extra that pauseDownload
        // adds. The status is not changed here.
        if (downloadCoursewareEntity == null) {
            return
        }
        var intent = Intent()
        intent.setClass(application, DownloadCoursewareService::class.java)
        intent.putExtra("DownloadCoursewareEntity", downloadCoursewareEntity)
        application.startService(intent)
    }

    /**
     * 查询全部/视频/音频/PDF/其他中是否有未下载的课件
     */
    private fun hasUndownloaded(position: Int): Boolean {
        // Uses the same per-type keys as refreshSelectedCount but returns at the first row with no
        // record. Tab 0 checks each row by its own type. A position outside 0..4, an empty list,
        // or a list not yet posted gives false.
        if (position == 0) {
            val list = courseListAll.get()
            if (list != null) {
                for (i in list) {
                    when (i.type) {
                        AUDIO -> {
                            if (downloadDao.getDownloadEntity(i.bundleId) == null) {
                                return true
                            }
                        }
                        VIDEO -> {
                            if (vodDao.findByDownloadId(i.playWebcastId) == null) {
                                return true
                            }
                        }
                        else -> {
                            if (downloadDao.getEntity(i.filePath) == null) {
                                return true
                            }
                        }
                    }
                }
            }
            return false
        } else if (position == 1) {
            val list = courseListVideo.get()
            if (list != null) {
                for (i in list) {
                    if (vodDao.findByDownloadId(i.playWebcastId) == null) {
                        return true
                    }
                }
            }
            return false
        } else if (position == 2) {
            val list = courseListAudio.get()
            if (list != null) {
                for (i in list) {
                    if (downloadDao.getDownloadEntity(i.bundleId) == null) {
                        return true
                    }
                }
            }
            return false
        } else if (position == 3) {
            val list = courseListPdf.get()
            if (list != null) {
                for (i in list) {
                    if (downloadDao.getEntity(i.filePath) == null) {
                        return true
                    }
                }
            }
            return false
        } else if (position == 4) {
            val list = courseListOther.get()
            if (list != null) {
                for (i in list) {
                    if (downloadDao.getEntity(i.filePath) == null) {
                        return true
                    }
                }
            }
            return false
        }
        return false
    }

    /**
     * @param[entity] 打开已下载好的文件
     */
    private fun openFile(entity: DownloadCoursewareEntity) {
        StatService.trackCustomEvent(application, "downloadpage-openfile")
        val dir = entity.dir
        // A null or empty dir means there is no local path, so nothing opens.
        if ((dir?.length ?: 0) < 1) {
            return
        }
        // hasOpen is set true once and saved, and a null value is left as it is.
        if (entity.getHasOpen() != null) {
            if (!entity.getHasOpen()!!) {
                entity.setHasOpen(true)
                downloadDao.updateEntity(entity)
            }
        }
        val openIntent: Intent? = DensityUtils.getOpenFileIntent(application, entity.dir)
        try {
            if (null != openIntent) {
                // Starting an activity from the application context rather than an activity
                // requires FLAG_ACTIVITY_NEW_TASK.
                openIntent!!.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                application.startActivity(openIntent)
            } else {
                ToastUtils.showShort(application, "文件不存在,请删除后重新下载")
            }
        } catch (e: Exception) {
            // A failed launch, for example when no installed app handles the file type, ends here
            // with a toast.
            e.printStackTrace()
            ToastUtils.showShort(application, "无对应可用应用")
        }
    }

    /**
     * 切换分类页签
     * @param[tab] 0-全部  1-视频 2-音频 3-PDF 4-其他
     */
    fun filterTab(tab: Int) {
        // Tab 0 sorts a copy latest first, so allCoursewares keeps its earliest-first order, and
        // tabs 1 to 4 keep the master order. Any other tab value posts no list but still sets
        // loadFinishedLiveData.
        if (tab == 0) {
            var tempData = ArrayList<CoursewareEntity>()
            for (i in 0 until allCoursewares.size) {
                tempData.add(allCoursewares[i])
            }
            sortAscending(tempData)
            courseListAll.value = tempData
        } else if (tab == 1) {
            filterVideo()
        } else if (tab == 2) {
            filterAudio()
        } else if (tab == 3) {
            filterCourseware()
        } else if (tab == 4) {
            filterPackageData()
        }
        loadFinishedLiveData.value = true
    }

    /**
     * 排序方法
     */
    fun sortAscending(boxContent: ArrayList<CoursewareEntity>): ArrayList<CoursewareEntity> {

        // Bubble sort on parsed createTime that swaps when the earlier neighbour is older, so the
        // list ends latest first. It sorts in place and returns the same list. For times 1, 3, 2
        // the first pass gives 3, 2, 1. Equal times never swap, and unparsable times count as 0,
        // so those rows end up last.
        if (boxContent.size === 0) return boxContent

        // 按时间从晚到早排列
        var temp: CoursewareEntity
        for (i in 0 until boxContent.size) {
            var flagTwo = boxContent.size - i - 1
            for (j in 0 until flagTwo) {
                var currentTimesMillis =
                    parseTimeToMillis(boxContent.get(j).getCreateTime()).toLong()
                var nextTimesMillis =
                    parseTimeToMillis(boxContent.get(j + 1).getCreateTime()).toLong()

                if (currentTimesMillis < nextTimesMillis) {
                    temp = boxContent.get(j + 1)
                    boxContent.set(j + 1, boxContent.get(j))
                    boxContent.set(j, temp)
                }
            }
        }
        return boxContent
    }

    /**
     * 视频下载以及打开
     */
    private fun downloadVideo(courseware: CoursewareEntity) {
        // Handles a tap on a video row, and each video row of a batch.
        UserActionLog.recordAction(application, "click_download_lesson", "filelist_page")
        UserActionLog.recordAction(application, "download_video", "vipclassdetailpage", -1)
        //课期过期且不是补录课件的状态的时候(课期过期且补录课件,可以打开文档)
        if (!courseware.isMakeUp() && courseware.getReplayState() == EXPIRED) {
            ToastUtils.showShort(application, "课程已过期，如有问题请联系班主任。")
            return
        }
        var currentCourseware = CoursewareDownloader(application, this)
        // A make-up row is also handed to a new CoursewareDownloader, which reports back to this
        // class as its DownloadCallback. The method then still continues into the video flow
        // below.
        if (courseware.isMakeUp()) {
            //补录默认下载
            currentCourseware.downloadCourseware(courseware)
        }
        //视频

        var vodEntity = vodDao.findByDownloadId(courseware.playWebcastId)
        //无网并且没有下载过
        if (NetUtils.getNetworkType(application) == 0 && vodEntity == null) {
            ToastUtils.showShort(application, "无法连接到网络")
            return
        }
        // When offline with a record, only status 4 continues. The earlier offline check means
        // vodEntity is non-null here.
        if (NetUtils.getNetworkType(application) == 0) {
            //无网
            //如果下载完成，可以打开文件
            if (vodEntity.nStatus != null && vodEntity.nStatus == 4)
            else {
                ToastUtils.showShort(application, "无法连接到网络")
                return
            }
        }
        // A new record is built from the row but not saved here. For baijia rows the method stops
        // after building it, so no download starts. teacherName takes fileName and readTime takes
        // bundleName, which make-up rows fill with the read time.
        if (vodEntity == null) {
            vodEntity = VodDownLoadMyEntity()
            vodEntity.liveProvider = courseware.getLiveProvider()
            vodEntity.downLoadId = courseware.playWebcastId
            vodEntity.courseId = courseware.getCourseId()
            vodEntity.vodSubject = courseware.getCourseName()
            vodEntity.coursePackageName = courseware.getPackageName()
            vodEntity.isTraining = courseware.getIsTraining().toString()
            vodEntity.isMakeUp = courseware.isMakeUp()
            vodEntity.downLoadUrl = courseware.getFilePath()
            vodEntity.teacherName = courseware.getFileName()
            vodEntity.courseTime = courseware.getCourseTime()
            vodEntity.readTime = courseware.getBundleName()
            vodEntity.subjectName = courseware.getSubjectName()
            vodEntity.subjectId = courseware.getSubjectId()
            if (courseware.getLiveProvider() == "baijia") {
                return
            }
        }
        // handleVodStatus chooses start, stop or open from nStatus.
        handleVodStatus(courseware, vodEntity)
    }

    /**
     * 排序方法
     */
    fun sortDescending(boxContent: ArrayList<CoursewareEntity>): ArrayList<CoursewareEntity> {

        // Swaps when the earlier neighbour is newer, so the list ends earliest first. For 3, 1, 2
        // the first pass gives 1, 2, 3. Unparsable times count as 0, so those rows come first.
        if (boxContent.size === 0) return boxContent

        // 按时间从早到晚排列
        var temp: CoursewareEntity
        for (i in 0 until boxContent.size) {
            var flagTwo = boxContent.size - i - 1
            for (j in 0 until flagTwo) {
                var currentTimesMillis =
                    parseTimeToMillis(boxContent.get(j).getCreateTime()).toLong()
                var nextTimesMillis =
                    parseTimeToMillis(boxContent.get(j + 1).getCreateTime()).toLong()

                if (currentTimesMillis > nextTimesMillis) {
                    temp = boxContent.get(j + 1)
                    boxContent.set(j + 1, boxContent.get(j))
                    boxContent.set(j, temp)
                }
            }
        }
        return boxContent
    }
    /**
     * 根据状态处理按钮点击
     */
    private fun toggleDownload(download: DownloadCoursewareEntity?) {
        // Called by startDownload for records that already have a status.
        if (download == null) {
            return
        }
        // Statuses 1 and 3 are paused and 2 and 5 are restarted; any other value, including 4,
        // does nothing. pauseDownload has already saved status 2, but the status 3 set after a
        // restart lives only on this object.
        when (download.getStatus()) {
            3, 1 -> {
                StatService.trackCustomEvent(application, "downloadpage-pausedownload")
                pauseDownload(download)
                download.status = 2
            }
            2, 5 -> {
                StatService.trackCustomEvent(application, "downloadpage-download")
                startDownloadService(download)
                download.status = 3
            }

        }
    }

    /**
     * 开启下载
     */
    fun startDownload(downloadCoursewareEntity: DownloadCoursewareEntity) {

        // A null status means the record was never started, so the service starts directly and,
        // outside a batch, networkErrorLiveData is posted true.
        if (downloadCoursewareEntity.getStatus() == null) {
            StatService.trackCustomEvent(application, "downloadpage-download")
            var intent = Intent()
            intent.setClass(application, DownloadCoursewareService::class.java)
            intent.putExtra("DownloadCoursewareEntity", downloadCoursewareEntity)
            application.startService(intent)
            if (!isSuspended) {
                networkErrorLiveData.value = true
            }
        } else {
            toggleDownload(downloadCoursewareEntity)
        }
    }

    /**
     * 将上课日期装换为毫秒数
     */
    fun parseTimeToMillis(timers: String): Long {
        var curTime = Date()
        try {
            // Expects yyyy-MM-dd HH:mm, and any failure returns 0, so unreadable times sort as the
            // oldest. DateFormat.parse reads from the start of the string and may ignore trailing
            // text after a valid prefix.
            var sdf = SimpleDateFormat("yyyy-MM-dd HH:mm")
            curTime = sdf.parse(timers)
        } catch (t: Throwable) {
            return 0L
        }
        return curTime.time
    }

    /**
     * A single tap clears the batch flag, so finished files open and signals post again. Video
     * rows go to downloadVideo and all other rows to handleItemClick.
     */
    fun onItemClick(courseware: CoursewareEntity) {
        isSuspended = false
        if (courseware.getType().equals(VIDEO)) {
            downloadVideo(courseware)
        } else {
            handleItemClick(courseware)
        }
    }

    override fun onDownloaded(entity: DownloadCoursewareEntity?) {

    }

    /**
     * Copies the fields download records need. A baijia audio row returns before anything is saved
     * or started. The record is saved first, then startDownload acts on the new record's status.
     */
    private fun saveDownloadEntity(it: CoursewareEntity) {
        var downloadCoursewareEntity = DownloadCoursewareEntity()
        if (it.getType() == PDF) {
            downloadCoursewareEntity.fileName = it.getFileName()
            downloadCoursewareEntity.filePath = it.getFilePath()
            downloadCoursewareEntity.bundleId = it.getBundleId()
            downloadCoursewareEntity.bundleName = it.getBundleName()
            downloadCoursewareEntity.courseType = PDF
            downloadCoursewareEntity.subjectName = it.getSubjectName()
            downloadCoursewareEntity.subjectId = it.getSubjectId()
        } else if (it.getType() == AUDIO) {
            if (it.getLiveProvider() == "baijia") {
                return
            } else {
                downloadCoursewareEntity.fileName = it.getFileName()
                downloadCoursewareEntity.filePath = it.getFilePath()
                downloadCoursewareEntity.bundleId = it.getBundleId()
                downloadCoursewareEntity.bundleName = it.getBundleName()
                downloadCoursewareEntity.courseType = AUDIO
                downloadCoursewareEntity.liveProvider = it.getLiveProvider()
                downloadCoursewareEntity.subjectName = it.getSubjectName()
                downloadCoursewareEntity.subjectId = it.getSubjectId()
            }
        } else if (it.getType() == OTHER) {
            downloadCoursewareEntity.fileName = it.getFileName()
            downloadCoursewareEntity.filePath = it.getFilePath()
            downloadCoursewareEntity.bundleId = it.getBundleId()
            downloadCoursewareEntity.bundleName = it.getBundleName()
            downloadCoursewareEntity.courseType = OTHER
            downloadCoursewareEntity.subjectName = it.getSubjectName()
            downloadCoursewareEntity.subjectId = it.getSubjectId()
        }

        //保存下载记录
        downloadDao.addEntity(downloadCoursewareEntity)
        //开始下载
        startDownload(downloadCoursewareEntity)
    }

    /**
     * 返回当前CoursewareEntity 对象
     */
    fun getCurrentCourseware(): CoursewareEntity? {
        return this.currentCourseware
    }

    /**
     * 根据下载状态发起不同操作
     */
    fun handleVodStatus(coursewareEntity: CoursewareEntity, entity: VodDownLoadMyEntity) {
        // Status 0 is the untouched state and becomes 1 before the service starts. 1 and 3 are
        // stopped, 2 and 5 restarted, and 4 opens the player.
        when (entity.nStatus) {
            0 -> {
                //初始化状态-未下载，表示之前没有点击过下载按钮
                StatService.trackCustomEvent(application, "downloadpage-download")
                entity.nStatus = 1
                startVideoDownload(entity)
                if (!isSuspended) {
                    networkErrorLiveData.value = true
                }
            }
            1, 3 -> {
                stopVideoDownload(entity)
            }
            2, 5 -> {
                StatService.trackCustomEvent(application, "downloadpage-download")
                startVideoDownload(entity)
            }
            4 -> {
                StatService.trackCustomEvent(application, "downloadpage-openfile")
                UserActionLog.recordAction(
                    application,
                    "click_open_lesson_flielist",
                    "filelist_page"
                )
                // The opened flag is saved even during a batch or for a baijia row, although
                // neither case opens the player.
                entity.isOpen = true
                vodDao.update(entity)
                if (isSuspended) {
                    return
                }
                if ("baijia" != coursewareEntity.getLiveProvider()) {
                    RouteNavigator.openNewVideoOnlive(
                        coursewareEntity.getPlayWebcastId(),
                        coursewareEntity.getCourseName(),
                        coursewareEntity.getCourseId().toInt(),
                        coursewareEntity.getQuizzesGroupId(),
                        false,
                        0,
                        4,
                        -1,
                        coursewareEntity.getPackageName(),
                        "",
                        "POINT",
                        coursewareEntity.isMakeUp(),
                        coursewareEntity.getLiveProvider(),
                        true
                    )
                }
            }

        }
    }

    /**
     * Runs hasUndownloaded on the main thread and posts to selectableLiveData, which
     * getAllSelectableLiveData returns, whether the tab still has rows without a record.
     */
    fun showToastAtPosition(position:Int){
        application.runOnUiThread {
            getAllSelectableLiveData().value=hasUndownloaded(position)
        }
    }

    /**
     * Rebuilds one tab's selection list from its rows with no record, using the same keys as
     * hasUndownloaded, and posts the list size. It reads .value directly, so a tab that was never
     * filtered counts 0. A position outside 0..4 posts nothing. startDownloadByTab reads this
     * list, so call this method for the same tab first.
     */
    fun refreshSelectedCount(position: Int){
        if (position == 0) {
            selectedAll.clear()
            var dataList=courseListAll.value?: ArrayList()
            for (i in dataList) {
                when (i.type) {
                    AUDIO -> {
                        if (downloadDao.getDownloadEntity(i.bundleId) == null) {
                            selectedAll.add(i)
                        }
                    }
                    VIDEO -> {
                        if (vodDao.findByDownloadId(i.playWebcastId) == null) {
                            selectedAll.add(i)
                        }
                    }
                    else -> {
                        if (downloadDao.getEntity(i.filePath) == null) {
                            selectedAll.add(i)
                        }
                    }
                }
            }
            selectedCountLiveData.value=selectedAll.size
        } else if (position == 1) {
            selectedVideo.clear()
            var dataList=courseListVideo.value?: ArrayList()
            for (i in dataList) {
                if (vodDao.findByDownloadId(i.playWebcastId) == null) {
                    selectedVideo.add(
                        i
                    )
                }
            }
            selectedCountLiveData.value=selectedVideo.size
        } else if (position == 2) {
            selectedAudio.clear()
            var dataList=courseListAudio.value?: ArrayList()
            for (i in dataList) {
                if (downloadDao.getDownloadEntity(i.bundleId) == null) {
                    selectedAudio.add(
                        i
                    )
                }
            }
            selectedCountLiveData.value=selectedAudio.size
        } else if (position == 3) {
            selectedPdf.clear()
            var dataList=courseListPdf.value?: ArrayList()
            for (i in dataList) {
                if (downloadDao.getEntity(i.filePath) == null) {
                    selectedPdf.add(i)
                }
            }
            selectedCountLiveData.value=selectedPdf.size
        } else if (position == 4) {
            selectedOther.clear()
            var dataList=courseListOther.value?: ArrayList()
            for (i in dataList) {
                if (downloadDao.getEntity(i.filePath) == null) {
                    selectedOther.add(
                        i
                    )
                }
            }
            selectedCountLiveData.value=selectedOther.size
        }
    }

    /**
     * A baijia row returns without contacting the service. Otherwise the entity goes into the
     * intent as it is, and nothing is written to the database here.
     */
    private fun startVideoDownload(entity: VodDownLoadMyEntity) {
        var intent = Intent()
        if ("baijia" == entity.liveProvider) {
            return
        }
        intent.setClass(application, VideoDownloadService::class.java)
        intent.putExtra("VodDownLoadMyEntity", entity)
        application?.startService(intent)
    }

    /**
     * 返回当前下载状态
     */
    fun getVodEntity(): VodDownLoadMyEntity? {
        return this.vodDownLoadEntity
    }

    /**
     *暂停视屏下载
     */
    private fun stopVideoDownload(entity: VodDownLoadMyEntity) {
        // Sends the stop request and then saves the entity. nStatus is not changed here, so the
        // saved value is whatever the caller left on it.
        val intent = Intent()
        if ("baijia" == entity.liveProvider) {
            return
        }
        intent.setClass(application, VideoDownloadService::class.java)
        intent.putExtra("VodDownLoadMyEntity", entity)
        intent.putExtra("downStatus", "stop")
        application.startService(intent)
        vodDao.update(entity)
    }

    /**
     * 开始下载
     */
    fun startDownloadByTab(tab:Int){
        // Sets the batch flag and posts downloadingLiveData before queuing rows. Every row gets
        // its own post with the same 1000 ms delay, so all rows run back to back about one second
        // later, not one second apart. Handler() binds to the calling thread's Looper, so this
        // must run on a thread that has one.
        isSuspended = true
        downloadingLiveData.value=true
        if (tab == 0) {
            // On tab 0 each row is sent down the video path or the non-video path according to its
            // type.
            for (selectedCourseware in selectedAll) {
                if (selectedCourseware.getType().equals(VIDEO)) {
                    Handler().postDelayed({
                       downloadVideo(selectedCourseware)
                    }, 1000)
                } else {
                    Handler().postDelayed({
                        handleItemClick(selectedCourseware)
                    }, 1000)
                }
            }
        } else if (tab == 1) {
            for (selectedCourseware in selectedVideo) {
                Handler().postDelayed({
                    downloadVideo(selectedCourseware)
                }, 1000)
            }
        } else if (tab == 2) {
            for (selectedCourseware in selectedAudio) {
                Handler().postDelayed({
                    handleItemClick(selectedCourseware)
                }, 1000)
            }
        } else if (tab == 3) {
            for (selectedCourseware in selectedPdf) {
                Handler().postDelayed({
                    handleItemClick(selectedCourseware)
                }, 1000)
            }
        } else if (tab == 4) {
            for (selectedCourseware in selectedOther) {
                Handler().postDelayed({
                    handleItemClick(selectedCourseware)
                }, 1000)
            }
        }
    }

    /**
     * 全选
     */
    fun setSelectAll(selected: Boolean) {
        // Only posts the flag; no selection list changes here.
        selectAllLiveData.value=selected
    }

}
