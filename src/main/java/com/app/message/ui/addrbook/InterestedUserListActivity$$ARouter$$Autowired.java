/*
 * Fills the activity's share fields from its launch intent. mShareContent comes from the string
 * extra of that name; mShareType comes from the int extra and keeps its current value when that
 * extra is absent. A serialization service is also fetched from the router first.
 */
package com.app.message.ui.addrbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class InterestedUserListActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance()
        .navigation(SerializationService.class);
    InterestedUserListActivity substitute = (InterestedUserListActivity)target;
    substitute.mShareContent = substitute.getIntent().getStringExtra("mShareContent");
    substitute.mShareType = substitute.getIntent().getIntExtra("mShareType", substitute.mShareType);
  }
}
