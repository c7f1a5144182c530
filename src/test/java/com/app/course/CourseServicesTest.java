/*
 * Runs two checks on the course module once the Robolectric application exists. The first checks
 * that the application is a BaseApplication and that its start registered the course module
 * manager under the module-init service, set the Gensee chat flag and initialised the playback
 * downloader. The second hands a VIP-course push, clicked through the Xiaomi receiver, to the
 * course push service through ARouter. It then reads the started live-room intent and checks that
 * the lesson's payload values arrived in its extras.
 */
package com.app.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.course.manager.CourseModuleManager;
import com.app.course.serviceimpl.CoursePushServiceImpl;
import com.app.router.ModuleManagerInitService;
import com.app.router.messageservice.mipushservice.CoursePushService;
import com.app.ucapp.ui.base.BaseApplication;
import com.gensee.common.GenseeConfig;
import com.zalrerex.sdk.offline.PlaybackDownloader;

import android.content.Intent;

import com.app.core.push.XiaomiMessageReceiver;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.xiaomi.mipush.sdk.MiPushMessage;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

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
    public void aVipLessonPushClickedOpensItsLiveRoom() {
        // Touches the application first, so ARouter is queried only after the application exists.
        RuntimeEnvironment.getApplication();
        assertEquals(CoursePushServiceImpl.class, ARouter.getInstance().navigation(CoursePushService.class).getClass());
        Map<String, String> extra = new HashMap<>();
        extra.put("message_type", "VIP_COURSE");
        // The payload's relId 7003 is expected back as the teachUnitId extra and its liveWebcastid
        // "r1" as courseOnShowId.
        extra.put("jsonStr", "{\"relId\":7003,\"relName\":\"Lesson 3\",\"liveProvider\":\"talk-fun\","
                + "\"liveWebcastid\":\"r1\",\"hasSmallCourse\":0,\"quizzesGroupId\":\"55\"}");
        MiPushMessage message = new MiPushMessage();
        message.setExtra(extra);
        new XiaomiMessageReceiver().onNotificationMessageClicked(RuntimeEnvironment.getApplication(), message);

        // Reads the intent the click started from the shadow application's queue; if nothing was
        // started this is null and the next line fails.
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewVideoOnliveActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("newVideoSupplier", -1));
        assertEquals("r1", started.getStringExtra("courseOnShowId"));
        assertEquals(7003, started.getLongExtra("teachUnitId", 0));
        assertEquals("ONLIVE", started.getStringExtra("newVideoStatus"));
        // The default passed here is true, so the assert fails when the extra is absent as well as
        // when it is true.
        assertFalse(started.getBooleanExtra("courseFreeTalkTrue", true));
    }
}
