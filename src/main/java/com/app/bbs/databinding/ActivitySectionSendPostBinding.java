/*
 * Declares the abstract binding for the send-post layout: nine views as final fields, a nested
 * binding for the bottom edit bar, and two bindable view models, a ConcernedAlbumsViewModel and a
 * SectionSendPostWeiboViewModel. The getters return whatever the last setter stored. The setters
 * are abstract so the concrete binding can mark its dirty flags and pass the models down to the
 * nested binding. The static bind and inflate overloads resolve through ViewDataBinding with the
 * activity_section_send_post layout id, and the short forms use DataBindingUtil's default
 * component.
 */
package com.app.bbs.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.LayoutIds;
import com.app.bbs.send.ConcernedAlbumsViewModel;
import com.app.bbs.send.SectionSendPostImageLayout;
import com.app.bbs.send.SectionSendPostWeiboViewModel;

public abstract class ActivitySectionSendPostBinding extends ViewDataBinding {

    @NonNull
    public final EditLayout activitySectionSendPostEditlayout;
    @NonNull
    public final KeyBoardEdittext etContent;
    @NonNull
    public final RelativeLayout fragmentSectionSendRlContent;
    /**
     * Generated binding of the layout included in the bottom bar; the concrete class forwards both
     * view models to it.
     */
    @NonNull
    public final IncludeSectionSendPostEditlayoutBinding includeBottom;
    @NonNull
    public final TextView ivBack;
    @NonNull
    public final RelativeLayout layoutBottom;
    @NonNull
    public final SectionSendPostImageLayout layoutImage;
    @NonNull
    public final RelativeLayout layoutToolbar;
    @NonNull
    public final TextView toolbarBbsBtnSend;
    /**
     * Both models start null and stay so until setVmodel or setWbVmodel runs, so the getters may
     * return null.
     */
    @Bindable
    protected SectionSendPostWeiboViewModel mWbVmodel;
    @Bindable
    protected ConcernedAlbumsViewModel mVmodel;

    protected ActivitySectionSendPostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditLayout activitySectionSendPostEditlayout
        , KeyBoardEdittext etContent
        , RelativeLayout fragmentSectionSendRlContent
        , IncludeSectionSendPostEditlayoutBinding includeBottom
        , TextView ivBack
        , RelativeLayout layoutBottom
        , SectionSendPostImageLayout layoutImage
        , RelativeLayout layoutToolbar
        , TextView toolbarBbsBtnSend
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activitySectionSendPostEditlayout = activitySectionSendPostEditlayout;
        this.etContent = etContent;
        this.fragmentSectionSendRlContent = fragmentSectionSendRlContent;
        this.includeBottom = includeBottom;
        // Registers the include as a child of this binding, so the nested binding is rebound
        // through this one rather than scheduling a pass of its own.
        setContainedBinding(this.includeBottom);
        this.ivBack = ivBack;
        this.layoutBottom = layoutBottom;
        this.layoutImage = layoutImage;
        this.layoutToolbar = layoutToolbar;
        this.toolbarBbsBtnSend = toolbarBbsBtnSend;
    }
    //getters
    @Nullable
    public ConcernedAlbumsViewModel getVmodel() {
        return mVmodel;
    }
    @Nullable
    public SectionSendPostWeiboViewModel getWbVmodel() {
        return mWbVmodel;
    }

    //setters
    public abstract void setVmodel(@Nullable ConcernedAlbumsViewModel vmodel);
    /**
     * Null is accepted for either model; the concrete setters store the value and request a rebind
     * either way.
     */
    public abstract void setWbVmodel(@Nullable SectionSendPostWeiboViewModel wbVmodel);
    // static methods
    public static ActivitySectionSendPostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySectionSendPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    // For Binding Inflation
    @Deprecated
    public static ActivitySectionSendPostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivitySectionSendPostBinding)bind(bindingComponent, view, LayoutIds.activity_section_send_post);
    }

    @Deprecated
    @NonNull
    public static ActivitySectionSendPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySectionSendPostBinding)inflateInternal(inflater, LayoutIds.activity_section_send_post, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySectionSendPostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySectionSendPostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, leaving the caller to add the returned
        // root to a view tree.
        return (ActivitySectionSendPostBinding)inflateInternal(inflater, LayoutIds.activity_section_send_post
            , null, false, bindingComponent);
    }
}
