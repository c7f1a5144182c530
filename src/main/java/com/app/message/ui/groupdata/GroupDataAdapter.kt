/*
 * Backs GroupDataActivity's list with one mutable list of group data messages: appendData extends
 * it, setData replaces it, and callers call notifyDataSetChanged themselves. Binding hands each
 * item to GroupDataHolder with a callback that builds a GroupRankRequestEntity from the item plus
 * the adapter's groupId and groupType and starts GroupRankActivity. lastItem exposes the final
 * element for the activity's paging.
 */
package com.app.message.ui.groupdata

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.ResultCallback
import com.app.message.entity.GroupDataEntity
import com.app.message.entity.GroupRankRequestEntity
import com.app.message.entity.MessageItemWrapper
import com.app.message.ui.grouprank.GroupRankActivity
import com.app.message.ui.grouprank.RankType

class GroupDataAdapter(
        private val mContext: Context, private val groupId: Int, private val groupType: Int) : BaseRecyclerAdapter<GroupDataHolder>() {

    private var dataList: MutableList<MessageItemWrapper<GroupDataEntity>> = ArrayList()


    /**
     * Counts data items only.
     */
    override fun _getItemCount(): Int {
        return this.dataList.size
    }

    override fun _onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GroupDataHolder(parent)
    }

    /**
     * Adds without de-duplication, so an item delivered twice appears twice.
     */
    fun appendData(data: List<MessageItemWrapper<GroupDataEntity>>) {
        dataList.addAll(data)
    }

    /**
     * Clearing first means the list ends up holding exactly the given data, and an empty argument
     * empties it.
     */
    fun setData(data: List<MessageItemWrapper<GroupDataEntity>>) {
        if (dataList.size > 0) {
            this.dataList.clear()
        }
        this.dataList.addAll(data)
    }

    override fun _onBindViewHolder(holder: GroupDataHolder, position: Int) {
        holder.bind(this.dataList.get(position), object : ResultCallback<MessageItemWrapper<GroupDataEntity>>() {
            override fun onResult(wrapper: MessageItemWrapper<GroupDataEntity>?) {
                // Items without message_data do nothing when tapped.
                val message_data = wrapper?.message_data ?: return
                // Types that getRankType does not map give a null rank type, which is still passed
                // into the request entity.
                val rankType = getRankType(wrapper?.message_type)
                val requestEntity = GroupRankRequestEntity(rankType, groupId, message_data.rankCount, message_data.queryTime,
                        message_data.title, message_data.classId,groupType)
                mContext.startActivity(GroupRankActivity.createIntent(mContext, requestEntity))
            }
        })
    }

    // Maps a message type to the rank list it opens
     fun getRankType(integer: Int?): RankType? {
        return when (integer) {
            67 -> RankType.LIVENESS
            68 ->  RankType.RANKLIST_ESTIMATED_INCREAMENT
            69 -> RankType.RANKLIST_ESTIMATED_SCORE
            70 -> RankType.ATTEND
            80 ->  RankType.RANKLIST_EXERCISES_COUNT
            else -> null
        }
    }

    /**
     * Null when the list is empty; otherwise the item whose message_id the activity sends for the
     * next page.
     */
    val lastItem: MessageItemWrapper<GroupDataEntity>?
        get() = if (this.dataList.size == 0) null else this.dataList.get(this.dataList.size - 1)
}
