/*
 * Exposes the introduction name text view of its layout as a public field so callers can set it
 * directly; the binding declares no bindable variables.
 */
package com.app.mall.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemIntroduceClassDetailBinding extends ViewDataBinding {


    @NonNull
    public final TextView tvNameIntroduce;

    protected ItemIntroduceClassDetailBinding(Object bindingComponent, View root, int localFieldCount,
                                              TextView tvNameIntroduce) {
        super(bindingComponent, root, localFieldCount);
        this.tvNameIntroduce = tvNameIntroduce;
    }

}
