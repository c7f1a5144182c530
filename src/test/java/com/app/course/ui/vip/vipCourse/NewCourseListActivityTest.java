/*
 * Drives the course list screen end to end under Robolectric against the local API server, which
 * is started before each test with the user set to student 10001. Each test opens the screen
 * through the app's route navigator and builds the started intent into an activity. It then polls
 * with waitFor until loaded data shows, because answers arrive off the main thread and reach views
 * only when the main looper is idled. The package picker dialog is driven by setting its wheel
 * index and pressing done. The card and hasText helpers walk the view tree to find list rows and
 * dialog text by the words they show.
 */
package com.app.course.ui.vip.vipCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.core.RouteNavigator;
import com.app.core.ui.customView.pickerViewWheel.WheelView;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/** My course packages: the first package's card (study days, passed subjects), the plan's help; a frozen one picked is told as frozen; a subject's card opens its lessons, an expired package's does not. */
@RunWith(RobolectricTestRunner.class)
public class NewCourseListActivityTest {

    @Before
    public void setUp() throws Exception {
        // The server has to be up before any activity is built here, since each screen below waits
        // for its answers.
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
    }

    /**
     * Polls up to 2000 times, each time sleeping 10 ms and then running the main looper's queued
     * work, so about 20 s of sleep at most. On timeout it returns quietly, and the assertion that
     * follows is what fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The id must name a TextView in the activity's tree: a cast to the wrong type or a missing
     * view makes this throw rather than return text.
     */
    private static String text(NewCourseListActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theFirstPackagesCardAndSubjectsAreShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.openCourseList();
        // The navigator starts the screen on the application, so the intent is taken from the
        // application's shadow, not from any activity.
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(NewCourseListActivity.class.getName(), open.getComponent().getClassName());
        NewCourseListActivity activity = Robolectric.buildActivity(NewCourseListActivity.class, open).setup().get();
        // The pass count is the field waited on; once it has text, the package card is taken as
        // filled from the server's answer.
        waitFor(() -> text(activity, ViewIds.tv_pass_count).length() > 0);
        assertEquals("Accounting", text(activity, ViewIds.tv_current_package));
        assertEquals("42", text(activity, ViewIds.tv_study_day_count));
        assertEquals("已通过科目0/2个", text(activity, ViewIds.tv_pass_count));
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.iv_pull_icon).getVisibility());

        // the plan's help explains the page until "我知道了"
        activity.findViewById(ViewIds.iv_study_plan_help).performClick();
        // Idling lets the click's fragment transaction commit, so the help dialog fragment can be
        // looked up and its view read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View help = ((StudyHelpDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("")).requireView();
        assertTrue(hasText(help, "学习规划说明"));
        help.findViewById(ViewIds.btn_know).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // After the confirm button is tapped, the fragment is removed, so the same lookup now
        // returns null.
        assertEquals(null, activity.getSupportFragmentManager().findFragmentByTag(""));

        activity.findViewById(ViewIds.ll_current_package).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(ViewIds.wheelView)).setCurrentItem(2);
        // Wheel index 2 is the third package, which the asserts below expect to be English and
        // frozen; done applies the choice to the card.
        picker.findViewById(ViewIds.tv_done).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("English", text(activity, ViewIds.tv_current_package));
        android.app.Dialog frozen = null;
        // Several dialogs can have been shown, the picker among them; the loop keeps the last
        // BaseDialog in the list, taken as the frozen notice.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof com.app.core.utils.BaseDialog) frozen = d;
        }
        assertTrue(frozen != null && frozen.isShowing());
        assertTrue(hasText(frozen.getWindow().getDecorView(), "您的English课程已冻结，如有疑问请联系班主任"));
    }

    /** The card of a subject shown on the course list's pages (the list row holding its name), or null. */
    private static View card(View view, String name) {
        // Searches depth first in child order. A shown TextView whose text equals name is the
        // match, and from it the code climbs ancestors until it reaches the one whose parent is a
        // RecyclerView, and returns that list row. The text must sit inside a RecyclerView for the
        // climb to end.
        if (view instanceof TextView && view.isShown() && name.contentEquals(((TextView) view).getText())) {
            while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) view = (View) view.getParent();
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = card(((android.view.ViewGroup) view).getChildAt(i), name);
                if (found != null) return found;
            }
        }
        // Null when no shown text in this subtree matches, which lets waitFor keep polling until
        // the list has bound the row.
        return null;
    }

    @Test
    public void aSubjectCardOpensItsLessonsButNotInAnExpiredPackage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.openCourseList();
        NewCourseListActivity activity = Robolectric.buildActivity(NewCourseListActivity.class,
                Shadows.shadowOf(app).getNextStartedActivity()).setup().get();
        View decor = activity.getWindow().getDecorView();
        // Polls for the card instead of waiting a fixed time, because the subject list fills only
        // after its request returns.
        waitFor(() -> card(decor, "Bookkeeping") != null);
        card(decor, "Bookkeeping").performClick();
        // The lesson screen is started from the activity, so the activity's own shadow holds the
        // intent. The asserts expect subject 601 and 0 in CourseisExpired for this package.
        Intent lessons = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(VipCourseDetailActivity.class.getName(), lessons.getComponent().getClassName());
        assertEquals(601, lessons.getIntExtra("coursesubjectId", 0));
        assertEquals(0, lessons.getIntExtra("CourseisExpired", -1));

        activity.findViewById(ViewIds.ll_current_package).performClick();
        android.app.Dialog picker = ShadowDialog.getLatestDialog();
        ((WheelView) picker.findViewById(ViewIds.wheelView)).setCurrentItem(1);
        // Wheel index 1 picks the second package, Law, whose subject cards the test then expects
        // not to open anything.
        picker.findViewById(ViewIds.tv_done).performClick();
        waitFor(() -> card(decor, "Civil Law") != null);
        assertEquals("Law", text(activity, ViewIds.tv_current_package));
        card(decor, "Civil Law").performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The earlier lesson intent was already taken off the queue, so null here means the tap on
        // the expired package's card started nothing.
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
    }

    /** A subject in study shows on its card how many of its lessons the student missed. */
    @Test
    public void aSubjectInStudyShowsItsMissedLessons() throws Exception {
        RouteNavigator.openCourseList();
        NewCourseListActivity activity = Robolectric.buildActivity(NewCourseListActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View decor = activity.getWindow().getDecorView();
        waitFor(() -> card(decor, "Bookkeeping") != null);
        // The warning view is looked up inside this card, so a warning on another subject's card
        // cannot match.
        TextView missed = card(decor, "Bookkeeping").findViewById(ViewIds.tv_attend_warning);
        assertEquals("未出勤：1节", missed.getText().toString());
        assertTrue(missed.isShown());
    }

    /**
     * Matches only whole, exact text, searched depth first; unlike card, it also finds views that
     * are not shown.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
