/*
 * Declares the typed view fields and the two bindable variables of the white toolbar layout, and
 * leaves their setters to a subclass that marks them dirty and schedules a rebind. The static
 * inflate and bind helpers all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * the common_white_toolbar layout. They pass DataBindingUtil's default component when none is
 * given and cast the result to this type.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.CourseTitleModel;
import com.app.course.ui.transcript.ClickHandler;

public abstract class CommonWhiteToolbarBinding extends ViewDataBinding {
    /**
     * Kept here so the getters work; only the subclass setters change these and mark them dirty.
     */
    @Bindable
    protected CourseTitleModel mVmodel;
    @Bindable
    protected ClickHandler mHandler;
    @NonNull
    public final ImageView commonRightButton;
    @NonNull
    public final TextView commonWhiteActionBarTitle;
    @NonNull
    public final ImageView commonWhiteButtonBack;
    @NonNull
    public final FrameLayout flShare;

    /**
     * _localFieldCount tells the base class how many observables the subclass will register.
     */
    protected CommonWhiteToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView commonRightButton
        , TextView commonWhiteActionBarTitle
        , ImageView commonWhiteButtonBack
        , FrameLayout flShare
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonRightButton = commonRightButton;
        this.commonWhiteActionBarTitle = commonWhiteActionBarTitle;
        this.commonWhiteButtonBack = commonWhiteButtonBack;
        this.flShare = flShare;
    }
    public abstract void setVmodel(@Nullable CourseTitleModel Vmodel);
    @Nullable
    public CourseTitleModel getVmodel() {
        return mVmodel;
    }

    public abstract void setHandler(@Nullable ClickHandler Handler);
    @Nullable
    public ClickHandler getHandler() {
        return mHandler;
    }

    @NonNull
    public static CommonWhiteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the view comes back unattached, but root still supplies its
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonWhiteToolbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonWhiteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so no parent layout parameters are applied.
        return (CommonWhiteToolbarBinding)ViewDataBinding.inflateInternal(inflater, com.app.course.LayoutRes2.common_white_toolbar, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static CommonWhiteToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (CommonWhiteToolbarBinding)ViewDataBinding.inflateInternal(inflater, com.app.course.LayoutRes2.common_white_toolbar, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonWhiteToolbarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static CommonWhiteToolbarBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from this layout instead of inflating a new one.
        return (CommonWhiteToolbarBinding)bind(bindingComponent, view, com.app.course.LayoutRes2.common_white_toolbar);
    }
}
