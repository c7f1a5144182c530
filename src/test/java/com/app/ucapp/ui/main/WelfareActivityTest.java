/*
 * Opens WelfareActivity for a signed-in account, forces its list to lay out, and reads the first
 * two announcement rows: their period and whether the expired mark shows. It then clicks the first
 * row and checks that the web activity is started with the announcement's address in its extras.
 */
package com.app.ucapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.ucapp.Shell;
import com.app.ucapp.ui.web.SunlandWebActivity;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The welfare announcements: each with its period, an expired one marked, a web one opening its page. */
@RunWith(RobolectricTestRunner.class)
public class WelfareActivityTest {

    @Test
    public void theAnnouncementsShowAndOpenTheirPage() throws Exception {
        Shell.signIn("13800000001");
        WelfareActivity page = Robolectric.buildActivity(WelfareActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WelfareActivity.class)).setup().get();
        // Settle first so the announcements have arrived before the list is laid out.
        Shell.settle();
        RecyclerView list = page.findViewById(R.id.list);
        // RecyclerView creates view holders only during layout. Measuring to an exact 480 by 800
        // and laying out makes findViewHolderForAdapterPosition return non-null for positions 0
        // and 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The period shows start and end dates with dots, joined by a dash. This one ends in 2099,
        // so it is still running.
        assertEquals("2026.01.01-2099.12.31", ((TextView) first.findViewById(R.id.tv_welfare_time)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.iv_welfare_over).getVisibility());
        // The second announcement's period is over, so its expired mark is visible.
        assertEquals(View.VISIBLE,
                list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_welfare_over).getVisibility());

        first.performClick();
        Intent web = shadowOf(page).getNextStartedActivity();
        assertEquals(SunlandWebActivity.class.getName(), web.getComponent().getClassName());
        // The page address travels in the "url" string extra of the started intent.
        assertEquals("http://localhost/welfare/guide.html", web.getStringExtra("url"));
    }
}
