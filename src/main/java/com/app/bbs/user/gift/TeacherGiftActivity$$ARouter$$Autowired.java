/*
 * Fills TeacherGiftActivity's userId from the launching Intent's int extra "userId", and keeps the
 * field's current value when that extra is absent.
 */
package com.app.bbs.user.gift;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TeacherGiftActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TeacherGiftActivity substitute = (TeacherGiftActivity)target;
        // getIntExtra reads only an int-typed extra, so a "userId" sent as a string leaves the
        // current value in place.
        substitute.userId = substitute.getIntent().getIntExtra("userId", substitute.userId);
    }
}
