/*
 * Shows the user's downloaded and downloading course items in a RecyclerView list, mixing video
 * lessons, audio recordings and document files in one list. Each holder's bind call picks the
 * item's kind from courseType, with null or empty for video, "courseware" or "packagedatum" for
 * documents and anything else for audio, then fills the name, size, type icon and status views for
 * that kind. Taps on an item reach the listeners given through setItemClickListeners: video items
 * look up their stored download record, while audio and document items are copied into a
 * DownloadCoursewareEntity. The select icon and its overlay toggle the isShowSelect flag both on
 * the bound list entry and on the matching database record, using the same three-way kind test as
 * bind.
 */
package com.app.course.ui.vip.newcoursedownload.mydownloading

import android.annotation.SuppressLint
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.greendao.dao.DownloadCoursewareDaoUtil
import com.app.core.greendao.dao.DownloadCoursewareEntity
import com.app.core.greendao.dao.VodDownLoadMyEntity
import com.app.core.greendao.daoutils.VideoPlayDataEntityDaoUtil
import com.app.core.greendao.entity.DownloadingVideoAndPdfEntity
import com.app.core.ui.customView.CircleProgress
import com.app.core.utils.DensityUtils
import com.app.course.R
import com.app.course.download.VodDownloadManager
import com.app.course.ui.customView.CenteredImageSpan

/**
 * @Description: 我的缓存ItemAdapter
 */
class MyDownloadingItemAdapter : RecyclerView.Adapter<MyDownloadingItemAdapter.MyDownloadingItemViewHolder>() {

    /**
     * Holds the caller's list itself rather than a copy, so selection changes made by the holders
     * land in that list; a null list counts as empty.
     */
    private var entities: ArrayList<DownloadingVideoAndPdfEntity>? = ArrayList()
    /**
     * Listeners are handed to each holder when it is created, so holders built before
     * setItemClickListeners is called keep whatever values were set at that time, possibly null.
     */
    private var videoClickListener: OnItemVideoClickListener? = null
    private var pdfClickListener: OnItemPdfClickListener? = null

    /**
     * Receives the download record found by downLoadId at tap time, which is null when no record
     * matches.
     */
    interface OnItemVideoClickListener {
        fun onVideoClick(entity: VodDownLoadMyEntity?)
    }

    /**
     * Receives a fresh DownloadCoursewareEntity built from the tapped list entry; both audio and
     * document taps arrive here.
     */
    interface OnItemPdfClickListener {
        fun onPdfClick(entity: DownloadCoursewareEntity)
    }

    /**
     * Replaces the whole list and redraws every row, because no item-level difference is worked
     * out.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun setEntities(entities: ArrayList<DownloadingVideoAndPdfEntity>?) {
        this.entities = entities
        notifyDataSetChanged()
    }

    /**
     * Call this before the first layout pass, since onCreateViewHolder reads the listener fields
     * only when a holder is built.
     */
    fun setItemClickListeners(
        onItemPdfClickListener: OnItemPdfClickListener,
        onItemVideoClickListener: OnItemVideoClickListener
    ) {
        this.pdfClickListener = onItemPdfClickListener
        this.videoClickListener = onItemVideoClickListener
    }

