/*
 * Copies route arguments from the launching Intent into a SectionPostDetailActivity. inject
 * overwrites postMasterId and needSwitchToPraise from their same-named extras, and keeps each
 * field's current value as the default when that extra is absent.
 */
package com.app.bbs.post;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SectionPostDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SectionPostDetailActivity substitute = (SectionPostDetailActivity)target;
    substitute.postMasterId = substitute.getIntent().getIntExtra("postMasterId", substitute.postMasterId);
    substitute.needSwitchToPraise = substitute.getIntent().getBooleanExtra("needSwitchToPraise", substitute.needSwitchToPraise);
  }
}
