/*
 * Binds the coupon button of a feed coupon card. The click first logs a custom stats event, then
 * chooses a destination page from how many coupons the card carries. bind is the entry point for
 * any list holder, and it acts only on a CouponHolder.
 */
package com.app.bbs.feed;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.app.bbs.ViewIds;
import com.app.core.greendao.entity.CouponItemEntity;
import com.tencent.stat.StatService;

import java.util.ArrayList;

public class FeedViewHolders {
public static class CouponHolder
        extends RecyclerView.ViewHolder {
    /**
     * The item view, kept so that bindCoupons can find the coupon button inside it.
     */
    private View view;
    private Context context;

    public CouponHolder(View view) {
        super(view);
        this.context = view.getContext();
        this.view = view;
    }

    /**
     * Each bind replaces the button's click listener, so the listener holds the list of the latest
     * bind. The list's size is read when the button is clicked, not when it is bound.
     */
    public void bindCoupons(final ArrayList<CouponItemEntity> coupons) {
        ((ImageButton) this.view.findViewById(ViewIds.item_section_info_post_coupon_btn)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A null or empty list makes the click do nothing, and no event is logged.
                if ((coupons != null) && (coupons.size() >= 1)) {
                    StatService.trackCustomEvent(CouponHolder.this.context, "homepage_feed_couponcard");
                    // Exactly one coupon opens its detail page with that coupon passed as
                    // "mCoupon". Two or more coupons open the multi-coupon page with the whole
                    // list.
                    if (coupons.size() == 1) {
                        CouponItemEntity coupon = (CouponItemEntity) coupons.get(0);
                        ARouter.getInstance().build("/home/coupondetail").withParcelable("mCoupon", coupon).navigation();
                        return;
                    }
                    if (coupons.size() > 1) {
                        ARouter.getInstance().build("/home/multiCoupon").withParcelableArrayList("coupons", coupons).navigation();
                    }
                }
            }
        });
    }

    /**
     * A null holder, or a holder of any other type, is ignored, so callers can pass any holder of
     * the list.
     */
    public static void bind(RecyclerView.ViewHolder holder, ArrayList<CouponItemEntity> coupons) {
        if ((holder != null) && ((holder instanceof CouponHolder))) {
            ((CouponHolder) holder).bindCoupons(coupons);
        }
    }
}
}
