/*
 * Opens the album screen through ARouter as user 10001 with a fresh ApiServer and checks the photo
 * adapter. First come the two stored pictures, with picture 2 at the front. A JPEG sent through
 * uploadPicture is then appended as the third item, and its served bytes must match the upload
 * size the server recorded. The second test taps the first photo, builds the detail screen from
 * the intent that tap starts, and praises the photo, checking the counter and the server's praise
 * record.
 */
package com.app.bbs.user.album;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.utils.AccountUtils;

import com.app.ucapp.Shell;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/**
 * My photo album: the stored pictures in their order, a new photo uploaded and added after them; a photo tapped opens its
 * detail, where a praise is kept and counted.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        Shell.routeFromThisApplication();
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void myAlbumListsItsPicturesInOrderAndTakesAnUploadedOne() throws Exception {
        ARouter.getInstance().build("/user/album").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, open).setup().get();
        AlbumAdapter photos = (AlbumAdapter) album.photoList.getAdapter();
        // Both stored pictures come from the server, so the count reaches 2 only after its reply.
        await(() -> photos.getItemCount() == 2);
        assertEquals(2, photos.getItemCount());
        assertEquals(ApiServer.url() + "/static/album/2.jpg", photos.displayItems.get(0).getPictureUrl());

        File picture = new File(app.getCacheDir(), "new.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // uploadPicture sends the file; once the server answers, the new picture is appended,
        // making three items.
        album.uploadPicture(picture.getPath());
        await(() -> photos.getItemCount() == 3);
        assertEquals(3, photos.getItemCount());
        // The new item, at index 2 after the two stored ones, links to the server's first upload.
        assertEquals(ApiServer.url() + "/static/upload/1.jpg", photos.displayItems.get(2).getPictureUrl());
        // the album shows the photo uploaded: its bytes are served at its link
        try (java.io.InputStream served = new java.net.URL(photos.displayItems.get(2).getPictureUrl()).openStream()) {
            // The length of the bytes served at the link must equal the size the server recorded
            // for the first upload.
            assertEquals(ApiServer.store().table("uploads").get(0).getAsJsonObject().get("size").getAsInt(), served.readAllBytes().length);
        }
    }

    @Test
    public void aTappedPhotosDetailTakesAPraise() throws Exception {
        ARouter.getInstance().build("/user/album").navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        AlbumAdapter photos = (AlbumAdapter) album.photoList.getAdapter();
        await(() -> photos.getItemCount() == 2);
        // Measuring and laying out creates the view holders, so position 0 has a photo view to
        // click.
        album.photoList.measure(0, 0);
        album.photoList.layout(0, 0, 480, 800);
        ((AlbumAdapter.PhotoViewHolder) album.photoList.findViewHolderForAdapterPosition(0)).photo.performClick();

        AlbumDetailActivity detail = Robolectric.buildActivity(AlbumDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        android.widget.TextView count = detail.findViewById(com.app.bbs.ViewIds.album_detail_thumbNum);
        // With no praises yet the counter shows the word rather than a number.
        assertEquals("赞", count.getText().toString());
        // the photo's upload time, older than a day, as its date
        assertEquals("更新于2026-11-02", ((android.widget.TextView) detail.findViewById(com.app.bbs.ViewIds.album_detail_updateTime)).getText().toString());
        detail.findViewById(com.app.bbs.ViewIds.album_detail_thumbUp).performClick();
        // The tap sends the praise, and the counter turns to 1 once the server accepts it.
        await(() -> "1".equals(count.getText().toString()));
        assertEquals("1", count.getText().toString());
        // Position 0 is picture 2, so the stored praise has pictureId 2 and the praising user's
        // id.
        assertEquals("10001", ApiServer.store().find("albumPraises", "pictureId", "2").get("userId").getAsString());
    }
}
