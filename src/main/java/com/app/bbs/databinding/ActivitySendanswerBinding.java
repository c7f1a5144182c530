/*
 * Declares the abstract binding for the send-answer layout, holding its seven views and one
 * bindable SendAnswerViewModel. The views include the answer edit text, the image strip, the edit
 * and bottom layouts and the toolbar title. The views arrive once through the constructor from the
 * generated subclass, which also implements setVmodel; getVmodel returns the last stored model or
 * null. The static bind and inflate overloads reach ViewDataBinding with the activity_sendanswer
 * layout id and cast to this type, and the short forms supply DataBindingUtil's default component.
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

import com.app.bbs.EditLayout;
import com.app.core.ui.customView.weiboview.KeyBoardEdittext;
import com.app.bbs.LayoutIds;
import com.app.bbs.ask.SendAnswerViewModel;
import com.app.bbs.ask.SendBottomLayout;
import com.app.bbs.send.SectionSendPostImageLayout;

public abstract class ActivitySendanswerBinding extends ViewDataBinding {

    @NonNull
    public final KeyBoardEdittext etAnswer;
    @NonNull
    public final android.widget.RelativeLayout fragmentSectionSendRlContent;
    @NonNull
    public final SendBottomLayout layoutBottom;
    @NonNull
    public final EditLayout layoutEdit;
    @NonNull
    public final SectionSendPostImageLayout layoutImage;
    @NonNull
    public final android.widget.RelativeLayout layoutToolbar;
    @NonNull
    public final TextView toolbarHomepageTvTitle;
    /**
     * Protected so the subclass can read it when binding; null until setVmodel runs.
     */
    @Bindable
    protected SendAnswerViewModel mVmodel;

    protected ActivitySendanswerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , KeyBoardEdittext etAnswer
        , android.widget.RelativeLayout fragmentSectionSendRlContent
        , SendBottomLayout layoutBottom
        , EditLayout layoutEdit
        , SectionSendPostImageLayout layoutImage
        , android.widget.RelativeLayout layoutToolbar
        , TextView toolbarHomepageTvTitle
        ) {
        // The base constructor receives the root and the count of observables the subclass tracks;
        // the view fields are assigned after it.
        super(_bindingComponent, _root, _localFieldCount);
        this.etAnswer = etAnswer;
        this.fragmentSectionSendRlContent = fragmentSectionSendRlContent;
        this.layoutBottom = layoutBottom;
        this.layoutEdit = layoutEdit;
        this.layoutImage = layoutImage;
        this.layoutToolbar = layoutToolbar;
        this.toolbarHomepageTvTitle = toolbarHomepageTvTitle;
    }
    //getters
    @Nullable
    public SendAnswerViewModel getVmodel() {
        return mVmodel;
    }
    //setters
    public abstract void setVmodel(@Nullable SendAnswerViewModel vmodel);
    // static methods
    public static ActivitySendanswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySendanswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    // For Binding Inflation
    @Deprecated
    public static ActivitySendanswerBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view tree of this layout that already exists instead of inflating a new one.
        return (ActivitySendanswerBinding)bind(bindingComponent, view, LayoutIds.activity_sendanswer);
    }

    @Deprecated
    @NonNull
    public static ActivitySendanswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only supplies
        // layout parameters.
        return (ActivitySendanswerBinding)inflateInternal(inflater, LayoutIds.activity_sendanswer, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivitySendanswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySendanswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attachment, so the caller must add the returned root itself.
        return (ActivitySendanswerBinding)inflateInternal(inflater, LayoutIds.activity_sendanswer
            , null, false, bindingComponent);
    }
}
