/*
 * Copies the messageType int from a MessageNotifyFragment's arguments bundle into its field when
 * ARouter injection runs for it.
 */
package com.app.message.ui.fragment.messagenotify;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MessageNotifyFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageNotifyFragment substitute = (MessageNotifyFragment)target;
    // Reads the int stored under "messageType"; the fragment must have an arguments bundle.
    substitute.messageType = substitute.getArguments().getInt("messageType");
  }
}
