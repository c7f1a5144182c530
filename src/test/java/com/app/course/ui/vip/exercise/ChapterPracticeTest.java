/*
 * Walks the older course-package practice screens one activity at a time against the local
 * ApiServer. Each test builds a screen with Robolectric, taps a view, takes the intent that screen
 * started and builds the next screen from it. Results are checked both on the views and in the
 * server's store tables: favoriteQuestions, questionErrorReports, knowledgePapers and
 * removedWrongQuestions. waitFor pumps the main looper while loads finish, next pulls the latest
 * started intent, and the two text helpers read a TextView from a screen or from one list row. The
 * last test needs no server data and checks ExerciseImageTextLayout alone.
 */
package com.app.course.ui.vip.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.core.greendao.entity.SubjectEntity;
import com.app.core.AppIds;
import com.app.core.utils.AccountUtils;
import com.app.course.ViewIds;
import com.app.course.newquestionlibrary.homepage.NewQuestionBankHomepageActivity;
import com.app.course.ui.vip.CoursePackageActivity;
import com.app.course.ui.vip.QuestionLibActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import api.ApiServer;

/** The older practice of a course package: the package tapped opens its library and subject, the subject's figures, its ordered practice and a favourite. */
@RunWith(RobolectricTestRunner.class)
public class ChapterPracticeTest {

