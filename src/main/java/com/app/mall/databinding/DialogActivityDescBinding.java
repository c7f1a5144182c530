/*
 * Declares the binding for the dialog_activity_desc layout: it exposes the close button and the
 * content text view, holds the bindable content string, and leaves setContent to a generated
 * subclass. Both inflate overloads end in inflateInternal with the layout id, which supplies the
 * implementation registered for that layout.
 */
package com.app.mall.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.mall.LayoutIds;

public abstract class DialogActivityDescBinding extends ViewDataBinding {

    @Bindable
    protected String content;
    @NonNull
    public final ImageView btnCancel;
    @NonNull
    public final TextView tvContent;

    protected DialogActivityDescBinding(Object bindingComponent, View root, int localFieldCount
            , android.widget.ImageView btnCancel
            , android.widget.ImageView ivBottom
            , android.widget.TextView tvContent
            , android.widget.TextView tvTitle
    ) {
        super(bindingComponent, root, localFieldCount);

        this.btnCancel = btnCancel;

        this.tvContent = tvContent;
    }


    public abstract void setContent(@Nullable String content);

    @NonNull
    public static DialogActivityDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent returns null when no app-wide component has been
        // set, and the inflation accepts that.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogActivityDescBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogActivityDescBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.dialog_activity_desc, root, attachToRoot, bindingComponent);
    }
}
