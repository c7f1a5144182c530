/*
 * Copies the extras of a GroupWorkGuideActivity's intent into the activity's fields of the same
 * names. inject casts its target to that activity, so it must be handed one.
 */
package com.app.course.questionbank.groupguide;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupWorkGuideActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupWorkGuideActivity substitute = (GroupWorkGuideActivity)target;
    substitute.paperCode = substitute.getIntent().getStringExtra("paperCode");
    // Absent int and boolean extras fall back to the field's current value, so the activity's own
    // defaults survive; an absent paperCode becomes null.
    substitute.roundId = substitute.getIntent().getIntExtra("roundId", substitute.roundId);
    substitute.groupId = substitute.getIntent().getIntExtra("groupId", substitute.groupId);
    substitute.teachUnitId = substitute.getIntent().getIntExtra("teachUnitId", substitute.teachUnitId);
    substitute.flag = substitute.getIntent().getIntExtra("flag", substitute.flag);
    substitute.fromGroup = substitute.getIntent().getBooleanExtra("fromGroup", substitute.fromGroup);
  }
}
