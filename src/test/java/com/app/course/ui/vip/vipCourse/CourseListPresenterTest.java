/*
 * Runs the course list presenter against the local API server as student 10001 and records what it
 * hands to a fake view. The fake view appends the package list, the course list or a success flag
 * to one queue, and the await helper drives the main looper until the first entry arrives, then
 * removes it. The tests check the flags each package carries, how subjects outside an exam plan
 * are grouped, a package without an exam plan, and a request for another user's package, which
 * fails.
 */
package com.app.course.ui.vip.vipCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.os.Looper;

import com.app.core.utils.AccountUtils;
import com.app.course.entity.CourseListEntity;
import com.app.course.entity.PackageListEntity;
import com.app.course.entity.SubjectListEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

import api.ApiServer;

/** My course packages and a package's subjects, as the course list screen's presenter loads them from the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CourseListPresenterTest {
    /**
     * Holds the view's callbacks in arrival order; await takes them from the front.
     */
    private final List<Object> shown = new ArrayList<>();
    private Context context;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        context = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(context, "10001");
    }

    /**
     * Only the four callbacks the tests check record anything; loading, errors and single subjects
     * are ignored, and the network always reports as available.
     */
    private final CourseListView view = new CourseListView() {
        public void showCourseList(CourseListEntity response) { shown.add(response); }
        // Success flags are recorded as "subjects:true", "subjects:false" and so on, so a test can
        // tell them apart from entities.
        public void onSubjectListLoaded(boolean isSuccess) { shown.add("subjects:" + isSuccess); }
        public Context getContext() { return context; }
        public void onUserPackagesLoaded(boolean isSuccess) { shown.add("packages:" + isSuccess); }
        public void showPackages(List<PackageListEntity> packageList) { shown.add(packageList); }
        public void showSubject(SubjectListEntity subjectListEntity) { }
        public void hideLoading() { }
        public void showLoading() { }
        public void onError(String message) { }
        public boolean isNetworkAvailable() { return true; }
    };

    /**
     * Polls for up to about 20 seconds and runs the main looper each round so the presenter's
     * callback can be delivered. It fails with "no answer" if nothing arrives, otherwise it
     * removes and returns the oldest entry.
     */
    private Object await() throws InterruptedException {
        for (int i = 0; i < 2000 && shown.isEmpty(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse("no answer", shown.isEmpty());
        return shown.remove(0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void packagesComeWithTheirExpiredAndFrozenFlags() throws Exception {
        new CourseListPresenter(view).getUserPackages();
        List<PackageListEntity> packages = (List<PackageListEntity>) await();
        // The server returns three packages for student 10001: the first has order detail id 9001,
        // the second is flagged expired and the third frozen, each flag as the int 1.
        assertEquals(3, packages.size());
        assertEquals(9001L, packages.get(0).getOrderDetailId());
        assertEquals(1, packages.get(1).isExpired());
        assertEquals(1, packages.get(2).isFreezed());
    }

    @Test
    public void subjectsOutsideTheExamPlanBecomeAnExtraTerm() throws Exception {
        new CourseListPresenter(view).getSubjectList(9001, 501);
        CourseListEntity list = (CourseListEntity) await();
        // Package 9001's subjects outside its exam plan are appended as a second term with code
        // "非考试科目" and term number 0, which counts their four lessons.
        assertEquals(2, list.getTermSubject().size());
        assertEquals("非考试科目", list.getTermSubject().get(1).getTermCode());
        assertEquals(0, list.getTermSubject().get(1).getTerm());
        assertEquals(4, list.getTermSubject().get(1).getTermTotalLessonCount());
        assertEquals("Business English", list.getTermSubject().get(1).getSubjectDTOList().get(0).getSubjectName());
    }

    @Test
    public void aPackageWithoutExamPlanKeepsItsTerms() throws Exception {
        new CourseListPresenter(view).getSubjectList(9002, 502);
        CourseListEntity list = (CourseListEntity) await();
        // With no exam plan there are no terms at all, and the package's subject sits in the flat
        // subject list.
        assertEquals(0, list.getTermSubject().size());
        assertEquals(1, list.getSubjectList().size());
    }

    @Test
    public void anotherUsersPackageFailsToLoad() throws Exception {
        // The user is switched before the request, so package 9001 is asked for as student 10002,
        // and the first callback is the failure flag rather than a course list.
        AccountUtils.setUserId(context, "10002");
        new CourseListPresenter(view).getSubjectList(9001, 501);
        assertEquals("subjects:false", await());
    }
}
