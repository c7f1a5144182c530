package com.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.course.manager.CourseModuleManager;
import com.app.course.serviceimpl.CoursePushServiceImpl;
import com.app.router.ModuleManagerInitService;
import com.app.router.messageservice.mipushservice.CoursePushService;
import com.app.ucapp.ui.base.BaseApplication;
import com.gensee.common.GenseeConfig;
import com.zalrerex.sdk.offline.PlaybackDownloader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The course module's services as BaseApplication and the push receiver reach them through ARouter. */
@RunWith(RobolectricTestRunner.class)
public class CourseServicesTest {

    @Test
    public void appStartInitialisesTheCourseModule() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        assertTrue(ARouter.getInstance().navigation(ModuleManagerInitService.class) instanceof CourseModuleManager);
        assertTrue(GenseeConfig.isNeedChatMsg);
        assertTrue(PlaybackDownloader.getInstance().isInited());
    }

    @Test
    public void pushServiceIsFoundByRouteAndByInterface() {
        RuntimeEnvironment.getApplication();
        Object byPath = ARouter.getInstance().build("/course/CoursePushServiceImpl").navigation();
        assertTrue(byPath instanceof CoursePushServiceImpl);
        assertEquals(CoursePushServiceImpl.class, ARouter.getInstance().navigation(CoursePushService.class).getClass());
    }
}
