/*
 * Injects HomeActivity's routed dependencies: inject casts target to HomeActivity and sets its
 * messageService to the MessageDoubleTapService that ARouter navigation returns, also looking up a
 * SerializationService into its own field. Any other target type fails the cast.
 */
package com.app.ucapp.ui.main;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.router.messageservice.MessageDoubleTapService;

public class HomeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomeActivity substitute = (HomeActivity) target;
    substitute.messageService = ARouter.getInstance().navigation(MessageDoubleTapService.class);
  }
}
