package com.app.message.ui.learngroup.join;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.AppIds;
import com.app.message.MessageViewIds;
import com.app.message.ui.chat.group.GroupDetailActivity;
import com.app.message.ui.learngroup.choose.SubjectModule;
import com.app.ucapp.Shell;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The learning groups of a chosen subject from the server; joining one records the membership and opens the group; a full group refuses. */
@RunWith(RobolectricTestRunner.class)
public class LearnGroupJoinListActivityTest {

    @Test
    public void listsASubjectsGroupsAndJoinsOne() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        SubjectModule subject = new SubjectModule();
        subject.setSubjectId(703);
        subject.setSubjectName("Tax Law");
        // as the subject chooser opens it
        ARouter.getInstance().build("/message/LearnGroupJoinListActivity").withParcelable("subject", subject).navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        LearnGroupJoinListActivity activity = Robolectric.buildActivity(LearnGroupJoinListActivity.class, started).setup().get();
        Shell.settle();

        assertEquals("Tax Law", ((TextView) activity.findViewById(MessageViewIds.tv_subject_name)).getText().toString());
        RecyclerView list = activity.findViewById(MessageViewIds.prv).findViewById(AppIds.rv);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Tax Law sprint", ((TextView) first.findViewById(MessageViewIds.tv_name)).getText().toString());
        View full = list.findViewHolderForAdapterPosition(1).itemView;

        full.findViewById(MessageViewIds.btn_join).performClick();
        Shell.settle();
        assertEquals("该学习小组人数已满", Shell.lastToast());

        first.findViewById(MessageViewIds.btn_join).performClick();
        Shell.settle();
        JsonElement member = api.ApiServer.store().table("learnGroupMembers").get(0);
        assertEquals("4101", member.getAsJsonObject().get("groupId").getAsString());
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4101, detail.getIntExtra("EXTRA_GROUP_ID", 0));
    }
}
