/*
 * Lists knowledge nodes with their name and exam frequency, styling each row for night or day
 * mode. Taps report the node's name and its knowledgeNodeFragment. The RecyclerView drives
 * counting, creation and binding, and Holder.bindNode handles the styling, the text and the click
 * wiring.
 */
package com.app.course.questionbank

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.AccountUtils
import com.app.course.R
import com.app.course.questionbank.examentity.ResultNodeEntity
import com.app.course.questionbank.examentity.VideoResultEntity
import kotlinx.android.synthetic.main.result_node_item.view.*
import org.jetbrains.anko.backgroundResource
import org.jetbrains.anko.imageResource
import org.jetbrains.anko.textColorResource

/**
 * 知识点结果列表适配器
 */
class NodeResultAdapter(private val videoList: List<ResultNodeEntity>, private val listener: NodeClickListener) :
    BaseRecyclerAdapter<NodeResultAdapter.Holder>() {


    interface NodeClickListener {
        fun onNodeClick(title: String?, video: VideoResultEntity?)
    }


    override fun _getItemCount(): Int {
        return videoList.size
    }

    override fun _onCreateViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Inflates with the parent's context, because the adapter holds no Context of its own.
        return Holder(LayoutInflater.from(group?.context).inflate(R.layout.result_node_item, group, false))
    }

    override fun _onBindViewHolder(holder: Holder?, position: Int) {
        holder?.bindNode(videoList[position])
    }

    inner class Holder(mView: View) : RecyclerView.ViewHolder(mView) {

        /**
         * Both branches set all four styled views, so a recycled row never keeps colors from the
         * other mode.
         */
        fun bindNode(node: ResultNodeEntity?) {
            val isNightMode = AccountUtils.isNightMode(itemView.context)
            if (isNightMode) {
                itemView.tv_node_name.textColorResource = R.color.color_value_t50_ffffff
                itemView.tv_node_frequency.textColorResource = R.color.color_value_t50_ffffff
                itemView.iv_go.imageResource = R.drawable.icon_go_more_night
                itemView.rl_item.backgroundResource = R.color.color_value_222031
            } else {
                itemView.tv_node_name.textColorResource = R.color.color_value_323232
                itemView.tv_node_frequency.textColorResource = R.color.color_value_888888
                itemView.iv_go.imageResource = R.drawable.icon_go_more
                itemView.rl_item.backgroundResource = R.drawable.bg_fafafa_border_f2f2f2_1dp
            }
            itemView.tv_node_name.text = node?.knowledgeNodeName
            // With a null node or a null frequency, string concatenation appends the text null
            // after the label.
            itemView.tv_node_frequency.text = "考察频次：" + node?.knowledgeNodeFrequency
            // The click passes knowledgeNodeFragment as the video argument, and a null node sends
            // two nulls.
            itemView.setOnClickListener { listener.onNodeClick(node?.knowledgeNodeName, node?.knowledgeNodeFragment) }
        }
    }
}
