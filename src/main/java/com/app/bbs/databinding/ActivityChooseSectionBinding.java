/*
 * Declares the binding type for the choose-section layout, holding references to its
 * PostRecyclerView and toolbar, with no bindable variables. Every static bind and inflate overload
 * ends in the base class's bind or inflateInternal with the activity_choose_section layout id, and
 * overloads without a component pass DataBindingUtil's default one.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.app.bbs.LayoutIds;
import com.app.core.PostRecyclerView;

public abstract class ActivityChooseSectionBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final PostRecyclerView recyclerView;
    /**
     * Typed as a plain View, so callers cast it to use anything more specific.
     */
    @NonNull
    public final View toolbar;

    /**
     * _localFieldCount is the number of observable slots; ActivityChooseSectionBindingImpl passes
     * 0.
     */
    protected ActivityChooseSectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PostRecyclerView recyclerView, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    public static ActivityChooseSectionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityChooseSectionBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base class bind checks the view against the layout id, and the result is cast to
        // this type.
        return (ActivityChooseSectionBinding) bind(bindingComponent, view, LayoutIds.activity_choose_section);
    }

    @NonNull
    public static ActivityChooseSectionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChooseSectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityChooseSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // itself.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityChooseSectionBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // The cast holds only when activity_choose_section is inflated through data binding.
        return ((ActivityChooseSectionBinding) inflateInternal(inflater, LayoutIds.activity_choose_section, root, attachToRoot, component));
    }
}