    @Before
    public void setUp() throws Exception {
        // Started before each test; every store table checked later belongs to it.
        ApiServer.start();
        // The user id 10001 is stored before any screen is built, so each screen in the tests
        // starts with it already set.
        AccountUtils.setUserId(RuntimeEnvironment.getApplication(), "10001");
        // Shell's routing is set up here because the first test follows the package tap's route to
        // the question library.
        Shell.routeFromThisApplication();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Polls up to 2000 rounds of 10 ms with the main looper idled, but it returns silently on
        // timeout; each caller asserts the awaited state afterwards, which is why most waits are
        // followed by a repeated check.
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Intent next(Activity activity) {
        // With null it asks the application's shadow, which sees starts made through the
        // application context, as from the package page; otherwise it asks the given activity's
        // shadow. Robolectric removes each intent it returns, so a later call yields the next
        // start or null.
        return activity == null ? Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()
                : Shadows.shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Casts without a check, so the id must belong to a TextView on that screen.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void aPackageTappedOpensItsLibraryWhoseSubjectOpensItsOrderedPracticeAndAQuestionIsKeptAsFavourite() throws Exception {
        // the question bank's older exercises, then the student's first package on the package pages, tapped: its route
        // /course/subject opens the question library
        View oldExercises = Robolectric.buildActivity(NewQuestionBankHomepageActivity.class).setup().get().findViewById(ViewIds.headerRightText);
        // isShown also requires every parent to be visible, so this checks that the header entry
        // really appears on the homepage.
        assertTrue(oldExercises.isShown());
        oldExercises.performClick();
        // The packages page is built from the intent the tap started, read through the application
        // because no activity is passed.
        Activity packages = Robolectric.buildActivity(CoursePackageActivity.class, next(null)).setup().get();
        // The header image exists only once a package row has been bound, so its presence marks
        // the list as loaded.
        waitFor(() -> packages.findViewById(ViewIds.course_package_item_fgt_headerImage) != null);
        packages.findViewById(ViewIds.course_package_item_fgt_headerImage).performClick();
        Intent start = next(null);
        assertEquals(QuestionLibActivity.class.getName(), start.getComponent().getClassName());
        Activity lib = Robolectric.buildActivity(QuestionLibActivity.class, start).setup().get();
        assertEquals("Accounting Foundations", text(lib, ViewIds.actionbarTitle));
        ListView subjects = lib.findViewById(ViewIds.rightList_exercise);
        // Waiting on the adapter alone is not enough: the title read and performItemClick below
        // need child 0 to be an actual laid-out row.
        waitFor(() -> subjects.getAdapter() != null && subjects.getAdapter().getCount() > 0 && subjects.getChildCount() > 0);
        assertEquals("Accounting basics", ((TextView) subjects.getChildAt(0).findViewById(ViewIds.title_exercise_rightlist)).getText().toString());
        subjects.performItemClick(subjects.getChildAt(0), 0, 0);
        // The subject tap is started from the library activity, so its own shadow holds the
        // intent.
        Intent subjectIntent = next(lib);
        assertEquals(ExerciseSubjectDetailActivity.class.getName(), subjectIntent.getComponent().getClassName());

        ActivityController<ExerciseSubjectDetailActivity> subjectScreen =
                Robolectric.buildActivity(ExerciseSubjectDetailActivity.class, subjectIntent).setup();
        Activity subject = subjectScreen.get();
        // The order-practice progress reads done over total; 10/50 appears only once the subject's
        // figures have arrived.
        waitFor(() -> text(subject, ViewIds.subject_tv_order_exercise_progress).equals("10/50"));
        assertEquals("10/50", text(subject, ViewIds.subject_tv_order_exercise_progress));
        assertEquals("0", text(subject, ViewIds.subject_tv_favorite_exercise_count));
        subject.findViewById(ViewIds.subject_order_exercise_rl).performClick();
        // A one-element array lets the lambda keep the intent it polled, since a lambda can only
        // assign through an effectively final reference; the start is polled rather than read once
        // because it may follow a response.
        Intent[] practice = new Intent[1];
        waitFor(() -> (practice[0] = next(subject)) != null);
        assertEquals(ExerciseDetailActivity.class.getName(), practice[0].getComponent().getClassName());

        Activity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, practice[0]).setup().get();
        // One idle lets posted setup work run, so the favourite control exists before it is looked
        // up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View favourite = detail.findViewById(ViewIds.ll_no_favorited);
        assertNotNull(favourite);
        favourite.performClick();
        // Waiting on the store ties the check to the request that reached the server; the switch
        // of the view to ll_favorited is asserted after.
        waitFor(() -> ApiServer.store().table("favoriteQuestions").size() > 0);
        JsonElement row = ApiServer.store().table("favoriteQuestions").get(0);
        assertEquals("501", row.getAsJsonObject().get("questionId").getAsString());
        assertEquals("401", row.getAsJsonObject().get("subjectId").getAsString());
        assertEquals(View.VISIBLE, detail.findViewById(ViewIds.ll_favorited).getVisibility());

        // a fault in the question is reported with the kind chosen from the server's list
        detail.findViewById(ViewIds.ll_correct_mistak_normal).performClick();
        // The latest dialog is the report dialog the tap just opened; its kinds list fills
        // asynchronously, hence the wait for three rows.
        Dialog report = ShadowDialog.getLatestDialog();
        RecyclerView kinds = report.findViewById(ViewIds.mistak_type_list);
        waitFor(() -> kinds.getChildCount() == 3);
        ((CheckBox) kinds.getChildAt(1).findViewById(ViewIds.cb_mistak_type)).setChecked(true);
        ((EditText) report.findViewById(ViewIds.et_mistak_detail)).setText("B is also right");
        // Checking the second kind and typing a detail before submitting gives a single wrongTypes
        // entry, written with a trailing comma, and the wrongContent asserted below.
        report.findViewById(ViewIds.btn_mistak_submit).performClick();
        waitFor(() -> ApiServer.store().table("questionErrorReports").size() > 0);
        JsonObject fault = ApiServer.store().table("questionErrorReports").get(0).getAsJsonObject();
        assertEquals("501", fault.get("questionId").getAsString());
        assertEquals("ANSWER_ERROR,", fault.get("wrongTypes").getAsString());
        assertEquals("B is also right", fault.get("wrongContent").getAsString());

        // an option handed in is judged against the question's answer: right, with its analysis shown
        ((android.view.ViewGroup) detail.findViewById(ViewIds.ll_single_selection)).getChildAt(0).performClick();
        // The first option of the single-choice list is handed in; the test expects it to be
        // judged right, so both the right-result block and the analysis become visible.
        detail.findViewById(ViewIds.btn_submit_answer).performClick();
        waitFor(() -> detail.findViewById(ViewIds.ll_answer_result_right).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, detail.findViewById(ViewIds.ll_answer_result_right).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(ViewIds.answer_detail_ll).getVisibility());

        // back on the subject, its counts asked again: the favourite is counted and listed; removing it there empties the store's list
        subjectScreen.pause().stop().restart().resume();
        // again is the same activity instance as subject, only renamed for the following checks.
        Activity again = subject;
        waitFor(() -> text(again, ViewIds.subject_tv_favorite_exercise_count).equals("1"));
        assertEquals("1", text(again, ViewIds.subject_tv_favorite_exercise_count));
        again.findViewById(ViewIds.subject_favorite_exercise_ll).performClick();
        // The favourites list is built from the intent the tap started and must hold the one
        // question kept earlier.
        Activity favourites = Robolectric.buildActivity(FavoriteActivity.class, next(again)).setup().get();
        RecyclerView list = favourites.findViewById(ViewIds.list);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, list.getAdapter().getItemCount());
        // the kinds of question collected, from the label button's popup: all, and the single choice counted
        favourites.findViewById(ViewIds.iv_label).performClick();
        // The popup is found through the application's shadow, which records the latest
        // PopupWindow shown.
        waitFor(() -> Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        android.widget.GridView labels = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                .getContentView().findViewById(ViewIds.gridView_popup);
        // Two labels: the 全部 entry first, then the one kind of question collected.
        assertEquals(2, labels.getAdapter().getCount());
        assertEquals("全部", ((android.widget.TextView) labels.getAdapter().getView(0, null, labels)).getText().toString());
        // Select all, then remove; the idle in between lets the selection's posted work run before
        // the remove tap.
        favourites.findViewById(ViewIds.text_selectAll).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        favourites.findViewById(ViewIds.text_remove).performClick();
        // Removal is confirmed in the store first, then on the adapter, which must also drop to
        // zero rows.
        waitFor(() -> ApiServer.store().table("favoriteQuestions").size() == 0);
        assertEquals(0, ApiServer.store().table("favoriteQuestions").size());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void aChapterShowsItsProgressAndOpensItsQuestions() throws Exception {
        // A bare SubjectEntity with id 401 and its name is enough to open the subject screen
        // directly, skipping the package and library pages.
        SubjectEntity entity = new SubjectEntity();
        entity.setSubjectId(401);
        entity.setSubjectName("Accounting basics");
        Activity subject = Robolectric.buildActivity(ExerciseSubjectDetailActivity.class,
                ExerciseSubjectDetailActivity.newIntent(RuntimeEnvironment.getApplication(), entity)).setup().get();
        subject.findViewById(ViewIds.subject_chapter_exercise_rl).performClick();
        Activity tree = Robolectric.buildActivity(ExerciseKnowledgeTreeActivity.class, next(subject)).setup().get();
        ListView chapters = tree.findViewById(ViewIds.listView_knowledge_tree);
        // Three chapter rows, with the second row's count reaching 2/3, mark both the list and its
        // figures as loaded.
        waitFor(() -> chapters.getChildCount() == 3
                && text(tree, chapters.getChildAt(1), ViewIds.tv_knowledge_chapter_tree_count).equals("2/3"));
        assertEquals("Chapter 2 The equation", text(tree, chapters.getChildAt(1), ViewIds.tv_knowledge_tree_content));
        assertEquals("2/3", text(tree, chapters.getChildAt(1), ViewIds.tv_knowledge_chapter_tree_count));
        // The row view, position 1 and id 1 together select the second chapter.
        chapters.performItemClick(chapters.getChildAt(1), 1, 1);
        Intent[] practice = new Intent[1];
        waitFor(() -> (practice[0] = next(tree)) != null);
        assertEquals(ExerciseDetailActivity.class.getName(), practice[0].getComponent().getClassName());
        // without a recent history the chapter opens at its first question
        assertEquals(0, practice[0].getIntExtra("startIndex", -1));
        Activity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, practice[0]).setup().get();
        QuestionViewPager pager = detail.findViewById(ViewIds.exercise_detail_viewPager);
        // Three pages, the same number as the denominator of that chapter's 2/3 count.
        assertEquals(3, pager.getAdapter().getCount());
    }

    @Test
    public void onlyAPartlyDoneChapterIsClearedAndAnEmptySectionOpensNothing() throws Exception {
        // The knowledge tree is opened directly for subject 401, without going through the subject
        // screen.
        Intent start = ExerciseKnowledgeTreeActivity.newIntent(RuntimeEnvironment.getApplication(), false, 401, "Accounting basics");
        Activity tree = Robolectric.buildActivity(ExerciseKnowledgeTreeActivity.class, start).setup().get();
        ListView chapters = tree.findViewById(ViewIds.listView_knowledge_tree);
        waitFor(() -> chapters.getChildCount() == 3
                && text(tree, chapters.getChildAt(2), ViewIds.tv_knowledge_chapter_tree_count).equals("1/1"));
        // a finished chapter offers no clearing, a partly done one does
        assertEquals(View.GONE, chapters.getChildAt(2).findViewById(ViewIds.knowledge_tree_clear_user_paper).getVisibility());
        // Row 1 is the partly done chapter and shows its clear control; row 2, finished at 1/1,
        // hides it.
        View clear = chapters.getChildAt(1).findViewById(ViewIds.knowledge_tree_clear_user_paper);
        assertEquals(View.VISIBLE, clear.getVisibility());
        clear.performClick();
        // Clearing asks for confirmation first; base_right_btn is the button that accepts it.
        ShadowDialog.getLatestDialog().findViewById(AppIds.base_right_btn).performClick();
        // The stored paper with knowledgeTreeId 802 is the record expected to lose its answer
        // marks.
        JsonObject paper = ApiServer.store().find("knowledgePapers", "knowledgeTreeId", "802");
        // The wait serializes the same stored object again each round and ends once no card still
        // has isAnswered 0 or 1; the loop below then requires -1 on every card, so any other
        // leftover value also fails.
        waitFor(() -> !paper.getAsJsonArray("cardList").toString().matches(".*\"isAnswered\":(0|1).*"));
        for (JsonElement card : paper.getAsJsonArray("cardList")) {
            assertEquals(-1, card.getAsJsonObject().get("isAnswered").getAsInt());
        }
        // once cleared, the chapter opens again for practice
        Intent[] redo = new Intent[1];
        // After the clear, the tree starts the practice screen by itself with no further tap, so
        // the start is polled.
        waitFor(() -> (redo[0] = next(tree)) != null);
        assertEquals(ExerciseDetailActivity.class.getName(), redo[0].getComponent().getClassName());

        // a chapter with sections opens them; a section without questions says so and opens nothing
        chapters.performItemClick(chapters.getChildAt(0), 0, 0);
        // Row 0 has sections, so its tap opens the section page rather than a practice screen.
        Intent sectionIntent = next(tree);
        assertEquals(KnowledgeTreeSectionActivity.class.getName(), sectionIntent.getComponent().getClassName());
        Activity section = Robolectric.buildActivity(KnowledgeTreeSectionActivity.class, sectionIntent).setup().get();
        ExpandableListView sections = section.findViewById(ViewIds.knowledge_tree_section_explistview);
        // Waiting on the second group's 0/1 count makes sure both groups are bound before the
        // first group is read.
        waitFor(() -> sections.getChildCount() == 2
                && text(section, sections.getChildAt(1), ViewIds.knowledge_tree_explistview_tv_count).equals("0/1"));
        assertEquals("0/0", text(section, sections.getChildAt(0), ViewIds.knowledge_tree_explistview_tv_count));
        // The toast count is taken before the tap so the wait detects a new toast and not one
        // shown earlier.
        int toasts = ShadowToast.shownToastCount();
        sections.performItemClick(sections.getChildAt(0), 0, 0);
        waitFor(() -> ShadowToast.shownToastCount() > toasts);
        // The toast uses a custom view, and its tv_tips text carries the message.
        assertEquals("当前无题目", ((TextView) ShadowToast.getLatestToast().getView().findViewById(AppIds.tv_tips)).getText().toString());
        // No intent at all may have been started from the section page.
        assertNull(next(section));
    }

    @Test
    public void aFinishedChapterTappedIsClearedOnConfirmAndOpensAgain() throws Exception {
        Intent start = ExerciseKnowledgeTreeActivity.newIntent(RuntimeEnvironment.getApplication(), false, 401, "Accounting basics");
        Activity tree = Robolectric.buildActivity(ExerciseKnowledgeTreeActivity.class, start).setup().get();
        ListView chapters = tree.findViewById(ViewIds.listView_knowledge_tree);
        waitFor(() -> chapters.getChildCount() == 3
                && text(tree, chapters.getChildAt(2), ViewIds.tv_knowledge_chapter_tree_count).equals("1/1"));
        // the finished chapter asks whether to clear its record; confirming clears it, then it opens
        chapters.performItemClick(chapters.getChildAt(2), 2, 2);
        // Tapping the finished row 2 opens a confirmation; the right button accepts the clear.
        ShadowDialog.getLatestDialog().findViewById(AppIds.base_right_btn).performClick();
        // The stored paper with knowledgeTreeId 803 is the record expected to lose every answer
        // mark.
        JsonObject paper = ApiServer.store().find("knowledgePapers", "knowledgeTreeId", "803");
        waitFor(() -> !paper.getAsJsonArray("cardList").toString().matches(".*\"isAnswered\":(0|1).*"));
        for (JsonElement card : paper.getAsJsonArray("cardList")) {
            assertEquals(-1, card.getAsJsonObject().get("isAnswered").getAsInt());
        }
        Intent[] redo = new Intent[1];
        // The practice screen starts only after the clear, so its start is polled.
        waitFor(() -> (redo[0] = next(tree)) != null);
        assertEquals(ExerciseDetailActivity.class.getName(), redo[0].getComponent().getClassName());
    }

    @Test
    public void aMistakeIsReviewedFromItsChapterAndRemoved() throws Exception {
        SubjectEntity entity = new SubjectEntity();
        entity.setSubjectId(401);
        entity.setSubjectName("Accounting basics");
        Activity subject = Robolectric.buildActivity(ExerciseSubjectDetailActivity.class,
                ExerciseSubjectDetailActivity.newIntent(RuntimeEnvironment.getApplication(), entity)).setup().get();
        // A mistake count of 4 marks the subject's figures as loaded before the mistake list is
        // opened.
        waitFor(() -> text(subject, ViewIds.subject_tv_error_exercise_count).equals("4"));
        subject.findViewById(ViewIds.subject_error_exercise_ll).performClick();
        // The tree is built from the intent the mistake entry started, so it lists chapters by
        // their mistakes.
        Activity tree = Robolectric.buildActivity(ExerciseKnowledgeTreeActivity.class, next(subject)).setup().get();
        ListView chapters = tree.findViewById(ViewIds.listView_knowledge_tree);
        // only the chapter holding a mistake is listed, with its count of mistakes
        waitFor(() -> chapters.getChildCount() == 1
                && text(tree, chapters.getChildAt(0), ViewIds.tv_knowledge_wrong_tree_count).equals("共1题"));
        assertEquals("Chapter 2 The equation", text(tree, chapters.getChildAt(0), ViewIds.tv_knowledge_tree_content));
        chapters.performItemClick(chapters.getChildAt(0), 0, 0);
        Intent[] review = new Intent[1];
        waitFor(() -> (review[0] = next(tree)) != null);
        Activity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, review[0]).setup().get();
        // The idle lets the review's questions reach the pager before its pages are counted; one
        // page matches the single mistake listed.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        QuestionViewPager pager = detail.findViewById(ViewIds.exercise_detail_viewPager);
        assertEquals(1, pager.getAdapter().getCount());
        // Removing the only mistake must record question 522 in removedWrongQuestions.
        detail.findViewById(ViewIds.ll_remove_close).performClick();
        waitFor(() -> ApiServer.store().table("removedWrongQuestions").size() > 0);
        assertEquals("522", ApiServer.store().table("removedWrongQuestions").get(0).getAsJsonObject().get("questionId").getAsString());
        // the last mistake removed closes the review
        assertTrue(detail.isFinishing());
    }

    /**
     * Reads from the given row rather than the whole screen: rows repeat the same ids, so an
     * activity-wide lookup would return the first row's view.
     */
    private static String text(Activity activity, View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A question's material set again shows the new text alone. */
    @Test
    public void materialSetAgainShowsOnlyTheNewText() {
        // A plain Activity serves as the layout's context; no server data is involved.
        ExerciseImageTextLayout material = new ExerciseImageTextLayout(Robolectric.buildActivity(Activity.class).setup().get());
        material.setContent("Old material");
        material.setContent("New material");
        // One child after two calls shows that the first text was replaced, not appended; the
        // shown text carries the 材料 prefix before the content.
        assertEquals(1, material.getChildCount());
        assertEquals("材料 New material", ((TextView) material.getChildAt(0)).getText().toString());
    }
}
