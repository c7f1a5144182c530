package com.app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import api.ApiServer;

/** The update check: a newer release reaches the callback and the sticky event, the same one doesn't. */
@RunWith(RobolectricTestRunner.class)
public class VersionUpdateTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /** Asks the server and waits for the callback, at most the given time. */
    private VersionUpdate check(long waitMillis) throws Exception {
        AtomicReference<VersionUpdate> got = new AtomicReference<>();
        VersionUpdate.checkVersion(context, got::set);
        for (long waited = 0; waited < waitMillis && got.get() == null; waited += 25) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return got.get();
    }

    @Test
    public void aNewerReleaseIsOffered() throws Exception {
        ApiServer.start();
        EventBus.getDefault().removeAllStickyEvents();
        ApiServer.store().object("release").addProperty("versionName", "4.10.0");

        VersionUpdate update = check(15000);

        assertEquals("4.10.0", update.getVersionName());
        assertEquals(update, EventBus.getDefault().getStickyEvent(VersionUpdate.class));
    }

    @Test
    public void theRunningReleaseIsNotOffered() throws Exception {
        ApiServer.start();
        EventBus.getDefault().removeAllStickyEvents();

        assertNull(check(3000));
        assertNull(EventBus.getDefault().getStickyEvent(VersionUpdate.class));
    }
}
