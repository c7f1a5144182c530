/*
 * Submits a new group name or description through the edit screen's header button and checks the
 * result in the fake API store. submitName() builds the screen for TYPE_NAME on group 3001, types
 * the text, clicks submit and settles. Each test then reads the outcome from the activity's finish
 * state and result intent, from a toast, or from the store's tables. The IM id set before
 * submitting decides whether the server accepts the change.
 */
package com.app.message.ui.chat.group;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.app.core.utils.AccountUtils;
import com.app.message.MessageViewIds;
import com.app.ucapp.Shell;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** Renaming a group from its detail screen: the server keeps the new name, the caller gets it back. */
@RunWith(RobolectricTestRunner.class)
public class TeamGroupEditUserInfoActivityTest {

    @Before
    public void signIn() throws Exception {
        Shell.signIn("13800000001");
    }

    /**
     * The caller must set the user's IM id first. Each call creates a fresh screen, and setText
     * replaces any text already in the field.
     */
    private TeamGroupEditUserInfoActivity submitName(String name) throws Exception {
        TeamGroupEditUserInfoActivity activity = Robolectric.buildActivity(TeamGroupEditUserInfoActivity.class,
                TeamGroupEditUserInfoActivity.newIntent(RuntimeEnvironment.getApplication(), TeamGroupEditUserInfoActivity.TYPE_NAME, 3001))
                .setup().get();
        ((EditText) activity.findViewById(MessageViewIds.et_feed_back)).setText(name);
        // The submit button sits in the action bar's custom view rather than the content layout,
        // so it is looked up through getSupportActionBar.
        activity.getSupportActionBar().getCustomView().findViewById(MessageViewIds.headerRightBtnTv).performClick();
        Shell.settle();
        return activity;
    }

    @Test
    public void theCreatorRenamesTheGroup() throws Exception {
        // With 20001 the rename is accepted, which the later assertions on the result and the
        // store rely on.
        AccountUtils.setUserImId(RuntimeEnvironment.getApplication(), "20001");
        TeamGroupEditUserInfoActivity activity = submitName("Study_team");

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The new name comes back to the caller as the plain string extra groupInfo.
        assertEquals("Study_team", shadowOf(activity).getResultIntent().getStringExtra("groupInfo"));
        assertEquals("Study_team", ApiServer.store().find("groups", "groupId", "3001").get("groupName").getAsString());
    }

    @Test
    public void anotherMemberIsToldWhyAndTheNameStays() throws Exception {
        AccountUtils.setUserImId(RuntimeEnvironment.getApplication(), "20002");
        TeamGroupEditUserInfoActivity activity = submitName("Study_team");

        // On a refusal the screen stays open, and the store keeps the name it was seeded with.
        assertFalse(activity.isFinishing());
        assertEquals("only the group's creator may change it", Shell.lastToast());
        assertEquals("Accounting class", ApiServer.store().find("groups", "groupId", "3001").get("groupName").getAsString());
    }

    @Test
    public void theCreatorDescribesALearningGroup() throws Exception {
        // The same id that is refused a rename of 3001 is accepted when it describes learning
        // group 4702.
        AccountUtils.setUserImId(RuntimeEnvironment.getApplication(), "20002");
        TeamGroupEditUserInfoActivity activity = Robolectric.buildActivity(TeamGroupEditUserInfoActivity.class,
                TeamGroupEditUserInfoActivity.newIntent(RuntimeEnvironment.getApplication(), TeamGroupEditUserInfoActivity.TYPE_DESP, 4702))
                .setup().get();
        ((EditText) activity.findViewById(MessageViewIds.et_feed_back)).setText("Two chapters a week");
        activity.getSupportActionBar().getCustomView().findViewById(MessageViewIds.headerRightBtnTv).performClick();
        Shell.settle();

        assertTrue(activity.isFinishing());
        // Descriptions are kept in the teamGroups table keyed by group_id, a different table and
        // key from the one that holds names.
        assertEquals("Two chapters a week", ApiServer.store().find("teamGroups", "group_id", "4702").get("groupDesp").getAsString());
    }
}
