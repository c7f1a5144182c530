/*
 * Hosts HomeVipLearnFragment in a plain FragmentActivity and checks what it renders from server
 * data: the course title, two progress labels and a task row. A second test checks that the same
 * fragment is still registered on the default EventBus after its view is torn down and rebuilt.
 * commitNow makes each fragment transaction run before the next line, so views exist when they are
 * read.
 */
package com.app.ucapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.app.ucapp.Shell;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The VIP learn page (nothing in the tree opens it; it is hosted as a page of its own): the course cards with
 * their progress over today's tasks, both from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeVipLearnFragmentTest {

    @Test
    public void theCourseCardsAndTodaysTasksAreShown() throws Exception {
        Shell.signIn("13800000001");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        // commitNow instead of commit, so the fragment's view is created before settle and the
        // lookups below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new HomeVipLearnFragment()).commitNow();
        Shell.settle();

        assertEquals("Accounting Foundations", text(activity, R.id.tv_course_title));
        // content_button's second child is a group whose first two TextViews hold the exam
        // countdown and the unit progress. Reordering that layout breaks these indexes.
        ViewGroup labels = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.content_button)).getChildAt(1);
        assertEquals("45 days to the exam", ((TextView) labels.getChildAt(0)).getText().toString());
        // The label shows studied units over total units, here 3 of 10, as sent by the server.
        assertEquals("3/10 units studied", ((TextView) labels.getChildAt(1)).getText().toString());
        assertEquals("Unit 4: Cash flow", text(activity, R.id.tv_name_item_home_paid_mock));
        assertEquals("Ms. Lin", text(activity, R.id.tv_teacher_name_item_home_paid_mock));
    }

    @Test
    public void aRecreatedViewStillHearsTheRefresh() throws Exception {
        Shell.signIn("13800000001");
        FragmentActivity activity = Robolectric.setupActivity(FragmentActivity.class);
        HomeVipLearnFragment fragment = new HomeVipLearnFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // detach destroys the fragment's view but keeps the instance. attach then builds a new
        // view on that same instance.
        activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(fragment).commitNow();
        // The check is on the same instance after the rebuild. It passes only if that instance is
        // registered on EventBus.getDefault() once its new view is in place.
        assertTrue(org.greenrobot.eventbus.EventBus.getDefault().isRegistered(fragment));
    }

    private static String text(FragmentActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
