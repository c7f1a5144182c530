/*
 * Drives the real MiPushClient registration for a saved user, then polls until three values agree:
 * the receiver's static mRegId, the pushRegs row the ApiServer holds for user 10001, and the id
 * stored through AccountUtils. Between checks the loop idles the main looper and sleeps, because
 * registration completes on other threads.
 */
package com.app.core.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.app.core.utils.AccountUtils;
import com.google.gson.JsonObject;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** Push registration: the id the push service gives reaches the app's receiver, the server and the settings. */
@RunWith(RobolectricTestRunner.class)
public class XiaomiMessageReceiverTest {
    @Test
    public void aSignedInUsersRegistrationIdIsReportedAndStored() throws Exception {
        ApiServer.start();
        Context context = RuntimeEnvironment.getApplication();
        // With the user saved, the reported id can be filed under userId 10001 in the server's
        // pushRegs table.
        AccountUtils.saveUserFromJson(context, new JSONObject().put("userId", "10001"), "13800000001");

        MiPushClient.registerPush(context, MiPushConfig.appId, MiPushConfig.appKey);
        JsonObject row = null;
        // Up to 600 rounds of 25 ms, about 15 s, ending once the row exists and the stored id
        // equals mRegId.
        for (int i = 0; i < 600 && (row == null || !AccountUtils.getXiaomiPushRegId(context).equals(XiaomiMessageReceiver.mRegId)); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
            row = ApiServer.store().find("pushRegs", "userId", "10001");
        }

        assertNotNull(XiaomiMessageReceiver.mRegId);
        assertNotNull(row);
        assertEquals(XiaomiMessageReceiver.mRegId, row.get("regId").getAsString());
        assertEquals(XiaomiMessageReceiver.mRegId, AccountUtils.getXiaomiPushRegId(context));
    }
}
