/*
 * Holds the app key, read once from a string resource when the class loads.
 */
package com.app.core.weibo;

import com.app.core.StringResources;
import com.app.core.utils.AppInfo;

public class AppConfig {

    public static final String appKey = AppInfo.getInstance().getStringById(StringResources.core_melsanor1);
}
