package com.app.course.ui.video.newVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.core.AppIds;

import com.app.core.greendao.dao.CourseEntity;
import com.app.course.ViewIds;
import com.app.course.entity.UserSendGiftEntity;
import com.app.course.ui.free.lectures.LecturesShareActivity;
import com.app.course.util.ExamUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/** The player's side features, each from the more-operation panel of a replayed lesson. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSideFeaturesTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static NewVideoOnliveActivity open() {
        return open(7101);
    }

    private static NewVideoOnliveActivity open(int teachUnitId) {
        CourseEntity course = new CourseEntity();
        course.setCourseId(teachUnitId);
        course.setCourseName("Cost accounting, lesson 4");
        course.setLiveProvider("talk-fun");
        course.setCourseLiveStatus(4);
        course.setPlayWebcastId("replay-7101");
        Intent intent = NewVideoOnliveActivity.newIntent(RuntimeEnvironment.getApplication(), course, 4,
                "Cost accounting", "POINT", false, "talk-fun");
        return Robolectric.buildActivity(NewVideoOnliveActivity.class, intent).setup().get();
    }

    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(AppIds.tv_tips)).getText().toString();
    }

    @Test
    public void theChosenSpeedIsMarkedWhenTheSpeedDialogOpensAgain() {
        NewVideoOnliveActivity player = open();
        player.showSpeedDialog();
        Dialog speeds = ShadowDialog.getLatestDialog();
        speeds.findViewById(ViewIds.ll_line_03).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(speeds.isShowing());
        assertEquals("1.5倍速度播放", toast());

        player.showSpeedDialog();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, again.findViewById(ViewIds.iv_line_03).getVisibility());
        assertEquals(View.GONE, again.findViewById(ViewIds.iv_line_01).getVisibility());
    }

    @Test
    public void aLineChosenFromTheScreenDialogIsShownWhenItOpensAgain() {
        NewVideoOnliveActivity player = open();
        player.showScreenDialog();
        Dialog screen = ShadowDialog.getLatestDialog();
        assertEquals("当前线路1", ((TextView) screen.findViewById(ViewIds.tv_change_road_more_operation)).getText().toString());
        screen.findViewById(ViewIds.rl_change_line).performClick();
        Dialog lines = ShadowDialog.getLatestDialog();
        lines.findViewById(ViewIds.ll_line_02).performClick();
        assertFalse(lines.isShowing());
        assertFalse(screen.isShowing());

        player.showScreenDialog();
        assertEquals("当前线路2", ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_change_road_more_operation)).getText().toString());
        player.showLineList();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(ViewIds.iv_line_02).getVisibility());
    }

    @Test
    public void theLecturesIntroductionShowsAndSharesIt() throws Exception {
        NewVideoOnliveActivity player = open(61);
        player.showIntroduction();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog introduction = ShadowDialog.getLatestDialog();
        View detail = introduction.findViewById(ViewIds.introduction_layout_image);
        waitFor(() -> detail.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, introduction.findViewById(ViewIds.introduction_no_data_layout).getVisibility());

        introduction.findViewById(ViewIds.introduction_course_share_btn).performClick();
        Intent share = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LecturesShareActivity.class.getName(), share.getComponent().getClassName());
    }

    @Test
    public void aSentGiftPlaysFullScreenThenTheNextQueuedOne() throws Exception {
        NewVideoOnliveActivity player = open();
        View layer = player.findViewById(ViewIds.activity_new_video_gift_full_screen_anim_layout);
        UserSendGiftEntity flowers = new UserSendGiftEntity();
        flowers.setUserGiftName("306");
        UserSendGiftEntity arrow = new UserSendGiftEntity();
        arrow.setUserGiftName("318");
        player.showGift(flowers);
        player.showGift(arrow);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, layer.getVisibility());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100 * ExamUtils.flowerGiftIcons.length + 100));
        assertEquals(View.VISIBLE, layer.getVisibility());
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100 * ExamUtils.arrowAnimFrames.length + 100));
        assertEquals(View.GONE, layer.getVisibility());
    }
}
