/*
 * Drives the exam-plan change screen against the local ApiServer. It waits for the current
 * subject, picks the single subject on offer, takes the first round in the time dialog and
 * confirms. It then checks both the screen and the stored plan. The two helpers handle timing and
 * layout: waitFor pumps the main looper while asynchronous loads finish, and firstRow lays a list
 * out so its rows exist to be clicked.
 */
package com.app.course.ui.vip.examplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.course.R;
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

/** Changing a date's exam subject: the subjects on offer, a round chosen in the time dialog, the plan's subject changed. */
@RunWith(RobolectricTestRunner.class)
public class ExamPlanChangeActivityTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test; the stored plan read at the end comes from its store.
        ApiServer.start();
    }

    private static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Polls at most 2000 times with a 10 ms sleep, about 20 seconds in all, idling the main
        // looper each turn so posted callbacks reach the views; the final assertTrue fails the
        // test on timeout.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static View firstRow(RecyclerView list) {
        // A RecyclerView attaches rows only during layout, so it is measured at an exact 1080
        // width and at most 1920 height and laid out before child 0 is read; otherwise
        // getChildAt(0) would be null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        return list.getChildAt(0);
    }

    @Test
    public void aSubjectOnOfferIsChosenWithItsRound() throws Exception {
        ExamPlanChangeActivity page = Robolectric.buildActivity(ExamPlanChangeActivity.class,
                ExamPlanChangeActivity.Companion.newIntent(RuntimeEnvironment.getApplication(), 9001L, "am", "2027-04-10")).setup().get();
        TextView current = page.findViewById(ViewIds.iv_current_subject_name);
        waitFor(() -> "Accounting basics".contentEquals(current.getText()));

        RecyclerView offered = page.findViewById(R.id.rv_change);
        waitFor(() -> offered.getAdapter().getItemCount() == 1);
        firstRow(offered).findViewById(ViewIds.btn_select).performClick();
        // The time dialog opens after the select tap, so its appearance is polled before the
        // latest dialog is taken.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof ChooseCourseTimeDialog);
        Dialog times = ShadowDialog.getLatestDialog();
        firstRow(times.findViewById(R.id.rv_times)).performClick();
        times.findViewById(ViewIds.tv_time_confirm).performClick();

        waitFor(() -> "Tax law".contentEquals(current.getText()));
        // The plan is looked up by the order detail id 9001 given in the intent, so the assertions
        // read what the store holds after the change went through.
        JsonObject plan = ApiServer.store().find("examPlans", "ordDetailId", "9001").getAsJsonObject("plan");
        assertEquals(1, plan.get("courseModifiableNumber").getAsInt());
        assertEquals("Tax law", plan.getAsJsonArray("examSubjectArrangeDTOs").get(0).getAsJsonObject()
                .getAsJsonArray("subjectArrangeDTOs").get(0).getAsJsonObject().get("subjectName").getAsString());
    }
}
