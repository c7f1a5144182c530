/*
 * Shows a list of course items as download rows, each with a name, a type icon and a
 * download-status view. The adapter holds the list. For every row it creates, it builds a new
 * DownloadCoursewareDaoUtil and VodDownloadManager and passes them, with the click listener, to
 * that row's holder. On bind, the holder uses the item's type string to pick a record lookup:
 * playWebcastId for video, bundleId for audio, and filePath for courseware and packagedatum. The
 * matching bind method then sets the name, the icon and one of six status looks.
 * setItemClickListener must run before rows are created, because each holder keeps the listener it
 * was built with.
 */
package com.app.course.ui.vip.newcoursedownload

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.core.greendao.dao.DownloadCoursewareDaoUtil
import com.app.core.greendao.dao.DownloadCoursewareEntity
import com.app.core.greendao.dao.VodDownLoadMyEntity
import com.app.core.greendao.entity.CoursewareEntity
import com.app.core.ui.customView.CircleProgress
import com.app.core.utils.DensityUtils
import com.app.course.R
import com.app.course.download.VodDownloadManager

import java.util.ArrayList

/**
 * Adapter for the download rows. Every position is its own view type (see getItemViewType), so
 * holders are created and reused per position, not shared across positions.
 */
class DownloadItemAdapter: RecyclerView.Adapter<DownloadItemAdapter.DownloadItemViewHolder>(){

    /**
     * Read by onBindViewHolder and getItemCount. setCoursewareList stores the caller's list
     * reference, so a later change made through that reference only shows after another notify
     * call.
     */
    private var coursewareList=ArrayList<CoursewareEntity>()
    /**
     * Null until setItemClickListener runs. It is read only in onCreateViewHolder, so rows created
     * while it is null never report clicks.
     */
    private var itemClickListener:OnItemClickListener?=null
    /**
     * Both lateinit fields are assigned in onCreateViewHolder and read only there, right after
     * assignment. Each call replaces them with new instances built from the parent's context.
     */
    private lateinit var indexEntityUtil: DownloadCoursewareDaoUtil
    private lateinit var vodEntityUtil : VodDownloadManager


    /**
     * Delegates all drawing to the holder. The position must be within the current list, whose
     * size getItemCount reports.
     */
    override fun onBindViewHolder(holder: DownloadItemViewHolder, position: Int) {
        holder.bind(coursewareList[position])
    }

    override fun getItemCount(): Int {
        return coursewareList.size
    }

    /**
     * Replaces the whole list and redraws every row. An empty list gives zero rows.
     */
    fun setCoursewareList( courseList:ArrayList<CoursewareEntity>){
        this.coursewareList=courseList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DownloadItemViewHolder {
        // Each new row gets its own helper instances. Overwriting the fields does not affect
        // earlier holders, which keep the instances they were given.
        indexEntityUtil=DownloadCoursewareDaoUtil(parent.context)
        vodEntityUtil= VodDownloadManager(parent.context)
        return  DownloadItemViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.layout_download_course_item,parent,false),itemClickListener,indexEntityUtil,vodEntityUtil)
    }

    /**
     * Returning the position makes every position a distinct view type. For a list of 10 items
     * there are 10 types, and a holder made for type 3 is only bound again at position 3.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Stores the listener for holders created from now on. Holders that already exist keep the
     * value they were built with.
     */
    fun setItemClickListener( onItemClickListener: OnItemClickListener){
        this.itemClickListener=onItemClickListener

    }

     /**
      * Holds one inflated row. The two helpers come from the adapter and are used only to look up
      * the download record for the bound item.
      */
     class DownloadItemViewHolder(itemView: View,val itemClickListener: OnItemClickListener?,
                                  private var indexEntityUtil: DownloadCoursewareDaoUtil,
                                  private var vodEntityUtil: VodDownloadManager): RecyclerView.ViewHolder(itemView) {


        /**
         * Each bind first looks up the item's download record. When there is none, it resets the
         * status area to the not-started look, because the bind methods leave the status views
         * untouched for a null record and a rebound row could otherwise keep an earlier state.
         */
        fun bind(coursewareEntity: CoursewareEntity){

            // The type string selects both the lookup key and the bind method. Any other type sets
            // no name, icon or status, but the click listener below is still installed.
            when(coursewareEntity.type){

                "video"->{
                    // Video records are found by playWebcastId through the download manager, not
                    // through the courseware DAO.
                    val vodEntity = vodEntityUtil.findByDownloadId(coursewareEntity.playWebcastId)
                    if(vodEntity == null){
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_not_start)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE
                    }
                    bindVideoStatus(coursewareEntity,vodEntity)
                }

                "audio"->{
                    // Audio records are looked up by bundleId with getDownloadEntity. The two file
                    // types below use getEntity with filePath instead.
                    val audioEntity = indexEntityUtil.getDownloadEntity( coursewareEntity.bundleId)
                    if (audioEntity == null){
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_not_start)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE
                    }
                    bindAudioStatus(coursewareEntity,audioEntity)
                }

                "courseware"->{
                    val downloadEntity = indexEntityUtil.getEntity( coursewareEntity.filePath)
                    if (downloadEntity == null){
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_not_start)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE
                    }
                    bindCoursewareStatus(coursewareEntity,downloadEntity)
                }

                "packagedatum"->{
                    // packagedatum rows are handled the same way as courseware rows: the same
                    // lookup by filePath and the same bind method.
                    val audioEntity = indexEntityUtil.getEntity( coursewareEntity.filePath)
                    if (audioEntity == null){
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_not_start)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE
                    }
                    bindCoursewareStatus(coursewareEntity,audioEntity)
                }
            }


            // The listener only fires when DensityUtils.isNotFastClick() returns true. The y value is
            // the row's vertical centre in its parent. For example, bottom 600 and height 120 give
            // 600 - 60 = 540.
            itemView.setOnClickListener {
                if(DensityUtils.isNotFastClick()){
                    itemClickListener?.onItemClick(coursewareEntity,itemView.bottom-itemView.measuredHeight/2)
                }
            }

        }
