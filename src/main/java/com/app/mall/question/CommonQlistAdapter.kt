/*
 * Shows the question list held by CommonQlistVmodel in a RecyclerView, one CommonQuestionItemView
 * per row. The adapter reads vmodel.questions directly and does not watch it, so new rows appear
 * only when the owner calls notifyDataSetChanged.
 */
package com.app.mall.question

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.CollectionUtils

class CommonQlistAdapter(private val context: Context, private val vmodel: CommonQlistVmodel) : BaseRecyclerAdapter<CommonQlistAdapter.ViewHolder>() {
    override fun _getItemCount(): Int {
        return if (CollectionUtils.isEmpty(vmodel.questions)) {
            0
        } else { vmodel.questions.size }
    }

    /**
     * Every row uses the same view type and gets a new item view built from the adapter's context.
     */
    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return ViewHolder(CommonQuestionItemView(context))
    }

    override fun _onBindViewHolder(holder: ViewHolder?, position: Int) {
        val view = holder?.view ?: return
        val entity = vmodel.questions.get(position)
        view.setQuestion(entity)
    }

    class ViewHolder(val view: CommonQuestionItemView) : RecyclerView.ViewHolder(view)
}
