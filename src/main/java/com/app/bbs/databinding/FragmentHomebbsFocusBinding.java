/*
 * Abstract binding for the focus-tab layout of the community home screen: it holds the post list,
 * the unread toast text and the no-network view, and it exposes a settable ViewModel. The static
 * inflate and bind methods all pass the fragment_homebbs_focus layout to the data-binding runtime,
 * which creates the concrete subclass.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.homecommunity.HomeBBSFocusFragment;
import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;

public abstract class FragmentHomebbsFocusBinding extends ViewDataBinding {

    @NonNull
    public final PostRecyclerView listView;
    @NonNull
    public final TextView tvUnreadToast;
    @NonNull
    public final SunlandNoNetworkLayout viewNoNetwork;
    /**
     * The current ViewModel. Only the subclass's setVmodel writes it, and that setter also
     * schedules a rebind.
     */
    @Bindable
    protected HomeBBSFocusFragment.ViewModel mVmodel;

    protected FragmentHomebbsFocusBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.app.core.PostRecyclerView listView
            , TextView tvUnreadToast
            , com.app.core.ui.SunlandNoNetworkLayout viewNoNetwork
    ) {
        // The local field count goes to the runtime, which sizes its table of observable
        // registrations from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.tvUnreadToast = tvUnreadToast;
        this.viewNoNetwork = viewNoNetwork;
    }

    /**
     * Each implementation must store the model and mark it dirty so the next binding pass re-reads
     * its observables.
     */
    public abstract void setVmodel(@Nullable HomeBBSFocusFragment.ViewModel Vmodel);

    @Nullable
    public HomeBBSFocusFragment.ViewModel getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static FragmentHomebbsFocusBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component and delegates to the deprecated overload, so the new view is
        // never attached to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomebbsFocusBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds an already inflated view. It relies on the view coming from the fragment_homebbs_focus
     * layout.
     */
    public static FragmentHomebbsFocusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomebbsFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomebbsFocusBinding>inflateInternal(inflater, com.app.bbs.LayoutIds.fragment_homebbs_focus, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentHomebbsFocusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomebbsFocusBinding>inflateInternal(inflater, com.app.bbs.LayoutIds.fragment_homebbs_focus, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentHomebbsFocusBinding bind(@NonNull View view, @Nullable Object component) {
        // The runtime looks up the binding class for the layout id, so the cast only holds when
        // the view was inflated from that layout.
        return (FragmentHomebbsFocusBinding)ViewDataBinding.bind(component, view, com.app.bbs.LayoutIds.fragment_homebbs_focus);
    }
}
