/*
 * Shows one row per download subject in a RecyclerView, plus a summary row for any entity whose
 * subjectId is -1. setDataList replaces the list and redraws every row. onBindViewHolder hands
 * each entity and the current listener to MyDownloadViewHolder.bind, which fills the row; for the
 * summary row it queries both the courseware DAO and the video download manager. Selection state
 * lives in each entity's isShowSelect field and is changed in place by the row's select controls,
 * so it survives rebinding. Each bind captures the listener current at that moment, so rows bound
 * before setListener keep the earlier, possibly null, listener until they are rebound.
 */
package com.app.course.ui.vip.newcoursedownload.mydownload

import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.core.greendao.dao.DownloadCoursewareDaoUtil
import com.app.core.greendao.entity.DownloadSubjectEntity
import com.app.course.R
import com.app.course.download.VodDownloadManager

class MyDownloadItemAdapter : RecyclerView.Adapter<MyDownloadItemAdapter.MyDownloadViewHolder>() {
    private var listener: OnSubjectClickListener? = null
    /**
     * Holds the caller's list by reference, so select toggles made in rows write into the caller's
     * entities.
     */
    private var dataList: ArrayList<DownloadSubjectEntity> = ArrayList()
    private val preDataMap: HashMap<Int, Int> = HashMap()

    override fun onBindViewHolder(holder: MyDownloadViewHolder, position: Int) {
        holder.bind(dataList[position], listener, position, preDataMap, dataList)
    }

    override fun getItemCount() = dataList.size

