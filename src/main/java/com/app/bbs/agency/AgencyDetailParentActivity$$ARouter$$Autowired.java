/*
 * Copies the launch Intent's albumName and albumParentId extras into the activity's fields when
 * ARouter injects it.
 */
package com.app.bbs.agency;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AgencyDetailParentActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AgencyDetailParentActivity substitute = (AgencyDetailParentActivity)target;
        substitute.albumName = substitute.getIntent().getStringExtra("albumName");
        // A missing albumParentId keeps the field's current value, which is 0 unless it was set
        // earlier; a missing albumName becomes null.
        substitute.albumParentId = substitute.getIntent().getIntExtra("albumParentId", substitute.albumParentId);
    }
}
