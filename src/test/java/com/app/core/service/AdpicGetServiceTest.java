/*
 * Builds AdpicGetService with Robolectric, calls fetchAdPics against the local ApiServer, and
 * polls the adPicEntityList preference until it is written. The stored value is a JSON array that
 * Gson turns back into AdPicEntity objects through a TypeToken. The test then checks the single
 * ad's id, image path and end time.
 */
package com.app.core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.core.greendao.entity.AdPicEntity;
import com.app.core.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import api.ApiServer;

/** The launch ads are fetched from the server and stored for the next launch screen. */
@RunWith(RobolectricTestRunner.class)
public class AdpicGetServiceTest {
    @Test
    public void storesTheAdsTheServerLists() throws Exception {
        ApiServer.start();
        AdpicGetService service = Robolectric.buildIntentService(AdpicGetService.class).create().get();
        PreferenceHelper prefs = PreferenceHelper.getInstance(service);

        service.fetchAdPics();
        // Up to 600 waits of 25 ms; the looper is idled each time so the fetch's main-thread
        // callbacks can run.
        for (int i = 0; i < 600 && prefs.getString("adPicEntityList", null) == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // The anonymous TypeToken subclass keeps the generic List<AdPicEntity> type, which
        // List.class would lose, so Gson builds AdPicEntity elements and not maps.
        List<AdPicEntity> ads = new Gson().fromJson(prefs.getString("adPicEntityList", null),
                new TypeToken<List<AdPicEntity>>() {
                }.getType());
        assertEquals(1, ads.size());
        assertEquals(1, ads.get(0).getInfoId());
        // endsWith leaves out the host part of the stored url.
        assertTrue(ads.get(0).getInfoImage().endsWith("static/launch-ad.png"));
        assertEquals("2099-12-31 23:59:59", ads.get(0).getEndTime());
    }
}
