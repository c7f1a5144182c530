/*
 * Drives the coins mall, the card detail page and the coin-record screens against the fake server
 * store, mostly for user 10001, who starts with 230 coins. Screens opened by a route are caught as
 * intents on the application's shadow and then built from that intent. Purchases pass through a
 * chain of dialogs, with a settle after each tap, and each result is checked both in the store's
 * scoreAccounts and myItems tables and on screen. One test uses user 10002, who has no account, to
 * check a zero balance and a refused exchange.
 */
package com.app.ucapp.ui.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.app.core.AppIds;
import com.app.core.RouteNavigator;
import com.app.core.greendao.entity.ProductListEntity;
import com.app.ucapp.Shell;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import api.ApiServer;

/**
 * The coins mall, opened by its route: the signed coin account, a row per category with products, a make-up card
 * bought from its page;
 * a card exchanged for coins from its detail page lands in the user's items, its price comes off the account and
 * shows in the coin records; a new student's account starts at 0 coins.
 */
@RunWith(RobolectricTestRunner.class)
public class SunlandCoinActivityTest {

    @Test
    public void theCoinsAndTheShelvesAreShownAndAProductOpens() throws Exception {
        Shell.signIn("13800000001");
        // The route starts the screen from the application context, so its intent is taken from
        // the application's shadow and passed to buildActivity, keeping whatever extras the route
        // put on it.
        RouteNavigator.openCoinPage(RuntimeEnvironment.getApplication());
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        SunlandCoinActivity activity = Robolectric.buildActivity(SunlandCoinActivity.class, intent).setup().get();
        Shell.settle();

        // 230 is user 10001's balance in the store; every later purchase in this class is measured
        // against it.
        assertEquals("230", ((TextView) activity.findViewById(R.id.tv_total_coin)).getText().toString());
        assertEquals("+5", ((TextView) activity.findViewById(R.id.tv_today_coin)).getText().toString());
        ViewGroup shelves = activity.findViewById(R.id.ll_cotent);
        assertEquals("the empty category adds no row", 2, shelves.getChildCount());
        // the entries over the shelves, each with its words, each opening its screen
        assertEquals("My items", ((TextView) ((ViewGroup) activity.findViewById(R.id.ll_my_goods)).getChildAt(0)).getText().toString());
        // Each entry's first child is its label, and each click is checked by the class name of
        // the next started activity, which also takes that intent off the queue.
        activity.findViewById(R.id.ll_my_goods).performClick();
        assertEquals(MyGoodsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("Coin records", ((TextView) ((ViewGroup) activity.findViewById(R.id.ll_record)).getChildAt(0)).getText().toString());
        activity.findViewById(R.id.ll_record).performClick();
        assertEquals(SunlandAmountRecordActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("How to earn coins", ((TextView) ((ViewGroup) activity.findViewById(R.id.ll_obtain_mode)).getChildAt(0)).getText().toString());
        activity.findViewById(R.id.ll_obtain_mode).performClick();
        // The earn screen is made visible and its list laid out at 480 by 1600 before row 0 is
        // read, since the list creates rows only on layout.
        SunlandAmountRecordActivity earn = Robolectric.buildActivity(SunlandAmountRecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().visible().get();
        Shell.settle();
        androidx.recyclerview.widget.RecyclerView rules = earn.findViewById(R.id.coinList);
        rules.measure(0, 0);
        rules.layout(0, 0, 480, 1600);
        assertEquals("Write a post", ((TextView) rules.getChildAt(0).findViewById(R.id.signin)).getText().toString());

        GridView cards = shelves.getChildAt(0).findViewById(R.id.gv_goods_list);
        assertEquals("Cards", ((TextView) shelves.getChildAt(0).findViewById(R.id.tv_goods_tag)).getText().toString());
        assertEquals(2, cards.getAdapter().getCount());

        // Position 1 is the second card, which the next assertion shows to be the Double card,
        // carried in the extra named "key".
        cards.performItemClick(null, 1, 1);
        Intent product = shadowOf(activity).getNextStartedActivity();
        assertEquals(SignSupplementActivity.class.getName(), product.getComponent().getClassName());
        assertEquals("Double card", ((ProductListEntity) product.getParcelableExtra("key")).getProdName());

        // the make-up card's page: exchange one, confirm the price, and it is the user's
        SignSupplementActivity page = Robolectric.buildActivity(SignSupplementActivity.class, product).setup().get();
        Shell.settle();
        // The purchase takes three taps in order: pay, the order dialog's confirm button, then the
        // latest dialog's right button; each settle lets the next dialog or the store update exist
        // before it is used.
        page.findViewById(R.id.payBtn).performClick();
        Shell.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmOrderBtn).performClick();
        Shell.settle();
        ShadowDialog.getLatestDialog().findViewById(AppIds.base_right_btn).performClick();
        Shell.settle();
        // 230 before and 190 after, so the Double card cost 40 coins; the bought card is the first
        // entry in myItems.
        assertEquals(190, ApiServer.store().find("scoreAccounts", "userId", "10001").get("totalSunlandAmount").getAsInt());
        assertEquals("Double card", ApiServer.store().table("myItems").get(0).getAsJsonObject().get("prodName").getAsString());
    }

    @Test
    public void aProductWithoutAPictureOpensItsPage() throws Exception {
        Shell.signIn("13800000001");
        // Drops prodImage from the second product of the first category before the mall loads, so
        // the same position-1 click opens a product with no picture, and its page must still show
        // the name.
        ApiServer.store().table("productCategories").get(0).getAsJsonObject().getAsJsonArray("productList")
                .get(1).getAsJsonObject().remove("prodImage");
        RouteNavigator.openCoinPage(RuntimeEnvironment.getApplication());
        SunlandCoinActivity activity = Robolectric.buildActivity(SunlandCoinActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Shell.settle();
        GridView cards = ((ViewGroup) activity.findViewById(R.id.ll_cotent)).getChildAt(0).findViewById(R.id.gv_goods_list);
        cards.performItemClick(null, 1, 1);

        SignSupplementActivity page = Robolectric.buildActivity(SignSupplementActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        Shell.settle();
        assertEquals("Double card", ((TextView) page.findViewById(R.id.productName)).getText().toString());
    }

    @Test
    public void aCardExchangedForCoinsIsTheUsersItem() throws Exception {
        Shell.signIn("13800000001");
        // Opens the card detail directly by its route, not through the mall; the intent again
        // comes from the application's shadow.
        RouteNavigator.openCardDetail(1, 1, 11);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        CardDetailActivity detail = Robolectric.buildActivity(CardDetailActivity.class, intent).setup().get();
        Shell.settle();
        assertEquals(2, ((GridView) detail.findViewById(R.id.card_detail_gv_goods_list)).getAdapter().getCount());

        // One confirmation dialog stands between the status button and the exchange; its right
        // button confirms.
        detail.findViewById(R.id.card_detail_btn_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(AppIds.base_right_btn).performClick();
        Shell.settle();

        // 230 less the Make-up card's 20 coins leaves 210, and the record row below shows the same
        // price as -20.
        assertEquals(210, ApiServer.store().find("scoreAccounts", "userId", "10001").get("totalSunlandAmount").getAsInt());
        assertEquals("Make-up card", ApiServer.store().table("myItems").get(0).getAsJsonObject().get("prodName").getAsString());

        SunlandAmountRecordActivity records = Robolectric.buildActivity(SunlandAmountRecordActivity.class,
                SunlandAmountRecordActivity.newIntent(detail, 1, true)).setup().get();
        Shell.settle();
        android.widget.ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView)
                records.findViewById(R.id.pull_listview)).getRefreshableView();
        // The list carries header views, so the first data row sits at index
        // getHeaderViewsCount(); getView builds that row without laying out the list.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("Make-up card", ((TextView) row.findViewById(R.id.signin)).getText().toString());
        assertEquals("-20", ((TextView) row.findViewById(R.id.increasedCoin)).getText().toString());
    }

    @Test
    public void aNewStudentStartsAtNoCoinsSignsAndIsRefusedACardBeyondThem() throws Exception {
        // Student Two has no score account or sign info of his own yet
        Shell.signIn("13800000002");
        // Student Two's mall still shows both category rows; only the balance differs, at 0.
        RouteNavigator.openCoinPage(RuntimeEnvironment.getApplication());
        SunlandCoinActivity mall = Robolectric.buildActivity(SunlandCoinActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Shell.settle();
        assertEquals("0", ((TextView) mall.findViewById(R.id.tv_total_coin)).getText().toString());
        assertEquals(2, ((ViewGroup) mall.findViewById(R.id.ll_cotent)).getChildCount());

        // today's sign adds the first day's coin; the make-up card's 20 coins are refused in words
        Robolectric.buildActivity(com.app.ucapp.ui.signin.SignCardActivity.class).setup();
        // Setting up the sign card screen makes today's sign, which takes the balance from 0 to 1.
        Shell.settle();
        Shell.routeFromThisApplication();
        RouteNavigator.openCardDetail(1, 1, 11);
        CardDetailActivity detail = Robolectric.buildActivity(CardDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        Shell.settle();
        detail.findViewById(R.id.card_detail_btn_status).performClick();
        ShadowDialog.getLatestDialog().findViewById(AppIds.base_right_btn).performClick();
        Shell.settle();
        // The balance stays at 0 plus today's 1 coin, so the refused 20-coin card was never
        // charged.
        assertEquals("Not enough coins", Shell.lastToast());
        assertEquals(1, ApiServer.store().find("scoreAccounts", "userId", "10002").get("totalSunlandAmount").getAsInt());
    }

    @Test
    public void theWaysToEarnCoinsLieOneUnderAnother() throws Exception {
        Shell.signIn("13800000001");
        // Type 2 opens the earn list read from coinList, while type 1 opens the coin records in
        // the other tests.
        SunlandAmountRecordActivity earn = Robolectric.buildActivity(SunlandAmountRecordActivity.class,
                SunlandAmountRecordActivity.newIntent(RuntimeEnvironment.getApplication(), 2, true)).setup().visible().get();
        Shell.settle();
        androidx.recyclerview.widget.RecyclerView rules = earn.findViewById(R.id.coinList);
        // Exact 480 by 800 specs give a screen-sized list; a second row whose top is under 800
        // shows the first row does not fill the whole height.
        rules.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rules.layout(0, 0, 480, 800);
        // the second rule shows under the first, on the same screen
        assertTrue(rules.getChildCount() > 1);
        assertTrue(rules.getChildAt(1).getTop() < 800);
    }

    @Test
    public void aWayToEarnWithoutACodeIsListed() throws Exception {
        Shell.signIn("13800000001");
        // The first scoring rule loses its ruleCode before the screen loads; its row still shows
        // its title, the same one the mall test reads at row 0.
        ApiServer.store().table("scoreRules").get(0).getAsJsonObject().remove("ruleCode");
        SunlandAmountRecordActivity earn = Robolectric.buildActivity(SunlandAmountRecordActivity.class,
                SunlandAmountRecordActivity.newIntent(RuntimeEnvironment.getApplication(), 2, true)).setup().visible().get();
        Shell.settle();
        androidx.recyclerview.widget.RecyclerView rules = earn.findViewById(R.id.coinList);
        rules.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rules.layout(0, 0, 480, 800);
        assertEquals("Write a post", ((TextView) rules.getChildAt(0).findViewById(R.id.signin)).getText().toString());
    }
}
