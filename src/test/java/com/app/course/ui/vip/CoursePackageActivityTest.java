/*
 * Opens the course-package list through RouteNavigator and checks what the fake API server's
 * packages produce. Three pager pages are created, three rows are stored in the local greenDAO
 * table, and each page's description tells the current term, expiry or freezing apart. desc forces
 * the pager to create a page's fragment so its view can be read. setUp starts the API server and
 * sets user 10001.
 */
package com.app.course.ui.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.core.RouteNavigator;
import com.app.core.greendao.dao.DaoUtil;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/** The older list of my course packages (the question bank's earlier exercises): one page a package, expired and frozen told apart. */
@RunWith(RobolectricTestRunner.class)
public class CoursePackageActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
    }

    /**
     * Polls up to 2000 times at 10 ms and returns without asserting, so the caller's own
     * assertions report a timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * instantiateItem adds the page's fragment, and finishUpdate commits that transaction. Idling
     * then runs it, so page.getView() is set before the description is read.
     */
    private static String desc(CoursePackageActivity activity, int position) {
        ViewPager pager = activity.findViewById(ViewIds.course_package_list_pager);
        Fragment page = (Fragment) pager.getAdapter().instantiateItem(pager, position);
        pager.getAdapter().finishUpdate(pager);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) page.getView().findViewById(ViewIds.course_package_item_fgt_desc)).getText().toString();
    }

    @Test
    public void thePackagesAreFetchedStoredAndShownWithTheirState() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Opening with 1 routes to CoursePackageActivity, as the next line checks.
        RouteNavigator.openCourseQuestions(1);
        Intent open = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(CoursePackageActivity.class.getName(), open.getComponent().getClassName());
        CoursePackageActivity activity = Robolectric.buildActivity(CoursePackageActivity.class, open).setup().get();
        ViewPager pager = activity.findViewById(ViewIds.course_package_list_pager);
        waitFor(() -> pager.getAdapter().getCount() == 3);
        // The fetched packages are also written to the local greenDAO table, one row each.
        assertEquals(3, DaoUtil.getDaoSession(app).getCoursePackageListEntityDao().queryBuilder().list().size());
        // Page 0 is a current package and names its term. Page 1 is expired and page 2 is frozen,
        // each told apart by how its text starts.
        assertTrue(desc(activity, 0).contains("当前所在学期为：第1学期"));
        assertTrue(desc(activity, 1).startsWith("本班型已过服务期"));
        assertTrue(desc(activity, 2).startsWith("本班型已冻结"));
        assertEquals(View.GONE, activity.findViewById(ViewIds.course_package_list_nodata).getVisibility());
    }
}
