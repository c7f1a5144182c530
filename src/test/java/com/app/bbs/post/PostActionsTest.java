/*
 * Exercises SectionPostDetailPresenter's network actions against ApiServer's store as user 10001.
 * setUp sends the /bbs/postdetail route with postMasterId 1, takes the started intent from the
 * application shadow and builds the page from it without running its lifecycle. The presenter is
 * then made directly over that uncreated page. Each test calls one presenter method, as a page
 * click would, and polls the store's tables or the latest toast until the effect shows.
 */
package com.app.bbs.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.AppIds;
import com.app.core.utils.AccountUtils;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import api.ApiServer;

/**
 * A post's page, as far as it runs: the page throws while its header binds (the post text's colours are hidden),
 * so its presenter is driven as the page's clicks drive it, on the page the route builds. Its floors can't be
 * listed this way: the presenter hands them to the page's footer, which only the page's creation makes.
 */
@RunWith(RobolectricTestRunner.class)
public class PostActionsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Made fresh in setUp for each test, over a page object whose lifecycle never ran.
     */
    private SectionPostDetailPresenter presenter;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
        // navigation(app) starts the route's activity from the application, so the intent is
        // recorded on the application's shadow and not on an activity's.
        ARouter.getInstance().build("/bbs/postdetail").withInt("postMasterId", 1).navigation(app);
        // Runs anything posted to the main looper, so the start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        // get() without setup makes the activity object but calls none of its lifecycle methods.
        SectionPostDetailActivity page = Robolectric.buildActivity(SectionPostDetailActivity.class,
                shadowOf(app).getNextStartedActivity()).get();
        presenter = new SectionPostDetailPresenter(page);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Returns null while no toast has been shown. Otherwise it reads the text of the tv_tips view
     * inside the latest toast's custom view, not the toast's own text.
     */
    private static String toastText() {
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(AppIds.tv_tips)).getText().toString();
    }

    @Test
    public void aPraiseIsKeptAndTakenBack() throws Exception {
        // The second argument 1 adds a mark and -1, further down, takes it back; 10001 matches the
        // user id set in setUp.
        presenter.praisePost(1, 1, 10001);
        presenter.praiseFloor(1, 1, 10001);
        // two calls in flight at once: either may be answered first
        await(() -> ApiServer.store().find("postMarks", "postSlaveId", "1") != null
                && ApiServer.store().find("postMarks", "postMasterId", "1") != null);
        // The post's mark row must record user 10001.
        assertEquals("10001", ApiServer.store().find("postMarks", "postMasterId", "1").get("userId").getAsString());
        assertNotNull(ApiServer.store().find("postMarks", "postSlaveId", "1"));

        presenter.praisePost(1, -1, 10001);
        // The take-back is proven by the post's mark row disappearing; the floor's mark from the
        // first step stays.
        await(() -> ApiServer.store().find("postMarks", "postMasterId", "1") == null);
        assertNull(ApiServer.store().find("postMarks", "postMasterId", "1"));
    }

    @Test
    public void theWritersDeleteConfirmedDeletesThePost() throws Exception {
        // post 2 is 10001's own: the confirmed delete dialog calls this
        presenter.deletePost(2);
        // The success toast is awaited first, so the store is read only after the delete's reply
        // came back.
        await(() -> "主贴删除成功".equals(toastText()));
        assertNull(ApiServer.store().find("posts", "postMasterId", "2"));
    }

    @Test
    public void aReplysPhotosAreUploadedCompressedOrAtOriginalSize() throws Exception {
        java.util.List<PhotoInfo> photos = new java.util.ArrayList<>();
        // Two real 240 by 240 PNG files are written to the cache directory, so the presenter reads
        // actual images from their paths.
        for (int i = 1; i <= 2; i++) {
            java.io.File photo = new java.io.File(app.getCacheDir(), "photo-" + i + ".png");
            try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
                Bitmap.createBitmap(240, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(photo.getPath());
            // the first sent as it is ("original"), the second compressed
            info.setSelectOrigin(i == 1);
            photos.add(info);
        }
        presenter.uploadPictures(photos, "With photos", "", null);
        // Each photo, whether original or compressed, must end up as one row in the uploads table,
        // so the count must reach exactly 2.
        await(() -> ApiServer.store().table("uploads").size() == 2);
        assertEquals(2, ApiServer.store().table("uploads").size());
    }

    @Test
    public void followingTheWriterIsKept() throws Exception {
        presenter.followUser(30001, true);
        await(() -> "关注成功".equals(toastText()));
        assertEquals("关注成功", toastText());
        // The follow is found by scanning the whole table for the user and followed pair, since
        // the store's find matches one field only.
        boolean kept = false;
        for (com.google.gson.JsonElement e : ApiServer.store().table("follows")) {
            kept |= e.getAsJsonObject().get("userId").getAsString().equals("10001")
                    && e.getAsJsonObject().get("attentUserId").getAsString().equals("30001");
        }
        assertEquals(true, kept);
    }
}
