/*
 * Drives the subject lesson screen under Robolectric against the local API server, opening it
 * through VipCourseDetailActivity.newIntent with fixed arguments. Each test waits with waitFor
 * until the list has bound the rows it needs, then reads them through lessonNames or examRow.
 * Those helpers see only rows laid out on screen, which is why several tests ask for a 1280 dp
 * tall screen. Some tests first edit the server's stored records, or switch to student 10041, so
 * the list holds the case under test. They then follow a tap to the activity, dialog or service it
 * starts and check the extras it passes.
 */
package com.app.course.ui.vip.vipCourse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.dao.DownloadCoursewareDaoUtil;
import com.app.core.greendao.dao.DownloadCoursewareEntity;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.app.course.service.DownloadCoursewareService;
import com.app.course.ui.vip.newcoursedownload.CourseDownloadingActivity;

import com.app.ucapp.Shell;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.ApiServer;

/** The lessons of a subject, in class order, and its material download opened from the title bar; a lesson's courseware dialog starts its handout's download. */
@RunWith(RobolectricTestRunner.class)
public class VipCourseDetailActivityTest {

    @Before
    public void setUp() throws Exception {
        Shell.routeFromThisApplication();
        ApiServer.start();
        // Student 10001 is the default. Tests that need other data switch the id before building
        // their activity, which has to happen before the screen's first request.
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
    }

