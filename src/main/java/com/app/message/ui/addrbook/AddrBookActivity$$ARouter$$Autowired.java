/*
 * Copies the launching intent's extras into AddrBookActivity's injectable fields when ARouter
 * calls inject on an activity instance, reading each field directly by name.
 */
package com.app.message.ui.addrbook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AddrBookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AddrBookActivity substitute = (AddrBookActivity)target;
    substitute.shareTitle = substitute.getIntent().getStringExtra("shareTitle");
    substitute.shareContent = substitute.getIntent().getStringExtra("shareContent");
    // Int and boolean extras fall back to the field's current value, so an absent shareType or
    // isTeamGroupShare keeps what the field already held; absent string extras set the field to
    // null.
    substitute.shareType = substitute.getIntent().getIntExtra("shareType", substitute.shareType);
    substitute.shareParams = substitute.getIntent().getStringExtra("shareParams");
    substitute.shareLogo = substitute.getIntent().getStringExtra("shareLogo");
    substitute.shareRemark = substitute.getIntent().getStringExtra("shareRemark");
    substitute.isTeamGroupShare = substitute.getIntent().getBooleanExtra("isTeamGroupShare", substitute.isTeamGroupShare);
  }
}
