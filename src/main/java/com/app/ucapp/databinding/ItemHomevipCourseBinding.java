/*
 * Declares the binding for the item_homevip_course layout. It exposes the course title view and a
 * bindable HomeCourseItemCardViewModel, leaves setting that model to a subclass, and offers
 * inflate overloads that turn the layout into a binding.
 */
package com.app.ucapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.ucapp.ui.main.HomeCourseItemCardViewModel;
import com.norrovel.app.R;

public abstract class ItemHomevipCourseBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvCourseTitle;
    @Bindable
    protected HomeCourseItemCardViewModel courseItemCardViewModel;

    protected ItemHomevipCourseBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout contentButton, LinearLayout layoutScore, TextView tvCourseTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvCourseTitle = tvCourseTitle;
    }

    public abstract void setCourseItemCardViewModel(@Nullable HomeCourseItemCardViewModel courseItemCardViewModel);

    /**
     * Supplies the default component; both overloads pass R.layout.item_homevip_course to
     * inflateInternal.
     */
    @NonNull
    public static ItemHomevipCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomevipCourseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomevipCourseBinding>inflateInternal(inflater, R.layout.item_homevip_course, root, attachToRoot, component);
    }
}
