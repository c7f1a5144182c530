package com.app.bbs.agency;

import c.a.a.a.c.a_2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AgencyDetailChildActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = a_2.b().a(SerializationService.class);
        AgencyDetailChildActivity substitute = (AgencyDetailChildActivity)target;
        // The field's current value is the default, so a missing albumChildId extra keeps 0.
        // albumName becomes null when its extra is absent.
        substitute.albumChildId = substitute.getIntent().getIntExtra("albumChildId", substitute.albumChildId);
        substitute.albumName = substitute.getIntent().getStringExtra("albumName");
    }
}
