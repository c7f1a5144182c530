/*
 * Declares the bindable state for an insurance info row: a nullable title and subtitle plus an int
 * text color, each with an abstract setter that a concrete binding implements to push the value
 * into its views.
 */
package com.app.mall.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemInsuranceInfoBinding extends ViewDataBinding {


    //field variables
    @Bindable
    protected @Nullable String title;
    @Bindable
    protected @Nullable String subtitle;
    @Bindable
    protected int textColor;

    protected ItemInsuranceInfoBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setTitle(@Nullable String title);

    public abstract void setSubtitle(@Nullable String subtitle);

    public abstract void setTextColor(int textColor);
}
