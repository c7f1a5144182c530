/*
 * Copies the "key" string extra from the launching intent into PostSearchActivity.keyword when the
 * router injects the activity.
 */
package com.app.bbs.search;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostSearchActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PostSearchActivity substitute = (PostSearchActivity)target;
    substitute.keyword = substitute.getIntent().getStringExtra("key");
  }
}
