/*
 * Two tests open the group notice screen for group 3003 through its intent factory, with the third
 * argument choosing a plain member or a manager. The first test binds the first row by hand, then
 * checks its text and that the adapter holds two notices. The second test makes the manager's
 * screen visible so its views get real positions. It checks that the publish prompt shows, that
 * the list starts exactly where the prompt ends, and that the same two notices are still listed.
 */
package com.app.message.ui.groupnotice;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.PostRecyclerView;
import com.app.message.MessageViewIds;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A group's notices, opened as the group's detail opens them: the history the server holds for
 * the group, newest first.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupNoticeActivityTest {

    @Test
    public void listsTheGroupsNoticesNewestFirst() throws Exception {
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        GroupNoticeActivity activity = Robolectric.buildActivity(GroupNoticeActivity.class,
                GroupNoticeActivity.newIntent(context, 3003, false, null, null)).setup().get();
        Shell.settle();
        Shell.settle();

        RecyclerView list = ((PostRecyclerView) activity.findViewById(MessageViewIds.rv_act_group_notice)).getRefreshableView();
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("The mock exam starts at nine on Saturday",
                ((TextView) row.itemView.findViewById(MessageViewIds.tv_content_item_group_notice)).getText().toString());
        assertEquals(2, ((GroupNoticeAdapter) adapter)._getItemCount());
    }

    /** A manager with no current notice: the prompt to publish one lies above the history, not over it. */
    @Test
    public void theManagersPromptLiesAboveTheHistory() throws Exception {
        Shell.signIn("13800000001");
        GroupNoticeActivity activity = Robolectric.buildActivity(GroupNoticeActivity.class,
                GroupNoticeActivity.newIntent(RuntimeEnvironment.getApplication(), 3003, true, null, null)).setup().visible().get();
        Shell.settle();

        android.view.View prompt = activity.findViewById(MessageViewIds.no_bulletin_rl);
        android.view.View list = activity.findViewById(MessageViewIds.rv_act_group_notice);
        assertEquals(android.view.View.VISIBLE, prompt.getVisibility());
        // Equal edges mean the list is stacked right under the prompt rather than drawn over it.
        assertEquals(prompt.getBottom(), list.getTop());
        assertEquals(2, ((GroupNoticeAdapter) ((PostRecyclerView) list).getRefreshableView().getAdapter())._getItemCount());
    }
}
