/*
 * Copies the launch Intent's albumChildId and albumName extras into the activity's fields when
 * ARouter injects it.
 */
package com.app.bbs.agency;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AgencyDetailChildActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AgencyDetailChildActivity substitute = (AgencyDetailChildActivity)target;
        // The current field value serves as the default, so a missing albumChildId extra leaves
        // the field unchanged, while a missing albumName becomes null.
        substitute.albumChildId = substitute.getIntent().getIntExtra("albumChildId", substitute.albumChildId);
        substitute.albumName = substitute.getIntent().getStringExtra("albumName");
    }
}
