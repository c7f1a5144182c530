/*
 * Renders a homework-card message whose text is teachUnitName from the content JSON; the card
 * opens the exam homework screen only when both paperCode and a nonzero teachUnitId are present.
 */
package com.app.message.ui.chat.groupchat.holder.newholder

import android.view.View
import android.widget.TextView

import com.app.core.RouteNavigator
import com.app.core.greendao.imentity.MessageEntity
import com.app.message.R

import org.json.JSONObject

/**
 * 作业卡片ViewHolder
 */
class ConsultHomeworkHolderViewrv(view: View) : ConsultSendHolderViewrv(view) {

    override fun renderMessage(entity: MessageEntity) {
        val textView = rootView.findViewById<View>(R.id.consult_homework_text) as TextView
        val json = JSONObject(entity.content)
        textView.text = json.optString("teachUnitName")
        val paperCode = json.optString("paperCode")
        val teachUnitId = json.optInt("teachUnitId")
        // optInt returns 0 for a missing or non-numeric id, so 0 counts as absent here; the else
        // branch drops any listener left on a reused holder.
        if (!paperCode.isNullOrEmpty() && teachUnitId != 0) {
            rootView.setOnClickListener {
                RouteNavigator.openExamHomeworkWithPaper(paperCode, teachUnitId)
            }
        } else {
            rootView.setOnClickListener(null)
        }
    }

}
