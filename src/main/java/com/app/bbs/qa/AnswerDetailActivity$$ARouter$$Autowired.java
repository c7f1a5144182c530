/*
 * Copies the launching intent's "nickName" string and "fromInteract" boolean extras into the
 * AnswerDetailActivity passed to inject. A missing "fromInteract" extra leaves that field's
 * current value in place, and a missing "nickName" extra sets it to null.
 */
package com.app.bbs.qa;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class AnswerDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        // Looked up through ARouter and stored in a field on each inject call.
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AnswerDetailActivity substitute = (AnswerDetailActivity)target;
        substitute.nickName = substitute.getIntent().getStringExtra("nickName");
        // The field's own value is the default, so a launch without this extra keeps it.
        substitute.fromInteract = substitute.getIntent().getBooleanExtra("fromInteract", substitute.fromInteract);
    }
}
