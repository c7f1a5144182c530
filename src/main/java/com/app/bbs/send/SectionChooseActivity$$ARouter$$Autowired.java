/*
 * When ARouter injects SectionChooseActivity, this copies the launching Intent's "currAlbum"
 * parcelable extra into its initialAlbum field. A missing extra leaves the field null.
 */
package com.app.bbs.send;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.app.core.greendao.dao.ConcernedAlbumsEntity;

public class SectionChooseActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SectionChooseActivity substitute = (SectionChooseActivity)target;
    substitute.initialAlbum = (ConcernedAlbumsEntity) substitute.getIntent().getParcelableExtra("currAlbum");
  }
}
