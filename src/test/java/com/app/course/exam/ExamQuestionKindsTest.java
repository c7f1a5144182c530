/*
 * Starts exam 608 from its guide and opens ExamActivity with the resulting intent. Once the pager
 * holds five pages, it turns the pager to each of the first four positions and waits until a
 * fragment of the expected class has a view. Each page is checked by one text: the fill-in page's
 * texts, the written-answer hint, the comprehensive title with its score and the reading title.
 */
package com.app.course.exam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.app.core.RouteNavigator;
import com.app.course.ViewIds;
import com.app.course.exam.guide.ExamGuideActivity;
import com.app.course.exam.question.ClozeQuestionFragment;
import com.app.course.exam.question.DiscussQuestionFragment;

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
 * A mock exam whose paper holds a fill-in, a written answer, a comprehensive and a reading question (exam 608 of
 * api-question-kinds.json), taken from its guide: each kind shows its own page.
 */
@RunWith(RobolectricTestRunner.class)
public class ExamQuestionKindsTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
    }

    /**
     * Idles once before the first check, so work already posted can satisfy the condition without
     * a sleep. It then allows up to 3000 rounds of 10 ms, about 30 s, and fails if the condition
     * never held.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Collects the text of every TextView depth-first; EditTexts count too, being TextViews, and
     * other leaf views are skipped.
     */
    private static java.util.List<String> texts(View view) {
        java.util.List<String> out = new java.util.ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((android.view.ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }

    /** The view of the page of the given kind once the pager is turned to it and laid out. */
    private static View page(ExamActivity exam, ViewPager pager, int position, Class<? extends Fragment> kind) throws InterruptedException {
        // Switching without smooth scrolling moves the pager at once, with no animation to wait
        // out.
        pager.setCurrentItem(position, false);
        View decor = exam.getWindow().getDecorView();
        // The lambda can only capture effectively final locals, so a one-element array carries the
        // found fragment out of it.
        Fragment[] found = new Fragment[1];
        waitFor(() -> {
            // The pager creates pages for its current item as it measures, so the decor is
            // measured and laid out again on every poll until the new page's fragment has a view.
            decor.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            decor.layout(0, 0, 1080, 1920);
            for (Fragment f : exam.getSupportFragmentManager().getFragments()) {
                // Matches subclasses too, and the last matching fragment with a view in the
                // manager's list is kept.
                if (kind.isInstance(f) && f.getView() != null) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        });
        return found[0].getView();
    }

    @Test
    public void eachKindOfQuestionShowsItsPage() throws Exception {
        RouteNavigator.openExamGuide(608, 18);
        ExamGuideActivity guide = Robolectric.buildActivity(ExamGuideActivity.class,
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        waitFor(() -> guide.findViewById(ViewIds.exam_paper_start).isShown());
        ((CheckBox) guide.findViewById(ViewIds.exam_paper_agree)).setChecked(true);
        guide.findViewById(ViewIds.exam_paper_start).performClick();
        waitFor(guide::isFinishing);
        Intent examIntent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ExamActivity exam = Robolectric.buildActivity(ExamActivity.class, examIntent).setup().get();
        ViewPager pager = exam.findViewById(ViewIds.viewPager);
        // The guide's exam loads the paper asynchronously, so this waits until the adapter reports
        // all five pages before any page is turned to.
        waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 5);

        View fill = page(exam, pager, 0, ExamFillBlankFragment.class);
        assertTrue(texts(fill).toString(), texts(fill).contains("填空题"));

        View essay = page(exam, pager, 1, DiscussQuestionFragment.class);
        EditText input = essay.findViewById(ViewIds.discuss_question_input);
        assertEquals("请输入你的答案", input.getHint().toString());

        // The title joins the kind and the question's score, and both come from the paper the
        // server returns for exam 608.
        View comprehensive = page(exam, pager, 2, ExamSynthesiseQuestionFragment.class);
        assertEquals("综合题（30.0分）", ((TextView) comprehensive.findViewById(ViewIds.fragment_exam_synthesise_question_title)).getText().toString());

        View reading = page(exam, pager, 3, ClozeQuestionFragment.class);
        assertEquals("阅读理解", ((TextView) reading.findViewById(ViewIds.cloze_question_title_name)).getText().toString());
    }
}
