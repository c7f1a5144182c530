/*
 * Fills the fragment's noticeService field when inject is called with a HomepageFragment. The
 * implementation is looked up through ARouter navigation by interface type. The serialization
 * service is fetched into this object's own field first.
 */
package com.app.bbs.homefragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.router.messageservice.NoticeNotifyCountService;

public class HomepageFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    HomepageFragment substitute = (HomepageFragment)target;
    substitute.noticeService = ARouter.getInstance().navigation(NoticeNotifyCountService.class);
  }
}
