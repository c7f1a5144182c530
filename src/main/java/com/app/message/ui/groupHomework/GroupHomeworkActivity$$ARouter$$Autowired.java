/*
 * ARouter injector for the activity. inject casts its target to the activity and copies the int
 * "groupId" intent extra into groupId, keeping the field's current value when the extra is absent.
 */
package com.app.message.ui.groupHomework;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class GroupHomeworkActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    GroupHomeworkActivity substitute = (GroupHomeworkActivity)target;
    substitute.groupId = substitute.getIntent().getIntExtra("groupId", substitute.groupId);
  }
}
