package com.app.router;

import android.content.Context;

import java.util.Map;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A module's start-up service that takes named parameters from the application.
 */
public interface ParametricModuleInitService extends IProvider {

    void initWithParams(Context context, Map params);
}
