/*
 * Shows the user's questions as one list, with unreplied questions first and replied ones after.
 * Each group is preceded by a title row, which appears only when that group is non-empty. The item
 * count, the view type and the bind position are all derived from the two lists held by
 * MyAskListViewModel, so all three methods must agree on the same offsets. View type 0 is a
 * question row bound through NormalVH, and every other type becomes a TitleVH.
 */
package com.app.bbs.askteacher

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.app.bbs.databinding.ItemMyaskNormalBinding
import com.app.bbs.databinding.ItemMyaskTitleBinding
import com.app.core.greendao.entity.AskTeacherEntity
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.CollectionUtils

class MyAskAdapter(private var context: Context, private var viewModel: MyAskListViewModel) : BaseRecyclerAdapter<ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * Example: 2 unreplied and 3 replied questions give 1 + 2 + 1 + 3 = 7 rows, and both lists
     * empty give 0.
     */
    override fun _getItemCount(): Int {
        var count = 0
        if (!CollectionUtils.isEmpty(viewModel.unrepliedAsks)) {
            // 包含标题
            count++
        }
        count += viewModel.unrepliedAsks.size
        if (!CollectionUtils.isEmpty(viewModel.repliedAsks)) {
            count++
        }
        count += viewModel.repliedAsks.size
        return count
    }

    /**
     * With 2 unreplied and 3 replied questions, position 0 is type 1, position 3 is type 2, and
     * the rest are 0. With no unreplied questions, only position 0 is a title, and it gets type 3.
     */
    override fun _getItemViewType(position: Int): Int {
        if (!CollectionUtils.isEmpty(viewModel.unrepliedAsks)) {
            if (position == 0) {
                return 1 // 未回复标题
            } else if (!CollectionUtils.isEmpty(viewModel.repliedAsks)) {
                if (position == viewModel.unrepliedAsks.size + 1) {
                    return 2 // 已回复标题
                }
            }
            return 0
        } else {
            if (position == 0) return 3 // 已回复标题
            return 0
        }
    }

    override fun _onBindViewHolder(holder: ViewHolder?, position: Int) {
        if (holder is TitleVH) {
            return
        }
        // Positions skip the title rows. With 2 unreplied and 3 replied questions, positions 1 and
        // 2 map to unreplied 0 and 1. Position 3 is the replied title, which has already returned
        // above. Positions 4 to 6 map to replied 0 to 2 by subtracting size + 2.
        val entity = if (!CollectionUtils.isEmpty(viewModel.unrepliedAsks)) {
            if (position <= viewModel.unrepliedAsks.size + 1) {
                // 未回复
                viewModel.unrepliedAsks[position - 1] // 前面有一个标题
            } else {
                // 已回复
                viewModel.repliedAsks[position - viewModel.unrepliedAsks.size - 2] // 前面有标题，第一个未回复列表
            }
        } else {
            viewModel.repliedAsks[position - 1] // 前面有标题
        }
        val vh = holder as NormalVH
        vh.bind(entity)
    }

    override fun _onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val vh: ViewHolder
        if (viewType == 0) {
            val binding = ItemMyaskNormalBinding.inflate(inflater, parent as ViewGroup, false)
            vh = NormalVH(binding, viewModel)
        } else {
            val binding = ItemMyaskTitleBinding.inflate(inflater, parent as ViewGroup, false)
            vh = TitleVH(binding, viewType)
        }
        return vh
    }


    /**
     * The holder gets the view model as well as the entity, so the row layout can reach the model
     * through its vmodel variable.
     */
    class NormalVH(private var binding: ItemMyaskNormalBinding, private var viewModel: MyAskListViewModel) : ViewHolder(binding.root) {
        fun bind(entity: AskTeacherEntity) {
            binding.ask = entity
            binding.vmodel = viewModel
        }
    }

    /**
     * The title text is fixed once, when the holder is created from its view type, because binding
     * returns early for title rows and never updates it.
     */
    class TitleVH(private var binding: ItemMyaskTitleBinding, viewType: Int) : ViewHolder(binding.root) {
        init {
            val title = if (viewType == 1) {
                "未回复问题"
            } else if (viewType == 2 || viewType == 3) {
                "已回复问题"
            } else {
                "未回复问题"
            }
            binding.title = title
        }
    }
}
