/*
 * Hands MultiCouponActivity two coupons as a parcelable list extra under "coupons" and reads the
 * rows its ListView adapter builds. The builder fills only type, value, number and a validity
 * window. The assertions pin the text the activity derives from those fields: a discount label,
 * the code line, a date-only validity range and the fetch button.
 */
package com.app.ucapp.ui.coupon;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.app.core.greendao.entity.CouponItemEntity;
import com.norrovel.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** Several coupons at once: each handed coupon shows its value, code and validity with a take button. */
@RunWith(RobolectricTestRunner.class)
public class MultiCouponActivityTest {
    /**
     * Validity times use "yyyy-MM-dd HH:mm"; the row's date text is cut down from them.
     */
    private static CouponItemEntity coupon(String type, String value, String number) {
        CouponItemEntity c = new CouponItemEntity();
        c.setCouponType(type);
        c.setCouponValue(value);
        c.setCouponNumber(number);
        c.setValidBegin("2026-01-01 00:00");
        c.setValidEnd("2026-12-31 23:59");
        return c;
    }

    @Test
    public void showsEachCoupon() {
        ArrayList<CouponItemEntity> coupons = new ArrayList<>();
        // A VOUCHER worth 50.0 and a DISCOUNT of 8.5, so the two rows take different label forms.
        coupons.add(coupon("VOUCHER", "50.0", "8800112233"));
        coupons.add(coupon("DISCOUNT", "8.5", "8800445566"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiCouponActivity.class)
                .putParcelableArrayListExtra("coupons", coupons);
        // setup runs create, start and resume, so the list is filled before it is read.
        MultiCouponActivity activity = Robolectric.buildActivity(MultiCouponActivity.class, intent).setup().get();

        ListView list = activity.findViewById(R.id.activity_multi_coupon_listview);
        // Four adapter rows for two coupons: the adapter adds rows beyond one per coupon, and the
        // DISCOUNT coupon is at position 2.
        assertEquals(2 + 2, list.getAdapter().getCount());
        // getView with a null convertView inflates a new row without layout.
        View second = list.getAdapter().getView(2, null, list);
        // The DISCOUNT value 8.5 is shown after the coupon label as "8.5折".
        assertEquals("优惠券 8.5折", ((TextView) second.findViewById(R.id.item_multi_coupon_tv_coupon)).getText().toString());
        assertEquals("优惠码:8800445566", ((TextView) second.findViewById(R.id.item_multi_coupon_tv_code)).getText().toString());
        // "2026-01-01 00:00" and "2026-12-31 23:59" lose their times and use dots, giving
        // "2026.01.01-2026.12.31", followed by the validity word.
        assertEquals("2026.01.01-2026.12.31有效", ((TextView) second.findViewById(R.id.item_multi_coupon_tv_time)).getText().toString());
        assertEquals("立即领取", ((TextView) second.findViewById(R.id.item_multi_coupon_btn_fetch)).getText().toString());
    }
}
