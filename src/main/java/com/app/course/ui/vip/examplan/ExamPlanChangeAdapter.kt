/*
 * Lists the subjects that can replace the allotted one, with one row per ExamChangeEntity: name,
 * detail text, up to four label badges and a select button. The button is clickable only when
 * isOptional equals 1. Clicks go to the OnSelectListener, which is the hosting context when it
 * implements the interface, as ExamPlanChangeActivity does. The whole list is swapped through
 * setEntities.
 */
package com.app.course.ui.vip.examplan

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.CollectionUtils
import com.app.course.R
import com.app.course.entity.ExamChangeEntity

import kotlinx.android.synthetic.main.item_exam_plan_change.view.*

class ExamPlanChangeAdapter(private val context: Context, private var entities: List<ExamChangeEntity>?)
    :BaseRecyclerAdapter<ExamPlanChangeAdapter.ViewHolder>() {
    
    private val inflater: LayoutInflater = LayoutInflater.from(context)
    // Obtained by a safe cast of the context; if the context does not implement OnSelectListener,
    // button clicks do nothing.
    private var listener: OnSelectListener? = context as? OnSelectListener
    
    interface OnSelectListener {
        fun onSelect(entity: ExamChangeEntity?)
    }
    
    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val v = inflater.inflate(R.layout.item_exam_plan_change, parent, false)
        return ViewHolder(v)
    }
    
    override fun _getItemCount(): Int {
        // A null list counts as zero rows.
        return entities?.size ?: 0
    }
    
    override fun _onBindViewHolder(holder: ViewHolder?, position: Int) {
        val entity = entities?.get(position)
        
        holder?.bind(entity)
    }
    
    // Keeps the given reference without copying and redraws every row; passing null empties the
    // list.
    fun setEntities(entities: List<ExamChangeEntity>?) {
        this.entities = entities
        notifyDataSetChanged()
    }
    
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        
        fun bind(entity: ExamChangeEntity?) {
            itemView.tv_subject_name.text = entity?.subjectName
            itemView.tv_subject_info.text = entity?.allotDetail
            // All four badges are reset first because holders are recycled, so a badge is visible
            // only when this entity's labels name it.
            itemView.tv_bikao.visibility = View.GONE
            itemView.tv_tikao.visibility = View.GONE
            itemView.tv_jiakao.visibility = View.GONE
            itemView.tv_xuankao.visibility = View.GONE
            entity?.labelList?.let {
                if (!CollectionUtils.isEmpty(it)) {
                    for(labelEntity in it ) {
                        // Labels are matched by exact string equality; an unknown labelType shows
                        // nothing, and a repeated label only sets the same view visible again.
                        when (labelEntity.labelType) {
                            "\u5fc5\u8003" -> itemView.tv_bikao.visibility = View.VISIBLE
                            "\u66ff\u8003" -> itemView.tv_tikao.visibility = View.VISIBLE
                            "\u52a0\u8003" -> {
                                itemView.tv_jiakao.visibility = View.VISIBLE
                            }
                            "\u9009\u8003" -> itemView.tv_xuankao.visibility = View.VISIBLE
                        }
                    }
                }

            }
            // Only isOptional == 1 enables the button; any other value, or a null entity, gets the
            // grey style and no click handler.
            if(entity?.isOptional == 1) {
                itemView.btn_select.background = itemView.btn_select.context.resources
                    .getDrawable(R.drawable.study_help_btn_bg)
                itemView.btn_select.setTextColor(itemView.btn_select.context.resources
                    .getColor(R.color.white))
                itemView.btn_select.setOnClickListener { view->
                    listener?.onSelect(entity)
                }
            }else {
                itemView.btn_select.background = itemView.btn_select.context.resources
                    .getDrawable(R.drawable.f8f8f8_btn_bg_radius)
                itemView.btn_select.setTextColor(itemView.btn_select.context.resources
                    .getColor(R.color.color_value_cccccc))
                // a recycled view may still carry the listener of a selectable item
                itemView.btn_select.setOnClickListener(null)
            }
        }
    }
}
