/*
 * Opens TeacherProfileActivity through BbsNavigator.openTeacherProfile and checks what it binds
 * from ApiServer: the header fields, the lists in the tab fragments, the teacher-info value
 * surviving Java serialization, and the intro video's hand-off to full screen. Each test takes the
 * intent the navigator started, builds the activity from it, and polls with await until the
 * asynchronous load has landed. texts flattens a view subtree into one "|"-joined string, so a
 * whole list can be compared in a single assertion. tabList finds a tab fragment by class and lays
 * out its recyclerView so that its rows exist.
 */
package com.app.bbs.user.profile.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.app.core.BbsNavigator;
import com.app.core.utils.AccountUtils;

import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** A teacher's profile page: the teacher's name, and students served counted in ten thousands (12500 shows 1.2). */
@RunWith(RobolectricTestRunner.class)
public class TeacherProfileTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        AccountUtils.setUserId(app, "10001");
        com.app.ucapp.Shell.routeFromThisApplication();
    }

    /**
     * Only idles the main looper, up to 2000 rounds of 10 ms; tests that need layout do it inside
     * their own condition.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }


    /**
     * Concatenates every TextView's text, each followed by "|", in depth-first child order; for
     * two TextViews "A" and "B" under one group it yields "A|B|". A null view or a view holding no
     * text yields "".
     */
    private static String texts(android.view.View view) {
        if (view instanceof android.widget.TextView) return ((android.widget.TextView) view).getText() + "|";
        StringBuilder all = new StringBuilder();
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            all.append(texts(((android.view.ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The list of the profile's tab page of the given kind, laid out. */
    private static android.view.View tabList(TeacherProfileActivity page, Class<?> kind) {
        // Returns the first fragment of the given class, or null if none is attached yet;
        // texts(null) is "", so an await on a tab that isn't there simply keeps polling.
        for (androidx.fragment.app.Fragment tab : page.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(tab)) {
                android.view.View list = tab.getView().findViewById(com.norrovel.app.R.id.recyclerView);
                // measure(0, 0) passes UNSPECIFIED specs in both directions; the layout that
                // follows gives the list a 480x2000 box in which the RecyclerView binds its rows.
                list.measure(0, 0);
                list.layout(0, 0, 480, 2000);
                return list;
            }
        }
        return null;
    }

    @Test
    public void theTeacherIsShown() throws Exception {
        // The second argument, "30001", selects the teacher whose stored data the assertions below
        // read.
        BbsNavigator.openTeacherProfile("li@example.com", "30001", "", "Accounting");
        shadowOf(Looper.getMainLooper()).idle();
        TeacherProfileActivity page = Robolectric.buildActivity(TeacherProfileActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        await(() -> "Teacher Li".equals(page.binding.koDetailClassName.getText().toString()));
        assertEquals("Teacher Li", page.binding.koDetailClassName.getText().toString());
        assertEquals("1.2", page.binding.studentNum.getText().toString());
        // the experience on the first tab, the comments newest first with their stars, the questions answered
        assertEquals("2012年09月-2018年07月 City College|Taught financial accounting|",
                texts(page.findViewById(com.norrovel.app.R.id.layout_teacher_exp)));
        await(() -> texts(tabList(page, com.app.bbs.user.profile.teacher.fragment.TeacherCommentFragment.class)).contains("Student Two"));
        String comments = texts(tabList(page, com.app.bbs.user.profile.teacher.fragment.TeacherCommentFragment.class));
        // Because texts keeps child order, this one contains check pins the order of the two
        // comments as well as their names, texts and times.
        assertTrue(comments, comments.contains("Student Three|Too fast for me|2026-11-20|Student Two|Clear and patient|2026-11-02|"));
        await(() -> texts(tabList(page, com.app.bbs.user.profile.teacher.fragment.TeacherQaFragment.class)).contains("one past paper a week"));
        assertTrue(texts(tabList(page, com.app.bbs.user.profile.teacher.fragment.TeacherQaFragment.class)).contains("How should I plan my accounting exam revision?|Start with the basics chapter, then do one past paper a week.|1|3|"));
    }

    @Test
    public void theTeacherWithTheirListsSerializes() throws Exception {
        BbsNavigator.openTeacherProfile("li@example.com", "30001", "", "Accounting");
        shadowOf(Looper.getMainLooper()).idle();
        TeacherProfileActivity page = Robolectric.buildActivity(TeacherProfileActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Waits for the view model's LiveData to hold the loaded teacher info before serializing
        // it.
        await(() -> page.vModel.getTeacherInfo().getValue() != null);
        java.io.ByteArrayOutputStream bytes = new java.io.ByteArrayOutputStream();
        new java.io.ObjectOutputStream(bytes).writeObject(page.vModel.getTeacherInfo().getValue());
        // The object read back is a new instance, so this assertion passes only if the info class
        // and the lists it holds are serializable and equals compares their contents.
        assertEquals(page.vModel.getTeacherInfo().getValue(), new java.io.ObjectInputStream(
                new java.io.ByteArrayInputStream(bytes.toByteArray())).readObject());
    }

    @Test
    public void aTeacherWithoutPostsHasThePostsTabsEmptyState() throws Exception {
        // Teacher 30003 has no posts, so the posts tab should show its empty state.
        BbsNavigator.openTeacherProfile("li@example.com", "30003", "", "Accounting");
        shadowOf(Looper.getMainLooper()).idle();
        TeacherProfileActivity page = Robolectric.buildActivity(TeacherProfileActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        android.view.View root = page.getWindow().getDecorView();
        await(() -> {
            // Measuring and laying out the decor view inside the condition repeats the layout on
            // every poll, so views inflated after a load are laid out before the text check.
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(320, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(470, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 320, 470);
            return texts(tabList(page, com.app.bbs.user.profile.teacher.fragment.TeacherPFilePostFragment.class)).contains("暂无动态");
        });
        assertTrue(texts(tabList(page, com.app.bbs.user.profile.teacher.fragment.TeacherPFilePostFragment.class)).contains("暂无动态"));
    }

    @Test
    public void theIntroVideoOpensFullScreen() throws Exception {
        BbsNavigator.openTeacherProfile("li@example.com", "30001", "", "Accounting");
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.android.controller.ActivityController<TeacherProfileActivity> controller =
                Robolectric.buildActivity(TeacherProfileActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        TeacherProfileActivity page = controller.get();
        // jzDataSource stays null until the intro video from the load is set on the player.
        await(() -> page.binding.koDetailPlayer.jzDataSource != null);
        // The expected URL is built from ApiServer.url(), so it follows the server's base address.
        String video = ApiServer.url() + "/static/course/lesson-101.mp4";
        assertEquals(video, page.binding.koDetailPlayer.jzDataSource.getCurrentUrl().toString());
        assertEquals(android.view.View.VISIBLE, page.binding.koDetailPlayerRelt.getVisibility());

        page.binding.koDetailPlayer.fullscreenButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent full = shadowOf(app).getNextStartedActivity();
        assertEquals(com.app.message.ui.activity.FullScreenPlayerActivity.class.getName(), full.getComponent().getClassName());
        // The full-screen activity receives the same URL as the inline player, as the string extra
        // "url".
        assertEquals(video, full.getStringExtra("url"));
        // The controller is kept in this test so the activity can be taken through pause, stop and
        // destroy once the video checks are done.
        controller.pause().stop().destroy();
    }
}
