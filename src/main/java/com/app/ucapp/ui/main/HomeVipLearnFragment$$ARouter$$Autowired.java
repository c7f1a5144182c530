/*
 * Fills HomeVipLearnFragment's autowired field when ARouter injects into it. The target is cast to
 * the fragment, and its singleChannelService is resolved by building the route for that service
 * path and navigating to it.
 */
package com.app.ucapp.ui.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.service.channelservice.SingleChannelService;

public class HomeVipLearnFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // Any target that is not this fragment fails here with ClassCastException.
    HomeVipLearnFragment substitute = (HomeVipLearnFragment)target;
    substitute.singleChannelService = (SingleChannelService) ARouter.getInstance().build("/message/SingleChannelServiceImpl").navigation();
  }
}
