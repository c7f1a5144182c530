/*
 * Declares the binding type for the ask-teacher detail layout: public references to its back
 * button, toolbar and PostRecyclerView, plus the bindable AskTeacherDetailViewModel. Every static
 * bind and inflate overload ends in the base class's bind or inflateInternal with the
 * activity_askteacher_detail layout id; overloads without a component pass DataBindingUtil's
 * default one. setVmodel is left to the implementing subclass, which stores the value in mVmodel.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.app.bbs.LayoutIds;
import com.app.bbs.askteacher.AskTeacherDetailViewModel;
import com.app.core.PostRecyclerView;

public abstract class ActivityAskteacherDetailBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final RelativeLayout layoutToolbar;
    @NonNull
    public final PostRecyclerView recyclerView;
    /**
     * Written by the subclass's setVmodel and returned by getVmodel.
     */
    @Bindable
    protected AskTeacherDetailViewModel mVmodel;

    /**
     * _localFieldCount is the number of observable slots the subclass tracks;
     * ActivityAskteacherDetailBindingImpl passes 1.
     */
    protected ActivityAskteacherDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView btnBack, RelativeLayout layoutToolbar, PostRecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnBack = btnBack;
        this.layoutToolbar = layoutToolbar;
        this.recyclerView = recyclerView;
    }

    public static ActivityAskteacherDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAskteacherDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base class bind checks the view against the layout id, and the result is cast to
        // this type.
        return (ActivityAskteacherDetailBinding) bind(bindingComponent, view, LayoutIds.activity_askteacher_detail);
    }

    @NonNull
    public static ActivityAskteacherDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                          boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityAskteacherDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAskteacherDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // itself.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityAskteacherDetailBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // The cast holds only when activity_askteacher_detail is inflated through data binding.
        return ((ActivityAskteacherDetailBinding) inflateInternal(inflater, LayoutIds.activity_askteacher_detail, root, attachToRoot, component));
    }

    public abstract void setVmodel(@Nullable AskTeacherDetailViewModel Vmodel);

    @Nullable
    public AskTeacherDetailViewModel getVmodel() {
        return mVmodel;
    }
}
