/*
 * Holds final references to the eighteen views of the item_vip_course_detail layout and offers
 * static factories that either inflate that layout or wrap a view already inflated from it. Every
 * factory funnels into ViewDataBinding.inflateInternal or bind with the layout id, substitutes
 * DataBindingUtil's default component when none is given, and casts the result to this type.
 * Subclasses supply the views through the constructor from their mapped binding array. Nothing
 * here reads or writes data, so the view references are fixed once construction ends.
 */
package com.app.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVipCourseDetailBinding extends ViewDataBinding {
    /**
     * Each Binding class contains static utility methods to create
     * binding classes using different scenarios.
     */

    protected ItemVipCourseDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.ImageView ivDownloadVipCourseAdapter
            , android.widget.ImageView ivHomeworkVipCourseAdapter
            , android.widget.LinearLayout llBelowVipCourseAdapter
            , android.widget.RelativeLayout rlContentVipCourseAdapter
            , android.widget.RelativeLayout rlDownloadVipCourseDapter
            , android.widget.RelativeLayout rlEmpty2VipCourseAdapter
            , android.widget.RelativeLayout rlEmptyVipCourseAdapter
            , android.widget.RelativeLayout rlGotoClassVipCourseAdapter
            , android.widget.RelativeLayout rlHomeworkVipCourseAdapter
            , com.facebook.drawee.view.SimpleDraweeView sdvAvaterVipCourseAdapter
            , android.widget.TextView tvCoureTimeVipCourse
            , android.widget.TextView tvGotoClassVipCourseAdapter
            , android.widget.TextView tvHomeworkVipCourseAdapter
            , android.widget.TextView tvNameVipCourseAdapter
            , android.widget.TextView tvStatusVipCourseAdapter
            , android.widget.TextView tvUserNameVipCourse
            , android.view.View vDiviverBottomVipCourseDapter
            , android.view.View vVerticalVipCourseAdapter
    ) {
        // The superclass records the component, the root and the number of observed fields before
        // the view references are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDownloadVipCourseAdapter = ivDownloadVipCourseAdapter;
        this.ivHomeworkVipCourseAdapter = ivHomeworkVipCourseAdapter;
        this.llBelowVipCourseAdapter = llBelowVipCourseAdapter;
        this.rlContentVipCourseAdapter = rlContentVipCourseAdapter;
        this.rlDownloadVipCourseDapter = rlDownloadVipCourseDapter;
        this.rlEmpty2VipCourseAdapter = rlEmpty2VipCourseAdapter;
        this.rlEmptyVipCourseAdapter = rlEmptyVipCourseAdapter;
        this.rlGotoClassVipCourseAdapter = rlGotoClassVipCourseAdapter;
        this.rlHomeworkVipCourseAdapter = rlHomeworkVipCourseAdapter;
        this.sdvAvaterVipCourseAdapter = sdvAvaterVipCourseAdapter;
        this.tvCoureTimeVipCourse = tvCoureTimeVipCourse;
        this.tvGotoClassVipCourseAdapter = tvGotoClassVipCourseAdapter;
        this.tvHomeworkVipCourseAdapter = tvHomeworkVipCourseAdapter;
        this.tvNameVipCourseAdapter = tvNameVipCourseAdapter;
        this.tvStatusVipCourseAdapter = tvStatusVipCourseAdapter;
        this.tvUserNameVipCourse = tvUserNameVipCourse;
        this.vDiviverBottomVipCourseDapter = vDiviverBottomVipCourseDapter;
        this.vVerticalVipCourseAdapter = vVerticalVipCourseAdapter;
    }

    // views
    @NonNull
    public final android.widget.ImageView ivDownloadVipCourseAdapter;
    @NonNull
    public final android.widget.ImageView ivHomeworkVipCourseAdapter;
    @NonNull
    public final android.widget.LinearLayout llBelowVipCourseAdapter;
    /**
     * The implementation passes slot 0 of its mapped array here, so this field is the layout's
     * root view.
     */
    @NonNull
    public final android.widget.RelativeLayout rlContentVipCourseAdapter;
    @NonNull
    public final android.widget.RelativeLayout rlDownloadVipCourseDapter;
    @NonNull
    public final android.widget.RelativeLayout rlEmpty2VipCourseAdapter;
    @NonNull
    public final android.widget.RelativeLayout rlEmptyVipCourseAdapter;
    @NonNull
    public final android.widget.RelativeLayout rlGotoClassVipCourseAdapter;
    @NonNull
    public final android.widget.RelativeLayout rlHomeworkVipCourseAdapter;
    /**
     * This is Fresco's image view, so inflating this layout needs that library's classes to be
     * present.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView sdvAvaterVipCourseAdapter;
    @NonNull
    public final android.widget.TextView tvCoureTimeVipCourse;
    @NonNull
    public final android.widget.TextView tvGotoClassVipCourseAdapter;
    @NonNull
    public final android.widget.TextView tvHomeworkVipCourseAdapter;
    @NonNull
    public final android.widget.TextView tvNameVipCourseAdapter;
    @NonNull
    public final android.widget.TextView tvStatusVipCourseAdapter;
    @NonNull
    public final android.widget.TextView tvUserNameVipCourse;
    @NonNull
    public final android.view.View vDiviverBottomVipCourseDapter;
    @NonNull
    public final android.view.View vVerticalVipCourseAdapter;

    /**
     * Inflates without a parent by passing a null root and attachToParent false, so no parent
     * layout params are applied to the returned root.
     */
    @NonNull
    public static ItemVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * root supplies the layout params for the inflated view; attachToParent true also adds the
     * view to root.
     */
    @NonNull
    public static ItemVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        return inflate(inflater, root, attachToParent, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * This deprecated overload takes an explicit component and passes a null root with false,
     * which matches the single-argument inflate.
     */
    @NonNull
    @Deprecated
    public static ItemVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((ItemVipCourseDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.app.course.LayoutRes2.item_vip_course_detail, null, false, bindingComponent));
    }

    /**
     * Every inflate overload ends here; it casts whatever inflateInternal returns for
     * item_vip_course_detail to this type.
     */
    @NonNull
    @Deprecated
    public static ItemVipCourseDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        return ((ItemVipCourseDetailBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, com.app.course.LayoutRes2.item_vip_course_detail, root, attachToParent, bindingComponent));
    }

    /**
     * Wraps an existing view tree instead of inflating a new one. The view should come from
     * item_vip_course_detail, because that layout id is passed for the lookup.
     */
    public static ItemVipCourseDetailBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemVipCourseDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Delegates to ViewDataBinding.bind with the layout id and casts the result.
        return (ItemVipCourseDetailBinding) bind(bindingComponent, view, com.app.course.LayoutRes2.item_vip_course_detail);
    }
}
