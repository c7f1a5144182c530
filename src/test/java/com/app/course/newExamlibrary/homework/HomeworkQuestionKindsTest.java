/*
 * Checks how a homework paper of four question kinds is shown, reported, handed in and analysed,
 * plus two view-level cases built without the server. The main test opens paper 3801 through
 * RouteNavigator; page turns the ViewPager and keeps laying out the window until the
 * ExamPagerAdapter's fragment for that position has a view. texts flattens a page's TextViews into
 * a list in tree order, so labels can be found and their neighbours read. Order matters: the fault
 * is reported on the first page and the written answer typed on the second before the paper is
 * handed in and the analysis searched.
 */
package com.app.course.newExamlibrary.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.core.RouteNavigator;
import com.app.course.R;
import com.app.course.ViewIds;
import com.app.course.entity.ExamScorePointEntity;
import com.app.course.exam.ExamBlankEntity;
import com.app.course.exam.ExamQuestionEntity;
import com.app.course.newExamlibrary.ExamErrorDialog;
import com.app.course.newExamlibrary.NewExamAnalysisView;
import com.app.course.newExamlibrary.NewExamQuestionView;
import com.app.course.newExamlibrary.questionResult.NewHomeWorkResultActivity;
import com.app.ucapp.Shell;
import com.google.gson.JsonElement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import api.ApiServer;

