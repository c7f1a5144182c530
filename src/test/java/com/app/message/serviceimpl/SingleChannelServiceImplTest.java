/*
 * Drives the path from IM login to the teacher picker. A local ImServer holds account 1011, the IM
 * library is pointed at core's message server address, and login goes through the routed
 * IMCallback. The test waits until login succeeds and at least two teacher consult sessions are
 * stored. It then opens home, switches to the mine tab, drains what home started on its own, and
 * clicks "my teacher". The started ConsultMajorActivity must carry those consults, identified by
 * their order ids. The @After hook logs out and stops the server through the single chat test's
 * helper.
 */
package com.app.message.serviceimpl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.app.core.ConsultType;
import com.app.core.greendao.imentity.ConsultSessionEntity;
import com.app.core.utils.AccountUtils;
import com.app.message.im.common.ConsultDBHelper;
import com.app.message.im.manager.SimpleImManager;
import com.app.message.ui.chat.teacher.ConsultMajorActivity;
import com.app.router.messageservice.IMCallback;
import com.app.ucapp.Shell;
import com.app.ucapp.ui.main.HomeActivity;
import com.norrovel.app.R;
import com.alibaba.android.arouter.launcher.ARouter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import app.im.manager.IMSocketManager;
import app.im.manager.LoginManager;
import app.im.manager.ReconnectManager;
import app.im.state.LoginState;
import im.ImServer;

/**
 * The mine tab's "my teacher" through /message/SingleChannelServiceImpl: with the IM online, the
 * teacher consults the IM login stored are offered to choose from.
 */
@RunWith(RobolectricTestRunner.class)
public class SingleChannelServiceImplTest {
    /**
     * Kept as a field so stop can hand it to logOut after the test, whether it passed or failed.
     */
    private ImServer server;

    @After
    public void stop() throws Exception {
        com.app.message.ui.chat.sunsingle.SingleChatActivityrvTest.logOut(server);
    }

    @Test
    public void myTeacherOffersTheTeacherConsultsOfTheOnlineIm() throws Exception {
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        server = new ImServer(0);
        server.addAccount(1011);
        // Copies core's message server address into the IM library's config, so the IM login
        // connects where the app's other calls go.
        app.config.ServerConfig.setMsgServerUrl(com.app.core.net.ServerConfig.getMsgServerUrl());
        SimpleImManager.getInstance().onAppVisible();
        IMCallback im = (IMCallback) ARouter.getInstance().build("/message/IMCallbackImpl").navigation();
        im.login(1011, AccountUtils.getUserIdInt(context), AccountUtils.getPhoneNum(context), 1);
        // Gives at most 20 settle rounds. The loop ends early once login is LOGIN_OK and at least
        // two sessions of chat type TEACHER.ordinal() are stored. If that never happens, the test
        // still goes on and the asserts below fail.
        for (int i = 0; i < 20 && (LoginManager.getInstance().getLoginStatus() != LoginState.LOGIN_OK
                || ConsultDBHelper.getAllSessionByChatType(context, ConsultType.TEACHER.ordinal()).size() < 2); i++) {
            Shell.settle();
        }

        // as the launching screen checks the user's courses
        com.app.core.CoursePurchaseChecker.queryHasPurchasedCourse(context);
        // Settling lets the purchase check finish before home is built; its result is the auth
        // flag asserted below.
        Shell.settle();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(context, HomeActivity.class)).setup().get();
        Shell.settle();
        ((ViewPager) home.findViewById(R.id.homeViewPager)).setCurrentItem(4);
        Shell.settle();
        // The loop body is empty. Each call pops one recorded start, so afterwards the next start
        // on record is the one the click makes.
        while (shadowOf(context).getNextStartedActivity() != null) {
            // what home started on its own
        }
        // Confirms the premise that the click below is made by an authorised user.
        assertTrue(AccountUtils.isAuthFlag(context));

        home.findViewById(R.id.tv_teacher).performClick();
        Intent started = shadowOf(context).getNextStartedActivity();
        assertEquals(ConsultMajorActivity.class.getName(), started.getComponent().getClassName());
        ArrayList<ConsultSessionEntity> offered = started.getParcelableArrayListExtra("consultSessions");
        // A TreeSet sorts the ids and drops duplicates, so the string compares the distinct order
        // ids in ascending order, whatever order the list had.
        java.util.Set<Integer> orders = new java.util.TreeSet<>();
        for (ConsultSessionEntity consult : offered) {
            orders.add(consult.getOrderId());
        }
        assertEquals("[611, 612]", orders.toString());
    }
}
