package com.app.message.ui.chat.at;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.imentity.GroupMemberEntity;
import com.app.message.MessageViewIds;
import com.app.message.im.common.IMDBHelper;
import com.app.ucapp.Shell;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The members of a group from its detail (group-info mode): all stored members listed, a search keeps the matching ones. */
@RunWith(RobolectricTestRunner.class)
public class ChatAtActivityTest {

    private static GroupMemberEntity member(int imId, int role, String groupNickName) {
        GroupMemberEntity member = new GroupMemberEntity();
        member.setGroupId(3002);
        member.setUserImId(imId);
        member.setGroupRole(role);
        member.setUserGroupNickName(groupNickName);
        return member;
    }

    @Test
    public void listsMembersAndSearchFiltersThem() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        IMDBHelper.saveMembers(app, Arrays.asList(member(20009, 1, "Ms Li"), member(20002, 3, "Wang Fang"), member(20003, 3, "Zhao Lei")));

        // as the group's detail screen opens it
        ChatAtActivity.start(Robolectric.setupActivity(android.app.Activity.class), -1, 3002, false, ChatAtActivity.SHOW_TYPE_GROUP_INFO, 0, false);
        Intent started = shadowOf(app).getNextStartedActivity();
        ChatAtActivity activity = Robolectric.buildActivity(ChatAtActivity.class, started).setup().get();
        Shell.settle();

        RecyclerView list = activity.findViewById(MessageViewIds.m_recyclerView);
        assertEquals(3, list.getAdapter().getItemCount());

        activity.presenter.filterMembers("Wang");
        Shell.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(0));
        list.getAdapter().bindViewHolder(row, 0);
        assertEquals("Wang Fang", ((TextView) row.itemView.findViewById(MessageViewIds.user_name)).getText().toString().trim());
    }
}
