/*
 * Opens the sign-in list for group 3005 through its companion intent factory and settles the
 * server fetch. It then binds the first row by hand to check its nick name and the day's total.
 * The list should hold 3 items, and the first row's total should be the signin_total_count string
 * formatted with 2.
 */
package com.app.message.ui.chat.signin;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.message.MessageViewIds;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A group's sign-in list, opened as the chat's sign-in card opens it: the group's sign-ins from the
 * server, newest first, a day's first row with the day's count.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInListActivityTest {

    @Test
    public void listsTheGroupsSignInsNewestFirst() throws Exception {
        Shell.signIn("13800000001");
        Application context = RuntimeEnvironment.getApplication();
        SignInListActivity activity = Robolectric.buildActivity(SignInListActivity.class,
                SignInListActivity.Companion.createIntent(context, 10001, 3005)).setup().get();
        Shell.settle();

        RecyclerView list = activity.findViewById(MessageViewIds.signin_list);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(3, adapter.getItemCount());
        // Creating and binding a holder directly keeps the check independent of whether the list
        // has laid out any children.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0);
        assertEquals("Student Two", ((TextView) row.itemView.findViewById(MessageViewIds.nick_name_tv)).getText().toString());
        // Builds the expected text from the same format resource and count, so the assertion does
        // not hard-code the wording.
        assertEquals(context.getResources().getString(com.app.message.StringResources.signin_total_count, 2),
                ((TextView) row.itemView.findViewById(MessageViewIds.sign_in_total)).getText().toString());
    }
}