//        绑定音频数据
        private fun bindAudioStatus(coursewareEntity: CoursewareEntity,audioEntity: DownloadCoursewareEntity?){
            // The row name is the bundle name with a fixed suffix added, and the type icon is
            // always the audio one.
            itemView.findViewById<TextView>(R.id.tv_course_name_download).text = coursewareEntity.bundleName + "_录音"
            itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_audio)
            // The status icon is tagged with the bundle id, so the view carries the key of the
            // item it was last bound to.
            itemView.findViewById<ImageView>(R.id.iv_course_status_download).tag = coursewareEntity.bundleId

            if(itemView.findViewById<ImageView>(R.id.iv_course_status_download).tag != coursewareEntity.bundleId){
                return
            }
            // With no record, this method only sets the name, the icon and the tag. The status
            // views keep whatever bind set.
            if (audioEntity != null){
                // Statuses 0, 1, 2, 4 and 5 each show the status icon with its own drawable and
                // hide the progress circle. Status 3 shows the circle instead. Any other value
                // leaves all status views as they were.
                when(audioEntity.status){
                    0 -> {
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_not_start)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE

                    }
                    1 -> {
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_ing)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE

                    }
                    2 -> {
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_stop)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE

                    }
                    3 -> {
                        // Progress is a percentage of bytes: endPos 250 of size 1000 gives 250 *
                        // 100f / 1000 = 25.0. A size of 0 skips the update, so the circle keeps
                        // its previous value instead of dividing by zero.
                        if(audioEntity.size != 0L) {
                            itemView.findViewById<CircleProgress>(R.id.pb_course_status_download)
                                .setProgress(audioEntity.endPos * 100f / audioEntity.size)
                        }
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE

                    }
                    4 -> {
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_done)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE

                    }
                    // Status 5 is the only case that shows ll_download_error. Every other status
                    // hides it.
                    5 -> {
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_error)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.VISIBLE
                    }
                }
            }
        }
//        绑定视频数据
        private fun bindVideoStatus(coursewareEntity: CoursewareEntity,vodEntity: VodDownLoadMyEntity?){

            // isMakeUp chooses one of two fixed suffixes for the course name. The type icon is
            // always the video one.
            if (coursewareEntity.isMakeUp) {
                itemView.findViewById<TextView>(R.id.tv_course_name_download).text = coursewareEntity.courseName + "_精华"
            } else {
                itemView.findViewById<TextView>(R.id.tv_course_name_download).text = coursewareEntity.courseName + "_视频"
            }
            itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_video)
            // The tag here is playWebcastId, the same key bind used to find the record.
            itemView.findViewById<ImageView>(R.id.iv_course_status_download).tag = coursewareEntity.playWebcastId
            if(itemView.findViewById<ImageView>(R.id.iv_course_status_download).tag != coursewareEntity.playWebcastId){
                return
            }
            // As with audio, a null record leaves the status views as bind reset them.
            if (vodEntity != null){

                // Statuses map to the same drawables as in bindAudioStatus. The difference is that
                // progress comes from the record's nPercent rather than from byte counts.
                when(vodEntity.nStatus){
                    0 -> {
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_not_start)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE

                    }
                    1 -> {
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_ing)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE

                    }
                    2 -> {
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_stop)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE

                    }
                    3 -> {
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE

                        // When liveProvider contains the provider string checked here, the percent
                        // is not applied, so the circle shows whatever progress it last held.
                        if(!vodEntity.liveProvider.contains("baijia")) {
                            itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setProgress(vodEntity.nPercent)
                        }


                    }
                    // A finished video also writes the text 100 into tv_progress_test. No other
                    // branch touches that view, so it keeps 100 if the same row later shows
                    // another status.
                    4 -> {
                        itemView.findViewById<TextView>(R.id.tv_progress_test).text="100"
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_done)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE

                    }

                    5 -> {
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_error)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.VISIBLE

                    }
                }
            }
        }
