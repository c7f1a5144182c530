/*
 * Exercises the answer sheet that a talk-fun live room pops up when the local HtServer broadcasts
 * a question. The test starts a room, opens the player on it, waits for the join row, then
 * broadcasts three questions in turn. For each one it finds the newest showing dialog, taps
 * options or the close icon, and checks the rows the fake API server stores in courseALiveAnswers.
 * Real-time polling lets network replies arrive. Looper idling with a time advance moves the
 * sheet's delayed close forward without waiting for it.
 */
package com.app.course.ui.video.newVideo.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.app.core.AppIds;
import com.app.core.RouteNavigator;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.ApiServer;
import live.HtServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The live answer sheet: a question the teacher pushes into a talk-fun live lesson is answered, the answer stored and the sheet closed; a judgment question closed unanswered. */
@RunWith(RobolectricTestRunner.class)
public class LiveAnswerSheetTest {
    /**
     * Local live server, started per test and stopped in tearDown.
     */
    private HtServer live;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        live = HtServer.startLocal();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        AccountUtils.setTrafficForPhone(RuntimeEnvironment.getApplication(), true);
    }

    @After
    public void tearDown() {
        live.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // a deadline, not a count: a loaded machine takes longer to join a room
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Returns the first row of the table whose field, read as a string, equals value, or null when
     * no row matches. Callers use the null result as "not stored yet".
     */
    private static JsonObject find(String table, String field, String value) {
        for (JsonElement e : ApiServer.store().table(table)) {
            if (value.equals(e.getAsJsonObject().get(field).getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    @Test
    public void aPushedQuestionIsAnsweredOnTheSheetAndTheAnswerStored() throws Exception {
        // The room must be live before the player joins it.
        live.startLive("r1");
        RouteNavigator.openNewVideoOnlive("r1", "Lesson 3", 7003, "55", false, 0, 1, 1, "", "", "ONLIVE", false, "talk-fun", false);
        Robolectric.buildActivity(NewVideoOnliveActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        // The join row for unit 7003 shows that the player is in the room before any question is
        // pushed.
        waitFor(() -> find("lessonJoins", "teachUnitId", "7003") != null);

        // Broadcasts the question id together with the current epoch second plus one.
        live.broadcast("r1", "DX_q7", System.currentTimeMillis() / 1000 + 1);
        // Waits until the newest dialog is an AnswerSheetDialog and is actually showing.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AnswerSheetDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // This question's sheet shows a fourth option, rb_3.
        assertEquals(View.VISIBLE, sheet.findViewById(ViewIds.rb_3).getVisibility());
        // A single tap submits the answer. There is no separate confirm step.
        sheet.findViewById(ViewIds.rb_1).performClick();

        waitFor(() -> find("courseALiveAnswers", "questionId", "DX_q7") != null);
        JsonObject answer = find("courseALiveAnswers", "questionId", "DX_q7");
        // rb_1 is stored as B, so the options map to letters in order.
        assertEquals("B", answer.get("questionAnswers").getAsString());
        assertEquals("7003", answer.get("teachUnitId").getAsString());
        assertEquals("10001", answer.get("userId").getAsString());
        // Advances the looper clock by 600 ms, past the half second the answered sheet stays on
        // screen, so its delayed dismissal and toast run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(sheet.isShowing());
        // The toast uses a custom view, so its text is read from tv_tips and not from the toast
        // message.
        assertEquals("答题结束，请听老师讲解",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(AppIds.tv_tips)).getText().toString());

        // a judgment question offers yes and no only; closing the sheet hands in no answer
        live.broadcast("r1", "PD_q8", System.currentTimeMillis() / 1000 + 1);
        // The extra check for a different dialog is needed because getLatestDialog still returns
        // the old sheet until the new one is created.
        waitFor(() -> ShadowDialog.getLatestDialog() != sheet && ShadowDialog.getLatestDialog().isShowing());
        Dialog judgment = ShadowDialog.getLatestDialog();
        assertEquals("是", ((TextView) judgment.findViewById(ViewIds.rb_0)).getText().toString());
        assertEquals(View.INVISIBLE, judgment.findViewById(ViewIds.rb_2).getVisibility());
        // Closing is synchronous: the sheet is already hidden on the next line, yet a row still
        // follows.
        judgment.findViewById(ViewIds.iv_close_answer).performClick();
        assertFalse(judgment.isShowing());
        waitFor(() -> find("courseALiveAnswers", "questionId", "PD_q8") != null);
        // The stored row for a closed sheet has a JSON null answer, not a missing field.
        assertTrue(find("courseALiveAnswers", "questionId", "PD_q8").get("questionAnswers").isJsonNull());

        // a second option tapped in the half second the first answer stays shown is not sent
        live.broadcast("r1", "DX_q9", System.currentTimeMillis() / 1000 + 1);
        waitFor(() -> ShadowDialog.getLatestDialog() != judgment && ShadowDialog.getLatestDialog().isShowing());
        Dialog changed = ShadowDialog.getLatestDialog();
        changed.findViewById(ViewIds.rb_1).performClick();
        changed.findViewById(ViewIds.rb_2).performClick();
        // The second tap is ignored, and rb_2 does not become checked.
        assertFalse(((RadioButton) changed.findViewById(ViewIds.rb_2)).isChecked());
        waitFor(() -> find("courseALiveAnswers", "questionId", "DX_q9") != null);
        // time for a second answer to arrive, were one sent
        for (long end = System.currentTimeMillis() + 1000; System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Runs the sheet's delayed close, as for the first question.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(changed.isShowing());
        // Counts the rows for DX_q9. Exactly one may exist, and it must hold the first choice, B.
        int answers = 0;
        for (JsonElement e : ApiServer.store().table("courseALiveAnswers")) {
            if ("DX_q9".equals(e.getAsJsonObject().get("questionId").getAsString())) answers++;
        }
        assertEquals(1, answers);
        assertEquals("B", find("courseALiveAnswers", "questionId", "DX_q9").get("questionAnswers").getAsString());
    }
}
