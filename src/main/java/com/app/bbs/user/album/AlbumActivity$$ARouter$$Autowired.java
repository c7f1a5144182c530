/*
 * Copies the "visitorUserId" intent extra into AlbumActivity.userId when ARouter injection runs,
 * after looking up ARouter's serialization service.
 */
package com.app.bbs.user.album;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlbumActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AlbumActivity substitute = (AlbumActivity)target;
    substitute.userId = substitute.getIntent().getStringExtra("visitorUserId");
  }
}
