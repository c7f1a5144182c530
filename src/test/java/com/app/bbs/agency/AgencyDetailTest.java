/*
 * Opens the agency parent page through its ARouter path, builds the started activity with
 * Robolectric, and waits for the description and the college views that are filled from ApiServer.
 * Tapping a college must start the child page for it. The second test edits the stored agency so
 * that an unnamed college comes first, then checks that the tap lands on a named college's id.
 */
package com.app.bbs.agency;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** An agency's page with its colleges; a college opens its own page. */
@RunWith(RobolectricTestRunner.class)
public class AgencyDetailTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    /**
     * Idles the main looper and sleeps 10 ms, for up to 2000 rounds (about 20 seconds); it returns
     * silently on timeout, leaving the assertion after it to fail.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void theAgencyListsItsCollegesAndACollegeOpensItsPage() throws Exception {
        ARouter.getInstance().build("/bbs/agencyparent").withString("albumName", "Open University").withInt("albumParentId", 1).navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        // Under Robolectric, navigation(app) only records the start; the recorded intent is taken
        // here, and the activity is built and brought up by setup().
        AgencyDetailParentActivity parent = Robolectric.buildActivity(AgencyDetailParentActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        TextView content = parent.findViewById(ViewIds.agency_detail_college);
        await(() -> content.getText().length() > 0);
        assertEquals("An open university with twelve colleges", content.getText().toString());
        ViewGroup majors = parent.findViewById(ViewIds.major_multiple_tv);
        assertEquals(2, majors.getChildCount());
        assertEquals("Law", ((TextView) majors.getChildAt(1)).getText().toString());

        // Tapping the second college view starts the child page, and its intent is fed into a
        // fresh activity build in the same way.
        majors.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        AgencyDetailChildActivity child = Robolectric.buildActivity(AgencyDetailChildActivity.class, open).setup().get();
        TextView childContent = child.findViewById(ViewIds.agency_detail_major);
        await(() -> childContent.getText().length() > 0);
        assertEquals("Law, evening classes", childContent.getText().toString());
    }

    @Test
    public void aCollegeWithoutANameIsSkippedWhenTapping() throws Exception {
        com.app.ucapp.Shell.routeFromThisApplication();
        // The stored agency's childList is rebuilt with an unnamed college, id 10, first and the
        // original colleges after it, before the page loads it.
        JsonObject agency = ApiServer.store().find("agencies", "albumParentId", "1");
        JsonArray colleges = new JsonArray();
        JsonObject unnamed = new JsonObject();
        unnamed.addProperty("albumChildId", 10);
        unnamed.addProperty("agencyName", "");
        colleges.add(unnamed);
        colleges.addAll(agency.getAsJsonArray("childList"));
        agency.add("childList", colleges);
        ARouter.getInstance().build("/bbs/agencyparent").withString("albumName", "Open University").withInt("albumParentId", 1).navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        AgencyDetailParentActivity parent = Robolectric.buildActivity(AgencyDetailParentActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        ViewGroup majors = parent.findViewById(ViewIds.major_multiple_tv);
        await(() -> majors.getChildCount() > 0);
        // Child view 1 is tapped, and the started page must be for college 12, not for the unnamed
        // college 10.
        majors.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(12, shadowOf(app).getNextStartedActivity().getIntExtra("albumChildId", 0));
    }
}
