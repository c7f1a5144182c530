/*
 * Base binding for layout_home_course. It exposes the tab row and the course RecyclerView, and
 * holds a @Bindable HomeMyCourseViewModel that the generated subclass sets. The static inflate
 * methods inflate the layout and return its binding.
 */
package com.app.ucapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.app.ucapp.ui.main.HomeMyCourseViewModel;
import com.norrovel.app.R;

/**
 * Base binding for the layout_home_course layout (HomeMyCourseLayout): the two tabs' row and the
 * horizontal course card list, with the HomeMyCourseViewModel the layout binds.
 */
public abstract class LayoutHomeCourseBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout tabsLayout;
    @NonNull
    public final RecyclerView courseRecyclerView;
    @Bindable
    protected HomeMyCourseViewModel mViewModel;

    protected LayoutHomeCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout tabsLayout, RecyclerView courseRecyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tabsLayout = tabsLayout;
        this.courseRecyclerView = courseRecyclerView;
    }

    public abstract void setViewModel(@Nullable HomeMyCourseViewModel viewModel);

    @NonNull
    public static LayoutHomeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil, then delegates to the overload
        // that takes a component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutHomeCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.layout_home_course into root, attaching it if
        // attachToRoot is true, and returns the binding typed as this class.
        return ViewDataBinding.<LayoutHomeCourseBinding>inflateInternal(inflater, R.layout.layout_home_course, root, attachToRoot, component);
    }
}
