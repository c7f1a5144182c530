package com.app.bbs.send;

import c.a.a.a.c.a_2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.app.core.greendao.dao.ConcernedAlbumsEntity;

public class SectionChooseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.b().a(SerializationService.class);
    SectionChooseActivity substitute = (SectionChooseActivity)target;
    // The extra is read under "currAlbum", not the field name. Without it, initialAlbum stays
    // null.
    substitute.initialAlbum = (ConcernedAlbumsEntity) substitute.getIntent().getParcelableExtra("currAlbum");
  }
}
