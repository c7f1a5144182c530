/*
 * Drives the learning-group join flow end to end under Robolectric, which only records the
 * activities an app starts, so each hop takes the intent the previous screen fired and builds the
 * next activity from it. It begins with a signed-in user, hosts the message tab's fragment in a
 * bare FragmentActivity, taps through its popup and the class chooser, then works the join list.
 * Shell.settle runs the main looper while server answers arrive, and every RecyclerView gets an
 * explicit layout pass before its view holders are read. The final checks read ApiServer's store
 * and the intent the join starts.
 */
package com.app.message.ui.learngroup.join;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.AppIds;
import com.app.message.MessageViewIds;
import com.app.message.ui.chat.group.GroupDetailActivity;
import com.app.message.ui.learngroup.choose.LearnGroupClassChooseGoJoinActivity;
import com.app.ucapp.Shell;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Joining a learning group from the message tab's menu: a class chosen (package, then subject), that subject's groups from the server; joining one records the membership and opens the group; a full group refuses. */
@RunWith(RobolectricTestRunner.class)
public class LearnGroupJoinListActivityTest {

    /**
     * Drains the application's started-activity queue until it meets an intent for the given
     * screen class and returns it. Intents passed over are consumed, intents without a component
     * are skipped, and null comes back when none matches.
     */
    private static Intent started(Application app, Class<?> screen) {
        for (Intent next = shadowOf(app).getNextStartedActivity(); next != null; next = shadowOf(app).getNextStartedActivity()) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    /**
     * Measures and lays out the view at an exact 1080×1920. findViewHolderForAdapterPosition
     * returns null for rows not laid out, so this runs again after every settle that brought new
     * data.
     */
    private static void layout(View list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void listsASubjectsGroupsAndJoinsOne() throws Exception {
        // Starts ApiServer and stores this phone's user with its auth, so the requests below are
        // made as that user.
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        // the message tab's menu: join a group, then the class chooser (a package, then its subject)
        FragmentActivity home = Robolectric.setupActivity(FragmentActivity.class);
        // The fragment is resolved by its ARouter path; commitNow attaches it synchronously, so
        // getView is not null on the next line.
        Fragment tab = (Fragment) ARouter.getInstance().build("/message/HomeMessageFragment").navigation();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.getView().findViewById(MessageViewIds.toolbar_iv_learn_group).performClick();
        // The learn-group icon opens a popup window; its join button is reached through the
        // shadow's latest popup, and that tap starts the chooser.
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(MessageViewIds.btn_learn_group_join).performClick();
        LearnGroupClassChooseGoJoinActivity chooser = Robolectric.buildActivity(LearnGroupClassChooseGoJoinActivity.class,
                started(app, LearnGroupClassChooseGoJoinActivity.class)).setup().get();
        RecyclerView classes = chooser.findViewById(MessageViewIds.rv);
        // The class list comes from the server, so rows exist only after settle; layout then
        // creates their holders.
        Shell.settle();
        layout(classes);
        // The first tap loads that package's subjects into the same list, hence the second settle
        // and layout before position 1 is tapped.
        classes.findViewHolderForAdapterPosition(0).itemView.performClick();  // Accounting
        Shell.settle();
        layout(classes);
        classes.findViewHolderForAdapterPosition(1).itemView.performClick();  // Tax Law
        // Picking a subject starts the join list while the chooser stays open.
        assertFalse(chooser.isFinishing());
        LearnGroupJoinListActivity activity = Robolectric.buildActivity(LearnGroupJoinListActivity.class,
                started(app, LearnGroupJoinListActivity.class)).setup().get();
        Shell.settle();

        assertEquals("Tax Law", ((TextView) activity.findViewById(MessageViewIds.tv_subject_name)).getText().toString());
        // prv wraps a RecyclerView that carries the core module's rv id.
        RecyclerView list = activity.findViewById(MessageViewIds.prv).findViewById(AppIds.rv);
        layout(list);
        // Two groups of the chosen subject: the first is joinable, the second is full.
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Tax Law sprint", ((TextView) first.findViewById(MessageViewIds.tv_name)).getText().toString());
        View full = list.findViewHolderForAdapterPosition(1).itemView;

        full.findViewById(MessageViewIds.btn_join).performClick();
        Shell.settle();
        // The full group's refusal is a toast. If it had started a screen, the detail check below
        // would read that intent first.
        assertEquals("该学习小组人数已满", Shell.lastToast());

        first.findViewById(MessageViewIds.btn_join).performClick();
        Shell.settle();
        // get(0) relies on the table starting empty and the refused join adding no row.
        JsonElement member = api.ApiServer.store().table("learnGroupMembers").get(0);
        assertEquals("4101", member.getAsJsonObject().get("groupId").getAsString());
        // A successful join starts GroupDetailActivity, passing the group id 4101 as an int extra.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4101, detail.getIntExtra("EXTRA_GROUP_ID", 0));
    }
}