    /**
     * Using the position as the view type gives every row its own type, so a holder is only ever
     * rebound to the same position and views are not shared between rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The listener values current at this moment are fixed into the holder for its whole life.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDownloadingItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.layout_item_my_downloading_item, parent, false)
        return MyDownloadingItemViewHolder(view, pdfClickListener, videoClickListener)
    }

    override fun getItemCount(): Int {
        // A null list yields zero rows instead of throwing.
        return entities?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyDownloadingItemViewHolder, position: Int) {
        // A null list gives a null entry here, and bind returns at once for it, leaving the row as
        // it was.
        holder.bind(entities?.get(position))
    }

    /**
     * Every view is looked up through findViewById on each access, so each bind re-reads the row's
     * children from the inflated layout.
     */
    class MyDownloadingItemViewHolder(
        itemView: View,
        val pdfListener: OnItemPdfClickListener?,
        val videoListener: OnItemVideoClickListener?
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Used for video items only, both to find a record by downLoadId and to write its
         * selection flag back.
         */
        private val vodDownLoadDaoUtil = VodDownloadManager(itemView.context)
        /**
         * Used for audio and document items: documents are found by filePath and audio items by
         * bundleId.
         */
        private val coursewareDaoUtil = DownloadCoursewareDaoUtil(itemView.context)
        /**
         * Click listeners are set again on every bind, replacing those from any earlier bind of
         * this holder.
         */
        fun bind(entity: DownloadingVideoAndPdfEntity?) {
            if (entity == null) return

            // This kind test is repeated in isEntitySelected and updateEntitySelectState, so
            // changing the rule here means changing it there as well.
            if (entity.courseType.isNullOrEmpty()) {
                // 视频课
                bindVideoItem(entity)
                itemView.setOnClickListener {
                    // The tap goes on only when DensityUtils.isNotFastClick() returns true.
                    if (DensityUtils.isNotFastClick()) {
                        // The record is looked up at tap time, not at bind time, so the listener
                        // gets the stored data as it is when the user taps.
                        val entity = vodDownLoadDaoUtil.findByDownloadId(entity.downLoadId)
                        videoListener?.onVideoClick(entity)
                    }
                }
            } else if (entity.courseType != "courseware" && entity.courseType != "packagedatum") {
                // 音频课
                bindAudioItem(entity)
                // Audio taps are routed to the document listener, not the video one.
                itemView.setOnClickListener {
                    if (DensityUtils.isNotFastClick()) {
                        // Copies twelve fields from the list entry; fields not listed here keep
                        // their defaults in the new entity.
                        val pdfEntity = DownloadCoursewareEntity().apply {
                            this.fileName = entity.fileName
                            this.filePath = entity.filePath
                            this.bundleId = entity.bundleId
                            this.bundleName = entity.bundleName
                            this.courseType = entity.courseType
                            this.subjectName = entity.subjectName
                            this.subjectId = entity.subjectId
                            this.status = entity.status
                            this.dir = entity.dir
                            this.hasOpen = entity.hasOpen
                            this.endPos = entity.endPos
                            this.size = entity.size
                        }
                        pdfListener?.onPdfClick(pdfEntity)
                    }
                }
            } else {
                // pdf课
                bindPdfItem(entity)
                // Same copy as for audio items; the receiver can tell the two apart only by
                // courseType.
                itemView.setOnClickListener {
                    if (DensityUtils.isNotFastClick()) {
                        val pdfEntity = DownloadCoursewareEntity().apply {
                            this.fileName = entity.fileName
                            this.filePath = entity.filePath
                            this.bundleId = entity.bundleId
                            this.bundleName = entity.bundleName
                            this.courseType = entity.courseType
                            this.subjectName = entity.subjectName
                            this.subjectId = entity.subjectId
                            this.status = entity.status
                            this.dir = entity.dir
                            this.hasOpen = entity.hasOpen
                            this.endPos = entity.endPos
                            this.size = entity.size
                        }
                        pdfListener?.onPdfClick(pdfEntity)
                    }
                }
            }

            // isShowSelect 0 hides the selection controls, 1 shows them unselected and 2 shows
            // them selected; any other value leaves the views as they were.
            if (entity.isShowSelect == 1) {
                itemView.findViewById<ImageView>(R.id.iv_select_my_downloading).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.v_select_my_downloading).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_select_my_downloading).isSelected = false
            } else if (entity.isShowSelect == 0) {
                itemView.findViewById<ImageView>(R.id.iv_select_my_downloading).visibility = View.GONE
                itemView.findViewById<View>(R.id.v_select_my_downloading).visibility = View.GONE
            } else if (entity.isShowSelect== 2) {
                itemView.findViewById<ImageView>(R.id.iv_select_my_downloading).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.v_select_my_downloading).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_select_my_downloading).isSelected = true
            }
            // The icon and the overlay view below share the same toggle, so tapping either one
            // flips the selection.
            itemView.findViewById<ImageView>(R.id.iv_select_my_downloading).setOnClickListener {
                // The current state is read from the database record, not from the list entry, so
                // a missing record always reads as not selected and the first tap selects.
                if (!isEntitySelected(entity)) {
                    updateEntitySelectState(entity, 2)
                    itemView.findViewById<ImageView>(R.id.iv_select_my_downloading).isSelected = true
                } else {
                    updateEntitySelectState(entity, 1)
                    itemView.findViewById<ImageView>(R.id.iv_select_my_downloading).isSelected = false
                }
            }
            itemView.findViewById<View>(R.id.v_select_my_downloading).setOnClickListener {
                if (!isEntitySelected(entity)) {
                    updateEntitySelectState(entity, 2)
                    itemView.findViewById<ImageView>(R.id.iv_select_my_downloading).isSelected = true
                } else {
                    updateEntitySelectState(entity, 1)
                    itemView.findViewById<ImageView>(R.id.iv_select_my_downloading).isSelected = false
                }
            }
        }

        /**
         * Adds an image badge after the name. Example: title "Math" with a three-character suffix
         * gives ten characters, the last three being spaces, and the drawable replaces only the
         * last one, index 9 to 10.
         */
        private fun buildSpannedName(title: String?, suffix: String): Spanned {
            // A null title becomes an empty string, so only the suffix and the spaces remain.
            val nameString = "${title ?: ""}$suffix   "
            return SpannableString(nameString).apply {
                // Context.getDrawable(int) exists from API 21, so older devices show the name with
                // its trailing spaces and no badge.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    val imageDrawable = itemView.context.getDrawable(R.drawable.tv_downloading_num1)
                    // The bounds use the drawable's intrinsic minimum size; without bounds an
                    // ImageSpan draws nothing.
                    imageDrawable?.setBounds(0, 0, imageDrawable.minimumWidth, imageDrawable.minimumHeight)
                    // The flags argument is passed as the raw value 1 rather than a named Spanned
                    // constant.
                    setSpan(CenteredImageSpan(imageDrawable), length - 1, length, 1)
                }
            }
        }

        /**
         * Returns true only when the stored record exists and its isShowSelect is exactly 2.
         */
        private fun isEntitySelected(entity: DownloadingVideoAndPdfEntity): Boolean {
            return when {
                // 视频课
                entity.courseType.isNullOrEmpty() -> {
                    // Video records are keyed by downLoadId.
                    vodDownLoadDaoUtil.findByDownloadId(entity.downLoadId)?.isShowSelect == 2
                }
                // pdf或word类型直接查询
                entity.courseType == "courseware" || entity.courseType == "packagedatum" -> {
                    // Document records are keyed by filePath.
                    coursewareDaoUtil.getEntity(entity.filePath)?.isShowSelect == 2
                }
                // 音频需要关联包对象查询
                else -> {
                    // Audio records are found through the package record keyed by bundleId.
                    coursewareDaoUtil.getDownloadEntity(entity.bundleId)?.isShowSelect == 2
                }
            }
        }

        /**
         * Writes the flag to the list entry first, so a later rebind shows the new state even when
         * no database record is found and nothing is stored.
         */
        private fun updateEntitySelectState(entity: DownloadingVideoAndPdfEntity, isShowSelect: Int) {
            entity.isShowSelect = isShowSelect
            when {
                // 视频课
                entity.courseType.isNullOrEmpty() -> {
                    // When no record is found nothing is written, and isEntitySelected will keep
                    // returning false for this item.
                    vodDownLoadDaoUtil.findByDownloadId(entity.downLoadId)?.let {
                        it.isShowSelect = isShowSelect
                        vodDownLoadDaoUtil.update(it)
                    }
                }
                // pdf或word类型直接查询
                entity.courseType == "courseware" || entity.courseType == "packagedatum" -> {
                    coursewareDaoUtil.getEntity(entity.filePath)?.let {
                        it.isShowSelect = isShowSelect
                        coursewareDaoUtil.updateEntity(it)
                    }
                }
                // 音频需要关联包对象查询
                else -> {
                    coursewareDaoUtil.getDownloadEntity(entity.bundleId)?.let {
                        it.isShowSelect = isShowSelect
                        coursewareDaoUtil.updateEntity(it)
                    }
                }
            }
        }

        /**
         * Video items read nStatus, open, vodSubject and videoSizes, while audio and document
         * items read status, hasOpen and size.
         */
        private fun bindVideoItem(entity: DownloadingVideoAndPdfEntity) {
            // Any throwable while converting or formatting videoSizes leaves the size text empty
            // instead of failing the bind.
            try {
                itemView.findViewById<TextView>(R.id.tv_size_downloading).text =
                    Formatter.formatFileSize(itemView.context, entity.videoSizes.toLong()).toString()
            } catch (throwable: Throwable) {
                itemView.findViewById<TextView>(R.id.tv_size_downloading).text = ""
            }
            // Only a finished download (nStatus 4) that has not been opened gets the badge;
            // isMakeUp picks which suffix follows vodSubject.
            when (entity.nStatus) {
                4 -> {
                    if (entity.isMakeUp == true) {
                        // A null open flag counts as not opened, so the badge also shows when the
                        // flag was never set.
                        if (entity.open == null || !entity.open!!) {
                            itemView.findViewById<TextView>(R.id.tv_course_name_downloading).text =
                                buildSpannedName(entity.vodSubject, "_精华")
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_course_name_downloading).text = (entity.vodSubject ?: "") + "_精华"
                        }
                    } else {
                        if (entity.open == null || !entity.open!!) {
                            itemView.findViewById<TextView>(R.id.tv_course_name_downloading).text =
                                buildSpannedName(entity.vodSubject, "_视频")
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_course_name_downloading).text = (entity.vodSubject ?: "") + "_视频"
                        }
                    }
                }
                else -> {
                    if (entity.isMakeUp == true) {
                        itemView.findViewById<TextView>(R.id.tv_course_name_downloading).text =
                            (entity.vodSubject ?: "") + "_精华"
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_course_name_downloading).text =
                            (entity.vodSubject ?: "") + "_视频"
                    }
                }
            }

            // The type icon is the same for every video item, whatever its status.
            itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                .setImageResource(R.drawable.iv_course_type_download_video)

            // Statuses 0 and 1 show the same text and differ only in the status icon; a status
            // outside 0 to 5 leaves these views untouched.
            when (entity.nStatus) {
                0 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).text =
                        "待下载"
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).setImageResource(
                        R.drawable.status_todownload_not_start
                    )
                }
                1 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).text = "待下载"
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).setImageResource(
                        R.drawable.status_todownload_ing
                    )
                }
                2 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).text =
                        "已暂停，点击继续下载"
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).setImageResource(
                        R.drawable.status_todownload_stop
                    )
                }
                3 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.VISIBLE
                    // The percentage is truncated, so nPercent 42.7 shows as "42%".
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).text =
                        "${(entity.nPercent).toInt()}%"
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.GONE
                    // The ring's progress is only pushed when liveProvider does not contain
                    // "baijia"; for those items the ring is shown but its value is not updated
                    // here.
                    if (!entity.liveProvider.contains("baijia")) {
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading)
                            .setProgress(entity.nPercent)
                    }
                }
                4 -> {
                    // A new dao util is created on every bind of a finished video, and its record
                    // is keyed by the same downLoadId as the download.
                    val dbUtil = VideoPlayDataEntityDaoUtil(itemView.context)
                    val videoPlayDataEntity = dbUtil.getEntity(entity.downLoadId)
                    // Both playPosition and totalTime must be present; otherwise the progress text
                    // is hidden and no duration is shown.
                    if (videoPlayDataEntity?.playPosition != null && videoPlayDataEntity.totalTime != null) {
                        itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility =
                            View.VISIBLE


                        // The percentage is truncated to a whole number. Example: playPosition
                        // 90000 and totalTime 120000 give 0.75 × 100, shown as "已观看75%". The
                        // trailing &nbsp; entities only become spaces because the text goes
                        // through Html.fromHtml.
                        val text =
                            "已观看" + (videoPlayDataEntity.playPosition.toInt().toFloat() / videoPlayDataEntity.totalTime
                                .toInt() * 100).toInt() + "%&nbsp;&nbsp;"
                        // totalTime is divided by 1000 before formatting, so 120000 becomes 120
                        // seconds and reads as "时长2:0" followed by the spacing and dot.
                        val videoDuration = formatDuration(videoPlayDataEntity.totalTime.toInt() / 1000)
                        // The text is built as HTML so that the watched part and the duration get
                        // separate colours from the font tags, and so that &nbsp; becomes real
                        // spacing.
                        val spanned = Html.fromHtml(
                            "<font color='#FF7767'>$text</font>" +
                                    "<font color='#888888'>$videoDuration</font>"
                        )
                        itemView.findViewById<TextView>(R.id.tv_progress_downloading).text =
                            spanned

                    } else {
                        // With no playback record the row shows only the done icon.
                        itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility =
                            View.GONE
                    }
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).setImageResource(
                        R.drawable.status_todownload_done
                    )
                }
                // A failed download shows the retry text together with the error icon.
                5 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).text =
                        "下载失败，点击重新下载"
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).setImageResource(
                        R.drawable.status_todownload_error
                    )
                }
            }
        }

        /**
         * Audio items build their name from bundleName, and only a finished, unopened recording
         * gets the badge.
         */
        private fun bindAudioItem(entity: DownloadingVideoAndPdfEntity) {
            when (entity.status) {
                4 -> {
                    // A null hasOpen counts as not opened, the same as false.
                    if (entity.hasOpen == null || entity.hasOpen == false) {
                        itemView.findViewById<TextView>(R.id.tv_course_name_downloading).text =
                            buildSpannedName(entity.bundleName, "_录音")
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_course_name_downloading).text =
                            "${entity.bundleName}_录音"
                    }
                }
                else -> {
                    itemView.findViewById<TextView>(R.id.tv_course_name_downloading).text =
                        "${entity.bundleName}_录音"
                }
            }
            itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                .setImageResource(R.drawable.iv_course_type_download_audio)
            // Any throwable while converting or formatting size leaves the size text empty.
            try {
                itemView.findViewById<TextView>(R.id.tv_size_downloading).text =
                    Formatter.formatFileSize(itemView.context, entity.size.toLong()).toString()
            } catch (throwable: Throwable) {
                itemView.findViewById<TextView>(R.id.tv_size_downloading).text=""
            }

            // Same status codes and views as for video, except that progress comes from endPos and
            // size instead of a stored percentage.
            when (entity.status) {
                0 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).text =
                        "待下载"
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading)
                        .setImageResource(R.drawable.status_todownload_not_start)
                }
                1 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).text =
                        "待下载"
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading)
                        .setImageResource(R.drawable.status_todownload_ing)
                }
                2 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).text =
                        "已暂停，点击继续下载"
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading)
                        .setImageResource(R.drawable.status_todownload_stop)
                }
                3 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.VISIBLE
                    // The text percentage is endPos × 100 / size, truncated. Example: endPos
                    // 512000 and size 2048000 give 25%; a null endPos or size shows "0%".
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).text =
                        "${if (entity.endPos != null && entity.size != null) (entity.endPos.toLong() * 100.0f / entity.size.toLong()).toInt() else 0}%"
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.GONE
                    // The ring is updated only when size is non-zero, so an item with no known
                    // size keeps whatever value the ring already had.
                    if (entity.endPos != null && entity.size != null && entity.size.toLong() != 0L) {
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading)
                            .setProgress((entity.endPos.toFloat() * 100) / (entity.size.toLong()))
                    }
                }
                // A finished recording hides the progress text entirely, unlike a finished video,
                // which can show watch progress.
                4 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.GONE
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading)
                        .setImageResource(R.drawable.status_todownload_done)
                }
                5 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).text =
                        "下载失败，点击重新下载"
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).setImageResource(
                        R.drawable.status_todownload_error
                    )
                }
            }
        }

        /**
         * Hours are folded into the minutes, and seconds are not zero-padded. Example: 3725 s
         * gives minute = 1 × 60 + 125 / 60 = 62 and second = 5, so the result is
         * "时长62:5&nbsp;&nbsp;·". The output holds HTML entities and is meant to be passed through
         * Html.fromHtml.
         */
        fun formatDuration(duration: Int): String {
            //时长：
            val minute = duration / 3600 * 60 + (duration % 3600) / 60
            val second = duration % 3600 % 60
            return "时长$minute:$second&nbsp;&nbsp;·"
        }
        /**
         * Document items show fileName, pick the type icon from the file extension and use the
         * same status display as audio items.
         */
        @SuppressLint("SetTextI18n")
        private fun bindPdfItem(entity: DownloadingVideoAndPdfEntity) {
            try {
                itemView.findViewById<TextView>(R.id.tv_size_downloading).text =
                    Formatter.formatFileSize(itemView.context, entity.size.toLong()).toString()
            } catch (throwable: Throwable) {
                itemView.findViewById<TextView>(R.id.tv_size_downloading).text = ""
            }
            // The name depends only on status and hasOpen: a finished file that has not been
            // opened gets the badge with no suffix, and all other cases show fileName as is.
            when (entity.status) {
                4 -> {
                    if (entity.isMakeUp == true) {
                        if (entity.hasOpen == null || entity.hasOpen == false) {
                            itemView.findViewById<TextView>(R.id.tv_course_name_downloading).text =
                                buildSpannedName(entity.fileName, "")
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_course_name_downloading).text =
                                entity.fileName
                        }
                    } else {
                        if (entity.hasOpen == null || entity.hasOpen == false) {
                            itemView.findViewById<TextView>(R.id.tv_course_name_downloading).text =
                                buildSpannedName(entity.fileName, "")
                        } else {
                            itemView.findViewById<TextView>(R.id.tv_course_name_downloading).text =
                                entity.fileName
                        }
                    }
                }
                else -> {
                    if (entity.isMakeUp == true) {
                        itemView.findViewById<TextView>(R.id.tv_course_name_downloading).text =
                            entity.fileName
                    } else {
                        itemView.findViewById<TextView>(R.id.tv_course_name_downloading).text =
                            entity.fileName
                    }
                }
            }
            // The extension is everything after the last dot, so "a.b.pdf" yields "pdf". A null
            // name, a name without a dot, or a name whose only dot is its first character gets
            // the PDF icon.
            val dotIndex = entity.fileName?.lastIndexOf(".") ?: 0
            // When a dot is found, the extension check below sets the icon; every other case falls
            // through to the PDF icon in the else branch.
            if (dotIndex > 0) {
                val subName = entity.fileName.substring(dotIndex + 1, entity.fileName.length)
                // Matching ignores case, so "PDF" or "Docx" get the same icons as their lower-case
                // forms.
                when (subName.lowercase()) {
                    "rar" -> itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                        .setImageResource(R.drawable.iv_course_type_download_zip)
                    "zip" -> itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                        .setImageResource(R.drawable.iv_course_type_download_zip)
                    "pdf" -> itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                        .setImageResource(R.drawable.iv_course_type_download_pdf)
                    "doc" -> itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                        .setImageResource(R.drawable.iv_course_type_download_word)
                    "docx" -> itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                        .setImageResource(R.drawable.iv_course_type_download_word)
                    "txt" -> itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                        .setImageResource(R.drawable.iv_course_type_download_txt)
                    "xls" -> itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                        .setImageResource(R.drawable.iv_course_type_download_excel)
                    "xlsx" -> itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                        .setImageResource(R.drawable.iv_course_type_download_excel)
                    "ppt" -> itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                        .setImageResource(R.drawable.iv_course_type_download_pptx)
                    "pptx" -> itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                        .setImageResource(R.drawable.iv_course_type_download_pptx)
                    "png" -> itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                        .setImageResource(R.drawable.iv_course_type_download_png)
                    "jpg" -> itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                        .setImageResource(R.drawable.iv_course_type_download_jpg)
                    else -> itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                        .setImageResource(R.drawable.iv_course_type_download_pdf)
                }
            } else {
                // Covers null names, names with no dot and names whose only dot is the first
                // character.
                itemView.findViewById<ImageView>(R.id.iv_course_type_downloading)
                    .setImageResource(R.drawable.iv_course_type_download_pdf)
            }

            itemView.findViewById<ImageView>(R.id.iv_course_type_downloading).tag = entity.filePath
            if (itemView.findViewById<ImageView>(R.id.iv_course_type_downloading).tag != entity.filePath) return


            // Same status handling as in bindAudioItem: codes 0 to 5 set the text, ring and icon,
            // and any other code leaves them unchanged.
            when (entity.status) {
                0 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).text =
                        "待下载"
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading)
                        .setImageResource(R.drawable.status_todownload_not_start)
                }
                1 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).text =
                        "待下载"
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading)
                        .setImageResource(R.drawable.status_todownload_ing)
                }
                2 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).text =
                        "已暂停，点击继续下载"
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading)
                        .setImageResource(R.drawable.status_todownload_stop)
                }
                3 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.VISIBLE
                    // Example: endPos 300 and size 1200 give 300 × 100 / 1200 = 25, shown as
                    // "25%".
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).text =
                        "${if (entity.endPos != null && entity.size != null) (entity.endPos.toLong() * 100.0f / entity.size.toLong()).toInt() else 0}%"
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.GONE
                    // The ring value is a float percentage, so endPos 1 and size 3 set about 33.33
                    // while the text shows 33%.
                    if (entity.endPos != null && entity.size != null && entity.size.toLong() != 0L) {
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading)
                            .setProgress((entity.endPos.toFloat() * 100) / (entity.size.toLong()))
                    }
                }
                // A finished document shows only the done icon, with the progress text and ring
                // hidden.
                4 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.GONE
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading)
                        .setImageResource(R.drawable.status_todownload_done)
                }
                // A failed document download shows the retry text together with the error icon.
                5 -> {
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_progress_downloading).text =
                        "下载失败，点击重新下载"
                    itemView.findViewById<CircleProgress>(R.id.pb_course_status_downloading).visibility =
                        View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).visibility =
                        View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_course_status_downloading).setImageResource(
                        R.drawable.status_todownload_error
                    )
                }
            }
        }

    }
}
