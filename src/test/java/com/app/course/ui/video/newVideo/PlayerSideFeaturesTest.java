/*
 * Drives NewVideoOnliveActivity under Robolectric against ApiServer's in-process store, one side
 * feature per test: the speed and line dialogs, the lecture introduction, rating, feedback, quiz
 * papers and gift animations. Each test builds the player from a course entity through newIntent,
 * then opens a dialog either through the more-operation panel or directly through the activity's
 * show methods, and checks the dialog's views, the latest toast, or rows the activity wrote to the
 * store. Loads run off the main thread, so results are awaited with waitFor, which idles the main
 * looper until its condition holds. Taps are preceded by advancing the looper clock, because a tap
 * within 500 ms of the last is ignored.
 */
package com.app.course.ui.video.newVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.app.Dialog;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import com.app.core.AppIds;
import com.app.core.utils.AccountUtils;

import com.app.core.greendao.dao.CourseEntity;
import com.app.course.ViewIds;
import com.app.course.entity.UserSendGiftEntity;
import com.app.course.newExamlibrary.questionResult.ExamResultDialog;
import com.app.course.ui.customView.CustomRatingBar;
import com.app.course.util.ExamUtils;

import com.app.ucapp.Shell;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/** The player's side features, each from the more-operation panel of a replayed lesson. */
@RunWith(RobolectricTestRunner.class)
public class PlayerSideFeaturesTest {

