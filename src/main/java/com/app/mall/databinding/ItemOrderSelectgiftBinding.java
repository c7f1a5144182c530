/*
 * Declares a gift selection row with a public gift image view and three bindable variables: a
 * boxed selected flag that can also be null, the gift entity and the selection view model. Static
 * factories inflate the item_order_selectgift layout through the data binding runtime, and the
 * concrete binding implements the three setters.
 */
package com.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.mall.LayoutIds;
import com.app.mall.entity.activity.GiftEntity;
import com.app.mall.order.OrderSelectGiftViewModel;

public abstract class ItemOrderSelectgiftBinding extends ViewDataBinding {

    /**
     * Set once by the subclass constructor from the mapped views and final, so it stays the same
     * view for the binding's whole life.
     */
    @NonNull
    public final ImageView giftImage;

    //field variables
    @Bindable
    protected @Nullable Boolean selected;
    @Bindable
    protected @Nullable GiftEntity gift;
    @Bindable
    protected @Nullable OrderSelectGiftViewModel viewModel;

    protected ItemOrderSelectgiftBinding(Object bindingComponent, View root, int localFieldCount,
                                         ImageView giftImage) {
        super(bindingComponent, root, localFieldCount);
        this.giftImage = giftImage;
    }

    public static @NonNull
    ItemOrderSelectgiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component so callers need not pass one.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static @NonNull
    ItemOrderSelectgiftBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast relies on the item_order_selectgift layout being bound to this class;
        // inflateInternal both inflates the views and creates the binding.
        return (ItemOrderSelectgiftBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.item_order_selectgift, root, attachToParent, bindingComponent);
    }

    public abstract void setViewModel(@Nullable OrderSelectGiftViewModel viewModel);

    public abstract void setGift(@Nullable GiftEntity gift);

    public abstract void setSelected(@Nullable Boolean selected);
}
