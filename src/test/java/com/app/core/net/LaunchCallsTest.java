package com.app.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.app.core.CoursePurchaseChecker;
import com.app.core.greendao.entity.AdPicEntity;
import com.app.core.service.AdpicGetService;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.PreferenceHelper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/** The launch's calls, made by the app's own code through its request layer, answered by the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LaunchCallsTest {
    private Context context;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        context = RuntimeEnvironment.getApplication();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private boolean hasPurchased(String userId) throws InterruptedException {
        AccountUtils.setUserId(context, userId);
        AtomicReference<Boolean> result = new AtomicReference<>();
        CoursePurchaseChecker.Companion.queryHasPurchasedCourse(context, new ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean has) {
                result.set(has);
            }

            @Override
            public void onFailure(Exception e) {
            }
        });
        await(() -> result.get() != null);
        return result.get();
    }

    /** The purchased-course flag is stored from the user's packages on the server. */
    @Test
    public void purchasedCourseFlagFollowsTheUsersPackages() throws Exception {
        assertTrue(hasPurchased("10001"));
        assertTrue(AccountUtils.isAuthFlag(context));

        assertFalse(hasPurchased("10002"));
        assertFalse(AccountUtils.isAuthFlag(context));
    }

    /** The launch ads the server gives are kept for the next start, their pictures on the server. */
    @Test
    public void launchAdsAreKeptForTheNextStart() throws Exception {
        Robolectric.buildService(AdpicGetService.class).create().get().fetchAdPics();
        PreferenceHelper prefs = PreferenceHelper.getInstance(context);
        await(() -> prefs.getString("adPicEntityList", null) != null);

        List<AdPicEntity> ads = new Gson().fromJson(prefs.getString("adPicEntityList", null),
                new TypeToken<List<AdPicEntity>>() {}.getType());
        assertEquals(1, ads.size());
        assertEquals(ApiServer.url() + "/static/launch-ad.png", ads.get(0).getInfoImage());
    }
}
