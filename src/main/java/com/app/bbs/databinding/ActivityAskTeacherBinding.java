/*
 * Holds typed references to the views of the ask-teacher layout and the bound AskTeacherViewModel.
 * It supplies static factories that either inflate LayoutIds.activity_ask_teacher or wrap a view
 * already inflated from it. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind and casts the result to this type. The overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Setting the model and moving its values into the views is
 * left to a subclass through setVmodel.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.bbs.askteacher.AskTeacherViewModel;
import com.app.bbs.send.SectionSendPostImageLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public abstract class ActivityAskTeacherBinding extends ViewDataBinding {
    @NonNull
    public final Button btnSubmit;
    @NonNull
    public final RelativeLayout footer;
    @NonNull
    public final RelativeLayout fragmentSectionSendRlContent;
    @NonNull
    public final RelativeLayout header;
    @NonNull
    public final SimpleDraweeView ivGif;
    @NonNull
    public final SectionSendPostImageLayout layoutImage;
    @NonNull
    public final TextView textSize;
    /**
     * Model set through the subclass's setVmodel and returned by getVmodel; it is null until one
     * is set.
     */
    @Bindable
    protected AskTeacherViewModel mVmodel;

    /**
     * _localFieldCount sizes the base class's table of observed fields. Each view argument is
     * stored unchanged in its final field.
     */
    protected ActivityAskTeacherBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnSubmit,
            RelativeLayout footer, RelativeLayout fragmentSectionSendRlContent, RelativeLayout header,
            SimpleDraweeView ivGif, SectionSendPostImageLayout layoutImage, TextView textSize) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSubmit = btnSubmit;
        this.footer = footer;
        this.fragmentSectionSendRlContent = fragmentSectionSendRlContent;
        this.header = header;
        this.ivGif = ivGif;
        this.layoutImage = layoutImage;
        this.textSize = textSize;
    }

    /**
     * The subclass decides how the model and its observables are tracked; null is accepted.
     */
    public abstract void setVmodel(@Nullable AskTeacherViewModel Vmodel);

    @Nullable
    public AskTeacherViewModel getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static ActivityAskTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAskTeacherBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (ActivityAskTeacherBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_ask_teacher,
                null, false, component);
    }

    /**
     * The root supplies layout params for the inflated view; only when attachToRoot is true is
     * that view also added to the root.
     */
    @NonNull
    public static ActivityAskTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityAskTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return (ActivityAskTeacherBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.activity_ask_teacher,
                root, attachToRoot, component);
    }

    /**
     * Builds the binding for an existing view without inflating. The lookup is keyed by
     * LayoutIds.activity_ask_teacher, so the view should be the root of that layout.
     */
    public static ActivityAskTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAskTeacherBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityAskTeacherBinding) ViewDataBinding.bind(component, view, LayoutIds.activity_ask_teacher);
    }
}