/**
 * A lesson's homework paper holding a fill-in, a written answer, a comprehensive and a reading question (paper 3801 of
 * api-question-kinds.json): each kind shows its own page, a fault in a question is reported from the bottom bar, and once
 * handed in the analysis lists the written answer's score points.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkQuestionKindsTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        Shell.routeFromThisApplication();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Idles first, then polls up to 3000 times 10 ms apart, about 30 seconds.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    /**
     * Depth-first in child order; a TextView ends the descent, so an EditText's text is collected
     * too. The list keeps tree order, which lets callers read the entry right after a label.
     */
    private static void collect(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    /** The page at a position, turned to and laid out as on a phone screen. */
    private static View page(NewHomeworkActivity activity, ViewPager pager, int position) throws InterruptedException {
        // Jumps without smooth scrolling so the pager settles on the position at once.
        pager.setCurrentItem(position, false);
        View decor = activity.getWindow().getDecorView();
        waitFor(() -> {
            // Height is EXACTLY 1920 here, unlike the AT_MOST used for lists, so the pager fills a
            // whole screen; layout is repeated each round because the pager creates page fragments
            // as it lays out.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            // Ready once the adapter's fragment at that position has created its view.
            return ((ExamPagerAdapter) pager.getAdapter()).getFragment(position).getView() != null;
        });
        return ((ExamPagerAdapter) pager.getAdapter()).getFragment(position).getView();
    }

    @Test
    public void eachKindOfQuestionShowsItsPageAndAFaultIsReported() throws Exception {
        RouteNavigator.openExamHomeworkWithPaper("3801", 58);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        NewHomeworkActivity activity = Robolectric.buildActivity(NewHomeworkActivity.class, started).setup().get();
        ViewPager pager = activity.findViewById(R.id.activity_new_homework_viewpager);
        // Four pages, one per question kind.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);

        View fill = page(activity, pager, 0);
        // The collected texts are the failure message, so a mismatch shows what the page held.
        assertTrue(texts(fill).toString(), texts(fill).stream().anyMatch(t -> t.startsWith("Assets = liabilities +")));
        // The bottom bar's report button opens an ExamErrorDialog for the question on screen, 3811
        // here.
        activity.findViewById(ViewIds.btn_wrong).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        assertTrue(report instanceof ExamErrorDialog);
        RecyclerView kinds = report.findViewById(ViewIds.mistak_type_list);
        // The kinds list is laid out by hand so its rows exist before one is read.
        kinds.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        kinds.layout(0, 0, 1080, 1920);
        assertEquals("答案", ((TextView) kinds.getChildAt(2)).getText().toString());
        kinds.getChildAt(2).performClick();
        report.findViewById(ViewIds.btn_mistak_submit).performClick();
        waitFor(() -> !report.isShowing());
        boolean stored = false;
        for (JsonElement row : ApiServer.store().table("practiceErrorReports")) {
            // Labels are stored joined with a trailing comma, so one chosen kind reads
            // RESULT_CONTENT_WRONG followed by a comma; any stored row matching both fields
            // passes.
            stored |= "3811".equals(row.getAsJsonObject().get("questionId").getAsString())
                    && "RESULT_CONTENT_WRONG,".equals(row.getAsJsonObject().get("errorLabels").getAsString());
        }
        assertTrue(stored);

        View essay = page(activity, pager, 1);
        EditText input = essay.findViewById(ViewIds.discuss_question_input);
        assertEquals("请输入你的答案", input.getHint().toString());
        input.setText("assets and equity");
        // The counter shows the typed length: assets (6), a space, and (3), a space and equity (6)
        // make 17.
        assertEquals("17", ((TextView) essay.findViewById(ViewIds.discuss_question_count)).getText().toString());
        // numbered over the whole paper, the last reading question's sub-question fourth
        assertEquals("/4", ((TextView) essay.findViewById(ViewIds.qestion_title_total)).getText().toString());

        View comprehensive = page(activity, pager, 2);
        // The title carries the question's score as a decimal, 2.0.
        assertEquals("综合题（2.0分）", ((TextView) comprehensive.findViewById(ViewIds.fragment_exam_synthesise_question_title)).getText().toString());
        assertTrue(texts(comprehensive).contains("A firm buys stock for 100 cash."));

        View reading = page(activity, pager, 3);
        assertEquals("阅读理解", ((TextView) reading.findViewById(ViewIds.cloze_question_title_name)).getText().toString());
        assertTrue(texts(reading).toString(), texts(reading).stream().anyMatch(t -> t.startsWith("Cash is")));

        // handed in, the analysis from the result lists the written answer's score points
        activity.findViewById(ViewIds.submit_have_finished).performClick();
        // The latest dialog is the confirmation; its submit button hands the paper in.
        ShadowDialog.getLatestDialog().findViewById(ViewIds.item_quizzes_submit_btn).performClick();
        waitFor(activity::isFinishing);
        // The result was started from the homework activity itself, so its intent is taken from
        // that activity's shadow, not the application's.
        NewHomeWorkResultActivity result = Robolectric.buildActivity(NewHomeWorkResultActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        View find = result.findViewById(ViewIds.homework_find_result);
        waitFor(() -> find.getVisibility() == View.VISIBLE);
        // Tapping the find-result view starts the analysis as another NewHomeworkActivity.
        find.performClick();
        NewHomeworkActivity analysis = Robolectric.buildActivity(NewHomeworkActivity.class,
                Shadows.shadowOf(result).getNextStartedActivity()).setup().get();
        ViewPager analysisPager = analysis.findViewById(R.id.activity_new_homework_viewpager);
        waitFor(() -> analysisPager.getAdapter() != null && analysisPager.getAdapter().getCount() == 4);
        View analysed = page(analysis, analysisPager, 1);
        View decor = analysis.getWindow().getDecorView();
        // Laid out again each round until the score point text equity appears, since the analysis
        // fills in after its data arrives.
        waitFor(() -> {
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            return texts(analysed).contains("equity");
        });
        List<String> shown = texts(analysed);
        // The entry right after the point label assets is that point's score, 0 points.
        assertEquals("得0分", shown.get(shown.indexOf("assets") + 1));
    }

    @Test
    public void aJudgedEssaysPointWithNoScoreReadsNotScored() {
        // Built in memory without the server: a score point with content but no score.
        ExamScorePointEntity point = new ExamScorePointEntity();
        point.pointContent = "equity";
        ExamQuestionEntity essay = new ExamQuestionEntity();
        essay.scorePointList.add(point);
        ExamQuestionEntity question = new ExamQuestionEntity();
        question.questionType = "JUDGE_ESSAY";
        // The essay holding the point sits second, behind an empty sub-question, under a
        // JUDGE_ESSAY parent.
        question.subQuestion = Arrays.asList(new ExamQuestionEntity(), essay);
        NewExamAnalysisView analysis = new NewExamAnalysisView(Robolectric.buildActivity(Activity.class).setup().get());
        analysis.setQuestion(question);
        RecyclerView points = analysis.findViewById(ViewIds.rv_answer_detail);
        points.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        points.layout(0, 0, 1080, 1920);
        List<String> shown = texts(points);
        // The entry after the point's content is its not-scored label.
        assertEquals("未得分", shown.get(shown.indexOf("equity") + 1));
    }

    @Test
    public void aFillInShownKeepsItsAnswerWhenAQuestionWithNoTextComes() {
        NewExamQuestionView view = new NewExamQuestionView(Robolectric.buildActivity(Activity.class).setup().get(), null);
        ExamQuestionEntity shown = new ExamQuestionEntity();
        shown.questionId = 3811;
        // The content holds one blank placeholder image, matching the single ExamBlankEntity.
        shown.questionContent = "Assets = liabilities + <img src=\"__blank__placeholder\">";
        shown.blankList.add(new ExamBlankEntity());
        ExamQuestionEntity empty = new ExamQuestionEntity();
        empty.questionId = 3812;
        empty.blankList.add(new ExamBlankEntity());
        // Shows 3811, fills its first blank, then switches to 3812, which has a blank but no
        // content; the kept answer must still belong to 3811.
        view.onQuestionChecked(shown, false);
        view.fillBlank(0, "equity");
        view.onQuestionChecked(empty, false);
        assertEquals(3811, view.getAnswer().get(0).getQuestionId());
    }
}
