/*
 * Tests the per-subject collection screen and the node list and practice review it leads to.
 * Before each test two rows are seeded for student 10001: question 71 as a favourite and question
 * 72 as a mistake, on consecutive days, so the order and labels can be told apart. Each test
 * builds the screen from newIntent with package 12 and a subject. waitFor polls until a text
 * appears, and started picks up the activity a click launched, which is then built from the
 * captured intent to follow the flow.
 */
package com.app.course.newquestionlibrary.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.core.utils.AccountUtils;
import com.app.course.R;
import com.app.course.ViewIds;
import com.app.course.newExamlibrary.homework.NewHomeworkActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import api.ApiServer;

/**
 * A subject's collection (the intent my collected questions builds for a subject): its questions newest first with their
 * mistake / favourite labels, a question opening its practice; the classification by chapter and node, a node opening
 * its own list (CollectorListActivity), whose question opens the node's collected questions read-only at that question.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionCollectorDetailActivityTest {

    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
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

    /**
     * Each pass idles the main looper first, then lays out the content frame and searches,
     * sleeping 10 ms only on a miss, so there are at most 3000 passes (about 30 s). On timeout it
     * fails with the awaited text as the message instead of returning null.
     */
    private static TextView waitFor(Activity activity, String text) throws InterruptedException {
        TextView found = null;
        for (int i = 0; i < 3000 && found == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            View root = activity.findViewById(android.R.id.content);
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            found = find(root, text);
            if (found == null) {
                Thread.sleep(10);
            }
        }
        assertNotNull(text, found);
        return found;
    }

    /**
     * A launch is recorded on the activity when it called startActivity itself and on the
     * application when it went through the application Context, so both are checked, the activity
     * first.
     */
    private static Intent started(Activity activity) {
        Intent intent = Shadows.shadowOf(activity).getNextStartedActivity();
        return intent != null ? intent : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * collectionTime is stored with slashes; the screen shows it with dots, and that dotted form
     * is what the tests wait for.
     */
    private static void collect(int question, String type, String day) {
        JsonObject row = new JsonObject();
        row.addProperty("studentId", "10001");
        row.addProperty("questionId", question);
        row.addProperty("type", type);
        row.addProperty("collectionTime", day);
        ApiServer.store().insert("questionCollections", row);
    }

    /**
     * Runs before each test, so every test starts with a fresh server start and the same two rows.
     */
    @Before
    public void collectTwoQuestions() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        collect(71, "FAVORITE", "2026/12/01");
        collect(72, "WRONG", "2026/12/02");
    }

    private static Activity openSubject() {
        // Package 12 and subject 501 are the ids the seeded questions belong to in what ApiServer
        // serves.
        return Robolectric.buildActivity(QuestionCollectorDetailActivity.class,
                QuestionCollectorDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 12, 501)).setup().get();
    }

    @Test
    public void listsTheSubjectsQuestionsNewestFirstAndOpensOne() throws Exception {
        Activity detail = openSubject();
        TextView newest = waitFor(detail, "2026.12.02");
        // The date text sits two levels below its row, so its grandparent is the row that holds
        // the labels and the type.
        View row = (View) newest.getParent().getParent();
        // Question 72, stored as WRONG, shows label2 and hides label3; the older FAVORITE row
        // shows label3, so each label tracks one collection type.
        assertEquals(View.VISIBLE, row.findViewById(R.id.col_list_label2).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.col_list_label3).getVisibility());
        assertEquals("判断题", ((TextView) row.findViewById(R.id.col_list_type)).getText().toString());
        View older = (View) waitFor(detail, "2026.12.01").getParent().getParent();
        assertEquals(View.VISIBLE, older.findViewById(R.id.col_list_label3).getVisibility());

        // Clicking the newest row starts practice in collection mode at question 72 within subject
        // 501; the target class is compared by name.
        newest.performClick();
        Intent practice = started(detail);
        assertEquals("com.app.course.newExamlibrary.homework.NewHomeworkActivity", practice.getComponent().getClassName());
        assertEquals("QUESTION_START_COLLECTION_NEW", practice.getStringExtra("questionStatus"));
        assertEquals(72, practice.getIntExtra("selectQuestionId", 0));
        assertEquals(501, practice.getIntExtra("subjectId", 0));
    }

    @Test
    public void aSubjectWithNothingCollectedShowsItsEmptyState() throws Exception {
        // Subject 502 has no seeded rows, so the empty view must be visible and the list gone.
        Activity detail = Robolectric.buildActivity(QuestionCollectorDetailActivity.class,
                QuestionCollectorDetailActivity.newIntent(RuntimeEnvironment.getApplication(), 12, 502)).setup().get();
        waitFor(detail, "暂无题目");
        assertEquals(View.VISIBLE, detail.findViewById(R.id.question_empty_view).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.col_detail_list_new).getVisibility());
    }

    @Test
    public void classifiesByNodeAndANodeListsItsQuestions() throws Exception {
        Activity detail = openSubject();
        waitFor(detail, "2026.12.02");
        // Switching to classification groups the same two questions by chapter and node.
        detail.findViewById(R.id.col_detail_classify).performClick();
        TextView node = waitFor(detail, "Assets and liabilities");
        // The node holding both questions shows 2 and Equity shows 0, while the chapter's own
        // element also reads 2.
        assertEquals("2", ((TextView) ((View) node.getParent()).findViewById(R.id.col_classify_right_number)).getText().toString());
        assertEquals("0", ((TextView) ((View) waitFor(detail, "Equity").getParent()).findViewById(R.id.col_classify_right_number)).getText().toString());
        assertEquals("2", ((TextView) ((View) waitFor(detail, "Accounting basics").getParent()).findViewById(R.id.col_classify_left_element)).getText().toString());

        ((View) node.getParent().getParent()).performClick();
        // The click went to the row two levels above the node name; the node list is built from
        // the intent it started and must show both questions and the node name.
        Intent list = started(detail);
        assertEquals(CollectorListActivity.class.getName(), list.getComponent().getClassName());
        Activity nodeList = Robolectric.buildActivity(CollectorListActivity.class, list).setup().get();
        TextView newest = waitFor(nodeList, "2026.12.02");
        waitFor(nodeList, "2026.12.01");
        waitFor(nodeList, "Assets and liabilities");

        newest.performClick();
        Intent practice = started(nodeList);
        assertEquals("com.app.course.newExamlibrary.homework.NewHomeworkActivity", practice.getComponent().getClassName());
        // From the node list, practice opens in node-collection mode with node 901 and the clicked
        // question 72.
        assertEquals("QUESTION_STATUS_COLLECTION_NODE", practice.getStringExtra("questionStatus"));
        assertEquals(901, practice.getIntExtra("lastLevelNodeId", 0));
        assertEquals(72, practice.getIntExtra("selectQuestionId", 0));

        // The review pager holds both of the node's questions, the submit view is gone and the
        // delete button visible.
        NewHomeworkActivity review = Robolectric.buildActivity(NewHomeworkActivity.class, practice).setup().get();
        waitFor(review, "2 > 1");
        waitFor(review, "题目解析");
        assertEquals(2, ((ViewPager) review.findViewById(R.id.activity_new_homework_viewpager)).getAdapter().getCount());
        assertEquals(View.GONE, review.findViewById(ViewIds.submit_have_finished).getVisibility());
        assertEquals(View.VISIBLE, review.findViewById(ViewIds.btn_llyt_delete).getVisibility());
    }
}
