package com.app.ucapp.ui.base;

import static org.junit.Assert.assertTrue;

import com.app.core.CoreModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's own Application starts, and its module services are found by their routes. */
@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {
    @Test
    public void startsAndFindsTheCoreModuleByRoute() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        BaseApplication app = (BaseApplication) RuntimeEnvironment.getApplication();
        assertTrue(app.coreModuleManagerInitService instanceof CoreModuleManager);
    }
}
