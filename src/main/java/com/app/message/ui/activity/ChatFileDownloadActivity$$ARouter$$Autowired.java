/*
 * Copies the Parcelable intent extra "chatMsgEntity" into ChatFileDownloadActivity.chatMessage,
 * after first looking up the router's SerializationService.
 */
package com.app.message.ui.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChatFileDownloadActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChatFileDownloadActivity substitute = (ChatFileDownloadActivity)target;
    // The target must be a ChatFileDownloadActivity or the cast throws, and a missing extra sets
    // chatMessage to null.
    substitute.chatMessage = substitute.getIntent().getParcelableExtra("chatMsgEntity");
  }
}
