/*
 * Declares an order-confirmation insurance row bound to a confirmation view model and one
 * insurance entry, both nullable, with static factories that inflate the matching layout. The
 * concrete binding implements the two setters and turns changes to either object into view
 * updates.
 */
package com.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.mall.LayoutIds;
import com.app.mall.entity.InsuranceShowInfo;
import com.app.mall.order.OrderConfirmViewModel;

public abstract class ItemOrderConfirmInsuranceBinding extends ViewDataBinding {


    //field variables
    @Bindable
    protected @Nullable OrderConfirmViewModel viewModel;
    @Bindable
    protected @Nullable InsuranceShowInfo insuranceInfo;

    protected ItemOrderConfirmInsuranceBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static @NonNull
    ItemOrderConfirmInsuranceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Passes DataBindingUtil's default component to the overload below so callers need not
        // supply one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull
    ItemOrderConfirmInsuranceBinding inflate(@NonNull LayoutInflater inflater,
                                             @Nullable ViewGroup root, boolean attachToParent,
                                             @Nullable Object bindingComponent) {
        // Inflates the item_order_confirm_insurance layout through the data binding runtime; the
        // cast relies on that layout being bound to this class.
        return (ItemOrderConfirmInsuranceBinding) ViewDataBinding.inflateInternal(inflater,
                LayoutIds.item_order_confirm_insurance, root, attachToParent, bindingComponent);
    }

    public abstract void setViewModel(@Nullable OrderConfirmViewModel viewModel);

    public abstract void setInsuranceInfo(@Nullable InsuranceShowInfo insuranceInfo);
}
