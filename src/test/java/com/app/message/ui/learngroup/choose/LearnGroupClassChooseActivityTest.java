/*
 * Two tests open the class chooser through its router path and build it from the started intent.
 * The chooser first lists the user's packages; tapping one switches the same list to that
 * package's subjects and changes the title. Tapping a subject finishes with RESULT_OK and the
 * subject as a parcelable extra. The second test first empties one package's subjects in the test
 * server's store, so tapping that package shows the empty view, and back brings back the package
 * list and its title with the empty view hidden.
 */
package com.app.message.ui.learngroup.choose;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.message.MessageViewIds;
import com.app.ucapp.Shell;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import api.ApiServer;

/** Choosing the class of a new learning group: the user's packages, then the subjects of the one picked. */
@RunWith(RobolectricTestRunner.class)
public class LearnGroupClassChooseActivityTest {

    /**
     * Returns a row's title text; the holder exists only after a layout pass, so callers lay out
     * first.
     */
    private static String row(RecyclerView list, int position) {
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        return ((TextView) item.findViewById(MessageViewIds.tv_title)).getText().toString();
    }

    /**
     * Lays the decor view out at an exact 480 by 800; rerun after each content change so rows for
     * the new data are bound before they are read.
     */
    private static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
    }

    @Test
    public void picksAPackageThenASubjectAndReturnsIt() throws Exception {
        Shell.signIn("13800000001");
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/message/LearnGroupClassChooseActivity").navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        LearnGroupClassChooseActivity activity = Robolectric.buildActivity(LearnGroupClassChooseActivity.class, started).setup().get();
        Shell.settle();

        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(MessageViewIds.rv);
        layout(root);
        // Two packages in the store: Accounting at position 0, Law at position 1.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Accounting", row(list, 0));
        assertEquals("Law", row(list, 1));

        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Shell.settle();
        layout(root);
        assertEquals("选择科目", ((TextView) activity.findViewById(MessageViewIds.title)).getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        // The same RecyclerView now holds the picked package's two subjects, with Tax Law second.
        assertEquals("Tax Law", row(list, 1));

        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        SubjectModule subject = shadow.getResultIntent().getParcelableExtra("subject");
        // 703 matches the id the create test feeds back for Tax Law.
        assertEquals(703, (int) subject.getSubjectId());
    }

    @Test
    public void backFromAPackageWithoutSubjectsShowsThePackagesAgain() throws Exception {
        Shell.signIn("13800000001");
        // Law holds no subjects yet
        ApiServer.store().table("learnGroupPackages").get(1).getAsJsonObject().add("subjectList", new JsonArray());
        Application app = RuntimeEnvironment.getApplication();
        ARouter.getInstance().build("/message/LearnGroupClassChooseActivity").navigation();
        Intent started = shadowOf(app).getNextStartedActivity();
        LearnGroupClassChooseActivity activity = Robolectric.buildActivity(LearnGroupClassChooseActivity.class, started).setup().get();
        Shell.settle();

        View root = activity.getWindow().getDecorView();
        RecyclerView list = activity.findViewById(MessageViewIds.rv);
        layout(root);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Shell.settle();
        // With no subjects, the empty view shows.
        assertEquals(View.VISIBLE, activity.findViewById(MessageViewIds.l_empty).getVisibility());

        // Back from the subject level restores the package list: the title is reset, the empty
        // view is hidden, and Law is again at position 1.
        activity.onBackPressed();
        layout(root);
        assertEquals("选择项目", ((TextView) activity.findViewById(MessageViewIds.title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(MessageViewIds.l_empty).getVisibility());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Law", row(list, 1));
    }
}
