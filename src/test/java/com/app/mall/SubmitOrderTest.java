/*
 * Robolectric tests that call OrderRequestManager.createOrder against ApiServer with an order from
 * the order helper and check the outcome in the server's stored orders table. The callback's
 * outcome goes into an atomic holder that the wait condition reads, since the answer arrives after
 * createOrder has returned.
 */
package com.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.app.mall.entity.CreateOrderRequestEntity;
import com.app.mall.entity.OrderResultEntity;
import com.app.mall.order.OrderRequestManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import com.google.gson.JsonObject;

import api.ApiServer;

/** Submitting an order: the trade service stores it unpaid and answers its number. */
@RunWith(RobolectricTestRunner.class)
public class SubmitOrderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Builds the same order each time, priced at 3980 with a total of 3780, varying only the
     * student id.
     */
    private CreateOrderRequestEntity order(String stuId) {
        CreateOrderRequestEntity order = new CreateOrderRequestEntity();
        order.setStuId(stuId);
        order.setItemNo("ITEM001");
        order.setItemTitle("会计从业资格 全程班");
        order.setItemPrice(3980.0);
        order.setTotalAmount(3780.0);
        order.setProvinceId(4);
        return order;
    }

    @Test
    public void aSubmittedOrderIsStoredUnpaid() throws Exception {
        // The server is started inside each test, before any request.
        ApiServer.start();
        AtomicReference<OrderResultEntity> result = new AtomicReference<>();
        new OrderRequestManager().createOrder(context, order("10001"), new OrderRequestManager.OrderCallback<OrderResultEntity>() {
            @Override
            public void onSuccess(OrderResultEntity value) {
                result.set(value);
            }
        });
        CashierTest.waitFor(() -> result.get() != null);

        // The stored order is looked up by the number the callback received, tying the answer to
        // the stored row.
        JsonObject stored = ApiServer.store().find("orders", "orderNumber", result.get().getOrderNumber());
        assertEquals("UNPAID", stored.get("status").getAsString());
        assertEquals(3780.0, stored.get("totalAmount").getAsDouble(), 0.001);
    }

    @Test
    public void anOrderWithoutAStudentIsRefused() throws Exception {
        ApiServer.start();
        AtomicBoolean failed = new AtomicBoolean();
        // An empty student id is the refused case; onSuccess is left empty so only the failure
        // path is recorded.
        new OrderRequestManager().createOrder(context, order(""), new OrderRequestManager.OrderCallback<OrderResultEntity>() {
            @Override
            public void onSuccess(OrderResultEntity value) {
            }

            @Override
            public void onFailure() {
                failed.set(true);
            }
        });
        CashierTest.waitFor(failed::get);

        assertTrue(failed.get());
        // The table's one row is the one it holds before the test, so nothing was stored for the
        // refused request.
        assertEquals(1, ApiServer.store().table("orders").size());
    }
}
