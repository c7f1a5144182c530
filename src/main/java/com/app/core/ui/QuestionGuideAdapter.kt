/*
 * Binds a nullable list of KnowledgeListEntity rows to RecyclerView rows through
 * BaseRecyclerAdapter's underscore-prefixed hooks. Each row shows a frequency label whose text,
 * text color and background are picked from the entity's frequencyType. It also shows the
 * knowledge node name and a formatted question count. A null list gives zero rows.
 */
package com.app.core.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.app.core.AppIds
import com.app.core.CoreColorRes
import com.app.core.CoreDrawableIds
import com.app.core.LayoutRes
import com.app.core.StringResources
import com.app.core.greendao.entity.KnowledgeListEntity
import com.app.core.ui.base.BaseRecyclerAdapter
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.textColor

class QuestionGuideAdapter(
        private val context: Context?,
        private val items: List<KnowledgeListEntity>?
) : BaseRecyclerAdapter<QuestionGuideAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun _getItemCount(): Int = items?.size ?: 0

    /**
     * Every row uses the same layout and ignores the view-type argument; attachToRoot is false
     * because RecyclerView attaches the row itself.
     */
    override fun _onCreateViewHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        return ViewHolder(inflater.inflate(LayoutRes.question_guide_subject_item, group, false))
    }

    override fun _onBindViewHolder(holder: ViewHolder?, i: Int) {
        // A null holder binds nothing.
        holder?.bind(i)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        fun bind(i: Int) {
            // With a null list the method returns early, and a recycled row keeps whatever it
            // showed before.
            val item = items?.get(i) ?: return

            // Types 0, 1 and 2 map to the middle, high and higher labels. Any other value leaves
            // tv_type untouched, so a recycled row keeps the label of the item it last showed.
            when (item.frequencyType) {
                0 -> {
                    itemView.findViewById<TextView>(AppIds.tv_type).text =
                            context?.getString(StringResources.question_guide_knowledge_type_middle)
                    itemView.findViewById<TextView>(AppIds.tv_type).textColor =
                            ContextCompat.getColor(context!!, CoreColorRes.color_value_ff771a)
                    itemView.findViewById<TextView>(AppIds.tv_type).backgroundResource =
                            CoreDrawableIds.question_guide_type_middle
                }
                1 -> {
                    itemView.findViewById<TextView>(AppIds.tv_type).text =
                            context?.getString(StringResources.question_guide_knowledge_type_high)
                    itemView.findViewById<TextView>(AppIds.tv_type).textColor =
                            ContextCompat.getColor(context!!, CoreColorRes.color_value_ff1010)
                    itemView.findViewById<TextView>(AppIds.tv_type).backgroundResource =
                            CoreDrawableIds.question_guide_type_high
                }
                2 -> {
                    itemView.findViewById<TextView>(AppIds.tv_type).text =
                            context?.getString(StringResources.question_guide_knowledge_type_higher)
                    itemView.findViewById<TextView>(AppIds.tv_type).textColor =
                            ContextCompat.getColor(context!!, CoreColorRes.color_value_9f0000)
                    itemView.findViewById<TextView>(AppIds.tv_type).backgroundResource =
                            CoreDrawableIds.question_guide_type_higher
                }
            }
            itemView.findViewById<TextView>(AppIds.tv_knowledge_name).text = item.knowledgeNodeName
            // countNum is passed as the format argument of the string resource; with a null
            // context the text is set to null.
            itemView.findViewById<TextView>(AppIds.tv_question_count).text = context?.getString(StringResources.question_guide_knowledge_count, item.countNum)
        }
    }
}