    /**
     * Any change forces a full rebind of every row, since no per-item notifications are sent.
     */
    fun setDataList(dataList: ArrayList<DownloadSubjectEntity>) {
        this.dataList = dataList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyDownloadViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_item_my_download, parent, false)
        return MyDownloadViewHolder(view)
    }

    fun setListener(listener: OnSubjectClickListener) {
        this.listener = listener
    }

    class MyDownloadViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each holder builds its own DAO helper and download manager from the item view's context.
         */
        private val daoUtil = DownloadCoursewareDaoUtil(itemView.context)
        private val vodDaoUtil = VodDownloadManager(itemView.context)
        /**
         * Five icons that subject rows cycle through by adapter position.
         */
        private val iconList = arrayListOf(
                R.mipmap.iv_icon_item_my_download,
                R.mipmap.iv_icon_item_my_download1,
                R.mipmap.iv_icon_item_my_download2,
                R.mipmap.iv_icon_item_my_download3,
                R.mipmap.iv_icon_item_my_download4)

        /**
         * Sets every view it touches on each call, because a recycled holder may last have shown
         * the other kind of row. For example, the summary branch hides the file icon and the
         * subject branch shows it again.
         */
        fun bind(entity: DownloadSubjectEntity, listener: OnSubjectClickListener?, position: Int,
                 preDataMap: HashMap<Int, Int>, dataList: ArrayList<DownloadSubjectEntity>) {
            // subjectId -1 marks the summary row for downloads in progress
            if (entity.subjectId == -1) {
                itemView.findViewById<TextView>(R.id.tv_name_item_my_download).text = "正在下载"
                val ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon_item_my_download)
                ivIcon.setImageResource(R.mipmap.iv_icon_item_my_download_bac)
                val ivFile = itemView.findViewById<ImageView>(R.id.iv_file_item_my_download)
                ivFile.visibility = View.GONE

                // Counts entries with status 3 across both sources, each entry checked once. For
                // example, 2 coursewares and 1 video at status 3 give a badge of "3".
                var unFinishCount = 0
                val unDoneList = daoUtil.getUnDoneList()
                val finishedList = vodDaoUtil.loadFinished()
                unDoneList.forEach {
                    if (it.status == 3) {
                        unFinishCount += 1
                    }
                }
                finishedList.forEach {
                    if (it.nStatus == 3) {
                        unFinishCount += 1
                    }
                }

                if (unFinishCount == 0) {
                    itemView.findViewById<TextView>(R.id.tv_downloading_num).visibility = View.GONE
                } else {
                    itemView.findViewById<TextView>(R.id.tv_downloading_num).visibility = View.VISIBLE
                }
                itemView.findViewById<TextView>(R.id.tv_downloading_num).text = unFinishCount.toString()
                // The describe text prefers an item at status 3. The first such video is taken,
                // then the first such courseware overwrites it, so courseware wins when both
                // exist.
                var existDownload = false
                var subjectsName = ""
                for (video in finishedList) {
                    if (video.nStatus == 3) {
                        subjectsName = video.vodSubject
                        existDownload = true
                        break
                    }
                }

                for (courseware in unDoneList) {
                    if (courseware.status == 3) {
                        subjectsName = courseware.bundleName
                        existDownload = true
                        break
                    }
                }

                if (existDownload) {
                    val ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon_item_my_download)
                    ivIcon.setImageResource(R.mipmap.iv_icon_item_my_download_bac1)
                    val tvDescribe = itemView.findViewById<TextView>(R.id.tv_describe_item_my_download)
                    tvDescribe.text = subjectsName
                } else {
                    val ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon_item_my_download)
                    ivIcon.setImageResource(R.mipmap.iv_icon_item_my_download_bac2)
                    // With nothing at status 3, the text falls back to the first courseware name,
                    // then the first video subject, or else blank text so a recycled row shows
                    // nothing stale.
                    if (unDoneList?.isNullOrEmpty() == false) {
                        val tvDescribe = itemView.findViewById<TextView>(R.id.tv_describe_item_my_download)
                        tvDescribe.text = unDoneList[0].bundleName
                    } else if (finishedList?.isNullOrEmpty() == false) {
                        val tvDescribe = itemView.findViewById<TextView>(R.id.tv_describe_item_my_download)
                        tvDescribe.text = finishedList[0].vodSubject
                    } else {
                        val tvDescribe = itemView.findViewById<TextView>(R.id.tv_describe_item_my_download)
                        tvDescribe.text = ""
                    }
                }
            } else {
                // Subject rows hide the in-progress badge that the summary branch may have shown
                // on this holder.
                itemView.findViewById<TextView>(R.id.tv_downloading_num).visibility = View.GONE
                itemView.findViewById<TextView>(R.id.tv_name_item_my_download).text = entity.subjectName
                val ivIcon = itemView.findViewById<ImageView>(R.id.iv_icon_item_my_download)
                // The position counts every row, the summary row included. Position 7 uses index
                // 2, and the pattern repeats every five rows.
                ivIcon.setImageResource(iconList[position % 5])
                itemView.findViewById<ImageView>(R.id.iv_file_item_my_download).visibility = View.VISIBLE
                // If formatting fileAllSize throws, the row shows only the download count.
                try {
                    val size = Formatter.formatFileSize(itemView.context, entity.fileAllSize)
                    itemView.findViewById<TextView>(R.id.tv_describe_item_my_download).text = "共${entity.downloadNum}个下载 · 共${size}"
                } catch (e:Throwable) {
                    itemView.findViewById<TextView>(R.id.tv_describe_item_my_download).text = "共${entity.downloadNum}个下载"
                }
            }

            // A value of 0 hides the select controls, 1 shows them unselected and 2 shows them
            // selected. Any other value leaves the views as the recycled holder last had them.
            if (entity.isShowSelect == 0) {
                itemView.findViewById<ImageView>(R.id.iv_select_my_download).visibility = View.GONE
                itemView.findViewById<View>(R.id.v_select_my_download).visibility = View.GONE
            } else if (entity.isShowSelect == 1) {
                itemView.findViewById<ImageView>(R.id.iv_select_my_download).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.v_select_my_download).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_select_my_download).isSelected = false
            } else if (entity.isShowSelect == 2) {
                itemView.findViewById<ImageView>(R.id.iv_select_my_download).visibility = View.VISIBLE
                itemView.findViewById<View>(R.id.v_select_my_download).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_select_my_download).isSelected = true
            }
            // Tapping the icon toggles between 1 and 2 and writes the new value onto the entity,
            // so later binds and the caller's data match. A row at 0 ignores the tap. The listener
            // is replaced on each bind so it refers to the current entity.
            itemView.findViewById<ImageView>(R.id.iv_select_my_download).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (entity.isShowSelect == 1) {
                        itemView.findViewById<ImageView>(R.id.iv_select_my_download).visibility = View.VISIBLE
                        itemView.findViewById<View>(R.id.v_select_my_download).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.iv_select_my_download).isSelected = true
                        entity.isShowSelect = 2
                    } else if (entity.isShowSelect == 2) {
                        itemView.findViewById<ImageView>(R.id.iv_select_my_download).visibility = View.VISIBLE
                        itemView.findViewById<View>(R.id.v_select_my_download).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.iv_select_my_download).isSelected = false
                        entity.isShowSelect = 1
                    }
                }
            })

            // Same toggle as the icon, so tapping either target flips the selection.
            itemView.findViewById<View>(R.id.v_select_my_download).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    if (entity.isShowSelect == 1) {
                        itemView.findViewById<ImageView>(R.id.iv_select_my_download).visibility = View.VISIBLE
                        itemView.findViewById<View>(R.id.v_select_my_download).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.iv_select_my_download).isSelected = true
                        entity.isShowSelect = 2
                    } else if (entity.isShowSelect == 2) {
                        itemView.findViewById<ImageView>(R.id.iv_select_my_download).visibility = View.VISIBLE
                        itemView.findViewById<View>(R.id.v_select_my_download).visibility = View.VISIBLE
                        itemView.findViewById<ImageView>(R.id.iv_select_my_download).isSelected = false
                        entity.isShowSelect = 1
                    }
                }
            })
            // A row tap reports the entity's subjectId and name, including -1 for the summary row.
            itemView.setOnClickListener(SubjectClickListener(listener, entity))
        }
    }

    /**
     * Receives row taps with the subjectId and subjectName as stored on the entity.
     */
    interface OnSubjectClickListener {
        fun onSubjectClick(subjectId: Int?, subjectName: String?)
    }
}
