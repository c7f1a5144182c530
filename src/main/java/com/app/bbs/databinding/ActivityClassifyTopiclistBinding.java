/*
 * Declares the binding type for the classify-topic-list layout: public references to its
 * PostRecyclerView, named listView, and a toolbar View, plus a bindable
 * ClassifyTopicListViewModel. Every static bind and inflate overload ends in the base class's bind
 * or inflateInternal with the activity_classify_topiclist layout id, and overloads without a
 * component pass DataBindingUtil's default one. setVmodel is abstract, so how the view model
 * reaches the views depends on the implementing subclass.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;

import com.app.bbs.LayoutIds;
import com.app.bbs.topic.ClassifyTopicListViewModel;
import com.app.core.PostRecyclerView;

public abstract class ActivityClassifyTopiclistBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final PostRecyclerView listView;
    @NonNull
    public final View toolbar;
    /**
     * Returned by getVmodel; expected to be stored by the subclass's setVmodel.
     */
    @Bindable
    protected ClassifyTopicListViewModel mVmodel;

    /**
     * _localFieldCount is the number of observable slots the implementing subclass tracks.
     */
    protected ActivityClassifyTopiclistBinding(Object _bindingComponent, View _root, int _localFieldCount
            , PostRecyclerView listView, View toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.toolbar = toolbar;
    }

    public static ActivityClassifyTopiclistBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityClassifyTopiclistBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The base class bind checks the view against the layout id, and the result is cast to
        // this type.
        return (ActivityClassifyTopiclistBinding) bind(bindingComponent, view, LayoutIds.activity_classify_topiclist);
    }

    @NonNull
    public static ActivityClassifyTopiclistBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                           boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityClassifyTopiclistBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityClassifyTopiclistBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        // Inflates with no parent and without attaching, so the caller adds the returned root
        // itself.
        return inflate(inflater, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ActivityClassifyTopiclistBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // The cast holds only when activity_classify_topiclist is inflated through data binding.
        return ((ActivityClassifyTopiclistBinding) inflateInternal(inflater, LayoutIds.activity_classify_topiclist, root, attachToRoot, component));
    }

    public abstract void setVmodel(@Nullable ClassifyTopicListViewModel Vmodel);

    @Nullable
    public ClassifyTopicListViewModel getVmodel() {
        return mVmodel;
    }
}
