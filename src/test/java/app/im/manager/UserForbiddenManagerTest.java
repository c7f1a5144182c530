/*
 * Checks UserForbiddenManager's shield and forbidden-state calls against the test server after
 * logging in as 1001. Each call answers through a GroupManagerTest.Answer, whose get() yields the
 * result for the test to cast. Shield state is written and then read back; the forbidden state is
 * checked both in the server's store and through the UserRef answer, which carries the state in
 * its peer id.
 */
package app.im.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.group.proto.UserForbiddenPush;

import im.model.OperationResult;
import im.model.UserRef;
import im.model.UserShieldState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UserForbiddenManagerTest extends ImTestBase {

    private final UserForbiddenManager users = UserForbiddenManager.getInstance();

    @Test
    public void blockAndUnblockAPeer() throws Exception {
        login(1001);
        GroupManagerTest.Answer block = new GroupManagerTest.Answer();
        // Blocking uses state 1 and unblocking uses 0; each write is followed by a read, so the
        // server must report the state that was just set.
        users.setShieldUserState(1001, 1002, 1, block);
        assertTrue(((OperationResult) block.get()).isSucceed());
        GroupManagerTest.Answer blocked = new GroupManagerTest.Answer();
        users.getUserShieldState(1001, 1002, blocked);
        assertEquals(1, ((UserShieldState) blocked.get()).getState());

        GroupManagerTest.Answer unblock = new GroupManagerTest.Answer();
        users.setShieldUserState(1001, 1002, 0, unblock);
        assertTrue(unblock.get() instanceof OperationResult);
        GroupManagerTest.Answer state = new GroupManagerTest.Answer();
        users.getUserShieldState(1001, 1002, state);
        assertEquals(0, ((UserShieldState) state.get()).getState());
    }

    @Test
    public void forbiddenState() throws Exception {
        login(1001);
        GroupManagerTest.Answer set = new GroupManagerTest.Answer();
        users.setUserForbiddenState(1003, 1, set);
        assertTrue(set.get() instanceof OperationResult);
        assertEquals(Integer.valueOf(1), server.getForbiddenState(1003));

        GroupManagerTest.Answer get = new GroupManagerTest.Answer();
        users.getUserForbiddenState(1003, get);
        UserRef ref = (UserRef) get.get();
        assertEquals(1003, ref.getUserId());
        assertEquals(1, ref.getPeerId());
    }

    @Test
    public void forbiddenPushCarriesItsState() {
        // the processor stores getPeerId() as the forbidden state, as for the answer above
        UserRef ref = new UserRef(UserForbiddenPush.newBuilder().setUserId(1003).setPeerId(1001).setState(2).build());
        assertEquals(2, ref.getPeerId());
    }
}
