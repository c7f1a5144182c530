/*
 * Shows viewing-history entries in a RecyclerView, puts rows under a date header and, in edit
 * mode, lets the user tick rows for deletion. The adapter keeps its own copy of the entries and a
 * second list of ticked ones. Each entity's isChecked flag picks the checkbox icon, and the
 * selection methods keep that flag and the list in step and report the count through
 * ViewingHistoryListener. A row click toggles selection in edit mode and is passed to the listener
 * otherwise. deleteSelected removes ticked rows from the local play-data store and keeps the rest.
 */
package com.app.course.viewinghistory

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.app.core.greendao.dao.VideoPlayDataEntity
import com.app.core.greendao.daoutils.VideoPlayDataEntityDaoUtil
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.DensityUtils
import com.app.core.utils.TimeUtils
import com.app.course.R
import com.app.course.entity.ViewingHistoryEntity
import com.facebook.drawee.view.SimpleDraweeView
import java.util.Collections

class ViewingHistoryAdapter(private val context: Context, histories: List<ViewingHistoryEntity>, private var listener: ViewingHistoryListener?) :
        BaseRecyclerAdapter<ViewingHistoryAdapter.ViewHolder>(),
        View.OnClickListener {
    /**
     * Holds a copy of the entries, so later changes to the caller's list do not reach the adapter.
     */
    private val histories = mutableListOf<ViewingHistoryEntity>()
    /**
     * Ticked entries in the order they were ticked; its size is the count sent to
     * onSelectionChanged.
     */
    private val selectedHistories = mutableListOf<ViewingHistoryEntity>()
    private var editMode = false
    /**
     * Bottom margin in pixels given to the last row in edit mode, worked out once from 50dp.
     */
    private val bottomMarginPx = DensityUtils.dpToPx(context, 50f).toInt()

    init {
        this.histories.addAll(histories)
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder = ViewHolder(parent)

    override fun _getItemCount() = histories.size

    /**
     * Compares each row's date with its neighbours. For dates A, A, B the header shows on rows 0
     * and 2, and the divider line shows only on row 1, because row 0's next date is the same and
     * row 2 is last.
     */
    override fun _onBindViewHolder(holder: ViewHolder?, position: Int) {
        val history = histories[position]

        val time = TimeUtils.parseTime(history.watchDate, "yyyy-MM-dd")
        val curDate = TimeUtils.formatDate(time)
        holder?.run {
            timeMarkView.text = curDate
            // The first row always gets a header; later rows get one only when the previous row's
            // formatted date differs.
            if (position == 0) {
                timeMarkView.visibility = View.VISIBLE
            } else {
                val preDate = histories[position - 1]
                val lastTime = TimeUtils.parseTime(preDate.watchDate, "yyyy-MM-dd")
                val lastDate = TimeUtils.formatDate(lastTime)
                if ((curDate == lastDate)) {
                    timeMarkView.visibility = View.GONE
                } else {
                    timeMarkView.visibility = View.VISIBLE
                }
            }
            // The divider is hidden on the last row and inside a day's group, and is drawn only
            // before a date change.
            if (position == _getItemCount() - 1) {
                lineView.visibility = View.GONE
            } else {
                val nextDate = histories[position + 1]
                val nextTime = TimeUtils.parseTime(nextDate.watchDate, "yyyy-MM-dd")
                val nextDateStr = TimeUtils.formatDate(nextTime)
                if (nextDateStr == curDate) {
                    lineView.visibility = View.GONE
                } else {
                    lineView.visibility = View.VISIBLE
                }
            }
            imageMarkView.visibility = if (editMode) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (editMode) {
                imageMarkView.setImageResource(if (history.isChecked) R.drawable.icon_viewing_history_checked else R.drawable.icon_viewing_history_un_checked)
            }
            coverImageView.setImageURI(history.pictureUrl)
            var videoName = history.teachUnitName
            // The suffix is added only when it is not already there, so binding the same entity
            // again does not repeat it.
            if (history.videoType == "makeup" && videoName?.endsWith("-重点串讲") != true) {
                videoName += "-重点串讲"
            }
            // Fragment videos show the knowledge-point name in place of the unit name.
            if (history.videoType == "fragment") {
                videoName = history.shortVideoKnowledgeName
            }
            videoNameView.text = videoName
            // studyProgress is used as a fraction: 0.456 becomes 45.6 and then 45 after toInt
            // truncation.
            progressView.text = "已看${(history.studyProgress * 100).toInt()}%"

            // onClick reads this index back, so it must be set on every bind because holders are
            // reused.
            itemView.tag = position
            itemView.setOnClickListener(this@ViewingHistoryAdapter)
        }
        // Both branches set the margin because a recycled holder may still carry the larger margin
        // from an earlier last row.
        val lp = holder?.itemView?.layoutParams as? ViewGroup.MarginLayoutParams
        lp?.let {
            if (editMode && position == histories.lastIndex) {
                lp.bottomMargin = bottomMarginPx
            } else {
                lp.bottomMargin = 0
            }
            holder?.itemView?.layoutParams = it
        }
    }

    fun addHistories(histories: List<ViewingHistoryEntity>) {
        this.histories.addAll(histories)
    }

    /**
     * Calls onEmpty when the new list has no items. addHistories does not make this check.
     */
    fun replaceHistories(histories: List<ViewingHistoryEntity>) {
        this.histories.clear()
        this.histories.addAll(histories)
        if (this.histories.isEmpty()) {
            listener?.onEmpty()
        }
    }

    /**
     * Resets both the flags and the list so that they agree. Rows are not redrawn here.
     */
    fun clearSelection() {
        histories.forEach {
            it.isChecked = false
        }
        selectedHistories.clear()
        listener?.onSelectionChanged(selectedHistories.size)
    }

    /**
     * First collects the entries that are not ticked; these become the new list.
     */
    fun deleteSelected() {
        val removed = mutableListOf<ViewingHistoryEntity>()
        for (history in histories) {
            if (!selectedHistories.contains(history)) {
                removed.add(history)
            }
        }
        // One entity object is reused for each delete call, with courseId and shortVideoId
        // overwritten on each pass.
        val dbDao = VideoPlayDataEntityDaoUtil(context)
        val dbEntity = VideoPlayDataEntity()

        // Drains selectedHistories, so the count reported afterwards is 0.
        while (selectedHistories.isNotEmpty()) {
            val history = selectedHistories.removeAt(0)
            dbEntity.courseId=history.teachUnitId.toString()
            dbEntity.shortVideoId=history.shortVideoId

            dbDao.deleteEntity(dbEntity)
        }
        // Calls onEmpty through replaceHistories when every entry was ticked.
        replaceHistories(removed)
        listener?.onSelectionChanged(selectedHistories.size)
    }

    fun getSelectedHistories() = Collections.unmodifiableList(selectedHistories)

    /**
     * This is also true when both lists are empty.
     */
    fun isAllSelected() = histories.size == selectedHistories.size

    fun selectAll() {
        histories.forEach {
            it.isChecked = true
        }
        selectedHistories.clear()
        selectedHistories.addAll(histories)
        listener?.onSelectionChanged(selectedHistories.size)
    }

    /**
     * Clears flags left from an earlier session, because exitEditMode clears only the list.
     */
    fun enterEditMode() {
        histories.forEach {
            it.isChecked = false
        }
        selectedHistories.clear()
        editMode = true
    }

    fun exitEditMode() {
        editMode = false
        selectedHistories.clear()
    }

    /**
     * Reads the row index from the tag set in bind. Views without an Int tag are ignored.
     */
    override fun onClick(v: View?) {
        val position = v?.tag as? Int ?: return
        val history = histories[position]
        if (editMode) {
            history.isChecked = !history.isChecked
            if (history.isChecked) {
                selectedHistories.add(history)
            } else {
                selectedHistories.remove(history)
            }
            listener?.onSelectionChanged(selectedHistories.size)
            // The tag holds an index into histories, so getHeaderCount() is added to turn it into
            // the adapter position.
            notifyItemChanged(position + getHeaderCount())
        } else {
            listener?.onItemClicked(history)
        }
    }

    interface ViewingHistoryListener {
        fun onSelectionChanged(selectedCount: Int)
        fun onEmpty()
        fun onItemClicked(history: ViewingHistoryEntity)
    }

    /**
     * Inflates the row layout without attaching it to the parent and looks up each child view
     * once.
     */
    class ViewHolder(parent: ViewGroup?) : RecyclerView.ViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_my_viewing_history, parent, false)) {
        val timeMarkView: TextView = itemView.findViewById(R.id.timeMark)
        val imageMarkView: ImageView = itemView.findViewById(R.id.imageMark)
        val coverImageView: SimpleDraweeView = itemView.findViewById(R.id.coverImage)
        val videoNameView: TextView = itemView.findViewById(R.id.videoName)
        val progressView: TextView = itemView.findViewById(R.id.progress)
        val lineView: View = itemView.findViewById(R.id.line)
    }
}
