/*
 * Connects MyCouponsListActivity to CouponApi. loadCoupons sends a coupon query with the function
 * and secret key from CouponsConfigManager plus CouponApi's status filter. The shared callback
 * then forwards the list to onCouponsLoaded or reports failure through showLoadError, and it skips
 * both when the activity is null.
 */
package com.app.ucapp.ui.setting;

import com.app.core.CouponsConfigManager;
import com.app.core.greendao.entity.CouponItemEntity;

import java.util.List;

public class CouponListPresenter {

    private MyCouponsListActivity activity;

    public CouponListPresenter(MyCouponsListActivity activity) {
        this.activity = activity;
    }

    private final CouponApi.CouponCallback couponsCallback = new CouponApi.CouponCallback() {
        @Override
        public void onSuccess(List<CouponItemEntity> couponItemEntities) {
            if (activity != null) {
                activity.onCouponsLoaded(couponItemEntities);
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMessage) {
            if (activity != null) {
                activity.showLoadError();
            }
        }
    };

    public void loadCoupons() {
        // Nothing is requested without an activity, which is also passed into the query.
        if (this.activity == null) {
            return;
        }
        CouponsConfigManager couponsConfigManager = CouponsConfigManager.getInstance();
        CouponApi.queryCoupons(activity, couponsConfigManager.getCouponFunc(),
                couponsConfigManager.getEntSecretKey(), CouponApi.buildStatusFilter(), couponsCallback);
    }


}
