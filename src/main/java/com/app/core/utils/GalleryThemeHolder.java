/*
 * Lazily supplies a shared gallery theme, falling back to ThemeConfig.DEFAULT on the first read
 * while none is set.
 */
package com.app.core.utils;

import cn.finalteam.galleryfinal.ThemeConfig;

public class GalleryThemeHolder {

    private static ThemeConfig themeConfig;

    public static ThemeConfig getThemeConfig() {
        if (themeConfig == null) {
            initDefault();
        }
        return themeConfig;
    }

    private static void initDefault() {
        themeConfig = ThemeConfig.DEFAULT;
    }
}
