/*
 * Opens the level screen by its ARouter path, catches the started intent from the application's
 * shadow and builds the activity from it. The first page shows the level, the experience and a
 * three-row grade list. The view pager's second page holds the upgrade rules, grouped by type. A
 * small helper reads a TextView's text by id.
 */
package com.app.ucapp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.ucapp.Shell;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/** My level, opened by its route as the profile opens it: the signed score account, the grade table and the upgrade rules. */
@RunWith(RobolectricTestRunner.class)
public class SunlandLevelActivityTest {

    @Test
    public void theLevelTheGradesAndTheRulesAreShown() throws Exception {
        Shell.signIn("13800000001");
        // 10001 is the id the store uses for the phone number signed in above, passed as the int
        // extra userId.
        ARouter.getInstance().build("/app/sunlandlevelactivity").withInt("userId", 10001).navigation();
        android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SunlandLevelActivity activity = Robolectric.buildActivity(SunlandLevelActivity.class, intent).setup().get();
        Shell.settle();

        assertEquals("LV3", text(activity, R.id.tv_level));
        assertEquals("Experience 1620", text(activity, R.id.tv_total_exp));
        RecyclerView grades = activity.findViewById(R.id.rankLeftList);
        assertEquals(3, grades.getAdapter().getItemCount());
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The pager has just moved to page 1, where the rules are; the settle comes before any
        // rule view is read.
        Shell.settle();
        assertEquals("Community", text(activity, R.id.tv_rule_type_community));
        ViewGroup course = activity.findViewById(R.id.ll_rule_type_course);
        assertEquals(1, course.getChildCount());
        assertTrue(((TextView) course.getChildAt(0).findViewById(R.id.tv_rule_experience)).getText().toString().contains("minutes"));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
