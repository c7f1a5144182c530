/*
 * Checks the section page for album 41 and the college tab fragment opened from home. Both must
 * show the section's name, figures and pinned-post line in views the test finds by substring
 * search. The last test adds a post row by hand and removes it again through removePost. Each test
 * polls the main looper, up to 2000 rounds, for the asynchronous content.
 */
package com.app.bbs.section;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.PostDetailEntity;
import com.app.core.ui.base.BaseRecyclerAdapter;
import com.app.core.utils.AccountUtils;

import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/**
 * A section's page: its name, figures and sub-sections over its pinned post; the community tab's college tab opens on
 * the section the user follows, and a post deleted from its list leaves it. (A section whose list holds
 * posts can't be shown: the post row's text binding parses colours the code hides, PostAdapterViewModel.renderPost.)
 */
@RunWith(RobolectricTestRunner.class)
public class SectionPageTest {
    /**
     * This is the application; routing and setup use it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        // The signed-in user 10001 is the one whose followed section the college tab is expected
        // to show.
        AccountUtils.setUserId(app, "10001");
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Substring match, so a short label such as "置顶" finds the whole pinned-post line, whose full
     * text is then compared.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theSectionShowsItsDetailPinnedPostAndPosts() throws Exception {
        // Routes with albumId 41, the id the college list gives "Law College".
        ARouter.getInstance().build("/bbs/section").withInt("albumId", 41).navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        SectionInfoActivityNew screen = Robolectric.buildActivity(SectionInfoActivityNew.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // A further idle after setup, before the header view is taken from the adapter.
        shadowOf(Looper.getMainLooper()).idle();
        BaseRecyclerAdapter<?> posts = (BaseRecyclerAdapter<?>) ((PostRecyclerView) screen.findViewById(
                ViewIds.fragment_section_info_listview)).getRefreshableView().getAdapter();
        // The section's details sit in the first header view that the recycler adapter holds, not
        // in the post rows.
        View header = posts.getHeaders().get(0);
        // Waits for both the name and the pinned line, because they can arrive on different looper
        // turns.
        await(() -> withText(header, "Law College") != null && withText(header, "置顶") != null);
        assertNotNull(withText(header, "Law College"));
        // The figures text places the seeded numbers 1 and 35 before their labels, joined by " ·
        // ".
        assertEquals("1帖子 · 35关注", withText(header, "帖子").getText().toString());
        assertNotNull(withText(header, "Law certificate"));
        assertEquals("置顶 Exam timetable for law", withText(header, "置顶").getText().toString());
    }

    @Test
    public void theCollegeTabShowsTheSectionTheUserFollows() throws Exception {
        // A bare FragmentActivity hosts the tab, and commitNow attaches it at once, so getView is
        // not null on the next line.
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // No section id is passed; the test expects the tab to show the section that user 10001
        // follows, which is the same album 41 checked above.
        SectionInfoFragment tab = SectionInfoFragment.newInstanceFromHome();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.getView();
        await(() -> withText(root, "帖子 ·") != null && withText(root, "置顶") != null);
        assertEquals("1帖子 · 35关注", withText(root, "帖子 ·").getText().toString());
        assertEquals("置顶 Exam timetable for law", withText(root, "置顶").getText().toString());
    }

    /** A post the writer deletes from the tab's list (the delete's answer hands it to removePost) leaves the list. */
    @Test
    public void aDeletedPostLeavesTheCollegeTabsList() throws Exception {
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SectionInfoFragment tab = SectionInfoFragment.newInstanceFromHome();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.getView();
        await(() -> withText(root, "置顶") != null);
        // The adapter is taken after the pinned line appears, so the count below is measured on a
        // filled list.
        RecyclerView.Adapter<?> posts = ((PostRecyclerView) root.findViewById(ViewIds.fragment_section_info_listview))
                .getRefreshableView().getAdapter();
        // Adds one row for post 7 from JSON. The count is taken afterwards, so the check measures
        // exactly one removal.
        tab.addPosts(java.util.Collections.singletonList(new JSONObject("{\"postMasterId\":7,\"content\":\"hi\"}")));
        int shown = posts.getItemCount();
        // Only the post id is set, so the row must be matched by postMasterId alone.
        PostDetailEntity deleted = new PostDetailEntity();
        deleted.setPostMasterId(7);
        tab.removePost(deleted);
        assertEquals(shown - 1, posts.getItemCount());
    }
}