    /**
     * Up to 2000 rounds, each a 10 ms sleep plus a main-looper idle, about 20 s in all. On timeout
     * it returns without failing.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Reads only attached children, so lessons scrolled off screen are missing. Rows without a
     * lesson name view, such as a mock exam row, are skipped.
     */
    private static List<String> lessonNames(RecyclerView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.tv_name_vip_course_adapter);
            if (name != null) names.add(name.getText().toString());
        }
        return names;
    }

    /**
     * Returns the first attached row whose exam name matches exactly, or null so that waitFor
     * keeps polling.
     */
    private static View examRow(RecyclerView list, String examName) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.mock_exam_name);
            if (name != null && name.getText().toString().equals(examName)) return list.getChildAt(i);
        }
        return null;
    }

    @Test
    @Config(qualifiers = "h1280dp") // a screen tall enough to show the lessons beside the subject's mock exam
    public void aSubjectsLessonsAreListedAndItsMaterialOpens() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Opens subject 601; tapping the header's right image later is expected to pass this same
        // id on as subjectId.
        Intent open = VipCourseDetailActivity.newIntent(app, 601, 9001, 31, 0, "Accounting Foundations", "Accounting basics",
                "2000-01-01", "2100-12-31", true, new int[0], 501);
        // setup() runs the activity through creation to resume, so the screen's first requests are
        // already sent when the wait starts.
        VipCourseDetailActivity activity = Robolectric.buildActivity(VipCourseDetailActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.rv_vip_course_detail);
        // Waits for at least two names and then compares only the first two, so the check is on
        // class order even if more rows get bound.
        waitFor(() -> lessonNames(list).size() >= 2);
        assertEquals(java.util.Arrays.asList("Lesson 1: Ledgers", "Lesson 2: Journals"), lessonNames(list).subList(0, 2));

        activity.findViewById(ViewIds.headerRightImage).performClick();
        // The download screen is started from the activity itself, so the activity's shadow, not
        // the application's, holds the intent.
        Intent download = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(CourseDownloadingActivity.class.getName(), download.getComponent().getClassName());
        assertEquals(601, download.getIntExtra("subjectId", 0));
    }

    @Test
    public void aLessonsCoursewareDialogListsItsHandoutAndStartsItsDownload() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = VipCourseDetailActivity.newIntent(app, 601, 9001, 31, 0, "Accounting Foundations", "Accounting basics",
                "2000-01-01", "2100-12-31", true, new int[0], 501);
        VipCourseDetailActivity activity = Robolectric.buildActivity(VipCourseDetailActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.rv_vip_course_detail);
        // Waits on the name rather than on a count, because this test needs only the first
        // lesson's row.
        waitFor(() -> lessonNames(list).contains("Lesson 1: Ledgers"));
        // Taps the download cell of the row named Lesson 1, which opens the courseware dialog for
        // that lesson.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.tv_name_vip_course_adapter);
            if (name != null && name.getText().toString().equals("Lesson 1: Ledgers")) {
                list.getChildAt(i).findViewById(ViewIds.rl_download_vip_course_dapter).performClick();
            }
        }
        // Idling runs the click's queued work, so the dialog exists before getLatestDialog reads
        // it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView files = dialog.findViewById(ViewIds.view_courseware_listview);
        // The dialog fetches its file list after it is shown, so at first the adapter may be
        // missing or empty.
        waitFor(() -> files.getAdapter() != null && files.getAdapter().getCount() > 0);
        // getView with no recycled view builds the first row directly, without depending on the
        // ListView having laid itself out.
        android.view.View row = files.getAdapter().getView(0, null, files);
        assertEquals("handout.pdf", ((TextView) row.findViewById(ViewIds.item_view_courseware_name)).getText().toString());

        row.findViewById(ViewIds.item_view_courseware_layout).performClick();
        // the device is on mobile data: the download starts once its warning is confirmed
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(com.app.core.AppIds.base_right_btn).performClick();
        // Other services may have been started first, so the queue is drained until it reaches the
        // courseware download service's intent. The entity that intent carries is the file that
        // was asked for.
        Intent start = Shadows.shadowOf(app).getNextStartedService();
        while (start != null && !DownloadCoursewareService.class.getName().equals(start.getComponent().getClassName())) {
            start = Shadows.shadowOf(app).getNextStartedService();
        }
        DownloadCoursewareEntity asked = (DownloadCoursewareEntity) start.getSerializableExtra("DownloadCoursewareEntity");
        assertEquals("handout.pdf", asked.getFileName());
        // The same file path must also be stored through the download DAO, so the download is
        // recorded as well as started.
        assertEquals(asked.getFilePath(), new DownloadCoursewareDaoUtil(app).getEntity(asked.getFilePath()).getFilePath());
    }

    @Test
    public void aHandoutNamedWithoutAnExtensionIsListedInTheCoursewareDialog() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Edits the store's record for teach unit 7001 in place before the screen opens, so the
        // handout the dialog loads has a name and address without an extension.
        com.google.gson.JsonObject handout = ApiServer.store().find("teachUnits", "teachUnitId", "7001")
                .getAsJsonArray("attachmentList").get(0).getAsJsonObject();
        handout.addProperty("coursePdfName", "handout");
        handout.addProperty("coursePdfUrL", "handout");
        Intent open = VipCourseDetailActivity.newIntent(app, 601, 9001, 31, 0, "Accounting Foundations", "Accounting basics",
                "2000-01-01", "2100-12-31", true, new int[0], 501);
        VipCourseDetailActivity activity = Robolectric.buildActivity(VipCourseDetailActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.rv_vip_course_detail);
        waitFor(() -> lessonNames(list).contains("Lesson 1: Ledgers"));
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.tv_name_vip_course_adapter);
            if (name != null && name.getText().toString().equals("Lesson 1: Ledgers")) {
                list.getChildAt(i).findViewById(ViewIds.rl_download_vip_course_dapter).performClick();
            }
        }
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.ListView files = dialog.findViewById(ViewIds.view_courseware_listview);
        waitFor(() -> files.getAdapter() != null && files.getAdapter().getCount() > 0);
        android.view.View row = files.getAdapter().getView(0, null, files);
        // The name is listed exactly as stored, with nothing added for the missing extension.
        assertEquals("handout", ((TextView) row.findViewById(ViewIds.item_view_courseware_name)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h1280dp") // a screen tall enough to show the second lesson
    public void aLessonWithFragmentsAndAMakeUpOpensTheStudyChoiceWhoseMakeUpPlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent open = VipCourseDetailActivity.newIntent(app, 601, 9001, 31, 0, "Accounting Foundations", "Bookkeeping",
                "2000-01-01", "2100-12-31", true, new int[0], 501);
        VipCourseDetailActivity activity = Robolectric.buildActivity(VipCourseDetailActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.rv_vip_course_detail);
        waitFor(() -> lessonNames(list).contains("Lesson 2: Journals"));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.tv_name_vip_course_adapter);
            if (name != null && name.getText().toString().equals("Lesson 2: Journals")) row = list.getChildAt(i);
        }
        // This button text marks a row that offers class playback rather than homework, and that
        // is the path which opens the study choice.
        assertEquals("听课", ((TextView) row.findViewById(ViewIds.tv_goto_class_vip_course_adapter)).getText().toString());
        row.findViewById(ViewIds.rl_goto_class_vip_course_adapter).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The study choice dialog is expected to be the first fragment the activity holds once the
        // click has been idled through.
        com.app.core.nodestudy.ChooseStudyDialog dialog = (com.app.core.nodestudy.ChooseStudyDialog) activity.getSupportFragmentManager().getFragments().get(0);
        RecyclerView nodes = ((com.app.core.PostRecyclerView) dialog.requireView().findViewById(com.app.core.AppIds.node_list)).getRefreshableView();
        // The node list fills after its own request. Two nodes are expected, and the progress line
        // then reports 0 of the 2 as mastered.
        waitFor(() -> nodes.getAdapter().getItemCount() == 2);
        assertEquals("已掌握知识点 0/2", ((TextView) dialog.requireView().findViewById(com.app.core.AppIds.tv_has_get)).getText().toString());

        // The make-up replay starts the player on the application, with isMakeMissed set to true.
        dialog.requireView().findViewById(com.app.core.AppIds.rl_focus_replay).performClick();
        Intent player = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.app.course.ui.video.newVideo.NewVideoOnliveActivity", player.getComponent().getClassName());
        assertEquals(true, player.getBooleanExtra("isMakeMissed", false));
    }

    @Test
    public void anAttendedLessonWithItsHomeworkUndoneOffersTheHomeworkWhichOpensItsGuide() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // this test's own student (10041) and lesson (7041, attended, homework HW7041 not done)
        AccountUtils.setUserId(app, "10041");
        Intent open = VipCourseDetailActivity.newIntent(app, 611, 9041, 31, 0, "Accounting Foundations", "Cost accounting",
                "2000-01-01", "2100-12-31", true, new int[0], 501);
        VipCourseDetailActivity activity = Robolectric.buildActivity(VipCourseDetailActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.rv_vip_course_detail);
        // Because the user id was switched before the activity was built, the list holds student
        // 10041's records, named in Chinese.
        waitFor(() -> lessonNames(list).contains("第一讲 成本归集"));
        View row = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(ViewIds.tv_name_vip_course_adapter);
            if (name != null && name.getText().toString().equals("第一讲 成本归集")) row = list.getChildAt(i);
        }
        assertEquals("去做作业", ((TextView) row.findViewById(ViewIds.tv_goto_class_vip_course_adapter)).getText().toString());
        row.findViewById(ViewIds.rl_goto_class_vip_course_adapter).performClick();
        // The guide may be started from the activity or through the application, so both queues
        // are checked.
        Intent guide = Shadows.shadowOf(activity).getNextStartedActivity();
        if (guide == null) guide = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.app.course.questionbank.groupguide.GroupWorkGuideActivity", guide.getComponent().getClassName());
        // The paper code and the teach unit id are expected to be lesson 7041's, as the server
        // returned them.
        assertEquals("HW7041", guide.getStringExtra("paperCode"));
        assertEquals(7041, guide.getIntExtra("teachUnitId", 0));
    }

    @Test
    @Config(qualifiers = "h1280dp") // the mock exam row below the header's study report band and the lessons
    public void aMarkedMockExamShowsItsScoreAmongTheLessonsAndOpensItsResult() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the test's own student 10041: subject 611 holds, after lesson 7041, the mock exam 8041 (marked, 85.0)
        AccountUtils.setUserId(app, "10041");
        Intent open = VipCourseDetailActivity.newIntent(app, 611, 9041, 31, 0, "Accounting Foundations", "Cost accounting",
                "2000-01-01", "2100-12-31", true, new int[0], 501);
        VipCourseDetailActivity activity = Robolectric.buildActivity(VipCourseDetailActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.rv_vip_course_detail);
        // A one-slot array lets the polling lambda keep the row it found, since a lambda cannot
        // assign a local variable.
        View[] exam = new View[1];
        waitFor(() -> (exam[0] = examRow(list, "成本会计模考")) != null);
        // Only one lesson name is read, which shows the exam row is not counted as a lesson: it
        // has no lesson name view.
        assertEquals(java.util.Arrays.asList("第一讲 成本归集"), lessonNames(list));
        assertEquals("85分", ((TextView) exam[0].findViewById(ViewIds.score)).getText().toString());
        TextView review = exam[0].findViewById(ViewIds.check_parse);
        assertEquals("查看解析", review.getText().toString());

        review.performClick();
        // The result screen is started on the application and gets the exam id 8041 and a separate
        // paper id, 8141.
        Intent result = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.app.course.exam.ExamResultActivity", result.getComponent().getClassName());
        assertEquals("成本会计模考", result.getStringExtra("examName"));
        assertEquals(8041, result.getIntExtra("examId", 0));
        assertEquals(8141, result.getIntExtra("paperId", 0));
    }

    @Test
    @Config(qualifiers = "h1280dp") // a screen tall enough to show the subject's third row
    public void aMockExamNotYetAttendedShowsItsTimeLeftAndItsButtonEntersTheExam() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the test's own student 10041: subject 611's mock exam 8042, not attended, 90061 s left to its end
        AccountUtils.setUserId(app, "10041");
        Intent open = VipCourseDetailActivity.newIntent(app, 611, 9041, 31, 0, "Accounting Foundations", "Cost accounting",
                "2000-01-01", "2100-12-31", true, new int[0], 501);
        VipCourseDetailActivity activity = Robolectric.buildActivity(VipCourseDetailActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.rv_vip_course_detail);
        View[] exam = new View[1];
        waitFor(() -> (exam[0] = examRow(list, "财务管理模考")) != null);
        // 90061 s breaks down as 86400 s for one day, 3600 s for one hour, 60 s for one minute and
        // 1 s left over. The leftover second does not appear in the text.
        assertEquals("据考试结束还有1天1小时1分钟!", ((TextView) exam[0].findViewById(ViewIds.time)).getText().toString());
        TextView goOn = exam[0].findViewById(ViewIds.check_parse);
        assertEquals("继续考试", goOn.getText().toString());

        goOn.performClick();
        // Continuing opens the exam guide with the exam id, and with the 9041 given to newIntent
        // passed on as ordDetailId.
        Intent guide = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals("com.app.course.exam.guide.ExamGuideActivity", guide.getComponent().getClassName());
        assertEquals(8042, guide.getIntExtra("examId", 0));
        assertEquals(9041, guide.getIntExtra("ordDetailId", 0));
    }

    @Test
    @Config(qualifiers = "h1280dp") // the mock exam row below the header's study report band and the lessons
    public void aMockExamStartedButNotHandedInShowsItsTimeLeftInGrey() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // student 10001 has started the Spring mock exam 601 (api-course-c.json) and not handed it in
        com.google.gson.JsonObject record = new com.google.gson.JsonObject();
        record.addProperty("examId", "601");
        record.addProperty("studentId", "10001");
        record.addProperty("ordDetailId", "9001");
        record.addProperty("status", "NOT_SUBMIT");
        ApiServer.store().insert("mockExamStudents", record);
        Intent open = VipCourseDetailActivity.newIntent(app, 601, 9001, 31, 0, "Accounting Foundations", "Bookkeeping",
                "2026-09-01", "2099-12-31", true, new int[] {1}, 501);
        VipCourseDetailActivity activity = Robolectric.buildActivity(VipCourseDetailActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.rv_vip_course_detail);
        View[] exam = new View[1];
        // The exam row is found by its name once the server's answer, including the inserted
        // record, has been bound.
        waitFor(() -> (exam[0] = examRow(list, "Spring mock exam")) != null);
        TextView time = exam[0].findViewById(ViewIds.time);
        assertEquals("继续考试", ((TextView) exam[0].findViewById(ViewIds.check_parse)).getText().toString());
        assertTrue(time.getText().toString().startsWith("距考试结束还有"));
        // 0xFF999999 is an opaque grey in ARGB, the color expected for the countdown of an exam
        // started but not handed in.
        assertEquals(0xFF999999, time.getCurrentTextColor());
    }

    @Test
    @Config(qualifiers = "h1280dp") // the mock exam row below the header's study report band and the lessons
    public void theSubjectsMockExamShowsTheScoreOfThePaperTheStudentHandedIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // student 10001's Spring mock exam 601 (api-course-c.json), handed in with the first of its three questions right
        com.google.gson.JsonObject record = new com.google.gson.JsonObject();
        record.addProperty("examId", "601");
        record.addProperty("studentId", "10001");
        record.addProperty("ordDetailId", "9001");
        record.addProperty("status", "COMPLETE");
        ApiServer.store().insert("mockExamStudents", record);
        // After insert, the record's id is copied into recordId, and the answer below carries the
        // same id, tying the answer to this attempt.
        record.add("recordId", record.get("id"));
        com.google.gson.JsonObject answer = new com.google.gson.JsonObject();
        answer.add("recordId", record.get("id"));
        answer.addProperty("questionId", 70011);
        answer.addProperty("answer", "A");
        // The answer is added directly to the table's list rather than through insert: one answer,
        // A, for question 70011.
        ApiServer.store().table("mockExamAnswers").add(answer);
        Intent open = VipCourseDetailActivity.newIntent(app, 601, 9001, 31, 0, "Accounting Foundations", "Bookkeeping",
                "2026-09-01", "2099-12-31", true, new int[] {1}, 501);
        VipCourseDetailActivity activity = Robolectric.buildActivity(VipCourseDetailActivity.class, open).setup().get();
        RecyclerView list = activity.findViewById(ViewIds.rv_vip_course_detail);
        View[] exam = new View[1];
        waitFor(() -> (exam[0] = examRow(list, "Spring mock exam")) != null);
        // The 40 shown is the score the server works out from this handed-in paper and its single
        // answer.
        assertEquals("40分", ((TextView) exam[0].findViewById(ViewIds.score)).getText().toString());
        assertEquals("查看解析", ((TextView) exam[0].findViewById(ViewIds.check_parse)).getText().toString());
    }
}
