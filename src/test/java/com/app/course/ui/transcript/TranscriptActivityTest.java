/*
 * Robolectric tests of the exam transcript screens. setUp starts ApiServer, sets user 10001 and
 * calls Shell.routeFromThisApplication. Activities are built from intents the router recorded, or
 * from AdmissionTicketActivity.newIntent. Scores are read through scoreOf, which pairs an exam
 * name with the score in the same row. The tests check the transcript tab, the share page's
 * figures and advice, and the ticket form's add, delete and edit paths. Those last three watch the
 * tickets array of the first examTranscripts record in the store.
 */
package com.app.course.ui.transcript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.utils.AccountUtils;
import com.app.course.StringResources;
import com.app.course.ViewIds;

import com.app.ucapp.Shell;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/** The exam transcript: the student's admission ticket as a tab with its scores on the tab's page; the share page. */
@RunWith(RobolectricTestRunner.class)
public class TranscriptActivityTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        Shell.routeFromThisApplication();
    }

    /**
     * Drains the main looper before each check, so a condition already met returns without
     * sleeping; after 3000 rounds, about 30 seconds, it returns without failing.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 3000; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return;
            Thread.sleep(10);
        }
    }

    @Test
    public void showsTheTicketsScores() throws Exception {
        ARouter.getInstance().build("/course/TranscriptActivity").navigation();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TranscriptActivity activity = Robolectric.buildActivity(TranscriptActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        // Waits until "会计学原理" sits in a score row, that is, until the scores are drawn.
        await(() -> scoreOf(root, ViewIds.tscript_fgt_name, ViewIds.tscript_fgt_score, "会计学原理") != null);
        assertEquals("72", scoreOf(root, ViewIds.tscript_fgt_name, ViewIds.tscript_fgt_score, "财务管理"));
        // This exam shows "缺考" in place of a number.
        assertEquals("缺考", scoreOf(root, ViewIds.tscript_fgt_name, ViewIds.tscript_fgt_score, "会计学原理"));
        assertNotNull(withText(root, "011220300101"));
        assertNotNull(withText(root, "张三的准考证"));
    }

    @Test
    public void theSharePageShowsTheScoresAndTheStudentsFigures() throws Exception {
        // as the transcript's share button opens it for the tab shown
        ARouter.getInstance().build("/course/TranscriptShareActivity").withInt("packageId", 501)
                .withString("ticketId", "011220300101").withInt("ordDetailId", 9001).navigation();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TranscriptShareActivity activity = Robolectric.buildActivity(TranscriptShareActivity.class, started).setup().get();
        View root = activity.getWindow().getDecorView();
        // Both the score row and the count 42 must hold at once before the checks run.
        await(() -> scoreOf(root, ViewIds.tv_course_name, ViewIds.tv_course_comment, "会计学原理") != null
                && "42".equals(text(activity, ViewIds.tv_course_count)));
        assertEquals("张三", text(activity, ViewIds.tv_user_name));
        assertEquals("2026年10月考试", text(activity, ViewIds.tv_exam_date));
        assertEquals("72", scoreOf(root, ViewIds.tv_course_name, ViewIds.tv_course_comment, "财务管理"));
        // the lowest score, 72, gives the middle advice
        assertEquals(activity.getString(StringResources.transcript_advice_second), text(activity, ViewIds.tv_level_tip));
        assertEquals("1260", text(activity, ViewIds.tv_listen_time));
        assertEquals("146", text(activity, ViewIds.tv_exercise_count));
    }

    @Test
    public void aTicketAddedFromTheTranscriptIsStored() throws Exception {
        ARouter.getInstance().build("/course/TranscriptActivity").navigation();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TranscriptActivity transcript = Robolectric.buildActivity(TranscriptActivity.class, started).setup().get();
        View root = transcript.getWindow().getDecorView();
        await(() -> withText(root, "张三的准考证") != null);
        withText(root, "张三的准考证").performClick();
        // The form is started from the transcript activity, so the intent is read from that
        // activity's shadow.
        Intent add = Shadows.shadowOf(transcript).getNextStartedActivity();
        assertEquals(AdmissionTicketActivity.class.getName(), add.getComponent().getClassName());

        AdmissionTicketActivity form = Robolectric.buildActivity(AdmissionTicketActivity.class, add).setup().get();
        View page = form.getWindow().getDecorView();
        // One looper drain lets the form's posted work fill the page before the checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(withText(page, "Accounting Foundations"));
        assertNotNull(withText(page, "北京市"));
        ((TextView) form.findViewById(com.app.course.R.id.ticket_number_edit_tscript)).setText("011220300202");
        // The confirm button is found by the text of the tscript_confirm string, not by id.
        withText(page, form.getString(StringResources.tscript_confirm)).performClick();
        // The stored record held one ticket before, so two means the new one was appended at index
        // 1.
        await(() -> ApiServer.store().table("examTranscripts").get(0).getAsJsonObject().getAsJsonArray("tickets").size() == 2);
        com.google.gson.JsonObject added = ApiServer.store().table("examTranscripts").get(0).getAsJsonObject()
                .getAsJsonArray("tickets").get(1).getAsJsonObject();
        assertEquals("011220300202", added.get("ticketId").getAsString());
        // Alongside the number, the new ticket stores provinceId 4 and the package's ordDetailId
        // 9001.
        assertEquals(4, added.get("provinceId").getAsInt());
        assertEquals(9001, added.get("ordDetailId").getAsInt());
    }

    @Test
    public void aStoredTicketOpenedFromItsTabIsDeleted() throws Exception {
        ARouter.getInstance().build("/course/TranscriptActivity").navigation();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TranscriptActivity transcript = Robolectric.buildActivity(TranscriptActivity.class, started).setup().get();
        View root = transcript.getWindow().getDecorView();
        await(() -> withText(root, "011220300101") != null);
        transcript.findViewById(ViewIds.tscript_ticket_image).performClick();
        Intent open = Shadows.shadowOf(transcript).getNextStartedActivity();
        // Default 1 makes a missing tokenFrom fail; the stored ticket opens with 0.
        assertEquals(0, open.getIntExtra("tokenFrom", 1));

        AdmissionTicketActivity form = Robolectric.buildActivity(AdmissionTicketActivity.class, open).setup().get();
        TextView ticket = form.findViewById(com.app.course.R.id.ticket_number_edit_tscript);
        // Waits until the form shows the stored ticket's number.
        await(() -> "011220300101".equals(ticket.getText().toString()));
        assertEquals("011220300101", ticket.getText().toString());
        withText(form.getWindow().getDecorView(), "删除准考证").performClick();
        // The delete click is expected to show an AppCompat AlertDialog whose positive button
        // confirms.
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // The array is read once and then polled, so the test expects the delete to empty this
        // same array object.
        com.google.gson.JsonArray tickets = ApiServer.store().table("examTranscripts").get(0).getAsJsonObject().getAsJsonArray("tickets");
        await(() -> tickets.size() == 0);
        assertEquals(0, tickets.size());
    }

    @Test
    public void aStoredTicketChangedIsStoredInItsPlace() throws Exception {
        ARouter.getInstance().build("/course/TranscriptActivity").navigation();
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TranscriptActivity transcript = Robolectric.buildActivity(TranscriptActivity.class, started).setup().get();
        View root = transcript.getWindow().getDecorView();
        await(() -> withText(root, "011220300101") != null);
        transcript.findViewById(ViewIds.tscript_ticket_image).performClick();
        AdmissionTicketActivity form = Robolectric.buildActivity(AdmissionTicketActivity.class,
                Shadows.shadowOf(transcript).getNextStartedActivity()).setup().get();
        TextView ticket = form.findViewById(com.app.course.R.id.ticket_number_edit_tscript);
        await(() -> "011220300101".equals(ticket.getText().toString()));
        ticket.setText("011220300202");
        withText(form.getWindow().getDecorView(), form.getString(StringResources.tscript_confirm)).performClick();
        androidx.appcompat.app.AlertDialog confirm = (androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // On the edit path the confirm dialog labels its positive button "确认修改".
        assertEquals("确认修改", confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).getText().toString());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        com.google.gson.JsonArray tickets = ApiServer.store().table("examTranscripts").get(0).getAsJsonObject().getAsJsonArray("tickets");
        await(() -> "011220300202".equals(tickets.get(0).getAsJsonObject().get("ticketId").getAsString()));
        // Still one ticket: the change replaced the stored one instead of adding another, and kept
        // ordDetailId 9001.
        assertEquals(1, tickets.size());
        assertEquals("011220300202", tickets.get(0).getAsJsonObject().get("ticketId").getAsString());
        assertEquals(9001, tickets.get(0).getAsJsonObject().get("ordDetailId").getAsInt());
        // the page tells the change was made
        await(() -> org.robolectric.shadows.ShadowToast.getLatestToast() != null);
        // The toast uses a custom view; its text sits in tv_tips.
        assertEquals("修改成功", ((TextView) org.robolectric.shadows.ShadowToast.getLatestToast().getView()
                .findViewById(com.app.core.AppIds.tv_tips)).getText().toString());
    }

    @Test
    public void theAddFormOpensForAStudentWithNoPackage() throws Exception {
        // as the transcript's add button opens it, for a student whose info lists no course package
        com.app.course.entity.StuInfoEntity student = new com.app.course.entity.StuInfoEntity();
        // Only the user name is set, so the student lists no course package.
        student.setUserName("李四");
        // Passes the student and 1, the value the add button uses.
        AdmissionTicketActivity form = Robolectric.buildActivity(AdmissionTicketActivity.class,
                AdmissionTicketActivity.newIntent(RuntimeEnvironment.getApplication(), student, 1)).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The form shows its add title for this path.
        assertNotNull(withText(form.getWindow().getDecorView(), "添加准考证"));
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The score shown beside an exam's name in a score row, or null. */
    private static String scoreOf(View root, int nameId, int scoreId, String exam) {
        TextView name = withText(root, exam);
        // The id check keeps a match on the same text elsewhere, such as a tab title, from being
        // read as a score row.
        if (name == null || name.getId() != nameId) return null;
        return ((TextView) ((View) name.getParent()).findViewById(scoreId)).getText().toString();
    }

    /**
     * Depth-first, first TextView with exactly this text; visibility is not checked.
     */
    private static TextView withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
