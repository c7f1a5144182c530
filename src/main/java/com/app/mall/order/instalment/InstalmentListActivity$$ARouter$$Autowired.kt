/*
 * Fills InstalmentListActivity's instalmentParam from the Parcelable intent extra
 * "instalmentParam". The target must be an InstalmentListActivity, since the cast throws
 * otherwise. A missing extra leaves the field null.
 */
package com.app.mall.order.instalment

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `InstalmentListActivity$$ARouter$$Autowired`: ISyringe {
    private var serializationService:SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as InstalmentListActivity
        substitute.instalmentParam = substitute.intent.getParcelableExtra("instalmentParam")
    }
}
