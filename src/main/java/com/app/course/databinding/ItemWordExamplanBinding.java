/*
 * Holds the single TextView of the item_word_examplan layout and provides static factories that
 * inflate that layout or bind an existing view. They fill in DataBindingUtil's default component
 * when none is passed. Each factory ends in ViewDataBinding.inflateInternal or bind with the
 * layout id and casts the result to this type.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWordExamplanBinding extends ViewDataBinding {
    /**
     * Each Binding class contains static utility methods to create
     * binding classes using different scenarios.
     */

    protected ItemWordExamplanBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView tvWordName
    ) {
        // tvWordName is assigned after the superclass stores the component, the root and the field
        // count.
        super(_bindingComponent, _root, _localFieldCount);
        this.tvWordName = tvWordName;
    }

    // views
    @NonNull
    public final android.widget.TextView tvWordName;

    @NonNull
    public static ItemWordExamplanBinding inflate(@NonNull LayoutInflater inflater) {
        // Goes through the deprecated overload with the default component, using a null parent and
        // no attach.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemWordExamplanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // root gives the layout params; attachToParent also adds the view to it.
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemWordExamplanBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((ItemWordExamplanBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.app.course.LayoutRes2.item_word_examplan, null, false, bindingComponent));
    }

    @NonNull
    @Deprecated
    public static ItemWordExamplanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return ((ItemWordExamplanBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.app.course.LayoutRes2.item_word_examplan, root, attachToParent, bindingComponent));
    }

    public static ItemWordExamplanBinding bind(@NonNull View view) {
        // Wraps an already inflated item_word_examplan view instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemWordExamplanBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ItemWordExamplanBinding) bind(bindingComponent, view, com.app.course.LayoutRes2.item_word_examplan);
    }
}
