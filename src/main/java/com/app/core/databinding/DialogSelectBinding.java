/*
 * Declares the binding for the select dialog layout. It holds that layout's item container and
 * cancel text view and declares a setter for an ActionSheetDialog variable. It creates instances
 * through the data binding inflater, which returns the concrete subclass.
 */
package com.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.core.LayoutRes;
import com.app.core.ui.customView.ActionSheetDialog;

public abstract class DialogSelectBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout layoutItems;
    @NonNull
    public final TextView tvCancel;

    protected DialogSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  LinearLayout layoutItems, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutItems = layoutItems;
        this.tvCancel = tvCancel;
    }

    public abstract void setData(@Nullable ActionSheetDialog data);

    @NonNull
    public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the component set as the default on DataBindingUtil, which is null if none was set.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogSelectBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable Object component) {
        // Inflates with no parent and attachToParent false, so the returned root view is not
        // attached and the caller must add it to a hierarchy.
        return ViewDataBinding.<DialogSelectBinding>inflateInternal(inflater, LayoutRes.dialog_select,
                null, false, component);
    }

}
