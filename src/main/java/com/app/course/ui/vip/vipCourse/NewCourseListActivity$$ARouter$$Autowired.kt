/*
 * Performs ARouter field injection for NewCourseListActivity: inject looks up a
 * SerializationService, then fills the activity's singleChannelService by building and navigating
 * the "/message/SingleChannelServiceImpl" route.
 */
package com.app.course.ui.vip.vipCourse

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.app.core.service.channelservice.SingleChannelService

class `NewCourseListActivity$$ARouter$$Autowired`:ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // A target of any other type makes this cast throw ClassCastException.
        val t: NewCourseListActivity = target as NewCourseListActivity
        t.singleChannelService = ARouter.getInstance().build("/message/SingleChannelServiceImpl").navigation() as SingleChannelService?
    }

}
