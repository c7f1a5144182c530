/*
 * Declares the binding for the send-post indicator view stub layout. It exposes that layout's
 * CustomViewPager and creates instances through the data binding inflater.
 */
package com.app.core.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.core.LayoutRes;
import com.app.core.ui.customView.CustomViewPager;

public abstract class ViewstubSectionSendPostIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final CustomViewPager viewPager;

    protected ViewstubSectionSendPostIndicatorBinding(Object _bindingComponent, View _root,
                                                      int _localFieldCount, CustomViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once here from the view the subclass located in the inflated layout.
        this.viewPager = viewPager;
    }

    @NonNull
    public static ViewstubSectionSendPostIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        // Falls back to the default component set on DataBindingUtil.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ViewstubSectionSendPostIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                                  @Nullable Object component) {
        // No parent and attachToParent false: the returned root is not attached to any hierarchy,
        // and the caller must add it.
        return ViewDataBinding.<ViewstubSectionSendPostIndicatorBinding>inflateInternal(inflater, LayoutRes.viewstub_section_send_post_indicator,
                null, false, component);
    }

}
