/*
 * Declares the typed holder for the home community topic block: twelve public view references and
 * one bindable view model, mVmodel. Instances come from the inflate overloads, which inflate
 * LayoutIds.layout_homebbs_topic, or from bind, which maps an already inflated root. Because this
 * class is abstract, both return a subclass that implements setVmodel. The constructor only stores
 * the views it is handed, so which view lands in which field depends on the caller's argument
 * order.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.LayoutIds;
import com.app.bbs.homecommunity.HomeBBSTopicViewModel;
import com.app.bbs.homecommunity.TopicTableLayout;
import com.app.core.ui.customView.CustomBoldTextView;

public abstract class LayoutHomebbsTopicBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected HomeBBSTopicViewModel mVmodel;


    /**
     * _localFieldCount tells the base class how many observable slots the subclass will register.
     * Each view argument must already be cast from the mapped bindings array.
     */
    protected LayoutHomebbsTopicBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,LinearLayout innerlayoutTopic1, TopicTableLayout layoutTopic, RelativeLayout layoutTopic1
        ,LinearLayout layoutTopic2, LinearLayout layoutTopic3, LinearLayout layoutTopic4
        ,CustomBoldTextView tvTitleSubject, TextView tvTopic1, TextView tvTopic2
        ,TextView tvTopic3, TextView tvTopic4, ImageView viewHot
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.innerlayoutTopic1 = innerlayoutTopic1;
        this.layoutTopic = layoutTopic;
        this.layoutTopic1 = layoutTopic1;
        this.layoutTopic2 = layoutTopic2;
        this.layoutTopic3 = layoutTopic3;
        this.layoutTopic4 = layoutTopic4;
        this.tvTitleSubject = tvTitleSubject;
        this.tvTopic1 = tvTopic1;
        this.tvTopic2 = tvTopic2;
        this.tvTopic3 = tvTopic3;
        this.tvTopic4 = tvTopic4;
        this.viewHot = viewHot;
    }

    // variable getters
    @Nullable
    public HomeBBSTopicViewModel getVmodel() { return mVmodel;}

    // variable setters
    public abstract void setVmodel(@Nullable HomeBBSTopicViewModel Vmodel);

    // binding inflate methods

        @NonNull
        public static LayoutHomebbsTopicBinding inflate(@NonNull LayoutInflater inflater) {
            // This uses the default binding component and, through the two-argument overload,
            // inflates with no parent. The root is therefore neither attached nor given parent
            // layout params.
            return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static LayoutHomebbsTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            // When attachToRoot is true, the inflated layout is added to root. A non-null root
            // also supplies the layout params.
            return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        @NonNull
        public static LayoutHomebbsTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
            return inflate(inflater, null, false, bindingComponent);
        }

        @Deprecated
        @NonNull
        public static LayoutHomebbsTopicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
            // inflateInternal inflates by layout id and returns the binding tied to the new root.
            // The cast relies on that id mapping to this binding type.
            return (LayoutHomebbsTopicBinding)androidx.databinding.ViewDataBinding
                    .<LayoutHomebbsTopicBinding>inflateInternal(inflater, LayoutIds.layout_homebbs_topic, root, attachToRoot, bindingComponent);
        }

    // binding bind methods

        public static LayoutHomebbsTopicBinding bind(@NonNull View view) {
            // The view must be the root of an inflated layout_homebbs_topic, or no binding of this
            // type can be produced.
            return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
        }

        @Deprecated
        public static LayoutHomebbsTopicBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
            return (LayoutHomebbsTopicBinding)androidx.databinding.ViewDataBinding.<LayoutHomebbsTopicBinding>bind(bindingComponent, view, LayoutIds.layout_homebbs_topic);
        }

    // data fields
    /** {@code @id/innerlayout_topic1} */
    @NonNull
    public final android.widget.LinearLayout innerlayoutTopic1;
    /** {@code @id/layout_topic} */
    @NonNull
    public final TopicTableLayout layoutTopic;
    /**
     * First topic row. The subclass shows it only while topicList[0] is non-null, and a click on
     * it opens that entry.
     */
    @NonNull
    public final android.widget.RelativeLayout layoutTopic1;
    /**
     * Second row, driven by topicList[1].
     */
    @NonNull
    public final android.widget.LinearLayout layoutTopic2;
    /**
     * Third row, driven by topicList[2].
     */
    @NonNull
    public final android.widget.LinearLayout layoutTopic3;
    /**
     * Fourth row, driven by topicList[3].
     */
    @NonNull
    public final android.widget.LinearLayout layoutTopic4;
    /** {@code @id/tv_title_subject} */
    @NonNull
    public final com.app.core.ui.customView.CustomBoldTextView tvTitleSubject;
    /**
     * Holds the title of topicList[0]. tvTopic2 to tvTopic4 follow entries 1 to 3.
     */
    @NonNull
    public final android.widget.TextView tvTopic1;
    @NonNull
    public final android.widget.TextView tvTopic2;
    @NonNull
    public final android.widget.TextView tvTopic3;
    @NonNull
    public final android.widget.TextView tvTopic4;
    /**
     * Shares the first row's visibility, so it shows only when a first entry exists.
     */
    @NonNull
    public final android.widget.ImageView viewHot;

}
