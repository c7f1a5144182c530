/*
 * Renders a ceremony-invitation message by parsing the content JSON, putting its userName into the
 * invitation text, and making the whole item open skipUrl as a web page when that value is
 * present.
 */
package com.app.message.ui.chat.groupchat.holder.newholder

import android.view.View
import android.widget.TextView

import com.app.core.WebPageBuilder
import com.app.core.greendao.imentity.MessageEntity
import com.app.message.R

import org.json.JSONObject

/**
 * 仪式邀请
 */
class CeremonyInvHolderViewrv(view: View) : ConsultSendHolderViewrv(view) {

    override fun renderMessage(entity: MessageEntity) {
        val textView = rootView.findViewById<View>(R.id.consult_ceremony_invitation_text) as TextView
        val json = JSONObject(entity.content)
        textView.text = context.getString(R.string.consult_ceremony_invitation_someone, json.optString("userName"))
        val skipUrl = json.optString("skipUrl")
        // optString gives an empty string for a missing key, so a missing URL takes the else
        // branch; clearing the listener there stops a reused holder from keeping the previous
        // message's link.
        if (!skipUrl.isNullOrEmpty()) {
            rootView.setOnClickListener {
                val builder = WebPageBuilder()
                builder.setUrl(skipUrl)
                builder.navigate()
            }
        } else {
            rootView.setOnClickListener(null)
        }
    }

}
