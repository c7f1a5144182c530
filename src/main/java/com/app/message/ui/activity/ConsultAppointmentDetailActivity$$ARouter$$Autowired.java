/*
 * Reads the int extra "mConsultId" into ConsultAppointmentDetailActivity.consultId; when the extra
 * is absent, the field keeps its current value, which is 0 for a new activity.
 */
package com.app.message.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ConsultAppointmentDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ConsultAppointmentDetailActivity substitute = (ConsultAppointmentDetailActivity)target;
    substitute.consultId = substitute.getIntent().getIntExtra("mConsultId", substitute.consultId);
  }
}
