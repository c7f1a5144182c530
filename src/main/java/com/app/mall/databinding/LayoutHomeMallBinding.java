/*
 * Abstract binding for the home mall layout. It exposes the mall grid, the location row and the
 * province text, holds the bindable HomeMallViewModel, and its inflate methods create the concrete
 * binding for layout_home_mall.
 */
package com.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.mall.LayoutIds;
import com.app.mall.home.HomeMallViewModel;

public abstract class LayoutHomeMallBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView gridMall;
    @NonNull
    public final RelativeLayout locationLayout;
    @NonNull
    public final TextView provinceText;
    @Bindable
    protected HomeMallViewModel mViewModel;

    protected LayoutHomeMallBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView gridMall
        , RelativeLayout locationLayout
        , TextView provinceText
        , TextView tvLocationTitle
    ) {
        // Only the grid, location row and province text are stored as public fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.gridMall = gridMall;
        this.locationLayout = locationLayout;
        this.provinceText = provinceText;
    }

    public abstract void setViewModel(@Nullable HomeMallViewModel ViewModel);

    @NonNull
    public static LayoutHomeMallBinding inflate(@NonNull LayoutInflater inflater) {
        // This overload takes no parent, so the layout is inflated detached, using the default
        // binding component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LayoutHomeMallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attachToRoot false means no parent layout parameters are applied; the
        // caller must attach the root view itself.
        return (LayoutHomeMallBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.layout_home_mall,
                null, false, bindingComponent);
    }
}
