/*
 * Drives the mall cashier and the pay success screen under Robolectric against the local API
 * server, whose orders start unpaid. Tests reach the cashier through the app's mall navigator via
 * payIntent, or build the success screen's intent directly. They then poll with waitFor until the
 * expected view state appears. Some tests first change the stored order, marking it paid or
 * setting its expiry to 0, which decides the branch the cashier takes.
 */
package com.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.app.core.MallNavigator;
import com.app.mall.order.AppPayActivity;
import com.app.mall.order.success.PaySuccessActivity;
import com.app.ucapp.Shell;
import com.app.ucapp.ui.homepage.SunlandProtocolActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;
import api.MallHandlers;

/** The cashier and the success screen against the billing stand-in, which leaves orders unpaid. */
@RunWith(RobolectricTestRunner.class)
public class CashierTest {
    /**
     * Read once per test instance; JUnit creates a new instance for each test method.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        ApiServer.start();
    }

    /** Lets the stand-in answer and the main thread take the answer, until shown() or 3 s. */
    static void waitFor(java.util.function.BooleanSupplier shown) throws InterruptedException {
        // Up to 800 rounds, each a 25 ms sleep and a main-looper idle, about 20 s in all. It
        // returns without failing when the time runs out.
        for (int i = 0; i < 800 && !shown.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The intent the app's navigator starts for an order. */
    private Intent payIntent(String orderNumber) {
        // The navigator starts the cashier on the application, so the intent is taken from the
        // application's queue, which also removes it from that queue.
        MallNavigator.navigateToPay(app, orderNumber);
        return shadowOf(app).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theCashierShowsAnUnpaidOrderAndItStaysUnpaid() throws Exception {
        Intent intent = payIntent("ORD1001");
        assertEquals(AppPayActivity.class.getName(), intent.getComponent().getClassName());

        org.robolectric.android.controller.ActivityController<AppPayActivity> shown =
                Robolectric.buildActivity(AppPayActivity.class, intent).setup();
        AppPayActivity cashier = shown.get();
        // The order number filling in marks the order's details as loaded.
        waitFor(() -> text(cashier, MallViewIds.orderId).length() > 0);

        assertEquals("ORD1001", text(cashier, MallViewIds.orderId));
        assertTrue(text(cashier, MallViewIds.amountPayable).contains("3980"));
        assertEquals(View.VISIBLE, cashier.findViewById(MallViewIds.dataView).getVisibility());
        assertEquals(View.VISIBLE, cashier.findViewById(MallViewIds.pay_count_down_rl).getVisibility());
        // While the order is unpaid, nothing is started, and the order on the server keeps status
        // UNPAID.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("UNPAID", ApiServer.store().find("orders", "orderNumber", "ORD1001").get("status").getAsString());
        // the cashier closed with its reload's call and its countdown, which would otherwise run on into the next test
        com.zhy.http.okhttp.OkHttpUtils.getInstance().getOkHttpClient().dispatcher().cancelAll();
        // With its pending calls cancelled, the activity is taken through pause, stop and destroy
        // to end it.
        shown.pause().stop().destroy();
    }

    @Test
    public void aPaidOrderGoesOnToTheSuccessScreen() throws Exception {
        // Marking the order paid before the cashier opens makes it go on to the success screen
        // without any tap.
        MallHandlers.markPaid("ORD1001");
        AppPayActivity cashier = Robolectric.buildActivity(AppPayActivity.class, payIntent("ORD1001")).setup().get();
        // peek leaves the intent queued, so the next line can take it.
        waitFor(() -> shadowOf(cashier).peekNextStartedActivity() != null);

        Intent next = shadowOf(cashier).getNextStartedActivity();
        assertEquals(PaySuccessActivity.class.getName(), next.getComponent().getClassName());
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, next).setup().get();
        // The confirm button becoming visible marks the success screen as loaded.
        waitFor(() -> success.findViewById(MallViewIds.confirm).getVisibility() == View.VISIBLE);

        assertEquals("会计从业资格 全程班", text(success, MallViewIds.realName));
        assertEquals("ORD1001", text(success, MallViewIds.realNumber));
        assertEquals(View.VISIBLE, success.findViewById(MallViewIds.confirm).getVisibility());

        // confirming goes on to the agreements to sign (ARouter starts it on the application it keeps)
        Shell.routeFromThisApplication();
        success.findViewById(MallViewIds.confirm).performClick();
        Intent agreements = shadowOf(app).getNextStartedActivity();
        assertEquals(SunlandProtocolActivity.class.getName(), agreements.getComponent().getClassName());
    }

    @Test
    public void anOrderWhoseTimeRanOutShowsTheRetryView() throws Exception {
        // An expiry of 0 makes the order's time run out, so the cashier shows its retry view and
        // hides the data view.
        ApiServer.store().find("orders", "orderNumber", "ORD1001").addProperty("expireAt", 0L);
        AppPayActivity cashier = Robolectric.buildActivity(AppPayActivity.class, payIntent("ORD1001")).setup().get();
        waitFor(() -> cashier.findViewById(MallViewIds.payNoNetworkView).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, cashier.findViewById(MallViewIds.payNoNetworkView).getVisibility());
        assertEquals(View.GONE, cashier.findViewById(MallViewIds.dataView).getVisibility());
    }

    @Test
    public void theSuccessScreenRefusesAnUnpaidOrder() throws Exception {
        // Built directly with only the order number extra. The order is still unpaid, so the
        // screen shows its error view and hides both confirm and its content.
        Intent intent = new Intent(app, PaySuccessActivity.class).putExtra("orderNumber", "ORD1001");
        PaySuccessActivity success = Robolectric.buildActivity(PaySuccessActivity.class, intent).setup().get();
        waitFor(() -> success.findViewById(MallViewIds.errorView).getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, success.findViewById(MallViewIds.errorView).getVisibility());
        assertEquals(View.GONE, success.findViewById(MallViewIds.confirm).getVisibility());
        assertEquals(View.GONE, success.findViewById(MallViewIds.scrollView).getVisibility());
    }
}
