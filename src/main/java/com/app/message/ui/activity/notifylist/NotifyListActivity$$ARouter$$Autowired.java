/*
 * When ARouter injects a NotifyListActivity, this copies the "messageType" int extra from its
 * launching intent into the activity's messageType field; without that extra the field keeps its
 * current value.
 */
package com.app.message.ui.activity.notifylist;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NotifyListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NotifyListActivity substitute = (NotifyListActivity)target;
        substitute.messageType = substitute.getIntent().getIntExtra("messageType", substitute.messageType);
    }
}
