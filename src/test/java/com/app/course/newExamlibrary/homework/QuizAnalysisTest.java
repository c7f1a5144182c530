/*
 * Inserts a handed-in quiz record for paper 7771, with answer B to questions 7721 and 7722. It
 * shows the quiz result dialog over a bare activity and clicks its find-result view. It then
 * builds the exercise activity from the started intent. It checks the analysis title and that, in
 * the first child page's options, only the second option is checked. waitFor here idles once
 * before polling and allows up to 3000 rounds, about 30 seconds.
 */
package com.app.course.newExamlibrary.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.core.utils.AccountUtils;
import com.app.course.R;
import com.app.course.StyleRes2;
import com.app.course.ViewIds;
import com.app.course.exam.answerSheet.ExamAnswerOptionsView;
import com.app.course.newExamlibrary.questionResult.ExamResultDialog;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/**
 * A lesson quiz handed in, its analysis opened from the quiz result as the lesson's quiz list shows it: the quiz's
 * questions read-only under the analysis title, each with the student's answer checked.
 */
@RunWith(RobolectricTestRunner.class)
public class QuizAnalysisTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The first idle runs work already posted, so a condition that is met at once needs no
        // sleep.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        view.layout(0, 0, 1080, 1920);
    }

    @Test
    public void theAnalysisOfAHandedInQuizShowsTheAnswersGiven() throws Exception {
        JsonObject record = new JsonObject();
        record.addProperty("studentId", "10001");
        record.addProperty("paperCode", "7771");
        // Both questions are answered B, and the checks below expect B at option index 1.
        record.add("answers", JsonParser.parseString("[{\"questionId\":7721,\"answer\":\"B\"},{\"questionId\":7722,\"answer\":\"B\"}]"));
        record.addProperty("submitted", true);
        // insert returns the stored row, and its id is passed to the dialog.
        int recordId = ApiServer.store().insert("courseBHomeworkRecords", record).get("id").getAsInt();
        // A plain Activity gives the dialog a context and a window to show in.
        Activity lesson = Robolectric.buildActivity(Activity.class).setup().get();
        ExamResultDialog result = new ExamResultDialog(lesson, StyleRes2.reportShareDialogTheme, recordId, 77, true,
                "Lesson 7 quiz", "55", false, "QUESTION_EXAM_QUIZZES");
        result.show();
        View find = result.findViewById(ViewIds.exam_find_result);
        // The find-result view becomes visible only after the dialog has loaded the record.
        waitFor(() -> find.getVisibility() == View.VISIBLE);
        find.performClick();

        // Clicking the view starts the exercise activity through the application, and the test
        // reads that intent back.
        Intent open = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewHomeworkActivity.class.getName(), open.getComponent().getClassName());
        NewHomeworkActivity activity = Robolectric.buildActivity(NewHomeworkActivity.class, open).setup().get();
        ViewPager pager = activity.findViewById(R.id.activity_new_homework_viewpager);
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        // In this mode the title reads 题目解析, question analysis.
        assertEquals("题目解析", ((TextView) activity.findViewById(ViewIds.title_content)).getText().toString());
        layout(activity.getWindow().getDecorView());
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        layout(activity.getWindow().getDecorView());
        RecyclerView options = pager.getChildAt(0).findViewById(ViewIds.choice_question_options);
        // Option 0 (A) is unchecked and option 1 (B) is checked, which matches the stored answer
        // B.
        assertFalse(((ExamAnswerOptionsView) options.getChildAt(0).findViewById(ViewIds.item_option_title)).isChecked());
        assertTrue(((ExamAnswerOptionsView) options.getChildAt(1).findViewById(ViewIds.item_option_title)).isChecked());
    }
}
