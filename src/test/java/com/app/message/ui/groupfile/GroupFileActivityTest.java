/*
 * Signs in, builds the group file screen for group 3003 from its intent factory, and settles twice
 * before reading the list. Instead of laying the list out, it creates and binds the first row by
 * hand through the adapter. It checks the file name, sender and type shown, then taps the row and
 * checks that the download screen started with the message that carried the file.
 */
package com.app.message.ui.groupfile;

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
 * A group's files, opened as the group chat and detail open them: the files sent to the group, with
 * their sender, name and type.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupFileActivityTest {

    @Test
    public void listsTheFilesSentToTheGroup() throws Exception {
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        GroupFileActivity activity = Robolectric.buildActivity(GroupFileActivity.class,
                GroupFileActivity.newIntent(context, 3003)).setup().get();
        Shell.settle();
        Shell.settle();

        RecyclerView list = ((PostRecyclerView) activity.findViewById(MessageViewIds.rv_act_group_file)).getRefreshableView();
        GroupFileAdapter adapter = (GroupFileAdapter) list.getAdapter();
        assertEquals(1, adapter._getItemCount());
        // Creating and binding the holder directly needs no measure or layout pass, unlike the
        // list tests that read laid-out rows.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("unit3-notes.pdf", ((TextView) row.itemView.findViewById(MessageViewIds.tv_file_name_item_group_file)).getText().toString());
        assertEquals("Ms Li", ((TextView) row.itemView.findViewById(MessageViewIds.tv_name_item_group_file)).getText().toString());
        assertEquals("pdf", ((TextView) row.itemView.findViewById(MessageViewIds.tv_file_type_item_group_file)).getText().toString());

        // a file tapped opens its download, known by the message that carried it
        Shell.routeFromThisApplication();
        row.itemView.findViewById(MessageViewIds.group_file_rl).performClick();
        // Read from the application's shadow, not the file screen's, which is where this start is
        // recorded.
        android.content.Intent download = org.robolectric.Shadows.shadowOf(context).getNextStartedActivity();
        assertEquals(com.app.message.ui.activity.ChatFileDownloadActivity.class.getName(), download.getComponent().getClassName());
        // The entity travels as a parcelable extra under the key chatMsgEntity; its message id
        // 5101 is what ties the download to the file's message.
        assertEquals(5101, ((com.app.core.greendao.dao.ChatMessageToUserEntity) download.getParcelableExtra("chatMsgEntity")).getMessageId());
    }
}
