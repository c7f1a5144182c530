/*
 * Checks GroupManager's group operations for account 1001 against the in-process IM server. Each
 * call's result is handed to an Answer, and the test then reads the server's own Group objects to
 * confirm the change. @Before creates group 77, owned by 1001 with members 1002 and 1003, and logs
 * 1001 in, so each test starts from that group; ImTestBase tears the server and managers down
 * afterwards. One step bypasses GroupManager and sends a raw RemoveMembersRequest through
 * IMSocketManager. The @-mention check reads the notification off a second account's socket.
 */
package app.im.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.group.proto.RemoveMembersRequest;
import app.group.proto.RemoveMembersResponse;
import app.group.proto.GroupNotifyMsg;
import app.im.callback.ResultCallback;
import app.im.callback.ResultListener;
import app.im.callback.TimedRequest;
import com.google.protobuf.CodedInputStream;
import im.ImServer;
import im.model.BaseModel;
import im.model.GroupAnnouncement;
import im.model.GroupKickResult;
import im.model.GroupMemberRef;
import im.model.GroupProfile;

import java.io.IOException;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GroupManagerTest extends ImTestBase {

    private final GroupManager groups = GroupManager.getInstance();
    /**
     * The server's own record of group 77, kept so tests can assert on its members map, whose
     * values hold nicknames, and its pin set directly.
     */
    private ImServer.Group group;

    /** A result listener whose answer the test waits for: the model, or the error text. */
    static class Answer implements ResultListener {
        /**
         * A blocking queue hands the answer from whichever thread runs the callback to the test
         * thread waiting in get.
         */
        final BlockingQueue<Object> answers = new LinkedBlockingQueue<>();

        @Override
        public void onSuccess(BaseModel model) {
            answers.add(model);
        }

        @Override
        public void onFailed(int errorCode, String desc) {
            // Failures become a String with this prefix, so a test tells success from failure by
            // type and can compare the error text directly.
            answers.add("failed: " + desc);
        }

        Object get() throws InterruptedException {
            // Each get takes one answer and fails with "no answer" after 10 s; the tests use a new
            // Answer for every call.
            Object answer = answers.poll(10, TimeUnit.SECONDS);
            assertTrue("no answer", answer != null);
            return answer;
        }
    }

    @Before
    public void loginWithAGroup() {
        group = server.addGroup(77, 1001, "study", 1002, 1003);
        // Set on the server's record before login, and read back later through
        // getGroupDescription.
        group.description = "Weekly study group";
        login(1001);
    }

    @Test
    public void quitDismissAndRemoveMember() throws Exception {
        // Group 78 is owned by 1002 and lists 1001 as a member, so 1001 may quit it but, as
        // checked next, may not dismiss it.
        server.addGroup(78, 1002, "other", 1001);
        Answer quit = new Answer();
        groups.quitGroup(78, 1001, "Ann", "busy", quit);
        assertTrue(quit.get() instanceof BaseModel);
        assertFalse(server.getGroup(78).members.containsKey(1001));

        Answer notCreator = new Answer();
        // By now 1001 is neither creator nor member of 78, and the server's refusal comes back
        // through onFailed.
        groups.dismissGroup(78, 1001, "end", notCreator);
        assertEquals("failed: only the creator can dismiss the group", notCreator.get());

        // the remove request as the group's @/member screen (ChatAtPresenter) sends it
        BlockingQueue<GroupKickResult> kicked = new LinkedBlockingQueue<>();
        RemoveMembersRequest remove = RemoveMembersRequest.newBuilder().setCreatorId(1001).setGroupId(77).addMemberId(1003).build();
        // Service 4, command 1042; the response arrives as a CodedInputStream that is parsed into
        // RemoveMembersResponse, and a parse error fails the test.
        IMSocketManager.getInstance().sendRequestWithCallback(remove, 4, 1042, new TimedRequest() {
            @Override
            public void onResponse(Object response) {
                try {
                    kicked.add(new GroupKickResult(RemoveMembersResponse.parseFrom((CodedInputStream) response)));
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }

            // onFail and onTimeOut record nothing, so a failed or lost request leaves kicked empty
            // and the poll below fails after 10 s.
            @Override
            public void onFail() {
            }

            @Override
            public void onTimeOut() {
            }
        });
        assertTrue(kicked.poll(10, TimeUnit.SECONDS) != null);
        assertFalse(group.members.containsKey(1003));

        Answer dismiss = new Answer();
        // 1001 created group 77, so this dismiss is expected to succeed and remove the group from
        // the server altogether.
        groups.dismissGroup(77, 1001, "term is over", dismiss);
        assertTrue(dismiss.get() instanceof BaseModel);
        assertNull(server.getGroup(77));
    }

    @Test
    public void setGetAndRemoveTheAnnouncement() throws Exception {
        Answer set = new Answer();
        // The sender name passed here is what the later read reports as the announcement's
        // creator.
        groups.setGroupAnnouncement(1001, "Ann", 77, "study", "Exam on Friday", set);
        assertEquals("Exam on Friday", ((GroupAnnouncement) set.get()).getAnnouncement());

        Answer get = new Answer();
        groups.getGroupAnnouncement(1001, 77, get);
        GroupAnnouncement announcement = (GroupAnnouncement) get.get();
        assertEquals("Exam on Friday", announcement.getAnnouncement());
        assertEquals("Ann", announcement.getCreatorName());

        Answer remove = new Answer();
        groups.removeGroupAnnouncement(77, 1001, remove);
        assertTrue(remove.get() instanceof BaseModel);
        Answer gone = new Answer();
        groups.getGroupAnnouncement(1001, 77, gone);
        // After removal the read comes back through onFailed, which Answer turns into a String, so
        // the type check alone confirms the failure.
        assertTrue(gone.get() instanceof String);
    }

    @Test
    public void nicknameDescriptionPinAndAt() throws Exception {
        Answer nickname = new Answer();
        // The server keeps nicknames as the values of the members map, which is why the check
        // below reads members.get(1001).
        groups.updateGroupMemberInfo(77, 1001, "Annie", nickname);
        assertTrue(nickname.get() instanceof BaseModel);
        assertEquals("Annie", group.members.get(1001));

        Answer description = new Answer();
        groups.getGroupDescription(1001, 77, description);
        assertEquals("Weekly study group", ((GroupProfile) description.get()).getGroupDescription());

        BlockingQueue<GroupMemberRef> pinned = new LinkedBlockingQueue<>();
        // A typed ResultCallback instead of Answer; its onFailed records nothing, so a failure
        // shows up only as the poll below timing out after 10 s.
        groups.updateGroupOnTopStatus(1001, 77, 2, new ResultCallback<GroupMemberRef>() {
            @Override
            public void onSuccess(GroupMemberRef response) {
                pinned.add(response);
            }

            @Override
            public void onFailed(int errorCode, String desc) {
            }
        });
        assertTrue(pinned.poll(10, TimeUnit.SECONDS) != null);
        assertTrue(group.pinnedBy.contains(1001));

        // Member 1002 logs in as a raw peer before the mention is sent; its constructor returns
        // only after the server has answered its login.
        try (Peer member = new Peer(1002)) {
            Answer at = new Answer();
            groups.atGroupMember(77, "study", 1, Arrays.asList(1002), 1001, 5, "@Bo look", at);
            assertTrue(at.get() instanceof BaseModel);
            // The mention is read off 1002's socket on service 4 with the dispatcher's group-@
            // command id; packets on other ids are skipped.
            GroupNotifyMsg notify = GroupNotifyMsg.PARSER.parseFrom(member.next(4, PacketDispatcher.CID_GROUP_AT));
            assertEquals(77, notify.getGroupId());
            assertEquals(1001, notify.getFromUserId());
        }
    }
}
