/*
 * Robolectric tests that sign the app in, start an ImServer with account 1001, log into IM through
 * the routed IMCallback, and check sessions, session removal, being signed out from elsewhere,
 * queued consult cancelling, card sharing to a friend and the launch-time IM id report. Each setup
 * clears stored sessions and points the IM config at the core message server address; logIn then
 * marks the app visible, calls login and waits for the login state. Waiting uses the local
 * waitFor, which settles the shell up to ten times. After each test the server is logged out
 * through the chat test's helper.
 */
package com.app.message.im.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.ConsultType;
import com.app.core.greendao.dao.DaoUtil;
import com.app.core.greendao.imentity.SessionEntity;
import com.app.core.greendao.imentity.UserInfoEntity;
import com.app.core.utils.AccountUtils;
import com.app.core.greendao.entity.MyfriendEntity;
import com.app.message.im.common.IMDBHelper;
import com.app.message.im.common.IMShareUtils;
import com.app.message.im.common.ShareResultListener;
import com.app.message.im.consult.ConsultManager;
import com.app.router.messageservice.IMCallback;
import com.app.ucapp.Shell;
import com.app.ucapp.ui.launching.SunlandSignInActivity;

import com.google.gson.JsonElement;
import com.google.protobuf.ByteString;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;
import app.im.manager.IMSocketManager;
import app.im.manager.LoginManager;
import app.im.manager.ReconnectManager;
import app.im.state.LoginState;
import im.ImServer;

/** The app's IM session: logged in after the app login, consults, the IM id error report at launch. */
@RunWith(RobolectricTestRunner.class)
public class SimpleImManagerTest {

    /**
     * Created afresh in each setup, with 1001 as its account.
     */
    private ImServer server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void start() throws Exception {
        // The app account is signed in first, so AccountUtils can give the user id and phone that
        // logIn passes to IM.
        Shell.signIn("13800000001");
        // the database stays open across the tests of this class: each starts with no sessions
        DaoUtil.getDaoSession(context).getSessionEntityDao().deleteAll();
        server = new ImServer(0);
        server.addAccount(1001);
        // as MessageModuleManager does at start, now that the stand-ins run
        app.config.ServerConfig.setMsgServerUrl(com.app.core.net.ServerConfig.getMsgServerUrl());
    }

    @After
    public void stop() throws Exception {
        // Runs after every test, including ones that failed.
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
    }

    private void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most ten settle rounds while the condition is false; the final assertion fails the
        // test if it still does not hold, rather than waiting longer.
        for (int i = 0; i < 10 && !condition.getAsBoolean(); i++) {
            Shell.settle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /** As the sign-in does: the IM callback logs the account's IM id in once the app is on screen. */
    private void logIn() throws InterruptedException {
        // onAppVisible is called before login, in the order the sign-in uses.
        SimpleImManager.getInstance().onAppVisible();
        IMCallback im = (IMCallback) ARouter.getInstance().build("/message/IMCallbackImpl").navigation();
        // IM id 1001 matches the server's account; the user id and phone come from the signed-in
        // app account.
        im.login(1001, AccountUtils.getUserIdInt(context), AccountUtils.getPhoneNum(context), 1);
        waitFor(() -> LoginManager.getInstance().getLoginStatus() == LoginState.LOGIN_OK);
    }

    @Test
    public void theAppLoginLogsIntoImWithTheServersSessionsAndOneIsRemoved() throws Exception {
        logIn();
        // the server's sessions are fetched once the IM login is answered
        for (int i = 0; i < 10 && IMDBHelper.getSessionFromDB(context, 3001L) == null; i++) {
            Shell.settle();
        }
        assertEquals(1001, SimpleImManager.getInstance().getMyImId());
        SessionEntity group = IMDBHelper.getSessionFromDB(context, 3001L);
        // The session type is compared as the ordinal of the GROUP constant, as it is stored.
        assertEquals(ConsultType.GROUP.ordinal(), group.getSessionType());
        assertEquals(2, group.getUnreadCount());

        List<String> removed = new CopyOnWriteArrayList<>();
        SimpleImManager.getInstance().removeSession(group, new SimpleImManager.RemoveSessionCallback() {
            @Override
            public void onRemoveSuccess() {
                removed.add("removed");
            }

            @Override
            public void onRemoveFailed(int code, String msg) {
                removed.add("failed " + code);
            }
        });
        // Removal is answered asynchronously; exactly one callback is expected, after which the
        // stored session must be gone.
        waitFor(() -> removed.size() == 1);
        assertEquals("removed", removed.get(0));
        assertNull(IMDBHelper.getSessionFromDB(context, 3001L));
    }

    @Test
    public void aSignInOnAnotherDeviceSignsMeOutWithItsNotice() throws Exception {
        // The sign-in Intent is read from the application's shadow below, after this routing
        // setup.
        Shell.routeFromThisApplication();
        logIn();
        // kickLinks drops the IM links from the server side, as a sign-in on another device would.
        server.kickLinks();
        waitFor(() -> !AccountUtils.isLoggedIn(context));
        Intent signIn = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SunlandSignInActivity.class.getName(), signIn.getComponent().getClassName());
        // Building the sign-in screen from that Intent is what shows the notice, checked through
        // the last toast.
        Robolectric.buildActivity(SunlandSignInActivity.class, signIn).setup();
        waitFor(() -> "您的账号已在其他设备登录，请重新登录".equals(Shell.lastToast()));
    }

