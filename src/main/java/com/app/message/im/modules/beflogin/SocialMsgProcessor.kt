/*
 * Handles a pre-login sync payload of social messages: it takes the JSON array stored under this
 * processor's type key, parses it into SocialMessageEntity objects and passes the list to the
 * manager. The context comes from the manager at construction.
 */
package com.app.message.im.modules.beflogin

import com.app.core.greendao.imentity.SocialMessageEntity
import com.app.core.utils.JsonUtils
import com.app.message.im.common.LogUtils
import com.app.message.im.manager.SimpleImManager
import com.google.gson.reflect.TypeToken
import org.json.JSONObject

/**
 * 社交消息初始化
 */
class SocialMsgProcessor(private val mManager: SimpleImManager) : BaseProcessor() {
    init {
        LogUtils.logInfo(SocialMsgProcessor::class.java, "SocialMsgProcessor", "constructor")
        mContext = mManager.appContext
    }

    override fun getProcessorType(): String {
        return IMPreLoginHandler.PROCESSOR_TYPE_SOCIAL_MSG
    }

    override fun process(jsonObject: JSONObject) {
        LogUtils.logInfo(SocialMsgProcessor::class.java, "process", "")
        // processorType calls getProcessorType, so the JSON key is the PROCESSOR_TYPE_SOCIAL_MSG
        // constant.
        val messages = JsonUtils.fromJsonList<SocialMessageEntity>(
            jsonObject.optJSONArray(
                processorType
            )?.toString(), object : TypeToken<List<SocialMessageEntity>>() {}
        )
        mManager.notifySocialMsgSync(messages)
    }

}
