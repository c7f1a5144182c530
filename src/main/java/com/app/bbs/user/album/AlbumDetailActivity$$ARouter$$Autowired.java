/*
 * Copies the Parcelable intent extra "entity" into an AlbumDetailActivity's entity field when the
 * router injects it; the field is null when the extra is absent.
 */
package com.app.bbs.user.album;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AlbumDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not an AlbumDetailActivity fails here with a ClassCastException.
    AlbumDetailActivity substitute = (AlbumDetailActivity)target;
    substitute.entity = substitute.getIntent().getParcelableExtra("entity");
  }
}
