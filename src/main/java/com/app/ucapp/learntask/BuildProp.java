/*
 * Loads the system build.prop file from the Android root directory into a Properties object and
 * answers key lookups from that snapshot, with null for a missing key. Each getInstance call
 * rereads the file and throws IOException if the file cannot be opened or read.
 */
package com.app.ucapp.learntask;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Properties;

/**
 * 读取系统 build.prop 中的属性
 */

public class BuildProp {
    private final Properties properties;

    private BuildProp() throws IOException {
        properties = new Properties();
        // 读取系统配置信息build.prop类
        FileInputStream fis = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            properties.load(fis);
        } finally {
            fis.close();
        }
    }

    public String getProperty(String name) {
        return properties.getProperty(name);
    }

    public static BuildProp getInstance() throws IOException {
        return new BuildProp();
    }
}
