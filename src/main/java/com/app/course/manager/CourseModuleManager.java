/*
 * A router-registered module service. Its init call stores the given context in a static field. It
 * then, in this order, initializes an SDK, turns on chat messages in the Gensee config and sets up
 * the playback downloader singleton.
 */
package com.app.course.manager;

import android.annotation.SuppressLint;
import android.content.Context;

import lib.sdk.setup.SdkInitializer;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.app.router.ModuleManagerInitService;
import com.gensee.common.GenseeConfig;
import com.zalrerex.sdk.offline.PlaybackDownloader;

/**
 * @summary：课程模块组件管理
 */
@Route(path = "/course/CourseModuleManager")
public class CourseModuleManager implements ModuleManagerInitService {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    /**
     * initSdks reads the static field rather than a parameter, so the field must be assigned
     * before that call.
     */
    private void setupWithContext(Context appContext) {
        CourseModuleManager.appContext = appContext;
        this.initSdks();
    }

    private static void initPlaybackDownloader(Context context) {
        PlaybackDownloader playbackDownloader = PlaybackDownloader.getInstance();
        playbackDownloader.init(context);
        playbackDownloader.setDownLoadThreadSize(1);
    }

    @Override
    public void init(Context context) {
        setupWithContext(context);
    }

    private void initSdks() {
        SdkInitializer.init(appContext);
        GenseeConfig.isNeedChatMsg = true;
        initPlaybackDownloader(appContext);//离线sdk
    }

}
