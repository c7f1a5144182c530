package com.app.core.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.app.core.AppIds;
import com.app.core.StringResources;
import com.app.core.utils.AccountUtils;
import com.app.ucapp.Shell;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import api.ApiServer;

/**
 * The report's share sheet, opened as the web page opens it. With no WeChat on the device the user is told so; the
 * choice is recorded and the sheet closes. (Saving to the album is not run: Robolectric's legacy graphics can't decode
 * the saved file that MediaStore.insertImage reads back.)
 */
@RunWith(RobolectricTestRunner.class)
public class ReportShareDialogTest {
    @Test
    public void sharingToWeChatWithoutItSaysSoAndIsRecorded() throws Exception {
        ApiServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AccountUtils.setUserId(activity, "10001");
        ReportShareDialog dialog = new ReportShareDialog(activity, R.style.reportShareDialogTheme);
        dialog.show();
        dialog.setScreenshot(Bitmap.createBitmap(40, 60, Bitmap.Config.ARGB_8888));

        dialog.findViewById(AppIds.dialog_share_ll_wechat).performClick();
        Shell.settle(); // the toast is posted to the main looper; the record may be stored before the loop looks
        for (int i = 0; i < 40 && ApiServer.store().find("userActions", "actionKey", "share_wechat") == null; i++) {
            Shell.settle();
        }

        assertFalse(dialog.isShowing());
        assertEquals("请先安装" + activity.getString(StringResources.wechat),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(AppIds.tv_tips)).getText().toString());
        assertNotNull(ApiServer.store().find("userActions", "actionKey", "share_wechat"));
    }
}
