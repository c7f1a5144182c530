package com.app.ucapp.ui.signin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.app.core.ui.CourseShareDialog;
import com.app.ucapp.Shell;
import com.app.ucapp.databinding.ActivitySignCardBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.ApiServer;

/** The daily sign card as the mine tab opens it: today's sign-in is made and its coins added, once a day; its share sheet. */
@RunWith(RobolectricTestRunner.class)
public class SignCardActivityTest {

    private static ActivitySignCardBinding open() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignCardActivity.class);
        SignCardActivity activity = Robolectric.buildActivity(SignCardActivity.class, intent).setup().get();
        Shell.settle();
        return DataBindingUtil.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    @Test
    public void todaysSignInAddsItsCoinsOnce() throws Exception {
        Shell.signIn("13800000001");
        ActivitySignCardBinding card = open();
        assertEquals(View.VISIBLE, card.signContent.getVisibility());
        assertEquals("+1", card.tvAwardAmount.getText().toString());
        // the counter has run up from the balance before today's coins
        assertEquals("231", card.tvCurrentAmount.getText().toString());
        assertEquals("1", card.tvContinueDays.getText().toString());
        assertEquals(7, card.rvSignDays.getAdapter().getItemCount());
        assertEquals(231, ApiServer.store().find("scoreAccounts", "userId", "10001").get("totalSunlandAmount").getAsInt());

        // opened again the same day: nothing more is added, the card shows the day's streak and balance
        ActivitySignCardBinding again = open();
        assertEquals("1", again.tvContinueDays.getText().toString());
        assertEquals("231", again.tvCurrentAmount.getText().toString());
        assertEquals(231, ApiServer.store().find("scoreAccounts", "userId", "10001").get("totalSunlandAmount").getAsInt());

        // the coin records list today's sign once, newest first
        android.app.Activity records = Robolectric.buildActivity(com.app.ucapp.ui.setting.SunlandAmountRecordActivity.class,
                com.app.ucapp.ui.setting.SunlandAmountRecordActivity.newIntent(RuntimeEnvironment.getApplication(), 1, true)).setup().get();
        Shell.settle();
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                records.findViewById(com.norrovel.app.R.id.pull_listview)).getRefreshableView();
        assertEquals(1, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("签到 +1", ((android.widget.TextView) row.findViewById(com.norrovel.app.R.id.signin)).getText() + " "
                + ((android.widget.TextView) row.findViewById(com.norrovel.app.R.id.increasedCoin)).getText());
    }

    @Test
    public void theCardIsSharedFromItsForwardButton() throws Exception {
        Shell.signIn("13800000001");
        ActivitySignCardBinding card = open();
        // the forward button shows on the title bar, and a tap opens the share sheet
        assertNotNull(card.ivForward.getDrawable());
        card.ivForward.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CourseShareDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
