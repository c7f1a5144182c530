/*
 * Abstract binding for the order-confirm course section. It holds three bindable values (the
 * order-confirm view model, the class detail entity and a region name), each with an abstract
 * setter that the concrete binding implements. No views are exposed.
 */
package com.app.mall.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.mall.entity.ClassDetailEntity;
import com.app.mall.order.OrderConfirmViewModel;

public abstract class LayoutOrderConfirmCourseBinding extends ViewDataBinding {

    @Bindable
    protected OrderConfirmViewModel mViewModel;
    @Bindable
    protected ClassDetailEntity mClassDetail;
    @Bindable
    protected String mRegionName;

    protected LayoutOrderConfirmCourseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        // The local observable count is passed straight to ViewDataBinding; no view fields are
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setClassDetail(@Nullable ClassDetailEntity ClassDetail);


    public abstract void setViewModel(@Nullable OrderConfirmViewModel ViewModel);


    /**
     * The region name is a plain String rather than an observable, so a new value reaches the
     * binding only through this setter.
     */
    public abstract void setRegionName(@Nullable java.lang.String RegionName);

}
