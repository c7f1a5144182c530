/*
 * Declares the insurance block binding of the order confirmation layout. It exposes the
 * OrderConfirmInsuranceView and holds the bindable view model, and leaves setViewModel to the
 * implementation, which registers observers and schedules rebinds.
 */
package com.app.mall.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.mall.order.OrderConfirmInsuranceView;
import com.app.mall.order.OrderConfirmViewModel;

public abstract class LayoutOrderConfirmInsuranceBinding extends ViewDataBinding {
    @NonNull
    public final OrderConfirmInsuranceView insuranceView;
    @Bindable
    protected OrderConfirmViewModel viewModel;

    protected LayoutOrderConfirmInsuranceBinding(Object _bindingComponent, View _root, int _localFieldCount, OrderConfirmInsuranceView insuranceView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.insuranceView = insuranceView;
    }

    public abstract void setViewModel(@Nullable OrderConfirmViewModel viewModel);
}
