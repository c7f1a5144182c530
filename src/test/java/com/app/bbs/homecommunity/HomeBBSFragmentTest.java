/*
 * Drives the community tab fragment, built through its ARouter route, inside a bare
 * FragmentActivity under Robolectric. Each test starts ApiServer and sets user 10001 first. The
 * fragment is added with commitNow and made the shown page through setUserVisibleHint, either
 * after its view exists or before it is added. await and withText then poll the view tree until
 * the server's data shows as text. One test follows an event card's click to the started
 * TopicDetailActivity and scrolls the inner list to its end to reach the subjects. Another checks
 * that tapping sub-tab labels moves the ViewPager.
 */
package com.app.bbs.homecommunity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.PostRecyclerView;
import com.app.core.utils.AccountUtils;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** The community tab as HomeActivity gets it from its route: shown, its chosen tab lists the hot events, topics and subjects. */
@RunWith(RobolectricTestRunner.class)
public class HomeBBSFragmentTest {

    /**
     * Polls done up to 2000 times. Each round runs every task queued on the main looper, then
     * sleeps 10 ms so replies from other threads can arrive. On timeout it returns quietly and
     * leaves the failure to the assertion that follows.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Depth-first search that checks the view itself before its children, in child order. It
     * returns the first TextView whose text contains the given text, or null when none does.
     * Because it uses contains, part of a longer line is enough to match.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return (TextView) view;
        }
        // The instanceof test sits in the loop condition, so a view that is not a ViewGroup ends
        // the loop before any cast.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void theChosenTabListsHotEventsTopicsAndSubjects() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        // With no context, navigation() returns the instance the route names instead of starting
        // an activity; the cast holds only while this route names a Fragment.
        Fragment tab = (Fragment) ARouter.getInstance().build("/bbs/homeBBS").navigation();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow runs the add at once, so getView is non-null by the time the test reads it.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Runs whatever the fragment's creation posted to the main looper before the visibility
        // hint arrives.
        shadowOf(Looper.getMainLooper()).idle();
        // the home pager's tab switch: the community page becomes the shown one
        tab.setUserVisibleHint(true);
        View root = tab.getView();
        // The wait ends only when both texts are present, so neither assertion runs against a
        // half-filled tab.
        await(() -> withText(root, "Spring reading week") != null && withText(root, "Exam tips") != null);
        assertNotNull(withText(root, "Spring reading week"));
        assertNotNull(withText(root, "Exam tips"));
        // an event's card opens where it leads: the reading week's topic
        View card = withText(root, "Spring reading week");
        while (!card.isClickable()) card = (View) card.getParent();
        // The loop above climbs from the matched text to its nearest clickable ancestor, and the
        // click fires that row's own listener.
        card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pops the oldest start recorded on the application's shadow, which must be the card's, as
        // the assertions below expect.
        android.content.Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.app.bbs.topic.TopicDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The default of 0 stands for an absent topicId extra, so a missing extra fails against
        // the expected 1.
        assertEquals(1, opened.getIntExtra("topicId", 0));
        // below the hot events and the topics: the subjects
        RecyclerView list = ((PostRecyclerView) root.findViewById(ViewIds.recyclerView)).getRefreshableView();
        // Each poll scrolls to whatever the current last item is. The item count can grow as more
        // rows load, so the target is recomputed until the subject's row is bound and its text is
        // in the tree.
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return withText(root, "How I passed accounting") != null;
        });
        assertNotNull(withText(root, "How I passed accounting"));
    }

    @Test
    public void theChosenTabListsTheSubjectsWhenShownBeforeItsViewIsMade() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        Fragment tab = (Fragment) ARouter.getInstance().build("/bbs/homeBBS").navigation();
        // a pager's primary page: told it is shown before it is added
        tab.setUserVisibleHint(false);
        // Setting false then true before the fragment is attached copies the order in which a
        // pager marks its primary page. The test shows the subjects still load once the view is
        // made later.
        tab.setUserVisibleHint(true);
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // No idle follows the commit; the wait below runs the looper.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        View root = tab.getView();
        RecyclerView list = ((PostRecyclerView) root.findViewById(ViewIds.recyclerView)).getRefreshableView();
        await(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return withText(root, "How I passed accounting") != null;
        });
        assertNotNull(withText(root, "How I passed accounting"));
    }

    @Test
    public void aSubTabTappedByItsLabelShowsItsPage() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        Fragment tab = (Fragment) ARouter.getInstance().build("/bbs/homeBBS").navigation();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        // Both views are looked up inside the fragment's own view, not the activity's.
        View tabs = tab.getView().findViewById(ViewIds.layout_tabs);
        ViewPager pages = tab.getView().findViewById(ViewIds.viewPager);

        // The click goes to the label's TextView itself; the expected indexes show this label maps
        // to page 1 and the next one to page 0.
        withText(tabs, "关注").performClick();
        // Lets any posted page change run before getCurrentItem is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pages.getCurrentItem());
        withText(tabs, "精选").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pages.getCurrentItem());
    }
}
