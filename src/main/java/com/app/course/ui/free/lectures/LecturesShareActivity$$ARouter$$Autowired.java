/*
 * Fills LecturesShareActivity.courseId from the launching intent's "courseId" int extra. The
 * field's current value is passed as the default, so it stays unchanged when the extra is absent.
 */
package com.app.course.ui.free.lectures;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class LecturesShareActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    LecturesShareActivity substitute = (LecturesShareActivity)target;
    substitute.courseId = substitute.getIntent().getIntExtra("courseId", substitute.courseId);
  }
}
