/*
 * Walks paying order ORD1001 by instalment. The list activity is opened through its ARouter path
 * with an InstalmentParam, its single offer is tapped, and the confirmation activity built from
 * that intent must show the loan amount, title and course. Submitting the confirmation must create
 * a loanApplications record in APPLYING state, while the order stays UNPAID before and after.
 * Every network step is awaited with CashierTest.waitFor before its assertion.
 */
package com.app.mall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.app.core.utils.AccountUtils;
import com.app.mall.order.instalment.InstalmentConfirmActivity;
import com.app.mall.order.instalment.InstalmentListActivity;
import com.app.mall.order.instalment.entity.InstalmentParam;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import api.ApiServer;

/** Paying an order by instalment: the lenders' offers, then the confirmation with the largest loan; the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class InstalmentTest {
    @Test
    public void anOfferIsConfirmedWithTheLargestLoanForTheOrder() throws Exception {
        ApiServer.start();
        Application app = RuntimeEnvironment.getApplication();
        // The user id and phone number are stored before navigating, so they are in place when the
        // list asks for this phone's offers.
        AccountUtils.setUserId(app, "10001");
        AccountUtils.setPhoneNum(app, "13800000002");
        // Navigating with the application context only records the intent; the idle and
        // getNextStartedActivity below collect it so Robolectric can build the activity.
        ARouter.getInstance().build("/mall/InstalmentListActivity")
                .withParcelable("instalmentParam", new InstalmentParam("ORD1001", "ITEM001", "会计从业资格 全程班"))
                .navigation(app);
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(app).getNextStartedActivity();
        InstalmentListActivity list = Robolectric.buildActivity(InstalmentListActivity.class, open).setup().get();
        RecyclerView offers = list.findViewById(MallViewIds.instalment_recyclerview);
        // Once items exist, the layout pass creates the child view that is clicked below.
        CashierTest.waitFor(() -> offers.getAdapter().getItemCount() > 0);
        offers.measure(0, 0);
        offers.layout(0, 0, 480, 1600);
        assertEquals(1, offers.getAdapter().getItemCount());

        // the phone's one offer, from a lender the app supports
        offers.getChildAt(0).performClick();
        // Read from the list activity's shadow, since the list itself starts the confirmation.
        Intent confirmIntent = shadowOf(list).getNextStartedActivity();
        assertEquals(InstalmentConfirmActivity.class.getName(), confirmIntent.getComponent().getClassName());
        InstalmentConfirmActivity confirm = Robolectric.buildActivity(InstalmentConfirmActivity.class, confirmIntent).setup().get();
        TextView money = confirm.findViewById(MallViewIds.instalment_c_money);
        // The amount is filled in only after the confirmation's own request, hence the wait; 3980
        // is the same figure MallBrowseTest shows as the class type's price.
        CashierTest.waitFor(() -> money.getText().length() > 0);
        assertEquals("3980", money.getText().toString());

        assertEquals("金融分期", ((TextView) confirm.findViewById(MallViewIds.instalment_c_title)).getText().toString());
        assertEquals("会计从业资格 全程班", ((TextView) confirm.findViewById(MallViewIds.instalment_c_course)).getText().toString());
        // Before applying, the order is still unpaid.
        assertEquals("UNPAID", ApiServer.store().find("orders", "orderNumber", "ORD1001").get("status").getAsString());

        // applying: the order's pay parameters (some of them unset) go to the trade service as form fields
        ((TextView) confirm.findViewById(MallViewIds.instalment_c_name_value)).setText("张三");
        confirm.findViewById(MallViewIds.instalment_c_submit).performClick();
        // The application is looked up by order number; the wait ends when the submit's request
        // has stored it.
        CashierTest.waitFor(() -> ApiServer.store().find("loanApplications", "orderNumber", "ORD1001") != null);
        assertEquals("APPLYING", ApiServer.store().find("loanApplications", "orderNumber", "ORD1001").get("status").getAsString());
        // Applying for the loan leaves the order's own status unchanged.
        assertEquals("UNPAID", ApiServer.store().find("orders", "orderNumber", "ORD1001").get("status").getAsString());
    }
}
