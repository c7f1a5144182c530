package com.app.bbs.agency;

import c.a.a.a.c.a_2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AgencyDetailParentActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = a_2.b().a(SerializationService.class);
        AgencyDetailParentActivity substitute = (AgencyDetailParentActivity)target;
        // albumName becomes null when its extra is absent. albumParentId keeps its current value,
        // 0, when that extra is missing.
        substitute.albumName = substitute.getIntent().getStringExtra("albumName");
        substitute.albumParentId = substitute.getIntent().getIntExtra("albumParentId", substitute.albumParentId);
    }
}
