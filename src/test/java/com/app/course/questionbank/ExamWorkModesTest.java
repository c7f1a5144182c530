/*
 * Drives the practice engine end to end. Each test calls a RouteNavigator entry, catches the
 * intent it starts on the application's shadow, and builds that screen with it, going from guide
 * to questions to result and rank. Answers are given by tapping option rows, typing into edit
 * texts and pressing each page's buttons, with the main looper idled after each action so posted
 * work runs. What the server recorded is read back from its store tables exerciseRecords,
 * questionCollections and practiceErrorReports and checked with the screens' texts. Within a test
 * the steps must keep their order, since each acts on the page the step before left in view.
 */
package com.app.course.questionbank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.core.RouteNavigator;
import com.app.core.utils.AccountUtils;
import com.app.course.ColorRes2;
import com.app.course.ViewIds;
import com.app.course.questionbank.groupguide.GroupWorkGuideActivity;
import com.app.course.questionbank.rank.ExamRankActivity;
import com.app.ucapp.Shell;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import api.ApiServer;

/**
 * The practice engine's other kinds of paper, each opened as the app opens it: a lesson's homework started in exam mode
 * from its guide (handed in, scored, ranked), a study group's homework practised from its guide, a study report's and a
 * lesson fragment's knowledge point; each question judged on its page, and the result screen its result button opens;
 * on the way a question collected, an error reported and the night mode set.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamWorkModesTest {

    @Before
    public void setUp() throws Exception {
        Shell.routeFromThisApplication();
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        // Night mode is reset to off before each test, so the night-mode step starts from day
        // colours.
        AccountUtils.setNightMode(RuntimeEnvironment.getApplication(), false);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // One idle before the first check, so tasks already posted run even when the condition is
        // already true. Up to 3000 rounds of 10 ms follow, about 30 seconds, then the assert fails
        // the test.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static TextView find(View view, String text) {
        // contentEquals compares the CharSequence itself, so styled text matches without toString;
        // only shown views count, and the first depth-first match is returned.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View layout(Activity activity) {
        View root = activity.findViewById(android.R.id.content);
        // The same fixed phone size each time, so a page shown since the last call gets its list
        // rows built before find looks at them.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** Taps the option row showing text on the page in view. */
    private static void tap(Activity activity, String text) throws InterruptedException {
        // Lays the content out first, so a freshly shown page has its option rows.
        tap(layout(activity), text);
    }

    private static void tap(View root, String text) throws InterruptedException {
        waitFor(() -> find(root, text) != null);
        View option = find(root, text);
        // Climbs to the direct child of a RecyclerView, the option row that takes the click; the
        // text must sit inside a list item, else the climb runs off the view tree.
        while (!(option.getParent() instanceof RecyclerView)) {
            option = (View) option.getParent();
        }
        option.performClick();
        // Runs the work the click posted, such as judging or moving the pager.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of the question in view. */
    private static View page(ExamWorkActivity work) {
        ViewPager pager = work.findViewById(ViewIds.vp_exam_work);
        // The adapter's fragment for the current item; requireView throws if that fragment has no
        // view yet.
        return ((ExamWorkAdapter) pager.getAdapter()).getFragment(pager.getCurrentItem()).requireView();
    }

    private static Intent next(Class<?> screen) throws InterruptedException {
        // Intents are read from the application's shadow, whichever context started them; peek
        // waits without consuming, then getNextStartedActivity consumes the intent so the next
        // call sees the following one.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static <T extends Activity> T open(Class<T> screen) throws InterruptedException {
        // Building with the intent hands its extras to the new screen.
        return Robolectric.buildActivity(screen, next(screen)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject answer(String paperCode, String questionId) {
        // Scans every record for one with this paper code whose answers object has the question id
        // as a key; the first such record wins, and null comes back if none has it.
        for (JsonElement e : ApiServer.store().table("exerciseRecords")) {
            JsonObject r = e.getAsJsonObject();
            if (paperCode.equals(r.get("paperCode").getAsString()) && r.getAsJsonObject("answers").has(questionId)) {
                return r.getAsJsonObject("answers").getAsJsonObject(questionId);
            }
        }
        return null;
    }

    /** The result button, once the last question is answered, opens the result screen it routes to. */
    private static ExamWorkResultActivity result(ExamWorkActivity work) throws InterruptedException {
        View button = work.findViewById(ViewIds.tv_go_result);
        // The button shows only once the last question is answered; the wait on tv_right below
        // lets the result load before its texts are read.
        waitFor(() -> button.getVisibility() == View.VISIBLE);
        button.performClick();
        ExamWorkResultActivity result = open(ExamWorkResultActivity.class);
        waitFor(() -> !text(result, com.app.course.R.id.tv_right).isEmpty());
        return result;
    }

    @Test
    public void aLessonsHomeworkInExamModeIsHandedInScoredAndRanked() throws Exception {
        RouteNavigator.openExamHomework(RuntimeEnvironment.getApplication(), "3701", 57, 0, true, false);
        GroupWorkGuideActivity guide = open(GroupWorkGuideActivity.class);
        // The start button is clicked only after the guide shows its normal view.
        waitFor(() -> guide.findViewById(ViewIds.normalView).getVisibility() == View.VISIBLE);
        guide.findViewById(ViewIds.start).performClick();
        ExamWorkActivity work = open(ExamWorkActivity.class);
        ViewPager pager = work.findViewById(ViewIds.vp_exam_work);

        // exam mode: an option is kept unjudged and the next question follows
        tap(work, "4");
        // Advancing the clock 600 ms runs tasks posted with a delay, here the move to the second
        // question; a plain idle does not run them.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, pager.getCurrentItem());
        // the answer card counts the questions left and offers the hand-in
        work.findViewById(ViewIds.iv_exam_card).performClick();
        Dialog card = ShadowDialog.getLatestDialog();
        // One of two questions answered, so the card counts one left and its button offers hand-in
        // with results.
        assertEquals("还有1道题未作答", ((TextView) card.findViewById(ViewIds.tv_un_answer_count)).getText().toString());
        assertEquals("交卷并查看结果", ((TextView) card.findViewById(ViewIds.tv_restart)).getText().toString());
        card.findViewById(ViewIds.iv_exam_card_close).performClick();
        tap(work, "对");
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // On the last question the result button reads "提交".
        assertEquals("提交", text(work, ViewIds.tv_go_result));

        ExamWorkResultActivity result = result(work);
        // The tapped option "4" is stored as B, and question 92 is recorded with code 2.
        assertEquals("B", answer("3701", "91").get("answer").getAsString());
        assertEquals(2, answer("3701", "92").get("correct").getAsInt());
        assertEquals("本次得分", text(result, com.app.course.R.id.tv_right));
        // 2 points of a total 5, and 50%, one of the two questions.
        assertEquals("2", text(result, com.app.course.R.id.tv_right_num));
        assertEquals("总分5分", text(result, com.app.course.R.id.tv_tips));
        assertEquals("正确率50%", text(result, com.app.course.R.id.tv_short_tip));
        // second of the paper's three: Lin 5, this student 2, Chen 0
        assertEquals("2", text(result, com.app.course.R.id.tv_result_correct_count));

        result.findViewById(com.app.course.R.id.tv_correct_count).performClick();
        ExamRankActivity rank = open(ExamRankActivity.class);
        // The wait holds until the ranking has loaded its total of three.
        waitFor(() -> "本次共3人参加考试".equals(text(rank, ViewIds.tv_total_num)));
        assertEquals("2", text(rank, ViewIds.tv_mine_rank));
        // the podium is the whole ranking's top three, the student's own row among them
        assertEquals("Lin", text(rank, ViewIds.tv_nick_name_1));
        // The own name is compared with the mine row's name rather than a fixed string.
        assertEquals(text(rank, ViewIds.tv_mine_name), text(rank, ViewIds.tv_nick_name_2));
        assertEquals("Chen", text(rank, ViewIds.tv_nick_name_3));
    }

    @Test
    public void aGroupsHomeworkIsPractisedFromItsGuideQuestionByQuestion() throws Exception {
        // Group paper 3702; on its guide switchPracticeLayout, not start, opens the questions,
        // each judged on its own page.
        RouteNavigator.openGroupHomeworkExam(RuntimeEnvironment.getApplication(), 7, "3702", "Group 7 homework", 8, true, false, 0);
        GroupWorkGuideActivity guide = open(GroupWorkGuideActivity.class);
        waitFor(() -> guide.findViewById(ViewIds.normalView).getVisibility() == View.VISIBLE);
        guide.findViewById(ViewIds.switchPracticeLayout).performClick();
        ExamWorkActivity work = open(ExamWorkActivity.class);

        // a multiple choice: the submit button waits for a checked option, then judges; pressed again it goes on
        tap(work, "Cash");
        // Both options stay checked; the first bottomButton press judges and shows the analysis,
        // the second moves on.
        tap(work, "Stock");
        page(work).findViewById(ViewIds.bottomButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, page(work).findViewById(ViewIds.analysisView).getVisibility());
        page(work).findViewById(ViewIds.bottomButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // a fill-in question: the blank's answer typed, judged against the blank's answer
        View blank = page(work);
        assertEquals("第1空", ((TextView) blank.findViewById(ViewIds.sequence)).getText().toString());
        ((EditText) blank.findViewById(ViewIds.editText)).setText(" equity ");
        blank.findViewById(ViewIds.bottomButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, blank.findViewById(ViewIds.analysisView).getVisibility());
        layout(work);
        assertEquals("equity", ((TextView) blank.findViewById(ViewIds.answer)).getText().toString());
        blank.findViewById(ViewIds.bottomButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // a cloze: the passage above, the blank's choice on its sub page below
        assertNotNull(find(layout(work), "Cash is ____ asset."));
        tap(work, "an");
        // The record for question 99 is awaited, since it is the last answer given.
        waitFor(() -> answer("3702", "99") != null);
        assertEquals(1, answer("3702", "93").get("correct").getAsInt());
        assertEquals(1, answer("3702", "96").get("correct").getAsInt());
        // The cloze's entry carries the blank's sub id, 991, beside the parent question id.
        assertEquals(991, answer("3702", "99").get("questionSubId").getAsInt());
        assertEquals(1, answer("3702", "99").get("correct").getAsInt());

        ExamWorkResultActivity result = result(work);
        assertEquals("正确率", text(result, com.app.course.R.id.tv_right));
        // All three questions right gives 100% and the top praise; tv_next_knowledge stays gone
        // for group homework, unlike the study report below.
        assertEquals("100%", text(result, com.app.course.R.id.tv_right_num));
        assertEquals("超级学霸", text(result, com.app.course.R.id.tv_short_tip));
        assertEquals("3", text(result, com.app.course.R.id.tv_result_correct_count));
        assertEquals(View.GONE, result.findViewById(com.app.course.R.id.tv_next_knowledge).getVisibility());
    }

    @Test
    public void aStudyReportsPointIsJudgedAWrittenAnswerMarkedAManyToManyDoneAndTheResultShown() throws Exception {
        // Opens 971 as a STUDY_REPORT paper straight on the question screen, with no guide in
        // between.
        RouteNavigator.openExamWork(971, 0, "STUDY_REPORT");
        ExamWorkActivity work = open(ExamWorkActivity.class);

        // a judgement: judged on the tap, its analysis and the next button shown
        tap(work, "错");
        // A tap alone judges a judgement question: no submit press comes before the analysis and
        // the next button show.
        assertEquals(View.VISIBLE, page(work).findViewById(ViewIds.judge_analysis).getVisibility());
        assertEquals("下一题", ((TextView) page(work).findViewById(ViewIds.tv_submit)).getText().toString());
        page(work).findViewById(ViewIds.tv_submit).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // a written answer: marked by the server against the question's score points (one of two here)
        View essay = page(work);
        // The answer can be revealed before anything is written.
        assertEquals(View.VISIBLE, essay.findViewById(ViewIds.seeAnswerNow).getVisibility());
        ((EditText) essay.findViewById(ViewIds.editText)).setText("Assets on one side");
        essay.findViewById(ViewIds.tv_submit).performClick();
        // The server marks the essay, so the analysis shows only after its reply; the wait covers
        // that.
        waitFor(() -> essay.findViewById(ViewIds.writing_analysis).getVisibility() == View.VISIBLE);
        assertEquals("Assets on one side", ((TextView) essay.findViewById(ViewIds.tv_my_answer_content)).getText().toString());
        essay.findViewById(ViewIds.tv_next).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // a many-to-many: each blank's choice on its own sub page, all judged with the submit button
        ViewPager blanks = page(work).findViewById(ViewIds.vp_many_to_many);
        // Lays out again so the inner pager has built its two sub pages; getChildAt(0) and
        // getChildAt(1) are then the first and second blanks.
        layout(work);
        tap(blanks.getChildAt(0), "an asset");
        // Choosing on the first sub page moves the inner pager to the second blank.
        assertEquals(1, blanks.getCurrentItem());
        tap(blanks.getChildAt(1), "a liability");
        assertEquals(View.VISIBLE, page(work).findViewById(ViewIds.tv_submit).getVisibility());
        page(work).findViewById(ViewIds.tv_submit).performClick();
        // The wait is on question 90, the many-to-many answered last.
        waitFor(() -> answer("3703", "90") != null);
        assertEquals(2, answer("3703", "94").get("correct").getAsInt());
        assertEquals(3, answer("3703", "97").get("correct").getAsInt());
        // The essay's code 3 comes with 1.0 points, one of its two score points.
        assertEquals(1.0, answer("3703", "97").get("stuScore").getAsDouble(), 0);
        assertEquals(1, answer("3703", "90").get("correct").getAsInt());

        ExamWorkResultActivity result = result(work);
        // Only question 90 is coded 1: 1 of 3 shows as 33%, and the other two make the wrong count
        // 2.
        assertEquals("33%", text(result, com.app.course.R.id.tv_right_num));
        assertEquals("再接再厉", text(result, com.app.course.R.id.tv_short_tip));
        assertEquals("2", text(result, com.app.course.R.id.tv_result_wrong_count));
        // The next-point button shows for a study report.
        assertEquals(View.VISIBLE, result.findViewById(com.app.course.R.id.tv_next_knowledge).getVisibility());
    }

    @Test
    public void aLessonFragmentsPointIsCollectedJudgedHalfRightReportedShownAtNightAndItsCompositeQuestionsDone() throws Exception {
        // The lesson-fragment paper 972, opened the same way.
        RouteNavigator.openExamWork(972, 0, "QUESTION_CHIP_EXERCISE");
        ExamWorkActivity work = open(ExamWorkActivity.class);

        // favourites: the toolbar's star adds the question to the student's collection
        waitFor(() -> find(layout(work), "Loans") != null);
        work.findViewById(ViewIds.iv_exam_collection).performClick();
        // The wait for the star's selected state lets the request finish before the store is
        // checked for question 95.
        waitFor(() -> work.findViewById(ViewIds.iv_exam_collection).isSelected());
        assertNotNull(ApiServer.store().find("questionCollections", "questionId", "95"));

        tap(work, "Loans");
        page(work).findViewById(ViewIds.bottomButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // an error reported from the analysis: a kind picked and a description written
        page(work).findViewById(ViewIds.tv_analysis_error).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        // The report kind is an option row in the dialog's own list, so the search runs on the
        // dialog's decor view, not the activity's; picking "答案" is expected to store the label
        // RESULT_CONTENT_WRONG.
        tap(report.getWindow().getDecorView(), "答案");
        ((EditText) report.findViewById(ViewIds.et_report_error)).setText("C is right too");
        report.findViewById(ViewIds.tv_report_error).performClick();
        // The dialog closing marks the report as sent; the stored row is read after it.
        waitFor(() -> !report.isShowing());
        JsonObject reported = ApiServer.store().find("practiceErrorReports", "questionId", "95");
        assertEquals("RESULT_CONTENT_WRONG", reported.get("errorLabels").getAsString());
        assertEquals("C is right too", reported.get("errorDetail").getAsString());

        // the night mode set in the settings: the page takes the night colours
        work.findViewById(ViewIds.iv_exam_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(ViewIds.ll_night_mode).performClick();
        // Advancing the clock 100 ms runs delayed tasks before the mode and the colour are read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(AccountUtils.isNightMode(work));
        // The result button's text colour must equal the night colour resource, resolved with the
        // activity's context.
        assertEquals(ContextCompat.getColor(work, ColorRes2.color_value_t50_ffffff),
                ((TextView) work.findViewById(ViewIds.tv_go_result)).getCurrentTextColor());

        // a comprehensive question: its material above, its sub-question judged on its own page below
        page(work).findViewById(ViewIds.bottomButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(find(layout(work), "A firm buys stock for 100 cash."));
        tap(work, "nothing");
        // next leads from the comprehensive question's sub-question to the following question.
        page(work).findViewById(ViewIds.next).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // a judgement with its reason: the choice right and the reason marked by the server on its score point
        View discussion = page(work);
        tap(discussion, "right");
        ((EditText) discussion.findViewById(ViewIds.editText)).setText("one asset replaces another");
        discussion.findViewById(ViewIds.bottomButton).performClick();
        // The wait is on question 89's record, the last one handed in.
        waitFor(() -> answer("3704", "89") != null);
        assertEquals("one asset replaces another", ((TextView) discussion.findViewById(ViewIds.answerTv)).getText().toString());
        // Question 95, answered Loans, is stored as B with code 3, the half-right the test's name
        // gives.
        assertEquals(3, answer("3704", "95").get("correct").getAsInt());
        assertEquals("B", answer("3704", "95").get("answer").getAsString());
        // The comprehensive question's sub-question is stored under its own sub id, 981, coded 1.
        assertEquals(981, answer("3704", "98").get("questionSubId").getAsInt());
        assertEquals(1, answer("3704", "98").get("correct").getAsInt());
        // the reason's entry, handed in last under the parent, marked with its point's score
        assertEquals(892, answer("3704", "89").get("questionSubId").getAsInt());
        assertEquals(1, answer("3704", "89").get("correct").getAsInt());
        // The reason earns 2.0 points on its score point.
        assertEquals(2.0, answer("3704", "89").get("stuScore").getAsDouble(), 0);
    }

    @Test
    public void aJudgementWithItsReasonRevealedMarksTheRightChoiceOnly() throws Exception {
        // Same paper as above, reached without collecting, reporting or night mode: two
        // bottomButton presses judge the first question and move on, then the comprehensive
        // sub-question is answered and next pressed.
        RouteNavigator.openExamWork(972, 0, "QUESTION_CHIP_EXERCISE");
        ExamWorkActivity work = open(ExamWorkActivity.class);
        tap(work, "Loans");
        page(work).findViewById(ViewIds.bottomButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        page(work).findViewById(ViewIds.bottomButton).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        tap(work, "nothing");
        page(work).findViewById(ViewIds.next).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // the answer revealed: the right choice is marked, the wrong one stays plain
        View discussion = page(work);
        // The answer is revealed without a choice made, so any mark comes from the reveal, not
        // from a tap.
        discussion.findViewById(ViewIds.seeAnswerNow).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Lays the page out so the option rows exist before they are searched.
        layout(work);
        assertEquals(View.VISIBLE, optionRow(discussion, "right").findViewById(ViewIds.optionResult).getVisibility());
        // INVISIBLE, not GONE: the wrong row keeps the mark's space but shows nothing.
        assertEquals(View.INVISIBLE, optionRow(discussion, "wrong").findViewById(ViewIds.optionResult).getVisibility());
    }

    private static View optionRow(View root, String text) {
        // The same climb as tap, up to the option row, but with no wait or click; find returns
        // only shown views, so the text must be visible.
        View row = find(root, text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }
}
