/*
 * Fills AppPayActivity's instalmentParam from the Parcelable intent extra named instalmentParam,
 * and leaves it null when that extra is absent. Before that, it looks up the router's
 * SerializationService.
 */
package com.app.mall.order

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.app.mall.order.instalment.entity.InstalmentParam

class `AppPayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java)
        // A target that is not an AppPayActivity makes this cast throw ClassCastException.
        var substitute = target as AppPayActivity
        substitute!!.instalmentParam = substitute.getIntent().getParcelableExtra<InstalmentParam>("instalmentParam")
    }
}
