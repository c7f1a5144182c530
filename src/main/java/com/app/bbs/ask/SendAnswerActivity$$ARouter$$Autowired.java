/*
 * Copies the launching intent's int extra "questionId" into the target SendAnswerActivity's
 * questionId field when ARouter injects it, keeping the field's current value if the extra is
 * absent.
 */
package com.app.bbs.ask;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class SendAnswerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SendAnswerActivity substitute = (SendAnswerActivity)target;
    substitute.questionId = substitute.getIntent().getIntExtra("questionId", substitute.questionId);
  }
}
