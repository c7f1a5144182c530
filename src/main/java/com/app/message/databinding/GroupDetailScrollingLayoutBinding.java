package com.app.message.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.app.message.entity.GroupPageInfoEntity;

/**
 * Binding of the group detail's scrolling part: the ratio head and the info layout, included. Its
 * one variable, the page info, goes on to the info layout.
 */
public abstract class GroupDetailScrollingLayoutBinding extends ViewDataBinding {
    @NonNull
    public final GroupDetailRatioHeadLayoutBinding ratioHeadLayout;
    @NonNull
    public final GroupDetailInfoLayoutBinding infoLayout;
    @Bindable
    protected GroupPageInfoEntity pageInfo;

    protected GroupDetailScrollingLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, GroupDetailInfoLayoutBinding infoLayout, GroupDetailRatioHeadLayoutBinding ratioHeadLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.infoLayout = infoLayout;
        this.ratioHeadLayout = ratioHeadLayout;
    }

    public abstract void setPageInfo(@Nullable GroupPageInfoEntity pageInfo);
}
