/*
 * Fills the three @Autowired module-service fields of a BaseApplication by resolving each route
 * path through ARouter and casting the result to the field's declared interface.
 * BaseApplication.initModules runs it through ARouter.getInstance().inject(this), after
 * ARouter.init, so the fields are set before the modules are initialised.
 */
package com.app.ucapp.ui.base;

import com.alibaba.android.arouter.launcher.ARouter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class BaseApplication$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BaseApplication substitute = (BaseApplication)target;
    // Each path matches the name in the field's @Autowired annotation; a route object of another
    // type fails this cast.
    substitute.courseModuleManagerInitService = (com.app.router.ModuleManagerInitService) ARouter.getInstance().build("/course/CourseModuleManager").navigation();
    substitute.coreModuleManagerInitService = (com.app.router.ParametricModuleInitService) ARouter.getInstance().build("/core/CoreModuleManager").navigation();
    substitute.messageModuleManagerInitService = (com.app.router.ParametricModuleInitService) ARouter.getInstance().build("/message/MessageModuleManager").navigation();
  }
}
