/*
 * Signs in through Shell, builds HomeActivity visible, and finds the community tab in the control
 * bar by its label. It clicks the label's nearest clickable ancestor. The bar's current index must
 * then be 3, and a resumed HomeBBSFragment must have a view that is actually shown. Shell.settle
 * is called after each step that posts work.
 */
package com.app.bbs.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.app.bbs.homecommunity.HomeBBSFragment;
import com.app.ucapp.R;
import com.app.ucapp.Shell;
import com.app.ucapp.ui.main.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The home tab bar: a tap on the community tab selects it and brings the community page up. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabBarTest {
    /**
     * Exact text match, depth first. It returns null when no TextView in the tree has this text.
     */
    private static TextView withText(View view, String text) {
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
    public void theCommunityTabBringsTheCommunityPage() throws Exception {
        Shell.signIn("13800000001");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class)).setup().visible().get();
        Shell.settle();
        HomeControlTabLayout bar = home.findViewById(R.id.layoutControlBar);
        View tab = withText(bar, "社区");
        // The label itself has no click listener, so the loop climbs to the tab view that has one.
        while (!tab.hasOnClickListeners()) {
            tab = (View) tab.getParent();
        }
        tab.performClick();
        Shell.settle();

        // The current index is zero-based, so the community tab is the fourth in the bar.
        assertEquals(3, bar.getCurrentIndex());
        boolean shown = false;
        for (Fragment page : home.getSupportFragmentManager().getFragments()) {
            // ORs the check over every fragment, so the test passes when any one HomeBBSFragment
            // is resumed with a view shown.
            shown |= page instanceof HomeBBSFragment && page.isResumed() && page.getView() != null && page.getView().isShown();
        }
        assertTrue(shown);
    }
}