    @Test
    public void aQueuedConsultIsCancelledOnce() throws Exception {
        // A queued consult is added with 500, 9000, 1001 and 1002; 9000 is the id cancelled below.
        server.addConsult(500, 9000, 1001, 1002);
        logIn();
        List<String> results = new CopyOnWriteArrayList<>();
        ConsultManager.CancelQueueListener listener = new ConsultManager.CancelQueueListener() {
            @Override
            public void onCancelQueueSuccess() {
                results.add("cancelled");
            }

            @Override
            public void onCancelQueueFailed(int errCode, String errMsg) {
                results.add("failed " + errCode);
            }
        };
        ConsultManager.getInstance().cancelQueue(9000, 0, listener);
        waitFor(() -> results.size() == 1);
        // A second cancel of the same queue is expected to fail with code 1, so the results read
        // cancelled, then failed 1.
        ConsultManager.getInstance().cancelQueue(9000, 0, listener);
        waitFor(() -> results.size() == 2);
        assertEquals("[cancelled, failed 1]", results.toString());
    }

    @Test
    public void aCardSharedToAFriendGoesOutAsHisChatMessage() throws Exception {
        server.addAccount(1002);
        logIn();
        // The friend is parsed from one JSON entry with user id 10002 and IM id 1002, the account
        // added to the server.
        MyfriendEntity friend = MyfriendEntity.parseJSONArray(
                new JSONArray("[{\"userId\": 10002, \"imId\": 1002, \"userNickName\": \"Bob\"}]")).get(0);
        List<String> results = new CopyOnWriteArrayList<>();
        IMShareUtils.sendFriendShareMsg(context, friend, "{\"title\": \"Free course\"}", new ShareResultListener() {
            @Override
            public void onShareSuccess() {
                results.add("shared");
            }

            @Override
            public void onShareFailed(int code, String msg) {
                results.add("failed " + code);
            }
        });
        waitFor(() -> results.size() == 1);
        assertEquals("shared", results.get(0));
        // The first message the server received, as a map keyed by field number: field 2 holds the
        // receiver's IM id and field 6 the content bytes with the card.
        Map<Integer, Object> sent = server.getMessages().get(0);
        assertEquals(1002, sent.get(2));
        assertTrue(((ByteString) sent.get(6)).toStringUtf8().contains("Free course"));
    }

    /** The card goes out with my picture, as my other messages do, not with my name in its place. */
    @Test
    public void aCardSharedToAFriendCarriesMyPicture() throws Exception {
        server.addAccount(1002);
        logIn();
        // The picture is set after login, so the send must pick it up when the card goes out.
        AccountUtils.setImageUrl(context, "https://app-site.example/avatar/10001.png");
        MyfriendEntity friend = MyfriendEntity.parseJSONArray(
                new JSONArray("[{\"userId\": 10002, \"imId\": 1002, \"userNickName\": \"Bob\"}]")).get(0);
        List<String> results = new CopyOnWriteArrayList<>();
        IMShareUtils.sendFriendShareMsg(context, friend, "{\"title\": \"Free course\"}", new ShareResultListener() {
            @Override
            public void onShareSuccess() {
                results.add("shared");
            }

            @Override
            public void onShareFailed(int code, String msg) {
                results.add("failed " + code);
            }
        });
        waitFor(() -> results.size() == 1);
        // field 17 of the sent chat message: the sender's picture
        assertEquals("https://app-site.example/avatar/10001.png",
                ((ByteString) server.getMessages().get(0).get(17)).toStringUtf8());
    }

    @Test
    public void aStoredUserWithoutIdsIsReportedAtLaunch() throws Exception {
        // A stored user whose ids are all zero or empty is the case that gets reported.
        IMDBHelper.saveUserInfo(context, new UserInfoEntity(0, "", 0, "", "", 0, "", "", 0));
        // the intent LaunchingActivity starts the service with
        Intent intent = new Intent(context, IMErrorUploadService.class);
        intent.setAction("com.sunland.message.im.manager.UPLOAD_ERROR_IMID_ACTION");
        // onHandleIntent is called directly on the created service, so the report runs at once
        // rather than through a start queue.
        Robolectric.buildService(IMErrorUploadService.class, intent).create().get().onHandleIntent(intent);
        waitFor(() -> ApiServer.store().table("problems").size() == 1);
        JsonElement report = ApiServer.store().table("problems").get(0);
        // The report is searched for 0-0-, with the whole report as the failure message.
        assertTrue(report.toString(), report.toString().contains("0-0-"));
    }
}
