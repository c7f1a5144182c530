package com.app.message.ui.grouprank;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.message.MessageViewIds;
import com.app.message.entity.GroupRankRequestEntity;
import com.app.ucapp.Shell;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A group's activity rank from the server: the others listed in order, the user's own place in the header. */
@RunWith(RobolectricTestRunner.class)
public class GroupRankActivityTest {

    @Test
    public void listsTheRankWithTheUsersPlaceInTheHeader() throws Exception {
        Shell.signIn("13800000001");
        Activity detail = Robolectric.setupActivity(Activity.class);
        // as the group's detail screen opens it
        GroupRankActivity rank = Robolectric.buildActivity(GroupRankActivity.class,
                GroupRankActivity.createIntent(detail, new GroupRankRequestEntity(RankType.LIVENESS, 3001, 100, "", "活跃榜", 0, 0))).setup().get();
        Shell.settle();

        RecyclerView list = rank.findViewById(MessageViewIds.rv_rank);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View header = list.getLayoutManager().findViewByPosition(0);
        assertEquals("排名第2名", ((TextView) header.findViewById(MessageViewIds.tv_user_ranking)).getText().toString());
        // header, the three places, footer
        assertEquals(5, list.getAdapter().getItemCount());
        View first = list.getLayoutManager().findViewByPosition(1);
        assertEquals("Student Two", ((TextView) first.findViewById(MessageViewIds.tv_user_nickname)).getText().toString());
        // one page only: the footer says what the activity counts
        assertEquals(rank.getString(com.app.message.StringResources.group_rank_liveness_footer),
                ((TextView) list.getLayoutManager().findViewByPosition(4).findViewById(MessageViewIds.tv_footerview_tips)).getText().toString());
    }
}
