/*
 * Shows one row per term: the term's title above a nested vertical list of its subjects, built
 * with TermSubjectAdapter. The click listener given to this adapter is handed down to each nested
 * adapter, so subject clicks reach the owner of this adapter. A term with no subjects shows the
 * no-course text instead of a list. setEntities swaps the whole data list and redraws every row.
 */
package com.app.course.newquestionlibrary.chapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.CollectionUtils
import com.app.course.LayoutRes2
import com.app.course.ViewIds
import com.app.course.entity.SubjectItemEntity
import com.app.course.entity.TermEntity

class AllSubjectAdapter(
        private val context: Context,
        private var entities: List<TermEntity>?,
        private val listener: TermSubjectAdapter.SubjectClickListener?
) : BaseRecyclerAdapter<AllSubjectAdapter.MyViewHolder>() {
    /**
     * A null list counts as zero rows.
     */
    override fun _getItemCount(): Int {
        return entities?.size ?: 0
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        val rootView: View =
                LayoutInflater.from(context).inflate(LayoutRes2.fragment_subjects_item, parent, false)
        return MyViewHolder(rootView)
    }

    override fun _onBindViewHolder(holder: MyViewHolder?, position: Int) {
        // A null list makes binding return at once, leaving the holder as it was.
        val entity = entities?.get(position) ?: return
        holder?.bind(entity)
    }

    fun setEntities(entities: List<TermEntity>?) {
        this.entities = entities
        notifyDataSetChanged()
    }

    /**
     * Views are looked up by id on each bind rather than held in fields.
     */
    inner class MyViewHolder(private var mView: View): RecyclerView.ViewHolder(mView) {
        fun bind(entity: TermEntity) {
            mView.findViewById<TextView>(ViewIds.tv_course_cell_row_title)?.text = entity.term
            val list: List<SubjectItemEntity> = entity.subjectList
            // For an empty subject list, the no-course text is shown and the nested list is
            // emptied.
            if(CollectionUtils.isEmpty(list)) {
                mView.findViewById<TextView>(ViewIds.tv_no_course)!!.visibility = View.VISIBLE
                // Clearing the nested adapter keeps a recycled row from still showing the subjects
                // of the term it showed before.
                mView.findViewById<RecyclerView>(ViewIds.rv_course_cell_row)!!.adapter = null
                return
            }
            mView.findViewById<TextView>(ViewIds.tv_no_course)!!.visibility = View.GONE
            bindSubjects(list)
        }

        /**
         * A new layout manager and TermSubjectAdapter are made on every bind, so a recycled row is
         * rebuilt in full for its new term.
         */
        private fun bindSubjects(list: List<SubjectItemEntity>) {
            mView.findViewById<RecyclerView>(ViewIds.rv_course_cell_row)!!.layoutManager = LinearLayoutManager(context)
            val adapter = TermSubjectAdapter(context, list, listener)
            mView.findViewById<RecyclerView>(ViewIds.rv_course_cell_row)!!.adapter = adapter
        }
    }
}
