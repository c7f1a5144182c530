/*
 * Fills the profile activity's injectable fields when inject is called with that activity. The
 * user id comes from the launching intent's "otherUserId" int extra, and the two chat services are
 * looked up through the router by their route paths.
 */
package com.app.bbs.user.profile;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.service.channelservice.SingleChannelService;
import com.app.router.messageservice.StartChatService;

public class UserProfileNewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserProfileNewActivity substitute = (UserProfileNewActivity)target;
    // The field's current value is the default, so a missing extra leaves userId unchanged.
    substitute.userId = substitute.getIntent().getIntExtra("otherUserId", substitute.userId);
    
    substitute.startChatService = (StartChatService) ARouter.getInstance().build("/message/StartChatServiceImpl").navigation();
    substitute.singleChannelService = (SingleChannelService) ARouter.getInstance().build("/message/SingleChannelServiceImpl").navigation();
  }
}
