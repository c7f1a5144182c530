package app.im.manager;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.app.internal.imsdk.imservice.service.IMService;

import im.ImServer;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import app.config.ServerConfig;
import app.im.state.LoginState;

/**
 * Starts the IM stand-in and the app's IMService, points the SDK's msg-server setting at the
 * stand-in, and logs accounts in through LoginManager as the app does.
 */
public abstract class ImTestBase {

    protected ImServer server;

    @Before
    public void startServer() throws Exception {
        server = new ImServer(0);
        server.addAccount(1001);
        server.addAccount(1002);
        server.addAccount(1003);
        ServerConfig.setMsgServerUrl(server.getMsgServerUrl());
        Robolectric.setupService(IMService.class);
        LoginManager.getInstance().setEncryptionProvider(content -> Integer.toHexString(content.hashCode()));
    }

    @After
    public void stopServer() throws Exception {
        LoginManager.getInstance().logOut();
        IMSocketManager.getInstance().reset();
        LoginManager.getInstance().reset();
        ReconnectManager.getInstance().reset();
        server.close();
    }

    protected void login(int imId) {
        LoginManager.getInstance().login(String.valueOf(imId), "");
        waitFor(() -> LoginManager.getInstance().getLoginStatus() == LoginState.LOGIN_OK
                || LoginManager.getInstance().getLoginStatus() == LoginState.LOCAL_LOGIN_MSG_SERVICE);
    }

    /** Runs the main looper and waits (up to 10 s) until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                assertTrue("timed out", System.currentTimeMillis() < end);
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
