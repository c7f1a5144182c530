/*
 * Queries the current user's coupons in the "UNACTIVE" state and, when any come back, shows them
 * through a CouponView and removes them one by one as broadcasts arrive. Construction calls
 * getCoupons, which waits for a config-update listener while CouponsConfigManager is still
 * loading. Responses go through a static callback that holds this view model only weakly. While
 * coupons are shown, couponStatus enables the scroll listener: it shows the coupon button when
 * scrolled back to the top and hides it after scrolling down. release unregisters the broadcast
 * receiver.
 */
package com.app.bbs.viewmodel;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.databinding.ObservableBoolean;

import com.app.core.CouponRequest;
import com.app.core.CouponsConfigManager;
import com.app.core.IViewModel;
import com.app.core.PostRecyclerView;
import com.app.core.greendao.entity.CouponItemEntity;
import com.app.core.net.http.callback.ResponseListener;
import com.app.core.utils.AccountUtils;
import com.app.core.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @Description: 帖子列表领取优惠券 viewmodel
 */
public class PostlistCouponViewModel implements IViewModel {
    /**
     * Broadcast action that showCoupon's receiver listens for; the coupon to remove is read from
     * the "coupon" extra.
     */
    public static String ACTION_COUPON_RECEIVER = "HomepageFragment_Coupon";
    private CouponView fragment;
    private Context context;
    private BroadcastReceiver couponReceiver;
    /**
     * Bound visibility flag, set true when coupons are shown and false when the last one is
     * removed.
     */
    public ObservableBoolean couponVisible = new ObservableBoolean(false);
    CouponsConfigManager.OnCouponsConfigChangeListener onCouponsConfigChangeListener = new CouponsConfigManager.OnCouponsConfigChangeListener() {
        @Override
        public void onConfigUpdate() {
            getCoupons();
        }
    };
    /**
     * Makes sure the config listener is added at most once, even if getCoupons runs again while
     * the config is still loading.
     */
    private boolean isRegistered = false;
    /**
     * True while coupons are on screen; the scroll listener ignores every event while it is false.
     */
    private boolean couponStatus = false;

    public PostlistCouponViewModel(CouponView fragment) {
        this.fragment = fragment;
        // Only the application context is kept, so requests and the receiver registration do not
        // hold the fragment's context.
        this.context = fragment.getContext().getApplicationContext();
        getCoupons();
    }

    /**
     * The static class with a WeakReference lets a pending request finish without keeping the view
     * model alive; a collected model makes onJsonResult return early.
     */
    static class CouponQueryCallback implements ResponseListener {
        private WeakReference<PostlistCouponViewModel> modelRef;
        private String tag = CouponQueryCallback.class.getSimpleName();
        private Context appContext;

        public CouponQueryCallback(PostlistCouponViewModel model) {
            modelRef = new WeakReference<>(model);
            // The app context is copied when the callback is built, so onStringResult can still
            // show toasts after the model is gone.
            appContext = model.context;
        }

        @Override
        public void onJsonResult(JSONObject json) {
            PostlistCouponViewModel model = modelRef.get();
            if (json == null || model == null) {
                return;
            }
            try {
                JSONArray coupons = json.getJSONArray("coupons");
                String couponsText = "coupons----->: " + coupons;
                List<CouponItemEntity> couponItems = CouponItemEntity.parseJsonArray(coupons);
                // An empty or null parsed list leaves the coupons hidden; one or more items leads
                // to showCoupon.
                if (couponItems != null && couponItems.size() >= 1) {
                    model.showCoupon(couponItems);
                }
            } catch (JSONException e) {
            }
        }

        @Override
        public void onError() {
            Log.e("duoduo", "queryCoupon onError: ");
        }

        @Override
        public void onStringResult(String result) {
            ToastUtils.showShort(appContext, result);
        }
    }

    private void getCoupons() {
        CouponsConfigManager configManager = CouponsConfigManager.getInstance();
        if (configManager.isLoading()) {
            // wait for the config update before querying
            if (!isRegistered) {
                isRegistered = true;
                configManager.addListener(onCouponsConfigChangeListener);
            }
        } else {
            // Runs once the config is ready and asks for the current account's coupons in the
            // "UNACTIVE" state.
            CouponRequest.queryCoupons(context, AccountUtils.getUserId(context), "UNACTIVE", new CouponQueryCallback(this));
        }
    }

    public void release() {
        if (couponReceiver != null) {
            try {
                // unregisterReceiver throws if this receiver is not registered, so the exception
                // is caught and printed instead of passed on.
                context.unregisterReceiver(couponReceiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    public void showCoupon(List<CouponItemEntity> coupons) {
        couponStatus = true;
        couponVisible.set(true);
        fragment.setCouponList(coupons);
        // The receiver captures the same list that was handed to the fragment, so removals made
        // here change that list too.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION_COUPON_RECEIVER);
        couponReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                CouponItemEntity coupon = intent.getParcelableExtra("coupon");
                if (coupon == null) return;
                // Coupons are matched by coupon number, and only the first match is removed; the
                // loop breaks at once because continuing a for-each after remove would throw
                // ConcurrentModificationException.
                for (CouponItemEntity item : coupons) {
                    if (item.getCouponNumber().equals(coupon.getCouponNumber())) {
                        coupons.remove(item);
                        break;
                    }
                }
                // Removing the last coupon clears both flags, so later scroll events stop toggling
                // the button.
                if (coupons.size() == 0) {
                    couponVisible.set(false);
                    couponStatus = false;
                    fragment.onCouponsCleared();
                }
            }
        };
        context.registerReceiver(couponReceiver, intentFilter);
        fragment.onCouponsShown();
    }

    public interface CouponView {
        Context getContext();

        void setCouponList(List<CouponItemEntity> coupons);

        void onCouponsShown();

        void showCouponButton();

        void hideCouponButton();

        void onCouponsCleared();
    }

    public PostRecyclerView.ScrollListener onScroll = new PostRecyclerView.ScrollListener() {
        @Override
        public void onScroll(PostRecyclerView recyclerView, int dx, int dy, int totalDx, int totalDy) {
            if (!couponStatus) {
                return;
            }
            // totalDy is the accumulated vertical scroll: 0 or less means back at the top and
            // shows the button, while for example 120 hides it.
            if (totalDy <= 0) {
                Log.e("duoduo", "showCouponButton: " + totalDy);
                if (!couponStatus) return;
                fragment.showCouponButton();
            } else {
                Log.e("duoduo", "hideCouponButton: " + totalDy);
                if (!couponStatus) return;
                fragment.hideCouponButton();
            }
        }
    };
}
