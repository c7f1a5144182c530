/*
 * Injects the route parameter "type" from a PostlistFragment's argument Bundle into its
 * postlistType field, when ARouter injection runs on that fragment.
 */
package com.app.bbs;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PostlistFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PostlistFragment substitute = (PostlistFragment)target;
        // The fragment needs an arguments Bundle; getArguments() returns null without one, and
        // this line would then throw.
        substitute.postlistType = substitute.getArguments().getString("type");
    }
}
