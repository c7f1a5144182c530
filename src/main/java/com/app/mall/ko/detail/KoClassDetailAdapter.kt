/*
 * Flattens a KoClassDetailEntity into one list: all classIntros, then all teacherIntros, then all
 * courses, with a null entity or list counting as zero rows. A row's view type depends on its
 * item's class and on whether it is the first row of its section, which gets a header type.
 * tabPositions walks those view types to map each non-empty section's tab title to its header row,
 * and the activity passes that map to LecturesTabLayout. setDetailData must be called before
 * counts, types or tabPositions are used.
 */
package com.app.mall.ko.detail

import android.content.Context
import android.view.ViewGroup

import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.mall.entity.ClassIntro
import com.app.mall.entity.Course
import com.app.mall.entity.KoClassDetailEntity
import com.app.mall.entity.TeacherIntro
import com.app.mall.ko.detail.viewholder.ClassInfoHeaderHolder
import com.app.mall.ko.detail.viewholder.ClassInfoHolder
import com.app.mall.ko.detail.viewholder.ClassScheduleHeaderHolder
import com.app.mall.ko.detail.viewholder.ClassScheduleHolder
import com.app.mall.ko.detail.viewholder.KoClassBaseHolder
import com.app.mall.ko.detail.viewholder.TeacherInfoHeaderHolder
import com.app.mall.ko.detail.viewholder.TeacherInfoHolder
import com.app.mall.ko.detail.viewholder.UnknownHolder

class KoClassDetailAdapter constructor(mContext: Context) : BaseRecyclerAdapter<KoClassBaseHolder>() {

    /**
     * Null until setDetailData runs. The caller must call notifyDataSetChanged afterwards, because
     * setDetailData does not.
     */
    private var detailEntity: KoClassDetailEntity? = null

    companion object {
        /**
         * The header types are 2, 5 and 6; tabPositions skips the non-header types 0, 1 and 3.
         */
        const val VIEW_TYPE_CLASS_INFO = 0
        const val VIEW_TYPE_TEACHER_INFO = 1
        const val VIEW_TYPE_CLASS_SCHEDULE_HEADER = 2
        const val VIEW_TYPE_CLASS_SCHEDULE = 3
        const val VIEW_TYPE_UNKNOWN = 4
        const val VIEW_TYPE_CLASS_INFO_HEADER = 5
        const val VIEW_TYPE_TEACHER_INFO_HEADER = 6
    }

    fun setDetailData(reqData: KoClassDetailEntity) {
        detailEntity = reqData
    }

    override fun _getItemCount(): Int {
        val classIntroSize = detailEntity?.classIntros?.size ?: 0
        val teacherIntroSize = detailEntity?.teacherIntros?.size ?: 0
        val courseSize = detailEntity?.courses?.size ?: 0
        return classIntroSize + teacherIntroSize + courseSize
    }

    /**
     * Example with 2 class intros, 1 teacher intro and 3 courses: row 0 is CLASS_INFO_HEADER, row
     * 1 is CLASS_INFO, row 2 is TEACHER_INFO_HEADER, row 3 is CLASS_SCHEDULE_HEADER, and rows 4
     * and 5 are CLASS_SCHEDULE. An item of any other class, or a null item, stays
     * VIEW_TYPE_UNKNOWN.
     */
    override fun _getItemViewType(position: Int): Int {

        var itemViewType: Int = VIEW_TYPE_UNKNOWN
        val classIntroSize = detailEntity?.classIntros?.size ?: 0
        val teacherItemsSize = detailEntity?.teacherIntros?.size ?: 0
        val item: Any? = getItem(position)
        if (item is TeacherIntro) {
            if (position == classIntroSize) {
                itemViewType = VIEW_TYPE_TEACHER_INFO_HEADER
            } else {
                itemViewType = VIEW_TYPE_TEACHER_INFO
            }
        } else if (item is ClassIntro) {
            if (position == 0) {
                itemViewType = VIEW_TYPE_CLASS_INFO_HEADER
            } else {
                itemViewType = VIEW_TYPE_CLASS_INFO
            }
        } else if (item is Course) {
            if (position == (classIntroSize + teacherItemsSize)) {
                itemViewType = VIEW_TYPE_CLASS_SCHEDULE_HEADER
            } else {
                itemViewType = VIEW_TYPE_CLASS_SCHEDULE
            }
        }
        return itemViewType
    }

