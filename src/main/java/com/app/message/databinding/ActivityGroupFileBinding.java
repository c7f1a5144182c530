/*
 * Base type for the group file screen's view binding. It exposes the empty-state layout, the file
 * list and the no-network layout; the toolbar is passed to the constructor but not kept. No
 * bindable variables are declared.
 */
package com.app.message.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;

public abstract class ActivityGroupFileBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final PostRecyclerView recyclerView;
    @NonNull
    public final SunlandNoNetworkLayout noNetworkLayout;

    protected ActivityGroupFileBinding(Object _bindingComponent, View _root, int _localFieldCount, SunlandNoNetworkLayout noNetworkLayout, LinearLayout emptyLayout, PostRecyclerView recyclerView, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noNetworkLayout = noNetworkLayout;
        this.emptyLayout = emptyLayout;
        this.recyclerView = recyclerView;
    }
}