    /**
     * Runs before every test; each test reads tables of ApiServer.store() that the activity or the
     * test itself fills, so the server must be up before any activity is built.
     */
    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        Shell.forgetLastTaps();
    }

    /**
     * Polls for at most 30 s of wall time: each round sleeps 10 ms so background loads can
     * progress, then idles the main looper so their posted callbacks run. A condition that turns
     * true on the third round returns after roughly 30 ms; one still false at the deadline fails
     * the final assertTrue with no message.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * 7101 is the teach unit id that the feedback and quiz tests look up in the store.
     */
    private static NewVideoOnliveActivity open() {
        return open(7101);
    }

    /**
     * Only the teach unit id varies between calls; name, provider, live status 4 and the "POINT"
     * argument stay fixed, so open(61) and open(7101) differ only in what the server returns for
     * that unit.
     */
    private static NewVideoOnliveActivity open(int teachUnitId) {
        CourseEntity course = new CourseEntity();
        course.setCourseId(teachUnitId);
        course.setCourseName("Cost accounting, lesson 4");
        course.setLiveProvider("talk-fun");
        course.setCourseLiveStatus(4);
        course.setPlayWebcastId("replay-7101");
        Intent intent = NewVideoOnliveActivity.newIntent(RuntimeEnvironment.getApplication(), course, 4,
                "Cost accounting", "POINT", false, "talk-fun");
        // setup() runs create, start and resume, so the player's views exist before any
        // findViewById.
        return Robolectric.buildActivity(NewVideoOnliveActivity.class, intent).setup().get();
    }

    /**
     * Reads the toast's text from the tv_tips view of its custom layout. With no toast shown yet,
     * getLatestToast returns null and this throws, which is why the feedback test checks for null
     * before calling it.
     */
    private static String toast() {
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(AppIds.tv_tips)).getText().toString();
    }

    /** Opens the more-operation panel as the student does, once the lesson plays. */
    private static void openPanel(NewVideoOnliveActivity player) {
        View more = player.findViewById(ViewIds.activity_new_video_iv_more_operation);
        // Marks the lesson as playing before the tap, since the panel is opened only for a playing
        // lesson.
        player.setPlaybackState(true, 1);
        // The panel ignores a tap within 500 ms of the last one (SystemClock starts near 0).
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        more.performClick();
        // Lets callbacks the tap posts within the next 400 ms run, so the panel's buttons can be
        // found and clicked.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    @Test
    public void theChosenSpeedIsMarkedWhenTheSpeedDialogOpensAgain() throws Exception {
        NewVideoOnliveActivity player = open();
        openPanel(player);
        View speed = player.findViewById(ViewIds.iv_gift_more_opration);
        // The panel's gift slot carries the speed-switch label here, so the test checks the label
        // before tapping it.
        assertEquals("倍速切换", ((TextView) player.findViewById(ViewIds.tv_gift_more_opration)).getText().toString());
        speed.performClick();
        Dialog speeds = ShadowDialog.getLatestDialog();
        speeds.findViewById(ViewIds.ll_line_03).performClick();
        // Runs the dismissal and toast posted by the click before they are asserted.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertFalse(speeds.isShowing());
        assertEquals("1.5倍速度播放", toast());

        // Reopened directly through showSpeedDialog, skipping the panel and its tap debounce; only
        // the third line's check mark may be visible.
        player.showSpeedDialog();
        Dialog again = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, again.findViewById(ViewIds.iv_line_03).getVisibility());
        assertEquals(View.GONE, again.findViewById(ViewIds.iv_line_01).getVisibility());
    }

    @Test
    public void aLineChosenFromTheScreenDialogIsShownWhenItOpensAgain() {
        NewVideoOnliveActivity player = open();
        openPanel(player);
        player.findViewById(ViewIds.iv_screen_more_opration).performClick();
        Dialog screen = ShadowDialog.getLatestDialog();
        // Before any choice the first line is the current one.
        assertEquals("当前线路1", ((TextView) screen.findViewById(ViewIds.tv_change_road_more_operation)).getText().toString());
        screen.findViewById(ViewIds.rl_change_line).performClick();
        Dialog lines = ShadowDialog.getLatestDialog();
        // The latest dialog is now the line list, not the screen dialog it was opened from.
        lines.findViewById(ViewIds.ll_line_02).performClick();
        assertFalse(lines.isShowing());
        assertFalse(screen.isShowing());

        player.showScreenDialog();
        assertEquals("当前线路2", ((TextView) ShadowDialog.getLatestDialog().findViewById(ViewIds.tv_change_road_more_operation)).getText().toString());
        player.showLineList();
        assertEquals(View.VISIBLE, ShadowDialog.getLatestDialog().findViewById(ViewIds.iv_line_02).getVisibility());
    }

    @Test
    public void aLecturesIntroductionIsShownAndAnUnknownOneSaysThereIsNone() throws Exception {
        open(61).showIntroduction();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog introduction = ShadowDialog.getLatestDialog();
        View detail = introduction.findViewById(ViewIds.introduction_layout_image);
        // The introduction arrives asynchronously, so visibility is awaited rather than asserted
        // at once.
        waitFor(() -> detail.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, introduction.findViewById(ViewIds.introduction_no_data_layout).getVisibility());

        // A second player is built; getLatestDialog now returns that player's introduction dialog.
        open(7101).showIntroduction();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View none = ShadowDialog.getLatestDialog().findViewById(ViewIds.introduction_no_data_layout);
        waitFor(() -> none.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLessonRatedWithFeedbackShowsTheRatingWhenRatedAgain() throws Exception {
        NewVideoOnliveActivity player = open(7101);
        openPanel(player);
        player.findViewById(ViewIds.iv_comment_teacher_more_opration).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog rating = ShadowDialog.getLatestDialog();
        View before = rating.findViewById(ViewIds.fragment_video_feedback_no_sumbit_layout);
        waitFor(() -> before.getVisibility() == View.VISIBLE);
        View stars = rating.findViewById(ViewIds.fragment_video_feedback_sumbit_ratingbar);
        // The touches below place their x coordinate from the bar's width, so they are sent only
        // once the bar has been laid out.
        waitFor(() -> stars.getWidth() > 0);
        // five stars offer the labels of the top rank (a rating changed before the labels arrived only asks for them: rate again)
        RecyclerView labels = rating.findViewById(ViewIds.fragment_video_feedback_the_comments_section);
        waitFor(() -> {
            if (labels.getAdapter() == null) {
                // Touches are sent only while the label list has no adapter: the left edge first,
                // then one pixel inside the right edge, so the last touch leaves five stars and
                // differs from whatever rating came before.
                stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
                stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
            }
            // The top rank is expected to offer exactly two labels.
            return labels.getChildCount() == 2;
        });
        assertEquals("讲解清晰", ((TextView) labels.getChildAt(0).findViewById(ViewIds.cb_item)).getText().toString());
        ((EditText) rating.findViewById(ViewIds.fragment_video_feedback_sumbit_edit)).setText("讲解清晰");
        rating.findViewById(ViewIds.fragment_video_feedback_sumbit_btn).performClick();
        View after = rating.findViewById(ViewIds.fragment_video_feedback_after_sumbit_layout);
        waitFor(() -> after.getVisibility() == View.VISIBLE);

        // Reopening after submitting shows the after-submit layout, filled from the stored rating:
        // the typed text and five stars.
        player.showEvaluationDialog();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog again = ShadowDialog.getLatestDialog();
        TextView saved = again.findViewById(ViewIds.fragment_video_feedback_my_content);
        waitFor(() -> "讲解清晰".contentEquals(saved.getText()));
        assertEquals(5, ((CustomRatingBar) again.findViewById(ViewIds.fragment_video_feedback_after_sumbit_ratingbar)).getStar());
    }

    @Test
    public void feedbackTickedInTheFeedbackDialogIsSentForTheLesson() throws Exception {
        NewVideoOnliveActivity player = open(7101);
        // This test reaches feedback through the float layout's own dialog rather than the
        // more-operation panel.
        player.findViewById(ViewIds.new_framgment_video_float_show_layout).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        more.findViewById(ViewIds.tv_feedback).performClick();
        // Tapping feedback closes the first dialog before the feedback dialog opens.
        assertFalse(more.isShowing());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog feedback = ShadowDialog.getLatestDialog();
        RecyclerView options = feedback.findViewById(ViewIds.rv_feedback);
        waitFor(() -> options.getAdapter() != null && options.getAdapter().getItemCount() == 3);
        // Measuring and laying out the list makes it create its row views; without this getChildAt
        // returns null. Width is exactly 1080, height at most 1920.
        options.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        options.layout(0, 0, 1080, 1920);
        // The second row is the option whose id is sent as 2, as the optionIds assertion below
        // expects.
        TextView noSound = options.getChildAt(1).findViewById(ViewIds.cb_item);
        assertEquals("没有声音", noSound.getText().toString());
        noSound.performClick();
        feedback.findViewById(ViewIds.btn_submit).performClick();
        assertFalse(feedback.isShowing());
        // Sending is asynchronous; the success toast marks that the row has reached the store.
        waitFor(() -> ShadowToast.getLatestToast() != null && "反馈成功".equals(toast()));
        com.google.gson.JsonObject sent = null;
        // Every row is scanned and the last one for unit 7101 is kept; if none matches, sent stays
        // null and the next assertion throws.
        for (com.google.gson.JsonElement row : ApiServer.store().table("courseAFeedbacks")) {
            if ("7101".equals(row.getAsJsonObject().get("teachUnitId").getAsString())) {
                sent = row.getAsJsonObject();
            }
        }
        assertEquals("[2]", sent.get("optionIds").getAsString());
        // The replayed lesson is sent with isLive "0".
        assertEquals("0", sent.get("isLive").getAsString());
    }

    @Test
    public void theLessonsQuizPapersAreListedForTheStudent() throws Exception {
        CourseEntity course = new CourseEntity();
        course.setCourseId(7101);
        course.setLiveProvider("melsanor");
        course.setCourseLiveStatus(4);
        // The quiz group id is what makes papers available; one paper is expected, offered as not
        // yet answered.
        course.setQuizzesGroupId("55");
        NewVideoOnliveActivity player = Robolectric.buildActivity(NewVideoOnliveActivity.class, NewVideoOnliveActivity.newIntent(
                RuntimeEnvironment.getApplication(), course, 4, "Cost accounting", "POINT", false, "melsanor")).setup().get();
        player.showQuizzesIfAvailable();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        RecyclerView papers = ShadowDialog.getLatestDialog().findViewById(ViewIds.fragment_onlive_quizz_list);
        waitFor(() -> papers.getAdapter() != null && papers.getAdapter().getItemCount() == 1);
        papers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        papers.layout(0, 0, 1080, 1920);
        assertEquals("第一讲随堂考", ((TextView) papers.getChildAt(0).findViewById(ViewIds.item_quizzes_list_content_title)).getText().toString());
        assertEquals("开始答题", ((TextView) papers.getChildAt(0).findViewById(ViewIds.tv_goto_item_quizz_list)).getText().toString());
    }

    /**
     * Builds a submitted record for student 10001 holding two answers, each pairing a question id
     * with an answer. The Object pairs are cast back, so each must hold an Integer then a String
     * or a ClassCastException follows.
     */
    private static JsonObject handedIn(String paperCode, int questionId1, String answer1, int questionId2, String answer2) {
        JsonObject record = new JsonObject();
        record.addProperty("studentId", "10001");
        record.addProperty("paperCode", paperCode);
        record.addProperty("submitted", true);
        JsonArray answers = new JsonArray();
        for (Object[] a : new Object[][] {{questionId1, answer1}, {questionId2, answer2}}) {
            JsonObject answer = new JsonObject();
            answer.addProperty("questionId", (Integer) a[0]);
            answer.addProperty("answer", (String) a[1]);
            answers.add(answer);
        }
        record.add("answers", answers);
        return record;
    }

    /**
     * Searches only rows the list has laid out; a missing title returns null and the caller then
     * fails with a NullPointerException.
     */
    private static View paperRow(RecyclerView papers, String name) {
        for (int i = 0; i < papers.getChildCount(); i++) {
            TextView title = papers.getChildAt(i).findViewById(ViewIds.item_quizzes_list_content_title);
            if (name.contentEquals(title.getText())) return papers.getChildAt(i);
        }
        return null;
    }

    @Test
    public void aHandedInQuizShowsItsOwnResultAfterAnotherQuizsResult() throws Exception {
        // Matches the studentId that handedIn writes, so the player finds those records as this
        // user's.
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        // two quizzes of the lesson handed in: the first all right (4 points), the second half right (2 points)
        JsonObject second = new JsonObject();
        second.addProperty("teachUnitId", 7101);
        second.addProperty("paperId", "7771");
        second.addProperty("paperName", "Lesson 2 quiz");
        // Although this paper is listed as not started and has no record id, the list must offer
        // its result, because a submitted record for paper 7771 exists.
        second.addProperty("quizzesPaperStatusCode", "NOT_START");
        second.addProperty("recordId", "");
        ApiServer.store().table("lessonQuizzes").add(second);
        ApiServer.store().insert("courseBHomeworkRecords", handedIn("9", 101, "A", 102, "B"));
        ApiServer.store().insert("courseBHomeworkRecords", handedIn("7771", 7721, "A", 7722, "A"));
        CourseEntity course = new CourseEntity();
        course.setCourseId(7101);
        course.setCourseName("Cost accounting, lesson 4");
        course.setLiveProvider("melsanor");
        course.setCourseLiveStatus(4);
        course.setQuizzesGroupId("55");
        NewVideoOnliveActivity player = Robolectric.buildActivity(NewVideoOnliveActivity.class, NewVideoOnliveActivity.newIntent(
                RuntimeEnvironment.getApplication(), course, 4, "Cost accounting", "POINT", false, "melsanor")).setup().get();
        player.showQuizzesIfAvailable();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Dialog list = ShadowDialog.getLatestDialog();
        RecyclerView papers = list.findViewById(ViewIds.fragment_onlive_quizz_list);
        waitFor(() -> papers.getAdapter() != null && papers.getAdapter().getItemCount() == 2);
        papers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        papers.layout(0, 0, 1080, 1920);

        // Each pair is a paper title and its expected accuracy text: the first result must read
        // "4", then the second must read "2", not a value left from the first dialog.
        for (String[] quiz : new String[][] {{"第一讲随堂考", "4"}, {"Lesson 2 quiz", "2"}}) {
            // A tap within 500 ms of the last one is ignored (SystemClock starts near 0).
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertEquals("查看成绩", ((TextView) paperRow(papers, quiz[0]).findViewById(ViewIds.tv_goto_item_quizz_list)).getText().toString());
            paperRow(papers, quiz[0]).performClick();
            // Waits until an ExamResultDialog is the latest dialog and is showing, not merely the
            // quiz list.
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof ExamResultDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog result = ShadowDialog.getLatestDialog();
            // The result's views are searched from the window's decor view, and the accuracy text
            // is awaited because the score loads asynchronously.
            View shown = result.getWindow().getDecorView();
            waitFor(() -> shown.findViewById(ViewIds.tv_accurcy) != null
                    && ((TextView) shown.findViewById(ViewIds.tv_accurcy)).getText().length() > 0);
            // The paper title is the failure message, naming which quiz showed the wrong score.
            assertEquals(quiz[0], quiz[1], ((TextView) shown.findViewById(ViewIds.tv_accurcy)).getText().toString());
            // Cancelling and idling makes the old result dialog stop showing, so the next round's
            // wait can only pass on a new one.
            result.cancel();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void aSentGiftPlaysFullScreenThenTheNextQueuedOne() throws Exception {
        NewVideoOnliveActivity player = open();
        View layer = player.findViewById(ViewIds.activity_new_video_gift_full_screen_anim_layout);
        UserSendGiftEntity flowers = new UserSendGiftEntity();
        flowers.setUserGiftName("306");
        UserSendGiftEntity arrow = new UserSendGiftEntity();
        arrow.setUserGiftName("318");
        // Both gifts are queued at once; the layer must stay visible through the first animation
        // and the second, and hide only after both.
        player.showGift(flowers);
        player.showGift(arrow);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, layer.getVisibility());
        // Advances 100 ms per frame of the first animation plus 100 ms spare; with 10 frames that
        // is 1100 ms. The layer is still visible because the second gift is playing.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100 * ExamUtils.flowerGiftIcons.length + 100));
        assertEquals(View.VISIBLE, layer.getVisibility());
        // After the second animation's frames plus the same spare, the queue is empty and the
        // layer is gone.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100 * ExamUtils.arrowAnimFrames.length + 100));
        assertEquals(View.GONE, layer.getVisibility());
    }
}
