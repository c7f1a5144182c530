/*
 * Adapts a nullable list of subject entities to an ExpandableListView: each subject is a group row
 * and the entries of its moduleList are the child rows. Group and child views are inflated once,
 * tagged with a holder, and reused through convertView, and the holder then rebinds text, arrow
 * state and background on each call. The count methods return zero for a null or empty list.
 * setSubjects swaps the list and calls notifyDataSetChanged so the list view asks for counts and
 * views again.
 */
package com.app.mall.mall.classdetail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.app.core.utils.CollectionUtils
import com.app.mall.DrawableIds
import com.app.mall.LayoutIds
import com.app.mall.MallViewIds
import com.app.mall.entity.ClassSubjectEntity
import com.app.mall.entity.ModuleEntity

/**
 * ExpandableListView adapter: subjects as groups, their modules as children.
 */
class ClassDetailGroupAdapter(private val mContext: Context, private var subjects: List<ClassSubjectEntity>?) : BaseExpandableListAdapter() {

    override fun getChild(groupPosition: Int, childPosition: Int): Any {
        // Falls back to a plain Any() when the subject list is empty or the group's moduleList is
        // null, so callers never get null.
        return if (CollectionUtils.isEmpty(subjects)) Any() else subjects!![groupPosition].moduleList?.get(childPosition) ?: Any()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // Child ids are just the position within the group, so the same id repeats across groups;
        // hasStableIds returns false to match.
        return childPosition.toLong()
    }

    override fun getChildView(
            groupPosition: Int,
            childPosition: Int,
            isLastChild: Boolean,
            convertView: View?,
            parent: ViewGroup?
    ): View {
        val itemView: View
        val holder: ChildViewHolder
        // First use inflates the child layout and stores the holder in the view tag; recycled
        // views reuse that tag, so the cast below assumes convertView was produced by this method.
        if (convertView == null) {
            itemView = LayoutInflater.from(mContext).inflate(LayoutIds.child_item_class_detail, parent, false)
            holder = ChildViewHolder(itemView)
            itemView.tag = holder
        } else {
            itemView = convertView
            holder = itemView.tag as ChildViewHolder
        }
        // Binding is skipped when either list is empty, which leaves a recycled view showing
        // whatever module it was last bound to.
        if (!CollectionUtils.isEmpty(subjects)) {
            val modules = subjects!![groupPosition].moduleList
            if (!CollectionUtils.isEmpty(modules)) {
                holder.bindModule(subjects!![groupPosition].moduleList!![childPosition], childPosition, isLastChild)
            }
        }
        return itemView
    }

    override fun getChildrenCount(groupPosition: Int): Int {
        // A group whose moduleList is null reports zero children.
        return if (CollectionUtils.isEmpty(subjects)) {
            0
        } else subjects!![groupPosition]?.moduleList?.size ?: 0
    }

    override fun getGroup(groupPosition: Int): Any {
        return subjects?.get(groupPosition) ?: 0
    }

    override fun getGroupCount(): Int {
        return subjects?.size ?: 0
    }

    override fun getGroupId(groupPosition: Int): Long {
        return groupPosition.toLong()
    }

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
        val groupView: View
        val holder: GroupViewHolder
        if (convertView == null) {
            groupView = LayoutInflater.from(mContext).inflate(LayoutIds.group_item_class_detail, parent, false)
            holder = GroupViewHolder(groupView)
            groupView.tag = holder
        } else {
            groupView = convertView
            holder = groupView.tag as GroupViewHolder
        }
        // The arrow is updated before the emptiness check, so the row's arrow state follows
        // isExpanded even when no subject is bound.
        holder.updateArrow(isExpanded)
        if (!CollectionUtils.isEmpty(subjects)) {
            holder.bindSubject(subjects!![groupPosition])
        }
        return groupView
    }

    override fun hasStableIds(): Boolean {
        return false
    }

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
        return false
    }

    fun setSubjects(subjectList: List<ClassSubjectEntity>) {
        // The adapter keeps the given list as is, so later changes to that list only show after
        // another notifyDataSetChanged.
        this.subjects = subjectList
        notifyDataSetChanged()
    }

    /**
     * The view holder for the group view
     */
    inner class GroupViewHolder constructor(private val itemView: View) {

        /**
         * Expanded groups show the up arrow and hide the divider, collapsed groups show the down
         * arrow and the divider, and the status text is switched to match.
         */
        fun updateArrow(expanded: Boolean) {
            if (expanded) {
                itemView.findViewById<TextView>(MallViewIds.tv_arrow_status).text = "收起"
                itemView.findViewById<ImageView>(MallViewIds.iv_arrow).setImageResource(DrawableIds.icon_arrow_up)
                itemView.findViewById<View>(MallViewIds.line_divider).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(MallViewIds.tv_arrow_status).text = "展开"
                itemView.findViewById<ImageView>(MallViewIds.iv_arrow).setImageResource(DrawableIds.icon_arrow_down)
                itemView.findViewById<View>(MallViewIds.line_divider).visibility = View.VISIBLE
            }
        }

        fun bindSubject(subjectEntity: ClassSubjectEntity?) {
            // A null entity leaves the row's previous subject name in place.
            if (null == subjectEntity) {
                return
            }
            itemView.findViewById<TextView>(MallViewIds.tv_subject_name).text = subjectEntity.subjectName
        }
    }

    /**
     * The view holder for the child view
     */
    inner class ChildViewHolder constructor(private val childView: View) {

        /**
         * Sets the module name, a sequence label and a background that depends on position. For
         * example, position 0 gives "01", 8 gives "09" and 9 gives "10". Position 0 together with
         * isLastChild picks the single-item background for a group with one child.
         */
        fun bindModule(moduleEntity: ModuleEntity?, position: Int, isLastChild: Boolean) {
            if (null == moduleEntity) {
                return
            }
            childView.findViewById<TextView>(MallViewIds.tv_module_name)?.text = moduleEntity.moduleName
            // Two-digit, one-based sequence number
            childView.findViewById<TextView>(MallViewIds.tv_module_sequence).text =
                    if (position < 9) "0" + (position + 1) else (position + 1).toString()
            // Background depends on the child's place in the group (only, first, last, middle)
            if (position == 0 && isLastChild) {
                childView.findViewById<LinearLayout>(MallViewIds.ll_course_detail)
                        .background = mContext.resources.getDrawable(DrawableIds.class_course_detail_all_bg)
            } else if (position == 0) {
                childView.findViewById<LinearLayout>(MallViewIds.ll_course_detail)
                        .background = mContext.resources.getDrawable(DrawableIds.class_course_detail_first_bg)
            } else if (isLastChild) {
                childView.findViewById<LinearLayout>(MallViewIds.ll_course_detail)
                        .background = mContext.resources.getDrawable(DrawableIds.class_course_detail_last_bg)
            } else {
                childView.findViewById<LinearLayout>(MallViewIds.ll_course_detail)
                        .background = mContext.resources.getDrawable(DrawableIds.class_course_detail_middle_bg)
            }
        }
    }
}
