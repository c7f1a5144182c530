/*
 * Declares the binding type for the view_exp_next layout. It exposes two text views plus the
 * bindable countdown view model and course. Subclasses implement the two setters, and the getters
 * return the stored fields. The static factories inflate or bind with the view_exp_next layout id,
 * and the non-deprecated overloads supply DataBindingUtil's default component.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;
import com.app.course.entity.FreeCourseEntity;
import com.app.course.home.ExpPreCourseView;

public abstract class ViewExpNextBinding extends ViewDataBinding {

    @NonNull
    public final TextView tvNext;
    @NonNull
    public final TextView tvTimer;
    /**
     * Assigned only by the subclass setters. getVmodel and getCourse return these fields as they
     * are.
     */
    @Bindable
    protected ExpPreCourseView.CountdownViewModel mVmodel;
    @Bindable
    protected FreeCourseEntity mCourse;

    protected ViewExpNextBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvNext,
                                 TextView tvTimer) {
        // The subclass passes in views it has already found, so this constructor only stores them.
        // The local field count goes to ViewDataBinding unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNext = tvNext;
        this.tvTimer = tvTimer;
    }

    public abstract void setVmodel(@Nullable ExpPreCourseView.CountdownViewModel vmodel);

    @Nullable
    public ExpPreCourseView.CountdownViewModel getVmodel() {
        return mVmodel;
    }

    public abstract void setCourse(@Nullable FreeCourseEntity course);

    @Nullable
    public FreeCourseEntity getCourse() {
        return mCourse;
    }

    @NonNull
    public static ViewExpNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewExpNextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewExpNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with a null parent and no attachment, so the caller adds the root view to a
        // hierarchy.
        return (ViewExpNextBinding) ViewDataBinding.<ViewExpNextBinding>inflateInternal(inflater, LayoutRes2.view_exp_next, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewExpNextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                              boolean attachToRoot, @Nullable Object component) {
        // Lets the caller choose the parent and whether to attach; the parent can supply layout
        // params during inflation.
        return (ViewExpNextBinding) ViewDataBinding.<ViewExpNextBinding>inflateInternal(inflater, LayoutRes2.view_exp_next, root, attachToRoot, component);
    }

    public static ViewExpNextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewExpNextBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view using the view_exp_next layout id and the given
        // component.
        return (ViewExpNextBinding) bind(component, view, LayoutRes2.view_exp_next);
    }
}
