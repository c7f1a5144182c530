/*
 * Fills the activity's two routed int fields when ARouter injects it: impressionId from the "id"
 * Intent extra and otherUserId from "otherUserId". Either field keeps its current value when its
 * extra is absent.
 */
package com.app.bbs.user.impression;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ImpressionDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ImpressionDetailActivity substitute = (ImpressionDetailActivity) target;
    substitute.impressionId = substitute.getIntent().getIntExtra("id", substitute.impressionId);
    substitute.otherUserId = substitute.getIntent().getIntExtra("otherUserId", substitute.otherUserId);
  }
}
