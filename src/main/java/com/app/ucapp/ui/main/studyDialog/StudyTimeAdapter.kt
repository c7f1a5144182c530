/*
 * Renders StudyTimeEntity rows, each with a name and two durations shown as hours in a bold
 * typeface loaded from assets. Each ViewHolder reads the adapter's list through getEntities to
 * decide whether to hide the row divider. When the list has one row, the divider is suppressed by
 * setting a flag on the entity itself.
 */
package com.app.ucapp.ui.main.studyDialog

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.DensityUtils
import com.app.ucapp.ViewIds
import com.norrovel.app.R

class StudyTimeAdapter(
    private val context: Context?,
    private var entities: List<StudyTimeEntity>?
) : BaseRecyclerAdapter<StudyTimeAdapter.ViewHolder>() {

    override fun _getItemCount(): Int{
        // A null list counts as zero rows, so nothing is bound.
        return entities?.size ?: 0
    }

    override fun _onCreateViewHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        // The context passed to the constructor must be non-null here, or the !! throws before
        // inflation.
        val view = LayoutInflater.from(context!!).inflate(R.layout.item_study_time, group, false)
        return ViewHolder(context, view)
    }

    override fun _onBindViewHolder(holder: ViewHolder?, i: Int) {
        holder?.bind(entities?.get(i),i)
    }

    fun getEntities(): List<StudyTimeEntity>? {
        return entities
    }

    inner class ViewHolder(private var context: Context?, itemView: View) : RecyclerView.ViewHolder(itemView) {
        private var  typeface : Typeface? = Typeface.createFromAsset(context?.assets, "Helvetica LT Condensed Black.ttf")
        fun bind(entity: StudyTimeEntity?,position:Int){
            // With exactly one entry, hideDivider is written onto the shared entity, so it stays
            // set for later binds and for any other holder of the same list.
            getEntities()?.let {
                it.size.let {
                    size ->
                    if(size == 1 && entity != null){
                        entity.hideDivider = true
                    }
                }
            }
            itemView.findViewById<TextView>(ViewIds.tv_study_title).text = entity?.name
            val lessonType0 = entity?.lessonType0 ?: 0L
            val lessonType1  = entity?.lessonType1 ?: 0L
            itemView.findViewById<TextView>(ViewIds.tv_re_video_time).setTypeface(typeface, Typeface.BOLD)
            itemView.findViewById<TextView>(ViewIds.tv_live_video_time).setTypeface(typeface,Typeface.BOLD)
            // Durations are divided by 3600 before formatting, so 5400 becomes 1.5. lessonType1
            // feeds the re-video field and lessonType0 the live field, and a null duration shows
            // as 0.
            itemView.findViewById<TextView>(ViewIds.tv_re_video_time).text = DensityUtils.formatHours(lessonType1.toDouble()/3600)
            itemView.findViewById<TextView>(ViewIds.tv_live_video_time).text = DensityUtils.formatHours(lessonType0.toDouble()/3600)
            itemView.findViewById<ImageView>(ViewIds.iv_divider_line).visibility =  if(entity != null && entity.hideDivider) View.GONE else View.VISIBLE
        }
    }
}
