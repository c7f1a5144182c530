/*
 * Walks the chapter practice screens against the local ApiServer. Records are inserted first, then
 * AllSubjectsActivity and ChapterActivity are built and searched by the text they show. find walks
 * the view tree for a TextView with the given text, layout sizes the content root before each
 * search so lists have rows, and waitFor polls until data arrives. Clicks are checked by the
 * intents they start, read from the activity's shadow or, for route-based starts, from the
 * application's.
 */
package com.app.course.newquestionlibrary.chapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.google.gson.JsonObject;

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
 * All subjects (from the question bank home's entry): a tab a package, the first package's subjects with the questions
 * the student answered; a subject opens its chapters, where a chapter's nodes show what is done and the resume bar goes
 * on at the node last practised; a real exam paper handed in counts as done and opens its result, a mock paper not started opens by its code.
 */
@RunWith(RobolectricTestRunner.class)
public class AllSubjectsActivityTest {

    @Before
    public void setUp() throws Exception {
        com.app.ucapp.Shell.routeFromThisApplication();
        ApiServer.start();
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
    }

    /**
     * Polls up to 2000 times 10 ms apart, about 20 seconds, idling after each sleep. Unlike the
     * helper in the homework tests, it does not idle before the first check.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Searches depth-first in child order for the first TextView whose text equals the string, or
     * returns null when nothing matches. contentEquals compares any CharSequence, so styled text
     * matches too.
     */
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
     * Measures and places the content root at exactly 1080 by 1920 and returns it. A call inside
     * find therefore lays out the newest views before they are searched.
     */
    private static View layout(android.app.Activity activity) {
        View root = activity.findViewById(android.R.id.content);
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    @Test
    public void aSubjectOpensItsChaptersAndTheResumeBarGoesOn() throws Exception {
        // Paper 3101's practice record has one key in answers, question 71, so one of its two
        // questions counts as answered.
        JsonObject answers = new JsonObject();
        answers.add("71", new JsonObject());
        JsonObject record = new JsonObject();
        record.addProperty("studentId", "10001");
        record.addProperty("paperCode", "3101");
        record.add("answers", answers);
        ApiServer.store().insert("exerciseRecords", record);
        // A handed-in record for real exam paper 3105. Its id is read later from this same object,
        // so the test relies on insert putting the id on it.
        JsonObject handedIn = new JsonObject();
        handedIn.addProperty("studentId", "10001");
        handedIn.addProperty("paperCode", "3105");
        handedIn.addProperty("submitted", true);
        ApiServer.store().insert("courseBHomeworkRecords", handedIn);

        AllSubjectsActivity all = Robolectric.buildActivity(AllSubjectsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AllSubjectsActivity.class)).setup().get();
        // The subject list loads after the screen opens; waiting on the subject name covers that.
        waitFor(() -> find(layout(all), "Basic accounting") != null);
        // the title string that StringResources names by its id
        assertEquals("章节练习", ((TextView) all.findViewById(ViewIds.actionbarTitle)).getText().toString());
        assertNotNull(find(layout(all), "Law"));
        TextView subject = find(layout(all), "Basic accounting");
        // The progress views are found through the subject label's parent: 1 answered over a total
        // of 2, from the record above.
        ViewGroup row = (ViewGroup) subject.getParent();
        assertEquals("1", ((TextView) row.findViewById(ViewIds.tv_course_progress)).getText().toString());
        assertEquals("/2", ((TextView) row.findViewById(ViewIds.tv_course_total_progress)).getText().toString());

        // The row click starts ChapterActivity from the activity itself, so the activity's shadow
        // holds the intent.
        row.performClick();
        Intent chapters = Shadows.shadowOf(all).getNextStartedActivity();
        assertEquals(ChapterActivity.class.getName(), chapters.getComponent().getClassName());
        ChapterActivity chapter = Robolectric.buildActivity(ChapterActivity.class, chapters).setup().get();
        // the node's row (the resume bar, which may come first, names the node too)
        waitFor(() -> find(layout(chapter), "Assets and liabilities") != null
                && find(layout(chapter), "Assets and liabilities").getId() == ViewIds.tv_node_name);
        assertNotNull(find(layout(chapter), "Accounting basics"));
        // 共2题 shows the chapter's question count, 2, has loaded.
        waitFor(() -> "共2题".contentEquals(((TextView) chapter.findViewById(ViewIds.tv_chapter_count)).getText()));
        TextView node = find(layout(chapter), "Assets and liabilities");
        // The node's count sits beside its name: 1 of 2 answered.
        assertEquals("1/2", ((TextView) ((View) node.getParent()).findViewById(ViewIds.tv_count)).getText().toString());
        // The resume bar shows once the last practised node is known.
        waitFor(() -> chapter.findViewById(ViewIds.ll_last_practise).getVisibility() == View.VISIBLE);
        assertEquals("继续练习", ((TextView) chapter.findViewById(ViewIds.tv_continue)).getText().toString());

        // node 901 not finished: the bar goes on there
        chapter.findViewById(ViewIds.ll_last_practise).performClick();
        // The practice screen is started by route, so its intent is on the application's shadow.
        // It names the class as a string and carries the node to resume.
        Intent work = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.app.course.questionbank.ExamWorkActivity", work.getComponent().getClassName());
        assertEquals("CHAPTER_EXERCISE", work.getStringExtra("questionStatus"));
        assertEquals(901, work.getIntExtra("lastLevelNodeId", 0));

        // the real exam tab: the paper handed in counts as done and opens its result
        chapter.findViewById(ViewIds.rl_right).performClick();
        waitFor(() -> find(layout(chapter), "2025 real exam") != null);
        TextView paper = find(layout(chapter), "2025 real exam");
        assertEquals("共1套", ((TextView) chapter.findViewById(ViewIds.tv_exam_count)).getText().toString());
        // The handed-in paper shows 2/2 although it was inserted with no answers, since being
        // handed in counts as done. Its click opens the result for that record.
        assertEquals("2/2", ((TextView) ((View) paper.getParent()).findViewById(ViewIds.tv_count)).getText().toString());
        ((View) paper.getParent()).performClick();
        Intent result = Shadows.shadowOf(chapter).getNextStartedActivity();
        assertEquals("com.app.course.newExamlibrary.questionResult.NewHomeWorkResultActivity", result.getComponent().getClassName());
        assertEquals(handedIn.get("id").getAsInt(), result.getIntExtra("recordId", 0));

        // the mock tab: a paper not started yet opens by its code
        chapter.findViewById(ViewIds.rl_third).performClick();
        waitFor(() -> find(layout(chapter), "Mock exam 1") != null);
        TextView mock = find(layout(chapter), "Mock exam 1");
        assertEquals("0/1", ((TextView) ((View) mock.getParent()).findViewById(ViewIds.tv_count)).getText().toString());
        ((View) mock.getParent()).performClick();
        Intent mockPaper = Shadows.shadowOf(chapter).getNextStartedActivity();
        assertEquals("MODEL_EXAM", mockPaper.getStringExtra("questionStatus"));
        assertEquals("3104", mockPaper.getStringExtra("paperCode"));
    }

    @Test
    public void theChapterTabsAreNamedBesideTheirCounts() throws Exception {
        // Built straight from newIntent with the subject name, 12 and 501. Waiting for the
        // question count makes sure the tabs are filled before they are searched.
        ChapterActivity chapter = Robolectric.buildActivity(ChapterActivity.class,
                ChapterActivity.newIntent(RuntimeEnvironment.getApplication(), "Basic accounting", 12, 501)).setup().get();
        waitFor(() -> "共2题".contentEquals(((TextView) chapter.findViewById(ViewIds.tv_chapter_count)).getText()));
        layout(chapter);
        // Each tab's label is searched only inside that tab's own view.
        assertNotNull(find(chapter.findViewById(ViewIds.rl_left), "章节"));
        assertNotNull(find(chapter.findViewById(ViewIds.rl_right), "真题"));
        assertNotNull(find(chapter.findViewById(ViewIds.rl_third), "模考"));
    }

    @Test
    public void theResumeBarGoesOnAtTheLastNodeLeftUnfinished() throws Exception {
        // node 902, the subject's last, practised last with one of its two questions answered
        JsonObject paper = new JsonObject();
        // Paper 3199 holds node 902's two questions, 9021 and 9022, and the record below answers
        // only 9021.
        paper.addProperty("paperCode", "3199");
        paper.addProperty("lastLevelNodeId", 902);
        com.google.gson.JsonArray questions = new com.google.gson.JsonArray();
        for (int id : new int[] {9021, 9022}) {
            JsonObject question = new JsonObject();
            question.addProperty("questionId", id);
            questions.add(question);
        }
        paper.add("questions", questions);
        ApiServer.store().insert("exercisePapers", paper);
        JsonObject answers = new JsonObject();
        answers.add("9021", new JsonObject());
        JsonObject record = new JsonObject();
        record.addProperty("studentId", "10001");
        record.addProperty("paperCode", "3199");
        record.add("answers", answers);
        ApiServer.store().insert("exerciseRecords", record);

        // Here the bar resumes node 902 rather than 901, from the record for paper 3199.
        ChapterActivity chapter = Robolectric.buildActivity(ChapterActivity.class,
                ChapterActivity.newIntent(RuntimeEnvironment.getApplication(), "Basic accounting", 12, 501)).setup().get();
        waitFor(() -> chapter.findViewById(ViewIds.ll_last_practise).getVisibility() == View.VISIBLE);
        assertEquals("继续练习", ((TextView) chapter.findViewById(ViewIds.tv_continue)).getText().toString());
        chapter.findViewById(ViewIds.ll_last_practise).performClick();
        Intent work = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Checked first so a click that starts nothing fails here instead of on the extra read.
        assertNotNull(work);
        assertEquals(902, work.getIntExtra("lastLevelNodeId", 0));
    }
}
