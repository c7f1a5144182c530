/*
 * Checks the study tab that HomeActivity shows for a user signed in as 13800000001 with the auth
 * flag set. The first test reads the package name, progress, subject label and lesson count. The
 * second marks a lesson live in ApiServer's store, taps it and checks the screen it starts and
 * that screen's extras. The third round-trips a LessonEntity through a Parcel, without a screen.
 */
package com.app.ucapp.ui.learn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.app.core.utils.AccountUtils;
import com.app.course.ui.video.newVideo.NewVideoOnliveActivity;
import com.app.ucapp.Shell;
import com.app.ucapp.ui.main.HomeActivity;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** The study tab, where home opens for a user with a course: the package, its progress, its subjects and their lessons. */
@RunWith(RobolectricTestRunner.class)
public class HomeLeanFragmentTest {

    @Test
    public void thePackageItsSubjectsAndLessons() throws Exception {
        Shell.signIn("13800000001");
        AccountUtils.setAuthFlag(RuntimeEnvironment.getApplication(), true);
        // visible() attaches the window so the lesson list is laid out, which
        // findViewHolderForAdapterPosition needs to return a holder.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().visible().get();
        Shell.settle();
        Shell.settle();

        // Home opens on page index 1 of homeViewPager.
        assertEquals(1, ((ViewPager) home.findViewById(R.id.homeViewPager)).getCurrentItem());
        assertEquals("Accounting Foundations", text(home, R.id.tv_course_package_name_home_learn));
        // The progress label is compared as its full formatted text.
        assertEquals("本学期进度 30%", text(home, R.id.tv_progress_home_learn));
        assertEquals("Bookkeeping", text(home, R.id.tv_titile_learn_tab));
        RecyclerView lessons = home.findViewById(R.id.rv_course_home_learn_lesson);
        // Three lessons are listed for the subject shown.
        assertEquals(3, lessons.getAdapter().getItemCount());
    }

    @Test
    public void aLessonTappedOpensItsLesson() throws Exception {
        Shell.signIn("13800000001");
        // the first lesson is live now
        ApiServer.store().find("teachUnits", "teachUnitId", "7001").addProperty("courseLiveStatus", 1);
        AccountUtils.setAuthFlag(RuntimeEnvironment.getApplication(), true);
        Shell.routeFromThisApplication();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().visible().get();
        Shell.settle();
        Shell.settle();

        RecyclerView lessons = home.findViewById(R.id.rv_course_home_learn_lesson);
        lessons.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The started screen is read from the application's shadow rather than the activity's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewVideoOnliveActivity.class.getName(), started.getComponent().getClassName());
        // teachUnitId travels as a long extra; 0 comes back only if it is absent.
        assertEquals(7001L, started.getLongExtra("teachUnitId", 0));
        assertEquals("Lesson 1: Ledgers", started.getStringExtra("productionName"));
    }

    @Test
    public void aLessonKeepsItsFieldsThroughAParcel() {
        // Gson fills the entity from JSON; isExpired and isFreezed are 1 so that non-default ints
        // are tested.
        com.app.core.greendao.entity.LessonEntity lesson = new com.google.gson.Gson().fromJson(
                "{\"teachUnitId\":7001,\"id\":12,\"packageId\":501,\"orderDetailId\":9001,\"isExpired\":1,"
                        + "\"isFreezed\":1,\"attachmentList\":[{\"coursePdfName\":\"Ledgers.pdf\"}]}",
                com.app.core.greendao.entity.LessonEntity.class);
        android.os.Parcel parcel = android.os.Parcel.obtain();
        lesson.writeToParcel(parcel, 0);
        // Rewinding to 0 is needed, since reading starts at the current position, which is after
        // the written data.
        parcel.setDataPosition(0);
        com.app.core.greendao.entity.LessonEntity read = com.app.core.greendao.entity.LessonEntity.CREATOR.createFromParcel(parcel);
        assertEquals(12, read.getId());
        assertEquals(501, read.getPackageId());
        assertEquals(9001L, read.getOrderDetailId());
        assertEquals(1, read.isExpired());
        assertEquals(1, read.isFreezed());
        // The nested attachment list survives the round trip as well.
        assertEquals("Ledgers.pdf", read.getAttachmentList().get(0).getCoursePdfName());
    }

    private static String text(HomeActivity home, int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }
}
