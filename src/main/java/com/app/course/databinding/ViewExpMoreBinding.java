/*
 * Declares the binding type for the view_exp_more layout. It holds the bindable view model and
 * offers static inflate and bind factories, each ending in inflateInternal or bind with that
 * layout id. The overloads without a component pass DataBindingUtil's default component to the
 * deprecated overloads that take one.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.course.LayoutRes2;
import com.app.course.home.ExpMoreView;

public abstract class ViewExpMoreBinding extends ViewDataBinding {

    @Bindable
    protected ExpMoreView.ViewModel mVmodel;

    /**
     * The subclass fixes the local field count; the Impl passes 0 because it observes no fields.
     */
    protected ViewExpMoreBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setVmodel(@Nullable ExpMoreView.ViewModel vmodel);

    @Nullable
    public ExpMoreView.ViewModel getVmodel() {
        // Returns the stored field, which only the subclass setter assigns.
        return mVmodel;
    }

    @NonNull
    public static ViewExpMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ViewExpMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ViewExpMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // This overload always inflates with a null parent and no attachment, so the caller adds
        // the root view to a hierarchy.
        return  (ViewExpMoreBinding)ViewDataBinding.<ViewExpMoreBinding>inflateInternal(inflater, LayoutRes2.view_exp_more, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ViewExpMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ViewExpMoreBinding)ViewDataBinding.<ViewExpMoreBinding>inflateInternal(inflater, LayoutRes2.view_exp_more, root, attachToRoot, component);
    }

    public static ViewExpMoreBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ViewExpMoreBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view using the view_exp_more layout id.
        return (ViewExpMoreBinding)bind(component, view, LayoutRes2.view_exp_more);
    }
}
