package com.app.message.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.app.core.ConsultType
import com.app.core.greendao.imentity.AbstractEntity
import com.app.core.greendao.imentity.ConsultSessionEntity
import com.app.core.greendao.imentity.SessionEntity
import com.app.core.ui.base.BaseRecyclerAdapter
import com.app.core.utils.CollectionUtils
import com.app.message.MessageViewIds
import com.app.message.StringResources
import com.app.message.ui.adapter.viewholder.RefundHolder
import com.app.message.ui.adapter.viewholder.SessionBaseHolder
import com.app.message.ui.adapter.viewholder.SessionHolder
import com.app.message.ui.adapter.viewholder.SkyNetConsultHolder
import com.app.message.ui.adapter.viewholder.UnknownHolder

/**
 * Positions run across two lists: all consult entries first, then all sessions.
 */
class NewHomeMessageAdapter(val context: Context) : BaseRecyclerAdapter<SessionBaseHolder>() {

    private val skynetConsultList: MutableList<ConsultSessionEntity> = ArrayList()
    val sessionList: MutableList<SessionEntity> = ArrayList()

    private var listener: OnSessionActionListener? = null

    companion object

    /**
     * Types: 1 skynet consult, 2 plain session, 3 refund, 0 anything else, including a consult
     * entry with another chatType. These numbers must match _onCreateViewHolder.
     */
    override fun _getItemViewType(position: Int): Int {
        if (getItem(position) is ConsultSessionEntity) {
            val entity = getItem(position) as ConsultSessionEntity
            if (entity.chatType == ConsultType.REFUND.ordinal) {
                return 3
            } else if (entity.chatType == ConsultType.SKYNET_CONSULT.ordinal) {
                return 1
            }
        } else if (getItem(position) is SessionEntity) {
            return 2
        }
        return 0
    }

    override fun _getItemCount(): Int {
        return skynetConsultList.size + sessionList.size
    }

    /**
     * An empty list is ignored, so earlier entries stay on screen and this method cannot clear the
     * list.
     */
    fun setSkynetConsultList(skynetList: List<ConsultSessionEntity>) {
        if (CollectionUtils.isEmpty(skynetList)) {
            return
        }
        skynetConsultList.clear()
        skynetConsultList.addAll(skynetList)
        notifyDataSetChanged()
    }

    /**
     * Adds up unread counts from both lists.
     */
    fun getUnreadCount(): Int {
        var count = 0
        for (entity in skynetConsultList) {
            count += entity.unreadMsgCnt
        }
        for (session in sessionList) {
            count += session.unreadCount
        }
        return count
    }

    /**
     * With 2 consults and 3 sessions, positions 0–1 are consults, 2–4 are sessionList[0..2], and 5
     * or more give null.
     */
    fun getItem(position: Int): AbstractEntity? {
        return if (position < skynetConsultList.size) {
            skynetConsultList[position]
        } else if (position < sessionList.size + skynetConsultList.size) {
            sessionList[position - skynetConsultList.size]
        } else {
            null
        }
    }

    override fun _onCreateViewHolder(parent: ViewGroup, viewType: Int): SessionBaseHolder {
        return when (viewType) {
            1 -> SkyNetConsultHolder(parent)
            2 -> SessionHolder(parent)
            3 -> RefundHolder(parent)
            else -> UnknownHolder(parent)
        }
    }

    fun setListener(listener: OnSessionActionListener){
        this.listener = listener
    }

    /**
     * An empty list is ignored, so earlier sessions stay on screen.
     */
    fun setSessionList(sessions: List<SessionEntity>) {
        if (CollectionUtils.isEmpty(sessions)) {
            return
        }
        sessionList.clear()
        sessionList.addAll(sessions)
        notifyDataSetChanged()
    }

    /**
     * Returns an adapter position. With 2 consults, neither unread, and sessionList[1] unread, the
     * result is 3. Returns -1 when nothing is unread.
     */
    fun getFirstUnreadIndex() : Int{
        for (skynetIndex in 0 until skynetConsultList.size){
            if (skynetConsultList[skynetIndex].unreadMsgCnt > 0){
                return skynetIndex
            }
        }
        for (sessionIndex in 0 until sessionList.size){
            if (sessionList[sessionIndex].unreadCount > 0){
                return sessionIndex + skynetConsultList.size
            }
        }
        return -1
    }


    /**
     * The type is worked out again from the position. Only plain sessions get the read and delete
     * listeners, and each one holds the item taken at bind time.
     */
    override fun _onBindViewHolder(holder: SessionBaseHolder, position: Int) {
        val viewType = _getItemViewType(position)
        val item = getItem(position)
        when (viewType) {
            1 -> holder.bind(item)
            2 -> {
                holder.bind(item)
                // The ?. skips layouts without this box.
                val readBox = holder.itemView.findViewById<CheckBox>(MessageViewIds.session_read_status)
                readBox?.setOnClickListener(object:View.OnClickListener{
                    override fun onClick(view: View?) {
                        val sessionListener = listener
                        if (sessionListener != null) {
                            val readText = context.getString(StringResources.setup_has_been_read)
                            val statusBox = holder.itemView.findViewById<CheckBox>(MessageViewIds.session_read_status)
                            // The box's label tells whether the session currently shows as read
                            val isCheckedTmp = readText == statusBox?.text.toString()
                            // Type 2 comes only from SessionEntity, so the cast holds.
                            sessionListener.onReadStatusChanged(isCheckedTmp, item as SessionEntity)
                        }
                    }

                })
                val delTv = holder.itemView.findViewById<TextView>(MessageViewIds.session_del)
                delTv?.setOnClickListener(object:View.OnClickListener{
                    override fun onClick(view: View?) {
                        val sessionListener = listener
                        if (sessionListener != null) {
                            sessionListener.onDelete(item as SessionEntity)
                        }
                    }
                })
            }
            3 -> holder.bind(item)
        }
    }

    interface OnSessionActionListener{
        fun onReadStatusChanged(isChecked: Boolean, session: SessionEntity)
        fun onDelete(session: SessionEntity)
    }
}
