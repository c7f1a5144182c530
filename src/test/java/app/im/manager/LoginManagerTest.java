/*
 * Runs login scenarios against the server and peers that ImTestBase provides: a login with a
 * heartbeat, rejected credentials, relogin after the link drops, switching accounts after logout,
 * and a kick by a second session of the same user. Login, reconnect and kick finish
 * asynchronously, so each test polls with waitFor and reads the outcome from the LoginManager and
 * IMSocketManager singletons.
 */
package app.im.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import app.im.state.LoginState;
import com.app.core.net.security.AesCipher;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginManagerTest extends ImTestBase {

    @Test
    public void loginKeepsTheLinkWithHeartbeats() {
        login(1001);
        assertEquals(LoginState.LOGIN_OK, LoginManager.getInstance().getLoginStatus());
        assertEquals(1001, LoginManager.getInstance().getUserId());
        assertTrue(IMSocketManager.getInstance().isServerConnected());

        AlarmManager alarms = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        // Waits until login has scheduled some alarm with AlarmManager, then sends one heartbeat
        // by hand, so the server's count reaches one without waiting for the alarm to fire.
        waitFor(() -> shadowOf(alarms).getNextScheduledAlarm() != null);
        HeartBeatManager.getInstance().sendHeartBeatPacket();
        waitFor(() -> server.getHeartbeats() == 1);
    }

    @Test
    public void unknownAccountOrWrongPasswordFailsAuth() {
        LoginManager.getInstance().login("4242", "");
        waitFor(() -> LoginManager.getInstance().getLoginStatus() == LoginState.LOGIN_AUTH_FAILED);

        // Both singletons are reset so the second attempt starts over; the encryption provider is
        // installed after the reset, so the retry sends its password through AesCipher with
        // keyOne, and account 1001 with an empty password must still end in LOGIN_AUTH_FAILED.
        IMSocketManager.getInstance().reset();
        LoginManager.getInstance().reset();
        LoginManager.getInstance().setEncryptionProvider(content -> AesCipher.encrypt(content, AesCipher.keyOne));
        LoginManager.getInstance().login("1001", "");
        waitFor(() -> LoginManager.getInstance().getLoginStatus() == LoginState.LOGIN_AUTH_FAILED);
    }

    @Test
    public void reconnectsAfterTheLinkDrops() {
        // The app's SimpleImManager logs in again when ReconnectManager asks for a real reconnect.
        ReconnectManager.RealReconnectListener relogin = () -> LoginManager.getInstance().relogin();
        // The listener is registered before login so that it is in place when dropLinks cuts the
        // link; the wait needs both the LOCAL_LOGIN_MSG_SERVICE state and a live socket, and the
        // user id must survive the relogin.
        ReconnectManager.getInstance().addRealReconnectListener(relogin);
        login(1001);

        server.dropLinks();
        waitFor(() -> LoginManager.getInstance().getLoginStatus() == LoginState.LOCAL_LOGIN_MSG_SERVICE
                && IMSocketManager.getInstance().isServerConnected());
        assertEquals(1001, LoginManager.getInstance().getUserId());
    }

    @Test
    public void anotherAccountLogsInAfterTheLogout() {
        login(1001);
        LoginManager.getInstance().logOut();
        // signing in again as another user: the logged-out link went, a new one is made
        LoginManager.getInstance().login("1002", "");
        waitFor(() -> LoginManager.getInstance().getUserId() == 1002 && IMSocketManager.getInstance().isServerConnected());
        assertEquals(1002, LoginManager.getInstance().getUserId());
    }

    @Test
    public void secondLoginKicksTheFirst() throws Exception {
        AtomicInteger kicked = new AtomicInteger();
        LoginManager.KickedOutListener listener = kicked::set;
        LoginManager.getInstance().addKickListener(listener);
        login(1001);

        // The Peer opens a second session as user 1001; the kick listener stores the id it is
        // handed, and once the peer is closed the client must report being kicked and have no
        // server connection.
        try (Peer otherDevice = new Peer(1001)) {
            waitFor(() -> kicked.get() == 1001);
        }
        assertTrue(LoginManager.getInstance().isKicked());
        assertFalse(IMSocketManager.getInstance().isServerConnected());
    }
}
