/*
 * Robolectric tests of the free short-video series screen. Before each test, ApiServer is started
 * and Shell.routeFromThisApplication is called. open logs in user 10003, routes to
 * FreeLearnVideoActivity and builds it from the recorded intent. One test empties the first
 * series' teachers in the store and expects a "课程加载失败" toast with no video rows. The other waits
 * for the laid-out teacher name and like count and the first page's comments, likes once (3 to 4),
 * then picks the teacher; the activity should finish and store seriesCourseId 7 for the user.
 */
package com.app.course.ui.free.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.AppIds;
import com.app.core.utils.AccountUtils;
import com.app.course.R;
import com.app.ucapp.Shell;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/** A free short-video series: the teacher's video with its bullet comments, a like, the teacher picked; a series without teachers left out. */
@RunWith(RobolectricTestRunner.class)
public class FreeLearnVideoActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        Shell.routeFromThisApplication();
    }

    /**
     * The account is set before navigating so the screen starts as user 10003; store edits meant
     * to change what the screen loads are made before calling this, as
     * aSeriesWithoutTeachersIsLeftOut does.
     */
    private static FreeLearnVideoActivity open() {
        Application app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10003");
        AccountUtils.setHasLogin(app, true);
        ARouter.getInstance().build("/course/FreeLearnVideoActivity").navigation();
        return Robolectric.buildActivity(FreeLearnVideoActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    @Test
    public void aSeriesWithoutTeachersIsLeftOut() throws Exception {
        // Empties the first series' teachers in the store; it runs before open() so the screen
        // gets the changed record.
        ApiServer.store().table("freeLearnSeries").get(0).getAsJsonObject().add("teachers", new com.google.gson.JsonArray());
        FreeLearnVideoActivity activity = open();
        // Waits for any toast from Shell; the next line pins which one.
        await(() -> Shell.lastToast() != null);
        assertEquals("课程加载失败", Shell.lastToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rv_video)).getAdapter().getItemCount());
    }

    /**
     * Polls up to 2000 rounds of a 10 ms sleep plus a main-looper drain, returning without failure
     * on timeout.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Casts the found view, so a missing id throws rather than returning null.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void watchesLikesAndPicksTheTeacher() throws Exception {
        FreeLearnVideoActivity activity = open();
        // set while the video page is laid out, the name and count are laid out with room for them
        await(() -> activity.findViewById(R.id.tv_teacher).getWidth() > 0 && activity.findViewById(R.id.tv_fire_value).getWidth() > 0);
        assertEquals("Ms. Lin", text(activity.getWindow().getDecorView(), R.id.tv_teacher));
        assertTrue(activity.findViewById(R.id.tv_teacher).getWidth() > 0);
        assertEquals("3", text(activity.getWindow().getDecorView(), R.id.tv_fire_value));
        assertTrue(activity.findViewById(R.id.tv_fire_value).getWidth() > 0);

        // the teacher's bullet comments roll over the video
        RecyclerView page = activity.findViewById(R.id.rv_video);
        // Checked in order: the video list has a first page, that page's comment list is visible,
        // and the comment list has a row; the child count is checked first so getChildAt(0) is
        // never null when read.
        await(() -> page.getChildCount() > 0
                && page.getChildAt(0).findViewById(R.id.rv_comment).getVisibility() == View.VISIBLE
                && ((RecyclerView) page.getChildAt(0).findViewById(R.id.rv_comment)).getChildCount() > 0);
        RecyclerView comments = page.getChildAt(0).findViewById(R.id.rv_comment);
        // The commenter's name and text are joined by a full-width colon.
        assertEquals("Amy：讲得真清楚", text(comments.getChildAt(0), R.id.tv_comment_content));

        // The like count read 3 above; the wait below expects 4.
        activity.findViewById(R.id.iv_like).performClick();
        await(() -> text(activity.getWindow().getDecorView(), R.id.tv_fire_value).equals("4"));
        assertEquals("4", text(activity.getWindow().getDecorView(), R.id.tv_fire_value));

        // the teacher's photo opens the teacher's card; picking there asks to confirm
        activity.findViewById(R.id.ll_teacher).performClick();
        // The teacher card is the latest dialog; its pick button opens a confirm dialog, which
        // then becomes the latest one.
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_free_course_pick).performClick();
        ShadowDialog.getLatestDialog().findViewById(AppIds.base_right_btn).performClick();
        // The confirmed pick is expected to finish the screen before the store is checked.
        await(activity::isFinishing);
        assertTrue(activity.isFinishing());
        // Looks up the freeSeriesUsers record whose sunlandUid is the logged-in user 10003.
        assertEquals(7, ApiServer.store().find("freeSeriesUsers", "sunlandUid", "10003").get("seriesCourseId").getAsInt());
    }
}
