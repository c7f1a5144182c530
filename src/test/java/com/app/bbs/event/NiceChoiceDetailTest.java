/*
 * Gets the community tab fragment from the "/bbs/homeBBS" route and hosts it in a bare
 * FragmentActivity. It scrolls the tab's list until a subject's title is bound, then clicks that
 * title's nearest clickable ancestor. The started intent must target NiceChoiceDetailActivity.
 * That activity is then built, and the test waits for its toolbar title before checking the title
 * and brief. await always idles at least once, and withText needs an exact text match.
 */
package com.app.bbs.event;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.bbs.ViewIds;
import com.app.core.PostRecyclerView;
import com.app.core.utils.AccountUtils;

import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** A chosen subject, tapped on the community tab: its page shows the subject's name and brief. */
@RunWith(RobolectricTestRunner.class)
public class NiceChoiceDetailTest {
    /**
     * i == 0 forces one idle round, so a condition already true before queued work runs cannot end
     * the wait.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && (i == 0 || !done.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Uses equals rather than contains, so only a TextView with exactly this text matches. It
     * searches depth first and returns null when nothing matches.
     */
    static TextView withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void aSubjectTappedOnTheCommunityTabOpensWithItsBrief() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        AccountUtils.setUserId(app, "10001");
        // Without a context, navigation returns the routed fragment instance rather than starting
        // anything, hence the cast.
        Fragment tab = (Fragment) ARouter.getInstance().build("/bbs/homeBBS").navigation();
        FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once, so getView below is not null.
        home.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Marks the fragment as seen by the user, as a pager would.
        tab.setUserVisibleHint(true);
        // the subjects lie below the hot events and the topics
        RecyclerView list = ((PostRecyclerView) tab.getView().findViewById(ViewIds.recyclerView)).getRefreshableView();
        await(() -> {
            // Each round scrolls to the last item, so rows further down get bound as more items
            // arrive.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return withText(tab.getView(), "How I passed accounting") != null;
        });
        View row = withText(tab.getView(), "How I passed accounting");
        // The title's TextView has no listener of its own, so the loop climbs to the first
        // ancestor that has one.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();

        // The click records its start on the application shadow, which is read here.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(NiceChoiceDetailActivity.class.getName(), started.getComponent().getClassName());
        NiceChoiceDetailActivity subject = Robolectric.buildActivity(NiceChoiceDetailActivity.class, started).setup().get();
        TextView title = subject.findViewById(ViewIds.actionbarTitle);
        // The title is empty until the subject arrives, so the wait is for any text at all.
        await(() -> title.getText().length() > 0);
        assertEquals("How I passed accounting", title.getText().toString());
        assertEquals("Students share the notes they revised from",
                ((TextView) subject.findViewById(ViewIds.tv_brief_headerview_ncd)).getText().toString());
    }
}
