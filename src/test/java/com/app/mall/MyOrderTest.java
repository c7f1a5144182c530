package com.app.mall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.mall.ui.activity.MyOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The legacy store's "my orders": the list the code fills, a hundred order rows. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {
    @Test
    public void myOrdersListsTheOrderRows() {
        MyOrderActivity activity = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        RecyclerView list = activity.findViewById(MallViewIds.orderList);
        list.measure(0, 0);
        list.layout(0, 0, 480, 1600);

        assertEquals(100, list.getAdapter().getItemCount());
        assertTrue(list.getChildCount() > 0);
        TextView status = list.getChildAt(0).findViewById(MallViewIds.tv_order_status);
        assertEquals("订单", status.getText().toString());
    }
}
