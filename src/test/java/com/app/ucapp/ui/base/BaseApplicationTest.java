/*
 * Checks that Robolectric created the app's own BaseApplication and that it set up its core module
 * manager. It also checks that ARouter resolves the app module's services both by path and by
 * interface. The unread-count service is checked through its side effect: the test registers
 * itself on the default EventBus, calls the service, and reads the IntBooleanHolder its subscriber
 * caught.
 */
package com.app.ucapp.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.CoreModuleManager;
import com.app.core.service.IntBooleanHolder;
import com.app.core.service.JsonServiceImpl;
import com.app.router.messageservice.UnReadMessageCountService;
import com.app.router.messageservice.mipushservice.UserCenterPushService;
import com.app.ucapp.serviceimpl.UserCenterPushServiceImpl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own Application starts, and the module services are found by their routes and interfaces. */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    /**
     * Set only by onCount, so it stays null unless an event is posted while this instance is
     * registered.
     */
    private IntBooleanHolder received;

    @Subscribe
    public void onCount(IntBooleanHolder holder) {
        received = holder;
    }

    @Test
    public void startsAndFindsTheCoreModuleByRoute() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.coreModuleManagerInitService instanceof CoreModuleManager);
    }

    @Test
    public void findsTheServicesOfTheAppModule() {
        // SerializationService is looked up by interface alone; the app supplies JsonServiceImpl
        // for it.
        assertTrue(ARouter.getInstance().navigation(SerializationService.class) instanceof JsonServiceImpl);
        assertTrue(ARouter.getInstance().build("/app/UserCenterPushServiceImpl").navigation() instanceof UserCenterPushServiceImpl);
        // The path lookup and the interface lookup must land on the same implementation class.
        assertTrue(ARouter.getInstance().navigation(UserCenterPushService.class) instanceof UserCenterPushServiceImpl);

        EventBus.getDefault().register(this);
        ((UnReadMessageCountService) ARouter.getInstance().build("/app/UnReadMessageCountServiceImpl").navigation()).updateMessageCount(3, true);
        // Unregistering before the assertion keeps this instance off the shared default bus even
        // when the assertion fails.
        EventBus.getDefault().unregister(this);
        assertEquals(3, received.getCount());
    }
}
