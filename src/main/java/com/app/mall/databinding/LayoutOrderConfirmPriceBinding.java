/*
 * Declares the price block binding of the order confirmation layout. It keeps the priceText view
 * and bindable class detail and view model fields, and declares setters for the class detail, view
 * model and coupon for an implementation to provide.
 */
package com.app.mall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.mall.entity.ClassDetailEntity;
import com.app.mall.entity.OptimalCoupon;
import com.app.mall.order.OrderConfirmViewModel;

public abstract class LayoutOrderConfirmPriceBinding extends ViewDataBinding {
    @NonNull
    public final TextView priceText;
    @Bindable
    protected ClassDetailEntity classDetail;
    @Bindable
    protected OrderConfirmViewModel viewModel;

    protected LayoutOrderConfirmPriceBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView disCountButton, TextView priceText, TextView detailText, TextView confirmBuyButton) {
        // _localFieldCount fixes how many observable slots the implementation may register through
        // updateRegistration.
        super(_bindingComponent, _root, _localFieldCount);
        this.priceText = priceText;
    }

    public abstract void setClassDetail(@Nullable ClassDetailEntity classDetail);

    public abstract void setViewModel(@Nullable OrderConfirmViewModel viewModel);

    public abstract void setCoupon(@Nullable OptimalCoupon coupon);
}
