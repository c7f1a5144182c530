/*
 * Fills the ARouter-autowired field of TeacherRankActivity: inject casts the given object to that
 * activity and copies the "userId" string extra of its intent into userId, which is null when the
 * extra is absent.
 */
package com.app.bbs.user.gift;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeacherRankActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    TeacherRankActivity substitute = (TeacherRankActivity)target;
    substitute.userId = substitute.getIntent().getStringExtra("userId");
  }
}
