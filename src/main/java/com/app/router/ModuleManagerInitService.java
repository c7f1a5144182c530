package com.app.router;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * A module's start-up service, found by the application through the router; init(Context) comes from IProvider.
 */
public interface ModuleManagerInitService extends IProvider {
}
