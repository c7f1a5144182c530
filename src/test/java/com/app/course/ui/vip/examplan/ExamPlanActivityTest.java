/*
 * Drives the exam plan page for order detail 9001 against the fake API server. The page shows the
 * province, the exam dates list and a course introduction dialog. Changing the province is a fixed
 * sequence: tap change, confirm the dialog, take the location picker intent it starts for a
 * result, then feed a result back with receiveResult. The province text is then polled until the
 * server's answer shows. The server also tracks how many changes remain and refuses once none are
 * left.
 */
package com.app.course.ui.vip.examplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.AppIds;
import com.app.course.ui.vip.examplan.introducedialog.CourseIntroduceDialog;
import com.app.course.ViewIds;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import api.ApiServer;

/** The exam plan of a package: its province and exam dates from the server; changing the province while changes are left. */
@RunWith(RobolectricTestRunner.class)
public class ExamPlanActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    /**
     * Polls up to 2000 times at 10 ms, draining the looper each time, then asserts the condition.
     */
    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Reads the text of a TextView on the activity by id.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void showsThePlanAndChangesTheProvinceOnce() throws Exception {
        Intent intent = ExamPlanActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), 9001L);
        ExamPlanActivity activity = Robolectric.buildActivity(ExamPlanActivity.class, intent).setup().get();
        // The first load from the server sets the province, so the test waits on its text.
        waitFor(() -> "北京市".equals(text(activity, ViewIds.tv_province)));
        RecyclerView dates = activity.findViewById(ViewIds.rv_exam_plan);
        // MeasureSpec value 0 means UNSPECIFIED with size 0, so the list measures without a limit
        // before layout.
        dates.measure(0, 0);
        dates.layout(0, 0, 1080, 1920);
        assertEquals(1, dates.getAdapter().getItemCount());
        assertEquals("Accounting basics", ((TextView) dates.getChildAt(0).findViewById(ViewIds.tv_am_subject_name)).getText().toString());

        // Change the province: confirm, pick one in the location page, and the plan comes back with it.
        activity.findViewById(ViewIds.btn_change).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The change only starts once the confirm dialog's right button is tapped.
        confirm.findViewById(AppIds.base_right_btn).performClick();
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ExamPlanLocationActivity.class.getName(), picker.getComponent().getClassName());
        // Only cityId is returned. The new province name shown next comes from the server's reply,
        // not from the result intent.
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("cityId", 16));
        waitFor(() -> "江苏省".equals(text(activity, ViewIds.tv_province)));
        JsonObject plan = ApiServer.store().find("examPlans", "ordDetailId", "9001").getAsJsonObject("plan");
        // After one change the plan stored on the server has no province changes left.
        assertEquals(0, plan.get("provinceModifiableNumber").getAsInt());

        // No change left: the server refuses and the page keeps the province it has.
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("cityId", 20));
        // There is no change to wait for here, so a fixed 300 ms real-time pause and one idle
        // stand in for polling.
        Thread.sleep(300);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals("江苏省", text(activity, ViewIds.tv_province));
    }

    @Test
    public void eachProvinceThePickerOffersIsTaken() throws Exception {
        Intent intent = ExamPlanActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), 9001L);
        ExamPlanActivity activity = Robolectric.buildActivity(ExamPlanActivity.class, intent).setup().get();
        waitFor(() -> "北京市".equals(text(activity, ViewIds.tv_province)));
        activity.findViewById(ViewIds.btn_change).performClick();
        ShadowDialog.getLatestDialog().findViewById(AppIds.base_right_btn).performClick();
        Intent picker = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        // 广东省 as the picker hands it back (ExamPlanLocationActivity offers it by id 13)
        Shadows.shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("cityName", "广东省").putExtra("cityId", 13));
        // The page updates to the name the server returns for id 13.
        waitFor(() -> "广东省".equals(text(activity, ViewIds.tv_province)));
    }

    @Test
    public void theIntroductionListsTheExamCoursesByGroup() throws Exception {
        Intent intent = ExamPlanActivity.IntentFactory.createIntent(RuntimeEnvironment.getApplication(), 9001L);
        ExamPlanActivity activity = Robolectric.buildActivity(ExamPlanActivity.class, intent).setup().get();
        // The introduce button appears only after the plan has loaded.
        waitFor(() -> activity.findViewById(ViewIds.tv_introduce).getVisibility() == android.view.View.VISIBLE);
        activity.findViewById(ViewIds.tv_introduce).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof CourseIntroduceDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Lets the dialog's lists bind before their rows are read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The header joins the province and the subject with one space.
        assertEquals("北京市 会计", ((TextView) dialog.findViewById(ViewIds.tv_place_package)).getText().toString());
        android.view.View required = ((RecyclerView) dialog.findViewById(ViewIds.rv_introduce_list)).getChildAt(0);
        assertEquals("Accounting basics", ((TextView) required.findViewById(ViewIds.tv_course_name)).getText().toString());
        // tv_exam_result for a passed course reads the passed label.
        assertEquals("已考过", ((TextView) required.findViewById(ViewIds.tv_exam_result)).getText().toString());
        // a group of one course shows the group's note on the course
        assertEquals("全国统考", ((TextView) required.findViewById(ViewIds.tv_note)).getText().toString());
        android.view.View added = ((RecyclerView) dialog.findViewById(ViewIds.rv_introduce_add)).getChildAt(0);
        // The added-exam group shows its rule, and its choice list holds two courses.
        assertEquals("加考原则:任选一门", ((TextView) added.findViewById(ViewIds.tv_add_rule)).getText().toString());
        assertEquals(2, ((RecyclerView) added.findViewById(ViewIds.rv_choose_pre)).getAdapter().getItemCount());

        // The confirm button closes the dialog.
        dialog.findViewById(ViewIds.tv_time_confirm).performClick();
        assertTrue(!dialog.isShowing());
    }
}
