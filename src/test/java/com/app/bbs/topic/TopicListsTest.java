/*
 * Drives the bbs topic screens under Robolectric against the local ApiServer, which setUp starts
 * before each test. Each test opens its screen through ARouter with open, then polls with await
 * until the adapters have filled from the server. The tests check four things: the topic list and
 * its end footer, that a tap on the footer row starts nothing, that each classify group shows five
 * topics plus a see-all row that opens the classify's own list, and that the search popup lists
 * only topics whose title holds the word.
 */
package com.app.bbs.topic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.TopicListEntity;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** The topic lists: all topics by page, and the classifies with each one's topics. */
@RunWith(RobolectricTestRunner.class)
public class TopicListsTest {
    @Before
    public void setUp() throws Exception {
        // The server must be running before any screen opens, because the activities ask it for
        // their data as soon as they are set up.
        ApiServer.start();
    }

    /**
     * Turns an ARouter path into a running activity. navigation only asks the application to start
     * an intent, so the main looper is idled to deliver it. The recorded intent is then taken from
     * the shadow application, and Robolectric builds the activity of the given type from it and
     * takes it through create, start and resume.
     */
    private static <T extends Activity> T open(String route, Class<T> type) {
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build(route).navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Polls up to 2000 times, at most about 20 seconds. Each round idles the main looper so posted
     * callbacks and server replies run, then sleeps 10 ms. On timeout it returns without failing,
     * so the assertions that follow report the error.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theTopicListShowsTheStoredTopicsAndEndsAfterTheLastPage() throws Exception {
        TopicListActivity activity = open("/bbs/topiclist", TopicListActivity.class);
        ListView list = activity.findViewById(ViewIds.lv_topic);
        // The footer is a row of its own, so a count above one means at least one topic has
        // arrived.
        await(() -> list.getAdapter().getCount() > 1);

        // The seven stored topics plus the footer row, whose note then says that no more topics
        // follow.
        assertEquals(7 + 1, list.getAdapter().getCount());
        assertEquals("Exam tips", ((TopicListEntity) list.getAdapter().getItem(0)).getTopicTitle());
        TextView note = list.findViewById(ViewIds.footer_postlist_tv_note);
        assertEquals("没有更多话题了", note.getText().toString());
    }

    @Test
    public void aTapOnTheFooterRowOpensNothing() throws Exception {
        TopicListActivity activity = open("/bbs/topiclist", TopicListActivity.class);
        ListView list = activity.findViewById(ViewIds.lv_topic);
        await(() -> list.getAdapter().getCount() > 1);
        // Position 7 is the footer, after the topics at positions 0 to 6; a null view and id 0 are
        // enough for the list's click listener.
        list.performItemClick(null, 7, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow application records every started activity, so null here means the footer tap
        // started none.
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theClassifiesListTheirTopicsWhenOpened() throws Exception {
        NiceTopicListActivity activity = open("/bbs/nicetopiclistact", NiceTopicListActivity.class);
        // The pull-to-refresh wrapper holds the real ExpandableListView, whose adapter gives the
        // groups and their children.
        ExpandableListView list = activity.lvNiceTopic.getRefreshableView();
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        // Waits for the classifies and for the first group's topics, which are listed without any
        // tap.
        await(() -> adapter.getGroupCount() > 0 && adapter.getChildrenCount(0) > 0);
        assertEquals(3, adapter.getGroupCount());
        // more than five topics: five and the row that opens them all
        assertEquals(6, adapter.getChildrenCount(0));

        // Packs group 1 into a flat list position and clicks it, which expands the second classify
        // and loads its topics.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 0);
        await(() -> adapter.getChildrenCount(1) > 0);
        assertEquals(6, adapter.getChildrenCount(1));
        // Child 5 is the sixth row, after the five topics; it is built here directly so its label
        // can be read.
        View all = adapter.getChildView(1, 5, true, null, list);
        // The see-all row is a ViewGroup whose first child carries the label.
        android.view.ViewGroup allRow = all.findViewById(ViewIds.activity_nice_topic_list_item_child_more_tv_all);
        assertEquals("查看全部话题", ((TextView) allRow.getChildAt(0)).getText().toString());
        // Clicking the see-all row starts ClassifyTopicListActivity with the classify's name as
        // the classifyName extra; the second classify is Exams.
        list.performItemClick(all, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 5)), 0);
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ClassifyTopicListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Exams", opened.getStringExtra("classifyName"));
    }

    @Test
    public void theSearchPopupListsTheTopicsWhoseTitleHoldsTheWord() throws Exception {
        NiceTopicListActivity activity = open("/bbs/nicetopiclistact", NiceTopicListActivity.class);
        android.widget.EditText header = activity.findViewById(ViewIds.activity_nice_topic_list_et_search);
        assertEquals("搜索话题", header.getHint().toString());
        assertEquals("取消", ((TextView) activity.findViewById(ViewIds.activity_nice_topic_list_tv_cancel)).getText().toString());
        // Focusing the header box opens a popup with its own search box and result list, which the
        // shadow application keeps as the latest popup window.
        header.requestFocus();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        android.widget.EditText box = popup.findViewById(ViewIds.activity_nice_topic_list_et_search_pop);
        androidx.recyclerview.widget.RecyclerView results = ((com.app.core.PostRecyclerView)
                popup.findViewById(ViewIds.activity_nice_topic_list_rl_result_pop)).getRefreshableView();
        // The word is typed in lowercase, yet the titles holding Exam are found.
        box.setText("exam");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        // the three topics with "Exam" in their title, and the footer
        await(() -> results.getAdapter().getItemCount() > 1);
        assertEquals(3 + 1, results.getAdapter().getItemCount());

        // A word that no title holds leaves no results, and the no-data view is shown instead.
        box.setText("#");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals(View.VISIBLE, popup.findViewById(ViewIds.activity_nice_topic_list_ll_nodata_pop).getVisibility());
    }
}
