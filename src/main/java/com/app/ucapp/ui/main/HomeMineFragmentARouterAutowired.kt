/*
 * Injects HomeMineFragment's singleChannelService by resolving the
 * "/message/SingleChannelServiceImpl" route through ARouter and casting the result.
 */
package com.app.ucapp.ui.main

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.service.channelservice.SingleChannelService

class `HomeMineFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // target must be a non-null HomeMineFragment, otherwise the assertion or the cast throws.
        target!!
        val finalTarget = target as HomeMineFragment

        finalTarget.singleChannelService = ARouter.getInstance().build("/message/SingleChannelServiceImpl").navigation() as SingleChannelService?
    }
}
