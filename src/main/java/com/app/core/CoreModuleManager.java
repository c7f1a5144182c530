/*
 * Router service registered at the path below. init does nothing, while initWithParams copies the
 * context, the build type and an integer read from the "minSdkVersion" entry into the AppInfo
 * singleton.
 */
package com.app.core;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.core.utils.AppInfo;
import com.app.router.ParametricModuleInitService;

import java.util.Map;

@Route(path = "/core/CoreModuleManager")
public class CoreModuleManager implements ParametricModuleInitService {

  @Override
  public void init(Context context) {
  }

  @Override
  public void initWithParams(Context context, Map params) {
    String message = "context init: " + context;
    // The context is cast to Application, so passing an Activity or other non-Application context
    // throws ClassCastException.
    AppInfo.getInstance().setApplication((Application) context);
    AppInfo.getInstance().setBuildType((String) params.get("build_type"));
    // Unboxing throws NullPointerException if the map lacks this key, since setBuildMode's
    // parameter type decides whether null is accepted.
    AppInfo.getInstance().setBuildMode((Integer) params.get("minSdkVersion"));

  }
}
