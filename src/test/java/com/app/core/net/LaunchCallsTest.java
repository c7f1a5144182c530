/*
 * Calls CoursePurchaseChecker.Companion.queryHasPurchasedCourse for two users and checks both the
 * answer given to the callback and the flag it leaves behind in AccountUtils.isAuthFlag.
 * hasPurchased sets the account's user id before asking, then waits through await until onSuccess
 * has stored a value. setUp starts ApiServer before each test so the query has a server to answer
 * it.
 */
package com.app.core.net;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.app.core.CoursePurchaseChecker;
import com.app.core.utils.AccountUtils;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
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

    /**
     * Sleeps 10 ms and then idles the main looper, for up to 2000 rounds, until the condition
     * holds.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private boolean hasPurchased(String userId) throws InterruptedException {
        AccountUtils.setUserId(context, userId);
        AtomicReference<Boolean> result = new AtomicReference<>();
        // onFailure does nothing, so a failed call leaves result null; after await times out,
        // unboxing that null in the return throws a NullPointerException.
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

        // Running 10002 after 10001 shows that the stored flag is reset to false and not merely
        // left unset.
        assertFalse(hasPurchased("10002"));
        assertFalse(AccountUtils.isAuthFlag(context));
    }
}
