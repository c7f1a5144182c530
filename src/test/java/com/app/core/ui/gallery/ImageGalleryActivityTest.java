/*
 * Three Robolectric tests of ImageGalleryActivity, each starting it from one of two factories:
 * createIntent with urls and a start index, or createIntentFromBitmaps, whose intent carries a
 * pathList of files. The tests page the ViewPager and use the page fragment's long-press dialog.
 * They also send the MediaStore insert to an in-memory stream through the content-resolver shadow
 * and count this process's open descriptors through /proc/self/fd.
 */
package com.app.core.ui.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.core.AppIds;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The image gallery: pages through a post's pictures with their "n/total", and saves the one shown. */
@RunWith(RobolectricTestRunner.class)
public class ImageGalleryActivityTest {
    @Test
    public void pagesThroughThePictures() {
        Context context = RuntimeEnvironment.getApplication();
        // The images need not load for these checks; only the position and the count of urls
        // matter.
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://127.0.0.1:1/static/a.png",
                "http://127.0.0.1:1/static/b.png", "http://127.0.0.1:1/static/c.png"));
        ImageGalleryActivity activity = Robolectric.buildActivity(ImageGalleryActivity.class,
                ImageGalleryActivity.createIntent(context, urls, 1)).setup().get();
        TextView indicator = activity.findViewById(AppIds.activity_image_gallery_tv_indicate);
        assertEquals("2/3", indicator.getText().toString());

        ((ViewPager) activity.findViewById(AppIds.activity_image_gallery_viewpager)).setCurrentItem(2);
        // Idling lets the page change reach the indicator; index 2 shows as 3/3.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("3/3", indicator.getText().toString());
    }

    @Test
    public void savesTheShownPicture() {
        Context context = RuntimeEnvironment.getApplication();
        // The bitmap is handed over in memory, and createIntentFromBitmaps stores it as a file
        // whose path goes under pathList, as the last test reads.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        ImageGalleryActivity activity = Robolectric.buildActivity(ImageGalleryActivity.class,
                ImageGalleryActivity.createIntentFromBitmaps(context, new ArrayList<>(Arrays.asList(bitmap)), 0)).setup().get();
        // the photo library: where the first picture inserted into it is written
        ByteArrayOutputStream photos = new ByteArrayOutputStream();
        shadowOf(context.getContentResolver()).registerOutputStream(
                Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), photos);
        // The only picture gives a single page fragment, at index 0.
        Fragment page = activity.getSupportFragmentManager().getFragments().get(0);

        // A long press opens the save dialog as a child fragment of the page once the looper runs.
        page.getView().findViewById(AppIds.fragment_gallery_imageview).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().getFragments().get(0);
        dialog.getView().findViewById(AppIds.dialog_gallery_btn_save).performClick();
        // Saving runs posted work; 300 ms of clock lets it finish and its toast appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));

        assertEquals("图片已保存到相册", Shell.lastToast());
        // Any bytes in the stream show the bitmap was written to the photo library.
        assertTrue(photos.size() > 0);
    }

    /** A picture handed over as a file is read and its file closed. */
    @Test
    public void aPictureHandedAsAFileIsClosedAfterReading() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        android.content.Intent intent = ImageGalleryActivity.createIntentFromBitmaps(context,
                new ArrayList<>(Arrays.asList(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888))), 0);
        Robolectric.buildActivity(ImageGalleryActivity.class, intent).setup();
        // The path is read back from the same intent the activity was started with.
        String name = intent.getStringArrayListExtra("pathList").get(0);
        // Each entry in /proc/self/fd, a Linux procfs directory, links to a file this JVM holds
        // open; zero links ending in the path means the activity closed the file after reading it.
        assertEquals(0, Files.list(Paths.get("/proc/self/fd")).filter(fd -> {
            try {
                return Files.readSymbolicLink(fd).toString().endsWith(name);
            } catch (IOException closed) {
                return false;
            }
        }).count());
    }
}