    /**
     * Maps a flat position to its section by subtracting the sizes of the earlier sections. With
     * sizes 2, 1 and 3, position 4 gives courses[4 - 2 - 1] = courses[1]. Positions outside 0
     * until the total return null.
     */
    private fun getItem(position: Int): Any? {
        val classIntroSize = detailEntity?.classIntros?.size ?: 0
        val teacherItemsSize = detailEntity?.teacherIntros?.size ?: 0
        val courseSize = detailEntity?.courses?.size ?: 0
        val allSize = classIntroSize + teacherItemsSize + courseSize
        var result: Any? = null
        if (position < classIntroSize) {
            result = detailEntity?.classIntros?.get(position)
        } else if (position < classIntroSize + teacherItemsSize) {
            result = detailEntity?.teacherIntros?.get(position - classIntroSize)
        } else if (position < allSize) {
            result = detailEntity?.courses?.get(position - classIntroSize - teacherItemsSize)
        }
        return result
    }

    /**
     * Any type not listed, including VIEW_TYPE_UNKNOWN, gets an UnknownHolder.
     */
    override fun _onCreateViewHolder(parent: ViewGroup, viewType: Int): KoClassBaseHolder {
        when (viewType) {
            VIEW_TYPE_CLASS_INFO -> {
                return ClassInfoHolder(parent)
            }
            VIEW_TYPE_TEACHER_INFO -> {
                return TeacherInfoHolder(parent)
            }
            VIEW_TYPE_CLASS_SCHEDULE -> {
                return ClassScheduleHolder(parent)
            }
            VIEW_TYPE_CLASS_SCHEDULE_HEADER -> {
                return ClassScheduleHeaderHolder(parent)
            }
            VIEW_TYPE_CLASS_INFO_HEADER -> {
                return ClassInfoHeaderHolder(parent)
            }
            VIEW_TYPE_TEACHER_INFO_HEADER -> {
                return TeacherInfoHeaderHolder(parent)
            }
            else -> {
                return UnknownHolder(parent)
            }
        }
    }

    override fun _onBindViewHolder(holder: KoClassBaseHolder, position: Int) {
        // The item is passed as Any? and may be null.
        holder.bind(getItem(position))
    }

    /**
     * Rebuilt on each read. Header rows are recorded once per type, in row order, so an empty
     * section gets no tab. With sizes 2, 1 and 3, the map holds the class title at 0, the teacher
     * title at 2 and the schedule title at 3.
     */
    val tabPositions: LinkedHashMap<String, Int>
        get() {
            var positions = ArrayList<Int>()
            var tabs = LinkedHashMap<String, Int>()
            var itemCount = _getItemCount()
            for (i in 0 until itemCount) {
                var itemType = _getItemViewType(i)
                if (itemType == VIEW_TYPE_CLASS_SCHEDULE || itemType == VIEW_TYPE_CLASS_INFO || itemType == VIEW_TYPE_TEACHER_INFO) {
                    continue
                }
                if (!positions.contains(itemType)) {
                    positions.add(itemType)
                    tabs.put(getTabTitle(itemType), i)
                }
            }
            return tabs
        }

    /**
     * These titles are the strings that the activity's tab click handler matches on. Every type
     * outside the class and teacher groups maps to the schedule title.
     */
    private fun getTabTitle(itemType: Int): String {
        when (itemType) {
            VIEW_TYPE_CLASS_INFO, VIEW_TYPE_CLASS_INFO_HEADER -> {
                return "课程介绍"
            }
            VIEW_TYPE_TEACHER_INFO, VIEW_TYPE_TEACHER_INFO_HEADER -> {
                return "讲师介绍"
            }
            else -> {
                return "课程表"
            }
        }

    }

}
