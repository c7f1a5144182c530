/*
 * Calls onHandleIntent directly on an IntentService built by Robolectric, with message type 2,
 * group 5 and message id 9. It then polls the ApiServer's notifyReads table for two rows, one
 * found by messageType and one by groupId. The group row must also carry messageId 9.
 */
package com.app.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.app.core.utils.AccountUtils;
import com.app.ucapp.Shell;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import api.ApiServer;

/** Read notifications are reported to the server, by message type and by group. */
@RunWith(RobolectricTestRunner.class)
public class ClearReadNotifyServiceTest {
    @Test
    public void reportsTheReadTypeAndGroup() throws Exception {
        ApiServer.start();
        ClearReadNotifyService service = Robolectric.buildIntentService(ClearReadNotifyService.class).create().get();
        // The user id is set before the intent is handled, so the reports are made as user 10001.
        AccountUtils.setUserId(service, "10001");

        service.onHandleIntent(new Intent().putExtra("messageType", 2).putExtra("groupId", 5).putExtra("messageId", 9));
        JsonObject byType = null;
        JsonObject byGroup = null;
        // The rows arrive asynchronously; the loop ends when both exist or after 40 settles, and
        // the asserts then show which one is missing.
        for (int i = 0; i < 40 && (byType == null || byGroup == null); i++) {
            Shell.settle();
            byType = ApiServer.store().find("notifyReads", "messageType", "2");
            byGroup = ApiServer.store().find("notifyReads", "groupId", "5");
        }

        assertNotNull(byType);
        assertNotNull(byGroup);
        assertEquals("9", byGroup.get("messageId").getAsString());
    }
}
