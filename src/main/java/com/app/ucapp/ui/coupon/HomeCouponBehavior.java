/*
 * CoordinatorLayout behavior for a FrameLayout child that only defers layoutDependsOn to the base
 * Behavior, so it declares no dependency on other views.
 */
package com.app.ucapp.ui.coupon;

import android.view.View;
import android.widget.FrameLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class HomeCouponBehavior extends CoordinatorLayout.Behavior<FrameLayout> {
    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, FrameLayout child, View dependency) {
        return super.layoutDependsOn(parent, child, dependency);
    }
}
