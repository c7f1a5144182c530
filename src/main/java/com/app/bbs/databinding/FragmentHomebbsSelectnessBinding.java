/*
 * Abstract binding for the community home's selected-posts tab: it holds the post recycler view
 * and the no-network view, and it exposes a settable ViewModel. Its factory methods inflate or
 * bind the fragment_homebbs_selectness layout through the data-binding runtime, which supplies the
 * concrete implementation.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.homecommunity.HomeBBSSelectnessFragment;
import com.app.core.PostRecyclerView;
import com.app.core.ui.SunlandNoNetworkLayout;

public abstract class FragmentHomebbsSelectnessBinding extends ViewDataBinding {

    @NonNull
    public final PostRecyclerView recyclerView;
    @NonNull
    public final SunlandNoNetworkLayout viewNoNetwork;
    /**
     * Holds the model last given to setVmodel. The getter returns it as is, and it may be null.
     */
    @Bindable
    protected HomeBBSSelectnessFragment.ViewModel mVmodel;

    protected FragmentHomebbsSelectnessBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.app.core.PostRecyclerView recyclerView
            , com.app.core.ui.SunlandNoNetworkLayout viewNoNetwork
    ) {
        // The base class stores the component and root, and it allocates the observable
        // registration slots from _localFieldCount.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.viewNoNetwork = viewNoNetwork;
    }

    /**
     * An implementation must store the model, set its dirty bit and request a rebind.
     */
    public abstract void setVmodel(@Nullable HomeBBSSelectnessFragment.ViewModel Vmodel);

    @Nullable
    public HomeBBSSelectnessFragment.ViewModel getVmodel() {
        return mVmodel;
    }

    @NonNull
    public static FragmentHomebbsSelectnessBinding inflate(@NonNull LayoutInflater inflater) {
        // This shortcut never attaches to a parent; it passes null and false through the
        // deprecated overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomebbsSelectnessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Expects a view inflated from fragment_homebbs_selectness, because the runtime picks the
     * binding by layout id.
     */
    public static FragmentHomebbsSelectnessBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentHomebbsSelectnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentHomebbsSelectnessBinding>inflateInternal(inflater, com.app.bbs.LayoutIds.fragment_homebbs_selectness, null, false, component);
    }
    @NonNull
    @Deprecated
    public static FragmentHomebbsSelectnessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here, with the layout id fixed, so the returned object is the
        // layout's generated binding.
        return ViewDataBinding.<FragmentHomebbsSelectnessBinding>inflateInternal(inflater, com.app.bbs.LayoutIds.fragment_homebbs_selectness, root, attachToRoot, component);
    }
    @Deprecated
    public static FragmentHomebbsSelectnessBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast fails if the view belongs to a layout whose binding is not this type.
        return (FragmentHomebbsSelectnessBinding)ViewDataBinding.bind(component, view, com.app.bbs.LayoutIds.fragment_homebbs_selectness);
    }
}
