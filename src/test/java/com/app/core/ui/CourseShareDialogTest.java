/*
 * Opens CourseShareDialog over a bare activity with a listener that captures only onShareSession's
 * link, sets relId 77 and the share info, then clicks the WeChat icon. The click must pass the
 * link to the listener, dismiss the dialog, and store a shareRecords row with relId 77 and user
 * 10001. The test polls the ApiServer for that row.
 */
package com.app.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.graphics.Bitmap;

import com.app.core.AppIds;
import com.app.core.utils.AccountUtils;
import com.app.ucapp.Shell;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiServer;

/** The share sheet hands the share to its listener and records it. */
@RunWith(RobolectricTestRunner.class)
public class CourseShareDialogTest {
    @Test
    public void sharingToAFriendIsHandedOnAndRecorded() throws Exception {
        ApiServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountUtils.setUserId(activity, "10001");
        String[] link = new String[1];
        CourseShareDialog dialog = new CourseShareDialog(activity, 0, null, new CourseShareDialog.ShareListener() {
            @Override
            public void onShareSession(String title, String content, String shareLink, Bitmap image) {
                link[0] = shareLink;
            }

            @Override
            public void onShareTimeline(String title, String content, String shareLink, Bitmap image) {
            }

            @Override
            public void onCancel() {
            }
        }, null, 0);
        // The stored record must carry this id, read back as the string "77".
        dialog.setRelId(77);
        dialog.setShareInfo("Post", "A post", "http://127.0.0.1/post/77");
        dialog.show();

        dialog.findViewById(AppIds.dialog_share_iv_wechat).performClick();
        // Polls up to 40 settles until the first row appears in shareRecords.
        for (int i = 0; i < 40 && ApiServer.store().table("shareRecords").size() == 0; i++) {
            Shell.settle();
        }

        assertEquals("http://127.0.0.1/post/77", link[0]);
        assertFalse(dialog.isShowing());
        JsonObject record = ApiServer.store().table("shareRecords").get(0).getAsJsonObject();
        assertEquals("77", record.get("relId").getAsString());
        // The record's user comes from the id set through AccountUtils above.
        assertEquals("10001", record.get("userId").getAsString());
    }
}
