/*
 * Decides whether the fragment shows its coupon entry, based on the shared coupon configuration.
 * If the configuration is already loaded, it answers at once. If not, it hides the entry and
 * registers a listener that shows or hides the entry once the configuration arrives. Both the
 * direct check and the listener first confirm that the fragment is still attached to an activity.
 */
package com.app.ucapp.ui.setting;

import com.app.core.CouponsConfigManager;
import com.app.ucapp.ui.main.HomeMineFragment;

/**
 * 检查是否需要显示我的优惠券。
 */
public class CouponsStatusChecker {

    private HomeMineFragment fragment;

    public CouponsStatusChecker(HomeMineFragment fragment) {
        this.fragment = fragment;
    }

    /*
     * @return if coupons functions are supposed to show. false if no config is available.
     */
    private boolean isCouponsEnabled() {
        // Attachment is checked before the config, so no listener is registered for a fragment
        // without an activity.
        if (!isFragmentAttached()) {
            return false;
        }
        CouponsConfigManager manager = CouponsConfigManager.getInstance();
        if (manager.hasConfig()) {
            return manager.isShowCouponPop();
        } else {
            // The config is not loaded yet, so this reports hidden now. configListener corrects
            // the entry once onConfigUpdate fires.
            manager.addListener(configListener);
            return false;
        }
    }

    private boolean isFragmentAttached() {
        return fragment != null && fragment.getActivity() != null;
    }

    public void refreshCouponEntry() {
        if (isCouponsEnabled()) {
            fragment.showMyCoupons();
        } else {
            fragment.hideMyCoupons();
        }
    }

    /**
     * Field initializers run before the constructor body, so this is non-null whenever
     * isCouponsEnabled registers it.
     */
    private CouponsConfigManager.OnCouponsConfigChangeListener configListener = new CouponsConfigManager.OnCouponsConfigChangeListener() {
        @Override
        public void onConfigUpdate() {
            if (!isFragmentAttached()) {
                return;
            }
            if (CouponsConfigManager.getInstance().isShowCouponPop()) {
                fragment.showMyCoupons();
            } else {
                fragment.hideMyCoupons();
            }
        }
    };

}