//        绑定课件数据
        private fun bindCoursewareStatus(coursewareEntity: CoursewareEntity,coursewareEntitys: DownloadCoursewareEntity?){
            itemView.findViewById<TextView>(R.id.tv_course_name_download).text = if(coursewareEntity.isMakeUp)  coursewareEntity.fileName  else  coursewareEntity.fileName
            // This looks for the last dot, so "a.b.pdf" yields "pdf". The match ignores case, so
            // "PDF" or "DOCX" get the same icons as their lower-case forms.
            val indexof = coursewareEntity.fileName.lastIndexOf(".")
            // Only a dot after the first character counts. With no dot (-1) or a leading dot as in
            // ".pdf" (0), the else branch runs. A name such as "notes." yields an empty extension.
            // All of these, and any unlisted extension, get the pdf icon.
            if (indexof > 0) {
                when(coursewareEntity.fileName.substring(indexof+1, coursewareEntity.fileName.length).lowercase()){
                    "txt"-> itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_txt)
                    "doc"-> itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_word)
                    "docx"-> itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_word)
                    "pdf"-> itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_pdf)
                    "ppt"-> itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_pptx)
                    "pptx"-> itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_pptx)
                    "xls"-> itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_excel)
                    "xlsx"-> itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_excel)
                    "png"-> itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_png)
                    "jpg"-> itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_jpg)
                    "zip"->itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_zip)
                    "rar"->itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_zip)
                    else ->
                        itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_pdf)

                }
            } else {
                itemView.findViewById<ImageView>(R.id.iv_course_type_download).setImageResource(R.drawable.iv_course_type_download_pdf)
            }


            // The tag is filePath, the same key bind passed to getEntity.
            itemView.findViewById<ImageView>(R.id.iv_course_status_download).tag = coursewareEntity.filePath

            if(itemView.findViewById<ImageView>(R.id.iv_course_status_download).tag != coursewareEntity.filePath){
                return
            }

            // Status handling matches bindAudioStatus case by case, including the byte-based
            // percentage and the size guard.
            if(coursewareEntitys!=null){
                when(coursewareEntitys.status){
                    0-> {
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_not_start)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE

                    }

                    1-> {
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_ing)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE
                    }

                    2->{
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_stop)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE
                    }

                    3->{
                        // endPos 3 of size 4 gives 3 * 100f / 4 = 75.0. A size of 0 leaves the
                        // circle unchanged.
                        if(coursewareEntitys.size != 0L) {
                            itemView.findViewById<CircleProgress>(R.id.pb_course_status_download)
                                .setProgress(coursewareEntitys.endPos * 100f / coursewareEntitys.size)
                        }

                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE
                    }
                    4->{
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_done)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.GONE
                    }

                    // The error layout becomes visible only here. Branches 0 to 4 hide it again on
                    // a later bind.
                    5->{
                        itemView.findViewById<CircleProgress>(R.id.pb_course_status_download).setVisibility(View.INVISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setVisibility(View.VISIBLE)
                        itemView.findViewById<ImageView>(R.id.iv_course_status_download).setImageResource(R.drawable.status_todownload_error)
                        itemView.findViewById<LinearLayout>(R.id.ll_download_error).visibility=View.VISIBLE
                    }

                }
            }

        }

    }

    /**
     * Declared as a fun interface, so callers can pass a lambda. y is the row's vertical centre
     * computed in bind's click handler.
     */
    fun interface OnItemClickListener {
        fun onItemClick(coursewareEntity: CoursewareEntity,y:Int)
    }

}
