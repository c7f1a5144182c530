/*
 * Fills the activity's classifyId and classifyName fields from the launching intent's extras when
 * ARouter injects into it. A missing classifyId keeps the field's current value, while a missing
 * classifyName becomes null, since getStringExtra is called without a default.
 */
package com.app.bbs.topic;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ClassifyTopicListActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ClassifyTopicListActivity substitute = (ClassifyTopicListActivity)target;
        substitute.classifyId = substitute.getIntent().getIntExtra("classifyId",substitute.classifyId);
        substitute.classifyName = substitute.getIntent().getStringExtra("classifyName");
    }
}
